/*
 * Declares the parameter layout of the LNVar SDSPA routine as nineteen names. Each is a string
 * constant equal to its identifier, and the constructor names the routine to AcmlBase, then pairs
 * every constant with a slot via put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class LNVar extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String MU_BASE = "MU_BASE";
    public static final String IFMAP_MT = "IFMAP_MT";
    public static final String IFMAP_PROMOTE_SHIFT = "IFMAP_PROMOTE_SHIFT";
    public static final String MUL_VALUE = "MUL_VALUE";
    public static final String VACCU_SIL_BLOCK = "VACCU_SIL_BLOCK";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String SCMU_DIS_FIRST_MODE = "SCMU_DIS_FIRST_MODE";
    public static final String SCMU_NUM_OF_EN = "SCMU_NUM_OF_EN";
    public static final String SCMU_NUM_OF_DIS = "SCMU_NUM_OF_DIS";
    public static final String MU_DIS = "MU_DIS";
    public static final String OFMAP_RL_BASE = "OFMAP_RL_BASE";
    public static final String OFMAP_RR_BASE = "OFMAP_RR_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";
    public static final String IFMAP_COPY_BASE = "IFMAP_COPY_BASE";
    public static final String OFMAP_LL_BASE = "OFMAP_LL_BASE";
    public static final String OFMAP_LR_BASE = "OFMAP_LR_BASE";

    /**
     * Slots 0 through 18 follow declaration order, so the four OFMAP base names are split: RL and
     * RR take 11 and 12, while LL and LR take 17 and 18, after IFMAP_COPY_BASE at 16.
     */
    public LNVar() {
        super(sdspType.SDSPA, "LNVar");
        put(IFMAP_BASE, 0);
        put(MU_BASE, 1);
        put(IFMAP_MT, 2);
        put(IFMAP_PROMOTE_SHIFT, 3);
        put(MUL_VALUE, 4);
        put(VACCU_SIL_BLOCK, 5);
        put(VACCU_SHIFT, 6);
        put(SCMU_DIS_FIRST_MODE, 7);
        put(SCMU_NUM_OF_EN, 8);
        put(SCMU_NUM_OF_DIS, 9);
        put(MU_DIS, 10);
        put(OFMAP_RL_BASE, 11);
        put(OFMAP_RR_BASE, 12);
        put(OFMAP_SIZE, 13);
        // As in LNMu, LOOP_SIZE_H precedes LOOP_SIZE_L, but here they are at slots 14 and 15
        // rather than 12 and 13.
        put(LOOP_SIZE_H, 14);
        put(LOOP_SIZE_L, 15);
        put(IFMAP_COPY_BASE, 16);
        put(OFMAP_LL_BASE, 17);
        put(OFMAP_LR_BASE, 18);
    }
}
