/*
 * Maps the 19 parameter names of the SDSPA routine ArgMax16BitIdx to indices 0 to 18 in the
 * constructor, after the unit type and routine name go to AcmlBase. One input pointer and two
 * output pointers take 0 to 2. Two parallel groups for SCMU0 and SCMU1 follow, then increments and
 * several entries split into HIGH and LOW halves.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ArgMax16BitIdx extends AcmlBase {
    public static final String IN_VEC_PTR = "IN_VEC_PTR";
    public static final String OUT_VEC_MAX_INDX0_PTR = "OUT_VEC_MAX_INDX0_PTR";
    public static final String OUT_VEC_MAX_INDX1_PTR = "OUT_VEC_MAX_INDX1_PTR";
    public static final String SCMU0_NUM_OF_EN = "SCMU0_NUM_OF_EN";
    public static final String SCMU0_NUM_OF_DIS = "SCMU0_NUM_OF_DIS";
    public static final String SCMU0_DIS_FIRST = "SCMU0_DIS_FIRST";
    public static final String SCMU1_NUM_OF_EN = "SCMU1_NUM_OF_EN";
    public static final String SCMU1_NUM_OF_DIS = "SCMU1_NUM_OF_DIS";
    public static final String SCMU1_DIS_FIRST = "SCMU1_DIS_FIRST";
    public static final String VARU_SIL_BLOCK_MODE = "VARU_SIL_BLOCK_MODE";
    public static final String INC_IN = "INC_IN";
    public static final String INC_OUT = "INC_OUT";
    public static final String LOOP_SIZE_HIGH = "LOOP_SIZE_HIGH";
    public static final String LOOP_SIZE_LOW = "LOOP_SIZE_LOW";
    public static final String ACTUAL_NUM_OF_RES_OUT0_HIGH = "ACTUAL_NUM_OF_RES_OUT0_HIGH";
    public static final String ACTUAL_NUM_OF_RES_OUT0_LOW = "ACTUAL_NUM_OF_RES_OUT0_LOW";
    public static final String ACTUAL_NUM_OF_RES_OUT1_HIGH = "ACTUAL_NUM_OF_RES_OUT1_HIGH";
    public static final String ACTUAL_NUM_OF_RES_OUT1_LOW = "ACTUAL_NUM_OF_RES_OUT1_LOW";
    public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";

    public ArgMax16BitIdx() {
        super(sdspType.SDSPA, "ArgMax16BitIdx");
        put(IN_VEC_PTR, 0);
        put(OUT_VEC_MAX_INDX0_PTR, 1);
        put(OUT_VEC_MAX_INDX1_PTR, 2);
        // SCMU0 and SCMU1 each get the same three entries in the same order: SCMU0 at 3 to 5 and
        // SCMU1 at 6 to 8.
        put(SCMU0_NUM_OF_EN, 3);
        put(SCMU0_NUM_OF_DIS, 4);
        put(SCMU0_DIS_FIRST, 5);
        put(SCMU1_NUM_OF_EN, 6);
        put(SCMU1_NUM_OF_DIS, 7);
        put(SCMU1_DIS_FIRST, 8);
        put(VARU_SIL_BLOCK_MODE, 9);
        put(INC_IN, 10);
        put(INC_OUT, 11);
        // In every HIGH and LOW pair here, HIGH takes the lower index (loop size 12 before 13).
        // This is the reverse of the low-before-high order in the SCPU routines.
        put(LOOP_SIZE_HIGH, 12);
        put(LOOP_SIZE_LOW, 13);
        // The result-count pairs for output 0 (14 and 15) come before those for output 1 (16 and
        // 17). VARU_MODE_TYPE is appended at 18, apart from VARU_SIL_BLOCK_MODE at 9.
        put(ACTUAL_NUM_OF_RES_OUT0_HIGH, 14);
        put(ACTUAL_NUM_OF_RES_OUT0_LOW, 15);
        put(ACTUAL_NUM_OF_RES_OUT1_HIGH, 16);
        put(ACTUAL_NUM_OF_RES_OUT1_LOW, 17);
        put(VARU_MODE_TYPE, 18);
    }
}
