/*
 * Defines the 14 parameter keys of the SDSPA routine FloatRoot. The constructor passes the routine
 * type and name to AcmlBase, then numbers the keys 0 to 13. The keys are six LUT keys, a loop
 * size, two input bases, an output base, two steps and an output shift.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class FloatRoot extends AcmlBase {

    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LUT2_BASE = "LUT2_BASE";
    /**
     * FloatRoot has four LUT base keys, LUT0 to LUT3, one more than DivTwoVecs8bitsVecExp. That
     * extra key puts LOOP_SIZE at 7.
     */
    public static final String LUT3_BASE = "LUT3_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAP_INC = "IFMAP_INC";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OUT_SHIF = "OUT_SHIF";

    public FloatRoot() {
        super(sdspType.SDSPA, "FloatRoot");
        put(INIT_LUT_LOOP_SIZE, 0);
        put(LUT_MODE, 1);
        put(LUT_INC, 2);
        put(LUT0_BASE, 3);
        put(LUT1_BASE, 4);
        put(LUT2_BASE, 5);
        put(LUT3_BASE, 6);
        put(LOOP_SIZE, 7);
        put(IFMAP0_BASE, 8);
        put(IFMAP1_BASE, 9);
        put(OFMAP_BASE, 10);
        put(IFMAP_INC, 11);
        put(OFMAP_INC, 12);
        put(OUT_SHIF, 13);
    }
}
