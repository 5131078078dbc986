/*
 * Sets out nine argument keys of the SDSPA routine "TransposeSlice" and binds them, through the
 * inherited put, to positions 0 through 8 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/*******************************************
 * Vector elements that perform the transpose transform.
 */

public class TransposeSlice extends AcmlBase {
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
    public static final String IN_VEC_ADDR_PTR = "IN_VEC_ADDR_PTR";
    public static final String OUT_VEC_ADDR_PTR = "OUT_VEC_ADDR_PTR";
    public static final String NUM_OF_EN_OUT_PTR = "NUM_OF_EN_OUT_PTR";
    public static final String NUM_OF_DIS_OUT_PTR = "NUM_OF_DIS_OUT_PTR";
    /**
     * Unlike the first five keys, NUM_OF_ELEMENTS and NUM_OF_ELEMENTS_PAD carry no _PTR suffix. As
     * with the others, each constant's value is its own name.
     */
    public static final String NUM_OF_ELEMENTS = "NUM_OF_ELEMENTS";
    public static final String NUM_OF_ELEMENTS_PAD = "NUM_OF_ELEMENTS_PAD";
    public static final String MODE_TYPE = "MODE_TYPE";
    public static final String SIMD = "SIMD";

    // pad is for granularity


    public TransposeSlice() {
        // The routine name passed here matches the class name. The put calls after it number the
        // keys densely from 0.
        super(sdspType.SDSPA, "TransposeSlice");
        super.put(LOOP_SIZE_PTR, 0);
        super.put(IN_VEC_ADDR_PTR, 1);
        super.put(OUT_VEC_ADDR_PTR, 2);
        super.put(NUM_OF_EN_OUT_PTR, 3);
        super.put(NUM_OF_DIS_OUT_PTR, 4);
        super.put(NUM_OF_ELEMENTS, 5);
        super.put(NUM_OF_ELEMENTS_PAD, 6);
        super.put(MODE_TYPE, 7);

        // SIMD is set apart by a blank line, but it still takes 8, the position right after
        // MODE_TYPE at 7, so the numbering has no gap.
        super.put(SIMD, 8);

    }
}
