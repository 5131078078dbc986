/*
 * Gives the SDSPC routine named "Conv2x2k_8x8b_2x1c" its 36 parameter keys, each a string equal to
 * the constant's name. The constructor numbers them 0 through 35 through the inherited put. The
 * layout pairs IFMAP0_BASE and IFMAP1_BASE with PSUM_OUTPUT_CH0 and CH1 bases, using CH rather
 * than OCH in those names. It also places COEFF_SCMU_PATTERN after the COEFF increments instead of
 * near the start.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv2x2k_8x8b_2x1c extends AcmlBase{
	final public static String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";	
	final public static String COEFF_COL0ROW0_BASE = "COEFF_COL0ROW0_BASE";
	final public static String COEFF_COL0ROW1_BASE = "COEFF_COL0ROW1_BASE";
	final public static String COEFF_COL1ROW0_BASE = "COEFF_COL1ROW0_BASE";
	final public static String COEFF_COL1ROW1_BASE = "COEFF_COL1ROW1_BASE";
	final public static String VSUMU_MODE0 = "VSUMU_MODE0";
	final public static String VSUMU_MODE1 = "VSUMU_MODE1";	
	final public static String MVPU_MODE = "MVPU_MODE";
	final public static String COEFF_INC1 = "COEFF_INC1";
	final public static String COEFF_RPT1 = "COEFF_RPT1";
	final public static String COEFF_INC2 = "COEFF_INC2";
	final public static String COEFF_RPT2 = "COEFF_RPT2";
	final public static String COEFF_INC3 = "COEFF_INC3";
	/**
	 * COEFF_SCMU_PATTERN is declared after COEFF_INC3 and so gets 13. Moving it up to position 1,
	 * as the 1x1c_2p and 1x2c layouts do, would add one to each of the twelve keys now at 1 to 12.
	 */
	final public static String COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN";
	final public static String INVERT_MSB_MODE = "INVERT_MSB_MODE";
	final public static String IFMAP_RPT_H = "IFMAP_RPT_H";
	final public static String IFMAP0_BASE = "IFMAP0_BASE";
	final public static String IFMAP1_BASE = "IFMAP1_BASE";
	final public static String IFMAP_INC_H = "IFMAP_INC_H";
	final public static String DELAY_LOOP_SIZE = "DELAY_LOOP_SIZE";
	final public static String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
	final public static String IFMAP_INC_W = "IFMAP_INC_W";
	final public static String IFMAP_RPT_W = "IFMAP_RPT_W";
	final public static String PSUM_OUTPUT_CH0_BASE = "PSUM_OUTPUT_CH0_BASE";
	final public static String PSUM_OUTPUT_CH1_BASE = "PSUM_OUTPUT_CH1_BASE";
	final public static String PSUM_OUT_INC_D1 = "PSUM_OUT_INC_D1";
	final public static String PSUM_OUT_INC_D2 = "PSUM_OUT_INC_D2";
	final public static String PSUM_OUT_RPT_D1 = "PSUM_OUT_RPT_D1";
	final public static String PSUM_OUT_RPT_D2 = "PSUM_OUT_RPT_D2";
	final public static String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
	final public static String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
	final public static String SCMU_PHASE_ENABLE_PATTERN = "SCMU_PHASE_ENABLE_PATTERN";
	final public static String SCMU_PHASE_DISABLE_PATTERN = "SCMU_PHASE_DISABLE_PATTERN";
	final public static String OFMAP0_NOFRES = "OFMAP0_NOFRES";
	final public static String OFMAP1_NOFRES = "OFMAP1_NOFRES";
	final public static String SHIFT_VALUE_OUTPUT = "SHIFT_VALUE_OUTPUT";

	public Conv2x2k_8x8b_2x1c() {
		super(sdspType.SDSPC, "Conv2x2k_8x8b_2x1c");
		// Each put pairs a key with the next integer, so the numbers mirror declaration order.
		// INVERT_MSB_MODE at 14 and IFMAP_RPT_H at 15 are the same in all four of these layouts.
		put(COEFF_LOOP_SIZE, 0);
		put(COEFF_COL0ROW0_BASE, 1);
		put(COEFF_COL0ROW1_BASE, 2);
		put(COEFF_COL1ROW0_BASE, 3);
		put(COEFF_COL1ROW1_BASE, 4);
		put(VSUMU_MODE0, 5);
		put(VSUMU_MODE1, 6);		
		put(MVPU_MODE, 7);
		put(COEFF_INC1, 8);
		put(COEFF_RPT1, 9);
		put(COEFF_INC2, 10);
		put(COEFF_RPT2, 11);
		put(COEFF_INC3, 12);
		put(COEFF_SCMU_PATTERN, 13);
		put(INVERT_MSB_MODE, 14);
		put(IFMAP_RPT_H, 15);
		// The two input bases take positions 16 and 17, the same positions as IFMAP_PATH0_BASE and
		// IFMAP_PATH1_BASE in Conv2x2k_8x8b_1x1c_2p, though the names differ.
		put(IFMAP0_BASE, 16);
		put(IFMAP1_BASE, 17);
		put(IFMAP_INC_H, 18);
		put(DELAY_LOOP_SIZE, 19);
		put(CONV_LOOP_SIZE, 20);
		put(IFMAP_INC_W, 21);
		put(IFMAP_RPT_W, 22);
		put(PSUM_OUTPUT_CH0_BASE, 23);
		put(PSUM_OUTPUT_CH1_BASE, 24);
		put(PSUM_OUT_INC_D1, 25);
		put(PSUM_OUT_INC_D2, 26);
		put(PSUM_OUT_RPT_D1, 27);
		put(PSUM_OUT_RPT_D2, 28);
		put(SCMU_ENABLE_PATTERN, 29);
		put(SCMU_DISABLE_PATTERN, 30);
		put(SCMU_PHASE_ENABLE_PATTERN, 31);
		put(SCMU_PHASE_DISABLE_PATTERN, 32);
		// The layout ends with the two NOFRES keys and SHIFT_VALUE_OUTPUT at positions 33 to 35.
		// These are the same trailing three keys that Conv2x2k_8x8b_1x2c places at 34 to 36.
		put(OFMAP0_NOFRES, 33);
		put(OFMAP1_NOFRES, 34);
		put(SHIFT_VALUE_OUTPUT, 35);
	}

}
