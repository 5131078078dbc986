/*
 * Binds the four argument keys of the SDSPA routine "VectorGenerator" to positions 0 through 3
 * with the inherited put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/*******************************************
 * Generate a vector from one of the scalars in the ifmap.
 */

public class VectorGenerator extends AcmlBase {
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String PARAM_TO_DUPLICATE = "PARAM_TO_DUPLICATE";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String LOOP_SIZE = "LOOP_SIZE";



    public VectorGenerator() {
        super(sdspType.SDSPA, "VectorGenerator");
        // This layout has no ifmap base key; the output base takes position 0 and
        // PARAM_TO_DUPLICATE takes 1.
        super.put(OFMAP_BASE, 0);
        super.put(PARAM_TO_DUPLICATE, 1);
        super.put(IFMAP_MODE_TYPE, 2);
        super.put(LOOP_SIZE, 3);

    }
}
