/*
 * Declares eight named parameters for an SDSPA routine and binds them to slots 0 through 7 on
 * construction.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxVecPrep16BitP1 extends AcmlBase {

    public MaxVecPrep16BitP1() {
        super(sdspType.SDSPA, MaxVecPrep16BitP1.class.getSimpleName());
        // For IN_ELEMENT_INDX, IN_MAX_INDX0_VEC and IN_CLASS_INDX0 this class uses a _BASE suffix
        // where MaxVecPrep16BitP0 uses _PTR, and the slots differ: IN_ELEMENT_INDX_BASE is slot 0
        // here, while IN_ELEMENT_INDX_PTR is slot 3 there.
        put(IN_ELEMENT_INDX_BASE, 0);
        put(IN_MAX_INDX0_VEC_BASE, 1);
        put(IN_CLASS_INDX0_BASE, 2);
        put(MAX_ELEMENT_OFFSET_BASE, 3);
        put(MAX_SQR_OFFSET_BASE, 4);
        put(OUT_MAX_CORDINATE_VEC_BASE, 5);
        put(OUT_CODINATE_INC, 6);
        put(OUT_SQR_PTR, 7);
    }

    public static final String IN_ELEMENT_INDX_BASE = "IN_ELEMENT_INDX_BASE";

    public static final String IN_MAX_INDX0_VEC_BASE = "IN_MAX_INDX0_VEC_BASE";

    public static final String IN_CLASS_INDX0_BASE = "IN_CLASS_INDX0_BASE";

    public static final String MAX_ELEMENT_OFFSET_BASE = "MAX_ELEMENT_OFFSET_BASE";

    public static final String MAX_SQR_OFFSET_BASE = "MAX_SQR_OFFSET_BASE";

    public static final String OUT_MAX_CORDINATE_VEC_BASE = "OUT_MAX_CORDINATE_VEC_BASE";

    public static final String OUT_CODINATE_INC = "OUT_CODINATE_INC";

    public static final String OUT_SQR_PTR = "OUT_SQR_PTR";

}
