package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Extends the OneDivX layout to four input map bases and two mantissa and exponent output pairs.
 * It adds VMANIPU_MODE as the last key.
 */
public class OneDivX2Path extends AcmlBase {
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_0_BASE = "IFMAP_0_BASE";
    public static final String IFMAP_1_BASE = "IFMAP_1_BASE";
    public static final String IFMAP_2_BASE = "IFMAP_2_BASE";
    public static final String IFMAP_3_BASE = "IFMAP_3_BASE";
    public static final String OFMAP_0_MANT_BASE = "OFMAP_0_MANT_BASE";
    public static final String OFMAP_1_MANT_BASE = "OFMAP_1_MANT_BASE";
    public static final String OFMAP_0_EXP_BASE = "OFMAP_0_EXP_BASE";
    public static final String OFMAP_1_EXP_BASE = "OFMAP_1_EXP_BASE";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String IFMAP_INC_1D = "IFMAP_INC_1D";
    public static final String IFMAP_RPT_1D = "IFMAP_RPT_1D";
    public static final String IFMAP_INC_2D = "IFMAP_INC_2D";
    public static final String IFMAP_RPT_2D = "IFMAP_RPT_2D";
    public static final String VMANIPU_MODE = "VMANIPU_MODE";

    /**
     * Indices run 0 to 19. The first seven keys match OneDivX at 0 to 6. Every key after
     * IFMAP_1_BASE sits later than in OneDivX; for example OFMAP_INC is 14 here and 10 there.
     */
    public OneDivX2Path() {
        super(sdspType.SDSPA, "OneDivX2Path");
        put(INIT_LUT_LOOP_SIZE, 0);
        put(LUT_MODE, 1);
        put(LUT_INC, 2);
        put(LUT0_BASE, 3);
        put(LUT1_BASE, 4);
        put(LOOP_SIZE, 5);
        put(IFMAP_0_BASE, 6);
        put(IFMAP_1_BASE, 7);
        put(IFMAP_2_BASE, 8);
        put(IFMAP_3_BASE, 9);
        // Both mantissa bases (10, 11) come before both exponent bases (12, 13), so the two
        // outputs of path 0 are not adjacent.
        put(OFMAP_0_MANT_BASE, 10);
        put(OFMAP_1_MANT_BASE, 11);
        put(OFMAP_0_EXP_BASE, 12);
        put(OFMAP_1_EXP_BASE, 13);
        put(OFMAP_INC, 14);
        put(IFMAP_INC_1D, 15);
        put(IFMAP_RPT_1D, 16);
        put(IFMAP_INC_2D, 17);
        put(IFMAP_RPT_2D, 18);
        put(VMANIPU_MODE, 19);
    }
}
