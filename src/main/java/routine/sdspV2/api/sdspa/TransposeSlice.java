/*
 * Registers nine parameter names for the SDSPA routine labelled "TransposeSlice". The constructor
 * passes each name to put with a number from 0 to 8, in the order the constants are declared.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class TransposeSlice extends AcmlBase {

	public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
	public static final String IN_VEC_ADDR_PTR = "IN_VEC_ADDR_PTR";
	public static final String OUT_VEC_ADDR_PTR = "OUT_VEC_ADDR_PTR";
	public static final String NUM_OF_EN_OUT_PTR = "NUM_OF_EN_OUT_PTR";
	public static final String NUM_OF_DIS_OUT_PTR = "NUM_OF_DIS_OUT_PTR";
	public static final String NUM_OF_ELEMENTS = "NUM_OF_ELEMENTS";
	public static final String NUM_OF_ELEMENTS_PAD = "NUM_OF_ELEMENTS_PAD";
	public static final String MODE_TYPE = "MODE_TYPE";
	public static final String SIMD = "SIMD";
	
	public TransposeSlice() {
		super(sdspType.SDSPA, "TransposeSlice");
		// The numbers run 0 to 8 with no gaps and no repeats. Each constant's string equals its
		// own identifier, so the key given to put reads the same as the field name.
		put(LOOP_SIZE_PTR, 0);
		put(IN_VEC_ADDR_PTR, 1);
		put(OUT_VEC_ADDR_PTR, 2);
		put(NUM_OF_EN_OUT_PTR, 3);
		put(NUM_OF_DIS_OUT_PTR, 4);
		put(NUM_OF_ELEMENTS, 5);
		put(NUM_OF_ELEMENTS_PAD, 6);
		put(MODE_TYPE, 7);
		put(SIMD, 8);
	}
}
