/*
 * Describes the parameter layout of the SDSPA routine FindMaxVector16BitIdx. Twenty-one public
 * string constants name its parameters. The constructor hands the routine type and the name to
 * AcmlBase, then calls put once per constant with a position from 0 to 20. Callers can name a
 * parameter by its constant instead of a bare number. Each constant's value is the same text as
 * its field name, so a key typed by hand matches the constant.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class  FindMaxVector16BitIdx extends AcmlBase {
    /**
     * The positions given in the constructor follow this declaration order, from
     * IN_VEC_SCORES_VALUES_PTR at 0 to ACTUAL_NUM_OF_RES at 20, so the constant list and the put
     * calls can be read side by side.
     */
    public static final String IN_VEC_SCORES_VALUES_PTR = "IN_VEC_SCORES_VALUES_PTR";
    public static final String IN_VEC_IOU_CONDITION_PTR = "IN_VEC_IOU_CONDITION_PTR";
    public static final String FILTERED_SCORES_OUT_VEC_PTR = "FILTERED_SCORES_OUT_VEC_PTR";
    public static final String OUT_VEC_MAX_PTR = "OUT_VEC_MAX_PTR";
    public static final String OUT_VEC_MAX_INDX0_PTR = "OUT_VEC_MAX_INDX0_PTR";
    public static final String OUT_VEC_MAX_INDX1_PTR = "OUT_VEC_MAX_INDX1_PTR";
    public static final String NUM_OF_EN_CYC_PTR = "NUM_OF_EN_CYC_PTR";
    public static final String NUM_OF_DIS_CYC_PTR = "NUM_OF_DIS_CYC_PTR";
    public static final String VARU_SIL_BLOCK_MODE = "VARU_SIL_BLOCK_MODE";
    public static final String IN_VEC_SCORES_INC = "IN_VEC_SCORES_INC";
    public static final String IN_IOU_VEC_INC = "IN_IOU_VEC_INC";
    public static final String OUT_INDEX_INC = "OUT_INDEX_INC";
    public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";
    public static final String IN_IOU_CONDITION_VEC_NUM_OF_ENABLES = "IN_IOU_CONDITION_VEC_NUM_OF_ENABLES";
    public static final String ARGUMENT_PLACE_HOLDER = "ARGUMENT_PLACE_HOLDER";
    public static final String IN_CLASS_INDEX_ARGUMENT = "IN_CLASS_INDEX_ARGUMENT";
    public static final String FIND_MAX_VEC_1ST_OR_2SD = "FIND_MAX_VEC_1ST_OR_2SD";
    public static final String LOOP_SIZE_HIGH = "LOOP_SIZE_HIGH";
    public static final String LOOP_SIZE_LOW = "LOOP_SIZE_LOW";
    public static final String SCMU_DIS_FIRST = "SCMU_DIS_FIRST";
    public static final String ACTUAL_NUM_OF_RES = "ACTUAL_NUM_OF_RES";



    public FindMaxVector16BitIdx() {
        // The name string passed to super is spelled exactly like the class name.
        super(sdspType.SDSPA, "FindMaxVector16BitIdx");

        // Positions run 0 to 20 with no gaps and no repeats, so the next free position for an
        // added key is 21. Renumbering an existing key shifts where that parameter lands.
        put(IN_VEC_SCORES_VALUES_PTR, 0);
        put(IN_VEC_IOU_CONDITION_PTR, 1);
        put(FILTERED_SCORES_OUT_VEC_PTR, 2);
        put(OUT_VEC_MAX_PTR, 3);
        put(OUT_VEC_MAX_INDX0_PTR, 4);
        put(OUT_VEC_MAX_INDX1_PTR, 5);
        put(NUM_OF_EN_CYC_PTR, 6);
        put(NUM_OF_DIS_CYC_PTR, 7);
        put(VARU_SIL_BLOCK_MODE, 8);
        put(IN_VEC_SCORES_INC, 9);
        put(IN_IOU_VEC_INC, 10);
        put(OUT_INDEX_INC, 11);
        put(VARU_MODE_TYPE, 12);
        put(IN_IOU_CONDITION_VEC_NUM_OF_ENABLES, 13);
        put(ARGUMENT_PLACE_HOLDER, 14);
        put(IN_CLASS_INDEX_ARGUMENT, 15);
        put(FIND_MAX_VEC_1ST_OR_2SD, 16);
        put(LOOP_SIZE_HIGH, 17);
        put(LOOP_SIZE_LOW, 18);
        put(SCMU_DIS_FIRST, 19);
        put(ACTUAL_NUM_OF_RES, 20);
    }
}
