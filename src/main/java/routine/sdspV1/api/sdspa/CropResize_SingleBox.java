/*
 * Describes the parameter layout of the CropResize_SingleBox routine on SDSPA. After AcmlBase
 * receives the target and routine name, fourteen keys are paired with numbers 0 to 13 in
 * declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: CropResize_SingleBox
 * @Description: CropResize_SingleBox acml class.
 *
 ****************************************************************************************************************/
public class CropResize_SingleBox extends AcmlBase {
    /**
     * Each start and rate value is split into a HIGH and a LOW key, and the HIGH half of each pair
     * is declared first.
     */
    public final static String START_X_HIGH = "START_X_HIGH";
    public final static String START_X_LOW = "START_X_LOW";
    public final static String START_Y_HIGH = "START_Y_HIGH";
    public final static String START_Y_LOW = "START_Y_LOW";
    public final static String RATE_X_HIGH = "RATE_X_HIGH";
    public final static String RATE_X_LOW = "RATE_X_LOW";
    public final static String RATE_Y_HIGH = "RATE_Y_HIGH";
    public final static String RATE_Y_LOW = "RATE_Y_LOW";
    public final static String IN_VEC_A_BASE = "IN_VEC_A_BASE";
    public final static String IN_VEC_B_BASE = "IN_VEC_B_BASE";
    public final static String IN_VEC_C_BASE = "IN_VEC_C_BASE";
    public final static String IN_VEC_D_BASE = "IN_VEC_D_BASE";
    public final static String OUT_VEC_BASE = "OUT_VEC_BASE";
    public final static String LOOP_SIZE = "LOOP_SIZE";
	public CropResize_SingleBox(){
		super(sdspType.SDSPA, "CropResize_SingleBox");
		// Each pair sits on adjacent numbers with HIGH on the even one: START_X takes 0 and 1,
		// START_Y 2 and 3, RATE_X 4 and 5, and RATE_Y 6 and 7.
		put(START_X_HIGH, 0 );
		put(START_X_LOW, 1 );
		put(START_Y_HIGH, 2 );
		put(START_Y_LOW, 3 );
		put(RATE_X_HIGH, 4 );
		put(RATE_X_LOW, 5 );
		put(RATE_Y_HIGH, 6 );
		put(RATE_Y_LOW, 7 );
		put(IN_VEC_A_BASE, 8 );
		put(IN_VEC_B_BASE, 9 );
		put(IN_VEC_C_BASE, 10 );
		put(IN_VEC_D_BASE, 11 );
		put(OUT_VEC_BASE, 12 );
		put(LOOP_SIZE, 13 );
        }
        

}
