/*
 * Lays out thirteen SDSPA routine arguments for "SumOfSquares". Each key constant is bound with
 * put to a position from 0 to 12, in declaration order, after the base has been given the SDSPA
 * type and the routine name.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumOfSquares extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String VACCU_SIL_BLOCK = "VACCU_SIL_BLOCK";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String SCMU_NUM_OF_EN = "SCMU_NUM_OF_EN";
    public static final String SCMU_NUM_OF_DIS = "SCMU_NUM_OF_DIS";
    public static final String OFMAP_0_L_BASE = "OFMAP_0_L_BASE";
    public static final String OFMAP_0_R_BASE = "OFMAP_0_R_BASE";
    public static final String OFMAP_1_L_BASE = "OFMAP_1_L_BASE";
    public static final String OFMAP_1_R_BASE = "OFMAP_1_R_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String VMULU_MODE = "VMULU_MODE";
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";

    public SumOfSquares() {
        super(sdspType.SDSPA, "SumOfSquares");
        // The numbering starts at 0 with IFMAP_BASE and rises by one per key, with no gaps or
        // repeats.
        super.put(IFMAP_BASE, 0);
        super.put(VACCU_SIL_BLOCK, 1);
        super.put(VACCU_SHIFT, 2);
        super.put(SCMU_NUM_OF_EN, 3);
        super.put(SCMU_NUM_OF_DIS, 4);
        // The four OFMAP base keys take positions 5 to 8, in the order 0_L, 0_R, 1_L, 1_R.
        super.put(OFMAP_0_L_BASE, 5);
        super.put(OFMAP_0_R_BASE, 6);
        super.put(OFMAP_1_L_BASE, 7);
        super.put(OFMAP_1_R_BASE, 8);
        super.put(OFMAP_SIZE, 9);
        super.put(VMULU_MODE, 10);
        // LOOP_SIZE_H and LOOP_SIZE_L sit next to each other at 11 and 12.
        super.put(LOOP_SIZE_H, 11);
        super.put(LOOP_SIZE_L, 12);
    }
}
