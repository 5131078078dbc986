/*
 * Pairs 31 parameter names with positions 0 to 30 for an object of the sdspType.SDSPC kind
 * labelled "Conv1x1k_8x8b_1x8c", all inside the constructor through the inherited put. Unlike the
 * 8x4b layouts, the coefficient bases are split by OCH pair only. It has a single MVPU_MODE,
 * FMAP_INPUT_BASE and INVERT_MSB_MODE name and no VSUMU entry.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv1x1k_8x8b_1x8c extends AcmlBase {

    /**
     * Each value is spelled like its identifier, and declaration order matches the position order
     * given below.
     */
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
    public static final String COEFF_OCH01_BASE = "COEFF_OCH01_BASE";
    public static final String COEFF_OCH45_BASE = "COEFF_OCH45_BASE";
    public static final String SIMD_OUT = "SIMD_OUT";
    public static final String MVPU_MODE = "MVPU_MODE";
    public static final String COEFF_OCH23_BASE = "COEFF_OCH23_BASE";
    public static final String COEFF_OCH67_BASE = "COEFF_OCH67_BASE";
    public static final String COEFF_INC1 = "COEFF_INC1";
    public static final String COEFF_RPT1 = "COEFF_RPT1";
    public static final String COEFF_INC2 = "COEFF_INC2";
    public static final String COEFF_RPT2 = "COEFF_RPT2";
    public static final String COEFF_INC3 = "COEFF_INC3";
    public static final String NUM_OF_REPITIONS = "NUM_OF_REPITIONS";
    public static final String FMAP_INPUT_BASE = "FMAP_INPUT_BASE";
    public static final String FSUM_OUTPUT_OCH0_BASE = "FSUM_OUTPUT_OCH0_BASE";
    public static final String FSUM_OUTPUT_OCH1_BASE = "FSUM_OUTPUT_OCH1_BASE";
    public static final String FSUM_OUTPUT_OCH2_BASE = "FSUM_OUTPUT_OCH2_BASE";
    public static final String FSUM_OUTPUT_OCH3_BASE = "FSUM_OUTPUT_OCH3_BASE";
    public static final String FSUM_OUTPUT_OCH4_BASE = "FSUM_OUTPUT_OCH4_BASE";
    public static final String FSUM_OUTPUT_OCH5_BASE = "FSUM_OUTPUT_OCH5_BASE";
    public static final String FSUM_OUTPUT_OCH6_BASE = "FSUM_OUTPUT_OCH6_BASE";
    public static final String FSUM_OUTPUT_OCH7_BASE = "FSUM_OUTPUT_OCH7_BASE";
    public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
    public static final String IFMAP_INC_W = "IFMAP_INC_W";
    public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
    public static final String IFMAP_INC_H = "IFMAP_INC_H";
    public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
    public static final String OFMAP_INC_W = "OFMAP_INC_W";
    public static final String OFMAP_RPT_W = "OFMAP_RPT_W";
    public static final String OFMAP_INC_H = "OFMAP_INC_H";
    public static final String OFMAP_RPT_H = "OFMAP_RPT_H";


    public Conv1x1k_8x8b_1x8c() {
        // The label matches the class name, and the base-class call runs before any put.
        super(sdspType.SDSPC, "Conv1x1k_8x8b_1x8c");

        put(COEFF_LOOP_SIZE, 0);
        // OCH01 at 1 and OCH45 at 2 come first, then OCH23 at 5 and OCH67 at 6. The four bases are
        // therefore not numbered in OCH order.
        put(COEFF_OCH01_BASE, 1);
        put(COEFF_OCH45_BASE, 2);
        put(SIMD_OUT, 3);
        put(MVPU_MODE, 4);
        put(COEFF_OCH23_BASE, 5);
        put(COEFF_OCH67_BASE, 6);
        put(COEFF_INC1, 7);
        put(COEFF_RPT1, 8);
        put(COEFF_INC2, 9);
        put(COEFF_RPT2, 10);
        put(COEFF_INC3, 11);
        put(NUM_OF_REPITIONS, 12);
        // With fewer mode names, shared names shift down: FMAP_INPUT_BASE is 13 here, while
        // FMAP_INPUT_ICH0_BASE is 15 in the 8x4b 1x8c layout. Positions cannot be copied between
        // classes.
        put(FMAP_INPUT_BASE, 13);
        put(FSUM_OUTPUT_OCH0_BASE, 14);
        put(FSUM_OUTPUT_OCH1_BASE, 15);
        put(FSUM_OUTPUT_OCH2_BASE, 16);
        put(FSUM_OUTPUT_OCH3_BASE, 17);
        put(FSUM_OUTPUT_OCH4_BASE, 18);
        put(FSUM_OUTPUT_OCH5_BASE, 19);
        put(FSUM_OUTPUT_OCH6_BASE, 20);
        put(FSUM_OUTPUT_OCH7_BASE, 21);
        put(INVERT_MSB_MODE, 22);
        put(IFMAP_INC_W, 23);
        put(IFMAP_RPT_W, 24);
        put(IFMAP_INC_H, 25);
        put(IFMAP_RPT_H, 26);
        put(OFMAP_INC_W, 27);
        put(OFMAP_RPT_W, 28);
        put(OFMAP_INC_H, 29);
        // OFMAP_RPT_H closes the run at 30, and each position from 0 to 30 is used once.
        put(OFMAP_RPT_H, 30);
    }
}
