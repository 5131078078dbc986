/*
 * Declares seven named parameters for an SDSPA routine and, on construction, binds them to slots 0
 * through 6 in the order the put calls run.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxVecPrep16BitP0 extends AcmlBase {

    /**
     * Each put pairs a name with a slot, and the slots run without gaps or repeats, so inserting a
     * parameter means renumbering every later call.
     */
    public MaxVecPrep16BitP0() {
        super(sdspType.SDSPA, MaxVecPrep16BitP0.class.getSimpleName());
        put(WRITE_TO_ARGUMENT_PTR_HIGH, 0);
        put(WRITE_TO_ARGUMENT_PTR_LOW, 1);
        put(IN_MAX_INDX0_VEC_PTR, 2);
        put(IN_ELEMENT_INDX_PTR, 3);
        put(IN_CLASS_INDX0_PTR, 4);
        put(OUT_MAX_CLASS_INDX_PTR, 5);
        put(OUT_LOGIC_INDX_BASE, 6);
    }

    public static final String WRITE_TO_ARGUMENT_PTR_HIGH = "WRITE_TO_ARGUMENT_PTR_HIGH";

    public static final String WRITE_TO_ARGUMENT_PTR_LOW = "WRITE_TO_ARGUMENT_PTR_LOW";

    public static final String IN_MAX_INDX0_VEC_PTR = "IN_MAX_INDX0_VEC_PTR";

    public static final String IN_ELEMENT_INDX_PTR = "IN_ELEMENT_INDX_PTR";

    public static final String IN_CLASS_INDX0_PTR = "IN_CLASS_INDX0_PTR";

    public static final String OUT_MAX_CLASS_INDX_PTR = "OUT_MAX_CLASS_INDX_PTR";

    public static final String OUT_LOGIC_INDX_BASE = "OUT_LOGIC_INDX_BASE";

}
