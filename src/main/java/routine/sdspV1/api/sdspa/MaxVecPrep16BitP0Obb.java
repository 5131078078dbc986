/*
 * Registers five keys for the SDSPA routine MaxVecPrep16BitP0Obb, pairing each through put with
 * slots 0 to 4 in declaration order after the base constructor call.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxVecPrep16BitP0Obb extends AcmlBase {

    public   static final String IN_MAX_INDX0_VEC_BASE = "IN_MAX_INDX0_VEC_BASE";
    public   static final String IN_ELEMENT_INDX_BASE = "IN_ELEMENT_INDX_BASE";
    public   static final String IN_CLASS_INDX0_BASE = "IN_CLASS_INDX0_BASE";
    public   static final String OUT_MAX_CLASS_INDX_BASE = "OUT_MAX_CLASS_INDX_BASE";
    public   static final String WRITE_TO_ARGUMENT_BASE = "WRITE_TO_ARGUMENT_BASE";

    public MaxVecPrep16BitP0Obb() {
        super(sdspType.SDSPA,"MaxVecPrep16BitP0Obb");
        put(IN_MAX_INDX0_VEC_BASE,0);
        put(IN_ELEMENT_INDX_BASE,1);
        put(IN_CLASS_INDX0_BASE,2);
        put(OUT_MAX_CLASS_INDX_BASE,3);
        // The list ends at slot 4, and all five keys carry the same slots as in MaxVecPrep16BitP0,
        // which adds only OUT_LOGIC_INDX_BASE at 5.
        put(WRITE_TO_ARGUMENT_BASE,4);
    }
}
