/*
 * Registers eight keys for the SDSPA routine MaxVecPrep16BitP1, pairing each through put with
 * slots 0 to 7 in declaration order after the base constructor receives the processor type and
 * routine name.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxVecPrep16BitP1 extends AcmlBase {

    /**
     * The input keys here end in _PTR, while the P0 routines use _BASE for the same stems, and put
     * receives the full literal string, so the suffix is part of the key.
     */
    public   static final String IN_MAX_INDX0_VEC_PTR = "IN_MAX_INDX0_VEC_PTR";
    public   static final String IN_ELEMENT_INDX_PTR = "IN_ELEMENT_INDX_PTR";
    public   static final String IN_CLASS_INDX0_PTR = "IN_CLASS_INDX0_PTR";
    public   static final String MAX_ELEMENT_OFFSET_BASE = "MAX_ELEMENT_OFFSET_BASE";
    public   static final String MAX_SQR_OFFSET_BASE = "MAX_SQR_OFFSET_BASE";
    public   static final String OUT_MAX_CORDINATE_VEC_PTR = "OUT_MAX_CORDINATE_VEC_PTR";
    public   static final String OUT_CODINATE_INC = "OUT_CODINATE_INC";
    public   static final String OUT_SQR_PTR = "OUT_SQR_PTR";

    public MaxVecPrep16BitP1() {
        super(sdspType.SDSPA,"MaxVecPrep16BitP1");
        put(IN_MAX_INDX0_VEC_PTR,0);
        put(IN_ELEMENT_INDX_PTR,1);
        put(IN_CLASS_INDX0_PTR,2);
        put(MAX_ELEMENT_OFFSET_BASE,3);
        put(MAX_SQR_OFFSET_BASE,4);
        put(OUT_MAX_CORDINATE_VEC_PTR,5);
        put(OUT_CODINATE_INC,6);
        put(OUT_SQR_PTR,7);
    }
}
