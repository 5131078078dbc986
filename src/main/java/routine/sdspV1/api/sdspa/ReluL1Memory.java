/*
 * Describes the SDSPA routine ReluL1Memory for AcmlBase: the constructor passes the routine type
 * and name, then pairs ten argument names with indices through put, each name equal to its
 * constant's value.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ReluL1Memory extends AcmlBase{

    // Named constants
    public static final String RELU_MODE_TYPE = "RELU_MODE_TYPE";
    public static final String RELU_THR = "RELU_THR";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String SHIFT_ML_OUT_POS = "SHIFT_ML_OUT_POS";
    public static final String SHIFT_ML_OUT_MODE_TYPE = "SHIFT_ML_OUT_MODE_TYPE";
    public static final String SHIFT_ML_OUT_NEG = "SHIFT_ML_OUT_NEG";
    public static final String S2V_ML_MODE_TYPE = "S2V_ML_MODE_TYPE";
    public static final String INC_D1 = "INC_D1";


    public ReluL1Memory(){

        super(sdspType.SDSPA, "ReluL1Memory");

        // Indices in this file run from 1 through 10 in declaration order, keyed by literals that
        // must stay equal to the constants' values.
        put("RELU_MODE_TYPE",1);
        put("RELU_THR",2);
        put("LOOP_SIZE",3);
        put("IFMAP_BASE",4);
        put("OFMAP_BASE",5);
        put("SHIFT_ML_OUT_POS",6);
        put("SHIFT_ML_OUT_MODE_TYPE",7);
        put("SHIFT_ML_OUT_NEG",8);
        put("S2V_ML_MODE_TYPE",9);
        put("INC_D1",10);
    }

}
