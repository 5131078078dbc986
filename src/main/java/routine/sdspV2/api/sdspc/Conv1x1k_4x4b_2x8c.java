/*
 * Registers thirty-six parameter names for a routine of the SDSPC type labelled
 * "Conv1x1k_4x4b_2x8c". The routines in the sdspa package use SDSPA instead. The constructor pairs
 * each name with a number from 0 to 35 through put, following declaration order without gaps.
 * Names shared with Conv1x1k_4x8b_4x4c do not always share numbers: MVPU_MODE is 4 here but 0
 * there, and VSUMU_MODE is 5 here but 7 there. A name's number in one class therefore cannot be
 * read off the other.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv1x1k_4x4b_2x8c extends AcmlBase {

	public static final String COEFF_LOOP_SIZE              	= "COEFF_LOOP_SIZE";
	/**
	 * The OCH01 coefficient bases sit at 1 and 2 and the OCH23 bases at 6 and 7. SIMD_OUT,
	 * MVPU_MODE and VSUMU_MODE fill 3 to 5 between the two pairs.
	 */
	public static final String COEFF_OCH01_ICH0_BASE         	= "COEFF_OCH01_ICH0_BASE";
	public static final String COEFF_OCH01_ICH1_BASE          	= "COEFF_OCH01_ICH1_BASE";
	public static final String SIMD_OUT                       	= "SIMD_OUT";
	public static final String MVPU_MODE                      	= "MVPU_MODE";
	public static final String VSUMU_MODE                     	= "VSUMU_MODE";
	public static final String COEFF_OCH23_ICH0_BASE          	= "COEFF_OCH23_ICH0_BASE";
	public static final String COEFF_OCH23_ICH1_BASE         	= "COEFF_OCH23_ICH1_BASE";
	/**
	 * Three increment names and two repeat names alternate at 8 to 12: COEFF_INC1, COEFF_RPT1,
	 * COEFF_INC2, COEFF_RPT2, then COEFF_INC3 with no third repeat name.
	 */
	public static final String COEFF_INC1                     	= "COEFF_INC1";
	public static final String COEFF_RPT1                     	= "COEFF_RPT1";
	public static final String COEFF_INC2                     	= "COEFF_INC2";
	public static final String COEFF_RPT2                     	= "COEFF_RPT2";
	public static final String COEFF_INC3                     	= "COEFF_INC3";
	/**
	 * NUM_OF_REPITIONS, FMAP_INPUT_ICH0_BASE and FMAP_OFFSET_IN_INC take 13, 14 and 15, the same
	 * numbers they take in Conv1x1k_4x8b_4x4c.
	 */
	public static final String NUM_OF_REPITIONS               	= "NUM_OF_REPITIONS";
	public static final String FMAP_INPUT_ICH0_BASE           	= "FMAP_INPUT_ICH0_BASE";
	public static final String FMAP_OFFSET_IN_INC             	= "FMAP_OFFSET_IN_INC";
	/**
	 * The eight output base names, OCH0 through OCH7, occupy 16 through 23 in channel order, so
	 * OCH5 gets 21.
	 */
	public static final String FSUM_OUTPUT_OCH0_BASE          	= "FSUM_OUTPUT_OCH0_BASE";
	public static final String FSUM_OUTPUT_OCH1_BASE          	= "FSUM_OUTPUT_OCH1_BASE";
	public static final String FSUM_OUTPUT_OCH2_BASE          	= "FSUM_OUTPUT_OCH2_BASE";
	public static final String FSUM_OUTPUT_OCH3_BASE          	= "FSUM_OUTPUT_OCH3_BASE";
	public static final String FSUM_OUTPUT_OCH4_BASE          	= "FSUM_OUTPUT_OCH4_BASE";
	public static final String FSUM_OUTPUT_OCH5_BASE          	= "FSUM_OUTPUT_OCH5_BASE";
	public static final String FSUM_OUTPUT_OCH6_BASE          	= "FSUM_OUTPUT_OCH6_BASE";
	public static final String FSUM_OUTPUT_OCH7_BASE          	= "FSUM_OUTPUT_OCH7_BASE";
	public static final String INVERT_MSB_MODE_ICH0			  	= "INVERT_MSB_MODE_ICH0";
	public static final String INVERT_MSB_MODE_ICH1			  	= "INVERT_MSB_MODE_ICH1";
	/**
	 * The IFMAP and OFMAP increment and repeat names come as a W pair then an H pair at 26 to 33,
	 * with INC before RPT each time.
	 */
	public static final String IFMAP_INC_W                    	= "IFMAP_INC_W";
	public static final String IFMAP_RPT_W                    	= "IFMAP_RPT_W";
	public static final String IFMAP_INC_H                    	= "IFMAP_INC_H";
	public static final String IFMAP_RPT_H                    	= "IFMAP_RPT_H";
	public static final String OFMAP_INC_W                    	= "OFMAP_INC_W";
	public static final String OFMAP_RPT_W                    	= "OFMAP_RPT_W";
	public static final String OFMAP_INC_H                    	= "OFMAP_INC_H";
	public static final String OFMAP_RPT_H                    	= "OFMAP_RPT_H";
	/**
	 * The two predicate names end the list at 34 and 35. The sibling class registers
	 * IFMAP_PREDICATE but no OFMAP_PREDICATE.
	 */
	public static final String IFMAP_PREDICATE                	= "IFMAP_PREDICATE";
	public static final String OFMAP_PREDICATE                	= "OFMAP_PREDICATE";

	public Conv1x1k_4x4b_2x8c() {
		super(sdspType.SDSPC, "Conv1x1k_4x4b_2x8c");
		put(COEFF_LOOP_SIZE                       , 0);
		put(COEFF_OCH01_ICH0_BASE                 , 1);
		put(COEFF_OCH01_ICH1_BASE                 , 2);
		put(SIMD_OUT                              , 3);
		put(MVPU_MODE                             , 4);
		put(VSUMU_MODE                            , 5);
		put(COEFF_OCH23_ICH0_BASE                 , 6);
		put(COEFF_OCH23_ICH1_BASE                 , 7);
		put(COEFF_INC1                            , 8);
		put(COEFF_RPT1                            , 9);
		put(COEFF_INC2                            , 10);
		put(COEFF_RPT2                            , 11);
		put(COEFF_INC3                            , 12);
		put(NUM_OF_REPITIONS                      , 13);
		put(FMAP_INPUT_ICH0_BASE                  , 14);
		put(FMAP_OFFSET_IN_INC                    , 15);
		put(FSUM_OUTPUT_OCH0_BASE                 , 16);
		put(FSUM_OUTPUT_OCH1_BASE                 , 17);
		put(FSUM_OUTPUT_OCH2_BASE                 , 18);
		put(FSUM_OUTPUT_OCH3_BASE                 , 19);
		put(FSUM_OUTPUT_OCH4_BASE                 , 20);
		put(FSUM_OUTPUT_OCH5_BASE                 , 21);
		put(FSUM_OUTPUT_OCH6_BASE                 , 22);
		put(FSUM_OUTPUT_OCH7_BASE                 , 23);
		put(INVERT_MSB_MODE_ICH0                  , 24);
		put(INVERT_MSB_MODE_ICH1                  , 25);
		put(IFMAP_INC_W                           , 26);
		put(IFMAP_RPT_W                           , 27);
		put(IFMAP_INC_H                           , 28);
		put(IFMAP_RPT_H                           , 29);
		put(OFMAP_INC_W                           , 30);
		put(OFMAP_RPT_W                           , 31);
		put(OFMAP_INC_H                           , 32);
		put(OFMAP_RPT_H                           , 33);
		put(IFMAP_PREDICATE                       , 34);
		put(OFMAP_PREDICATE                       , 35);
	}
}
