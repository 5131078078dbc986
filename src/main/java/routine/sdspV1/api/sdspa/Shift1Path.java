/*
 * Gives AcmlBase the SDSPA type and the name Shift1Path, then pairs its eight argument names with
 * indices 0 to 7 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Shift one chanal
 */
public class Shift1Path extends AcmlBase{

    // Named constants
    public static final String IFMAP_PTR = "IFMAP_PTR";
    public static final String SHIFT_PTR = "SHIFT_PTR";
    public static final String OFMAP_PTR = "OFMAP_PTR";
    public static final String VALU_MOD_PTR = "VALU_MOD_PTR";
    public static final String VALU_ML_OUT_PTR = "VALU_ML_OUT_PTR";
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
    public static final String EXTRA_SHIFT_POS = "EXTRA_SHIFT_POS";
    public static final String EXTRA_SHIFT_NEG = "EXTRA_SHIFT_NEG";


    public Shift1Path(){

        super(sdspType.SDSPA, "Shift1Path");

        // These literal keys must match the constants' values exactly; otherwise a caller using a
        // constant and these calls would name different entries.
        put("IFMAP_PTR",0);
        put("SHIFT_PTR",1);
        put("OFMAP_PTR",2);
        put("VALU_MOD_PTR",3);
        put("VALU_ML_OUT_PTR",4);
        put("LOOP_SIZE_PTR",5);
        put("EXTRA_SHIFT_POS",6);
        put("EXTRA_SHIFT_NEG",7);

    }


}
