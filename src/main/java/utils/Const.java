/*
 * Gathers the shared constants used by the test and vector tooling: file and line separators taken
 * from SystemSettings, bit widths, dump levels, tensor dimension indices, functional-unit mode and
 * command codes, MVPU mode bit positions, and dump directory paths. Two static helpers turn codes
 * into values. getNumOfBits maps a mode type to an element width, and getMvpuSetMode packs sign,
 * precision, side and SIMD flags into one integer at the *_POS bit positions. The path strings are
 * static finals built once when the class loads, so LOG_GENERATION_PATH keeps the date-time string
 * from Calc.getDateAndTimeStr for the whole run.
 */
package utils;

import dsp.common.Calc;
import dsp.common.SystemSettings;

// constant values
public class Const {

	// used file and line separators
	public static final String FILE_SEP						= SystemSettings.FILE_SEP;
	public static final String LINE_SEP						= SystemSettings.LINE_SEP;
	
	// ASIP requirements bit exponent
	public static final int NOF_BITS_2						= 2;
	public static final int NOF_BITS_4						= 4;
	public static final int NOF_BITS_8						= 8;
	public static final int NOF_BITS_16						= 16;
	public static final int NOF_BITS_24						= 24;
	public static final int NOF_BITS_32						= 32;

	/**
	 * Verdicts are plain booleans, so a comparison result can be stored or returned directly as
	 * the verdict.
	 */
	public static final boolean VERDICT_FAIL				= false;
	public static final boolean VERDICT_PASS				= true;

	// dump level for matlab vector generation
	public static final int DUMP_LEVEL_OPERATORS			= 1 ;
	/**
	 * Levels rise from operators (1) through networks (6), and 7 stands for no dumps at all.
	 */
	public static final int DUMP_LEVEL_ROUTINES				= 2 ;
	public static final int DUMP_LEVEL_SUBFLOWS				= 3 ;
	public static final int DUMP_LEVEL_L1TILES				= 4 ;
	public static final int DUMP_LEVEL_SLNS					= 5 ;
	public static final int DUMP_LEVEL_NETWORKS				= 6 ;
	public static final int DUMP_LEVEL_NO_DUMPS				= 7 ;

	// parameters file (system + DNN) extension
	public static final String PARAM_FILE_EXT				= ".xml";

	// dumps file extension
	public static final String DUMP_FILE_EXT				= ".txt";

	// matlab vectors file extension
	public static final String MATLAB_VEC_EXT				= ".txt";

	// Etensor indices (tensor of multiplied groups)
	public static final int FMAP_HEIGHT_NON_SIMD_DIM_INDEX	= 0;
	public static final int FMAP_WIDTH_NON_SIMD_DIM_INDEX	= 1;
	public static final int FMAP_ICH_NON_SIMD_DIM_INDEX	= 2;
	/**
	 * In the SIMD layout each index is one higher than its non-SIMD counterpart, which frees index
	 * 0 for the SIMD dimension. This matches RoutineDriver.modifyOutShape, which inserts the SIMD
	 * size at position 0. FMAP_NUM_OF_DIM is 4, against 3 without SIMD.
	 */
	public static final int FMAP_HEIGHT_DIM_INDEX			= 1;
	public static final int FMAP_WIDTH_DIM_INDEX			= 2;
	public static final int FMAP_ICH_GRP_DIM_INDEX			= 3;

	public static final int COEFF_HEIGHT_NON_SIMD_DIM_INDEX	= 0;
	public static final int COEFF_WIDTH_NON_SIMD_DIM_INDEX	= 1;
	public static final int COEFF_ICH_NON_SIMD_DIM_INDEX	= 2;
	public static final int COEFF_OCH_NON_SIMD_DIM_INDEX	= 3;
	/**
	 * The same one-place shift applies to coefficients: the non-SIMD indices run 0..3 over 4 dims,
	 * and the SIMD indices run 1..4 over COEFF_NUM_OF_DIM = 5.
	 */
	public static final int COEFF_HEIGHT_DIM_INDEX			= 1;
	public static final int COEFF_WIDTH_DIM_INDEX			= 2;
	public static final int COEFF_ICH_GROUP_DIM_INDEX		= 3;
	public static final int COEFF_OCH_DIM_INDEX				= 4;

	public static final int RGB_NUM_OF_DIM_NON_SIMD			= 3;
	public static final int FMAP_NUM_OF_DIM_NON_SIMD		= 3;
	public static final int COEFF_NUM_OF_DIM_NON_SIMD		= 4;
	public static final int FMAP_NUM_OF_DIM					= 4;
	public static final int COEFF_NUM_OF_DIM				= 5;

	// IFMAP preps setups
	public static final int CONV_SIMD_IN					= 32;
	public static final int CONV_SIMD_OUT					= 8;
	public static final int CONV_SIMD_BIAS_L2				= 32;
	public static final int CONV_NOF_BITS_IFMAP				= 8;
	public static final int CONV_NOF_BITS_COEFF				= 8;
	public static final int CONV_NOF_BITS_BIAS				= 8;
	public static final int NOF_BITS_CONV_OFMAP				= 32;

	public static final int NOF_BITS_IN_SIMD_VEC			= 256;
	public static final int NOF_ASIC_BITS					= 32;
	/**
	 * Evaluates to 256 / 32 = 8. Integer division is exact only while NOF_ASIC_BITS divides
	 * NOF_BITS_IN_SIMD_VEC; otherwise the result is truncated.
	 */
	public static final int NOF_BITS_PER_ASIC_BIT 			= NOF_BITS_IN_SIMD_VEC / NOF_ASIC_BITS;
	public static final int NOF_BITS_IN_EXPONENT			= 8;

	public static final int NOF_OCH_PER_SUBFLOW				= 32;	// number of output channels per subflow

	/**
	 * Codes 0..5 identify element type and width. getNumOfBits resolves only codes 0 to 3, so the
	 * two 4-bit codes yield 0 there.
	 */
	public static final int FU_CORES_MODE_TYPE_8SIGNED		= 0;
	public static final int FU_CORES_MODE_TYPE_16SIGNED		= 1;
	public static final int FU_CORES_MODE_TYPE_32SIGNED		= 2;
	public static final int FU_CORES_MODE_TYPE_8UNSIGNED	= 3;
	public static final int FU_CORES_MODE_TYPE_4SIGNED		= 4;
	public static final int FU_CORES_MODE_TYPE_4UNSIGNED	= 5;

	public static final int FU_CORES_MODE_ML_MLSAT			= 0;
	public static final int FU_CORES_MODE_ML_2MLROUND		= 1;
	public static final int FU_CORES_MODE_ML_WRAP			= 2;

	public static final int FU_CORES_MODE_VMUL_S8xS8		= 0;
	public static final int FU_CORES_MODE_VMUL_S8xU8		= 1;
	public static final int FU_CORES_MODE_VMUL_U8xU8		= 2;
	public static final int FU_CORES_MODE_VMUL_S8xL16		= 3;
	public static final int FU_CORES_MODE_VMUL_S8xR16		= 4;
	public static final int FU_CORES_MODE_VMUL_U8xL16		= 5;
	public static final int FU_CORES_MODE_VMUL_U8xR16		= 6;
	public static final int FU_CORES_MODE_VMUL_S8x16L_Q		= 7;
	public static final int FU_CORES_MODE_VMUL_S8x16R_Q		= 8;
	public static final int FU_CORES_MODE_VMUL_U8x16L_Q		= 9;
	public static final int FU_CORES_MODE_VMUL_U8x16R_Q		= 10;
	public static final int FU_CORES_MODE_VMUL_L16xL16		= 11;
	public static final int FU_CORES_MODE_VMUL_R16xR16		= 12;
	public static final int FU_CORES_MODE_VMUL_SQR8U		= 13;
	public static final int FU_CORES_MODE_VMUL_SQR8S		= 14;
	public static final int FU_CORES_MODE_VMUL_SQR16L		= 15;
	public static final int FU_CORES_MODE_VMUL_SQR16R		= 16;



	// VALSU commands
	public static final int FU_CORES_VALSU_CMD_EXP			= 5;
	public static final int FU_CORES_VALSU_CMD_SHL			= 6;
	public static final int FU_CORES_VALSU_CMD_ADD			= 7;	// VADD_VV, VADD_VS, VADD2_VS
	public static final int FU_CORES_VALSU_CMD_SUB			= 8;
	public static final int FU_CORES_VALSU_CMD_OR			= 9;
	public static final int FU_CORES_VALSU_CMD_NOT			= 10;	// no operand, return the inverted data
	public static final int FU_CORES_VALSU_CMD_AND			= 11;
	public static final int FU_CORES_VALSU_CMD_MAX			= 12;
	public static final int FU_CORES_VALSU_CMD_MIN			= 13;
	public static final int FU_CORES_VALSU_CMD_ABS			= 14;	// 32 bits cause min. int (e.g. 0x80000000) to be inverted, limitation accepted (no saturation need)
	public static final int FU_CORES_VALSU_CMD_XOR			= 15;

	// MVPU setup modes 
	public static final int MVPU_COEFF_SIGN_POS				= 0;
	/**
	 * Each position is one bit of the mode word built by getMvpuSetMode. The precision, side and
	 * SIMD arguments must stay 0 or 1 to keep the fields apart: a precision of 2 at position 1
	 * would land on bit 2, the ifmap sign bit.
	 */
	public static final int MVPU_COEFF_PRECISION_POS		= 1;
	public static final int MVPU_IFMAP_SIGN_POS				= 2;
	public static final int MVPU_IFMAP_PRECISION_POS		= 3;
	public static final int MVPU_SIDE_POS					= 4;
	public static final int MVPU_SIMD_MODE_POS				= 5;

	/**
	 * Signed and unsigned 8-bit codes both give 8, the 16 and 32 codes give their widths, and any
	 * other code, including the 4-bit ones, leaves the initial 0.
	 */
	public static int getNumOfBits(int modeType) {
		int numOfBits = 0;
		switch (modeType) {
		case FU_CORES_MODE_TYPE_8SIGNED:
		case FU_CORES_MODE_TYPE_8UNSIGNED:
			numOfBits = 8;
			break;
		case FU_CORES_MODE_TYPE_16SIGNED:
			numOfBits = 16;
			break;
		case FU_CORES_MODE_TYPE_32SIGNED:
			numOfBits = 32;
			break;
		}

		return numOfBits;
	}

	/**
	 * Computes the MVMUL mode to be used according to the input flags.
	 * 
	 * @param coeffUnsigned	coeff sign ( true if unsigned)
	 * @param is8BitsCoeff	numbers of bits per coeff (1 if 8, else 16)
	 * @param ifmapUnsigned	ifmap sign
	 * @param is8BitsIfmap	numbers of bits per ifmap
	 * @param isSideLeft	multiply result side
	 * @return				MVMUL mode
	 */
	public static int getMvpuSetMode(boolean coeffUnsigned, int is8BitsCoeff, boolean ifmapUnsigned, int is8BitsIfmap,
			int isSideLeft) {

		// Delegates to the six-argument form with simdMode 0, so bit 5 and above stay clear.
		int mvpuSetMode = getMvpuSetMode(coeffUnsigned, is8BitsCoeff, ifmapUnsigned, is8BitsIfmap, isSideLeft, 0);

		return mvpuSetMode;
	}

	/**
	 * gets the mvmul mode according to the Thor3 modes
	 */
	public static int getMvpuSetMode(boolean coeffUnsigned, int is8BitsCoeff, boolean ifmapUnsigned, int is8BitsIfmap,
			int isSideLeft, int simdMode) {

		// A set bit means signed, because each sign bit is added only when its unsigned flag is
		// false. For example, a signed coeff (1) with is8BitsCoeff 1 (2), an unsigned ifmap (0),
		// is8BitsIfmap 1 (8), side 0 and simdMode 0 gives 1 + 2 + 8 = 11. Adding with + matches OR
		// only while no two fields overlap.
		int mvpuSetMode = 
			(coeffUnsigned ? 0 : (0x01<<MVPU_COEFF_SIGN_POS)) + (is8BitsCoeff << MVPU_COEFF_PRECISION_POS) + 
			(ifmapUnsigned ? 0 : (0x01<<MVPU_IFMAP_SIGN_POS)) + (is8BitsIfmap<< MVPU_IFMAP_PRECISION_POS) + 
			(isSideLeft<<MVPU_SIDE_POS) + (simdMode<< MVPU_SIMD_MODE_POS);

		return mvpuSetMode;
	}

	// VSUMU modes:
	public static final int FU_CORES_MODE_VSUMU_16in16out	= 0;
	/**
	 * VSUMU codes 0..4 give input and output widths, and the Pairs variants form a separate pair
	 * of codes.
	 */
	public static final int FU_CORES_MODE_VSUMU_16in32out	= 1;
	public static final int FU_CORES_MODE_VSUMU_32in32out	= 2;
	public static final int FU_CORES_MODE_VSUMU_16in16outPairs	= 3;
	public static final int FU_CORES_MODE_VSUMU_32in32outPairs	= 4;

	// Quantization modes:
	public static final int FU_CORES_MODETYPE_8 = 0;
	public static final int FU_CORES_MODETYPE_16 = 1;
	public static final int FU_CORES_MODETYPE_32 = 2;
	/**
	 * A plain size of 16 kept beside the quantization mode types.
	 */
	public static final int TBL_SIZE = 16; 

	public static final int FU_CORES_FUNC_SUM			= 0;
	public static final int FU_CORES_FUNC_MAX_AND_INDEX	= 1;
	public static final int FU_CORES_FUNC_MIN_AND_INDEX	= 2;
	public static final int FU_CORES_FUNC_MAX_AND_MIN	= 3;
	
	//MULDIV modes
	public static final int FU_CORES_MULDIV_MUL_MODE	= 0;
	public static final int FU_CORES_MULDIV_DIV_MODE	= 1;
	
	//VDRU 
	public static final int FU_CORES_VDRU_3X3_MODE	= 0;
	public static final int FU_CORES_VDRU_5X5_MODE	= 1;
	/**
	 * The VDCU codes reuse the VDRU values 0 and 1, so a code alone does not show which unit it
	 * belongs to.
	 */
	public static final int FU_CORES_VDCU_3X3_MODE= 0;
	public static final int FU_CORES_VDCU_5X5_MODE= 1;

	/**
	 * Each value equals the bit width of the target of the narrowing, 16 for 32 to 16 and 8 for 16
	 * to 8.
	 */
	public static final int QUANT32TO16 = 16;
	public static final int QUANT16TO8 = 8;

	/**
	 * 6.02 is 20·log10(2), the well-known change in quantization SNR per bit of resolution, stored
	 * here with a negative sign.
	 */
	public static final double PASS_CRITERIA_CONST_DB_PER_BIT = -6.02;
	// broad cast modes
	public static final int NO_BROAD_CAST = 0;
	/**
	 * 0 broadcasts neither operand, and 1 and 2 select which single operand is broadcast.
	 */
	public static final int IFMAP_BROAD_CAST = 1;
	public static final int COEFFS_BROAD_CAST = 2;

	/**
	 * enables log prints
	 */
	public static final boolean LOG_MODE = false;

	// reference project paths
	public static final String REF_PROJECT_PATH_COMMON						= "test";
	public static final String MATLAB_VECTORS_PATH							= "/data/projects/dnn_esw/vectors/caracal/trunk/matlab_vector_dumps/";


	/* Output paths to vector file */

	// constants for vector dump paths
	public static final String LOG_GENERATION_PATH							= REF_PROJECT_PATH_COMMON + "/local_vectors/javaOutputDumps/logs" + Const.FILE_SEP + Calc.getDateAndTimeStr();
	/**
	 * These are relative paths, resolved against the process working directory, under
	 * test/testoutputs/vectors.
	 */
	public static final String DUMP_MAIN_PATH							 	= REF_PROJECT_PATH_COMMON + "/testoutputs/vectors";
	public static final String DUMP_SLN_TESTS_DIR							= DUMP_MAIN_PATH + FILE_SEP + "flnTests" + FILE_SEP;
	/**
	 * Each *_TESTS_DIR ends with FILE_SEP, so a file name can be appended directly, as in
	 * DUMP_ROUTINE_TESTS_DIR + name.
	 */
	public static final String DUMP_ROUTINE_TESTS_DIR						= DUMP_MAIN_PATH + FILE_SEP + "routineTests" + FILE_SEP;
	public static final String DUMP_OPERATOR_TESTS_DIR						= DUMP_MAIN_PATH + FILE_SEP + "operatorTests" + FILE_SEP;
	public static final String DUMP_GENERAL_TESTS_DIR						= DUMP_MAIN_PATH + FILE_SEP + "generalTests" + FILE_SEP;

	/**
	 * Indication names are bare directory names with no separators, unlike the *_TESTS_DIR values,
	 * so callers must add FILE_SEP when joining them.
	 */
	public static final String OPERATORS_DUMPS_INDICATION_DIR				= "operators";
	public static final String ENGINES_DUMPS_INDICATION_DIR					= "engines";
	public static final String SUBFLOWS_DUMPS_INDICATION_DIR			= "subflows";
	public static final String L1TILES_DUMPS_INDICATION_DIR					= "l1Tiles";
	public static final String PREPS_DUMPS_INDICATION_DIR					= "preps";
	public static final String SLNS_DUMPS_INDICATION_DIR					= "sLayerNodes";
	public static final String NETWORKS_DUMPS_INDICATION_DIR				= "networks";	
	public static final String DEBUG_INFO_DIR						= "debugData";	

	
	/**
	 * Like LOG_MODE, this is a compile-time constant. Java inlines such constants into other
	 * classes, so code those classes guard with it is dropped at compile time, and changing it
	 * requires recompiling them.
	 */
	public static final boolean DEEP_DEBUG_MODE				= false;

}
