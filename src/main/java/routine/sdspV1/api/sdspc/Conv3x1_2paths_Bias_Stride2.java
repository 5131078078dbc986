/*
 * Builds the parameter table for one SDSPC routine by passing each of 22 name constants, paired
 * with an integer position, to the inherited put inside the constructor. Positions run from 0 to
 * 21 with none skipped or shared. Field declaration order matches position order exactly.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Has no methods of its own; everything beyond these put calls comes from AcmlBase.
 */
public class Conv3x1_2paths_Bias_Stride2 extends AcmlBase {

    /**
     * Suffixes are mixed: COEFF_LOOP_SIZE lacks _PTR while CONV_LOOP_SIZE_PTR has it, and
     * STRIDE2_ENABLE_PATTERN lacks it beside the SCMU_*_PTR names. Callers must use the constants
     * as written.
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

    public static final String OFMAP_NOFRES = "OFMAP_NOFRES";

    public Conv3x1_2paths_Bias_Stride2() {
        // Passes the routine kind and the class's simple name before any put runs.
        super(sdspType.SDSPC, "Conv3x1_2paths_Bias_Stride2");

        put(COEFF_LOOP_SIZE, 0);
        put(COEFF_BASE_ROW0_PTR, 1);
        put(COEFF_BASE_ROW1_PTR, 2);
        put(COEFF_BASE_ROW2_PTR, 3);

        put(FMAP_ICH0_BASE_PTR, 4);
        put(FMAP_ICH1_BASE_PTR, 5);
        put(FMAP_RPT_D1_PTR, 6);
        put(FMAP_INC_D2_PTR, 7);
        put(CONV_LOOP_SIZE_PTR, 8);
        put(OUTPUT_OCH0_BASE_PTR, 9);
        put(OUTPUT_OCH1_BASE_PTR, 10);
        put(BIAS_OCH0_BASE_PTR, 11);
        put(BIAS_OCH1_BASE_PTR, 12);
        put(PSUM_INC_D1_PTR, 13);
        put(PSUM_INC_D2_PTR, 14);
        put(PSUM_RPT_D1_PTR, 15);
        put(PSUM_RPT_D2_PTR, 16);
        put(SCMU_ENABLE_PATTERN_PTR, 17);
        put(SCMU_DISABLE_PATTERN_PTR, 18);
        put(STRIDE2_ENABLE_PATTERN, 19);
        put(INVERT_MSB_MODE, 20);

        // Follows INVERT_MSB_MODE at 20 directly, and the blank line above leaves no unnamed
        // position.
        put(OFMAP_NOFRES, 21);
    }
}
