/*
 * Pairs 40 parameter names with positions 0 to 39 for an object of the sdspType.SDSPC kind
 * labelled "Conv1x1k_8x8b_2x4c", all inside the constructor through the inherited put. It is the
 * largest layout shown. Its coefficient bases are split by both OCH pair and ICH, and it has eight
 * FSUM output bases in two groups. It also has per-IFMAP predicates, a read mask, and three output
 * names at the end.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv1x1k_8x8b_2x4c extends AcmlBase {

    /**
     * Each value is spelled like its identifier, and the declaration order matches the put calls
     * exactly.
     */
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
    public static final String COEFF_OCH01_ICH0_BASE = "COEFF_OCH01_ICH0_BASE";
    public static final String COEFF_OCH01_ICH1_BASE = "COEFF_OCH01_ICH1_BASE";
    public static final String COEFF_OCH23_ICH0_BASE = "COEFF_OCH23_ICH0_BASE";
    public static final String COEFF_OCH23_ICH1_BASE = "COEFF_OCH23_ICH1_BASE";
    public static final String COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN";
    public static final String MVPU_MODE = "MVPU_MODE";
    public static final String VSUMU_MODE = "VSUMU_MODE";
    public static final String COEFF_INC1 = "COEFF_INC1";
    public static final String COEFF_RPT1 = "COEFF_RPT1";
    public static final String COEFF_INC2 = "COEFF_INC2";
    public static final String COEFF_RPT2 = "COEFF_RPT2";
    public static final String COEFF_INC3 = "COEFF_INC3";
    public static final String NUM_OF_REPITIONS = "NUM_OF_REPITIONS";
    public static final String FMAP_INPUT_ICH0_BASE = "FMAP_INPUT_ICH0_BASE";
    /**
     * The FSUM names carry a _0 or _1 suffix. In the constructor the four _0 names take 15 to 18
     * and the four _1 names take 19 to 22.
     */
    public static final String FSUM_OUTPUT_OCH0_0_BASE = "FSUM_OUTPUT_OCH0_0_BASE";
    public static final String FSUM_OUTPUT_OCH1_0_BASE = "FSUM_OUTPUT_OCH1_0_BASE";
    public static final String FSUM_OUTPUT_OCH2_0_BASE = "FSUM_OUTPUT_OCH2_0_BASE";
    public static final String FSUM_OUTPUT_OCH3_0_BASE = "FSUM_OUTPUT_OCH3_0_BASE";
    public static final String FSUM_OUTPUT_OCH0_1_BASE = "FSUM_OUTPUT_OCH0_1_BASE";
    public static final String FSUM_OUTPUT_OCH1_1_BASE = "FSUM_OUTPUT_OCH1_1_BASE";
    public static final String FSUM_OUTPUT_OCH2_1_BASE = "FSUM_OUTPUT_OCH2_1_BASE";
    public static final String FSUM_OUTPUT_OCH3_1_BASE = "FSUM_OUTPUT_OCH3_1_BASE";
    public static final String INVERT_MSB_MODE_ICH0 = "INVERT_MSB_MODE_ICH0";
    public static final String INVERT_MSB_MODE_ICH1 = "INVERT_MSB_MODE_ICH1";
    public static final String IFMAP0_PREDICATE = "IFMAP0_PREDICATE";
    public static final String IFMAP1_PREDICATE = "IFMAP1_PREDICATE";
    public static final String IFMAP1_READ_MASK = "IFMAP1_READ_MASK";
    public static final String FMAP_OFFSET_IN_INC = "FMAP_OFFSET_IN_INC";
    public static final String IFMAP_INC_W = "IFMAP_INC_W";
    public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
    public static final String IFMAP_INC_H = "IFMAP_INC_H";
    public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
    public static final String OFMAP_INC_W = "OFMAP_INC_W";
    public static final String OFMAP_RPT_W = "OFMAP_RPT_W";
    public static final String OFMAP_INC_H = "OFMAP_INC_H";
    public static final String OFMAP_RPT_H = "OFMAP_RPT_H";
    public static final String OUTPUT_PREDICATE = "OUTPUT_PREDICATE";
    public static final String OUTPUT_PREDICATE_8_CH = "OUTPUT_PREDICATE_8_CH";
    public static final String SHIFT_VALUE_OUTPUT = "SHIFT_VALUE_OUTPUT";


    public Conv1x1k_8x8b_2x4c() {
        // The label matches the class name, and this call runs before any name is paired.
        super(sdspType.SDSPC, "Conv1x1k_8x8b_2x4c");

        put(COEFF_LOOP_SIZE, 0);
        // ICH0 and ICH1 bases alternate within each OCH pair: OCH01 takes 1 and 2, and OCH23 takes
        // 3 and 4. COEFF_SCMU_PATTERN follows at 5.
        put(COEFF_OCH01_ICH0_BASE, 1);
        put(COEFF_OCH01_ICH1_BASE, 2);
        put(COEFF_OCH23_ICH0_BASE, 3);
        put(COEFF_OCH23_ICH1_BASE, 4);
        put(COEFF_SCMU_PATTERN, 5);
        put(MVPU_MODE, 6);
        put(VSUMU_MODE, 7);
        put(COEFF_INC1, 8);
        put(COEFF_RPT1, 9);
        put(COEFF_INC2, 10);
        put(COEFF_RPT2, 11);
        put(COEFF_INC3, 12);
        put(NUM_OF_REPITIONS, 13);
        put(FMAP_INPUT_ICH0_BASE, 14);
        put(FSUM_OUTPUT_OCH0_0_BASE, 15);
        put(FSUM_OUTPUT_OCH1_0_BASE, 16);
        put(FSUM_OUTPUT_OCH2_0_BASE, 17);
        put(FSUM_OUTPUT_OCH3_0_BASE, 18);
        put(FSUM_OUTPUT_OCH0_1_BASE, 19);
        put(FSUM_OUTPUT_OCH1_1_BASE, 20);
        put(FSUM_OUTPUT_OCH2_1_BASE, 21);
        put(FSUM_OUTPUT_OCH3_1_BASE, 22);
        put(INVERT_MSB_MODE_ICH0, 23);
        put(INVERT_MSB_MODE_ICH1, 24);
        // IFMAP0_PREDICATE and IFMAP1_PREDICATE at 25 and 26 come just before IFMAP1_READ_MASK at
        // 27 and FMAP_OFFSET_IN_INC at 28.
        put(IFMAP0_PREDICATE, 25);
        put(IFMAP1_PREDICATE, 26);
        put(IFMAP1_READ_MASK, 27);
        put(FMAP_OFFSET_IN_INC, 28);
        put(IFMAP_INC_W, 29);
        put(IFMAP_RPT_W, 30);
        put(IFMAP_INC_H, 31);
        put(IFMAP_RPT_H, 32);
        put(OFMAP_INC_W, 33);
        put(OFMAP_RPT_W, 34);
        put(OFMAP_INC_H, 35);
        put(OFMAP_RPT_H, 36);
        // OUTPUT_PREDICATE, OUTPUT_PREDICATE_8_CH and SHIFT_VALUE_OUTPUT take 37 to 39, after the
        // IFMAP and OFMAP loop names. The run 0 to 39 has no gaps, so a new name would take 40
        // unless later literals are renumbered.
        put(OUTPUT_PREDICATE, 37);
        put(OUTPUT_PREDICATE_8_CH, 38);
        put(SHIFT_VALUE_OUTPUT, 39);
    }
}
