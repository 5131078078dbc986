/*
 * Declares the seven parameter names of the LNGetVariance SDSPA routine as string constants, and
 * the constructor pairs each one with a slot through put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class LNGetVariance extends AcmlBase {
    public static final String IN_MU_BASE = "IN_MU_BASE";
    public static final String IN_SIGMA_POW_2_BASE = "IN_SIGMA_POW_2_BASE";
    public static final String EPSILON_16BIT_HIGH = "EPSILON_16BIT_HIGH";
    public static final String EPSILON_16BIT_LOW = "EPSILON_16BIT_LOW";
    public static final String VARIANCE_OUT_MANT_BASE = "VARIANCE_OUT_MANT_BASE";
    public static final String VARIANCE_OUT_EXP_BASE = "VARIANCE_OUT_EXP_BASE";
    public static final String IFMAP_EXP = "IFMAP_EXP";

    /**
     * Slots 0 to 6 follow declaration order, and the two EPSILON names take the adjacent slots 2
     * and 3.
     */
    public LNGetVariance() {
        super(sdspType.SDSPA, "LNGetVariance");
        put(IN_MU_BASE, 0);
        put(IN_SIGMA_POW_2_BASE, 1);
        put(EPSILON_16BIT_HIGH, 2);
        put(EPSILON_16BIT_LOW, 3);
        put(VARIANCE_OUT_MANT_BASE, 4);
        put(VARIANCE_OUT_EXP_BASE, 5);
        put(IFMAP_EXP, 6);
    }
}
