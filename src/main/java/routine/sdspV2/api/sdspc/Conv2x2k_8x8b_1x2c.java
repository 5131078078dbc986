/*
 * Defines the key set of the SDSPC routine named "Conv2x2k_8x8b_1x2c": 37 string constants, each
 * spelled like its field name. The constructor passes them to the inherited put with positions 0
 * through 36 in declaration order. The layout has one IFMAP_BASE, four PSUM_OUTPUT_OCH bases and
 * two OFMAP NOFRES keys. It also places MVPU_MODE before the two VSUMU modes, the reverse of the
 * other three layouts here.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv2x2k_8x8b_1x2c extends AcmlBase{
	final public static String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";	
    final public static String COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN";
	final public static String COEFF_COL0ROW0_BASE = "COEFF_COL0ROW0_BASE";
	final public static String COEFF_COL0ROW1_BASE = "COEFF_COL0ROW1_BASE";
	final public static String COEFF_COL1ROW0_BASE = "COEFF_COL1ROW0_BASE";
	final public static String COEFF_COL1ROW1_BASE = "COEFF_COL1ROW1_BASE";
	/**
	 * MVPU_MODE is declared and numbered (6) ahead of VSUMU_MODE0 (7) and VSUMU_MODE1 (8). Keeping
	 * the declaration order and the constructor order in step lets each constant's position be
	 * read off directly.
	 */
	final public static String MVPU_MODE = "MVPU_MODE";
	final public static String VSUMU_MODE0 = "VSUMU_MODE0";
	final public static String VSUMU_MODE1 = "VSUMU_MODE1";
	final public static String COEFF_INC1 = "COEFF_INC1";
	final public static String COEFF_RPT1 = "COEFF_RPT1";
	final public static String COEFF_INC2 = "COEFF_INC2";
	final public static String COEFF_RPT2 = "COEFF_RPT2";
	final public static String COEFF_INC3 = "COEFF_INC3";
	final public static String INVERT_MSB_MODE = "INVERT_MSB_MODE";
	final public static String IFMAP_RPT_H = "IFMAP_RPT_H";
	final public static String IFMAP_BASE = "IFMAP_BASE";
	final public static String IFMAP_INC_H = "IFMAP_INC_H";
	final public static String DELAY_LOOP_SIZE = "DELAY_LOOP_SIZE";
	final public static String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
	final public static String IFMAP_INC_W = "IFMAP_INC_W";
	final public static String IFMAP_RPT_W = "IFMAP_RPT_W";
	final public static String PSUM_OUTPUT_OCH0_BASE = "PSUM_OUTPUT_OCH0_BASE";
	final public static String PSUM_OUTPUT_OCH1_BASE = "PSUM_OUTPUT_OCH1_BASE";
	final public static String PSUM_OUTPUT_OCH2_BASE = "PSUM_OUTPUT_OCH2_BASE";
	final public static String PSUM_OUTPUT_OCH3_BASE = "PSUM_OUTPUT_OCH3_BASE";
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

	/**
	 * SHIFT_VALUE_OUTPUT stands apart after a blank line but is still the last entry, at position
	 * 36.
	 */
	final public static String SHIFT_VALUE_OUTPUT = "SHIFT_VALUE_OUTPUT";

	public Conv2x2k_8x8b_1x2c() {
		super(sdspType.SDSPC, "Conv2x2k_8x8b_1x2c");
		put(COEFF_LOOP_SIZE, 0);
		put(COEFF_SCMU_PATTERN, 1);
		put(COEFF_COL0ROW0_BASE, 2);
		put(COEFF_COL0ROW1_BASE, 3);
		put(COEFF_COL1ROW0_BASE, 4);
		put(COEFF_COL1ROW1_BASE, 5);
		// Swapping these three put calls would exchange positions 6 to 8 between MVPU_MODE and the
		// VSUMU keys. Nothing in this class checks that two keys do not share a number, so each
		// position has to be kept right by hand.
		put(MVPU_MODE, 6);
		put(VSUMU_MODE0, 7);
		put(VSUMU_MODE1, 8);
		put(COEFF_INC1, 9);
		put(COEFF_RPT1, 10);
		put(COEFF_INC2, 11);
		put(COEFF_RPT2, 12);
		put(COEFF_INC3, 13);
		put(INVERT_MSB_MODE, 14);
		put(IFMAP_RPT_H, 15);
		put(IFMAP_BASE, 16);
		put(IFMAP_INC_H, 17);
		put(DELAY_LOOP_SIZE, 18);
		put(CONV_LOOP_SIZE, 19);
		put(IFMAP_INC_W, 20);
		put(IFMAP_RPT_W, 21);
		// The four output bases fill positions 22 to 25, two more than in Conv2x2k_8x4b_1x2c.
		// Every later key here therefore sits two positions higher than its namesake there; for
		// example, SCMU_ENABLE_PATTERN is at 30 instead of 28.
		put(PSUM_OUTPUT_OCH0_BASE, 22);
		put(PSUM_OUTPUT_OCH1_BASE, 23);
		put(PSUM_OUTPUT_OCH2_BASE, 24);
		put(PSUM_OUTPUT_OCH3_BASE, 25);
		put(PSUM_OUT_INC_D1, 26);
		put(PSUM_OUT_INC_D2, 27);
		put(PSUM_OUT_RPT_D1, 28);
		put(PSUM_OUT_RPT_D2, 29);
		put(SCMU_ENABLE_PATTERN, 30);
		put(SCMU_DISABLE_PATTERN, 31);
		put(SCMU_PHASE_ENABLE_PATTERN, 32);
		put(SCMU_PHASE_DISABLE_PATTERN, 33);
		// OFMAP0_NOFRES and OFMAP1_NOFRES take positions 34 and 35, where the 8x4b layout has a
		// single OFMAP_NOFRES.
		put(OFMAP0_NOFRES, 34);
		put(OFMAP1_NOFRES, 35);
		put(SHIFT_VALUE_OUTPUT, 36);
	}

}
