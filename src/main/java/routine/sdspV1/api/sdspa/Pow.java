/*
 * Describes the parameter layout of the SDSPA routine "Pow": twenty-four names, paired with 0
 * through 23 in the order they are declared. The blank line in the declarations does not start a
 * new range, and the numbering runs on across it.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Pow extends AcmlBase{

    public final static String MODE_TYPE = "MODE_TYPE";

    public final static String LUT_BASE = "LUT_BASE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String IN_VEC_BASE = "IN_VEC_BASE";

    public final static String IN_MAX_VEC_BASE = "IN_MAX_VEC_BASE";

    public final static String OUT_VEC_BASE = "OUT_VEC_BASE";

    public final static String OUT_SUM_0_BASE = "OUT_SUM_0_BASE";

    public final static String OUT_SUM_1_BASE = "OUT_SUM_1_BASE";

    public final static String OUT_SUM_PREDICAT = "OUT_SUM_PREDICAT";

    public final static String DELTA_SHIFT_IN = "DELTA_SHIFT_IN";

    public final static String OFMAP_EXP_INC0 = "OFMAP_EXP_INC0";

    public final static String OFMAP_EXP_RPT0 = "OFMAP_EXP_RPT0";

    public final static String OFMAP_EXP_INC1 = "OFMAP_EXP_INC1";

    public final static String OFMAP_EXP_RPT1 = "OFMAP_EXP_RPT1";

    public final static String OFMAP_ACC_INC = "OFMAP_ACC_INC";

    public final static String SCMU_DIS_CNT = "SCMU_DIS_CNT";

    public final static String SCMU_EN_CNT = "SCMU_EN_CNT";

    public final static String IS_DISABLE_FIRST = "IS_DISABLE_FIRST";


    public final static String MODE_TYPE_VACCU = "MODE_TYPE_VACCU";

    public final static String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";

    public final static String SIL_VACCU = "SIL_VACCU";

    public final static String DELTA_EXP = "DELTA_EXP";

    public final static String SHIFT_CONST = "SHIFT_CONST";

    public final static String SELECT_LEFT_OR_RIGHT = "SELECT_LEFT_OR_RIGHT";
    public Pow() {
        super(sdspType.SDSPA, "Pow");
        put(MODE_TYPE,0);
        put(LUT_BASE,1);
        put(LOOP_SIZE,2);
        put(IN_VEC_BASE,3);
        put(IN_MAX_VEC_BASE,4);
        put(OUT_VEC_BASE,5);
        // OUT_SUM_0_BASE and OUT_SUM_1_BASE take 6 and 7, with OUT_SUM_PREDICAT right after them
        // at 8.
        put(OUT_SUM_0_BASE,6);
        put(OUT_SUM_1_BASE,7);
        put(OUT_SUM_PREDICAT,8);
        put(DELTA_SHIFT_IN,9);
        // The output exponent settings come in increment/repeat pairs, first set 0 at 10 and 11,
        // then set 1 at 12 and 13.
        put(OFMAP_EXP_INC0,10);
        put(OFMAP_EXP_RPT0,11);
        put(OFMAP_EXP_INC1,12);
        put(OFMAP_EXP_RPT1,13);
        put(OFMAP_ACC_INC,14);
        // SCMU_DIS_CNT (15) comes before SCMU_EN_CNT (16), and IS_DISABLE_FIRST follows at 17.
        put(SCMU_DIS_CNT,15);
        put(SCMU_EN_CNT,16);
        put(IS_DISABLE_FIRST,17);
        // The names declared after the blank line carry on from IS_DISABLE_FIRST's 17, so
        // MODE_TYPE_VACCU is 18 and SELECT_LEFT_OR_RIGHT ends at 23.
        put(MODE_TYPE_VACCU,18);
        put(IFMAP_MODE_TYPE,19);
        put(SIL_VACCU,20);
        put(DELTA_EXP,21);
        put(SHIFT_CONST,22);
        put(SELECT_LEFT_OR_RIGHT,23);
    }
}
