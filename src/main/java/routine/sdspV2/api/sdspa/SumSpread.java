/*
 * Builds the SumSpread argument layout on AcmlBase for sdspType.SDSPA, binding twenty-six key
 * constants, each equal to its own name, to positions 0 to 25 in declaration order. It is the
 * largest layout among these classes and starts with LOOP_SIZE at slot 0.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumSpread extends AcmlBase{

	public static final String LOOP_SIZE              					= "LOOP_SIZE";
	public static final String IN_OUT_PREDICAT                          = "IN_OUT_PREDICAT";
	public static final String IFMAP_MODE_TYPE                          = "IFMAP_MODE_TYPE";
	public static final String IFMAP_BASE                               = "IFMAP_BASE";
	public static final String OFMAP0_BASE                              = "OFMAP0_BASE";
	public static final String OFMAP1_BASE                              = "OFMAP1_BASE";
	public static final String OFMAP2_BASE                              = "OFMAP2_BASE";
	public static final String OFMAP3_BASE                              = "OFMAP3_BASE";
	public static final String CYCLIC_SHIFT_MOD                         = "CYCLIC_SHIFT_MOD";
	public static final String SIL_VACCU                                = "SIL_VACCU";
    public static final String DELTA_EXP                                = "DELTA_EXP";
    public static final String SCMU_DIS_CNT                             = "SCMU_DIS_CNT";
    public static final String SCMU_EN_CNT                              = "SCMU_EN_CNT";
    public static final String SCMU_OUT_DIS_CNT                         = "SCMU_OUT_DIS_CNT";
    public static final String SCMU_OUT_EN_CNT                          = "SCMU_OUT_EN_CNT";
    public static final String IS_DISABLE_FIRST                         = "IS_DISABLE_FIRST";
    public static final String OFMAP_INC                                = "OFMAP_INC";
    public static final String PAD_LOGIC_IDX                            = "PAD_LOGIC_IDX";
    public static final String PAD_IN_PREDICAT                          = "PAD_IN_PREDICAT";
    public static final String EXP_BASE                                 = "EXP_BASE";
    public static final String CORRECTION_FACTOR_LOOP_SIZE              = "CORRECTION_FACTOR_LOOP_SIZE";
    public static final String PAD_IN_INC                               = "PAD_IN_INC";
    public static final String EXP_MODE_TYPE                            = "EXP_MODE_TYPE";
    public static final String VMULU_MODE_TYPE_L16X16                   = "VMULU_MODE_TYPE_L16X16";
    public static final String PAD_LENGTH                               = "PAD_LENGTH";
    public static final String SHIFT_VAL_FOR_PAD_CORR                   = "SHIFT_VAL_FOR_PAD_CORR";


    public SumSpread() {
        super(sdspType.SDSPA, "SumSpread");
        put(LOOP_SIZE,                     0);
        put(IN_OUT_PREDICAT, 	           1);
        put(IFMAP_MODE_TYPE, 	           2);
        put(IFMAP_BASE,                    3);
        // Four output bases take consecutive slots 4 to 7, numbered 0 to 3 in the same order as
        // their positions.
        put(OFMAP0_BASE,                   4);
        put(OFMAP1_BASE, 	               5);
        put(OFMAP2_BASE,                   6);
        put(OFMAP3_BASE, 		           7);
        put(CYCLIC_SHIFT_MOD,              8);
        put(SIL_VACCU,           		   9);
        put(DELTA_EXP,  		          10);
        // Two pairs of SCMU counts follow, disable before enable in each: the plain counts at 11
        // and 12, the OUT counts at 13 and 14.
        put(SCMU_DIS_CNT,      		  	  11);
        put(SCMU_EN_CNT,          		  12);
        put(SCMU_OUT_DIS_CNT, 		  	  13);
        put(SCMU_OUT_EN_CNT,		  	  14);
        put(IS_DISABLE_FIRST,             15);
        put(OFMAP_INC,                	  16);
        // From 17 to 25 the five PAD keys are interleaved with EXP_BASE at 19,
        // CORRECTION_FACTOR_LOOP_SIZE at 20, EXP_MODE_TYPE at 22 and VMULU_MODE_TYPE_L16X16 at 23,
        // so a key's slot cannot be inferred from the group its name suggests.
        put(PAD_LOGIC_IDX,                17);
        put(PAD_IN_PREDICAT,              18);
        put(EXP_BASE,                     19);
        put(CORRECTION_FACTOR_LOOP_SIZE,  20);
        put(PAD_IN_INC,                   21);
        put(EXP_MODE_TYPE,      		  22);
        put(VMULU_MODE_TYPE_L16X16,       23);
        put(PAD_LENGTH,                   24);
        // SHIFT_VAL_FOR_PAD_CORR is last at 25; a key appended after it would take 26.
        put(SHIFT_VAL_FOR_PAD_CORR,       25);

    }
}
