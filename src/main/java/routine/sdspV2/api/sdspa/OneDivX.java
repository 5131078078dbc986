package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Table for OneDivX. It has two LUT bases and two input map bases, with mantissa and exponent
 * outputs at separate bases.
 */
public class OneDivX extends AcmlBase {
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_0_BASE = "IFMAP_0_BASE";
    public static final String IFMAP_1_BASE = "IFMAP_1_BASE";
    public static final String OFMAP_MANT_BASE = "OFMAP_MANT_BASE";
    public static final String OFMAP_EXP_BASE = "OFMAP_EXP_BASE";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String IFMAP_INC_1D = "IFMAP_INC_1D";
    public static final String IFMAP_RPT_1D = "IFMAP_RPT_1D";
    public static final String IFMAP_INC_2D = "IFMAP_INC_2D";
    public static final String IFMAP_RPT_2D = "IFMAP_RPT_2D";

    /**
     * Indices run 0 to 14. Input map stepping has two levels, each an INC key followed by its RPT
     * key: 1D at 11 and 12, 2D at 13 and 14.
     */
    public OneDivX() {
        super(sdspType.SDSPA, "OneDivX");
        put(INIT_LUT_LOOP_SIZE, 0);
        put(LUT_MODE, 1);
        put(LUT_INC, 2);
        put(LUT0_BASE, 3);
        put(LUT1_BASE, 4);
        put(LOOP_SIZE, 5);
        put(IFMAP_0_BASE, 6);
        put(IFMAP_1_BASE, 7);
        put(OFMAP_MANT_BASE, 8);
        put(OFMAP_EXP_BASE, 9);
        put(OFMAP_INC, 10);
        put(IFMAP_INC_1D, 11);
        put(IFMAP_RPT_1D, 12);
        put(IFMAP_INC_2D, 13);
        put(IFMAP_RPT_2D, 14);
    }
}
