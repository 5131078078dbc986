/*
 * Describes the parameter layout of the SDSPA routine "OneDivSqrt": ten names, paired with 0
 * through 9 in the order they are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class OneDivSqrt extends AcmlBase{

    public final static String LUT_BASE = "LUT_BASE";

    public final static String LUT_MODE_TYPE = "LUT_MODE_TYPE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String VARIANCE_BASE = "VARIANCE_BASE";

    public final static String OFMAP_MANT_BASE = "OFMAP_MANT_BASE";

    public final static String EPSILON_16BIT_HIGH = "EPSILON_16BIT_HIGH";

    public final static String EPSILON_16BIT_LOW = "EPSILON_16BIT_LOW";

    public final static String OFMAP_PREDICAT = "OFMAP_PREDICAT";

    public final static String OFMAP_EXP_BASE = "OFMAP_EXP_BASE";

    public final static String IN_EXP = "IN_EXP";

    public OneDivSqrt() {
        super(sdspType.SDSPA, "OneDivSqrt");
        // The epsilon is held as two separate entries, EPSILON_16BIT_HIGH at 5 and
        // EPSILON_16BIT_LOW at 6, with high first. The mantissa base (4) and the exponent base (8)
        // are not next to each other, so the pairs follow the declaration order and not any
        // grouping by kind.
        put(LUT_BASE,0);
        put(LUT_MODE_TYPE,1);
        put(LOOP_SIZE,2);
        put(VARIANCE_BASE,3);
        put(OFMAP_MANT_BASE,4);
        put(EPSILON_16BIT_HIGH,5);
        put(EPSILON_16BIT_LOW,6);
        put(OFMAP_PREDICAT,7);
        put(OFMAP_EXP_BASE,8);
        put(IN_EXP,9);
    }
}
