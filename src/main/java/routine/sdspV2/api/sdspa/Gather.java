/*
 * Holds the parameter layout of the SDSPA routine "Gather". Twelve string constants name its
 * parameters, each spelled exactly as its own name. The constructor passes the SDSPA type and
 * routine name to AcmlBase, then pairs each name with a number through the inherited put.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Gather extends AcmlBase {
    public static final String INDEXES_BASE = "INDEXES_BASE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_LENGTH = "IFMAP_LENGTH";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String SCMU_LW_DIS_CNT = "SCMU_LW_DIS_CNT";
    public static final String SCMU_LW_EN_CNT = "SCMU_LW_EN_CNT";
    public static final String SCMU_SW_DIS_CNT = "SCMU_SW_DIS_CNT";
    public static final String SCMU_SW_EN_CNT = "SCMU_SW_EN_CNT";
    public static final String OUTPUT_PREDICATE = "OUTPUT_PREDICATE";
    public static final String IN_INDEX_PREDICATE = "IN_INDEX_PREDICATE";

    /**
     * Numbers run from 0 to 11 in the order the constants are declared, with no gaps or repeats. A
     * new parameter needs both a constant and a put with the next free number, which here is 12.
     */
    public Gather() {
        super(sdspType.SDSPA, "Gather");
        this.put(INDEXES_BASE, 0);
        this.put(IFMAP_BASE, 1);
        this.put(LOOP_SIZE, 2);
        this.put(IFMAP_LENGTH, 3);
        this.put(IFMAP_MODE_TYPE, 4);
        this.put(OFMAP_BASE, 5);
        this.put(SCMU_LW_DIS_CNT, 6);
        this.put(SCMU_LW_EN_CNT, 7);
        this.put(SCMU_SW_DIS_CNT, 8);
        this.put(SCMU_SW_EN_CNT, 9);
        this.put(OUTPUT_PREDICATE, 10);
        this.put(IN_INDEX_PREDICATE, 11);
    }
}
