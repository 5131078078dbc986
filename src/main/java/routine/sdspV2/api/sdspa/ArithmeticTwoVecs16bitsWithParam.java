/*
 * Declares the named parameters of the ArithmeticTwoVecs16bitsWithParam routine on the SDSPA
 * target, using put to give twenty-eight keys the positions 0 through 27 after AcmlBase receives
 * the target type and name. The layout follows ArithmeticTwoVecs16bits, except that each stream's
 * INC and MOD pair is replaced by five keys and LUT_BASE is replaced by RELU_TH_HIGH.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ArithmeticTwoVecs16bitsWithParam extends AcmlBase {
	public ArithmeticTwoVecs16bitsWithParam() {
		super(sdspType.SDSPA, "ArithmeticTwoVecs16bitsWithParam");
		put(IFMAP0_BASE, 0);
		put(OFMAP_BASE, 1);
		// Three streams of five keys each (A, B, OFMAP) take positions 2 through 16, nine more
		// than the six INC and MOD keys they replace. Every later key therefore sits 9 higher than
		// in ArithmeticTwoVecs16bits: LOOP_SIZE 8 becomes 17 and IFMAP1_BASE 14 becomes 23.
		put(IFMAPA_INC_0, 2);
		put(IFMAPA_RPT_0, 3);
		put(IFMAPA_INC_1, 4);
		put(IFMAPA_RPT_1, 5);
		put(IFMAPA_INC_2, 6);
		put(IFMAPB_INC_0, 7);
		put(IFMAPB_RPT_0, 8);
		put(IFMAPB_INC_1, 9);
		put(IFMAPB_RPT_1, 10);
		put(IFMAPB_INC_2, 11);
		put(OFMAP_INC_0, 12);
		put(OFMAP_RPT_0, 13);
		put(OFMAP_INC_1, 14);
		put(OFMAP_RPT_1, 15);
		put(OFMAP_INC_2, 16);
		put(LOOP_SIZE, 17);
		put(IFMAPA_MODE_TYPE, 18);
		put(IFMAPB_MODE_TYPE, 19);
		put(OFMAP_MODE_TYPE, 20);
		put(IFMAPA_SHIFT, 21);
		put(IFMAPB_SHIFT, 22);
		put(IFMAP1_BASE, 23);
		put(VQUANT_SHIFT, 24);
		put(ARITHMETIC_MODE_TYPE, 25);
		put(ML_TYPE, 26);
		// RELU_TH_HIGH takes the last position, 27, where ArithmeticTwoVecs16bits ends with
		// LUT_BASE at 18; this class registers no LUT_BASE key.
		put(RELU_TH_HIGH, 27);
	}
	public static final String IFMAP0_BASE = "IFMAP0_BASE";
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
	public static final String OFMAP_INC_0 = "OFMAP_INC_0";
	public static final String OFMAP_RPT_0 = "OFMAP_RPT_0";
	public static final String OFMAP_INC_1 = "OFMAP_INC_1";
	public static final String OFMAP_RPT_1 = "OFMAP_RPT_1";
	public static final String OFMAP_INC_2 = "OFMAP_INC_2";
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
	public static final String RELU_TH_HIGH = "RELU_TH_HIGH";
}
