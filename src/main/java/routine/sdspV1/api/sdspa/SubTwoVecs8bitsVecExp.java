/*
 * Declares the argument layout of the SDSPA routine SubTwoVecs8bitsVecExp for AcmlBase. The
 * constructor passes the routine type and name, then pairs twenty-three argument names with
 * indices 0 to 22. The pairs are keyed by the constants, in the order they are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Calc sub of vecA and vecB
 * */
public class SubTwoVecs8bitsVecExp extends AcmlBase{

    // Named constants
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPA_MOD = "IFMAPA_MOD";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String IFMAPB_EXP_MODE_TYPE = "IFMAPB_EXP_MODE_TYPE";
    public static final String VSUB_ML_MODE = "VSUB_ML_MODE";
    public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP_POS_SHIFT = "OFMAP_POS_SHIFT";
    public static final String OFMAP_NEG_SHIFT = "OFMAP_NEG_SHIFT";
    public static final String INVERSE_OUT_SIGN_POS = "INVERSE_OUT_SIGN_POS";
    public static final String INVERSE_OUT_SIGN_NEG = "INVERSE_OUT_SIGN_NEG";
    public static final String RELU_THR = "RELU_THR";

    public SubTwoVecs8bitsVecExp(){

        super(sdspType.SDSPA, "SubTwoVecs8bitsVecExp");

        // All four base entries lead the layout: A, B, the B exponent and the output at 0 to 3. An
        // increment and mode pair for A, B and the output follows at 4 to 9, before LOOP_SIZE at
        // 10.
        put(IFMAPA_BASE,0);
        put(IFMAPB_BASE,1);
        put(IFMAPB_EXP_BASE,2);
        put(OFMAP_BASE,3);
        put(IFMAPA_INC,4);
        put(IFMAPA_MOD,5);
        put(IFMAPB_INC,6);
        put(IFMAPB_MOD,7);
        put(OFMAP_INC,8);
        put(OFMAP_MOD,9);
        put(LOOP_SIZE,10);
        // Mode types for A, B and the B exponent input take indices 11 to 13. The output's mode
        // type sits apart at 17, after VSUB_ML_MODE and the two input shifts.
        put(IFMAPA_MODE_TYPE,11);
        put(IFMAPB_MODE_TYPE,12);
        put(IFMAPB_EXP_MODE_TYPE,13);
        put(VSUB_ML_MODE,14);
        put(IFMAPA_SHIFT,15);
        put(IFMAPB_SHIFT,16);
        put(OFMAP_MODE_TYPE,17);
        // The output shift and the sign inversion each come as a POS and NEG pair, at 18 and 19
        // and at 20 and 21, and RELU_THR closes the layout at 22.
        put(OFMAP_POS_SHIFT,18);
        put(OFMAP_NEG_SHIFT,19);
        put(INVERSE_OUT_SIGN_POS,20);
        put(INVERSE_OUT_SIGN_NEG,21);
        put(RELU_THR,22);

    }

}
