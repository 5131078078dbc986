/*
 * Describes the parameter layout of the SDSPC routine "ConvDW3x3_4x4b" as 41 named keys paired
 * with the integer indices 0 to 40. The constructor gives AcmlBase the routine type and name, then
 * calls put once per key in the same order the constants are declared. The layout carries eight
 * coefficient column bases and eight OFMAP output bases, a single OUTPUT_PREDICATE and a
 * DELAY_LOOP_SIZE key with no DELAY_LINE_DEPTH. VSUMU_MODE is the last key rather than one near
 * the start.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * The indices differ from the other SDSPC convolution layouts. For instance, MVPU_MODE is 5 here
 * because it follows four coefficient column bases and no VSUMU key precedes it.
 */
public class ConvDW3x3_4x4b extends AcmlBase {

    /**
     * Each constant's value is its own identifier as text, so it and a literal of the same
     * spelling are the same key.
     */
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
    public static final String COEFF_COL0_BASE = "COEFF_COL0_BASE";
    public static final String COEFF_COL1_BASE = "COEFF_COL1_BASE";
    public static final String COEFF_COL2_BASE = "COEFF_COL2_BASE";
    /**
     * COEFF_COL4 to COEFF_COL7 are declared further down, after COEFF_INC3, rather than after this
     * key.
     */
    public static final String COEFF_COL3_BASE = "COEFF_COL3_BASE";
    public static final String MVPU_MODE = "MVPU_MODE";
    public static final String COEFF_INC1 = "COEFF_INC1";
    public static final String COEFF_RPT1 = "COEFF_RPT1";
    public static final String COEFF_INC2 = "COEFF_INC2";
    public static final String COEFF_RPT2 = "COEFF_RPT2";
    public static final String COEFF_INC3 = "COEFF_INC3";
    public static final String COEFF_COL4_BASE = "COEFF_COL4_BASE";
    public static final String COEFF_COL5_BASE = "COEFF_COL5_BASE";
    public static final String COEFF_COL6_BASE = "COEFF_COL6_BASE";
    public static final String COEFF_COL7_BASE = "COEFF_COL7_BASE";
    public static final String IFMAP_BASE= "IFMAP_BASE";
    public static final String IFMAP_INC_W = "IFMAP_INC_W";
    public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
    public static final String IFMAP_INC_H = "IFMAP_INC_H";
    public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
    public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
    public static final String DELAY_LOOP_SIZE = "DELAY_LOOP_SIZE";
    public static final String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
    public static final String OFMAP_OUT0_BASE = "OFMAP_OUT0_BASE";
    public static final String OFMAP_OUT1_BASE = "OFMAP_OUT1_BASE";
    public static final String OFMAP_OUT2_BASE = "OFMAP_OUT2_BASE";
    public static final String OFMAP_OUT3_BASE = "OFMAP_OUT3_BASE";
    public static final String OFMAP_OUT4_BASE = "OFMAP_OUT4_BASE";
    public static final String OFMAP_OUT5_BASE = "OFMAP_OUT5_BASE";
    public static final String OFMAP_OUT6_BASE = "OFMAP_OUT6_BASE";
    public static final String OFMAP_OUT7_BASE = "OFMAP_OUT7_BASE";
    public static final String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
    public static final String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
    public static final String SCMU_PHASE_ENABLE_PATTERN = "SCMU_PHASE_ENABLE_PATTERN";
    public static final String SCMU_PHASE_DISABLE_PATTERN = "SCMU_PHASE_DISABLE_PATTERN";
    public static final String OUTPUT_PREDICATE = "OUTPUT_PREDICATE";
    public static final String OFMAP_OUT_INC_D1 = "OFMAP_OUT_INC_D1";
    public static final String OFMAP_OUT_INC_D2 = "OFMAP_OUT_INC_D2";
    public static final String OFMAP_OUT_RPT_D1 = "OFMAP_OUT_RPT_D1";
    public static final String OFMAP_OUT_RPT_D2 = "OFMAP_OUT_RPT_D2";
    public static final String VSUMU_MODE="VSUMU_MODE";

    public ConvDW3x3_4x4b() {
        super(sdspType.SDSPC, "ConvDW3x3_4x4b");
        // Numbering runs from 0 with no gaps. COEFF_COL0_BASE to COEFF_COL3_BASE take 1 to 4.
        put(COEFF_LOOP_SIZE, 0);
        put(COEFF_COL0_BASE, 1);
        put(COEFF_COL1_BASE, 2);
        put(COEFF_COL2_BASE, 3);
        put(COEFF_COL3_BASE, 4);
        put(MVPU_MODE, 5);
        put(COEFF_INC1, 6);
        put(COEFF_RPT1, 7);
        put(COEFF_INC2, 8);
        put(COEFF_RPT2, 9);
        put(COEFF_INC3, 10);
        // The upper four column bases take 11 to 14, so column number and index have no fixed
        // offset. COL3 is 4 but COL4 is 11, with MVPU_MODE and the five coefficient step keys at 5
        // to 10 between them.
        put(COEFF_COL4_BASE, 11);
        put(COEFF_COL5_BASE, 12);
        put(COEFF_COL6_BASE, 13);
        put(COEFF_COL7_BASE, 14);
        // The five IFMAP keys fill 15 to 19, followed by INVERT_MSB_MODE at 20 and the two loop
        // sizes at 21 and 22.
        put(IFMAP_BASE, 15);
        put(IFMAP_INC_W, 16);
        put(IFMAP_RPT_W, 17);
        put(IFMAP_INC_H, 18);
        put(IFMAP_RPT_H, 19);
        put(INVERT_MSB_MODE, 20);
        put(DELAY_LOOP_SIZE, 21);
        put(CONV_LOOP_SIZE, 22);
        // The eight OFMAP output bases are contiguous at 23 to 30, so OFMAP_OUTk_BASE is 23 plus
        // k; for example, OFMAP_OUT5_BASE is 28.
        put(OFMAP_OUT0_BASE, 23);
        put(OFMAP_OUT1_BASE, 24);
        put(OFMAP_OUT2_BASE, 25);
        put(OFMAP_OUT3_BASE, 26);
        put(OFMAP_OUT4_BASE, 27);
        put(OFMAP_OUT5_BASE, 28);
        put(OFMAP_OUT6_BASE, 29);
        put(OFMAP_OUT7_BASE, 30);
        put(SCMU_ENABLE_PATTERN, 31);
        put(SCMU_DISABLE_PATTERN, 32);
        put(SCMU_PHASE_ENABLE_PATTERN, 33);
        put(SCMU_PHASE_DISABLE_PATTERN, 34);
        // OUTPUT_PREDICATE at 35 sits between the SCMU patterns at 31 to 34 and the OFMAP_OUT step
        // keys at 36 to 39.
        put(OUTPUT_PREDICATE, 35);
        put(OFMAP_OUT_INC_D1, 36);
        put(OFMAP_OUT_INC_D2, 37);
        put(OFMAP_OUT_RPT_D1, 38);
        put(OFMAP_OUT_RPT_D2, 39);
        // VSUMU_MODE takes the final index, 40, so a key inserted anywhere above it would move it
        // to 41.
        put(VSUMU_MODE, 40);
    }
}
