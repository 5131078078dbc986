package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/***
 * 
 * this is YMultX function in sdspa library, it is used to multiplies two 3D feature maps to generate another one.
 * the usage of this function should be:
 * <pre> 
 * {@code
 * 	YMultX u0 = new YMultX();
 * 	//initial the args;
 *	......
 * //save the parameters to local;
 * 	u0.save();
 *  //expand the current function
 * 	u0.expand();
 * }
 * </pre>
 *  
 *
 */
public class YMultX extends AcmlBase {
	
	/**
	 * Each constant's string is its own field name, and the constructor pairs each one with a
	 * distinct integer in declaration order, 0 through 24.
	 */
	public static final String LOOP_SIZE = "LOOP_SIZE";  //Value range: 0 ... 65535,loop_size = sumX_size, size for the inner loop.
	public static final String IFMAP_X_BASE= "IFMAP_X_BASE";  //Value range: 0 ... 511,base address of 1st input feature maps (only necessary for 16 bit)
	public static final String IFMAP_X_EXP_BASE= "IFMAP_X_EXP_BASE"; //Value range: 0 ... 511,Base address of exponents for 1st input feature maps (do not specify in case of OnlyData)
	public static final String IFMAP_Y_BASE= "IFMAP_Y_BASE"; //Value range: 0 ... 511,Base address of 2nd input feature maps (only necessary for 16 bit)
	public static final String OFMAP_BASE= "OFMAP_BASE"; //Value range: 0 ... 511,Offset applied to for the output feature maps (only necessary for 16 bit)
	public static final String VMULU_MODE_TYPE_L16X16= "VMULU_MODE_TYPE_L16X16"; // Value range: N.N, N.Q, Q.Q and Q.N,N: (only necessary for 16 bit)
	public static final String VMULU_MODE_TYPE_R16X16= "VMULU_MODE_TYPE_R16X16"; //Value range:N (3x8bit),Q (3x8bit) / N (16bit),bit) / Q (16Bit),Determine the saturation mode for 16bit R-path, which is used for the VMultSum function (1 = Disable, 0 = Enable). It defines the output format (Q or N) for the VMUL part of VRS. This parameter does not take effect in case of a 3x8 bit VMULS/VMULU evaluation. This parameter has an influence only to the 3x8bit operation.; SATV and SATQ define the saturation for the VS8 and for the VQ and VN in case of the 3x8 bit calculation. Only in case of a 16 bit Multiplication they determine saturation behavior for the multiplication itself. (only necessary for 16 bit)
	public static final String VQUANT_MODE_TYPE_16SIGNED= "VQUANT_MODE_TYPE_16SIGNED"; //N,Q,N (only necessary for 16 bit MV and 16 bit V)
	public static final String IFMAP_X_INC0= "IFMAP_X_INC0"; //Value range: 0 ... 15,X tiling parameters (with base address only necessary for 16 bit)
	public static final String IFMAP_X_INC1= "IFMAP_X_INC1"; //Value range: 0 ... 15,X tiling parameters (with base address only necessary for 16 bit)
	public static final String IFMAP_X_INC2= "IFMAP_X_INC2"; //Value range: 0 ... 15,X tiling parameters (with base address only necessary for 16 bit)
	public static final String IFMAP_Y_INC0= "IFMAP_Y_INC0";  //Value range: 0 ... 15,Y tiling parameters (with base address)
	public static final String IFMAP_Y_INC1= "IFMAP_Y_INC1"; //Value range: 0 ... 15,Y tiling parameters (with base address)
	public static final String IFMAP_Y_INC2= "IFMAP_Y_INC2";  //Value range: 0 ... 15,Y tiling parameters (with base address)
	/**
	 * For example, a value of 3 repeats the tiling 4 times, and the largest value, 255, repeats it
	 * 256 times.
	 */
	public static final String IFMAP_RPT0= "IFMAP_RPT0"; //Value range: 0 ... 255,Tiling repetition factors (N = 0 ... 255 -> N+1 times) (only necessary for 16 bit MV and 16 bit V) 
	public static final String IFMAP_RPT1= "IFMAP_RPT1";  //Value range: 0 ... 255,Tiling repetition factors (N = 0 ... 255 -> N+1 times) (only necessary for 16 bit MV and 16 bit V) 
	public static final String OFMAP_MOD= "OFMAP_MOD"; //Value range: 0 ... 7,Circular buffer mode to limit address range, starting from 0 + OFMAP_INC[1:0]*512
	public static final String OFMAP_INC= "OFMAP_INC"; //Value range: 0 ... 3,Increment the start address of the circular buffer with at loop_size*512 offsets
	public static final String RELU_THR= "RELU_THR"; //Value range:higher,highereq,Configuration of ReLU setting relative to threshold (only necessary for 16 bit MV and 16 bit V)
	public static final String QUANT_MODE_TYPE= "QUANT_MODE_TYPE"; //N,N,Q,Q ,Q,N,Q,N ,00 - internal 24 bit saturation before Quantizer for 8 bit, 32 bit for 16 bit (internal shift and mask operations) ,01 - internal 16 bit saturation before Quantizer for 8 bit, 32 bit for 16 bit (internal shift and mask operations); in case of the 3x8bit calculation the VS8 saturates to 16 bit ,10 - internal 32 bit saturation before Quantizer for 8 bit, 32 bit for 16 bit (internal shift and mask operations) - should not be used unless really needed,11 - internal 24 bit saturated Shift before Quantizer for 8 bit, 32 bit for 16 bit (only shift operation without final mask)
	public static final String VQUANT_SHIFT= "VQUANT_SHIFT"; //Value range:1 (Saturate),0 (Shift Out),Determines the RND and Shift parameters (only necessary for 16 bit MV and 16 bit V)
	public static final String S2V_MODE_TYPE= "S2V_MODE_TYPE";  //ch1,ch0 (only necessary for 16 bit MV and 16 bit V)
	/**
	 * These three carry no range note but are still registered, as 22, 23 and 24.
	 */
	public static final String VQUANT_OUT_ML= "VQUANT_OUT_ML";
	public static final String DELTA_EXP= "DELTA_EXP";
	public static final String OFMAP_PREDICATE= "OFMAP_PREDICATE";

	/**
	 * Registers all 25 parameter names with the base class under the SDSPA type and the routine
	 * name.
	 */
	public YMultX() {
		// The name string is the class name verbatim, and the type matches the sdspa package.
		super(sdspType.SDSPA, "YMultX");
		// The integers rise by one with no gap or repeat. A parameter appended at the end would
		// take 25, while one inserted in the middle would shift every later number.
		put(LOOP_SIZE, 0);
		put(IFMAP_X_BASE, 1);
		put(IFMAP_X_EXP_BASE, 2);
		put(IFMAP_Y_BASE, 3);
		put(OFMAP_BASE, 4);
		put(VMULU_MODE_TYPE_L16X16, 5);
		put(VMULU_MODE_TYPE_R16X16, 6);
		put(VQUANT_MODE_TYPE_16SIGNED, 7);
		put(IFMAP_X_INC0, 8);
		put(IFMAP_X_INC1, 9);
		put(IFMAP_X_INC2, 10);
		put(IFMAP_Y_INC0, 11);
		put(IFMAP_Y_INC1, 12);
		put(IFMAP_Y_INC2, 13);
		put(IFMAP_RPT0, 14);
		put(IFMAP_RPT1, 15);
		put(OFMAP_MOD, 16);
		put(OFMAP_INC, 17);
		put(RELU_THR, 18);
		put(QUANT_MODE_TYPE, 19);
		put(VQUANT_SHIFT, 20);
		put(S2V_MODE_TYPE, 21);
		put(VQUANT_OUT_ML, 22);
		put(DELTA_EXP, 23);
		// OFMAP_PREDICATE closes the list, so 24 is the highest integer this routine uses.
		put(OFMAP_PREDICATE, 24);
			
	}
	

	
}
