/*
 * Holds the parameter layout of the SDSPA routine "LNMu". It has fourteen string constants
 * covering an IFMAP base, a multiply value, VMUL modes, VACCU and SCMU settings, two OFMAP bases,
 * a size and a split loop size. The constructor registers them with the numbers 0 through 13
 * through AcmlBase's put.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class LNMu extends AcmlBase{
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String MUL_VALUE = "MUL_VALUE";
    public static final String VMUL_L_MODE_TYPE = "VMUL_L_MODE_TYPE";
    public static final String VMUL_R_MODE_TYPE = "VMUL_R_MODE_TYPE";
    public static final String VACCU_SIL_BLOCK = "VACCU_SIL_BLOCK";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String SCMU_DIS_FIRST_MODE = "SCMU_DIS_FIRST_MODE";
    public static final String SCMU_NUM_OF_EN = "SCMU_NUM_OF_EN";
    public static final String SCMU_NUM_OF_DIS = "SCMU_NUM_OF_DIS";
    public static final String OFMAP_L_BASE = "OFMAP_L_BASE";
    public static final String OFMAP_R_BASE = "OFMAP_R_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";

    /**
     * LOOP_SIZE_H and LOOP_SIZE_L come last, at 12 and 13. In MaxPooling the high and low loop
     * sizes lead at 0 and 1, so a key's number must always be read from its own class.
     */
    public LNMu(){
        super(sdspType.SDSPA, "LNMu");
        this.put(IFMAP_BASE,0);
        this.put(MUL_VALUE,1);
        this.put(VMUL_L_MODE_TYPE,2);
        this.put(VMUL_R_MODE_TYPE,3);
        this.put(VACCU_SIL_BLOCK,4);
        this.put(VACCU_SHIFT,5);
        this.put(SCMU_DIS_FIRST_MODE,6);
        this.put(SCMU_NUM_OF_EN,7);
        this.put(SCMU_NUM_OF_DIS,8);
        this.put(OFMAP_L_BASE,9);
        this.put(OFMAP_R_BASE,10);
        this.put(OFMAP_SIZE,11);
        this.put(LOOP_SIZE_H,12);
        this.put(LOOP_SIZE_L,13);
    }
}
