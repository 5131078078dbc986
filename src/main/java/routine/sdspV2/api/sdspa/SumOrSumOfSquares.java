/*
 * Builds the SumOrSumOfSquares argument layout on AcmlBase for sdspType.SDSPA: twenty-two
 * name-equal key constants are bound by put to positions 0 to 21. It carries one SUM output pair
 * and two SUM_SQUARE output pairs, each split into L and R, plus increment and modulus keys for
 * the input and for both kinds of output.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumOrSumOfSquares extends AcmlBase{

	public static final String IFMAP_BASE              		   	  = "IFMAP_BASE";
	public static final String VACCU_SIL_BLOCK              	  = "VACCU_SIL_BLOCK";
	public static final String VACCU_SHIFT                   	  = "VACCU_SHIFT";
	public static final String SCMU_NUM_OF_EN                     = "SCMU_NUM_OF_EN";
	public static final String SCMU_NUM_OF_DIS              	  = "SCMU_NUM_OF_DIS";
	public static final String SUM_L_BASE                    	  = "SUM_L_BASE";
	public static final String SUM_R_BASE                    	  = "SUM_R_BASE";
	public static final String SUM_SQUARE_0_L_BASE            	  = "SUM_SQUARE_0_L_BASE";
	public static final String SUM_SQUARE_0_R_BASE           	  = "SUM_SQUARE_0_R_BASE";
	public static final String SUM_SQUARE_1_L_BASE            	  = "SUM_SQUARE_1_L_BASE";
	public static final String SUM_SQUARE_1_R_BASE         	   	  = "SUM_SQUARE_1_R_BASE";
	public static final String OFMAP_SIZE                 		  = "OFMAP_SIZE";
	public static final String VMULU_MODE                 		  = "VMULU_MODE";
	public static final String LOOP_SIZE_H               		  = "LOOP_SIZE_H";
	public static final String LOOP_SIZE_L               		  = "LOOP_SIZE_L";
	public static final String IFMAP_MODE_TYPE            		  = "IFMAP_MODE_TYPE";
	public static final String IFMAP_INC               			  = "IFMAP_INC";
	public static final String IFMAP_MOD              	  		  = "IFMAP_MOD";
	public static final String OFMAP_SUM_INC               	 	  = "OFMAP_SUM_INC";
	public static final String OFMAP_SUM_MOD               	 	  = "OFMAP_SUM_MOD";
	public static final String OFMAP_SUM_SQUARE_INC          	  = "OFMAP_SUM_SQUARE_INC";
	public static final String OFMAP_SUM_SQUARE_MOD           	  = "OFMAP_SUM_SQUARE_MOD";
	
    public SumOrSumOfSquares() {
        super(sdspType.SDSPA, "SumOrSumOfSquares");
        put(IFMAP_BASE,                 0);
        put(VACCU_SIL_BLOCK,            1);
        put(VACCU_SHIFT,                2);
        put(SCMU_NUM_OF_EN,             3);
        put(SCMU_NUM_OF_DIS,            4);
        // Output bases run from 5 to 10 as three L/R pairs: SUM at 5 and 6, SUM_SQUARE_0 at 7 and
        // 8, SUM_SQUARE_1 at 9 and 10.
        put(SUM_L_BASE,                 5);
        put(SUM_R_BASE,                 6);
        put(SUM_SQUARE_0_L_BASE,        7);
        put(SUM_SQUARE_0_R_BASE,        8);
        put(SUM_SQUARE_1_L_BASE,        9);
        put(SUM_SQUARE_1_R_BASE,       10);
        put(OFMAP_SIZE,                11);
        put(VMULU_MODE,                12);
        // High and low loop sizes take 13 and 14, high first, the same order SquareOfSum uses at
        // its slots 11 and 12.
        put(LOOP_SIZE_H,               13);
        put(LOOP_SIZE_L,               14);
        put(IFMAP_MODE_TYPE,           15);
        // Each INC key is immediately followed by its MOD key, giving the pairs 16/17, 18/19 and
        // 20/21 for the input, the sum output and the sum-of-squares output.
        put(IFMAP_INC,                 16);
        put(IFMAP_MOD,                 17);
        put(OFMAP_SUM_INC,             18);
        put(OFMAP_SUM_MOD,             19);
        put(OFMAP_SUM_SQUARE_INC,      20);
        put(OFMAP_SUM_SQUARE_MOD,      21);
    }
}
