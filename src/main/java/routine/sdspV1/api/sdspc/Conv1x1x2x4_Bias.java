package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * This is the two-input-channel variant. Each per-channel coefficient, input and MSB-mode key
 * appears once for ICH0 and once for ICH1.
 */
public class Conv1x1x2x4_Bias extends AcmlBase {
	
	public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE"; //Value range: 0 ... 65535,Loop size for coeffs packet
	public static final String COEFF_OCH01_ICH0_BASE = "COEFF_OCH01_ICH0_BASE";  //Value range: 0 ... 127,Coefficient memory base for the coeffs of the och0 and och1,ich0
	public static final String COEFF_OCH01_ICH1_BASE = "COEFF_OCH01_ICH1_BASE";  //Value range: 0 ... 127,Coefficient memory base for the coeffs of the och0 and och1,ich1
	public static final String INC_COEFF = "INC_COEFF";  //Value range: 0 ... 3,Coefficient address start increment
	public static final String MOD_COEFF = "MOD_COEFF";  //Value range: 0 ... 3,Circular data memory buffer size for the coeffs 16bit-offset
	public static final String SIMD_OUT = "SIMD_OUT";  //Value range:ch1,ch0,Enables the output to obus for och0 and och1 or for ch2ch3 (selection based on simd_ch)
	public static final String COEFF_OCH23_ICH0_BASE = "COEFF_OCH23_ICH0_BASE";  //Value range: 0 ... 127,Coefficient memory base for the coeffs of the och2 and och3,ich0
	public static final String COEFF_OCH23_ICH1_BASE = "COEFF_OCH23_ICH1_BASE";  //Value range: 0 ... 127,Coefficient memory base for the coeffs of the och2 and och3,ich1
	public static final String BIAS_BASE = "BIAS_BASE";  //Value range: 0 ... 511,Bias memory base
	public static final String IN_INC_BIAS = "IN_INC_BIAS";  //Value range: 0 ... 15 ( / ),Bias incrementand offset
	public static final String NUM_OF_REPITIONS = "NUM_OF_REPITIONS";  //Value range: 0 ... 31,The number of repetitions (actual maximum is 256
	public static final String FMAP_INPUT_ICH1_BASE = "FMAP_INPUT_ICH1_BASE";  //Value range: 0 ... 511,Base address for the input feature map ICH1 (packet bits 207.196)
	public static final String FMAP_INPUT_ICH0_BASE = "FMAP_INPUT_ICH0_BASE";  //Value range: 0 ... 511,Base address for the input feature map ICH0 (packet bits 191.180)
	public static final String FSUM_OUTPUT_OCH0_BASE = "FSUM_OUTPUT_OCH0_BASE";  //Value range: 0 ... 511,Output offset for the output channel 0
	public static final String FSUM_OUTPUT_OCH1_BASE = "FSUM_OUTPUT_OCH1_BASE";  //Value range: 0 ... 511,Output offset for the output channel 1
	public static final String FSUM_OUTPUT_OCH2_BASE = "FSUM_OUTPUT_OCH2_BASE";  //Value range: 0 ... 511,Output offset for the output channel 2
	public static final String FSUM_OUTPUT_OCH3_BASE = "FSUM_OUTPUT_OCH3_BASE";  //Value range: 0 ... 511,Output offset for the output channel 3
	public static final String INVERT_MSB_MODE_ICH0 = "INVERT_MSB_MODE_ICH0";  //Value range:ich0,nambase1,nambase0,Determines if MSB inversion to be applied to coefficient
	public static final String INVERT_MSB_MODE_ICH1 = "INVERT_MSB_MODE_ICH1";  //( / ),Value range:ich1,Determines if MSB inversion to be applied to coefficient
	public static final String IFMAP_INC_W = "IFMAP_INC_W";  //Value range: 0 ... 15,w,Increment of the w cycle
	public static final String IFMAP_RPT_W = "IFMAP_RPT_W"; 	//Value range: 0 ... 31,w,Repetition of the w cycle
	public static final String IFMAP_INC_H = "IFMAP_INC_H";  //Value range: 0 ... 15,h,Increment of the h cycle
	public static final String IFMAP_RPT_H = "IFMAP_RPT_H";  //Value range: 0 ... 31,h,Repetition of the h cycle
	public static final String OFMAP_INC_W = "OFMAP_INC_W";  //Value range: 0 ... 15,w,Increment of the w cycle
	public static final String OFMAP_RPT_W = "OFMAP_RPT_W";  //Value range: 0 ... 31,w,Repetition of the w cycle
	public static final String OFMAP_INC_H = "OFMAP_INC_H";  //Value range: 0 ... 15,h,Increment of the h cycle
	public static final String OFMAP_RPT_H = "OFMAP_RPT_H";  //Value range: 0 ... 31,h,Repetition of the h cycle
	public static final String OUTPUT_2_3_PREDICATE = "OUTPUT_2_3_PREDICATE";  //Value range: 0 ... 31,(disable for och2),"Determines if ch2 and ch3 are sending to bus and memories, enable means (predicate_vector[4] not equal 1)"

	
	/**
	 * Registers 28 parameter names under the SDSPC type, numbered 0 through 27.
	 */
	public Conv1x1x2x4_Bias() {
		
		super(sdspType.SDSPC,"Conv1x1x2x4_Bias");
		
		// The numbers follow declaration order with no gap. Reordering lines changes the integer
		// paired with each key.
		put(COEFF_LOOP_SIZE,0);
		put(COEFF_OCH01_ICH0_BASE,1);
		put(COEFF_OCH01_ICH1_BASE,2);
		put(INC_COEFF,3);
		put(MOD_COEFF,4);
		put(SIMD_OUT,5);
		put(COEFF_OCH23_ICH0_BASE,6);
		put(COEFF_OCH23_ICH1_BASE,7);
		put(BIAS_BASE,8);
		put(IN_INC_BIAS,9);
		put(NUM_OF_REPITIONS,10);
		// ICH1 takes 11 before ICH0 takes 12, matching declaration order. Swapping the two lines
		// would swap their integers.
		put(FMAP_INPUT_ICH1_BASE,11);
		put(FMAP_INPUT_ICH0_BASE,12);
		put(FSUM_OUTPUT_OCH0_BASE,13);
		put(FSUM_OUTPUT_OCH1_BASE,14);
		put(FSUM_OUTPUT_OCH2_BASE,15);
		put(FSUM_OUTPUT_OCH3_BASE,16);
		// Unlike the input bases, the MSB modes run ICH0 first at 17, then ICH1 at 18.
		put(INVERT_MSB_MODE_ICH0,17);
		put(INVERT_MSB_MODE_ICH1,18);
		put(IFMAP_INC_W,19);
		put(IFMAP_RPT_W,20);
		put(IFMAP_INC_H,21);
		put(IFMAP_RPT_H,22);
		put(OFMAP_INC_W,23);
		put(OFMAP_RPT_W,24);
		put(OFMAP_INC_H,25);
		put(OFMAP_RPT_H,26);
		put(OUTPUT_2_3_PREDICATE,27);
		
	}
	

}
