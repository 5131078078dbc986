/*
 * Registers twenty-five parameter names for the SDSPA routine labelled "YMultX", pairing each with
 * a number from 0 to 24 through put in declaration order. As in TransposeSlice, the loop size name
 * comes first at 0, ahead of the input and output bases.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class YMultX extends AcmlBase {
	
	public static final String LOOP_SIZE 		    		= "LOOP_SIZE";
	/**
	 * X has two bases, IFMAP_X_BASE at 1 and IFMAP_X_EXP_BASE at 2. Y has one, at 3, and the
	 * output base follows at 4.
	 */
	public static final String IFMAP_X_BASE    				= "IFMAP_X_BASE";
	public static final String IFMAP_X_EXP_BASE    			= "IFMAP_X_EXP_BASE";
	public static final String IFMAP_Y_BASE    				= "IFMAP_Y_BASE";
	public static final String OFMAP_BASE    				= "OFMAP_BASE";
	public static final String VMULU_MODE_TYPE_L16X16    	= "VMULU_MODE_TYPE_L16X16";
	public static final String VMULU_MODE_TYPE_R16X16    	= "VMULU_MODE_TYPE_R16X16";
	public static final String VQUANT_MODE_TYPE_16SIGNED    = "VQUANT_MODE_TYPE_16SIGNED";
	/**
	 * The increments come in sets of three per input, X at 8 to 10 and Y at 11 to 13. Two repeat
	 * names follow at 14 and 15.
	 */
	public static final String IFMAP_X_INC0    				= "IFMAP_X_INC0";
	public static final String IFMAP_X_INC1    				= "IFMAP_X_INC1";
	public static final String IFMAP_X_INC2    				= "IFMAP_X_INC2";
	public static final String IFMAP_Y_INC0    				= "IFMAP_Y_INC0";
	public static final String IFMAP_Y_INC1    				= "IFMAP_Y_INC1";
	public static final String IFMAP_Y_INC2    				= "IFMAP_Y_INC2";
	public static final String IFMAP_RPT0    				= "IFMAP_RPT0";
	public static final String IFMAP_RPT1    				= "IFMAP_RPT1";
	public static final String OFMAP_MOD    				= "OFMAP_MOD";
	public static final String OFMAP_INC    				= "OFMAP_INC";
	public static final String RELU_THR    					= "RELU_THR";
	public static final String QUANT_MODE_TYPE    			= "QUANT_MODE_TYPE";
	public static final String VQUANT_SHIFT    				= "VQUANT_SHIFT";
	public static final String S2V_MODE_TYPE    			= "S2V_MODE_TYPE";
	public static final String VQUANT_OUT_ML   	    		= "VQUANT_OUT_ML";
	public static final String DELTA_EXP    				= "DELTA_EXP";
	public static final String OFMAP_PREDICATE	    		= "OFMAP_PREDICATE";
	
	
	/**
	 * The numbers run without gaps or repeats, and the last name, OFMAP_PREDICATE, gets 24.
	 */
	public YMultX() {
		super(sdspType.SDSPA, "YMultX");
		put(LOOP_SIZE, 0);
		put(IFMAP_X_BASE, 1);
		put(IFMAP_X_EXP_BASE, 2);
		put(IFMAP_Y_BASE, 3);
		put(OFMAP_BASE, 4);
		put(VMULU_MODE_TYPE_L16X16, 5);
		put(VMULU_MODE_TYPE_R16X16, 6);
		put(VQUANT_MODE_TYPE_16SIGNED, 7);
		put(IFMAP_X_INC0, 8);
		put(IFMAP_X_INC1, 9);
		put(IFMAP_X_INC2, 10);
		put(IFMAP_Y_INC0, 11);
		put(IFMAP_Y_INC1, 12);
		put(IFMAP_Y_INC2, 13);
		put(IFMAP_RPT0, 14);
		put(IFMAP_RPT1, 15);
		put(OFMAP_MOD, 16);
		put(OFMAP_INC, 17);
		put(RELU_THR, 18);
		put(QUANT_MODE_TYPE, 19);
		put(VQUANT_SHIFT, 20);
		put(S2V_MODE_TYPE, 21);
		put(VQUANT_OUT_ML, 22);
		put(DELTA_EXP, 23);
		put(OFMAP_PREDICATE, 24);
	}
}
