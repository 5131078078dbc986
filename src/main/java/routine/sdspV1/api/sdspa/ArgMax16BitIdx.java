/*
 * Describes the argument layout of the SDSPA routine registered as "ArgMax16BitIdx". The
 * constructor passes the routine kind and name to AcmlBase, then calls the inherited put once per
 * argument, pairing each name with a slot number from 0 to 21 in declaration order. Each string
 * constant holds the same text as its field name, so callers can name an argument by constant
 * instead of retyping the literal. Most names come in pairs: two index outputs, two SCMU units and
 * two result counts.
 */
package routine.sdspV1.api.sdspa;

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
    public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";
    public static final String INC_IN = "INC_IN";
    public static final String INC_OUT = "INC_OUT";
    public static final String LOOP_SIZE_HIGH = "LOOP_SIZE_HIGH";
    public static final String LOOP_SIZE_LOW = "LOOP_SIZE_LOW";
    public static final String ACTUAL_NUM_OF_RES_OUT0_HIGH = "ACTUAL_NUM_OF_RES_OUT0_HIGH";
    public static final String ACTUAL_NUM_OF_RES_OUT0_LOW = "ACTUAL_NUM_OF_RES_OUT0_LOW";
    public static final String ACTUAL_NUM_OF_RES_OUT1_HIGH = "ACTUAL_NUM_OF_RES_OUT1_HIGH";
    public static final String ACTUAL_NUM_OF_RES_OUT1_LOW = "ACTUAL_NUM_OF_RES_OUT1_LOW";
    public static final String ACTUAL_NUM_OF_RES_OUT_1DIM = "ACTUAL_NUM_OF_RES_OUT_1DIM";
    public static final String SMAX_INDEX_MODE_TYPE = "SMAX_INDEX_MODE_TYPE";
    public static final String NUM_OF_LOGIC_ELEMENTS = "NUM_OF_LOGIC_ELEMENTS";

    /**
     * Slots run from 0 to 21 with no gap and no repeat, and each put follows the order in which
     * the constants are declared.
     */
    public ArgMax16BitIdx() {
        super(sdspType.SDSPA, "ArgMax16BitIdx");
        put(IN_VEC_PTR, 0);
        put(OUT_VEC_MAX_INDX0_PTR, 1);
        put(OUT_VEC_MAX_INDX1_PTR, 2);
        put(SCMU0_NUM_OF_EN, 3);
        put(SCMU0_NUM_OF_DIS, 4);
        put(SCMU0_DIS_FIRST, 5);
        put(SCMU1_NUM_OF_EN, 6);
        put(SCMU1_NUM_OF_DIS, 7);
        put(SCMU1_DIS_FIRST, 8);
        put(VARU_SIL_BLOCK_MODE, 9);
        put(VARU_MODE_TYPE, 10);
        put(INC_IN, 11);
        put(INC_OUT, 12);
        // The loop size is split across two entries, with HIGH at slot 13 ahead of LOW at slot 14;
        // AvgPooling uses the reverse order, so a slot number cannot be carried between routines
        // by name alone.
        put(LOOP_SIZE_HIGH, 13);
        put(LOOP_SIZE_LOW, 14);
        // Result counts follow the same pattern: OUT0 takes 15 and 16 and OUT1 takes 17 and 18,
        // each HIGH before LOW, and the one-dimensional count comes next at 19.
        put(ACTUAL_NUM_OF_RES_OUT0_HIGH, 15);
        put(ACTUAL_NUM_OF_RES_OUT0_LOW, 16);
        put(ACTUAL_NUM_OF_RES_OUT1_HIGH, 17);
        put(ACTUAL_NUM_OF_RES_OUT1_LOW, 18);
        put(ACTUAL_NUM_OF_RES_OUT_1DIM, 19);
        put(SMAX_INDEX_MODE_TYPE, 20);
        put(NUM_OF_LOGIC_ELEMENTS, 21);
    }
}
