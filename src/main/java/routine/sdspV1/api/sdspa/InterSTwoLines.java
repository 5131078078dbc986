/*
 * Names the twelve parameters of the SDSPA routine InterSTwoLines. The constructor passes the
 * routine type and the name to AcmlBase, then calls put for each key with a position from 0 to 11,
 * in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class InterSTwoLines extends AcmlBase {
    public static final String LOOP_SIZE_PTR= "LOOP_SIZE_PTR";
    public static final String MEM_READ_INC_PTR= "MEM_READ_INC_PTR";
    public static final String MEM_READ_MOD_PTR= "MEM_READ_MOD_PTR";
    public static final String MEM_WRITE_INC_PTR= "MEM_WRITE_INC_PTR";
    public static final String MEM_WRITE_MOD_PTR= "MEM_WRITE_MOD_PTR";
    public static final String IN_VEC_RIGHT_POINT_A_PTR= "IN_VEC_RIGHT_POINT_A_PTR";
    public static final String IN_VEC_LEFT_POINT_B_PTR= "IN_VEC_LEFT_POINT_B_PTR";
    public static final String OUT_VEC_INTERS_RESULT_PTR= "OUT_VEC_INTERS_RESULT_PTR";
    public static final String IN_VEC_MAX_RIGHT_POINT_PTR= "IN_VEC_MAX_RIGHT_POINT_PTR";
    public static final String IN_VEC_MAX_LEFT_POINT_PTR= "IN_VEC_MAX_LEFT_POINT_PTR";
    public static final String INC_IN= "INC_IN";
    public static final String INC_OUT= "INC_OUT";

    public InterSTwoLines(){
        super(sdspType.SDSPA,"InterSTwoLines");
        // Positions 0 to 4 use the same names and numbers as in IOUThrValue. INC_IN does not
        // match, though: it is 10 here but 16 there, so a shared name does not guarantee a shared
        // position.
        put(LOOP_SIZE_PTR,0);
        put(MEM_READ_INC_PTR,1);
        put(MEM_READ_MOD_PTR,2);
        put(MEM_WRITE_INC_PTR,3);
        put(MEM_WRITE_MOD_PTR,4);
        // The two point inputs are at 5 and 6, the output is at 7, and the two max-point inputs
        // are at 8 and 9.
        put(IN_VEC_RIGHT_POINT_A_PTR,5);
        put(IN_VEC_LEFT_POINT_B_PTR,6);
        put(OUT_VEC_INTERS_RESULT_PTR,7);
        put(IN_VEC_MAX_RIGHT_POINT_PTR,8);
        put(IN_VEC_MAX_LEFT_POINT_PTR,9);
        put(INC_IN,10);
        put(INC_OUT,11);
    }
}
