/*
 * Declares the argument layout of the SDSPA routine SubTwoVecs16bitsVecExp for AcmlBase. After the
 * routine type and name, the constructor pairs twenty argument names with indices 0 to 19 in
 * declaration order. The pairs are keyed by the constants themselves, so each constant's value is
 * the key used.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Calculate A * 2^(-InBExp - max(InBMRSLS, InANMSLS) + MaxNLO) - B*2^( - max(InBMRSLS, InANMSLS) + MaxNLO)
 * Includes sub both vecs and vexp and multiply result by MUL_FACTOR
 */
public class SubTwoVecs16bitsVecExp extends AcmlBase {
    // Named constants
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPA_MOD = "IFMAPA_MOD";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String RELU_THR = "RELU_THR";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
    public static final String MODE_ML = "MODE_ML";
    public static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";
    public static final String IFMAP_EXP_PREDICAT_VALUE = "IFMAP_EXP_PREDICAT_VALUE";
    public static final String MUL_FACTOR = "MUL_FACTOR";

    public SubTwoVecs16bitsVecExp(){

        super(sdspType.SDSPA, "SubTwoVecs16bitsVecExp");

        put(IFMAPA_BASE,0);
        put(OFMAP_BASE,1);
        // Each stream has its own increment and mode: A at 2 and 3, B at 4 and 5, and the output
        // at 6 and 7.
        put(IFMAPA_INC,2);
        put(IFMAPA_MOD,3);
        put(IFMAPB_INC,4);
        put(IFMAPB_MOD,5);
        put(OFMAP_INC,6);
        put(OFMAP_MOD,7);
        put(LOOP_SIZE,8);
        put(IFMAPA_SHIFT,9);
        put(IFMAPB_SHIFT,10);
        put(RELU_THR,11);
        // IFMAPA_BASE and OFMAP_BASE take the first two slots, but IFMAPB_BASE and IFMAPB_EXP_BASE
        // come much later at 12 and 13, so the base entries are not grouped together.
        put(IFMAPB_BASE,12);
        put(IFMAPB_EXP_BASE,13);
        put(VQUANT_SHIFT,14);
        put(MODE_ML,15);
        // Predicate values for A, B and the exponent input take indices 16 to 18. MUL_FACTOR, the
        // multiplier named in the class comment, closes the layout at 19.
        put(IFMAP_A_PREDICAT_VALUE,16);
        put(IFMAP_B_PREDICAT_VALUE,17);
        put(IFMAP_EXP_PREDICAT_VALUE,18);
        put(MUL_FACTOR,19);

    }

}
