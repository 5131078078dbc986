/*
 * Names the fifteen parameters of the SDSPA routine GatherNew. Its first twelve keys have the same
 * names and the same positions 0 to 11 as in Gather, so a parameter set written for those keys
 * lines up with both classes. The constructor passes the routine type and the name "GatherNew" to
 * AcmlBase, then calls put for each key in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class GatherNew  extends AcmlBase {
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
    public static final String LOGIC_TO_VEC_CONST = "LOGIC_TO_VEC_CONST";
    public static final String VALUE_OF_LSB_MASK = "VALUE_OF_LSB_MASK";
    public static final String RESIDUE_LOOP_SIZE = "RESIDUE_LOOP_SIZE";

    public GatherNew(){
        super(sdspType.SDSPA,"GatherNew");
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
        // These three keys exist only in this class. They extend the layout past Gather's last
        // position 11, taking positions 12, 13 and 14.
        put(LOGIC_TO_VEC_CONST,12);
        put(VALUE_OF_LSB_MASK,13);
        put(RESIDUE_LOOP_SIZE,14);
    }

}
