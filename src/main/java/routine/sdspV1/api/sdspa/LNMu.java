/*
 * Declares the parameter layout of the LNMu SDSPA routine as fourteen string constants, each equal
 * to its identifier. The constructor names the routine to AcmlBase, then pairs the constants with
 * slots 0 through 13 via put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class LNMu extends AcmlBase {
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
     * Slot numbers are local to each routine: IFMAP_BASE takes slot 0 here but slot 1 in
     * L2Norm16In16Out, so the same name does not map to the same slot across these classes.
     */
    public LNMu() {
        super(sdspType.SDSPA, "LNMu");
        put(IFMAP_BASE, 0);
        put(MUL_VALUE, 1);
        put(VMUL_L_MODE_TYPE, 2);
        put(VMUL_R_MODE_TYPE, 3);
        put(VACCU_SIL_BLOCK, 4);
        put(VACCU_SHIFT, 5);
        put(SCMU_DIS_FIRST_MODE, 6);
        put(SCMU_NUM_OF_EN, 7);
        put(SCMU_NUM_OF_DIS, 8);
        put(OFMAP_L_BASE, 9);
        put(OFMAP_R_BASE, 10);
        put(OFMAP_SIZE, 11);
        // LOOP_SIZE_H comes before LOOP_SIZE_L, at slots 12 and 13.
        put(LOOP_SIZE_H, 12);
        put(LOOP_SIZE_L, 13);
    }
}
