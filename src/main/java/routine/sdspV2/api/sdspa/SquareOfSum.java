/*
 * Builds an argument layout on AcmlBase from thirteen key constants, each equal to its own name,
 * bound to positions 0 to 12 in declaration order. The constructor passes sdspType.SDSPA and the
 * string SumOfSquares to the base before binding the keys.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SquareOfSum extends AcmlBase{

	public static final String IFMAP_BASE                 = "IFMAP_BASE";
	public static final String IFMAP_MODE_TYPE            = "IFMAP_MODE_TYPE";
	public static final String VACCU_SIL_BLOCK       	  = "VACCU_SIL_BLOCK";
	public static final String VACCU_SHIFT                = "VACCU_SHIFT";
	public static final String SCMU_NUM_OF_EN             = "SCMU_NUM_OF_EN";
	public static final String SCMU_NUM_OF_DIS       	  = "SCMU_NUM_OF_DIS";
	public static final String OFMAP_0_L_BASE             = "OFMAP_0_L_BASE";
	public static final String OFMAP_0_R_BASE             = "OFMAP_0_R_BASE";
	public static final String OFMAP_1_L_BASE             = "OFMAP_1_L_BASE";
	public static final String OFMAP_1_R_BASE             = "OFMAP_1_R_BASE";
	public static final String OFMAP_SIZE          		  = "OFMAP_SIZE";
	public static final String LOOP_SIZE_H                = "LOOP_SIZE_H";
	public static final String LOOP_SIZE_L                = "LOOP_SIZE_L";
		
    public SquareOfSum() {
        super(sdspType.SDSPA, "SumOfSquares");
        put(IFMAP_BASE,           0);
        put(IFMAP_MODE_TYPE,      1);
        put(VACCU_SIL_BLOCK, 	  2);
        put(VACCU_SHIFT,          3);
        put(SCMU_NUM_OF_EN, 	  4);
        put(SCMU_NUM_OF_DIS,      5);
        // Output bases come as two L/R pairs, OFMAP_0 at 6 and 7 and OFMAP_1 at 8 and 9, with left
        // always placed before right.
        put(OFMAP_0_L_BASE,       6);
        put(OFMAP_0_R_BASE,       7);
        put(OFMAP_1_L_BASE,       8);
        put(OFMAP_1_R_BASE, 	  9);
        put(OFMAP_SIZE,          10);
        // The loop size is carried as separate high and low keys in adjacent slots 11 and 12, high
        // first.
        put(LOOP_SIZE_H,         11);
        put(LOOP_SIZE_L,         12);
    }
}
