package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Two-path variant. A single LUT_BASE replaces the four LUT bases, and each path gets its own
 * input base, predicate and output base.
 */
public class NonlinInOut8Bit2Path extends AcmlBase {
    public static final String LUT_BASE = "LUT_BASE";
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String INPUT0_BASE = "INPUT0_BASE";
    public static final String PATH0_PREDICATE = "PATH0_PREDICATE";
    public static final String INPUT1_BASE = "INPUT1_BASE";
    public static final String PATH1_PREDICATE = "PATH1_PREDICATE";
    public static final String OUTPUT0_BASE = "OUTPUT0_BASE";
    public static final String OUTPUT1_BASE = "OUTPUT1_BASE";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String INPUT_DEXP = "INPUT_DEXP";
    public static final String OUTPUT_DEXP = "OUTPUT_DEXP";
    public static final String VACCU_ML_OUT = "VACCU_ML_OUT";
    public static final String OFMAP_MODE = "OFMAP_MODE";

    /**
     * Assigns 16 indices, 0 to 15. Keys shared with NonlinInOut8 sit at other indices here; for
     * example LOOP_SIZE is 11 rather than 10. Indices cannot be copied between the two tables.
     */
    public NonlinInOut8Bit2Path() {
        super(sdspType.SDSPA, "NonlinInOut8Bit2Path");
        put(LUT_BASE, 0);
        put(INIT_LUT_LOOP_SIZE, 1);
        put(LUT_INC, 2);
        put(LUT_MODE, 3);
        // Each input base is followed directly by its path predicate: input 0 at 4 with its
        // predicate at 5, and input 1 at 6 with its predicate at 7.
        put(INPUT0_BASE, 4);
        put(PATH0_PREDICATE, 5);
        put(INPUT1_BASE, 6);
        put(PATH1_PREDICATE, 7);
        put(OUTPUT0_BASE, 8);
        put(OUTPUT1_BASE, 9);
        put(IFMAP_MODE_TYPE, 10);
        put(LOOP_SIZE, 11);
        put(INPUT_DEXP, 12);
        put(OUTPUT_DEXP, 13);
        put(VACCU_ML_OUT, 14);
        put(OFMAP_MODE, 15);
    }
}
