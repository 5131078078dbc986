package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Class Conv1x1k_8x8b_4x2c.
 */
public class Conv1x1k_8x8b_4x2c extends AcmlBase{

	/** Constant MVPU_MODE = "MVPU_MODE". */
    public static final String MVPU_MODE 				= "MVPU_MODE";
	/** Constant COEFFS_PREDICATE = "COEFFS_PREDICATE". */
    public static final String COEFFS_PREDICATE 		= "COEFFS_PREDICATE";
	/** Constant COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE". */
    public static final String COEFF_LOOP_SIZE 			= "COEFF_LOOP_SIZE";
	/** Constant COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN". */
    public static final String COEFF_SCMU_PATTERN 		= "COEFF_SCMU_PATTERN";
	/** Constant COEFF_OCH01_ICH0_BASE = "COEFF_OCH01_ICH0_BASE". */
    public static final String COEFF_OCH01_ICH0_BASE 	= "COEFF_OCH01_ICH0_BASE";
	/** Constant COEFF_OCH01_ICH1_BASE = "COEFF_OCH01_ICH1_BASE". */
    public static final String COEFF_OCH01_ICH1_BASE 	= "COEFF_OCH01_ICH1_BASE";
	/** Constant COEFF_OCH01_ICH2_BASE = "COEFF_OCH01_ICH2_BASE". */
    public static final String COEFF_OCH01_ICH2_BASE 	= "COEFF_OCH01_ICH2_BASE";
	/** Constant COEFF_OCH01_ICH3_BASE = "COEFF_OCH01_ICH3_BASE". */
    public static final String COEFF_OCH01_ICH3_BASE 	= "COEFF_OCH01_ICH3_BASE";
	/** Constant COEFF_INVERT_MSB_MODE = "COEFF_INVERT_MSB_MODE". */
    public static final String COEFF_INVERT_MSB_MODE 	= "COEFF_INVERT_MSB_MODE";
	/** Constant VSUMU_MODE = "VSUMU_MODE". */
    public static final String VSUMU_MODE 				= "VSUMU_MODE";
	/** Constant COEFF_INC1 = "COEFF_INC1". */
    public static final String COEFF_INC1 				= "COEFF_INC1";
	/** Constant COEFF_RPT1 = "COEFF_RPT1". */
    public static final String COEFF_RPT1 				= "COEFF_RPT1";
	/** Constant COEFF_INC2 = "COEFF_INC2". */
    public static final String COEFF_INC2 				= "COEFF_INC2";
	/** Constant COEFF_RPT2 = "COEFF_RPT2". */
    public static final String COEFF_RPT2 				= "COEFF_RPT2";
	/** Constant COEFF_INC3 = "COEFF_INC3". */
    public static final String COEFF_INC3 				= "COEFF_INC3";
	/** Constant NUM_OF_REPITIONS = "NUM_OF_REPITIONS". */
    public static final String NUM_OF_REPITIONS 		= "NUM_OF_REPITIONS";
	/** Constant FMAP_INPUT_ICH0_BASE = "FMAP_INPUT_ICH0_BASE". */
    public static final String FMAP_INPUT_ICH0_BASE 	= "FMAP_INPUT_ICH0_BASE";
	/** Constant FMAP_OFFSET_IN_INC = "FMAP_OFFSET_IN_INC". */
    public static final String FMAP_OFFSET_IN_INC 		= "FMAP_OFFSET_IN_INC";
	/** Constant OFMAP_PREDICATE_4Ch = "OFMAP_PREDICATE_4Ch". */
    public static final String OFMAP_PREDICATE_4Ch 		= "OFMAP_PREDICATE_4Ch";
	/** Constant PSUM_OUTPUT_OCH0_BASE = "PSUM_OUTPUT_OCH0_BASE". */
    public static final String PSUM_OUTPUT_OCH0_BASE 	= "PSUM_OUTPUT_OCH0_BASE";
	/** Constant PSUM_OUTPUT_OCH1_BASE = "PSUM_OUTPUT_OCH1_BASE". */
    public static final String PSUM_OUTPUT_OCH1_BASE 	= "PSUM_OUTPUT_OCH1_BASE";
	/** Constant PSUM_OUTPUT_OCH2_BASE = "PSUM_OUTPUT_OCH2_BASE". */
    public static final String PSUM_OUTPUT_OCH2_BASE 	= "PSUM_OUTPUT_OCH2_BASE";
	/** Constant PSUM_OUTPUT_OCH3_BASE = "PSUM_OUTPUT_OCH3_BASE". */
    public static final String PSUM_OUTPUT_OCH3_BASE 	= "PSUM_OUTPUT_OCH3_BASE";
	/** Constant IFMAP_INC_W = "IFMAP_INC_W". */
    public static final String IFMAP_INC_W 				= "IFMAP_INC_W";
	/** Constant IFMAP_RPT_W = "IFMAP_RPT_W". */
    public static final String IFMAP_RPT_W 				= "IFMAP_RPT_W";
	/** Constant IFMAP_INC_H = "IFMAP_INC_H". */
    public static final String IFMAP_INC_H 				= "IFMAP_INC_H";
	/** Constant IFMAP_RPT_H = "IFMAP_RPT_H". */
    public static final String IFMAP_RPT_H 				= "IFMAP_RPT_H";
	/** Constant OFMAP_INC_W = "OFMAP_INC_W". */
    public static final String OFMAP_INC_W 				= "OFMAP_INC_W";
	/** Constant OFMAP_RPT_W = "OFMAP_RPT_W". */
    public static final String OFMAP_RPT_W 				= "OFMAP_RPT_W";
	/** Constant OFMAP_INC_H = "OFMAP_INC_H". */
    public static final String OFMAP_INC_H 				= "OFMAP_INC_H";
	/** Constant OFMAP_RPT_H = "OFMAP_RPT_H". */
    public static final String OFMAP_RPT_H 				= "OFMAP_RPT_H";
	/** Constant INVERT_MSB_MODE_ICH0 = "INVERT_MSB_MODE_ICH0". */
    public static final String INVERT_MSB_MODE_ICH0 	= "INVERT_MSB_MODE_ICH0";
	/** Constant INVERT_MSB_MODE_ICH1 = "INVERT_MSB_MODE_ICH1". */
    public static final String INVERT_MSB_MODE_ICH1 	= "INVERT_MSB_MODE_ICH1";
	/** Constant INVERT_MSB_MODE_ICH2 = "INVERT_MSB_MODE_ICH2". */
    public static final String INVERT_MSB_MODE_ICH2 	= "INVERT_MSB_MODE_ICH2";
	/** Constant INVERT_MSB_MODE_ICH3 = "INVERT_MSB_MODE_ICH3". */
    public static final String INVERT_MSB_MODE_ICH3 	= "INVERT_MSB_MODE_ICH3";
	/** Constant IFMAP_PREDICATE = "IFMAP_PREDICATE". */
    public static final String IFMAP_PREDICATE 			= "IFMAP_PREDICATE";
	/** Constant SHIFT_VALUE_OUTPUT = "SHIFT_VALUE_OUTPUT". */
    public static final String SHIFT_VALUE_OUTPUT 		= "SHIFT_VALUE_OUTPUT";
	
    /**
     * Instantiates a new conv1 x1 k_8x8 b_4x2 c.
     */
    public Conv1x1k_8x8b_4x2c(){
		// The second argument repeats the class name exactly. Renaming the class leaves this
		// string unchanged, so the two have to be kept in step by hand.
		super(sdspType.SDSPC, "Conv1x1k_8x8b_4x2c");
		// Each key below is paired with its own number, from 0 through 36, with no gaps and no
		// repeats. A new key would take 37. Inserting one mid-list without renumbering the rest
		// would give two keys the same number.
		put(MVPU_MODE, 					0);
		put(COEFFS_PREDICATE, 			1);
		put(COEFF_LOOP_SIZE, 			2);
		put(COEFF_SCMU_PATTERN, 		3);
		// The four coefficient bases take 4 to 7 in input-channel order ICH0 to ICH3. The
		// per-channel invert-MSB modes at 31 to 34 use the same channel order.
		put(COEFF_OCH01_ICH0_BASE, 		4);
		put(COEFF_OCH01_ICH1_BASE, 		5);
		put(COEFF_OCH01_ICH2_BASE, 		6);
		put(COEFF_OCH01_ICH3_BASE,		7);
		// COEFF_INVERT_MSB_MODE at 8 is its own key. The per-channel INVERT_MSB_MODE_ICH0..3 keys
		// at 31 to 34 are registered as well; neither replaces the other.
		put(COEFF_INVERT_MSB_MODE, 		8);
		put(VSUMU_MODE, 				9);
		put(COEFF_INC1, 				10);
		put(COEFF_RPT1, 				11);
		put(COEFF_INC2, 				12);
		put(COEFF_RPT2, 				13);
		put(COEFF_INC3, 				14);
		put(NUM_OF_REPITIONS, 			15);
		put(FMAP_INPUT_ICH0_BASE, 		16);
		put(FMAP_OFFSET_IN_INC, 		17);
		put(OFMAP_PREDICATE_4Ch, 		18);
		// The four PSUM output bases take 19 to 22 in output-channel order OCH0 to OCH3. They
		// follow directly after the single ofmap predicate at 18.
		put(PSUM_OUTPUT_OCH0_BASE, 		19);
		put(PSUM_OUTPUT_OCH1_BASE, 		20);
		put(PSUM_OUTPUT_OCH2_BASE, 		21);
		put(PSUM_OUTPUT_OCH3_BASE, 		22);
		// The walk parameters come in INC/RPT pairs, width before height. The ifmap pairs take 23
		// to 26, then the ofmap pairs take 27 to 30.
		put(IFMAP_INC_W, 				23);
		put(IFMAP_RPT_W, 				24);
		put(IFMAP_INC_H, 				25);
		put(IFMAP_RPT_H, 				26);
		put(OFMAP_INC_W, 				27);
		put(OFMAP_RPT_W, 				28);
		put(OFMAP_INC_H, 				29);
		put(OFMAP_RPT_H, 				30);
		put(INVERT_MSB_MODE_ICH0, 		31);
		put(INVERT_MSB_MODE_ICH1, 		32);
		put(INVERT_MSB_MODE_ICH2, 		33);
		put(INVERT_MSB_MODE_ICH3, 		34);
		put(IFMAP_PREDICATE, 			35);
		// SHIFT_VALUE_OUTPUT holds the last number, 36, so this class registers 37 keys in all.
		put(SHIFT_VALUE_OUTPUT, 		36);
    }
}
