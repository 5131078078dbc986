/*
 * Describes the parameter layout of the SDSPA routine "Prelu": eight names, paired with 0 through
 * 7.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Prelu extends AcmlBase{

    public final static String IFMAP_BASE = "IFMAP_BASE";

    public final static String OFMAP_BASE = "OFMAP_BASE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String ALPHA_CONST = "ALPHA_CONST";

    public final static String ALPHA_SHIFT_POS = "ALPHA_SHIFT_POS";

    public final static String ALPHA_SHIFT_NEG = "ALPHA_SHIFT_NEG";

    public final static String INPUT_SHIFT_POS = "INPUT_SHIFT_POS";

    public final static String INPUT_SHIFT_NEG = "INPUT_SHIFT_NEG";

    public Prelu() {
        super(sdspType.SDSPA, "Prelu");
        put(IFMAP_BASE,0);
        put(OFMAP_BASE,1);
        put(LOOP_SIZE,2);
        // ALPHA_CONST at 3 is followed by two positive/negative shift pairs, positive first in
        // each: alpha shifts at 4 and 5, input shifts at 6 and 7.
        put(ALPHA_CONST,3);
        put(ALPHA_SHIFT_POS,4);
        put(ALPHA_SHIFT_NEG,5);
        put(INPUT_SHIFT_POS,6);
        put(INPUT_SHIFT_NEG,7);
    }
}
