/*
 * Builds the SumOverSimdAxis argument layout on AcmlBase for sdspType.SDSPA, binding twenty-two
 * key constants, each equal to its name, to positions 0 to 21. Inputs and outputs come in numbered
 * pairs 0 and 1, and the later keys give per-stream predicates plus separate disable-first and
 * cycle-count settings for the input side and the output side.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumOverSimdAxis extends AcmlBase{

	public static final String IFMAP0_BASE 				   = "IFMAP0_BASE";
	public static final String IFMAP1_BASE 				   = "IFMAP1_BASE";
	public static final String OFMAP0_BASE 				   = "OFMAP0_BASE";
    public static final String OFMAP1_BASE 				   = "OFMAP1_BASE";	    
    public static final String LOOP_SIZE			 	   = "LOOP_SIZE";
    public static final String VACCU_Sil 				   = "VACCU_Sil";
    public static final String VACCU_SHIFT 				   = "VACCU_SHIFT";
    public static final String VADD_ML 				   	   = "VADD_ML";
    public static final String INC_OUT 				   	   = "INC_OUT";	    
    public static final String INC_IN 				   	   = "INC_IN";
    public static final String INC_VSLIDE 				   = "INC_VSLIDE";
    public static final String MOD_VSLIDE 				   = "MOD_VSLIDE";
    public static final String VLSU_IN_0_PREDICATE 		   = "VLSU_IN_0_PREDICATE";
    public static final String VLSU_IN_1_PREDICATE 		   = "VLSU_IN_1_PREDICATE";
    public static final String VLSU_OUT_0_PREDICATE 	   = "VLSU_OUT_0_PREDICATE";
    public static final String VLSU_OUT_1_PREDICATE 	   = "VLSU_OUT_1_PREDICATE";
    public static final String DISABLE_FIRST_IN 		   = "DISABLE_FIRST_IN";
    public static final String NUM_OF_DIS_CYC_IN 		   = "NUM_OF_DIS_CYC_IN";
    public static final String NUM_OF_EN_CYC_IN 		   = "NUM_OF_EN_CYC_IN";
    public static final String DISABLE_FIRST_OUT 		   = "DISABLE_FIRST_OUT";
    public static final String NUM_OF_DIS_CYC_OUT 		   = "NUM_OF_DIS_CYC_OUT";
    public static final String NUM_OF_EN_CYC_OUT 		   = "NUM_OF_EN_CYC_OUT";
	
    public SumOverSimdAxis() {
        super(sdspType.SDSPA, "SumOverSimdAxis");
        // The two input bases take 0 and 1 and the two output bases 2 and 3, so stream number and
        // direction together fix the slot.
        put(IFMAP0_BASE,                   0);
        put(IFMAP1_BASE,                   1);
        put(OFMAP0_BASE,                   2);
        put(OFMAP1_BASE,                   3);
        put(LOOP_SIZE,                     4);
        put(VACCU_Sil,                     5);
        put(VACCU_SHIFT,        		   6);
        put(VADD_ML,                       7);
        put(INC_OUT, 	 		   		   8);
        put(INC_IN,                        9);
        put(INC_VSLIDE, 		  		  10);
        put(MOD_VSLIDE,           		  11);
        // The four VLSU predicates run 12 to 15 in the order input 0, input 1, output 0, output 1.
        put(VLSU_IN_0_PREDICATE,  		  12);
        put(VLSU_IN_1_PREDICATE,          13);
        put(VLSU_OUT_0_PREDICATE, 		  14);
        put(VLSU_OUT_1_PREDICATE,		  15);
        // The input-side DISABLE_FIRST and its two cycle counts occupy 16 to 18 and the
        // output-side trio 19 to 21, each ordered as flag, disabled count, enabled count.
        put(DISABLE_FIRST_IN,             16);
        put(NUM_OF_DIS_CYC_IN,            17);
        put(NUM_OF_EN_CYC_IN,             18);
        put(DISABLE_FIRST_OUT,            19);
        put(NUM_OF_DIS_CYC_OUT,           20);
        put(NUM_OF_EN_CYC_OUT,            21);

    }
}
