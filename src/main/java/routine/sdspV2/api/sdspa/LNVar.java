/*
 * Holds the parameter layout of the SDSPA routine "LNVar": nineteen string constants, each equal
 * to its own name. After passing the SDSPA type and routine name, the constructor registers them
 * with the numbers 0 through 18 through AcmlBase's put. The list shares its MUL_VALUE, VACCU,
 * SCMU, size and loop keys with LNMu, and adds MU_BASE, MU_DIS, IFMAP_MT, IFMAP_COPY_BASE and four
 * OFMAP bases.
 */
package routine.sdspV2.api.sdspa;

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
     * The four OFMAP bases are not numbered together. OFMAP_RL_BASE and OFMAP_RR_BASE take 11 and
     * 12, while OFMAP_LL_BASE and OFMAP_LR_BASE come after IFMAP_COPY_BASE and take 17 and 18.
     */
    public LNVar() {
        super(sdspType.SDSPA, "LNVar");
        this.put(IFMAP_BASE, 0);
        this.put(MU_BASE, 1);
        this.put(IFMAP_MT, 2);
        this.put(IFMAP_PROMOTE_SHIFT, 3);
        this.put(MUL_VALUE, 4);
        this.put(VACCU_SIL_BLOCK, 5);
        this.put(VACCU_SHIFT, 6);
        this.put(SCMU_DIS_FIRST_MODE, 7);
        this.put(SCMU_NUM_OF_EN, 8);
        this.put(SCMU_NUM_OF_DIS, 9);
        this.put(MU_DIS, 10);
        this.put(OFMAP_RL_BASE, 11);
        this.put(OFMAP_RR_BASE, 12);
        this.put(OFMAP_SIZE, 13);
        this.put(LOOP_SIZE_H, 14);
        this.put(LOOP_SIZE_L, 15);
        this.put(IFMAP_COPY_BASE, 16);
        this.put(OFMAP_LL_BASE, 17);
        this.put(OFMAP_LR_BASE, 18);
    }
}
