/*
 * Declares fifteen named parameters for an SDSPA routine and binds them to slots 0 through 14 on
 * construction. The LUT setup entries come first (slots 0 to 6), followed by the loop size, bases,
 * shifts, mode and increments.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class NonlinInOut16 extends AcmlBase {

    public NonlinInOut16() {
        super(sdspType.SDSPA, NonlinInOut16.class.getSimpleName());
        put(INIT_LUT_LOOP_SIZE, 0);
        put(LUT_MODE, 1);
        put(LUT_INC, 2);
        put(LUT0_BASE, 3);
        put(LUT1_BASE, 4);
        put(LUT2_BASE, 5);
        put(LUT3_BASE, 6);
        // LOOP_SIZE is slot 7, separate from INIT_LUT_LOOP_SIZE at slot 0, because the two are
        // different names with different positions.
        put(LOOP_SIZE, 7);
        put(IN_VEC_BASE, 8);
        put(OUT_VEC_BASE, 9);
        put(DELTA_SHIFT_IN, 10);
        put(DELTA_SHIFT_OUT, 11);
        // MODE_TYPE at slot 12 sits before the increments. NonlinInOut16Perf has no MODE_TYPE, so
        // there INPUT_INC and OUTPUT_INC move down to slots 12 and 13.
        put(MODE_TYPE, 12);
        put(INPUT_INC, 13);
        put(OUTPUT_INC, 14);
    }

    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";

    public static final String LUT_MODE = "LUT_MODE";

    public static final String LUT_INC = "LUT_INC";

    public static final String LUT0_BASE = "LUT0_BASE";

    public static final String LUT1_BASE = "LUT1_BASE";

    public static final String LUT2_BASE = "LUT2_BASE";

    public static final String LUT3_BASE = "LUT3_BASE";

    public static final String LOOP_SIZE = "LOOP_SIZE";

    public static final String IN_VEC_BASE = "IN_VEC_BASE";

    public static final String OUT_VEC_BASE = "OUT_VEC_BASE";

    public static final String DELTA_SHIFT_IN = "DELTA_SHIFT_IN";

    public static final String DELTA_SHIFT_OUT = "DELTA_SHIFT_OUT";

    public static final String MODE_TYPE = "MODE_TYPE";

    public static final String INPUT_INC = "INPUT_INC";

    public static final String OUTPUT_INC = "OUTPUT_INC";

}
