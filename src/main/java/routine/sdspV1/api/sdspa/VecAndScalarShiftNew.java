/*
 * Binds ten argument keys of the SDSPA routine "VecAndScalarShiftNew" to positions 0 through 9 in
 * declaration order. Where VecAndScalarShift has LOOP_SIZE and INC_IN, this layout has IFMAP_SIZE,
 * VECTOR_SHIFT_SIZE, INC_IFMAP and INC_VECTOR_SHIFT. As a result SCALAR_SHIFT_VALUE sits at 6
 * instead of 5, and INC_OUT at 9 instead of 7.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class VecAndScalarShiftNew extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String VECTOR_SHIFT_BASE  = "VECTOR_SHIFT_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAP_NODE_TYPE = "IFMAP_NODE_TYPE";
    public static final String IFMAP_SIZE = "IFMAP_SIZE";
    public static final String VECTOR_SHIFT_SIZE = "VECTOR_SHIFT_SIZE";
    public static final String SCALAR_SHIFT_VALUE = "SCALAR_SHIFT_VALUE";
    public static final String INC_IFMAP = "INC_IFMAP";
    public static final String INC_VECTOR_SHIFT = "INC_VECTOR_SHIFT";
    public static final String INC_OUT = "INC_OUT";

    public VecAndScalarShiftNew() {
        super(sdspType.SDSPA, "VecAndScalarShiftNew");
        super.put(IFMAP_BASE, 0);
        super.put(VECTOR_SHIFT_BASE, 1);
        super.put(OFMAP_BASE, 2);
        super.put(IFMAP_NODE_TYPE, 3);
        super.put(IFMAP_SIZE, 4);
        super.put(VECTOR_SHIFT_SIZE, 5);
        super.put(SCALAR_SHIFT_VALUE, 6);
        super.put(INC_IFMAP, 7);
        super.put(INC_VECTOR_SHIFT, 8);
        // INC_OUT is the last key at 9.
        super.put(INC_OUT, 9);
    }
}
