/*
 * Registers the ten CalcSQR register names for the SDSPA target, each under an index from 0 to 9
 * in the order the constants are declared.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Describes the register names of the SDSP routine CalcSQR.
 */
public class CalcSQR extends AcmlBase {
    public CalcSQR() {
        super(sdspType.SDSPA, "CalcSQR");
        // LOOP_SIZE takes slot 0 here, while BoxDecoding puts a register with the same name at 15.
        // The index a name stands for therefore depends on which routine class was built, not on
        // the name alone.
        this.put(LOOP_SIZE, 0);
        this.put(IN_TOP_RIGHT_X_PTR, 1);
        this.put(IN_TOP_RIGHT_Y_PTR, 2);
        this.put(IN_BOTTOM_LEFT_X_PTR, 3);
        this.put(IN_BOTTOM_LEFT_Y_PTR, 4);
        this.put(SQR_VEC0_PTR, 5);
        this.put(MODE_TYPE_16Lx16L, 6);
        this.put(MODE_TYPE_16Rx16R, 7);
        this.put(INC_IN, 8);
        this.put(INC_OUT, 9);
    }

    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IN_TOP_RIGHT_X_PTR = "IN_TOP_RIGHT_X_PTR";
    public static final String IN_TOP_RIGHT_Y_PTR = "IN_TOP_RIGHT_Y_PTR";
    public static final String IN_BOTTOM_LEFT_X_PTR = "IN_BOTTOM_LEFT_X_PTR";
    public static final String IN_BOTTOM_LEFT_Y_PTR = "IN_BOTTOM_LEFT_Y_PTR";
    public static final String SQR_VEC0_PTR = "SQR_VEC0_PTR";
    public static final String MODE_TYPE_16Lx16L = "MODE_TYPE_16Lx16L";
    public static final String MODE_TYPE_16Rx16R = "MODE_TYPE_16Rx16R";
    public static final String INC_IN = "INC_IN";
    public static final String INC_OUT = "INC_OUT";
}
