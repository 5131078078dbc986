/*
 * Holds the parameter layout of the SDSPA routine "MaxPooling": ten string constants, each equal
 * to its own name. The constructor registers them with the numbers 0 through 9 through AcmlBase's
 * put.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxPooling extends AcmlBase {
    public static final String LOOP_SIZE_HIGH = "LOOP_SIZE_HIGH";
    public static final String LOOP_SIZE_LOW = "LOOP_SIZE_LOW";
    public static final String IN_BASE = "IN_BASE";
    public static final String OUT_BASE = "OUT_BASE";
    public static final String NUM_OF_EN_CYC = "NUM_OF_EN_CYC";
    public static final String NUM_OF_DIS_CYC = "NUM_OF_DIS_CYC";
    public static final String VARU_SIL_BLOCK_MODE = "VARU_SIL_BLOCK_MODE";
    public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String SCMU_DISABLED_FIRST = "SCMU_DISABLED_FIRST";

    /**
     * The high and low loop sizes take 0 and 1, ahead of the IN and OUT bases.
     * SCMU_DISABLED_FIRST, the last key at 9, is its own string, distinct from the
     * SCMU_DIS_FIRST_MODE key used by LNMu and LNVar.
     */
    public MaxPooling(){
        super(sdspType.SDSPA, "MaxPooling");
        this.put(LOOP_SIZE_HIGH, 0);
        this.put(LOOP_SIZE_LOW, 1);
        this.put(IN_BASE, 2);
        this.put(OUT_BASE, 3);
        this.put(NUM_OF_EN_CYC, 4);
        this.put(NUM_OF_DIS_CYC, 5);
        this.put(VARU_SIL_BLOCK_MODE, 6);
        this.put(VARU_MODE_TYPE, 7);
        this.put(OFMAP_SIZE, 8);
        this.put(SCMU_DISABLED_FIRST, 9);
    }
}
