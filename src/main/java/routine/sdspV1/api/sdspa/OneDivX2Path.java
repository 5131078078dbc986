/*
 * Describes the parameter layout of the SDSPA routine "OneDivX2Path": twenty names, paired with 0
 * through 19. Compared with OneDivX, it has two LUT bases, four input bases, and separate mantissa
 * and exponent bases for two outputs. It adds INIT_LUT_LOOP_SIZE, LUT_MODE, LUT_INC and
 * VMANIPU_MODE, and has no MODE_TYPE.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class OneDivX2Path extends AcmlBase{

    public final static String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";

    public final static String LUT_MODE = "LUT_MODE";

    public final static String LUT_INC = "LUT_INC";

    public final static String LUT0_BASE = "LUT0_BASE";

    public final static String LUT1_BASE = "LUT1_BASE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String IFMAP_0_BASE = "IFMAP_0_BASE";

    public final static String IFMAP_1_BASE = "IFMAP_1_BASE";

    public final static String IFMAP_2_BASE = "IFMAP_2_BASE";

    public final static String IFMAP_3_BASE = "IFMAP_3_BASE";

    public final static String OFMAP_0_MANT_BASE = "OFMAP_0_MANT_BASE";

    public final static String OFMAP_1_MANT_BASE = "OFMAP_1_MANT_BASE";

    public final static String OFMAP_0_EXP_BASE = "OFMAP_0_EXP_BASE";

    public final static String OFMAP_1_EXP_BASE = "OFMAP_1_EXP_BASE";

    public final static String OFMAP_INC = "OFMAP_INC";

    public final static String IFMAP_INC_1D = "IFMAP_INC_1D";

    public final static String IFMAP_RPT_1D = "IFMAP_RPT_1D";

    public final static String IFMAP_INC_2D = "IFMAP_INC_2D";

    public final static String IFMAP_RPT_2D = "IFMAP_RPT_2D";

    public final static String VMANIPU_MODE = "VMANIPU_MODE";
    public OneDivX2Path() {
        super(sdspType.SDSPA, "OneDivX2Path");
        // INIT_LUT_LOOP_SIZE at 0 is a separate entry from LOOP_SIZE at 5.
        put(INIT_LUT_LOOP_SIZE,0);
        put(LUT_MODE,1);
        put(LUT_INC,2);
        put(LUT0_BASE,3);
        put(LUT1_BASE,4);
        put(LOOP_SIZE,5);
        put(IFMAP_0_BASE,6);
        put(IFMAP_1_BASE,7);
        put(IFMAP_2_BASE,8);
        put(IFMAP_3_BASE,9);
        // Output bases are grouped by kind: both mantissa bases at 10 and 11, then both exponent
        // bases at 12 and 13. In OneDivX the mantissa base is 5 and the exponent base is 6.
        put(OFMAP_0_MANT_BASE,10);
        put(OFMAP_1_MANT_BASE,11);
        put(OFMAP_0_EXP_BASE,12);
        put(OFMAP_1_EXP_BASE,13);
        put(OFMAP_INC,14);
        // The four input stride entries keep the order they have in OneDivX but sit 7 higher. For
        // example, IFMAP_INC_1D is 8 + 7 = 15 and IFMAP_RPT_2D is 11 + 7 = 18.
        put(IFMAP_INC_1D,15);
        put(IFMAP_RPT_1D,16);
        put(IFMAP_INC_2D,17);
        put(IFMAP_RPT_2D,18);
        put(VMANIPU_MODE,19);
    }
}
