/*
 * Registers six keys for the SDSPA routine MaxVecPrep16BitP0, pairing each through put with slots
 * 0 to 5 in declaration order after the base constructor call.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxVecPrep16BitP0 extends AcmlBase {

    public   static final String IN_MAX_INDX0_VEC_BASE = "IN_MAX_INDX0_VEC_BASE";
    public   static final String IN_ELEMENT_INDX_BASE = "IN_ELEMENT_INDX_BASE";
    public   static final String IN_CLASS_INDX0_BASE = "IN_CLASS_INDX0_BASE";
    public   static final String OUT_MAX_CLASS_INDX_BASE = "OUT_MAX_CLASS_INDX_BASE";
    public   static final String WRITE_TO_ARGUMENT_BASE = "WRITE_TO_ARGUMENT_BASE";
    public   static final String OUT_LOGIC_INDX_BASE = "OUT_LOGIC_INDX_BASE";

    public MaxVecPrep16BitP0() {
        super(sdspType.SDSPA,"MaxVecPrep16BitP0");
        put(IN_MAX_INDX0_VEC_BASE,0);
        put(IN_ELEMENT_INDX_BASE,1);
        put(IN_CLASS_INDX0_BASE,2);
        put(OUT_MAX_CLASS_INDX_BASE,3);
        put(WRITE_TO_ARGUMENT_BASE,4);
        // OUT_LOGIC_INDX_BASE at slot 5 is the only key beyond MaxVecPrep16BitP0Obb, whose five
        // keys hold the same slots 0 to 4 as here.
        put(OUT_LOGIC_INDX_BASE,5);
    }
}
