/*
 * Maps the argument names of the SDSPA ResizeNearestN routine to positions: after AcmlBase
 * receives the routine type and name, the constructor pairs eleven constants with indices 0 to 10.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Calculate Resize by nearest neighbor.
 * Takes start points, rates, pointers to input and output and the loop size.
*/
public class ResizeNearestN extends AcmlBase {

    // Named constants
    public static final String START_Y_HIGH = "START_Y_HIGH";
    public static final String START_Y_LOW = "START_Y_LOW";
    public static final String START_X_HIGH = "START_X_HIGH";
    public static final String START_X_LOW = "START_X_LOW";
    public static final String RATE_X_HIGH = "RATE_X_HIGH";
    public static final String RATE_X_LOW = "RATE_X_LOW";
    public static final String RATE_Y_HIGH = "RATE_Y_HIGH";
    public static final String RATE_Y_LOW = "RATE_Y_LOW";
    public static final String IN_VEC_BASE = "IN_VEC_BASE";
    public static final String OUT_VEC_BASE = "OUT_VEC_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";

    public ResizeNearestN(){

        super(sdspType.SDSPA, "ResizeNearestN");

        // Start points and rates each come as a HIGH and a LOW entry. The start pairs put Y first
        // (0, 1) and then X (2, 3), while the rate pairs put X first (4, 5) and then Y (6, 7), so
        // the two groups do not share one axis order.
        put(START_Y_HIGH,0);
        put(START_Y_LOW,1);
        put(START_X_HIGH,2);
        put(START_X_LOW,3);
        put(RATE_X_HIGH,4);
        put(RATE_X_LOW,5);
        put(RATE_Y_HIGH,6);
        put(RATE_Y_LOW,7);
        put(IN_VEC_BASE,8);
        put(OUT_VEC_BASE,9);
        put(LOOP_SIZE,10);

    }



}
