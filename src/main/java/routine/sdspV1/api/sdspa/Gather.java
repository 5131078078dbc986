/*
 * Names the twelve parameters of the SDSPA routine Gather. The constructor hands the routine type
 * and the name "Gather" to AcmlBase, then calls put for each constant with a position from 0 to
 * 11, in declaration order.
 */
package routine.sdspV1.api.sdspa;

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

    public Gather(){
        super(sdspType.SDSPA,"Gather");
        // The first three positions are INDEXES_BASE at 0, IFMAP_BASE at 1 and LOOP_SIZE at 2. The
        // four SCMU counters follow at 6 to 9, with each disable count placed before its enable
        // count.
        put(INDEXES_BASE,0);
        put(IFMAP_BASE,1);
        put(LOOP_SIZE,2);
        put(IFMAP_LENGTH,3);
        put(IFMAP_MODE_TYPE,4);
        put(OFMAP_BASE,5);
        put(SCMU_LW_DIS_CNT,6);
        put(SCMU_LW_EN_CNT,7);
        put(SCMU_SW_DIS_CNT,8);
        put(SCMU_SW_EN_CNT,9);
        put(OUTPUT_PREDICATE,10);
        put(IN_INDEX_PREDICATE,11);
    }
}
