/*
 * Builds the parameter table for one SDSPC routine by passing each of 30 name constants, paired
 * with an integer position, to the inherited put inside the constructor. Positions run from 0 to
 * 30 with 17 left unnamed, and no two names share a position. Field declaration order matches
 * position order throughout. The same name text can sit at another position in another routine
 * class: PSUM_IN_PREDICATE is 24 here but 16 in Conv1x1x4x2NoPsumShiftBaseOpt, so a slot number is
 * only meaningful within one class.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Has no methods of its own; all behaviour beyond the constructor's put calls comes from AcmlBase.
 */
public class Conv2x2x1x1_2Path extends AcmlBase {



    /**
     * Each constant's value equals its field name, so the literal and the field must be renamed
     * together.
     */
    public static final String COEFF_LOOP_SIZE_PTR= "COEFF_LOOP_SIZE_PTR";

    public static final String COEFF_BASE_COL0ROW0_PTR= "COEFF_BASE_COL0ROW0_PTR";

    public static final String COEFF_BASE_COL0ROW1_PTR= "COEFF_BASE_COL0ROW1_PTR";

    public static final String COEFF_BASE_COL1ROW0_PTR= "COEFF_BASE_COL1ROW0_PTR";

    public static final String COEFF_BASE_COL1ROW1_PTR= "COEFF_BASE_COL1ROW1_PTR";

    public static final String INVERT_MSB_MODE= "INVERT_MSB_MODE";

    public static final String IFMAP_RPT_H_PTR= "IFMAP_RPT_H_PTR";

    public static final String IFMAP_PATH0_BASE_PTR= "IFMAP_PATH0_BASE_PTR";

    public static final String IFMAP_INC_H_PTR= "IFMAP_INC_H_PTR";

    public static final String DELAY_LOOP_SIZE_PTR= "DELAY_LOOP_SIZE_PTR";

    public static final String CONV_LOOP_SIZE_PTR= "CONV_LOOP_SIZE_PTR";

    public static final String IFMAP_INC_W_PTR= "IFMAP_INC_W_PTR";

    public static final String IFMAP_RPT_W_PTR= "IFMAP_RPT_W_PTR";

    public static final String PSUM_INPUT_OCH0_BASE_PTR= "PSUM_INPUT_OCH0_BASE_PTR";

    public static final String PSUM_INPUT_OCH1_BASE_PTR= "PSUM_INPUT_OCH1_BASE_PTR";


    public static final String PSUM_OUTPUT_OCH0_BASE_PTR= "PSUM_OUTPUT_OCH0_BASE_PTR";

    public static final String PSUM_OUTPUT_OCH1_BASE_PTR= "PSUM_OUTPUT_OCH1_BASE_PTR";

    public static final String PSUM_OUT_INC_D1_PTR= "PSUM_OUT_INC_D1_PTR";

    public static final String SCMU_ENABLE_PATTERN_PTR= "SCMU_ENABLE_PATTERN_PTR";

    public static final String SCMU_DISABLE_PATTERN_PTR= "SCMU_DISABLE_PATTERN_PTR";

    public static final String PSUM_OUT_INC_D2_PTR= "PSUM_OUT_INC_D2_PTR";

    public static final String PSUM_OUT_RPT_D1_PTR= "PSUM_OUT_RPT_D1_PTR";
    public static final String PSUM_OUT_RPT_D2_PTR= "PSUM_OUT_RPT_D2_PTR";

    public static final String PSUM_IN_PREDICATE= "PSUM_IN_PREDICATE";

    public static final String PSUM_IN_INC_W_PTR= "PSUM_IN_INC_W_PTR";
    public static final String PSUM_IN_RPT_W_PTR= "PSUM_IN_RPT_W_PTR";

    public static final String PSUM_IN_INC_H_PTR= "PSUM_IN_INC_H_PTR";

    public static final String PSUM_IN_RPT_H_PTR= "PSUM_IN_RPT_H_PTR";


    /**
     * Declared apart from IFMAP_PATH0_BASE_PTR and placed at 29 against that name's 7, so the two
     * path names are not neighbouring slots.
     */
    public static final String IFMAP_PATH1_BASE_PTR="IFMAP_PATH1_BASE_PTR";

    public static final String OUTPUT_PREDICATE = "OUTPUT_PREDICATE";


    public Conv2x2x1x1_2Path(){
        // Passes the routine kind and a string equal to the class's simple name before any put
        // runs, so a class rename does not change this string.
        super(sdspType.SDSPC, "Conv2x2x1x1_2Path");
        put( COEFF_LOOP_SIZE_PTR,0);
        put( COEFF_BASE_COL0ROW0_PTR,1);
        put( COEFF_BASE_COL0ROW1_PTR,2);
        put( COEFF_BASE_COL1ROW0_PTR,3);
        put( COEFF_BASE_COL1ROW1_PTR,4);
        put( INVERT_MSB_MODE,5);
        put( IFMAP_RPT_H_PTR,6);
        put( IFMAP_PATH0_BASE_PTR,7);
        put( IFMAP_INC_H_PTR,8);
        put( DELAY_LOOP_SIZE_PTR,9);
        put( CONV_LOOP_SIZE_PTR,10);
        put( IFMAP_INC_W_PTR,11);
        put( IFMAP_RPT_W_PTR,12);
        put( PSUM_INPUT_OCH0_BASE_PTR,13);
        put( PSUM_INPUT_OCH1_BASE_PTR,14);
        put( PSUM_OUTPUT_OCH0_BASE_PTR,15);
        put( PSUM_OUTPUT_OCH1_BASE_PTR,16);
        // Goes from 16 straight to 18, so position 17 carries no name in this table.
        put( PSUM_OUT_INC_D1_PTR,18);
        put( SCMU_ENABLE_PATTERN_PTR,19);
        put( SCMU_DISABLE_PATTERN_PTR,20);
        put( PSUM_OUT_INC_D2_PTR,21);
        put( PSUM_OUT_RPT_D1_PTR,22);
        put( PSUM_OUT_RPT_D2_PTR,23);
        put( PSUM_IN_PREDICATE,24);
        put( PSUM_IN_INC_W_PTR,25);
        put( PSUM_IN_RPT_W_PTR,26);
        put( PSUM_IN_INC_H_PTR,27);
        put( PSUM_IN_RPT_H_PTR,28);
        put( IFMAP_PATH1_BASE_PTR,29);
        // Position 30 is the highest set here, so 31 positions are spanned by 30 names.
        put(OUTPUT_PREDICATE,30);



    }

}
