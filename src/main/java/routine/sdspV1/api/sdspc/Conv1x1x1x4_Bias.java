package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Most keys here end in _PTR, while the sibling Conv1x1x2x4_Bias uses the same roles without that
 * suffix. The key strings therefore differ between the two classes.
 */
public class Conv1x1x1x4_Bias extends AcmlBase {
	
	public static final String COEFF_LOOP_SIZE_PTR = "COEFF_LOOP_SIZE_PTR";	//Value range: 0 ... 65535,Loop size for coeffs packet
	public static final String COEFF_BASE_OCH01_ICH0_PTR = "COEFF_BASE_OCH01_ICH0_PTR"; 	//Value range: 0 ... 127,Coefficient memory base for the coeffs of the och0 and och1,ich0
	public static final String COEFF_INC_PTR = "COEFF_INC_PTR";	//Value range: 0 ... 3,Coefficient address start increment
	public static final String COEFF_MOD_PTR = "COEFF_MOD_PTR"; 	//Value range: 0 ... 3,Circular data memory buffer size for the coeffs 16bit-offset
	public static final String SIMD_OUT_PTR = "SIMD_OUT_PTR";	//Value range:ch1,ch0,Enables the output to obus for och0 and och1 or for ch2ch3 (selection based on simd_ch)
	public static final String COEFF_BASE_OCH23_ICH0_PTR = "COEFF_BASE_OCH23_ICH0_PTR";	//Value range: 0 ... 127,Coefficient memory base for the coeffs of the och2 and och3,ich0
	public static final String BIAS_BASE_PTR = "BIAS_BASE_PTR";	//Value range: 0 ... 511,Bias memory base
	public static final String BIAS_OFFSET_IN_INC = "BIAS_OFFSET_IN_INC";	//Value range: 0 ... 15 ( / ),Bias incrementand offset
	/**
	 * The name NUM_OF_REPITIONS_PTR is used as it stands, so any lookup has to match this exact
	 * spelling.
	 */
	public static final String NUM_OF_REPITIONS_PTR = "NUM_OF_REPITIONS_PTR";   //Value range: 0 ... 31,The number of repetitions (actual maximum is 256
	public static final String FMAP_INPUT_ICH_BASE_PTR = "FMAP_INPUT_ICH_BASE_PTR";   //Value range: 0 ... 511,Base address for the input feature map (packet bits 191.160)
	public static final String FSUM_OUTPUT_OCH0_BASE_PTR = "FSUM_OUTPUT_OCH0_BASE_PTR";   //Value range: 0 ... 511,Output offset for the output channel 0
	public static final String FSUM_OUTPUT_OCH1_BASE_PTR = "FSUM_OUTPUT_OCH1_BASE_PTR";	//Value range: 0 ... 511,Output offset for the output channel 1
	public static final String FSUM_OUTPUT_OCH2_BASE_PTR = "FSUM_OUTPUT_OCH2_BASE_PTR";   //Value range: 0 ... 511,Output offset for the output channel 2
	public static final String FSUM_OUTPUT_OCH3_BASE_PTR = "FSUM_OUTPUT_OCH3_BASE_PTR";   //Value range: 0 ... 511,Output offset for the output channel 3
	public static final String INVERT_MSB_MODE_ICH = "INVERT_MSB_MODE_ICH";   //Value range:ich0,nambase1,nambase0,Determines if MSB inversion to be applied to coefficient
	public static final String IFMAP_INC_W_PTR = "IFMAP_INC_W_PTR";   //Value range: 0 ... 15,w,Increment of the w cycle
	public static final String IFMAP_RPT_W_PTR = "IFMAP_RPT_W_PTR"; 	//Value range: 0 ... 31,w,Repetition of the w cycle
	public static final String IFMAP_INC_H_PTR = "IFMAP_INC_H_PTR";	//Value range: 0 ... 15,h,Increment of the h cycle
	public static final String IFMAP_RPT_H_PTR = "IFMAP_RPT_H_PTR";	//Value range: 0 ... 31,h,Repetition of the h cycle
	public static final String OFMAP_INC_W_PTR = "OFMAP_INC_W_PTR";	//Value range: 0 ... 15,w,Increment of the w cycle
	public static final String OFMAP_RPT_W_PTR = "OFMAP_RPT_W_PTR";	//Value range: 0 ... 31,w,Repetition of the w cycle
	public static final String OFMAP_INC_H_PTR = "OFMAP_INC_H_PTR";	//Value range: 0 ... 15,h,Increment of the h cycle
	public static final String OFMAP_RPT_H_PTR = "OFMAP_RPT_H_PTR";	//Value range: 0 ... 31,h,Repetition of the h cycle
	/**
	 * OUTPUT_1_PREDICATE exists only in this class. Conv1x1x2x4_Bias has OUTPUT_2_3_PREDICATE
	 * alone, so its integers shift down by one from there on.
	 */
	public static final String OUTPUT_1_PREDICATE = "OUTPUT_1_PREDICATE";	//Value range: 1 (enable ch1),0 (disable ch1),"Determines if ch1 is sending the output to the bus and memories [x,x], e.g. in case of coefficient change in the last couple of cycles"
	public static final String OUTPUT_2_3_PREDICATE = "OUTPUT_2_3_PREDICATE";   //Value range: 0 ... 31,(disable for och2),"Determines if ch2 and ch3 are sending to bus and memories, enable means (predicate_vector[4] not equal 1)"
	

	/**
	 * Registers 25 parameter names under the SDSPC type, numbered 0 through 24.
	 */
	public Conv1x1x1x4_Bias() {
		
		super(sdspType.SDSPC,"Conv1x1x1x4_Bias");
		
		// The integers rise by one in declaration order. Inserting a key means renumbering every
		// key after it.
		put(COEFF_LOOP_SIZE_PTR,0);
		put(COEFF_BASE_OCH01_ICH0_PTR,1);
		put(COEFF_INC_PTR,2);
		put(COEFF_MOD_PTR,3);
		put(SIMD_OUT_PTR,4);
		put(COEFF_BASE_OCH23_ICH0_PTR,5);
		put(BIAS_BASE_PTR,6);
		put(BIAS_OFFSET_IN_INC,7);
		put(NUM_OF_REPITIONS_PTR,8);
		put(FMAP_INPUT_ICH_BASE_PTR,9);
		put(FSUM_OUTPUT_OCH0_BASE_PTR,10);
		put(FSUM_OUTPUT_OCH1_BASE_PTR,11);
		put(FSUM_OUTPUT_OCH2_BASE_PTR,12);
		put(FSUM_OUTPUT_OCH3_BASE_PTR,13);
		put(INVERT_MSB_MODE_ICH,14);
		put(IFMAP_INC_W_PTR,15);
		put(IFMAP_RPT_W_PTR,16);
		put(IFMAP_INC_H_PTR,17);
		put(IFMAP_RPT_H_PTR,18);
		put(OFMAP_INC_W_PTR,19);
		put(OFMAP_RPT_W_PTR,20);
		put(OFMAP_INC_H_PTR,21);
		put(OFMAP_RPT_H_PTR,22);
		put(OUTPUT_1_PREDICATE,23);
		// OUTPUT_2_3_PREDICATE is last at 24, while in Conv1x1x2x4_Bias the same key is 27.
		put(OUTPUT_2_3_PREDICATE,24);
		
	}
}
