package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Class Conv2x2k_4x8b_1x2c_2p.
 */
public class Conv2x2k_4x8b_1x2c_2p extends AcmlBase{

	/** Constant COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE". */
    public static final String COEFF_LOOP_SIZE 				= "COEFF_LOOP_SIZE";
	/** Constant COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN". */
    public static final String COEFF_SCMU_PATTERN 			= "COEFF_SCMU_PATTERN";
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
	/** Constant IFMAP_PATH0_BASE = "IFMAP_PATH0_BASE". */
    public static final String IFMAP_PATH0_BASE 			= "IFMAP_PATH0_BASE";
	/** Constant IFMAP_PATH1_BASE = "IFMAP_PATH1_BASE". */
    public static final String IFMAP_PATH1_BASE 			= "IFMAP_PATH1_BASE";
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
	/** Constant PSUM_OUTPUT_OCH0_0_BASE = "PSUM_OUTPUT_OCH0_0_BASE". */
    public static final String PSUM_OUTPUT_OCH0_0_BASE 		= "PSUM_OUTPUT_OCH0_0_BASE";
	/** Constant PSUM_OUTPUT_OCH0_1_BASE = "PSUM_OUTPUT_OCH0_1_BASE". */
    public static final String PSUM_OUTPUT_OCH0_1_BASE 		= "PSUM_OUTPUT_OCH0_1_BASE";
	/** Constant PSUM_OUTPUT_OCH0_2_BASE = "PSUM_OUTPUT_OCH0_2_BASE". */
    public static final String PSUM_OUTPUT_OCH0_2_BASE 		= "PSUM_OUTPUT_OCH0_2_BASE";
	/** Constant PSUM_OUTPUT_OCH0_3_BASE = "PSUM_OUTPUT_OCH0_3_BASE". */
    public static final String PSUM_OUTPUT_OCH0_3_BASE 		= "PSUM_OUTPUT_OCH0_3_BASE";
	/** Constant PSUM_OUTPUT_OCH1_0_BASE = "PSUM_OUTPUT_OCH1_0_BASE". */
    public static final String PSUM_OUTPUT_OCH1_0_BASE 		= "PSUM_OUTPUT_OCH1_0_BASE";
	/** Constant PSUM_OUTPUT_OCH1_1_BASE = "PSUM_OUTPUT_OCH1_1_BASE". */
    public static final String PSUM_OUTPUT_OCH1_1_BASE 		= "PSUM_OUTPUT_OCH1_1_BASE";
	/** Constant PSUM_OUTPUT_OCH1_2_BASE = "PSUM_OUTPUT_OCH1_2_BASE". */
    public static final String PSUM_OUTPUT_OCH1_2_BASE 		= "PSUM_OUTPUT_OCH1_2_BASE";
	/** Constant PSUM_OUTPUT_OCH1_3_BASE = "PSUM_OUTPUT_OCH1_3_BASE". */
    public static final String PSUM_OUTPUT_OCH1_3_BASE 		= "PSUM_OUTPUT_OCH1_3_BASE";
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
	/** Constant OUTPUT_PREDICATE0 = "OUTPUT_PREDICATE0". */
    public static final String OUTPUT_PREDICATE0 			= "OUTPUT_PREDICATE0";
	/** Constant OUTPUT_PREDICATE1 = "OUTPUT_PREDICATE1". */
    public static final String OUTPUT_PREDICATE1 			= "OUTPUT_PREDICATE1";
	
    /**
     * Instantiates a new conv2 x2 k_4x8 b_1x2 c_2 p.
     */
    public Conv2x2k_4x8b_1x2c_2p(){
		// The name string matches the class name character for character, including the _2p
		// suffix. It does not follow a rename of the class.
		super(sdspType.SDSPC, "Conv2x2k_4x8b_1x2c_2p");
		// Numbers run 0 through 40 with no gaps, for 41 keys. COEFF_SCMU_PATTERN is 1 here but 13
		// in Conv2x2k_4x8b_1x4c, so keys shared between these classes do not share numbers.
		put(COEFF_LOOP_SIZE, 				0);
		put(COEFF_SCMU_PATTERN, 			1);
		// The four coefficient bases cover the 2x2 layout column by column, COL0ROW0, COL0ROW1,
		// COL1ROW0, COL1ROW1, at 2 to 5. Because COEFF_SCMU_PATTERN sits at 1, each of them is one
		// higher than in the other 2x2 classes.
		put(COEFF_COL0ROW0_BASE, 			2);
		put(COEFF_COL0ROW1_BASE, 			3);
		put(COEFF_COL1ROW0_BASE, 			4);
		put(COEFF_COL1ROW1_BASE, 			5);
		// There are two VSUMU modes here, at 6 and 7, where the 1x1 class has a single VSUMU_MODE.
		put(VSUMU_MODE0, 					6);
		put(VSUMU_MODE1, 					7);
		put(MVPU_MODE, 						8);
		put(COEFF_INC1, 					9);
		put(COEFF_RPT1, 					10);
		put(COEFF_INC2, 					11);
		put(COEFF_RPT2, 					12);
		put(COEFF_INC3, 					13);
		put(INVERT_MSB_MODE, 				14);
		put(IFMAP_RPT_H, 					15);
		// Two ifmap path bases at 16 and 17 stand where Conv2x2k_4x8b_1x4c has a single
		// IFMAP_BASE. From IFMAP_INC_H on, every number is one higher than in that class; for
		// example DELAY_LOOP_SIZE is 19 here and 18 there.
		put(IFMAP_PATH0_BASE, 				16);
		put(IFMAP_PATH1_BASE, 				17);
		put(IFMAP_INC_H, 					18);
		put(DELAY_LOOP_SIZE, 				19);
		put(CONV_LOOP_SIZE, 				20);
		put(IFMAP_INC_W, 					21);
		put(IFMAP_RPT_W, 					22);
		// Eight PSUM output bases take 23 to 30, with the output channel as the outer index:
		// OCH0_0..OCH0_3, then OCH1_0..OCH1_3.
		put(PSUM_OUTPUT_OCH0_0_BASE, 		23);
		put(PSUM_OUTPUT_OCH0_1_BASE, 		24);
		put(PSUM_OUTPUT_OCH0_2_BASE, 		25);
		put(PSUM_OUTPUT_OCH0_3_BASE, 		26);
		put(PSUM_OUTPUT_OCH1_0_BASE, 		27);
		put(PSUM_OUTPUT_OCH1_1_BASE, 		28);
		put(PSUM_OUTPUT_OCH1_2_BASE, 		29);
		put(PSUM_OUTPUT_OCH1_3_BASE, 		30);
		// The PSUM step keys are grouped as both INC keys (D1, D2) and then both RPT keys. Unlike
		// the ifmap keys, they are not laid out as INC/RPT pairs.
		put(PSUM_OUT_INC_D1, 				31);
		put(PSUM_OUT_INC_D2, 				32);
		put(PSUM_OUT_RPT_D1, 				33);
		put(PSUM_OUT_RPT_D2, 				34);
		// The four SCMU patterns take 35 to 38: enable before disable, and the plain pair before
		// the phase pair.
		put(SCMU_ENABLE_PATTERN, 			35);
		put(SCMU_DISABLE_PATTERN, 			36);
		put(SCMU_PHASE_ENABLE_PATTERN, 		37);
		put(SCMU_PHASE_DISABLE_PATTERN, 	38);
		// OUTPUT_PREDICATE0 and OUTPUT_PREDICATE1 close the list at 39 and 40. Conv2x2k_4x8b_1x4c
		// puts OFMAP_NOFRES_0 and OFMAP_NOFRES_1 in its last two places instead.
		put(OUTPUT_PREDICATE0, 				39);
		put(OUTPUT_PREDICATE1, 				40);
    }
}
