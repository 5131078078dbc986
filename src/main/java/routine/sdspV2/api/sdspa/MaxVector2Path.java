/*
 * Declares eighteen named parameters for an SDSPA routine and binds them to slots 0 through 17 on
 * construction. Most of them come as matching _0 and _1 entries in neighbouring slots.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxVector2Path extends AcmlBase {

    public MaxVector2Path() {
        super(sdspType.SDSPA, MaxVector2Path.class.getSimpleName());
        // LOOP_SIZE holds slot 0 here, as in MaxSpread, but other routines give it other slots, so
        // slot numbers must be read from each class's own table.
        put(LOOP_SIZE, 0);
        put(MODE_TYPE, 1);
        put(SIL_SIZE, 2);
        put(IFMAP_0_BASE, 3);
        put(IFMAP_1_BASE, 4);
        put(COMBINE_2_PATH, 5);
        put(OFMAP_0_BASE, 6);
        put(OFMAP_1_BASE, 7);
        put(OFMAP_INC, 8);
        // The four SCMU counters are ordered by unit, 0 before 1. Within each unit the DIS count
        // comes before the EN count, so together they fill slots 9 to 12.
        put(SCMU_0_DIS_CNT, 9);
        put(SCMU_0_EN_CNT, 10);
        put(SCMU_1_DIS_CNT, 11);
        put(SCMU_1_EN_CNT, 12);
        put(IS_DISABLE_FIRST, 13);
        put(OFAMP_0_NUMBER_OF_ELEMENTS, 14);
        put(OFAMP_1_NUMBER_OF_ELEMENTS, 15);
        put(IFAMP_0_PREDICATE, 16);
        put(IFAMP_1_PREDICATE, 17);
    }

    public static final String LOOP_SIZE = "LOOP_SIZE";

    public static final String MODE_TYPE = "MODE_TYPE";

    public static final String SIL_SIZE = "SIL_SIZE";

    public static final String IFMAP_0_BASE = "IFMAP_0_BASE";

    public static final String IFMAP_1_BASE = "IFMAP_1_BASE";

    public static final String COMBINE_2_PATH = "COMBINE_2_PATH";

    public static final String OFMAP_0_BASE = "OFMAP_0_BASE";

    public static final String OFMAP_1_BASE = "OFMAP_1_BASE";

    public static final String OFMAP_INC = "OFMAP_INC";

    public static final String SCMU_0_DIS_CNT = "SCMU_0_DIS_CNT";

    public static final String SCMU_0_EN_CNT = "SCMU_0_EN_CNT";

    public static final String SCMU_1_DIS_CNT = "SCMU_1_DIS_CNT";

    public static final String SCMU_1_EN_CNT = "SCMU_1_EN_CNT";

    public static final String IS_DISABLE_FIRST = "IS_DISABLE_FIRST";

    public static final String OFAMP_0_NUMBER_OF_ELEMENTS = "OFAMP_0_NUMBER_OF_ELEMENTS";

    public static final String OFAMP_1_NUMBER_OF_ELEMENTS = "OFAMP_1_NUMBER_OF_ELEMENTS";

    public static final String IFAMP_0_PREDICATE = "IFAMP_0_PREDICATE";

    public static final String IFAMP_1_PREDICATE = "IFAMP_1_PREDICATE";

}
