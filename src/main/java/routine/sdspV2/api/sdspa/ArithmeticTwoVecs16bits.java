/*
 * Declares the named parameters of the ArithmeticTwoVecs16bits routine on the SDSPA target. After
 * passing the target type and name to AcmlBase, the constructor uses put to give nineteen keys the
 * positions 0 through 18. Each stream (A, B and OFMAP) has an INC key, a MOD key and a MODE_TYPE
 * key, while the two input bases sit apart: IFMAP0_BASE is at 0 and IFMAP1_BASE at 14.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ArithmeticTwoVecs16bits extends AcmlBase{
	public ArithmeticTwoVecs16bits() {
		super(sdspType.SDSPA, "ArithmeticTwoVecs16bits");
		// The field declarations below list the keys in the same order as these positions, so the
		// two lists can be checked side by side when a key is added.
		put(IFMAP0_BASE, 0);
		put(OFMAP_BASE, 1);
		put(IFMAPA_INC, 2);
		put(IFMAPA_MOD, 3);
		put(IFMAPB_INC, 4);
		put(IFMAPB_MOD, 5);
		put(OFMAP_INC, 6);
		put(OFMAP_MOD, 7);
		put(LOOP_SIZE, 8);
		put(IFMAPA_MODE_TYPE, 9);
		put(IFMAPB_MODE_TYPE, 10);
		put(OFMAP_MODE_TYPE, 11);
		put(IFMAPA_SHIFT, 12);
		put(IFMAPB_SHIFT, 13);
		put(IFMAP1_BASE, 14);
		put(VQUANT_SHIFT, 15);
		put(ARITHMETIC_MODE_TYPE, 16);
		put(ML_TYPE, 17);
		put(LUT_BASE, 18);
		
	}
	public static final String IFMAP0_BASE = "IFMAP0_BASE";
	public static final String OFMAP_BASE = "OFMAP_BASE";
	public static final String IFMAPA_INC = "IFMAPA_INC";
	public static final String IFMAPA_MOD = "IFMAPA_MOD";
	public static final String IFMAPB_INC = "IFMAPB_INC";
	public static final String IFMAPB_MOD = "IFMAPB_MOD";
	public static final String OFMAP_INC = "OFMAP_INC";
	public static final String OFMAP_MOD = "OFMAP_MOD";
	public static final String LOOP_SIZE = "LOOP_SIZE";	
	public static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
	public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
	public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
	public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
	public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
	public static final String IFMAP1_BASE = "IFMAP1_BASE";
	public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
	public static final String ARITHMETIC_MODE_TYPE = "ARITHMETIC_MODE_TYPE";
	public static final String ML_TYPE = "ML_TYPE";
	public static final String LUT_BASE = "LUT_BASE";
}
