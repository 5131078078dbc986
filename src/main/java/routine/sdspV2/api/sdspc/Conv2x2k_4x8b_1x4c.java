package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Class Conv2x2k_4x8b_1x4c.
 */
public class Conv2x2k_4x8b_1x4c extends AcmlBase{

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
	/** Constant COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN". */
    public static final String COEFF_SCMU_PATTERN 			= "COEFF_SCMU_PATTERN";
	/** Constant INVERT_MSB_MODE = "INVERT_MSB_MODE". */
    public static final String INVERT_MSB_MODE 				= "INVERT_MSB_MODE";
	/** Constant IFMAP_RPT_H = "IFMAP_RPT_H". */
    public static final String IFMAP_RPT_H 					= "IFMAP_RPT_H";
	/** Constant IFMAP_BASE = "IFMAP_BASE". */
    public static final String IFMAP_BASE 					= "IFMAP_BASE";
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
	/** Constant OFMAP_NOFRES_0 = "OFMAP_NOFRES_0". */
    public static final String OFMAP_NOFRES_0 				= "OFMAP_NOFRES_0";
	/** Constant OFMAP_NOFRES_1 = "OFMAP_NOFRES_1". */
    public static final String OFMAP_NOFRES_1 				= "OFMAP_NOFRES_1";
	
    /**
     * Instantiates a new conv2 x2 k_4x8 b_1x4 c.
     */
    public Conv2x2k_4x8b_1x4c(){
		// The name string matches the class name exactly. It is passed together with
		// sdspType.SDSPC, as in the sibling classes.
		super(sdspType.SDSPC, "Conv2x2k_4x8b_1x4c");
		// Numbers run 0 through 39 with no gaps, for 40 keys. Up to COEFF_INC3 at 12 they match
		// Conv2x2k_4x8b_2x2c key for key.
		put(COEFF_LOOP_SIZE, 				0);
		// The four coefficient bases take 1 to 4, column by column, with COL0ROW0 first.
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
		// COEFF_SCMU_PATTERN comes after the coefficient steps here, at 13. This pushes
		// INVERT_MSB_MODE and IFMAP_RPT_H to 14 and 15, one higher than in Conv2x2k_4x8b_2x2c.
		put(COEFF_SCMU_PATTERN, 			13);
		put(INVERT_MSB_MODE, 				14);
		put(IFMAP_RPT_H, 					15);
		// A single IFMAP_BASE at 16 stands where Conv2x2k_4x8b_2x2c has two channel bases at 15
		// and 16. That cancels the shift from 13, so IFMAP_INC_H through IFMAP_RPT_W take 17 to 21
		// in both classes.
		put(IFMAP_BASE, 					16);
		put(IFMAP_INC_H, 					17);
		put(DELAY_LOOP_SIZE, 				18);
		put(CONV_LOOP_SIZE, 				19);
		put(IFMAP_INC_W, 					20);
		put(IFMAP_RPT_W, 					21);
		// Eight PSUM output bases take 22 to 29, four per output channel. Conv2x2k_4x8b_2x2c has
		// only two, so from PSUM_OUT_INC_D1 on the numbers here are six higher: 30 here against 24
		// there.
		put(PSUM_OUTPUT_OCH0_0_BASE, 		22);
		put(PSUM_OUTPUT_OCH0_1_BASE, 		23);
		put(PSUM_OUTPUT_OCH0_2_BASE, 		24);
		put(PSUM_OUTPUT_OCH0_3_BASE, 		25);
		put(PSUM_OUTPUT_OCH1_0_BASE, 		26);
		put(PSUM_OUTPUT_OCH1_1_BASE, 		27);
		put(PSUM_OUTPUT_OCH1_2_BASE, 		28);
		put(PSUM_OUTPUT_OCH1_3_BASE, 		29);
		// As in the _2p class, both INC steps come before both RPT steps, at 30 to 33.
		put(PSUM_OUT_INC_D1, 				30);
		put(PSUM_OUT_INC_D2, 				31);
		put(PSUM_OUT_RPT_D1, 				32);
		put(PSUM_OUT_RPT_D2, 				33);
		// The four SCMU patterns take 34 to 37: enable before disable, and the plain pair before
		// the phase pair.
		put(SCMU_ENABLE_PATTERN, 			34);
		put(SCMU_DISABLE_PATTERN, 			35);
		put(SCMU_PHASE_ENABLE_PATTERN, 		36);
		put(SCMU_PHASE_DISABLE_PATTERN, 	37);
		// Two OFMAP_NOFRES keys, _0 and _1, end the list at 38 and 39. Conv2x2k_4x8b_2x2c ends
		// with one OFMAP_NOFRES key instead.
		put(OFMAP_NOFRES_0, 				38);
		put(OFMAP_NOFRES_1, 				39);
    }
}
