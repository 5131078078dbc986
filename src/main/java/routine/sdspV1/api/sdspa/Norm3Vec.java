/*
 * Describes the parameter layout of the SDSPA routine "Norm3Vec": ten names paired with 0 through
 * 9. Unlike Norm2Vec, it declares no IFMAP_INC, and the only increments are for OFMAP0 and OFMAP1.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Norm3Vec extends AcmlBase{

    public final static String IFMAP0_BASE = "IFMAP0_BASE";

    public final static String IFMAP1_BASE = "IFMAP1_BASE";

    public final static String IFMAP2_BASE = "IFMAP2_BASE";

    public final static String OFMAP0_BASE = "OFMAP0_BASE";

    public final static String OFMAP1_BASE = "OFMAP1_BASE";

    public final static String OFMAP2_BASE = "OFMAP2_BASE";

    public final static String OFMAP3_BASE = "OFMAP3_BASE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String OFMAP0_INC = "OFMAP0_INC";

    public final static String OFMAP1_INC = "OFMAP1_INC";

    public Norm3Vec() {
        super(sdspType.SDSPA, "Norm3Vec");
        // Each group follows the digit in its names from the group's starting number. IFMAP0 to
        // IFMAP2 take 0 to 2, and OFMAP0 to OFMAP3 take 3 to 6, so OFMAP2_BASE is 3 + 2 = 5.
        // LOOP_SIZE follows at 7 and the two increments at 8 and 9.
        put(IFMAP0_BASE,0);
        put(IFMAP1_BASE,1);
        put(IFMAP2_BASE,2);
        put(OFMAP0_BASE,3);
        put(OFMAP1_BASE,4);
        put(OFMAP2_BASE,5);
        put(OFMAP3_BASE,6);
        put(LOOP_SIZE,7);
        put(OFMAP0_INC,8);
        put(OFMAP1_INC,9);
    }
}
