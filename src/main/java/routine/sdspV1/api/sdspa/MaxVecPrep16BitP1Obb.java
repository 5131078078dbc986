/*
 * Registers fourteen keys for the SDSPA routine MaxVecPrep16BitP1Obb, pairing each through put
 * with slots 0 to 13 in declaration order after the base constructor call. The keys fall into
 * three blank-line groups. The IN_ bases with the box offset and OUT_BOX keys take 0 to 5. The
 * four MAX_COV offsets with OUT_COV_BASE and OUT_COV_INC take 6 to 11. The angle offset and its
 * output base take 12 and 13.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxVecPrep16BitP1Obb extends AcmlBase {

    public   static final String IN_CLASS_INDX0_BASE = "IN_CLASS_INDX0_BASE";
    public   static final String IN_MAX_INDX0_VEC_BASE = "IN_MAX_INDX0_VEC_BASE";
    public   static final String IN_ELEMENT_INDX_BASE = "IN_ELEMENT_INDX_BASE";
    public   static final String MAX_BOX_OFFSET_BASE = "MAX_BOX_OFFSET_BASE";
    public   static final String OUT_MAX_BOX_VEC_BASE = "OUT_MAX_BOX_VEC_BASE";
    public   static final String OUT_BOX_INC = "OUT_BOX_INC";

    public   static final String MAX_COVA_OFFSET_BASE = "MAX_COVA_OFFSET_BASE";
    public   static final String MAX_COVB_OFFSET_BASE = "MAX_COVB_OFFSET_BASE";
    public   static final String MAX_COVC_OFFSET_BASE = "MAX_COVC_OFFSET_BASE";
    public   static final String MAX_COVS_OFFSET_BASE = "MAX_COVS_OFFSET_BASE";
    public   static final String OUT_COV_BASE = "OUT_COV_BASE";
    public   static final String OUT_COV_INC = "OUT_COV_INC";

    public   static final String MAX_ANGLE_OFFSET_BASE = "MAX_ANGLE_OFFSET_BASE";
    public   static final String OUT_MAX_ANGLE_VEC_BASE = "OUT_MAX_ANGLE_VEC_BASE";

    public MaxVecPrep16BitP1Obb() {
        super(sdspType.SDSPA,"MaxVecPrep16BitP1Obb");

        // IN_CLASS_INDX0_BASE is slot 0 here, whereas both P0 routines put IN_MAX_INDX0_VEC_BASE
        // at 0 and this key at 2, so slots for shared names must be read per class.
        put(IN_CLASS_INDX0_BASE,0);
        put(IN_MAX_INDX0_VEC_BASE,1);
        put(IN_ELEMENT_INDX_BASE,2);
        put(MAX_BOX_OFFSET_BASE,3);
        put(OUT_MAX_BOX_VEC_BASE,4);
        put(OUT_BOX_INC,5);

        put(MAX_COVA_OFFSET_BASE,6);
        put(MAX_COVB_OFFSET_BASE,7);
        put(MAX_COVC_OFFSET_BASE,8);
        put(MAX_COVS_OFFSET_BASE,9);
        put(OUT_COV_BASE,10);
        put(OUT_COV_INC,11);

        put(MAX_ANGLE_OFFSET_BASE,12);
        put(OUT_MAX_ANGLE_VEC_BASE,13);
    }
}
