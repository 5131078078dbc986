/*
 * Declares the parameter layout of the CastNClipping routine on SDSPA. AcmlBase gets the target
 * and routine name, then eleven keys are paired with numbers 0 to 10 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: CastNClipping
 * @Description: CastNClipping acml class.
 *
 ****************************************************************************************************************/
public class CastNClipping extends AcmlBase {
    public final static String LOOP_SIZE = "LOOP_SIZE";
    public final static String IFMAP_BASE = "IFMAP_BASE";
    public final static String OFMAP_BASE = "OFMAP_BASE";
    public final static String SHIFT_ML = "SHIFT_ML";
    public final static String SHIFT_MODE_TYPE = "SHIFT_MODE_TYPE";
    public final static String SHIFT_ML_OUT_MODE_TYPE = "SHIFT_ML_OUT_MODE_TYPE";
    public final static String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public final static String UPPER_BOUND = "UPPER_BOUND";
    public final static String LOWER_BOUND = "LOWER_BOUND";
    public final static String RELU_THR = "RELU_THR";
    public final static String RELU_MODE_TYPE = "RELU_MODE_TYPE";
	public CastNClipping(){
		// The routine name is a string literal, not taken from the class, so renaming the class
		// leaves the registered name unchanged.
		super(sdspType.SDSPA, "CastNClipping");
		put(LOOP_SIZE, 0 );
		put(IFMAP_BASE, 1 );
		put(OFMAP_BASE, 2 );
		put(SHIFT_ML, 3 );
		put(SHIFT_MODE_TYPE, 4 );
		put(SHIFT_ML_OUT_MODE_TYPE, 5 );
		put(IFMAP_MODE_TYPE, 6 );
		// UPPER_BOUND comes before LOWER_BOUND, at 7 and 8, so swapping these two lines would swap
		// the numbers the two keys carry.
		put(UPPER_BOUND, 7 );
		put(LOWER_BOUND, 8 );
		put(RELU_THR, 9 );
		put(RELU_MODE_TYPE, 10 );
        }
        

}
