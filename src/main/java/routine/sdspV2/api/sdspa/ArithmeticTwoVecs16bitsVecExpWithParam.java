/*
 * Declares the named parameters of the ArithmeticTwoVecs16bitsVecExpWithParam routine on the SDSPA
 * target, using put to give thirty-six keys the positions 0 through 35. It follows
 * ArithmeticTwoVecs16bitsVecExp, except that each INC and MOD pair becomes five keys (INC_0,
 * RPT_0, INC_1, RPT_1, INC_2) and the EXP input gets five such keys of its own. RELU_TH_HIGH takes
 * the last slot, and no LUT_BASE key is registered.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * The parameters for ArithmeticTwoVecs16bitsVecExpWithParam
 */
public class ArithmeticTwoVecs16bitsVecExpWithParam extends AcmlBase {

	public ArithmeticTwoVecs16bitsVecExpWithParam() {
		super(sdspType.SDSPA, "ArithmeticTwoVecs16bitsVecExpWithParam");
		put(IFMAP0_BASE, 0);
		put(IFMAP1_BASE, 1);
		put(IFMAP1_EXP_BASE, 2);
		put(OFMAP_BASE, 3);
		// Four streams of five keys each fill positions 4 through 23, in the order A, B, B_EXP,
		// OFMAP. Within a stream each INC except the last is followed by its RPT, so INC_2 has no
		// matching RPT key.
		put(IFMAPA_INC_0, 4);
		put(IFMAPA_RPT_0, 5);
		put(IFMAPA_INC_1, 6);
		put(IFMAPA_RPT_1, 7);
		put(IFMAPA_INC_2, 8);
		put(IFMAPB_INC_0, 9);
		put(IFMAPB_RPT_0, 10);
		put(IFMAPB_INC_1, 11);
		put(IFMAPB_RPT_1, 12);
		put(IFMAPB_INC_2, 13);
		put(IFMAPB_EXP_INC_0, 14);
		put(IFMAPB_EXP_RPT_0, 15);
		put(IFMAPB_EXP_INC_1, 16);
		put(IFMAPB_EXP_RPT_1, 17);
		put(IFMAPB_EXP_INC_2, 18);
		put(OFMAP_INC_0, 19);
		put(OFMAP_RPT_0, 20);
		put(OFMAP_INC_1, 21);
		put(OFMAP_RPT_1, 22);
		put(OFMAP_INC_2, 23);
		// The stream keys grow from six to twenty, so every later key sits 14 higher than in the
		// VecExp class: LOOP_SIZE goes from 10 to 24 and ML_TYPE from 20 to 34.
		put(LOOP_SIZE, 24);
		put(IFMAPA_MODE_TYPE, 25);
		put(IFMAPB_MODE_TYPE, 26);
		put(IFMAPB_EXP_MODE_TYPE, 27);
		put(OFMAP_MODE_TYPE, 28);
		put(IFMAPA_SHIFT, 29);
		put(IFMAPB_SHIFT, 30);
		put(VQUANT_SHIFT, 31);
		put(ARITHMETIC1_MODE_TYPE, 32);
		put(ARITHMETIC2_MODE_TYPE, 33);
		put(ML_TYPE, 34);
		put(RELU_TH_HIGH, 35);
	}
	/**
	 * Constant values repeat their identifiers, so a constant with the same name in another class
	 * here has the same string value. Between routines, only the positions set in each constructor
	 * differ.
	 */
	public static final String IFMAP0_BASE = "IFMAP0_BASE";
	public static final String IFMAP1_BASE = "IFMAP1_BASE";
	public static final String IFMAP1_EXP_BASE = "IFMAP1_EXP_BASE";
	public static final String OFMAP_BASE = "OFMAP_BASE";
	public static final String IFMAPA_INC_0 = "IFMAPA_INC_0";
	public static final String IFMAPA_RPT_0 = "IFMAPA_RPT_0";
	public static final String IFMAPA_INC_1 = "IFMAPA_INC_1";
	public static final String IFMAPA_RPT_1 = "IFMAPA_RPT_1";
	public static final String IFMAPA_INC_2 = "IFMAPA_INC_2";
	public static final String IFMAPB_INC_0 = "IFMAPB_INC_0";
	public static final String IFMAPB_RPT_0 = "IFMAPB_RPT_0";
	public static final String IFMAPB_INC_1 = "IFMAPB_INC_1";
	public static final String IFMAPB_RPT_1 = "IFMAPB_RPT_1";
	public static final String IFMAPB_INC_2 = "IFMAPB_INC_2";
	public static final String IFMAPB_EXP_INC_0 = "IFMAPB_EXP_INC_0";
	public static final String IFMAPB_EXP_RPT_0 = "IFMAPB_EXP_RPT_0";
	public static final String IFMAPB_EXP_INC_1 = "IFMAPB_EXP_INC_1";
	public static final String IFMAPB_EXP_RPT_1 = "IFMAPB_EXP_RPT_1";
	public static final String IFMAPB_EXP_INC_2 = "IFMAPB_EXP_INC_2";
	public static final String OFMAP_INC_0 = "OFMAP_INC_0";
	public static final String OFMAP_RPT_0 = "OFMAP_RPT_0";
	public static final String OFMAP_INC_1 = "OFMAP_INC_1";
	public static final String OFMAP_RPT_1 = "OFMAP_RPT_1";
	public static final String OFMAP_INC_2 = "OFMAP_INC_2";
	public static final String LOOP_SIZE = "LOOP_SIZE";
	public static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
	public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
	public static final String IFMAPB_EXP_MODE_TYPE = "IFMAPB_EXP_MODE_TYPE";
	public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
	public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
	public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
	public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
	public static final String ARITHMETIC1_MODE_TYPE = "ARITHMETIC1_MODE_TYPE";
	public static final String ARITHMETIC2_MODE_TYPE = "ARITHMETIC2_MODE_TYPE";
	public static final String ML_TYPE = "ML_TYPE";
	public static final String RELU_TH_HIGH = "RELU_TH_HIGH";
}
