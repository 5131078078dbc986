/*
 * Registers six parameter names for the SDSPA routine labelled "VectorGenerator", pairing each
 * with 0 through 5 through put in declaration order.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class VectorGenerator extends AcmlBase {

	public static final String OFMAP_BASE 				= "OFMAP_BASE";
	public static final String PARAM_TO_DUPLICATE 		= "PARAM_TO_DUPLICATE";
	public static final String IFMAP_MODE_TYPE 			= "IFMAP_MODE_TYPE";
	public static final String LOOP_SIZE 				= "LOOP_SIZE";
	public static final String WEM_MASK_HIGH 			= "WEM_MASK_HIGH";
	public static final String WEM_MASK_LOW 			= "WEM_MASK_LOW";
	
	public VectorGenerator() {
		super(sdspType.SDSPA, "VectorGenerator");
		put(OFMAP_BASE, 0);
		put(PARAM_TO_DUPLICATE, 1);
		put(IFMAP_MODE_TYPE, 2);
		put(LOOP_SIZE, 3);
		// The HIGH mask name takes the lower number, 4, and the LOW mask name takes 5.
		put(WEM_MASK_HIGH, 4);
		put(WEM_MASK_LOW, 5);
	}
}
