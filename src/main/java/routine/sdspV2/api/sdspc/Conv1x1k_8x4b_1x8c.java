/*
 * Builds a parameter layout of the sdspType.SDSPC kind labelled "Conv1x1k_8x4b_1x8c". The one
 * constructor first hands the kind and label to the base class. It then pairs each of 33 public
 * name constants with a position from 0 to 32 through the inherited put. The class adds no fields
 * or methods, so all its setup happens in that constructor and callers name a parameter by its
 * constant.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv1x1k_8x4b_1x8c extends AcmlBase {

    /**
     * Each constant's value is spelled exactly like its identifier, so the constant and the
     * literal text are the same string. The declaration order matches the order of the put calls
     * below, so reading down the list gives each name's position.
     */
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
    public static final String COEFF_OCH01_ICHL_BASE = "COEFF_OCH01_ICHL_BASE";
    public static final String COEFF_OCH01_ICHR_BASE = "COEFF_OCH01_ICHR_BASE";
    public static final String SIMD_OUT = "SIMD_OUT";
    public static final String MVPU_MODE0 = "MVPU_MODE0";
    public static final String MVPU_MODE1 = "MVPU_MODE1";
    public static final String VSUMU_MODE = "VSUMU_MODE";
    public static final String COEFF_OCH23_ICHL_BASE = "COEFF_OCH23_ICHL_BASE";
    public static final String COEFF_OCH23_ICHR_BASE = "COEFF_OCH23_ICHR_BASE";
    public static final String COEFF_INC1 = "COEFF_INC1";
    public static final String COEFF_RPT1 = "COEFF_RPT1";
    public static final String COEFF_INC2 = "COEFF_INC2";
    public static final String COEFF_RPT2 = "COEFF_RPT2";
    public static final String COEFF_INC3 = "COEFF_INC3";
    public static final String NUM_OF_REPITIONS = "NUM_OF_REPITIONS";
    public static final String FMAP_INPUT_ICH0_BASE = "FMAP_INPUT_ICH0_BASE";
    public static final String FSUM_OUTPUT_OCH0_BASE = "FSUM_OUTPUT_OCH0_BASE";
    public static final String FSUM_OUTPUT_OCH1_BASE = "FSUM_OUTPUT_OCH1_BASE";
    public static final String FSUM_OUTPUT_OCH2_BASE = "FSUM_OUTPUT_OCH2_BASE";
    public static final String FSUM_OUTPUT_OCH3_BASE = "FSUM_OUTPUT_OCH3_BASE";
    public static final String FSUM_OUTPUT_OCH4_BASE = "FSUM_OUTPUT_OCH4_BASE";
    public static final String FSUM_OUTPUT_OCH5_BASE = "FSUM_OUTPUT_OCH5_BASE";
    public static final String FSUM_OUTPUT_OCH6_BASE = "FSUM_OUTPUT_OCH6_BASE";
    public static final String FSUM_OUTPUT_OCH7_BASE = "FSUM_OUTPUT_OCH7_BASE";
    public static final String INVERT_MSB_MODE_ICH0 = "INVERT_MSB_MODE_ICH0";
    public static final String IFMAP_INC_W = "IFMAP_INC_W";
    public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
    public static final String IFMAP_INC_H = "IFMAP_INC_H";
    public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
    public static final String OFMAP_INC_W = "OFMAP_INC_W";
    public static final String OFMAP_RPT_W = "OFMAP_RPT_W";
    public static final String OFMAP_INC_H = "OFMAP_INC_H";
    public static final String OFMAP_RPT_H = "OFMAP_RPT_H";


    public Conv1x1k_8x4b_1x8c() {
        // The label is spelled the same as the class name. Java runs this base-class call before
        // any put, so the kind and label are set before the first name is paired.
        super(sdspType.SDSPC, "Conv1x1k_8x4b_1x8c");

        // Positions run without gaps from 0 to 32, and each is used once. A new name keeps that
        // run only if it takes 33 or every later literal is renumbered by hand.
        put(COEFF_LOOP_SIZE, 0);
        put(COEFF_OCH01_ICHL_BASE, 1);
        put(COEFF_OCH01_ICHR_BASE, 2);
        put(SIMD_OUT, 3);
        put(MVPU_MODE0, 4);
        put(MVPU_MODE1, 5);
        put(VSUMU_MODE, 6);
        // The two COEFF_OCH23 names sit at 7 and 8, apart from the COEFF_OCH01 pair at 1 and 2, so
        // positions follow call order, not name groups.
        put(COEFF_OCH23_ICHL_BASE, 7);
        put(COEFF_OCH23_ICHR_BASE, 8);
        put(COEFF_INC1, 9);
        put(COEFF_RPT1, 10);
        put(COEFF_INC2, 11);
        put(COEFF_RPT2, 12);
        put(COEFF_INC3, 13);
        put(NUM_OF_REPITIONS, 14);
        put(FMAP_INPUT_ICH0_BASE, 15);
        put(FSUM_OUTPUT_OCH0_BASE, 16);
        put(FSUM_OUTPUT_OCH1_BASE, 17);
        put(FSUM_OUTPUT_OCH2_BASE, 18);
        put(FSUM_OUTPUT_OCH3_BASE, 19);
        put(FSUM_OUTPUT_OCH4_BASE, 20);
        put(FSUM_OUTPUT_OCH5_BASE, 21);
        put(FSUM_OUTPUT_OCH6_BASE, 22);
        put(FSUM_OUTPUT_OCH7_BASE, 23);
        put(INVERT_MSB_MODE_ICH0, 24);
        put(IFMAP_INC_W, 25);
        put(IFMAP_RPT_W, 26);
        put(IFMAP_INC_H, 27);
        put(IFMAP_RPT_H, 28);
        put(OFMAP_INC_W, 29);
        put(OFMAP_RPT_W, 30);
        put(OFMAP_INC_H, 31);
        put(OFMAP_RPT_H, 32);
    }
}
