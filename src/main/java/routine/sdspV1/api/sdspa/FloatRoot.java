/*
 * Names the eight parameters of the SDSPA routine FloatRoot. The constructor passes the routine
 * type and the name "FloatRoot" to AcmlBase, then gives each name to put with a position from 0
 * (LUT_BASE) to 7 (IN_EXP), in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class FloatRoot extends AcmlBase {
    public static final String LUT_BASE = "LUT_BASE";
    public static final String LUT_MODE_TYPE = "LUT_MODE_TYPE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_MANT_BASE = "OFMAP_MANT_BASE";
    public static final String OFMAP_PREDICAT = "OFMAP_PREDICAT";
    public static final String OFMAP_EXP_BASE = "OFMAP_EXP_BASE";
    public static final String IN_EXP = "IN_EXP";

    public FloatRoot() {
        super(sdspType.SDSPA, "FloatRoot");
        put(LUT_BASE, 0);
        put(LUT_MODE_TYPE, 1);
        put(LOOP_SIZE, 2);
        put(IFMAP_BASE, 3);
        put(OFMAP_MANT_BASE, 4);
        put(OFMAP_PREDICAT, 5);
        put(OFMAP_EXP_BASE, 6);
        put(IN_EXP, 7);
    }
}
