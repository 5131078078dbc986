/*
 * Declares the named parameters of the ArgMax1D routine on the SDSPA target. The constructor hands
 * the target type and routine name to AcmlBase, then calls put once per key to give each of the
 * eighteen keys an integer position, 0 through 17. The public string constants give each key one
 * spelling that the constructor and any other code naming these parameters share.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ArgMax1D extends AcmlBase {
	public ArgMax1D() {
		// Renaming the class leaves this routine name unchanged, because only the literal reaches
		// the base.
		super(sdspType.SDSPA, "ArgMax1D");
		// Positions follow the order of these calls with no gaps or repeats. To add a key and keep
		// that, give it 18 or renumber every key after its slot.
		put(IFMAP_BASE, 					0);
		put(INC_IN, 						1);
		put(LOOP_SIZE, 						2);
		put(VARU_SIL_BLOCK, 				3);
		put(VARU_MODE_TYPE, 				4);
		put(VQUANT_SHIFT, 					5);
		put(IFMAP_MT, 				 		6);
		put(VACCU_MT, 						7);
		put(VACCU_SHIF, 					8);
		put(VACCU_BYPASS, 					9);
		put(SMUL_ML, 						10);
		put(SIMD_SIZE, 						11);
		put(OFMAP_MT, 						12);
		put(OFMAP_BASE, 					13);
		put(ADD_FACTOR, 					14);
		put(RUNOVER_MAX_PREDICATE, 			15);
		put(RUN_OVER_VALUE, 				16);
		put(SHIFT_VALUE, 					17);
	}
	/**
	 * Each constant holds its own identifier as its value. Because it is a compile-time constant,
	 * the constructor above can use it even though it is declared later.
	 */
	public static final String IFMAP_BASE = "IFMAP_BASE";
	public static final String INC_IN = "INC_IN";
	public static final String LOOP_SIZE = "LOOP_SIZE";
	public static final String VARU_SIL_BLOCK = "VARU_SIL_BLOCK";	
	public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";
	public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
	public static final String IFMAP_MT = "IFMAP_MT";
	public static final String VACCU_MT = "VACCU_MT";
	public static final String VACCU_SHIF = "VACCU_SHIF";
	public static final String VACCU_BYPASS = "VACCU_BYPASS";
	public static final String SMUL_ML = "SMUL_ML";
	public static final String SIMD_SIZE = "SIMD_SIZE";
	public static final String OFMAP_MT = "OFMAP_MT";
	public static final String OFMAP_BASE = "OFMAP_BASE";
	public static final String ADD_FACTOR = "ADD_FACTOR";
	public static final String RUNOVER_MAX_PREDICATE = "RUNOVER_MAX_PREDICATE";
	public static final String RUN_OVER_VALUE = "RUN_OVER_VALUE";
	public static final String SHIFT_VALUE = "SHIFT_VALUE";
}
