package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Class Conv2x2k_4x8b_2x2c.
 */
public class Conv2x2k_4x8b_2x2c extends AcmlBase{

	/** Constant COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE". */
    public static final String COEFF_LOOP_SIZE 				= "COEFF_LOOP_SIZE";
	/** Constant COEFF_COL0ROW0_BASE = "COEFF_COL0ROW0_BASE". */
    public static final String COEFF_COL0ROW0_BASE 			= "COEFF_COL0ROW0_BASE";
	/** Constant COEFF_COL0ROW1_BASE = "COEFF_COL0ROW1_BASE". */
    public static final String COEFF_COL0ROW1_BASE 			= "COEFF_COL0ROW1_BASE";
	/** Constant COEFF_COL1ROW0_BASE = "COEFF_COL1ROW0_BASE". */
    public static final String COEFF_COL1ROW0_BASE 			= "COEFF_COL1ROW0_BASE";
	/** Constant COEFF_COL1ROW1_BASE = "COEFF_COL1ROW1_BASE". */
    public static final String COEFF_COL1ROW1_BASE 			= "COEFF_COL1ROW1_BASE";
	/** Constant VSUMU_MODE0 = "VSUMU_MODE0". */
    public static final String VSUMU_MODE0 					= "VSUMU_MODE0";
	/** Constant VSUMU_MODE1 = "VSUMU_MODE1". */
    public static final String VSUMU_MODE1 					= "VSUMU_MODE1";
	/** Constant MVPU_MODE = "MVPU_MODE". */
    public static final String MVPU_MODE 					= "MVPU_MODE";
	/** Constant COEFF_INC1 = "COEFF_INC1". */
    public static final String COEFF_INC1 					= "COEFF_INC1";
	/** Constant COEFF_RPT1 = "COEFF_RPT1". */
    public static final String COEFF_RPT1 					= "COEFF_RPT1";
	/** Constant COEFF_INC2 = "COEFF_INC2". */
    public static final String COEFF_INC2 					= "COEFF_INC2";
	/** Constant COEFF_RPT2 = "COEFF_RPT2". */
    public static final String COEFF_RPT2 					= "COEFF_RPT2";
	/** Constant COEFF_INC3 = "COEFF_INC3". */
    public static final String COEFF_INC3 					= "COEFF_INC3";
	/** Constant INVERT_MSB_MODE = "INVERT_MSB_MODE". */
    public static final String INVERT_MSB_MODE 				= "INVERT_MSB_MODE";
	/** Constant IFMAP_RPT_H = "IFMAP_RPT_H". */
    public static final String IFMAP_RPT_H 					= "IFMAP_RPT_H";
	/** Constant IFMAP_C0_BASE = "IFMAP_C0_BASE". */
    public static final String IFMAP_C0_BASE 				= "IFMAP_C0_BASE";
	/** Constant IFMAP_C1_BASE = "IFMAP_C1_BASE". */
    public static final String IFMAP_C1_BASE 				= "IFMAP_C1_BASE";
	/** Constant IFMAP_INC_H = "IFMAP_INC_H". */
    public static final String IFMAP_INC_H 					= "IFMAP_INC_H";
	/** Constant DELAY_LOOP_SIZE = "DELAY_LOOP_SIZE". */
    public static final String DELAY_LOOP_SIZE 				= "DELAY_LOOP_SIZE";
	/** Constant CONV_LOOP_SIZE = "CONV_LOOP_SIZE". */
    public static final String CONV_LOOP_SIZE 				= "CONV_LOOP_SIZE";
	/** Constant IFMAP_INC_W = "IFMAP_INC_W". */
    public static final String IFMAP_INC_W 					= "IFMAP_INC_W";
	/** Constant IFMAP_RPT_W = "IFMAP_RPT_W". */
    public static final String IFMAP_RPT_W 					= "IFMAP_RPT_W";
	/** Constant PSUM_OUTPUT_OCH0_BASE = "PSUM_OUTPUT_OCH0_BASE". */
    public static final String PSUM_OUTPUT_OCH0_BASE 		= "PSUM_OUTPUT_OCH0_BASE";
	/** Constant PSUM_OUTPUT_OCH1_BASE = "PSUM_OUTPUT_OCH1_BASE". */
    public static final String PSUM_OUTPUT_OCH1_BASE 		= "PSUM_OUTPUT_OCH1_BASE";
	/** Constant PSUM_OUT_INC_D1 = "PSUM_OUT_INC_D1". */
    public static final String PSUM_OUT_INC_D1 				= "PSUM_OUT_INC_D1";
	/** Constant PSUM_OUT_INC_D2 = "PSUM_OUT_INC_D2". */
    public static final String PSUM_OUT_INC_D2 				= "PSUM_OUT_INC_D2";
	/** Constant PSUM_OUT_RPT_D1 = "PSUM_OUT_RPT_D1". */
    public static final String PSUM_OUT_RPT_D1 				= "PSUM_OUT_RPT_D1";
	/** Constant PSUM_OUT_RPT_D2 = "PSUM_OUT_RPT_D2". */
    public static final String PSUM_OUT_RPT_D2 				= "PSUM_OUT_RPT_D2";
	/** Constant SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN". */
    public static final String SCMU_ENABLE_PATTERN 			= "SCMU_ENABLE_PATTERN";
	/** Constant SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN". */
    public static final String SCMU_DISABLE_PATTERN 		= "SCMU_DISABLE_PATTERN";
	/** Constant SCMU_PHASE_ENABLE_PATTERN = "SCMU_PHASE_ENABLE_PATTERN". */
    public static final String SCMU_PHASE_ENABLE_PATTERN 	= "SCMU_PHASE_ENABLE_PATTERN";
	/** Constant SCMU_PHASE_DISABLE_PATTERN = "SCMU_PHASE_DISABLE_PATTERN". */
    public static final String SCMU_PHASE_DISABLE_PATTERN 	= "SCMU_PHASE_DISABLE_PATTERN";
	/** Constant OFMAP_NOFRES = "OFMAP_NOFRES". */
    public static final String OFMAP_NOFRES 				= "OFMAP_NOFRES";
	
    /**
     * Instantiates a new conv2 x2 k_4x8 b_2x2 c.
     */
    public Conv2x2k_4x8b_2x2c(){
		// The name string matches the class name exactly and is set once, in the constructor.
		super(sdspType.SDSPC, "Conv2x2k_4x8b_2x2c");
		// Numbers run 0 through 32 with no gaps, for 33 keys, the fewest of the 2x2 classes.
		put(COEFF_LOOP_SIZE, 				0);
		// The coefficient bases take 1 to 4, column by column: COL0ROW0, COL0ROW1, COL1ROW0,
		// COL1ROW1.
		put(COEFF_COL0ROW0_BASE, 			1);
		put(COEFF_COL0ROW1_BASE, 			2);
		put(COEFF_COL1ROW0_BASE, 			3);
		put(COEFF_COL1ROW1_BASE, 			4);
		put(VSUMU_MODE0, 					5);
		put(VSUMU_MODE1, 					6);
		put(MVPU_MODE, 						7);
		put(COEFF_INC1, 					8);
		put(COEFF_RPT1, 					9);
		put(COEFF_INC2, 					10);
		put(COEFF_RPT2, 					11);
		put(COEFF_INC3, 					12);
		// With no COEFF_SCMU_PATTERN key in this class, INVERT_MSB_MODE follows COEFF_INC3
		// directly, at 13.
		put(INVERT_MSB_MODE, 				13);
		put(IFMAP_RPT_H, 					14);
		// The two ifmap channel bases C0 and C1 take 15 and 16. After them, IFMAP_INC_H through
		// IFMAP_RPT_W take 17 to 21, the same numbers as in Conv2x2k_4x8b_1x4c.
		put(IFMAP_C0_BASE, 					15);
		put(IFMAP_C1_BASE, 					16);
		put(IFMAP_INC_H, 					17);
		put(DELAY_LOOP_SIZE, 				18);
		put(CONV_LOOP_SIZE, 				19);
		put(IFMAP_INC_W, 					20);
		put(IFMAP_RPT_W, 					21);
		// There is one PSUM output base per output channel, OCH0 at 22 and OCH1 at 23, rather than
		// four each. Every later key is therefore numbered six lower than in Conv2x2k_4x8b_1x4c.
		put(PSUM_OUTPUT_OCH0_BASE, 			22);
		put(PSUM_OUTPUT_OCH1_BASE, 			23);
		// Both INC steps come before both RPT steps, at 24 to 27, matching the order in the other
		// 2x2 classes.
		put(PSUM_OUT_INC_D1, 				24);
		put(PSUM_OUT_INC_D2, 				25);
		put(PSUM_OUT_RPT_D1, 				26);
		put(PSUM_OUT_RPT_D2, 				27);
		// The SCMU patterns take 28 to 31, in the same enable, disable, phase-enable,
		// phase-disable order as the other 2x2 classes.
		put(SCMU_ENABLE_PATTERN, 			28);
		put(SCMU_DISABLE_PATTERN, 			29);
		put(SCMU_PHASE_ENABLE_PATTERN, 		30);
		put(SCMU_PHASE_DISABLE_PATTERN, 	31);
		// A single OFMAP_NOFRES key holds the last number, 32.
		put(OFMAP_NOFRES, 					32);
    }
}
