/*
 * Describes the parameter layout of the SDSPA routine "NonlinInOut8" by declaring eleven parameter
 * names and, in the constructor, pairing each with a fixed integer through AcmlBase's put. Each
 * constant's value is the same as its own name, so callers can use the constant instead of typing
 * the string.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class NonlinInOut8 extends AcmlBase{

    public final static String LUT_BASE = "LUT_BASE";

    public final static String LUT_INC = "LUT_INC";

    public final static String INPUT_BASE = "INPUT_BASE";

    public final static String OUTPUT_BASE = "OUTPUT_BASE";

    public final static String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String INPUT_DEXP = "INPUT_DEXP";

    public final static String OUTPUT_DEXP = "OUTPUT_DEXP";

    public final static String VACCU_ML_OUT = "VACCU_ML_OUT";

    public final static String RELU_THR = "RELU_THR";

    public final static String OFMAP_MODE = "OFMAP_MODE";

    /**
     * Gives the routine type and name to AcmlBase first, then pairs LUT_BASE with 0 up through
     * OFMAP_MODE with 10, with no gaps or repeats. The numbers are written by hand, so a new
     * parameter needs its own unused number.
     */
    public NonlinInOut8() {
        super(sdspType.SDSPA, "NonlinInOut8");
        put(LUT_BASE,0);
        put(LUT_INC,1);
        put(INPUT_BASE,2);
        put(OUTPUT_BASE,3);
        put(IFMAP_MODE_TYPE,4);
        put(LOOP_SIZE,5);
        put(INPUT_DEXP,6);
        put(OUTPUT_DEXP,7);
        put(VACCU_ML_OUT,8);
        put(RELU_THR,9);
        put(OFMAP_MODE,10);
    }
}
