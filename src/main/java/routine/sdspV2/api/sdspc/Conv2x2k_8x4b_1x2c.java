/*
 * Declares the fixed parameter layout for the SDSPC routine named "Conv2x2k_8x4b_1x2c". It has 33
 * string keys, each spelled exactly like its own field name, and a constructor that passes every
 * key to the inherited put with a position from 0 to 32. Callers can use the constants rather than
 * typing the strings themselves. The class adds no fields or methods beyond these constants and
 * the constructor.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv2x2k_8x4b_1x2c extends AcmlBase{
	/**
	 * The constants carry only names and no numbers. Their positions are assigned only in the
	 * constructor below.
	 */
	final public static String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";	
	final public static String COEFF_COL0ROW0_BASE = "COEFF_COL0ROW0_BASE";
	final public static String COEFF_COL0ROW1_BASE = "COEFF_COL0ROW1_BASE";
	final public static String COEFF_COL1ROW0_BASE = "COEFF_COL1ROW0_BASE";
	final public static String COEFF_COL1ROW1_BASE = "COEFF_COL1ROW1_BASE";
	final public static String VSUMU_MODE0 = "VSUMU_MODE0";
	final public static String VSUMU_MODE1 = "VSUMU_MODE1";
	final public static String MVPU_MODE0 = "MVPU_MODE0";
	final public static String MVPU_MODE1 = "MVPU_MODE1";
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
	final public static String PSUM_OUT_INC_D1 = "PSUM_OUT_INC_D1";
	final public static String PSUM_OUT_INC_D2 = "PSUM_OUT_INC_D2";
	final public static String PSUM_OUT_RPT_D1 = "PSUM_OUT_RPT_D1";
	final public static String PSUM_OUT_RPT_D2 = "PSUM_OUT_RPT_D2";
	final public static String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
	final public static String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
	final public static String SCMU_PHASE_ENABLE_PATTERN = "SCMU_PHASE_ENABLE_PATTERN";
	final public static String SCMU_PHASE_DISABLE_PATTERN = "SCMU_PHASE_DISABLE_PATTERN";
	final public static String OFMAP_NOFRES = "OFMAP_NOFRES";

	public Conv2x2k_8x4b_1x2c() {
		// The name string passed to super repeats the class name by hand, so renaming the class
		// does not change it.
		super(sdspType.SDSPC, "Conv2x2k_8x4b_1x2c");
		// Positions run from 0 to 32 without gaps, one per constant, in the same order as the
		// declarations above. Inserting a key in the middle shifts every later number by one; for
		// example, adding a key before IFMAP_BASE would move IFMAP_BASE from 16 to 17.
		put(COEFF_LOOP_SIZE, 0);
		put(COEFF_COL0ROW0_BASE, 1);
		put(COEFF_COL0ROW1_BASE, 2);
		put(COEFF_COL1ROW0_BASE, 3);
		put(COEFF_COL1ROW1_BASE, 4);
		put(VSUMU_MODE0, 5);
		put(VSUMU_MODE1, 6);
		put(MVPU_MODE0, 7);
		put(MVPU_MODE1, 8);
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
		put(PSUM_OUTPUT_OCH0_BASE, 22);
		put(PSUM_OUTPUT_OCH1_BASE, 23);
		put(PSUM_OUT_INC_D1, 24);
		put(PSUM_OUT_INC_D2, 25);
		put(PSUM_OUT_RPT_D1, 26);
		put(PSUM_OUT_RPT_D2, 27);
		put(SCMU_ENABLE_PATTERN, 28);
		put(SCMU_DISABLE_PATTERN, 29);
		put(SCMU_PHASE_ENABLE_PATTERN, 30);
		put(SCMU_PHASE_DISABLE_PATTERN, 31);
		// OFMAP_NOFRES is the last position, 32, which makes 33 entries. The sibling classes
		// number the same names differently: COEFF_INC1 is 9 here but 8 in Conv2x2k_8x8b_2x1c. A
		// position is therefore only meaningful within the class that assigned it.
		put(OFMAP_NOFRES, 32);
	}

}
