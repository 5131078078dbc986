/*
 * Describes the SDSPA routine named "Q32ReluQ16" by fifteen parameter names, registered through
 * put at positions 0 to 14.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa Q32ReluQ16
 *
 */
public class Q32ReluQ16 extends AcmlBase {
    /**
     * These are the same names as in Q32NLQ16, without LUT_BASE and IFMAP_SIZE and with RELU_THR
     * added, so the shared names sit at different positions.
     */
    public static final String CONV_DELTA_EXP_BASE         = "CONV_DELTA_EXP_BASE";
    public static final String LOOP_SIZE                   = "LOOP_SIZE";
    public static final String IFMAP0_BASE                 = "IFMAP0_BASE";
    public static final String IFMAP1_BASE                 = "IFMAP1_BASE";
    public static final String IFMAP2_BASE                 = "IFMAP2_BASE";
    public static final String IFMAP3_BASE                 = "IFMAP3_BASE";
    public static final String FMAP_INC_D1                 = "FMAP_INC_D1";
    public static final String FMAP_RPT_D1                 = "FMAP_RPT_D1";
    public static final String FMAP_INC_D2                 = "FMAP_INC_D2";
    public static final String FMAP_RPT_D2                 = "FMAP_RPT_D2";

    public static final String ML_REFACTOR_BASE            = "ML_REFACTOR_BASE";

    public static final String RELU_THR                    = "RELU_THR";
    public static final String QUANT_16_TO_8_SHIFT         = "QUANT_16_TO_8_SHIFT";
    public static final String OFMAP_MODE_TYPE             = "OFMAP_MODE_TYPE";
    public static final String OFMAP_BASE                  = "OFMAP_BASE";


    public Q32ReluQ16() {
        super(sdspType.SDSPA, "Q32ReluQ16");
        // With no LUT_BASE ahead of it, CONV_DELTA_EXP_BASE starts the list at 0, one lower than
        // in Q32NLQ16.
        this.put(CONV_DELTA_EXP_BASE, 0);
        this.put(LOOP_SIZE, 1);
        this.put(IFMAP0_BASE, 2);
        this.put(IFMAP1_BASE, 3);
        this.put(IFMAP2_BASE, 4);
        this.put(IFMAP3_BASE, 5);
        this.put(FMAP_INC_D1, 6);
        this.put(FMAP_RPT_D1, 7);
        this.put(FMAP_INC_D2, 8);
        this.put(FMAP_RPT_D2, 9);
        this.put(ML_REFACTOR_BASE, 10);
        // RELU_THR takes 11, the slot IFMAP_SIZE holds in Q32NLQ16. The three names after it each
        // sit one below their Q32NLQ16 positions; for example, OFMAP_BASE is 14 here and 15 there.
        this.put(RELU_THR, 11);
        this.put(QUANT_16_TO_8_SHIFT, 12);
        this.put(OFMAP_MODE_TYPE, 13);
        this.put(OFMAP_BASE, 14);
    }

}
