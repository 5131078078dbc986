/*
 * Builds the SoftMaxMin argument layout on AcmlBase for sdspType.SDSPA: twenty-two public key
 * constants, each equal to its own name, are bound by put to the consecutive positions 0 to 21.
 * Exposing the keys as constants lets other code name an argument without retyping the string.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SoftMaxMin extends AcmlBase{

	public static final String LUT_EXP_L_BASE         	  = "LUT_EXP_L_BASE";
	public static final String LUT_EXP_R_BASE         	  = "LUT_EXP_R_BASE";
	public static final String IFMAP_N_BASE               = "IFMAP_N_BASE";
	public static final String IFMAP_Nm1_BASE         	  = "IFMAP_Nm1_BASE";
	public static final String VMAX_MIN_BASE              = "VMAX_MIN_BASE";
	public static final String EXP_MAP_Nm1_L_BASE         = "EXP_MAP_Nm1_L_BASE";
	public static final String EXP_MAP_Nm1_R_BASE         = "EXP_MAP_Nm1_R_BASE";
	public static final String EXP_MAP_Nm2_L_BASE         = "EXP_MAP_Nm2_L_BASE";
	public static final String EXP_MAP_Nm2_R_BASE         = "EXP_MAP_Nm2_R_BASE";
	public static final String ONE_DIV_SUM_EXP_LR_BASE    = "ONE_DIV_SUM_EXP_LR_BASE";
	public static final String EXPAND_SUM_LR_BASE         = "EXPAND_SUM_LR_BASE";
	public static final String OFMAP_BASE                 = "OFMAP_BASE";
	public static final String LOOP_SIZE              	  = "LOOP_SIZE";
	public static final String VARU_MT                    = "VARU_MT";
	public static final String IFMAP_MODE_TYPE        	  = "IFMAP_MODE_TYPE";
	public static final String PROMOTE_SHIFT              = "PROMOTE_SHIFT";
	public static final String SHIFT_VAL             	  = "SHIFT_VAL";
	public static final String VACCU_SHIFT                = "VACCU_SHIFT";
	public static final String SHIFT_OUT_32S_TO_16S       = "SHIFT_OUT_32S_TO_16S";
	public static final String SHIFT_OUT_16S_TO_8         = "SHIFT_OUT_16S_TO_8";
	public static final String OFMAP_MODE_TYPE            = "OFMAP_MODE_TYPE";
    public static final String LUT_1_DIV_X_BASE       	  = "LUT_1_DIV_X_BASE";

    public SoftMaxMin() {
        super(sdspType.SDSPA, "SoftMaxMin");
        // Left and right variants sit in adjacent slots with L first, as in 0 and 1 here and 5 and
        // 6 below.
        put(LUT_EXP_L_BASE, 		   0);
        put(LUT_EXP_R_BASE, 		   1);
        put(IFMAP_N_BASE,              2);
        put(IFMAP_Nm1_BASE,            3);
        put(VMAX_MIN_BASE,             4);
        put(EXP_MAP_Nm1_L_BASE,        5);
        put(EXP_MAP_Nm1_R_BASE,        6);
        put(EXP_MAP_Nm2_L_BASE,        7);
        put(EXP_MAP_Nm2_R_BASE,        8);
        put(ONE_DIV_SUM_EXP_LR_BASE,   9);
        put(EXPAND_SUM_LR_BASE,       10);
        put(OFMAP_BASE,                11);
        put(LOOP_SIZE,                 12);
        put(VARU_MT,                   13);
        put(IFMAP_MODE_TYPE,           14);
        put(PROMOTE_SHIFT,             15);
        // Many of these keys also appear in SoftMaxMin16S but at other positions: SHIFT_VAL is 16
        // here and 13 there, so a position taken from one layout cannot be reused for the other.
        put(SHIFT_VAL,                 16);
        put(VACCU_SHIFT,               17);
        put(SHIFT_OUT_32S_TO_16S, 	   18);
        put(SHIFT_OUT_16S_TO_8,        19);
        put(OFMAP_MODE_TYPE,           20);
        // LUT_1_DIV_X_BASE is declared last and takes the final slot 21, one past OFMAP_MODE_TYPE;
        // a key appended after it would get 22.
        put(LUT_1_DIV_X_BASE,          21);
    }
}
