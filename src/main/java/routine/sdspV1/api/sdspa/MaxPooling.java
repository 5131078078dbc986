/*
 * Declares the ten parameter names of the MaxPooling SDSPA routine as string constants equal to
 * their identifiers. The constructor names the routine to AcmlBase and pairs them with slots 0
 * through 9 via put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxPooling extends AcmlBase {
    public static final String LOOP_SIZE_LOW = "LOOP_SIZE_LOW";
    public static final String LOOP_SIZE_HIGH = "LOOP_SIZE_HIGH";
    public static final String IN_BASE = "IN_BASE";
    public static final String OUT_BASE = "OUT_BASE";
    public static final String NUM_OF_EN_CYC_PTR = "NUM_OF_EN_CYC_PTR";
    public static final String NUM_OF_DIS_CYC_PTR = "NUM_OF_DIS_CYC_PTR";
    public static final String VARU_SIL_BLOCK_MODE = "VARU_SIL_BLOCK_MODE";
    public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String SCMU_DISABLED_FIRST = "SCMU_DISABLED_FIRST";

    /**
     * Here LOOP_SIZE_LOW precedes LOOP_SIZE_HIGH at slots 0 and 1, whereas LNMu and LNVar list
     * LOOP_SIZE_H before LOOP_SIZE_L.
     */
    public MaxPooling() {
        super(sdspType.SDSPA, "MaxPooling");
        put(LOOP_SIZE_LOW, 0);
        put(LOOP_SIZE_HIGH, 1);
        put(IN_BASE, 2);
        put(OUT_BASE, 3);
        put(NUM_OF_EN_CYC_PTR, 4);
        put(NUM_OF_DIS_CYC_PTR, 5);
        put(VARU_SIL_BLOCK_MODE, 6);
        put(VARU_MODE_TYPE, 7);
        put(OFMAP_SIZE, 8);
        put(SCMU_DISABLED_FIRST, 9);
    }
}
