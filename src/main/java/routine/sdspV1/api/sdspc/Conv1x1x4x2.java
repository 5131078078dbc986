package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * generate the kernel configurations for Conv1x1x4x2
 * the usage of this function should be:
 * <pre> 
 * {@code
 * 	Conv1x1x4x2 u0 = new Conv1x1x4x2();
 * 	//initial the args;
 *	......
 * //save the parameters to local;
 * 	u0.save();
 *  //expand the current function
 * 	u0.expand();
 * }
 * </pre>
 *  
 */
public class Conv1x1x4x2 extends AcmlBase {
	
	/**
	 * Registered first, as 0, so the coefficient bases start at 1.
	 */
	public static final String COEFFS_PREDICATE = "COEFFS_PREDICATE"; //Value range: 0 ... 65535,Loop size for coeffs packet
	public static final String COEFF_OCH01_ICH0_BASE = "COEFF_OCH01_ICH0_BASE";  //Value range: 0 ... 127,Coefficient memory base for the coeffs of the och0 and och1,ich0
	public static final String COEFF_INVERT_MSB_MODE = "COEFF_INVERT_MSB_MODE";  //( / ),Value range:ich0,nambase1,nambase0,Determines if MSB inversion to be applied to coefficient
	public static final String COEFF_OCH01_ICH1_BASE = "COEFF_OCH01_ICH1_BASE";  //Value range: 0 ... 127,Coefficient memory base for the coeffs of the och0 and och1,ich1
	public static final String COEFF_OCH01_ICH2_BASE = "COEFF_OCH01_ICH2_BASE";  //Value range: 0 ... 127,Coefficient memory base for the coeffs of the och0 and och1,ich2
	public static final String COEFF_OCH01_ICH3_BASE = "COEFF_OCH01_ICH3_BASE";  //Value range: 0 ... 127,Coefficient memory base for the coeffs of the och0 and och1,ich3
	/**
	 * The note gives 32 as the maximum here, while the two Bias routines give 256 for the same
	 * key.
	 */
	public static final String NUM_OF_REPITIONS = "NUM_OF_REPITIONS";  //Value range: 0 ... 31,The number of repetitions (actual maximum is 32
	public static final String FMAP_INPUT_ICH0_BASE = "FMAP_INPUT_ICH0_BASE";  //Value range: 0 ... 511,Base address for the input feature map ICH0 (packet bits 191.180)
	public static final String FMAP_OFFSET_IN_INC = "FMAP_OFFSET_IN_INC";  //Value range: 0 ... 15 ( / ),fmap offset and incrementand offset
	public static final String PSUM_OUTPUT_OCH0_BASE = "PSUM_OUTPUT_OCH0_BASE";  //Value range: 0 ... 511,Output offset for the output channel 0
	public static final String PSUM_OUTPUT_OCH1_BASE = "PSUM_OUTPUT_OCH1_BASE";  //Value range: 0 ... 511,Output offset for the output channel 1
	public static final String PSUM_IN_OCH0_BASE = "PSUM_IN_OCH0_BASE";  //Value range: 0 ... 511,Output offset for the output channel 0 (16 bit words) and base address for the masd_ain, ain_mod and map_ring0 usage
	public static final String PSUM_IN_OCH1_BASE = "PSUM_IN_OCH1_BASE";  //Value range: 0 ... 511,Output offset for the output channel 1 (16 bit words) and base address for the masd_ain, ain_mod and map_ring0 usage
	public static final String PSUM_IN_PREDICATE = "PSUM_IN_PREDICATE";  //Value range: 0 ... 1,ain,Determines for how many cycles the input data from ain is used for the SIMD-VACCUs. As the REPair immediate changes with the different SIMD-/mapping-variant the ain_pred determines the cycles with ain data usage relative to the total cycle number resulting from the attached nested loop.
	public static final String IFMAP_INC_W = "IFMAP_INC_W";  //Value range: 0 ... 15,w,Increment of the w cycle
	public static final String IFMAP_RPT_W = "IFMAP_RPT_W"; 	//Value range: 0 ... 31,w,Repetition of the w cycle
	public static final String IFMAP_INC_H = "IFMAP_INC_H";  //Value range: 0 ... 15,h,Increment of the h cycle
	public static final String IFMAP_RPT_H = "IFMAP_RPT_H";  //Value range: 0 ... 31,h,Repetition of the h cycle
	public static final String OFMAP_INC_W = "OFMAP_INC_W";  //Value range: 0 ... 15,w,Increment of the w cycle
	public static final String OFMAP_RPT_W = "OFMAP_RPT_W";  //Value range: 0 ... 31,w,Repetition of the w cycle
	public static final String OFMAP_INC_H = "OFMAP_INC_H";  //Value range: 0 ... 15,h,Increment of the h cycle
	public static final String OFMAP_RPT_H = "OFMAP_RPT_H";  //Value range: 0 ... 31,h,Repetition of the h cycle
	public static final String INVERT_MSB_MODE_ICH0 = "INVERT_MSB_MODE_ICH0";  //( / ),Value range:ich0,NAMBASE0: NAMBASE1:,Determines if MSB inversion to be applied to fmap
	public static final String IFMAP_PREDICATE = "IFMAP_PREDICATE";  //( / ),Value range: 1 (generate input0 request),0 (deactivate input0),"Determines if input0 is generating the request to namo. Interaction with REP field to produce both requests and internal repetition of coefficients for the 4x4 SIMD-VACCUs."
	public static final String INVERT_MSB_MODE_ICH1 = "INVERT_MSB_MODE_ICH1";  //( / ),Value range:ich0,NAMBASE0: NAMBASE1:,Determines if MSB inversion to be applied to fmap
	public static final String INVERT_MSB_MODE_ICH2 = "INVERT_MSB_MODE_ICH2";  //( / ),Value range:ich0,NAMBASE0: NAMBASE1:,Determines if MSB inversion to be applied to fmap
	public static final String INVERT_MSB_MODE_ICH3 = "INVERT_MSB_MODE_ICH3";  //( / ),Value range:ich0,NAMBASE0: NAMBASE1:,Determines if MSB inversion to be applied to fmap
	public static final String PSUM_IN_INC_W = "PSUM_IN_INC_W";  //Value range: 0 ... 15,w,Increment of the w cycle
	public static final String PSUM_IN_RPT_W = "PSUM_IN_RPT_W";  //Value range: 0 ... 31,w,Repetition of the w cycle
	public static final String PSUM_IN_INC_H = "PSUM_IN_INC_H";  //Value range: 0 ... 15,h,Increment of the h cycle
	public static final String PSUM_IN_RPT_H = "PSUM_IN_RPT_H";  //Value range: 0 ... 31,h,Repetition of the h cycle
	/**
	 * This is the last key and is registered as 31.
	 */
	public static final String SHIFT_VALUE_FOR_PSUM_IN = "SHIFT_VALUE_FOR_PSUM_IN";  //Value range: 0 (no Shift),16,Shift value needs to be correctly set to 0 for 8 bit or 16 for 16 bitand offset
	

	/**
	 * Registers 32 parameter names under the SDSPC type, numbered 0 through 31 in declaration
	 * order.
	 */
	public Conv1x1x4x2() {
		
		super(sdspType.SDSPC,"Conv1x1x4x2");
		
		put(COEFFS_PREDICATE,0);
		put(COEFF_OCH01_ICH0_BASE,1);
		// COEFF_INVERT_MSB_MODE sits at 2, between the ICH0 and ICH1 coefficient bases. Those
		// bases are therefore 1, 3, 4 and 5, not a contiguous run.
		put(COEFF_INVERT_MSB_MODE,2);
		put(COEFF_OCH01_ICH1_BASE,3);
		put(COEFF_OCH01_ICH2_BASE,4);
		put(COEFF_OCH01_ICH3_BASE,5);
		put(NUM_OF_REPITIONS,6);
		put(FMAP_INPUT_ICH0_BASE,7);
		put(FMAP_OFFSET_IN_INC,8);
		put(PSUM_OUTPUT_OCH0_BASE,9);
		put(PSUM_OUTPUT_OCH1_BASE,10);
		put(PSUM_IN_OCH0_BASE,11);
		put(PSUM_IN_OCH1_BASE,12);
		put(PSUM_IN_PREDICATE,13);
		put(IFMAP_INC_W,14);
		put(IFMAP_RPT_W,15);
		put(IFMAP_INC_H,16);
		put(IFMAP_RPT_H,17);
		put(OFMAP_INC_W,18);
		put(OFMAP_RPT_W,19);
		put(OFMAP_INC_H,20);
		put(OFMAP_RPT_H,21);
		// The per-channel MSB modes are not contiguous. ICH0 is 22, IFMAP_PREDICATE takes 23, and
		// ICH1 to ICH3 follow as 24 to 26.
		put(INVERT_MSB_MODE_ICH0,22);
		put(IFMAP_PREDICATE,23);
		put(INVERT_MSB_MODE_ICH1,24);
		put(INVERT_MSB_MODE_ICH2,25);
		put(INVERT_MSB_MODE_ICH3,26);
		// The PSUM_IN tiling keys follow the MSB modes as 27 to 30. They are not grouped with the
		// IFMAP and OFMAP tiling at 14 to 21.
		put(PSUM_IN_INC_W,27);
		put(PSUM_IN_RPT_W,28);
		put(PSUM_IN_INC_H,29);
		put(PSUM_IN_RPT_H,30);
		put(SHIFT_VALUE_FOR_PSUM_IN,31);
		
	}
	
}
