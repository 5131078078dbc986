package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/***
 * 
 * this function is used to multiply feature maps with many feature maps to generate another one.
 * and it is also has many post processes ,e.g. rnd_shift_m, saturate_i and so on.
 * and the input should be 16 bit and 3D format.
 * the usage of this function should be:
 * <pre> 
 * {@code
 * 	sumVaccu16Q u0 = new sumVaccu16Q();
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
public class sumVaccu16Q extends AcmlBase {
	
	/**
	 * The same key can carry a different integer in another class. For example, LOOP_SIZE is 1
	 * here but 0 in YMultX, so the numbers must not be copied across classes.
	 */
	public static final String IN_BASE = "IN_BASE"; //Value range: 0 ... 511,Defines the start address (in 32bit words) of the first 32bit vector of the Vaccu filter in the internal data memory.
	public static final String LOOP_SIZE = "LOOP_SIZE"; //Value range: 0 ... 65535,loop_size = sumX_size, size for the inner loop.
	public static final String SUMMATION_SIZE = "SUMMATION_SIZE"; //Value range: 0 ... 65535,The number of 32 bit vectors to be multiplied.
	public static final String VACCU_ML_OUT_POS = "VACCU_ML_OUT_POS"; //Value range: 0 ... 255,Starting bit position of the output bits (LSB) to be shifted and taken as final output
	public static final String VACCU_ML_OUT_NEG = "VACCU_ML_OUT_NEG";  //Value range: 0 ... 1,In case of negative number, if these output bits have to be inverted before taken as final output (only necessary for 16 bit)
	public static final String OUT0_BASE = "OUT0_BASE"; //Value range: 0 ... 511,Base address for the moutput0
	public static final String OUT1_BASE = "OUT1_BASE";  //Value range: 0 ... 511,Base address for the moutput1
	/**
	 * OFMAP_SIZE counts the outer loop, and LOOP_SIZE counts the inner one.
	 */
	public static final String OFMAP_SIZE = "OFMAP_SIZE"; //Value range: 0 ... 65535,outer loop count, outer loop / size for the outer loop.
	public static final String VACCU_MODE_TYPE = "VACCU_MODE_TYPE"; //Value range: N,Q, ,Determines saturation mode.
	/**
	 * For example, with LOOP_SIZE 4 and NUM_OF_DIS_CYC 3, accumulation stays disabled for 4 * 3 =
	 * 12 cycles.
	 */
	public static final String NUM_OF_DIS_CYC = "NUM_OF_DIS_CYC"; //Value range: 0 ... 255,Repeat the disable_first bit for loop_size * NUM_OF_DIS_CYC cycles to disable accumulation.
	public static final String NUM_OF_EN_CYC = "NUM_OF_EN_CYC"; //Value range: 0 ... 255,Repeat the disable_first bit for for NUM_OF_EN_CYCaccumulation, so for loop_size * NUM_OF_EN_CYC cycles.
	public static final String DISABLE_FIRST = "DISABLE_FIRST"; //Value range: 0 ... 1,Accumulate first num_of_en_cyc, then... (or else behave the opposite, firstnum_of_dis_cyc, then...) - executed after the repetition VACCU_MODE_TYPE1_EN defined via bit 0.。。
	public static final String PROMOTE_MODE_TYPE = "PROMOTE_MODE_TYPE"; //N,Q; Q,N,Determines saturation mode of the data to be promoted in case of a 16 bit operation in case of To_accu0 is anabled
	public static final String PROMOTE_DELTA_EXP = "PROMOTE_DELTA_EXP"; //Value range: 0 ... 255,Exponent value for data to be promoted in case of a 16 bit operation in case of to_accu0 is enabled
	
	/**
	 * Registers 14 parameter names under the SDSPA type, numbered 0 through 13.
	 */
	public sumVaccu16Q() {
		super(sdspType.SDSPA, "sumVaccu16Q");
		
		// The numbers follow declaration order exactly. Reordering these lines changes which
		// integer each key gets.
		put(IN_BASE, 0);
		put(LOOP_SIZE, 1);
		put(SUMMATION_SIZE, 2);
		put(VACCU_ML_OUT_POS, 3);
		put(VACCU_ML_OUT_NEG, 4);
		put(OUT0_BASE, 5);
		put(OUT1_BASE, 6);
		put(OFMAP_SIZE, 7);
		put(VACCU_MODE_TYPE, 8);
		put(NUM_OF_DIS_CYC, 9);
		put(NUM_OF_EN_CYC, 10);
		put(DISABLE_FIRST, 11);
		put(PROMOTE_MODE_TYPE, 12);
		put(PROMOTE_DELTA_EXP, 13);

	}

}
