/*
 * Describes the SDSPA routine named "Q32NLQ16" by sixteen parameter names, each registered with
 * the inherited put at a position from 0 to 15 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa Q32NLQ16
 *
 */
public class Q32NLQ16 extends AcmlBase {
    /**
     * The string values match the field names, and the same names in the other classes of this
     * package share the text but not the positions.
     */
    public static final String LUT_BASE                    = "LUT_BASE";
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
    public static final String IFMAP_SIZE                  = "IFMAP_SIZE";
    public static final String ML_REFACTOR_BASE             = "ML_REFACTOR_BASE";


    public static final String QUANT_16_TO_8_SHIFT         = "QUANT_16_TO_8_SHIFT";
    public static final String OFMAP_MODE_TYPE             = "OFMAP_MODE_TYPE";
    public static final String OFMAP_BASE                  = "OFMAP_BASE";


    public Q32NLQ16() {
        // The type and routine name go to AcmlBase before any put, since Java requires the super
        // call first.
        super(sdspType.SDSPA, "Q32NLQ16");
        this.put(LUT_BASE, 0);
        this.put(CONV_DELTA_EXP_BASE, 1);
        // LOOP_SIZE sits at 2 here but at 1 in Q32ReluQ16 and at 0 in ReduceMax, so a position has
        // meaning only within its own class.
        this.put(LOOP_SIZE, 2);
        this.put(IFMAP0_BASE, 3);
        this.put(IFMAP1_BASE, 4);
        this.put(IFMAP2_BASE, 5);
        this.put(IFMAP3_BASE, 6);
        this.put(FMAP_INC_D1, 7);
        this.put(FMAP_RPT_D1, 8);
        this.put(FMAP_INC_D2, 9);
        this.put(FMAP_RPT_D2, 10);
        this.put(IFMAP_SIZE, 11);
        this.put(ML_REFACTOR_BASE, 12);
        this.put(QUANT_16_TO_8_SHIFT, 13);
        this.put(OFMAP_MODE_TYPE, 14);
        // OFMAP_BASE closes the list at 15, matching the sixteen constants declared above.
        this.put(OFMAP_BASE, 15);
    }

}
