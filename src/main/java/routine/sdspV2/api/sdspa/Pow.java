package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Largest table in this package, with 29 keys. MODE_TYPE is registered first, and MODE_TYPE_VACCU
 * is a separate key at 22.
 */
public class Pow extends AcmlBase {
    public static final String MODE_TYPE = "MODE_TYPE";
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LUT2_BASE = "LUT2_BASE";
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String IN_VEC_BASE = "IN_VEC_BASE";
    public static final String IN_MAX_VEC_BASE = "IN_MAX_VEC_BASE";
    public static final String OUT_VEC_BASE = "OUT_VEC_BASE";
    /**
     * The two sum output bases, at 10 and 11, are followed directly by a single predicate key,
     * OUT_SUM_PREDICAT, at 12.
     */
    public static final String OUT_SUM_0_BASE = "OUT_SUM_0_BASE";
    public static final String OUT_SUM_1_BASE = "OUT_SUM_1_BASE";
    public static final String OUT_SUM_PREDICAT = "OUT_SUM_PREDICAT";
    public static final String DELTA_SHIFT_IN = "DELTA_SHIFT_IN";
    /**
     * Exponent output stepping uses two INC and RPT pairs at 14 to 17, with each INC key directly
     * before its RPT key.
     */
    public static final String OFMAP_EXP_INC0 = "OFMAP_EXP_INC0";
    public static final String OFMAP_EXP_RPT0 = "OFMAP_EXP_RPT0";
    public static final String OFMAP_EXP_INC1 = "OFMAP_EXP_INC1";
    public static final String OFMAP_EXP_RPT1 = "OFMAP_EXP_RPT1";
    public static final String OFMAP_ACC_INC = "OFMAP_ACC_INC";
    /**
     * The SCMU disable count (19) comes before the enable count (20), and IS_DISABLE_FIRST follows
     * them at 21.
     */
    public static final String SCMU_DIS_CNT = "SCMU_DIS_CNT";
    public static final String SCMU_EN_CNT = "SCMU_EN_CNT";
    public static final String IS_DISABLE_FIRST = "IS_DISABLE_FIRST";
    public static final String MODE_TYPE_VACCU = "MODE_TYPE_VACCU";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String DELTA_EXP = "DELTA_EXP";
    public static final String SHIFT_CONST = "SHIFT_CONST";
    public static final String SELECT_LEFT_OR_RIGHT = "SELECT_LEFT_OR_RIGHT";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String SIL_VACCU = "SIL_VACCU";

    /**
     * Indices run 0 to 28 in declaration order. LOOP_SIZE is near the end, at 27, not near the
     * start as in most other tables. No index can be assumed from another routine's layout.
     */
    public Pow() {
        super(sdspType.SDSPA, "Pow");
        put(MODE_TYPE, 0);
        put(LUT0_BASE, 1);
        put(LUT1_BASE, 2);
        put(LUT2_BASE, 3);
        put(INIT_LUT_LOOP_SIZE, 4);
        put(LUT_INC, 5);
        put(LUT_MODE, 6);
        put(IN_VEC_BASE, 7);
        put(IN_MAX_VEC_BASE, 8);
        put(OUT_VEC_BASE, 9);
        put(OUT_SUM_0_BASE, 10);
        put(OUT_SUM_1_BASE, 11);
        put(OUT_SUM_PREDICAT, 12);
        put(DELTA_SHIFT_IN, 13);
        put(OFMAP_EXP_INC0, 14);
        put(OFMAP_EXP_RPT0, 15);
        put(OFMAP_EXP_INC1, 16);
        put(OFMAP_EXP_RPT1, 17);
        put(OFMAP_ACC_INC, 18);
        put(SCMU_DIS_CNT, 19);
        put(SCMU_EN_CNT, 20);
        put(IS_DISABLE_FIRST, 21);
        put(MODE_TYPE_VACCU, 22);
        put(IFMAP_MODE_TYPE, 23);
        put(DELTA_EXP, 24);
        put(SHIFT_CONST, 25);
        put(SELECT_LEFT_OR_RIGHT, 26);
        put(LOOP_SIZE, 27);
        put(SIL_VACCU, 28);
    }
}
