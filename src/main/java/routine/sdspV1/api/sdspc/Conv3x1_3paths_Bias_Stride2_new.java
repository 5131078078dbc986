/*
 * Describes one SDSPC routine as a table of named parameters. The constructor passes the routine
 * type and name to AcmlBase, then pairs each of the 25 key strings below with a number from 0 to
 * 24. Callers use these constants as the keys. The numbers must stay unique and unbroken, because
 * each one is the only thing that sets a name's slot.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv3x1_3paths_Bias_Stride2_new extends AcmlBase{

    /**
     * Each constant's value is its own field name, so the text given to put always matches the
     * Java identifier.
     */
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
    public static final String COEFF_BASE_ROW0_PTR = "COEFF_BASE_ROW0_PTR";
    public static final String COEFF_BASE_ROW1_PTR = "COEFF_BASE_ROW1_PTR";
    public static final String COEFF_BASE_ROW2_PTR = "COEFF_BASE_ROW2_PTR";
    public static final String FMAP_ICH0_BASE_PTR = "FMAP_ICH0_BASE_PTR";
    public static final String FMAP_ICH1_BASE_PTR = "FMAP_ICH1_BASE_PTR";
    public static final String FMAP_RPT_D1_PTR = "FMAP_RPT_D1_PTR";
    public static final String FMAP_INC_D2_PTR = "FMAP_INC_D2_PTR";
    public static final String CONV_LOOP_SIZE_PTR = "CONV_LOOP_SIZE_PTR";
    public static final String OUTPUT_OCH0_BASE_PTR = "OUTPUT_OCH0_BASE_PTR";
    public static final String OUTPUT_OCH1_BASE_PTR = "OUTPUT_OCH1_BASE_PTR";
    public static final String BIAS_OCH0_BASE_PTR = "BIAS_OCH0_BASE_PTR";
    public static final String BIAS_OCH1_BASE_PTR = "BIAS_OCH1_BASE_PTR";
    public static final String PSUM_INC_D1_PTR = "PSUM_INC_D1_PTR";
    public static final String PSUM_INC_D2_PTR = "PSUM_INC_D2_PTR";
    public static final String PSUM_RPT_D1_PTR = "PSUM_RPT_D1_PTR";
    public static final String PSUM_RPT_D2_PTR = "PSUM_RPT_D2_PTR";
    public static final String SCMU_ENABLE_PATTERN_PTR = "SCMU_ENABLE_PATTERN_PTR";
    public static final String SCMU_DISABLE_PATTERN_PTR = "SCMU_DISABLE_PATTERN_PTR";
    public static final String STRIDE2_ENABLE_PATTERN = "STRIDE2_ENABLE_PATTERN";
    public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
    /**
     * The third-path keys are declared here but numbered 21 to 23 in the constructor, after the
     * entries for paths 0 and 1. A key's slot therefore cannot be read from its place among the
     * fields. For example, FMAP_ICH2_BASE_PTR is 21 while FMAP_ICH1_BASE_PTR is 5.
     */
    public static final String FMAP_ICH2_BASE_PTR = "FMAP_ICH2_BASE_PTR";
    public static final String OUTPUT_OCH2_BASE_PTR = "OUTPUT_OCH2_BASE_PTR";
    public static final String BIAS_OCH2_BASE_PTR = "BIAS_OCH2_BASE_PTR";
    public static final String OFMAP_NOFRES = "OFMAP_NOFRES";

    public Conv3x1_3paths_Bias_Stride2_new() {
        // The routine name is a string literal that repeats the class name, so renaming the class
        // leaves this argument unchanged.
        super(sdspType.SDSPC,"Conv3x1_3paths_Bias_Stride2_new");
        put(COEFF_LOOP_SIZE,   0);
        put(COEFF_BASE_ROW0_PTR,   1);
        put(COEFF_BASE_ROW1_PTR,   2);
        put(COEFF_BASE_ROW2_PTR,   3);
        put(FMAP_ICH0_BASE_PTR,   4);
        put(FMAP_ICH1_BASE_PTR,   5);
        put(FMAP_RPT_D1_PTR,   6);
        put(FMAP_INC_D2_PTR,   7);
        put(CONV_LOOP_SIZE_PTR,   8);
        put(OUTPUT_OCH0_BASE_PTR,   9);
        put(OUTPUT_OCH1_BASE_PTR,   10);
        put(BIAS_OCH0_BASE_PTR,   11);
        put(BIAS_OCH1_BASE_PTR,   12);
        put(PSUM_INC_D1_PTR,   13);
        put(PSUM_INC_D2_PTR,   14);
        put(PSUM_RPT_D1_PTR,   15);
        put(PSUM_RPT_D2_PTR,   16);
        put(SCMU_ENABLE_PATTERN_PTR,   17);
        put(SCMU_DISABLE_PATTERN_PTR,   18);
        // Slots 19 to 24 continue the same run. A further key would take 25, and reusing a number
        // would give two names the same slot.
        put(STRIDE2_ENABLE_PATTERN, 19);
        put(INVERT_MSB_MODE,        20);
        put(FMAP_ICH2_BASE_PTR,     21);
        put(OUTPUT_OCH2_BASE_PTR,   22);
        put(BIAS_OCH2_BASE_PTR,     23);
        put(OFMAP_NOFRES,    24);
    }
}
