/*
 * Describes the parameter layout of the SDSPC routine "Conv3x1k_8x8b_1x1c_3p" as 27 named keys,
 * each paired with an integer index from 0 to 26. The public constants name the parameters. The
 * constructor passes the routine type and name to AcmlBase, then calls put once per key in the
 * order the constants are declared. All behaviour beyond this key-to-index pairing comes from
 * AcmlBase.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * This layout has three FMAP_ICH bases and three OUTPUT_OCH bases. The 3x3 layouts instead use a
 * single IFMAP_BASE with INC_W, RPT_W, INC_H and RPT_H keys.
 */
public class Conv3x1k_8x8b_1x1c_3p extends AcmlBase {

    /**
     * Each constant's value is exactly its own identifier, so the constant and a string literal
     * with the same text give the same key.
     */
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
    public static final String COEFF_ROW0_BASE = "COEFF_ROW0_BASE";
    public static final String COEFF_ROW1_BASE = "COEFF_ROW1_BASE";
    public static final String COEFF_ROW2_BASE = "COEFF_ROW2_BASE";
    public static final String MVPU_MODE = "MVPU_MODE";
    public static final String VSUMU_MODE = "VSUMU_MODE";
    public static final String COEFF_INC1 = "COEFF_INC1";
    public static final String COEFF_RPT1 = "COEFF_RPT1";
    public static final String COEFF_INC2 = "COEFF_INC2";
    public static final String COEFF_RPT2 = "COEFF_RPT2";
    public static final String COEFF_INC3 = "COEFF_INC3";
    public static final String FMAP_ICH0_BASE = "FMAP_ICH0_BASE";
    public static final String FMAP_ICH1_BASE = "FMAP_ICH1_BASE";
    public static final String FMAP_ICH2_BASE = "FMAP_ICH2_BASE";
    public static final String FMAP_RPT_D1 = "FMAP_RPT_D1";
    public static final String FMAP_INC_D2 = "FMAP_INC_D2";
    public static final String OUTPUT_OCH0_BASE = "OUTPUT_OCH0_BASE";
    public static final String OUTPUT_OCH1_BASE = "OUTPUT_OCH1_BASE";
    public static final String OUTPUT_OCH2_BASE = "OUTPUT_OCH2_BASE";
    public static final String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
    public static final String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
    public static final String STRIDE2_ENABLE_PATTERN = "STRIDE2_ENABLE_PATTERN";
    public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
    public static final String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
    public static final String OFMAP_NOFRES = "OFMAP_NOFRES";
    public static final String OFMAP_CH2_PREDICATE = "OFMAP_CH2_PREDICATE";
    public static final String IFMAP_CH2_PREDICATE = "IFMAP_CH2_PREDICATE";

    public Conv3x1k_8x8b_1x1c_3p() {
        // The routine name passed here is spelled the same as the class name.
        super(sdspType.SDSPC, "Conv3x1k_8x8b_1x1c_3p");
        // Indices start at 0 and rise by one per key, with no gaps or repeats. For example,
        // MVPU_MODE is 4 and FMAP_ICH0_BASE is 11.
        put(COEFF_LOOP_SIZE, 0);
        put(COEFF_ROW0_BASE, 1);
        put(COEFF_ROW1_BASE, 2);
        put(COEFF_ROW2_BASE, 3);
        put(MVPU_MODE, 4);
        put(VSUMU_MODE, 5);
        put(COEFF_INC1, 6);
        put(COEFF_RPT1, 7);
        put(COEFF_INC2, 8);
        put(COEFF_RPT2, 9);
        put(COEFF_INC3, 10);
        put(FMAP_ICH0_BASE, 11);
        put(FMAP_ICH1_BASE, 12);
        put(FMAP_ICH2_BASE, 13);
        put(FMAP_RPT_D1, 14);
        put(FMAP_INC_D2, 15);
        put(OUTPUT_OCH0_BASE, 16);
        put(OUTPUT_OCH1_BASE, 17);
        put(OUTPUT_OCH2_BASE, 18);
        put(SCMU_ENABLE_PATTERN, 19);
        put(SCMU_DISABLE_PATTERN, 20);
        put(STRIDE2_ENABLE_PATTERN, 21);
        put(INVERT_MSB_MODE, 22);
        put(CONV_LOOP_SIZE, 23);
        // The two predicate keys end the layout at 25 and 26, so a key appended after them would
        // take 27.
        put(OFMAP_NOFRES, 24);
        put(OFMAP_CH2_PREDICATE, 25);
        put(IFMAP_CH2_PREDICATE, 26);
    }
}
