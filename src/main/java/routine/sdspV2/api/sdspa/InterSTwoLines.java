/*
 * Holds the parameter layout of the SDSPA routine "InterSTwoLines": thirteen string constants
 * naming its parameters. After passing the SDSPA type and routine name to the superclass, the
 * constructor pairs them with the numbers 0 through 12 via AcmlBase's put.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class InterSTwoLines extends AcmlBase {

    public static final String RELU_TH = "RELU_TH";
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
    public static final String MEM_READ_INC_PTR = "MEM_READ_INC_PTR";
    public static final String MEM_READ_MOD_PTR = "MEM_READ_MOD_PTR";
    public static final String MEM_WRITE_INC_PTR = "MEM_WRITE_INC_PTR";
    public static final String MEM_WRITE_MOD_PTR = "MEM_WRITE_MOD_PTR";
    public static final String IN_VEC_RIGHT_POINT_A_PTR = "IN_VEC_RIGHT_POINT_A_PTR";
    public static final String IN_VEC_LEFT_POINT_B_PTR = "IN_VEC_LEFT_POINT_B_PTR";
    public static final String OUT_VEC_INTERS_RESULT_PTR = "OUT_VEC_INTERS_RESULT_PTR";
    public static final String IN_VEC_MAX_RIGHT_POINT_PTR = "IN_VEC_MAX_RIGHT_POINT_PTR";
    public static final String IN_VEC_MAX_LEFT_POINT_PTR = "IN_VEC_MAX_LEFT_POINT_PTR";
    public static final String INC_IN = "INC_IN";
    public static final String INC_OUT = "INC_OUT";


    /**
     * RELU_TH comes first and takes 0, so the pointer keys start at 1. LOOP_SIZE_PTR is 1 here but
     * 0 in IOUThrValue, because each routine's constructor numbers the keys on its own instance.
     */
    public InterSTwoLines() {
        super(sdspType.SDSPA, "InterSTwoLines");
        this.put(RELU_TH,0);
        this.put(LOOP_SIZE_PTR,1);
        this.put(MEM_READ_INC_PTR,2);
        this.put(MEM_READ_MOD_PTR,3);
        this.put(MEM_WRITE_INC_PTR,4);
        this.put(MEM_WRITE_MOD_PTR,5);
        this.put(IN_VEC_RIGHT_POINT_A_PTR,6);
        this.put(IN_VEC_LEFT_POINT_B_PTR,7);
        this.put(OUT_VEC_INTERS_RESULT_PTR,8);
        this.put(IN_VEC_MAX_RIGHT_POINT_PTR,9);
        this.put(IN_VEC_MAX_LEFT_POINT_PTR,10);
        this.put(INC_IN,11);
        this.put(INC_OUT,12);
    }
}
