/*
 * Describes the parameter layout of the SDSPA routine "Norm1Vec": seven names, paired with 0
 * through 6 in the order they are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Norm1Vec extends AcmlBase{

    public final static String IFMAP0_BASE = "IFMAP0_BASE";

    public final static String OFMAP0_BASE = "OFMAP0_BASE";

    public final static String OFMAP1_BASE = "OFMAP1_BASE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String IFMAP_INC = "IFMAP_INC";

    public final static String OFMAP_INC = "OFMAP_INC";

    public final static String SHIFT_OFFSET = "SHIFT_OFFSET";

    public Norm1Vec() {
        super(sdspType.SDSPA, "Norm1Vec");
        // LOOP_SIZE is paired with 3 here, while NonlinInOut8 pairs the same string with 5. A
        // number read for a name only has meaning together with its routine.
        put(IFMAP0_BASE,0);
        put(OFMAP0_BASE,1);
        put(OFMAP1_BASE,2);
        put(LOOP_SIZE,3);
        put(IFMAP_INC,4);
        put(OFMAP_INC,5);
        put(SHIFT_OFFSET,6);
    }
}
