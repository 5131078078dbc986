/*
 * Describes the parameter layout of the SDSPC routine "Conv3x3k_4x4b_1x2c" as 33 named keys paired
 * with the integer indices 0 to 32. The constants name the parameters; the constructor gives
 * AcmlBase the routine type and name, then calls put once per key in declaration order. The layout
 * holds two PSUM output bases and two VSUMU mode keys. It also has increment/repeat pairs for the
 * input map (W and H) and for the psum output (D1 and D2).
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Indices belong to this class alone. SCMU_ENABLE_PATTERN is 24 here but 27 in
 * Conv3x3k_4x4b_1x4c_2g, because that layout adds two PSUM bases and moves OUTPUT0_PREDICATE ahead
 * of the SCMU patterns.
 */
public class Conv3x3k_4x4b_1x2c extends AcmlBase {

    /**
     * Each constant's text equals its identifier, so it can be used in place of the same string
     * literal.
     */
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
    public static final String COEFF_COL0_BASE = "COEFF_COL0_BASE";
    public static final String COEFF_COL1_BASE = "COEFF_COL1_BASE";
    public static final String COEFF_COL2_BASE = "COEFF_COL2_BASE";
    public static final String COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN";
    public static final String VSUMU_MODE0 = "VSUMU_MODE0";
    public static final String VSUMU_MODE1 = "VSUMU_MODE1";
    public static final String MVPU_MODE = "MVPU_MODE";
    public static final String COEFF_INC1 = "COEFF_INC1";
    public static final String COEFF_RPT1 = "COEFF_RPT1";
    public static final String COEFF_INC2 = "COEFF_INC2";
    public static final String COEFF_RPT2 = "COEFF_RPT2";
    public static final String COEFF_INC3 = "COEFF_INC3";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String IFMAP_INC_W = "IFMAP_INC_W";
    public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
    public static final String IFMAP_INC_H = "IFMAP_INC_H";
    public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
    public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
    public static final String DELAY_LOOP_SIZE = "DELAY_LOOP_SIZE";
    public static final String DELAY_LINE_DEPTH = "DELAY_LINE_DEPTH";
    public static final String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
    public static final String PSUM_OUT0_BASE = "PSUM_OUT0_BASE";
    public static final String PSUM_OUT1_BASE = "PSUM_OUT1_BASE";
    public static final String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
    public static final String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
    public static final String SCMU_PHASE_ENABLE_PATTERN = "SCMU_PHASE_ENABLE_PATTERN";
    public static final String SCMU_PHASE_DISABLE_PATTERN = "SCMU_PHASE_DISABLE_PATTERN";
    public static final String OUTPUT0_PREDICATE = "OUTPUT0_PREDICATE";
    public static final String PSUM_OUT_INC_D1 = "PSUM_OUT_INC_D1";
    public static final String PSUM_OUT_INC_D2 = "PSUM_OUT_INC_D2";
    public static final String PSUM_OUT_RPT_D1 = "PSUM_OUT_RPT_D1";
    public static final String PSUM_OUT_RPT_D2 = "PSUM_OUT_RPT_D2";

    public Conv3x3k_4x4b_1x2c() {
        super(sdspType.SDSPC, "Conv3x3k_4x4b_1x2c");
        // Numbering is consecutive from 0. The coefficient keys take 0 to 12, the IFMAP keys 13 to
        // 17, and the PSUM_OUT step keys close the list at 29 to 32.
        put(COEFF_LOOP_SIZE, 0);
        put(COEFF_COL0_BASE, 1);
        put(COEFF_COL1_BASE, 2);
        put(COEFF_COL2_BASE, 3);
        put(COEFF_SCMU_PATTERN, 4);
        put(VSUMU_MODE0, 5);
        put(VSUMU_MODE1, 6);
        put(MVPU_MODE, 7);
        put(COEFF_INC1, 8);
        put(COEFF_RPT1, 9);
        put(COEFF_INC2, 10);
        put(COEFF_RPT2, 11);
        put(COEFF_INC3, 12);
        put(IFMAP_BASE, 13);
        put(IFMAP_INC_W, 14);
        put(IFMAP_RPT_W, 15);
        put(IFMAP_INC_H, 16);
        put(IFMAP_RPT_H, 17);
        put(INVERT_MSB_MODE, 18);
        put(DELAY_LOOP_SIZE, 19);
        put(DELAY_LINE_DEPTH, 20);
        put(CONV_LOOP_SIZE, 21);
        // The two PSUM output bases sit at 22 and 23, next to each other.
        put(PSUM_OUT0_BASE, 22);
        put(PSUM_OUT1_BASE, 23);
        put(SCMU_ENABLE_PATTERN, 24);
        put(SCMU_DISABLE_PATTERN, 25);
        put(SCMU_PHASE_ENABLE_PATTERN, 26);
        put(SCMU_PHASE_DISABLE_PATTERN, 27);
        // OUTPUT0_PREDICATE sits at 28, between the SCMU phase patterns and the PSUM_OUT step
        // keys. A key inserted before it would move it and every later index up by one.
        put(OUTPUT0_PREDICATE, 28);
        put(PSUM_OUT_INC_D1, 29);
        put(PSUM_OUT_INC_D2, 30);
        put(PSUM_OUT_RPT_D1, 31);
        put(PSUM_OUT_RPT_D2, 32);
    }
}
