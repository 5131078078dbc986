/*
 * Builds the SoftMaxMin16S argument layout on AcmlBase for sdspType.SDSPA, binding nineteen
 * name-equal key constants to positions 0 to 18 in declaration order. Compared with SoftMaxMin it
 * splits IFMAP_N into L and R keys, has no IFMAP_Nm1_BASE, VARU_MT, IFMAP_MODE_TYPE or
 * PROMOTE_SHIFT, and uses N and Nm1 exponent maps where that class uses Nm1 and Nm2.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SoftMaxMin16S extends AcmlBase{

	public static final String LUT_EXP_L_BASE         	  = "LUT_EXP_L_BASE";
	public static final String LUT_EXP_R_BASE         	  = "LUT_EXP_R_BASE";
	public static final String IFMAP_N_L_BASE             = "IFMAP_N_L_BASE";
	public static final String IFMAP_N_R_BASE             = "IFMAP_N_R_BASE";
	public static final String VMAX_MIN_BASE              = "VMAX_MIN_BASE";
	public static final String EXP_MAP_N_L_BASE           = "EXP_MAP_N_L_BASE";
	public static final String EXP_MAP_N_R_BASE           = "EXP_MAP_N_R_BASE";
	public static final String EXP_MAP_Nm1_L_BASE         = "EXP_MAP_Nm1_L_BASE";
	public static final String EXP_MAP_Nm1_R_BASE         = "EXP_MAP_Nm1_R_BASE";
	public static final String ONE_DIV_SUM_EXP_LR_BASE    = "ONE_DIV_SUM_EXP_LR_BASE";
	public static final String EXPAND_SUM_LR_BASE         = "EXPAND_SUM_LR_BASE";
	public static final String OFMAP_BASE                 = "OFMAP_BASE";
	public static final String LOOP_SIZE              	  = "LOOP_SIZE";
	public static final String SHIFT_VAL             	  = "SHIFT_VAL";
	public static final String VACCU_SHIFT                = "VACCU_SHIFT";
	public static final String SHIFT_OUT_32S_TO_16S       = "SHIFT_OUT_32S_TO_16S";
	public static final String SHIFT_OUT_16S_TO_8         = "SHIFT_OUT_16S_TO_8";
	public static final String OFMAP_MODE_TYPE            = "OFMAP_MODE_TYPE";
    public static final String LUT_1_DIV_X_BASE       	  = "LUT_1_DIV_X_BASE";

    public SoftMaxMin16S() {
        super(sdspType.SDSPA, "SoftMaxMin16S");
        put(LUT_EXP_L_BASE,            0);
        put(LUT_EXP_R_BASE, 		   1);
        // The input base takes two slots here, L at 2 and R at 3, so VMAX_MIN_BASE still lands at
        // 4 as it does in SoftMaxMin.
        put(IFMAP_N_L_BASE,            2);
        put(IFMAP_N_R_BASE,            3);
        put(VMAX_MIN_BASE,             4);
        put(EXP_MAP_N_L_BASE,          5);
        put(EXP_MAP_N_R_BASE,          6);
        put(EXP_MAP_Nm1_L_BASE,        7);
        put(EXP_MAP_Nm1_R_BASE,        8);
        put(ONE_DIV_SUM_EXP_LR_BASE,   9);
        put(EXPAND_SUM_LR_BASE,       10);
        put(OFMAP_BASE,               11);
        put(LOOP_SIZE,                12);
        // Up to LOOP_SIZE at 12 the slots match SoftMaxMin; after it VARU_MT, IFMAP_MODE_TYPE and
        // PROMOTE_SHIFT are absent, so each later key sits three lower, for example SHIFT_VAL
        // moves from 16 to 13 and LUT_1_DIV_X_BASE from 21 to 18.
        put(SHIFT_VAL,                13);
        put(VACCU_SHIFT,              14);
        put(SHIFT_OUT_32S_TO_16S, 	  15);
        put(SHIFT_OUT_16S_TO_8,       16);
        put(OFMAP_MODE_TYPE,          17);
        put(LUT_1_DIV_X_BASE,         18);
    }
}
