/*
 * Describes the parameter layout of the SDSPA routine "OneDivX": twelve names, paired with 0
 * through 11 in the order they are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class OneDivX extends AcmlBase{

    public final static String MODE_TYPE = "MODE_TYPE";

    public final static String LUT_BASE = "LUT_BASE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String IFMAP_0_BASE = "IFMAP_0_BASE";

    public final static String IFMAP_1_BASE = "IFMAP_1_BASE";

    public final static String OFMAP_MANT_BASE = "OFMAP_MANT_BASE";

    public final static String OFMAP_EXP_BASE = "OFMAP_EXP_BASE";

    public final static String OFMAP_INC = "OFMAP_INC";

    public final static String IFMAP_INC_1D = "IFMAP_INC_1D";

    public final static String IFMAP_RPT_1D = "IFMAP_RPT_1D";

    public final static String IFMAP_INC_2D = "IFMAP_INC_2D";

    public final static String IFMAP_RPT_2D = "IFMAP_RPT_2D";
    public OneDivX() {
        super(sdspType.SDSPA, "OneDivX");
        // MODE_TYPE comes first at 0, before LUT_BASE at 1. The input stride settings come last,
        // in increment/repeat pairs: 1D at 8 and 9, then 2D at 10 and 11.
        put(MODE_TYPE,0);
        put(LUT_BASE,1);
        put(LOOP_SIZE,2);
        put(IFMAP_0_BASE,3);
        put(IFMAP_1_BASE,4);
        put(OFMAP_MANT_BASE,5);
        put(OFMAP_EXP_BASE,6);
        put(OFMAP_INC,7);
        put(IFMAP_INC_1D,8);
        put(IFMAP_RPT_1D,9);
        put(IFMAP_INC_2D,10);
        put(IFMAP_RPT_2D,11);
    }
}
