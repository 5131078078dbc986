/*
 * Gives the CalcSQR routine on SDSPA its parameter layout. AcmlBase receives the target and
 * routine name, then ten keys are each paired with a number from 0 to 9, in the order the
 * constants are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: CalcSQR
 * @Description: CalcSQR acml class.
 *
 ****************************************************************************************************************/
public class CalcSQR extends AcmlBase {
    public final static String LOOP_SIZE = "LOOP_SIZE";
    public final static String IN_TOP_RIGHT_X_PTR = "IN_TOP_RIGHT_X_PTR";
    public final static String IN_TOP_RIGHT_Y_PTR = "IN_TOP_RIGHT_Y_PTR";
    public final static String IN_BOTTOM_LEFT_X_PTR = "IN_BOTTOM_LEFT_X_PTR";
    public final static String IN_BOTTOM_LEFT_Y_PTR = "IN_BOTTOM_LEFT_Y_PTR";
    public final static String SQR_VEC0_PTR = "SQR_VEC0_PTR";
    public final static String MODE_TYPE_16Lx16L = "MODE_TYPE_16Lx16L";
    public final static String MODE_TYPE_16Rx16R = "MODE_TYPE_16Rx16R";
    public final static String INC_IN = "INC_IN";
    public final static String INC_OUT = "INC_OUT";
	public CalcSQR(){
		super(sdspType.SDSPA, "CalcSQR");
		// LOOP_SIZE takes 0 here but 7 in BoxDecodingNew, so the number for a shared key depends
		// on the class and must not be assumed.
		put(LOOP_SIZE, 0 );
		put(IN_TOP_RIGHT_X_PTR, 1 );
		put(IN_TOP_RIGHT_Y_PTR, 2 );
		put(IN_BOTTOM_LEFT_X_PTR, 3 );
		put(IN_BOTTOM_LEFT_Y_PTR, 4 );
		put(SQR_VEC0_PTR, 5 );
		put(MODE_TYPE_16Lx16L, 6 );
		put(MODE_TYPE_16Rx16R, 7 );
		put(INC_IN, 8 );
		put(INC_OUT, 9 );
        }
        

}
