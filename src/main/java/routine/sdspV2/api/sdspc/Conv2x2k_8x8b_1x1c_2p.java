/*
 * Lists the parameter keys of the SDSPC routine named "Conv2x2k_8x8b_1x1c_2p". The constructor
 * passes each key to the inherited put with positions 0 through 37, 38 keys in all. Compared with
 * the layouts beside it, this one has two IFMAP_PATH base keys, four PSUM_OUTPUT bases and a
 * single MVPU_MODE. It also has OUTPUT_PREDICATE0 and OUTPUT_PREDICATE1 where the others have
 * OFMAP NOFRES keys. Each key string equals its constant name, and the constructor is the only
 * place where positions are set.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv2x2k_8x8b_1x1c_2p extends AcmlBase{
	final public static String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";	
    /**
     * COEFF_SCMU_PATTERN is second here, at position 1, while Conv2x2k_8x8b_2x1c puts it at 13.
     */
    final public static String COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN";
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
	final public static String INVERT_MSB_MODE = "INVERT_MSB_MODE";
	final public static String IFMAP_RPT_H = "IFMAP_RPT_H";
	final public static String IFMAP_PATH0_BASE = "IFMAP_PATH0_BASE";
	final public static String IFMAP_PATH1_BASE = "IFMAP_PATH1_BASE";
	final public static String IFMAP_INC_H = "IFMAP_INC_H";
	final public static String DELAY_LOOP_SIZE = "DELAY_LOOP_SIZE";
	final public static String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
	final public static String IFMAP_INC_W = "IFMAP_INC_W";
	final public static String IFMAP_RPT_W = "IFMAP_RPT_W";
	final public static String PSUM_OUTPUT_OCH0_0_BASE = "PSUM_OUTPUT_OCH0_0_BASE";
	final public static String PSUM_OUTPUT_OCH1_0_BASE = "PSUM_OUTPUT_OCH1_0_BASE";
	final public static String PSUM_OUTPUT_OCH0_1_BASE = "PSUM_OUTPUT_OCH0_1_BASE";
	final public static String PSUM_OUTPUT_OCH1_1_BASE = "PSUM_OUTPUT_OCH1_1_BASE";
	final public static String PSUM_OUT_INC_D1 = "PSUM_OUT_INC_D1";
	final public static String PSUM_OUT_INC_D2 = "PSUM_OUT_INC_D2";
	final public static String PSUM_OUT_RPT_D1 = "PSUM_OUT_RPT_D1";
	final public static String PSUM_OUT_RPT_D2 = "PSUM_OUT_RPT_D2";
	final public static String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
	final public static String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
	final public static String SCMU_PHASE_ENABLE_PATTERN = "SCMU_PHASE_ENABLE_PATTERN";
	final public static String SCMU_PHASE_DISABLE_PATTERN = "SCMU_PHASE_DISABLE_PATTERN";
    final public static String OUTPUT_PREDICATE0 = "OUTPUT_PREDICATE0";
    final public static String OUTPUT_PREDICATE1 = "OUTPUT_PREDICATE1";
    final public static String SHIFT_VALUE_OUTPUT = "SHIFT_VALUE_OUTPUT";

	public Conv2x2k_8x8b_1x1c_2p() {
		super(sdspType.SDSPC, "Conv2x2k_8x8b_1x1c_2p");
		// Positions follow the declaration order exactly, so the nth declared constant receives
		// n-1. For example, IFMAP_PATH1_BASE is the 18th declaration and receives 17.
		put(COEFF_LOOP_SIZE, 0);
		put(COEFF_SCMU_PATTERN, 1);
		put(COEFF_COL0ROW0_BASE, 2);
		put(COEFF_COL0ROW1_BASE, 3);
		put(COEFF_COL1ROW0_BASE, 4);
		put(COEFF_COL1ROW1_BASE, 5);
		put(VSUMU_MODE0, 6);
		put(VSUMU_MODE1, 7);
		put(MVPU_MODE, 8);
		put(COEFF_INC1, 9);
		put(COEFF_RPT1, 10);
		put(COEFF_INC2, 11);
		put(COEFF_RPT2, 12);
		put(COEFF_INC3, 13);
		put(INVERT_MSB_MODE, 14);
		put(IFMAP_RPT_H, 15);
		put(IFMAP_PATH0_BASE, 16);
		put(IFMAP_PATH1_BASE, 17);
		put(IFMAP_INC_H, 18);
		put(DELAY_LOOP_SIZE, 19);
		put(CONV_LOOP_SIZE, 20);
		put(IFMAP_INC_W, 21);
		put(IFMAP_RPT_W, 22);
		// The four PSUM output bases take consecutive positions 23 to 26 in the order OCH0_0,
		// OCH1_0, OCH0_1, OCH1_1, so the channel digit changes before the suffix digit.
		put(PSUM_OUTPUT_OCH0_0_BASE, 23);
		put(PSUM_OUTPUT_OCH1_0_BASE, 24);
		put(PSUM_OUTPUT_OCH0_1_BASE, 25);
		put(PSUM_OUTPUT_OCH1_1_BASE, 26);
		put(PSUM_OUT_INC_D1, 27);
		put(PSUM_OUT_INC_D2, 28);
		put(PSUM_OUT_RPT_D1, 29);
		put(PSUM_OUT_RPT_D2, 30);
		put(SCMU_ENABLE_PATTERN, 31);
		put(SCMU_DISABLE_PATTERN, 32);
		put(SCMU_PHASE_ENABLE_PATTERN, 33);
		put(SCMU_PHASE_DISABLE_PATTERN, 34);
		// OUTPUT_PREDICATE0, OUTPUT_PREDICATE1 and SHIFT_VALUE_OUTPUT close the layout at
		// positions 35 to 37. A key added after them would get 38 without moving any existing
		// position.
		put(OUTPUT_PREDICATE0, 35);
		put(OUTPUT_PREDICATE1, 36);
		put(SHIFT_VALUE_OUTPUT, 37);
	}

}
