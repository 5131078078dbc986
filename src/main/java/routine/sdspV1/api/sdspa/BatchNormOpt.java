/*
 * Sets up the argument table of the SDSPA routine "BatchNormOpt". The constructor gives AcmlBase
 * the routine kind and name, then registers twenty-eight names through the inherited put at slots
 * 0 through 27, in declaration order. The slots fall into groups. Base addresses take 0 to 5 and
 * the loop sizes take 6 and 7. Entries ending in MT take 8 to 11 and again 15 to 18, with the two
 * ReLU thresholds and a quantization shift between them at 12 to 14. Gamma bypass and the
 * promote-shift settings take 19 to 22, and the stat shift entries take the rest.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class BatchNormOpt extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String GAMMA_BASE = "GAMMA_BASE";
    public static final String BETA_BASE = "BETA_BASE";
    public static final String SHIFT_BASE = "SHIFT_BASE";
    public static final String STAT_ML_SHIFT_BASE = "STAT_ML_SHIFT_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String LOOP_SIZE_MUL_BY_2 = "LOOP_SIZE_MUL_BY_2";
    public static final String S2V_MT = "S2V_MT";
    public static final String MUL_L_MT = "MUL_L_MT";
    public static final String MUL_R_MT = "MUL_R_MT";
    public static final String FU_SHIFT_MT = "FU_SHIFT_MT";
    public static final String VRELU_0_THR = "VRELU_0_THR";
    public static final String VRELU_1_THR = "VRELU_1_THR";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
    public static final String OFMAP_MT = "OFMAP_MT";
    public static final String GAMMA_MT = "GAMMA_MT";
    public static final String BETA_MT = "BETA_MT";
    public static final String SHIFTS_MT = "SHIFTS_MT";
    public static final String EN_GAMMA_BYPASS = "EN_GAMMA_BYPASS";
    public static final String PROMOTE_SHIFT_GAMMA = "PROMOTE_SHIFT_GAMMA";
    public static final String PROMOTE_SHIFT_BETA = "PROMOTE_SHIFT_BETA";
    public static final String PROMOTE_SHIFTS = "PROMOTE_SHIFTS";
    public static final String STAT_SHIFT_INC_D1 = "STAT_SHIFT_INC_D1";
    public static final String STAT_SHIFT_RPT_D1 = "STAT_SHIFT_RPT_D1";
    public static final String STAT_SHIFT_INC_D2 = "STAT_SHIFT_INC_D2";
    public static final String STAT_SHIFT_RPT_D2 = "STAT_SHIFT_RPT_D2";
    public static final String STAT_SHIFT_INC_D3 = "STAT_SHIFT_INC_D3";

    public BatchNormOpt() {
        super(sdspType.SDSPA, "BatchNormOpt");
        put(IFMAP_BASE, 0);
        put(GAMMA_BASE, 1);
        put(BETA_BASE, 2);
        put(SHIFT_BASE, 3);
        put(STAT_ML_SHIFT_BASE, 4);
        put(OFMAP_BASE, 5);
        put(LOOP_SIZE, 6);
        // LOOP_SIZE and LOOP_SIZE_MUL_BY_2 are separate slots, 6 and 7; nothing in this class
        // derives one from the other, so each carries its own value.
        put(LOOP_SIZE_MUL_BY_2, 7);
        put(S2V_MT, 8);
        put(MUL_L_MT, 9);
        put(MUL_R_MT, 10);
        put(FU_SHIFT_MT, 11);
        put(VRELU_0_THR, 12);
        put(VRELU_1_THR, 13);
        put(VQUANT_SHIFT, 14);
        put(OFMAP_MT, 15);
        put(GAMMA_MT, 16);
        put(BETA_MT, 17);
        put(SHIFTS_MT, 18);
        put(EN_GAMMA_BYPASS, 19);
        put(PROMOTE_SHIFT_GAMMA, 20);
        put(PROMOTE_SHIFT_BETA, 21);
        put(PROMOTE_SHIFTS, 22);
        // The stat shift entries alternate increment and repeat for each dimension: D1 at 23 and
        // 24, D2 at 25 and 26. The list ends with only an increment for D3 at 27, with no repeat
        // entry for D3.
        put(STAT_SHIFT_INC_D1, 23);
        put(STAT_SHIFT_RPT_D1, 24);
        put(STAT_SHIFT_INC_D2, 25);
        put(STAT_SHIFT_RPT_D2, 26);
        put(STAT_SHIFT_INC_D3, 27);
    }
}
