/*
 * Binds the eight argument keys of the SDSPA routine "VecAndScalarShift" to positions 0 through 7
 * with the inherited put, in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/*******************************************
 * Shift scalar and vector by simd granularity.
 */

public class VecAndScalarShift extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String VECTOR_SHIFT_BASE  = "VECTOR_SHIFT_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAP_NODE_TYPE = "IFMAP_NODE_TYPE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String SCALAR_SHIFT_VALUE = "SCALAR_SHIFT_VALUE";
    public static final String INC_IN = "INC_IN";
    public static final String INC_OUT = "INC_OUT";

    public VecAndScalarShift() {
        super(sdspType.SDSPA, "VecAndScalarShift");
        // The three base keys come first, at 0 to 2, in the order ifmap, vector shift, output.
        super.put(IFMAP_BASE, 0);
        super.put(VECTOR_SHIFT_BASE, 1);
        super.put(OFMAP_BASE, 2);
        super.put(IFMAP_NODE_TYPE, 3);
        super.put(LOOP_SIZE, 4);
        // SCALAR_SHIFT_VALUE takes 5, between LOOP_SIZE at 4 and the two increment keys.
        super.put(SCALAR_SHIFT_VALUE, 5);
        super.put(INC_IN, 6);
        // INC_OUT is last at 7, giving eight slots.
        super.put(INC_OUT, 7);
    }
}
