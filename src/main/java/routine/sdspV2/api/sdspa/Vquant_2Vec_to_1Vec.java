/*
 * Registers eighteen parameter names for the SDSPA routine labelled "Vquant_2Vec_to_1Vec". The
 * constructor passes each name to put with a number from 0 to 17, in the same order the constants
 * are declared. The string passed to super matches the class name.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/* Vector quant 2 Vector to 1 vector
 */
public class Vquant_2Vec_to_1Vec extends AcmlBase {

	/**
	 * IFMAP0_BASE, IFMAP1_BASE and OFMAP_BASE take 0, 1 and 2, so both input bases come before the
	 * output base.
	 */
	public static final String IFMAP0_BASE 				= "IFMAP0_BASE";
	public static final String IFMAP1_BASE 				= "IFMAP1_BASE";					
	public static final String OFMAP_BASE 				= "OFMAP_BASE";					
	public static final String IFMAP_INC_D1 			= "IFMAP_INC_D1";					
	public static final String IFMAP_INC_D2 			= "IFMAP_INC_D2";					
	public static final String IFMAP_INC_D3 			= "IFMAP_INC_D3";					
	public static final String IFMAP_RPT_D1 			= "IFMAP_RPT_D1";					
	public static final String IFMAP_RPT_D2				= "IFMAP_RPT_D2";					
	public static final String OFMAP_INC 				= "OFMAP_INC";					
	public static final String VMANIPU_MODE 			= "VMANIPU_MODE";
	public static final String LOOP_SIZE 				= "LOOP_SIZE";					
	public static final String VQUANT_SHIFT_DELTA_ML 	= "VQUANT_SHIFT_DELTA_ML";					
	/**
	 * The three INPUT1 names sit together at 12, 13 and 14. The mode and threshold names follow
	 * them, up to RELU_THR at 17.
	 */
	public static final String INPUT1_NUM_OF_EN 		= "INPUT1_NUM_OF_EN";					
	public static final String INPUT1_NUM_OF_DIS 		= "INPUT1_NUM_OF_DIS";					
	public static final String INPUT1_PREDICAT_VAL 		= "INPUT1_PREDICAT_VAL";					
	public static final String S2V_MODE_TYPE 			= "S2V_MODE_TYPE";					
	public static final String RELU_MODE_TYPE 			= "RELU_MODE_TYPE";					
	public static final String RELU_THR 				= "RELU_THR";					
	
	
	
	public Vquant_2Vec_to_1Vec() {
		super(sdspType.SDSPA, "Vquant_2Vec_to_1Vec");
		put(IFMAP0_BASE, 0);
		put(IFMAP1_BASE, 1);
		put(OFMAP_BASE, 2);
		put(IFMAP_INC_D1, 3);
		put(IFMAP_INC_D2, 4);
		put(IFMAP_INC_D3, 5);
		put(IFMAP_RPT_D1, 6);
		put(IFMAP_RPT_D2, 7);
		put(OFMAP_INC, 8);
		put(VMANIPU_MODE, 9);
		put(LOOP_SIZE, 10);
		put(VQUANT_SHIFT_DELTA_ML, 11);
		put(INPUT1_NUM_OF_EN, 12);
		put(INPUT1_NUM_OF_DIS, 13);
		put(INPUT1_PREDICAT_VAL, 14);
		put(S2V_MODE_TYPE, 15);
		put(RELU_MODE_TYPE, 16);
		put(RELU_THR, 17);
		
	}
}
