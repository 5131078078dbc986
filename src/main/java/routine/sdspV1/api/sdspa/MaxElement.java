/*
 * Declares the five parameter names of the MaxElement SDSPA routine as string constants, and the
 * constructor, after naming the routine to AcmlBase, pairs them with slots 0 through 4 via put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxElement extends AcmlBase {
    public static final String IN_VEC_BASE = "IN_VEC_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String NUM_OF_REAL_ELEMENTS_IN_LAST_VEC = "NUM_OF_REAL_ELEMENTS_IN_LAST_VEC";
    public static final String NUM_OF_ELEMENTS_TO_PAD = "NUM_OF_ELEMENTS_TO_PAD";
    public static final String OUT_VEC_BASE = "OUT_VEC_BASE";

    public MaxElement() {
        super(sdspType.SDSPA, "MaxElement");
        put(IN_VEC_BASE, 0);
        put(LOOP_SIZE, 1);
        put(NUM_OF_REAL_ELEMENTS_IN_LAST_VEC, 2);
        put(NUM_OF_ELEMENTS_TO_PAD, 3);
        put(OUT_VEC_BASE, 4);
    }
}
