/*
 * Builds the parameter table for one SDSPC routine by passing each of 31 name constants, paired
 * with an integer position, to the inherited put, all within the constructor. The public constants
 * give callers the exact name text to use. Each name's slot is simply the number in its own put
 * call. Positions run from 0 to 33 with 9, 10 and 19 left unnamed, and no two names share a
 * position.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Adds no methods of its own: beyond the constants and the constructor's put calls, all behaviour
 * comes from AcmlBase.
 */
public class Conv1x1x4x2NoPsumShiftBaseOpt extends AcmlBase {


    /**
     * Each constant's value spells its own field name, so editing the field name or the literal
     * alone leaves the two out of step.
     */
    public static final String COEFF_LOOP_SIZE_PTR= "COEFF_LOOP_SIZE_PTR";
    public static final String COEFF_BASE_OCH01_ICH0_PTR= "COEFF_BASE_OCH01_ICH0_PTR";
    public static final String COEFF_BASE_OCH01_ICH1_PTR= "COEFF_BASE_OCH01_ICH1_PTR";
    public static final String COEFF_BASE_OCH01_ICH2_PTR= "COEFF_BASE_OCH01_ICH2_PTR";
    public static final String COEFF_BASE_OCH01_ICH3_PTR= "COEFF_BASE_OCH01_ICH3_PTR";

    public static final String SIMD_OUT_PTR= "SIMD_OUT_PTR";
    public static final String NUM_OF_REPITIONS_PTR="NUM_OF_REPITIONS_PTR";

    /**
     * Declared before FMAP_INPUT_ICH0_BASE_PTR but placed at position 8 against that name's 7, so
     * field order here does not give slot order; only the put calls do.
     */
    public static final String FMAP_OFFSET_IN_INC= "FMAP_OFFSET_IN_INC";
    public static final String FMAP_INPUT_ICH0_BASE_PTR = "FMAP_INPUT_ICH0_BASE_PTR";

    public static final String PSUM_OUTPUT_OCH0_BASE_PTR = "PSUM_OUTPUT_OCH0_BASE_PTR";
    public static final String PSUM_OUTPUT_OCH1_BASE_PTR = "PSUM_OUTPUT_OCH1_BASE_PTR";

    public static final String PSUM_IN_OCH0_BASE_PTR = "PSUM_IN_OCH0_BASE_PTR";
    public static final String PSUM_IN_OCH1_BASE_PTR = "PSUM_IN_OCH1_BASE_PTR";


    public static final String PSUM_IN_INC_W_PTR = "PSUM_IN_INC_W_PTR";
    public static final String PSUM_IN_PREDICATE = "PSUM_IN_PREDICATE";

    public static final String OFMAP_RPT_H_PTR = "OFMAP_RPT_H_PTR";

    public static final String MODE_32BIT_PTR = "MODE_32BIT_PTR";

    public static final String INVERT_MSB_MODE_ICH0 = "INVERT_MSB_MODE_ICH0";
    public static final String INVERT_MSB_MODE_ICH1 = "INVERT_MSB_MODE_ICH1";
    public static final String INVERT_MSB_MODE_ICH2 = "INVERT_MSB_MODE_ICH2";
    public static final String INVERT_MSB_MODE_ICH3 = "INVERT_MSB_MODE_ICH3";



    public static final String IFMAP_INC_W_PTR = "IFMAP_INC_W_PTR";
    public static final String IFMAP_RPT_W_PTR = "IFMAP_RPT_W_PTR";

    public static final String IFMAP_INC_H_PTR = "IFMAP_INC_H_PTR";
    public static final String IFMAP_RPT_H_PTR = "IFMAP_RPT_H_PTR";


    public static final String OFMAP_INC_W_PTR = "OFMAP_INC_W_PTR";
    public static final String OFMAP_RPT_W_PTR = "OFMAP_RPT_W_PTR";

    public static final String OFMAP_INC_H_PTR = "OFMAP_INC_H_PTR";
    public static final String PSUM_IN_RPT_W_PTR = "PSUM_IN_RPT_W_PTR";



    public static final String PSUM_IN_INC_H_PTR = "PSUM_IN_INC_H_PTR";
    public static final String PSUM_IN_RPT_H_PTR = "PSUM_IN_RPT_H_PTR";




    public Conv1x1x4x2NoPsumShiftBaseOpt(){
        // The routine kind and a name equal to the class's simple name reach the superclass before
        // any put runs, so renaming the class leaves this string unchanged.
        super(sdspType.SDSPC, "Conv1x1x4x2NoPsumShiftBaseOpt");


        put(COEFF_LOOP_SIZE_PTR,0);
        put(COEFF_BASE_OCH01_ICH0_PTR,1);
        put(COEFF_BASE_OCH01_ICH1_PTR,2);
        put(COEFF_BASE_OCH01_ICH2_PTR,3);
        put(COEFF_BASE_OCH01_ICH3_PTR,4);
        put(SIMD_OUT_PTR,5);
        put(NUM_OF_REPITIONS_PTR,6);
        put(FMAP_INPUT_ICH0_BASE_PTR,7);
        put(FMAP_OFFSET_IN_INC,8);
        // Jumps from 8 to 11, so positions 9 and 10 get no name from this constructor.
        put(PSUM_OUTPUT_OCH0_BASE_PTR,11);
        put(PSUM_OUTPUT_OCH1_BASE_PTR,12);
        put(PSUM_IN_OCH0_BASE_PTR,13);

        put(PSUM_IN_OCH1_BASE_PTR,14);
        put(PSUM_IN_INC_W_PTR,15);
        put(PSUM_IN_PREDICATE,16);
        put(OFMAP_RPT_H_PTR,17);
        put(MODE_32BIT_PTR,18);
        // Position 19 is skipped between MODE_32BIT_PTR at 18 and this name at 20.
        put(INVERT_MSB_MODE_ICH0,20);
        put(INVERT_MSB_MODE_ICH1,21);
        put(INVERT_MSB_MODE_ICH2,22);
        put(INVERT_MSB_MODE_ICH3,23);
        put(IFMAP_INC_W_PTR,24);
        put(IFMAP_RPT_W_PTR,25);
        put(IFMAP_INC_H_PTR,26);
        put(IFMAP_RPT_H_PTR,27);
        put(OFMAP_INC_W_PTR,28);
        put(OFMAP_RPT_W_PTR,29);
        put(OFMAP_INC_H_PTR,30);
        put(PSUM_IN_RPT_W_PTR,31);
        put(PSUM_IN_INC_H_PTR,32);
        put(PSUM_IN_RPT_H_PTR,33);

    }
}
