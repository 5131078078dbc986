/*
 * Holds the parameter layout of the SDSPA routine "Intersection". It has eighteen string
 * constants, each equal to its own name, which the constructor registers through AcmlBase's put
 * with the numbers 0 through 17. The four LUT keys come first, then LOOP_SIZE, the X and Y point
 * bases, the result base, the maximum-point bases, the increments and two VMUL modes.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Intersection extends AcmlBase {

    public static final String LUT_INC = "LUT_INC";
    public static final String LUT_BASE = "LUT_BASE";
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IN_VEC_X_RIGHT_POINT_A_BASE = "IN_VEC_X_RIGHT_POINT_A_BASE";
    public static final String IN_VEC_X_LEFT_POINT_B_BASE = "IN_VEC_X_LEFT_POINT_B_BASE";
    public static final String IN_VEC_Y_UP_POINT_A_BASE = "IN_VEC_Y_UP_POINT_A_BASE";
    public static final String IN_VEC_Y_DOWN_POINT_B_BASE = "IN_VEC_Y_DOWN_POINT_B_BASE";
    public static final String OUT_VEC_INTERS_RESULT_BASE = "OUT_VEC_INTERS_RESULT_BASE";
    public static final String IN_VEC_X_MAX_RIGHT_POINT_BASE = "IN_VEC_X_MAX_RIGHT_POINT_BASE";
    public static final String IN_VEC_Y_MAX_UP_POINT_BASE = "IN_VEC_Y_MAX_UP_POINT_BASE";
    public static final String IN_VEC_X_MAX_LEFT_POINT_BASE = "IN_VEC_X_MAX_LEFT_POINT_BASE";
    public static final String IN_VEC_Y_MAX_DOWN_POINT_BASE = "IN_VEC_Y_MAX_DOWN_POINT_BASE";
    public static final String INC_IN = "INC_IN";
    public static final String INC_OUT = "INC_OUT";
    public static final String VMUL_MODE_16L = "VMUL_MODE_16L";
    public static final String VMUL_MODE_16R = "VMUL_MODE_16R";

    /**
     * The four LUT keys take 0 to 3, which pushes LOOP_SIZE to 4; LutAddQ uses the same four-key
     * prefix and the same number for LOOP_SIZE. The A and B point bases are ordered X, X, Y, Y (5
     * to 8), while the maximum-point bases alternate X, Y, X, Y (10 to 13).
     */
    public Intersection() {
        super(sdspType.SDSPA, "Intersection");
        this.put(LUT_INC,0);
        this.put(LUT_BASE,1);
        this.put(INIT_LUT_LOOP_SIZE,2);
        this.put(LUT_MODE,3);
        this.put(LOOP_SIZE,4);
        this.put(IN_VEC_X_RIGHT_POINT_A_BASE,5);
        this.put(IN_VEC_X_LEFT_POINT_B_BASE,6);
        this.put(IN_VEC_Y_UP_POINT_A_BASE,7);
        this.put(IN_VEC_Y_DOWN_POINT_B_BASE,8);
        this.put(OUT_VEC_INTERS_RESULT_BASE,9);
        this.put(IN_VEC_X_MAX_RIGHT_POINT_BASE,10);
        this.put(IN_VEC_Y_MAX_UP_POINT_BASE,11);
        this.put(IN_VEC_X_MAX_LEFT_POINT_BASE,12);
        this.put(IN_VEC_Y_MAX_DOWN_POINT_BASE,13);
        this.put(INC_IN,14);
        this.put(INC_OUT,15);
        this.put(VMUL_MODE_16L,16);
        this.put(VMUL_MODE_16R,17);
    }
}
