/*
 * Builds the SumOfSqr argument layout on AcmlBase for sdspType.SDSPA, binding fifteen key
 * constants, each equal to its own name, to positions 0 to 14 in the order they are declared.
 * Unlike SquareOfSum it uses single OFMAP0 and OFMAP1 bases rather than L/R pairs, and a single
 * LOOP_SIZE rather than high and low halves.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumOfSqr extends AcmlBase{

	public static final String IFMAP_BASE                 		= "IFMAP_BASE";
	public static final String VMUL0_MT                   		= "VMUL0_MT";
	public static final String VMUL1_MT                   		= "VMUL1_MT";
	public static final String SHIFT_BEFORE_ACCUMULATE        	= "SHIFT_BEFORE_ACCUMULATE";
	public static final String VACCU_SHIFT                		= "VACCU_SHIFT";
	/**
	 * Keeps the mixed case of its name in the key string, so it is a different key from the
	 * upper-case VACCU_SIL_BLOCK used by SquareOfSum and SumOrSumOfSquares.
	 */
	public static final String VACCU_Sil          		  		= "VACCU_Sil";
	public static final String LOOP_SIZE              	  		= "LOOP_SIZE";
	public static final String OFMAP0_BASE                	 	= "OFMAP0_BASE";
	public static final String OFMAP1_BASE                	 	= "OFMAP1_BASE";
	public static final String INC_OUT                   	 	= "INC_OUT";
	public static final String INC_IN               	  		= "INC_IN";
	public static final String VLSU_PREDICATE_OUT            	= "VLSU_PREDICATE_OUT";
	public static final String DISABLE_FIRST                 	= "DISABLE_FIRST";
	public static final String NUM_OF_DIS_CYC               	= "NUM_OF_DIS_CYC";
	public static final String NUM_OF_EN_CYC            	  	= "NUM_OF_EN_CYC";

	
    public SumOfSqr() {
        super(sdspType.SDSPA, "SumOfSqr");
        put(IFMAP_BASE,                    0);
        put(VMUL0_MT,                      1);
        put(VMUL1_MT,                      2);
        put(SHIFT_BEFORE_ACCUMULATE, 	   3);
        put(VACCU_SHIFT,                   4);
        put(VACCU_Sil,          	       5);
        put(LOOP_SIZE,                     6);
        put(OFMAP0_BASE,                   7);
        put(OFMAP1_BASE, 	               8);
        put(INC_OUT,                       9);
        put(INC_IN,                       10);
        put(VLSU_PREDICATE_OUT,           11);
        // The last three slots, 12 to 14, hold DISABLE_FIRST and then the disabled and enabled
        // cycle counts, in that order.
        put(DISABLE_FIRST,            	  12);
        put(NUM_OF_DIS_CYC,      		  13);
        put(NUM_OF_EN_CYC,                14);
    }
}
