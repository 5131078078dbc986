/*
 * Describes the parameter layout of the SDSPA routine "Norm2Vec". It declares two input bases,
 * three output bases, a loop size and two increments, and pairs them with 0 through 7.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Norm2Vec extends AcmlBase{

    public final static String IFMAP0_BASE = "IFMAP0_BASE";

    public final static String IFMAP1_BASE = "IFMAP1_BASE";

    public final static String OFMAP0_BASE = "OFMAP0_BASE";

    public final static String OFMAP1_BASE = "OFMAP1_BASE";

    public final static String OFMAP2_BASE = "OFMAP2_BASE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String IFMAP_INC = "IFMAP_INC";

    public final static String OFMAP_INC = "OFMAP_INC";

    public Norm2Vec() {
        super(sdspType.SDSPA, "Norm2Vec");
        // Inputs come first (IFMAP0_BASE 0, IFMAP1_BASE 1), then outputs 2 to 4, then LOOP_SIZE at
        // 5 and the increments at 6 and 7.
        put(IFMAP0_BASE,0);
        put(IFMAP1_BASE,1);
        put(OFMAP0_BASE,2);
        put(OFMAP1_BASE,3);
        put(OFMAP2_BASE,4);
        put(LOOP_SIZE,5);
        put(IFMAP_INC,6);
        put(OFMAP_INC,7);
    }
}
