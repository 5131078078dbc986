package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Two-path table. Each path has its own LUT base and variance base, while the mantissa and
 * exponent outputs have one base each.
 */
public class OneDivSqrt2Path extends AcmlBase {
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String VARIANCE0_BASE = "VARIANCE0_BASE";
    public static final String VARIANCE1_BASE = "VARIANCE1_BASE";
    public static final String OFMAP_MANT_BASE = "OFMAP_MANT_BASE";
    public static final String OFMAP_EXP_BASE = "OFMAP_EXP_BASE";
    /**
     * The epsilon is split into two keys: the high 16-bit half at index 8 and the low half at 9.
     * Each half is set as its own entry.
     */
    public static final String EPSILON_16BIT_HIGH = "EPSILON_16BIT_HIGH";
    public static final String EPSILON_16BIT_LOW = "EPSILON_16BIT_LOW";
    public static final String OFMAP_PREDICAT = "OFMAP_PREDICAT";
    public static final String IN_EXP = "IN_EXP";
    public static final String VAR_INC = "VAR_INC";
    public static final String VMANIPU_MODE = "VMANIPU_MODE";

    /**
     * Fourteen keys at indices 0 to 13, in declaration order.
     */
    public OneDivSqrt2Path() {
        super(sdspType.SDSPA, "OneDivSqrt2Path");
        put(LUT0_BASE, 0);
        put(LUT1_BASE, 1);
        put(LUT_MODE, 2);
        put(LOOP_SIZE, 3);
        put(VARIANCE0_BASE, 4);
        put(VARIANCE1_BASE, 5);
        put(OFMAP_MANT_BASE, 6);
        put(OFMAP_EXP_BASE, 7);
        put(EPSILON_16BIT_HIGH, 8);
        put(EPSILON_16BIT_LOW, 9);
        put(OFMAP_PREDICAT, 10);
        put(IN_EXP, 11);
        put(VAR_INC, 12);
        put(VMANIPU_MODE, 13);
    }
}
