/*
 * Registers thirty-three parameter names for the SDSPC routine labelled "Conv1x1k_4x8b_4x4c",
 * pairing each with a number from 0 to 32 through put in declaration order, without gaps or
 * repeats. Conv1x1k_4x4b_2x8c registers two ICH coefficient bases per OCH pair and eight FSUM
 * output bases. This class registers four ICH coefficient bases for OCH01 only and four PSUM
 * output bases. MVPU_MODE opens the list at 0 here instead of sitting at 4.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv1x1k_4x8b_4x4c extends AcmlBase {

	public static final String MVPU_MODE                      	= "MVPU_MODE";
	/**
	 * COEFFS_PREDICATE at 1 has no counterpart in the sibling class, whose predicate names are
	 * IFMAP_PREDICATE and OFMAP_PREDICATE at the end.
	 */
	public static final String COEFFS_PREDICATE                      	= "COEFFS_PREDICATE";
	/**
	 * The four OCH01 coefficient bases take 2 through 5 by ICH index, so ICH3 gets 5. No OCH23
	 * bases are registered here.
	 */
	public static final String COEFF_OCH01_ICH0_BASE         	= "COEFF_OCH01_ICH0_BASE";
	public static final String COEFF_OCH01_ICH1_BASE          	= "COEFF_OCH01_ICH1_BASE";
	public static final String COEFF_OCH01_ICH2_BASE          	= "COEFF_OCH01_ICH2_BASE";
	public static final String COEFF_OCH01_ICH3_BASE          	= "COEFF_OCH01_ICH3_BASE";
	/**
	 * COEFF_INVERT_MSB_MODE at 6 is a separate name from the four per-channel INVERT_MSB_MODE_ICH
	 * names at 28 to 31.
	 */
	public static final String COEFF_INVERT_MSB_MODE		  	= "COEFF_INVERT_MSB_MODE";
	public static final String VSUMU_MODE                     	= "VSUMU_MODE";
	/**
	 * The coefficient increment and repeat names keep the same order and the same numbers, 8 to
	 * 12, as in Conv1x1k_4x4b_2x8c.
	 */
	public static final String COEFF_INC1                     	= "COEFF_INC1";
	public static final String COEFF_RPT1                     	= "COEFF_RPT1";
	public static final String COEFF_INC2                     	= "COEFF_INC2";
	public static final String COEFF_RPT2                     	= "COEFF_RPT2";
	public static final String COEFF_INC3                     	= "COEFF_INC3";
	public static final String NUM_OF_REPITIONS               	= "NUM_OF_REPITIONS";
	public static final String FMAP_INPUT_ICH0_BASE           	= "FMAP_INPUT_ICH0_BASE";
	public static final String FMAP_OFFSET_IN_INC             	= "FMAP_OFFSET_IN_INC";
	/**
	 * PSUM_OUTPUT_OCH0_BASE through PSUM_OUTPUT_OCH3_BASE take 16 to 19, the numbers the sibling
	 * gives to its first four FSUM output bases.
	 */
	public static final String PSUM_OUTPUT_OCH0_BASE          	= "PSUM_OUTPUT_OCH0_BASE";
	public static final String PSUM_OUTPUT_OCH1_BASE          	= "PSUM_OUTPUT_OCH1_BASE";
	public static final String PSUM_OUTPUT_OCH2_BASE          	= "PSUM_OUTPUT_OCH2_BASE";
	public static final String PSUM_OUTPUT_OCH3_BASE          	= "PSUM_OUTPUT_OCH3_BASE";
	/**
	 * The W and H increment and repeat names fill 20 to 27 here, six lower than their 26 to 33 in
	 * the sibling. This class has four fewer output bases, and it places its INVERT_MSB names
	 * after these names rather than before them.
	 */
	public static final String IFMAP_INC_W                    	= "IFMAP_INC_W";
	public static final String IFMAP_RPT_W                    	= "IFMAP_RPT_W";
	public static final String IFMAP_INC_H                    	= "IFMAP_INC_H";
	public static final String IFMAP_RPT_H                    	= "IFMAP_RPT_H";
	public static final String OFMAP_INC_W                    	= "OFMAP_INC_W";
	public static final String OFMAP_RPT_W                    	= "OFMAP_RPT_W";
	public static final String OFMAP_INC_H                    	= "OFMAP_INC_H";
	public static final String OFMAP_RPT_H                    	= "OFMAP_RPT_H";
	public static final String INVERT_MSB_MODE_ICH0			  	= "INVERT_MSB_MODE_ICH0";
	public static final String INVERT_MSB_MODE_ICH1			  	= "INVERT_MSB_MODE_ICH1";
	public static final String INVERT_MSB_MODE_ICH2			  	= "INVERT_MSB_MODE_ICH2";
	public static final String INVERT_MSB_MODE_ICH3			  	= "INVERT_MSB_MODE_ICH3";
	/**
	 * IFMAP_PREDICATE ends the list at 32, where the sibling gives it 34.
	 */
	public static final String IFMAP_PREDICATE                	= "IFMAP_PREDICATE";

	public Conv1x1k_4x8b_4x4c() {
		super(sdspType.SDSPC, "Conv1x1k_4x8b_4x4c");
		put(MVPU_MODE                             , 0);
		put(COEFFS_PREDICATE                             , 1);
		put(COEFF_OCH01_ICH0_BASE                 , 2);
		put(COEFF_OCH01_ICH1_BASE                 , 3);
		put(COEFF_OCH01_ICH2_BASE                 , 4);
		put(COEFF_OCH01_ICH3_BASE                 , 5);
		put(COEFF_INVERT_MSB_MODE                 , 6);
		put(VSUMU_MODE                            , 7);
		put(COEFF_INC1                            , 8);
		put(COEFF_RPT1                            , 9);
		put(COEFF_INC2                            , 10);
		put(COEFF_RPT2                            , 11);
		put(COEFF_INC3                            , 12);
		put(NUM_OF_REPITIONS                      , 13);
		put(FMAP_INPUT_ICH0_BASE                  , 14);
		put(FMAP_OFFSET_IN_INC                    , 15);
		put(PSUM_OUTPUT_OCH0_BASE                 , 16);
		put(PSUM_OUTPUT_OCH1_BASE                 , 17);
		put(PSUM_OUTPUT_OCH2_BASE                 , 18);
		put(PSUM_OUTPUT_OCH3_BASE                 , 19);
		put(IFMAP_INC_W                           , 20);
		put(IFMAP_RPT_W                           , 21);
		put(IFMAP_INC_H                           , 22);
		put(IFMAP_RPT_H                           , 23);
		put(OFMAP_INC_W                           , 24);
		put(OFMAP_RPT_W                           , 25);
		put(OFMAP_INC_H                           , 26);
		put(OFMAP_RPT_H                           , 27);
		put(INVERT_MSB_MODE_ICH0                  , 28);
		put(INVERT_MSB_MODE_ICH1                  , 29);
		put(INVERT_MSB_MODE_ICH2                  , 30);
		put(INVERT_MSB_MODE_ICH3                  , 31);
		put(IFMAP_PREDICATE                       , 32);
	}
}
