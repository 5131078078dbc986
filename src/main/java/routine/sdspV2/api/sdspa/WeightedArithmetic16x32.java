/*
 * Registers eighteen parameter names for the SDSPA routine labelled "WeightedArithmetic16x32",
 * pairing each with a number from 0 to 17 through put in declaration order.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class WeightedArithmetic16x32  extends AcmlBase{

	public static final String IFMAP0_BASE 			= "IFMAP0_BASE";
	public static final String IFMAP1_BASE 			= "IFMAP1_BASE";
	public static final String OFMAP_BASE 			= "OFMAP_BASE";
	public static final String OFMAP_SIZE 			= "OFMAP_SIZE";
	/**
	 * Each weight name is followed by its _LOW counterpart at the next number: WEIGHT0 at 4 and
	 * WEIGHT0_LOW at 5, WEIGHT1 at 6 and WEIGHT1_LOW at 7.
	 */
	public static final String WEIGHT0 				= "WEIGHT0";
	public static final String WEIGHT0_LOW 			= "WEIGHT0_LOW";
	public static final String WEIGHT1 				= "WEIGHT1";
	public static final String WEIGHT1_LOW 			= "WEIGHT1_LOW";
	public static final String VALU_ML_TYPE 		= "VALU_ML_TYPE";
	public static final String ARITHMETIC_TYPE 		= "ARITHMETIC_TYPE";
	public static final String VALSU_ML_TYPE 		= "VALSU_ML_TYPE";
	public static final String SHIFT_0 				= "SHIFT_0";
	public static final String SHIFT_1 				= "SHIFT_1";
	public static final String SHIFT_FINAL 			= "SHIFT_FINAL";
	public static final String IFMAP0_INC 			= "IFMAP0_INC";
	public static final String IFMAP1_INC 			= "IFMAP1_INC";
	/**
	 * LOOP_SIZE_H and LOOP_SIZE_L close the list at 16 and 17, so the H name comes first, as with
	 * the weight pairs.
	 */
	public static final String LOOP_SIZE_H 			= "LOOP_SIZE_H";
	public static final String LOOP_SIZE_L 			= "LOOP_SIZE_L";
	
	/**
	 * OFMAP_BASE gets 2 here, as in Vquant_2Vec_to_1Vec, but VectorGenerator pairs it with 0. The
	 * number belongs to the class, not to the name.
	 */
	public WeightedArithmetic16x32() {
		super(sdspType.SDSPA, "WeightedArithmetic16x32");
		put(IFMAP0_BASE, 0);
		put(IFMAP1_BASE, 1);
		put(OFMAP_BASE, 2);
		put(OFMAP_SIZE, 3);
		put(WEIGHT0, 4);
		put(WEIGHT0_LOW, 5);
		put(WEIGHT1, 6);
		put(WEIGHT1_LOW, 7);
		put(VALU_ML_TYPE, 8);
		put(ARITHMETIC_TYPE, 9);
		put(VALSU_ML_TYPE, 10);
		put(SHIFT_0, 11);
		put(SHIFT_1, 12);
		put(SHIFT_FINAL, 13);
		put(IFMAP0_INC, 14);
		put(IFMAP1_INC, 15);
		put(LOOP_SIZE_H, 16);
		put(LOOP_SIZE_L, 17);
	}
}
