/*
 * Describes the parameter layout of the SDSPA routine "OneDivSqrt2Path": fourteen names, paired
 * with 0 through 13. Compared with OneDivSqrt, it has two LUT bases and two variance bases, uses
 * LUT_MODE where OneDivSqrt has LUT_MODE_TYPE, and adds VAR_INC and VMANIPU_MODE at the end.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class OneDivSqrt2Path extends AcmlBase{

    public final static String LUT0_BASE = "LUT0_BASE";

    public final static String LUT1_BASE = "LUT1_BASE";

    public final static String LUT_MODE = "LUT_MODE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String VARIANCE0_BASE = "VARIANCE0_BASE";

    public final static String VARIANCE1_BASE = "VARIANCE1_BASE";

    public final static String OFMAP_MANT_BASE = "OFMAP_MANT_BASE";

    public final static String OFMAP_EXP_BASE = "OFMAP_EXP_BASE";

    public final static String EPSILON_16BIT_HIGH = "EPSILON_16BIT_HIGH";

    public final static String EPSILON_16BIT_LOW = "EPSILON_16BIT_LOW";

    public final static String OFMAP_PREDICAT = "OFMAP_PREDICAT";

    public final static String IN_EXP = "IN_EXP";

    public final static String VAR_INC = "VAR_INC";

    public final static String VMANIPU_MODE = "VMANIPU_MODE";

    public OneDivSqrt2Path() {
        super(sdspType.SDSPA, "OneDivSqrt2Path");
        // Names shared with OneDivSqrt take different numbers here. For example, OFMAP_EXP_BASE is
        // 7 instead of 8 and IN_EXP is 11 instead of 9, so a number can't be carried from one
        // routine to the other.
        put(LUT0_BASE,0);
        put(LUT1_BASE,1);
        put(LUT_MODE,2);
        put(LOOP_SIZE,3);
        put(VARIANCE0_BASE,4);
        put(VARIANCE1_BASE,5);
        put(OFMAP_MANT_BASE,6);
        put(OFMAP_EXP_BASE,7);
        put(EPSILON_16BIT_HIGH,8);
        put(EPSILON_16BIT_LOW,9);
        put(OFMAP_PREDICAT,10);
        put(IN_EXP,11);
        put(VAR_INC,12);
        put(VMANIPU_MODE,13);
    }
}
