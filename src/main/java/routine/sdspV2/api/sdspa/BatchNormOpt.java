/*
 * Describes the argument layout of the SDSPA routine named "BatchNormOpt". The constructor hands
 * the type and name to AcmlBase, then registers each of the 27 key constants through the inherited
 * put at a position from 0 to 26, with none skipped or repeated. The six base keys take positions
 * 0 to 5, and LOOP_SIZE follows at 6.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 BatchNormOpt argument list.
 **/

public class BatchNormOpt extends AcmlBase {
    public static final String IFMAP_BASE                = "IFMAP_BASE";
    public static final String GAMMA_BASE                = "GAMMA_BASE";
    public static final String BETA_BASE                 = "BETA_BASE";
    public static final String SHIFT_BASE                = "SHIFT_BASE";
    public static final String STAT_ML_SHIFT_BASE        = "STAT_ML_SHIFT_BASE";
    public static final String OFMAP_BASE                = "OFMAP_BASE";
    public static final String LOOP_SIZE                 = "LOOP_SIZE";
    /**
     * Keys ending in _MT run from position 7 to 17, broken only by VRELU_THR at 12 and
     * VQUANT_SHIFT at 13.
     */
    public static final String S2V_MT                    = "S2V_MT";
    public static final String MUL_L_MT                  = "MUL_L_MT";
    public static final String MUL_R_MT                  = "MUL_R_MT";
    public static final String FU_SHIFT_MT               = "FU_SHIFT_MT";
    public static final String VRELU_MT                  = "VRELU_MT";
    public static final String VRELU_THR                 = "VRELU_THR";
    public static final String VQUANT_SHIFT              = "VQUANT_SHIFT";
    public static final String OFMAP_MT                  = "OFMAP_MT";
    public static final String GAMMA_MT                  = "GAMMA_MT";
    public static final String BETA_MT                   = "BETA_MT";
    public static final String SHIFTS_MT                 = "SHIFTS_MT";
    /**
     * EN_GAMMA_BYPASS, at 18, sits between the mode keys and the three PROMOTE_SHIFT keys at 19 to
     * 21.
     */
    public static final String EN_GAMMA_BYPASS           = "EN_GAMMA_BYPASS";
    public static final String PROMOTE_SHIFT_GAMMA       = "PROMOTE_SHIFT_GAMMA";
    public static final String PROMOTE_SHIFT_BETA        = "PROMOTE_SHIFT_BETA";
    public static final String PROMOTE_SHIFTS            = "PROMOTE_SHIFTS";
    /**
     * The stat-shift stride group has five keys, in the order INC_D1, RPT_D1, INC_D2, RPT_D2,
     * INC_D3, at positions 22 to 26. It follows the same INC/RPT alternation as the stride blocks
     * of the arithmetic routines, but its suffixes count from D1.
     */
    public static final String STAT_SHIFT_INC_D1         = "STAT_SHIFT_INC_D1";
    public static final String STAT_SHIFT_RPT_D1         = "STAT_SHIFT_RPT_D1";
    public static final String STAT_SHIFT_INC_D2         = "STAT_SHIFT_INC_D2";
    public static final String STAT_SHIFT_RPT_D2         = "STAT_SHIFT_RPT_D2";
    public static final String STAT_SHIFT_INC_D3         = "STAT_SHIFT_INC_D3";

    public BatchNormOpt() {
        super(sdspType.SDSPA, "BatchNormOpt");
        put(IFMAP_BASE,                0);
        put(GAMMA_BASE,                1);
        put(BETA_BASE,                 2);
        put(SHIFT_BASE,                3);
        put(STAT_ML_SHIFT_BASE,        4);
        put(OFMAP_BASE,                5);
        put(LOOP_SIZE,                 6);
        put(S2V_MT,                    7);
        put(MUL_L_MT,                  8);
        put(MUL_R_MT,                  9);
        put(FU_SHIFT_MT,               10);
        put(VRELU_MT,                  11);
        put(VRELU_THR,                 12);
        put(VQUANT_SHIFT,              13);
        put(OFMAP_MT,                  14);
        put(GAMMA_MT,                  15);
        put(BETA_MT,                   16);
        put(SHIFTS_MT,                 17);
        put(EN_GAMMA_BYPASS,           18);
        put(PROMOTE_SHIFT_GAMMA,       19);
        put(PROMOTE_SHIFT_BETA,        20);
        put(PROMOTE_SHIFTS,            21);
        put(STAT_SHIFT_INC_D1,         22);
        put(STAT_SHIFT_RPT_D1,         23);
        put(STAT_SHIFT_INC_D2,         24);
        put(STAT_SHIFT_RPT_D2,         25);
        put(STAT_SHIFT_INC_D3,         26);
    }
}
