/*
 * Declares the argument layout of the SDSPA routine SubTwoVecs8bits for AcmlBase. The constructor
 * passes the routine type and name, then pairs twenty argument names, keyed by the constants, with
 * indices 0 to 19 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Calculate A - B*2^(-InB)
 */
public class SubTwoVecs8bits extends AcmlBase{

    // Named constants
    public static final String SHIFT_IN_B_PTR = "SHIFT_IN_B_PTR";
    public static final String DELTA_SHIFT_IN_ML_POS = "DELTA_SHIFT_IN_ML_POS";
    public static final String DELTA_SHIFT_IN_ML_NEG = "DELTA_SHIFT_IN_ML_NEG";
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
    public static final String IFMAPA_INC_PTR = "IFMAPA_INC_PTR";
    public static final String IFMAPB_INC_PTR = "IFMAPB_INC_PTR";
    public static final String IFMAP_MOD_PTR = "IFMAP_MOD_PTR";
    public static final String OFMAP_INC_PTR = "OFMAP_INC_PTR";
    public static final String OFMAP_MOD_PTR = "OFMAP_MOD_PTR";
    public static final String IFMAP_ch0_BASE_PTR = "IFMAP_ch0_BASE_PTR";
    public static final String IFMAP_ch1_BASE_PTR = "IFMAP_ch1_BASE_PTR";
    public static final String OFMAP_BASE_PTR = "OFMAP_BASE_PTR";
    public static final String IN_A_MODE_TYPE_PTR = "IN_A_MODE_TYPE_PTR";
    public static final String IN_B_MODE_TYPE_PTR = "IN_B_MODE_TYPE_PTR";
    public static final String OUT_MODE_TYPE_PTR = "OUT_MODE_TYPE_PTR";
    public static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";
    public static final String MODE_ML_PTR = "MODE_ML_PTR";
    public static final String RELU_THR = "RELU_THR";
    public static final String SHIFT_IN_A_PTR = "SHIFT_IN_A_PTR";


    public SubTwoVecs8bits(){

        super(sdspType.SDSPA, "SubTwoVecs8bits");

        put(SHIFT_IN_B_PTR,0);
        // The delta shift is given as two entries, a POS one at 1 and a NEG one at 2, straight
        // after SHIFT_IN_B_PTR at 0. SHIFT_IN_A_PTR instead comes last at 19.
        put(DELTA_SHIFT_IN_ML_POS,1);
        put(DELTA_SHIFT_IN_ML_NEG,2);
        put(LOOP_SIZE_PTR,3);
        put(IFMAPA_INC_PTR,4);
        put(IFMAPB_INC_PTR,5);
        // Inputs A and B have separate increments at 4 and 5 but only one IFMAP_MOD_PTR entry at
        // 6, and the output has its own increment and mode at 7 and 8.
        put(IFMAP_MOD_PTR,6);
        put(OFMAP_INC_PTR,7);
        put(OFMAP_MOD_PTR,8);
        // The two input bases are named by channel, ch0 at 9 and ch1 at 10, rather than by A and
        // B, with the output base following at 11.
        put(IFMAP_ch0_BASE_PTR,9);
        put(IFMAP_ch1_BASE_PTR,10);
        put(OFMAP_BASE_PTR,11);
        // Mode types for A, B and the output take indices 12 to 14, ahead of the two predicate
        // values at 15 and 16 and MODE_ML_PTR at 17.
        put(IN_A_MODE_TYPE_PTR,12);
        put(IN_B_MODE_TYPE_PTR,13);
        put(OUT_MODE_TYPE_PTR,14);
        put(IFMAP_A_PREDICAT_VALUE,15);
        put(IFMAP_B_PREDICAT_VALUE,16);
        put(MODE_ML_PTR,17);
        put(RELU_THR,18);
        put(SHIFT_IN_A_PTR,19);

    }

}
