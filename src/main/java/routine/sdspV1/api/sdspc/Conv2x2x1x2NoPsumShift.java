/*
 * Builds the parameter table for one SDSPC routine by passing each of 35 name constants, paired
 * with an integer position, to the inherited put inside the constructor. Positions run from 0 to
 * 34 with none skipped and none shared. Field declaration order matches position order exactly, so
 * a name's place in the list gives its slot. Unlike Conv2x2x1x1_2Path, the names carry no _PTR
 * suffix: this class uses COEFF_LOOP_SIZE rather than COEFF_LOOP_SIZE_PTR, so a key written for
 * one class is not a name in the other.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Defines no methods; all behaviour apart from the constructor's put calls is inherited from
 * AcmlBase.
 */
public class Conv2x2x1x2NoPsumShift extends AcmlBase {


    /**
     * Each constant's value matches its field name, so the literal and the field have to be
     * renamed together.
     */
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";

    public static final String COEFF_COL0ROW0_BASE = "COEFF_COL0ROW0_BASE";
    public static final String COEFF_COL0ROW1_BASE = "COEFF_COL0ROW1_BASE";
    public static final String COEFF_COL1ROW0_BASE = "COEFF_COL1ROW0_BASE";
    public static final String COEFF_COL1ROW1_BASE = "COEFF_COL1ROW1_BASE";

    /**
     * IFMAP_RPT_H sits at 5 and INVERT_MSB_MODE at 6 here, the reverse of Conv2x2x1x1_2Path, where
     * INVERT_MSB_MODE is 5 and IFMAP_RPT_H_PTR is 6.
     */
    public static final String IFMAP_RPT_H = "IFMAP_RPT_H";

    public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";

    public static final String IFMAP_BASE = "IFMAP_BASE";

    public static final String IFMAP_INC_H = "IFMAP_INC_H";

    public static final String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";

    public static final String IFMAP_INC_W = "IFMAP_INC_W";
    public static final String IFMAP_INC_PHASE = "IFMAP_INC_PHASE";
    public static final String IFMAP_RPT_W = "IFMAP_RPT_W";

    public static final String PSUM_INPUT_OCH0_BASE = "PSUM_INPUT_OCH0_BASE";
    public static final String PSUM_INPUT_OCH1_BASE = "PSUM_INPUT_OCH1_BASE";

    public static final String PSUM_OUTPUT_OCH0_BASE = "PSUM_OUTPUT_OCH0_BASE";
    public static final String PSUM_OUTPUT_OCH1_BASE = "PSUM_OUTPUT_OCH1_BASE";

    public static final String PSUM_OUT_INC_D1 = "PSUM_OUT_INC_D1";
    public static final String PSUM_OUT_RPT_D1 = "PSUM_OUT_RPT_D1";

    public static final String PSUM_OUT_INC_D2 = "PSUM_OUT_INC_D2";
    /**
     * The D2 group has four names here (INC, OFF, MOD, RPT) at positions 19 to 22, while
     * Conv2x2x1x1_2Path lists only INC and RPT for D2.
     */
    public static final String PSUM_OUT_OFF_D2 = "PSUM_OUT_OFF_D2";
    public static final String PSUM_OUT_MOD_D2 = "PSUM_OUT_MOD_D2";
    public static final String PSUM_OUT_RPT_D2 = "PSUM_OUT_RPT_D2";

    public static final String PSUM_OUT_INC_D3 = "PSUM_OUT_INC_D3";

    public static final String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
    public static final String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";

    public static final String PSUM_IN_PREDICATE = "PSUM_IN_PREDICATE";

    public static final String PSUM_IN_INC_W = "PSUM_IN_INC_W";
    /**
     * PSUM_IN_OFF_W and PSUM_IN_MOD_W at 28 and 29 sit between PSUM_IN_INC_W at 27 and
     * PSUM_IN_RPT_W at 30.
     */
    public static final String PSUM_IN_OFF_W = "PSUM_IN_OFF_W";
    public static final String PSUM_IN_MOD_W = "PSUM_IN_MOD_W";
    public static final String PSUM_IN_RPT_W = "PSUM_IN_RPT_W";

    public static final String PSUM_IN_INC_H = "PSUM_IN_INC_H";
    public static final String PSUM_IN_RPT_H = "PSUM_IN_RPT_H";

    public static final String PSUM_IN_INC_PHASE = "PSUM_IN_INC_PHASE";

    public static final String OFMAP_NOFRES = "OFMAP_NOFRES";

    public Conv2x2x1x2NoPsumShift() {
        // Passes the routine kind and the class's simple name to the superclass before the table
        // is filled.
        super(sdspType.SDSPC, "Conv2x2x1x2NoPsumShift");

        put(COEFF_LOOP_SIZE, 0);
        put(COEFF_COL0ROW0_BASE, 1);
        put(COEFF_COL0ROW1_BASE, 2);
        put(COEFF_COL1ROW0_BASE, 3);
        put(COEFF_COL1ROW1_BASE, 4);
        put(IFMAP_RPT_H, 5);
        put(INVERT_MSB_MODE, 6);
        put(IFMAP_BASE, 7);
        put(IFMAP_INC_H, 8);
        put(CONV_LOOP_SIZE, 9);
        put(IFMAP_INC_W, 10);
        put(IFMAP_INC_PHASE, 11);
        put(IFMAP_RPT_W, 12);
        put(PSUM_INPUT_OCH0_BASE, 13);
        put(PSUM_INPUT_OCH1_BASE, 14);
        put(PSUM_OUTPUT_OCH0_BASE, 15);
        put(PSUM_OUTPUT_OCH1_BASE, 16);
        put(PSUM_OUT_INC_D1, 17);
        put(PSUM_OUT_RPT_D1, 18);
        put(PSUM_OUT_INC_D2, 19);
        put(PSUM_OUT_OFF_D2, 20);
        put(PSUM_OUT_MOD_D2, 21);
        put(PSUM_OUT_RPT_D2, 22);
        put(PSUM_OUT_INC_D3, 23);
        put(SCMU_ENABLE_PATTERN, 24);
        put(SCMU_DISABLE_PATTERN, 25);
        put(PSUM_IN_PREDICATE, 26);
        put(PSUM_IN_INC_W, 27);
        put(PSUM_IN_OFF_W, 28);
        put(PSUM_IN_MOD_W, 29);
        put(PSUM_IN_RPT_W, 30);
        put(PSUM_IN_INC_H, 31);
        put(PSUM_IN_RPT_H, 32);
        put(PSUM_IN_INC_PHASE, 33);
        // The last and highest position, 34, so inserting a name earlier in the sequence shifts
        // every later position by one.
        put(OFMAP_NOFRES, 34);



    }

}
