/*
 * Declares the argument slots of the SDSPA routine "ArgMax1D". After handing the routine kind and
 * name to AcmlBase, the constructor maps fourteen names to slots 0 through 13 through the
 * inherited put. Unlike ArgMax16BitIdx, the loop size here is one LOOP_SIZE entry kept apart from
 * INIT_LOOP_SIZE, and there is a single output base instead of two.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ArgMax1D extends AcmlBase {
    public static final String MAX_INDEX_MODE_TYPE = "MAX_INDEX_MODE_TYPE";
    public static final String INIT_LOOP_SIZE = "INIT_LOOP_SIZE";
    public static final String IN_BASE = "IN_BASE";
    public static final String VARU_SIL_BLOCK_MODE = "VARU_SIL_BLOCK_MODE";
    public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";
    public static final String INC_IN = "INC_IN";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String SHIFT_VALUE = "SHIFT_VALUE";
    public static final String MUX_VAL_H = "MUX_VAL_H";
    public static final String MUX_VAL_L = "MUX_VAL_L";
    public static final String OUT_VEC_MAX_INDX0_BASE = "OUT_VEC_MAX_INDX0_BASE";
    public static final String RUNOVER_MAX_PREDICATE = "RUNOVER_MAX_PREDICATE";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String RUN_OVER_VALUE = "RUN_OVER_VALUE";

    public ArgMax1D() {
        super(sdspType.SDSPA, "ArgMax1D");
        put(MAX_INDEX_MODE_TYPE, 0);
        put(INIT_LOOP_SIZE, 1);
        put(IN_BASE, 2);
        put(VARU_SIL_BLOCK_MODE, 3);
        put(VARU_MODE_TYPE, 4);
        put(INC_IN, 5);
        put(LOOP_SIZE, 6);
        put(SHIFT_VALUE, 7);
        // MUX_VAL_H and MUX_VAL_L take adjacent slots 8 and 9, with H first.
        put(MUX_VAL_H, 8);
        put(MUX_VAL_L, 9);
        put(OUT_VEC_MAX_INDX0_BASE, 10);
        put(RUNOVER_MAX_PREDICATE, 11);
        put(IFMAP_MODE_TYPE, 12);
        put(RUN_OVER_VALUE, 13);
    }
}
