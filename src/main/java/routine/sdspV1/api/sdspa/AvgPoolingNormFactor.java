/*
 * Lists the twelve arguments of the SDSPA routine "AvgPoolingNormFactor". After giving AcmlBase
 * the routine kind and name, the constructor numbers the arguments 0 through 11 in declaration
 * order through the inherited put. OFMAP_SIZE is slot 9 here but slot 2 in AvgPooling, so each
 * routine's numbering stands on its own.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AvgPoolingNormFactor extends AcmlBase {
    public static final String LUT_BASE = "LUT_BASE";
    public static final String PAD_BEFORE = "PAD_BEFORE";
    public static final String PAD_BEFORE_PLUS_SIDE = "PAD_BEFORE_PLUS_SIDE";
    public static final String NF_ML = "NF_ML";
    public static final String OUT_SHIFT_POS = "OUT_SHIFT_POS";
    public static final String OUT_SHIFT_NEG = "OUT_SHIFT_NEG";
    public static final String STRIDE = "STRIDE";
    public static final String KERNEL = "KERNEL";
    public static final String NF_BASE = "NF_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String OUT_MODE_TYPE = "OUT_MODE_TYPE";
    public static final String MAX_INT_NUMBER = "MAX_INT_NUMBER";

    public AvgPoolingNormFactor() {
        super(sdspType.SDSPA, "AvgPoolingNormFactor");
        put(LUT_BASE, 0);
        put(PAD_BEFORE, 1);
        put(PAD_BEFORE_PLUS_SIDE, 2);
        put(NF_ML, 3);
        // The positive and negative output shifts take adjacent slots 4 and 5, just as
        // OFMAP_SHIFT_POS and OFMAP_SHIFT_NEG do at 14 and 15 in AvgPooling.
        put(OUT_SHIFT_POS, 4);
        put(OUT_SHIFT_NEG, 5);
        put(STRIDE, 6);
        put(KERNEL, 7);
        put(NF_BASE, 8);
        put(OFMAP_SIZE, 9);
        put(OUT_MODE_TYPE, 10);
        put(MAX_INT_NUMBER, 11);
    }
}
