/*
 * Declares the argument layout of the SDSPA routine SubTwoVecs16bits for AcmlBase. The constructor
 * passes the routine type and name, then pairs seventeen argument names with indices 0 to 16, in
 * the same order the constants are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Calculate A*2^(-InB)-B
 */
public class SubTwoVecs16bits extends AcmlBase {

    // Named constants
    public static final String SHIFT_IN_B = "SHIFT_IN_B";
    public static final String DELTA_SHIFT = "DELTA_SHIFT";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAP_MOD = "IFMAP_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";
    public static final String MODE_ML = "MODE_ML";
    public static final String RELU_THR = "RELU_THR";
    public static final String SHIFT_IN_A = "SHIFT_IN_A";
    public static final String VACCU_SIZE_OUT = "VACCU_SIZE_OUT";

    public SubTwoVecs16bits(){

        super(sdspType.SDSPA, "SubTwoVecs16bits");

        // SHIFT_IN_B takes index 0, while SHIFT_IN_A sits near the end at 15, so the two input
        // shifts are not adjacent. The literal keys must stay equal to the constants' values.
        put("SHIFT_IN_B",0);
        put("DELTA_SHIFT",1);
        put("LOOP_SIZE",2);
        put("IFMAPA_INC",3);
        put("IFMAPB_INC",4);
        // A single IFMAP_MOD entry at 5 follows the separate A and B increments at 3 and 4, while
        // the output has its own increment and mode at 6 and 7.
        put("IFMAP_MOD",5);
        put("OFMAP_INC",6);
        put("OFMAP_MOD",7);
        put("IFMAP0_BASE",8);
        put("IFMAP1_BASE",9);
        put("OFMAP_BASE",10);
        put("IFMAP_A_PREDICAT_VALUE",11);
        put("IFMAP_B_PREDICAT_VALUE",12);
        put("MODE_ML",13);
        put("RELU_THR",14);
        put("SHIFT_IN_A",15);
        put("VACCU_SIZE_OUT",16);


    }

}
