/*
 * Sets out the argument slots of the SDSPA routine "SumOfSqr". The constructor binds fourteen keys
 * to positions 0 through 13 through the inherited put, in the order they are declared. Callers can
 * then address a slot by its key constant.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumOfSqr extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String VMUL0_MT = "VMUL0_MT";
    public static final String VMUL1_MT = "VMUL1_MT";
    public static final String SHIFT_BEFORE_ACCUMULATE = "SHIFT_BEFORE_ACCUMULATE";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    /**
     * VACCU_Sil keeps its mixed-case spelling in both the name and the value, so a lookup must use
     * exactly this case.
     */
    public static final String VACCU_Sil = "VACCU_Sil";
    public static final String DISABLE_FIRST = "DISABLE_FIRST";
    public static final String NUM_OF_DIS_CYC = "NUM_OF_DIS_CYC";
    public static final String NUM_OF_EN_CYC = "NUM_OF_EN_CYC";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String VLSU_PREDICATE_OUT = "VLSU_PREDICATE_OUT";
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String INC_OUT = "INC_OUT";

    public SumOfSqr() {
        super(sdspType.SDSPA, "SumOfSqr");
        super.put(IFMAP_BASE, 0);
        super.put(VMUL0_MT, 1);
        super.put(VMUL1_MT, 2);
        super.put(SHIFT_BEFORE_ACCUMULATE, 3);
        super.put(VACCU_SHIFT, 4);
        super.put(VACCU_Sil, 5);
        super.put(DISABLE_FIRST, 6);
        super.put(NUM_OF_DIS_CYC, 7);
        super.put(NUM_OF_EN_CYC, 8);
        super.put(LOOP_SIZE, 9);
        super.put(VLSU_PREDICATE_OUT, 10);
        super.put(OFMAP0_BASE, 11);
        super.put(OFMAP1_BASE, 12);
        // INC_OUT is last at 13, which gives fourteen slots in all. A key added after it would
        // take position 14.
        super.put(INC_OUT, 13);
    }
}
