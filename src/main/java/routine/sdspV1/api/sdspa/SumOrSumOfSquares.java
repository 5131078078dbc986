/*
 * Binds nineteen argument keys of the SDSPA routine "SumOrSumOfSquares" to positions 0 through 18
 * through the inherited put. The first thirteen keys take 0 to 12. Six increment and modulo keys
 * follow at 13 to 18. Some keys share their text with SumOfSquares but sit at different positions:
 * OFMAP_SIZE is 10 here and 9 there. A position must therefore always be read from the class
 * actually in use.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumOrSumOfSquares extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String VACCU_SIL_BLOCK = "VACCU_SIL_BLOCK";
    public static final String VACCU_SUM_SHIFT = "VACCU_SUM_SHIFT";
    public static final String VACCU_SUM_SQUARE_SHIFT = "VACCU_SUM_SQUARE_SHIFT";
    public static final String SCMU_NUM_OF_EN = "SCMU_NUM_OF_EN";
    public static final String SCMU_NUM_OF_DIS = "SCMU_NUM_OF_DIS";
    public static final String SUM_L_BASE = "SUM_L_BASE";
    public static final String SUM_R_BASE = "SUM_R_BASE";
    public static final String SUM_SQUARE_L_BASE = "SUM_SQUARE_L_BASE";
    public static final String SUM_SQUARE_R_BASE = "SUM_SQUARE_R_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";

    /**
     * This second group continues the numbering at 13 instead of restarting at 0, so positions
     * stay unique across both groups.
     */
    public static final String IFMAP_INC = "IFMAP_INC";
    public static final String IFMAP_MOD = "IFMAP_MOD";
    public static final String OFMAP_SUM_INC = "OFMAP_SUM_INC";
    public static final String OFMAP_SUM_MOD = "OFMAP_SUM_MOD";
    public static final String OFMAP_SUM_SQUARE_INC = "OFMAP_SUM_SQUARE_INC";
    public static final String OFMAP_SUM_SQUARE_MOD = "OFMAP_SUM_SQUARE_MOD";

    public SumOrSumOfSquares() {
        super(sdspType.SDSPA, "SumOrSumOfSquares");
        super.put(IFMAP_BASE, 0);
        super.put(VACCU_SIL_BLOCK, 1);
        super.put(VACCU_SUM_SHIFT, 2);
        super.put(VACCU_SUM_SQUARE_SHIFT, 3);
        super.put(SCMU_NUM_OF_EN, 4);
        super.put(SCMU_NUM_OF_DIS, 5);
        super.put(SUM_L_BASE, 6);
        super.put(SUM_R_BASE, 7);
        super.put(SUM_SQUARE_L_BASE, 8);
        super.put(SUM_SQUARE_R_BASE, 9);
        super.put(OFMAP_SIZE, 10);
        super.put(LOOP_SIZE_H, 11);
        super.put(LOOP_SIZE_L, 12);
        // Positions 13 to 18 go in INC, MOD pairs: first the ifmap, then the sum output, then the
        // sum-square output.
        super.put(IFMAP_INC, 13);
        super.put(IFMAP_MOD, 14);
        super.put(OFMAP_SUM_INC, 15);
        super.put(OFMAP_SUM_MOD, 16);
        super.put(OFMAP_SUM_SQUARE_INC, 17);
        super.put(OFMAP_SUM_SQUARE_MOD, 18);
    }
}
