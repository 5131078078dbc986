/*
 * Names the six parameters of the SDSPA routine IOUThrValueObb. The constructor hands the routine
 * type and the name to AcmlBase, then calls put for each key with a position from 0 to 5.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class IOUThrValueObb extends AcmlBase {
    public static final String IN_VEC_IOU_BASE= "IN_VEC_IOU_BASE";
    public static final String OUT_SCALAR_IOU_CONDITION_BASE= "OUT_SCALAR_IOU_CONDITION_BASE";
    public static final String LOOP_SIZE= "LOOP_SIZE";
    public static final String THR_IOU= "THR_IOU";
    public static final String INC_IN= "INC_IN";
    public static final String INC_OUT= "INC_OUT";

    public IOUThrValueObb(){
        super(sdspType.SDSPA,"IOUThrValueObb");
        put(IN_VEC_IOU_BASE,0);
        put(OUT_SCALAR_IOU_CONDITION_BASE,1);
        put(LOOP_SIZE,2);
        put(THR_IOU,3);
        put(INC_IN,4);
        put(INC_OUT,5);
    }
}
