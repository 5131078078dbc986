package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Same keys as NonlinInOut8 with the same indices, 0 to 16. Only the routine name passed to the
 * superclass differs. A change to one table's layout does not carry over to the other.
 */
public class NonlinInOut8Perf extends AcmlBase {
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LUT2_BASE = "LUT2_BASE";
    public static final String LUT3_BASE = "LUT3_BASE";
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String INPUT_BASE = "INPUT_BASE";
    public static final String OUTPUT_BASE = "OUTPUT_BASE";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String INPUT_DEXP = "INPUT_DEXP";
    public static final String OUTPUT_DEXP = "OUTPUT_DEXP";
    public static final String VACCU_ML_OUT = "VACCU_ML_OUT";
    public static final String OFMAP_MODE = "OFMAP_MODE";
    public static final String ADD_MODE_TYPE = "ADD_MODE_TYPE";
    public static final String ADD_ML_TYPE = "ADD_ML_TYPE";

    /**
     * Seventeen keys, each registered once with the next integer from 0, in the order the
     * constants are declared.
     */
    public NonlinInOut8Perf() {
        super(sdspType.SDSPA, "NonlinInOut8Perf");
        put(LUT0_BASE, 0);
        put(LUT1_BASE, 1);
        put(LUT2_BASE, 2);
        put(LUT3_BASE, 3);
        put(INIT_LUT_LOOP_SIZE, 4);
        put(LUT_INC, 5);
        put(LUT_MODE, 6);
        put(INPUT_BASE, 7);
        put(OUTPUT_BASE, 8);
        put(IFMAP_MODE_TYPE, 9);
        put(LOOP_SIZE, 10);
        put(INPUT_DEXP, 11);
        put(OUTPUT_DEXP, 12);
        put(VACCU_ML_OUT, 13);
        put(OFMAP_MODE, 14);
        put(ADD_MODE_TYPE, 15);
        put(ADD_ML_TYPE, 16);
    }
}
