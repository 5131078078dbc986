/*
 * Pairs 33 parameter names with positions 0 to 32 for an object of the sdspType.SDSPC kind
 * labelled "Conv1x1k_8x4b_4x2c", with all work done in the constructor through the inherited put.
 * Unlike the 1x8c layout, its COEFF_OCH01 bases are split into ICH0 to ICH3. It also has two VSUMU
 * modes, an offset increment, two PSUM output bases, and separate predicate and MSB-mode names for
 * coefficients and input.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv1x1k_8x4b_4x2c extends AcmlBase {

    /**
     * Declared in the same order as the put calls below, and each value is spelled like its
     * identifier.
     */
    public static final String MVPU_MODE0 = "MVPU_MODE0";
    public static final String MVPU_MODE1 = "MVPU_MODE1";
    public static final String COEFFS_PREDICATE = "COEFFS_PREDICATE";
    public static final String COEFF_OCH01_ICH0_BASE = "COEFF_OCH01_ICH0_BASE";
    public static final String COEFF_OCH01_ICH1_BASE = "COEFF_OCH01_ICH1_BASE";
    public static final String COEFF_OCH01_ICH2_BASE = "COEFF_OCH01_ICH2_BASE";
    public static final String COEFF_OCH01_ICH3_BASE = "COEFF_OCH01_ICH3_BASE";
    public static final String COEFF_INVERT_MSB_MODE = "COEFF_INVERT_MSB_MODE";
    public static final String VSUMU_MODE0 = "VSUMU_MODE0";
    public static final String VSUMU_MODE1 = "VSUMU_MODE1";
    public static final String COEFF_INC1 = "COEFF_INC1";
    public static final String COEFF_RPT1 = "COEFF_RPT1";
    public static final String COEFF_INC2 = "COEFF_INC2";
    public static final String COEFF_RPT2 = "COEFF_RPT2";
    public static final String COEFF_INC3 = "COEFF_INC3";
    public static final String NUM_OF_REPITIONS = "NUM_OF_REPITIONS";
    public static final String FMAP_INPUT_ICH0_BASE = "FMAP_INPUT_ICH0_BASE";
    public static final String FMAP_OFFSET_IN_INC = "FMAP_OFFSET_IN_INC";
    public static final String PSUM_OUTPUT_OCH0_BASE = "PSUM_OUTPUT_OCH0_BASE";
    public static final String PSUM_OUTPUT_OCH1_BASE = "PSUM_OUTPUT_OCH1_BASE";
    public static final String IFMAP_INC_W = "IFMAP_INC_W";
    public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
    public static final String IFMAP_INC_H = "IFMAP_INC_H";
    public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
    public static final String OFMAP_INC_W = "OFMAP_INC_W";
    public static final String OFMAP_RPT_W = "OFMAP_RPT_W";
    public static final String OFMAP_INC_H = "OFMAP_INC_H";
    public static final String OFMAP_RPT_H = "OFMAP_RPT_H";
    public static final String INVERT_MSB_MODE_ICH0 = "INVERT_MSB_MODE_ICH0";
    public static final String INVERT_MSB_MODE_ICH1 = "INVERT_MSB_MODE_ICH1";
    public static final String INVERT_MSB_MODE_ICH2 = "INVERT_MSB_MODE_ICH2";
    public static final String INVERT_MSB_MODE_ICH3 = "INVERT_MSB_MODE_ICH3";
    public static final String IFMAP_PREDICATE = "IFMAP_PREDICATE";


    public Conv1x1k_8x4b_4x2c() {
        super(sdspType.SDSPC, "Conv1x1k_8x4b_4x2c");

        // The two MVPU modes open the list at 0 and 1, whereas the 8x4b 1x8c layout puts
        // MVPU_MODE0 at 4. The same name can therefore map to different positions in different
        // classes, so look positions up per class.
        put(MVPU_MODE0, 0);
        put(MVPU_MODE1, 1);
        put(COEFFS_PREDICATE, 2);
        put(COEFF_OCH01_ICH0_BASE, 3);
        put(COEFF_OCH01_ICH1_BASE, 4);
        put(COEFF_OCH01_ICH2_BASE, 5);
        put(COEFF_OCH01_ICH3_BASE, 6);
        // COEFF_INVERT_MSB_MODE at 7 is a separate name from the per-ICH INVERT_MSB_MODE entries,
        // which take 28 to 31.
        put(COEFF_INVERT_MSB_MODE, 7);
        put(VSUMU_MODE0, 8);
        put(VSUMU_MODE1, 9);
        put(COEFF_INC1, 10);
        put(COEFF_RPT1, 11);
        put(COEFF_INC2, 12);
        put(COEFF_RPT2, 13);
        put(COEFF_INC3, 14);
        put(NUM_OF_REPITIONS, 15);
        put(FMAP_INPUT_ICH0_BASE, 16);
        // FMAP_OFFSET_IN_INC at 17 sits between the input base at 16 and the two PSUM output bases
        // at 18 and 19.
        put(FMAP_OFFSET_IN_INC, 17);
        put(PSUM_OUTPUT_OCH0_BASE, 18);
        put(PSUM_OUTPUT_OCH1_BASE, 19);
        put(IFMAP_INC_W, 20);
        put(IFMAP_RPT_W, 21);
        put(IFMAP_INC_H, 22);
        put(IFMAP_RPT_H, 23);
        put(OFMAP_INC_W, 24);
        put(OFMAP_RPT_W, 25);
        put(OFMAP_INC_H, 26);
        put(OFMAP_RPT_H, 27);
        put(INVERT_MSB_MODE_ICH0, 28);
        put(INVERT_MSB_MODE_ICH1, 29);
        put(INVERT_MSB_MODE_ICH2, 30);
        put(INVERT_MSB_MODE_ICH3, 31);
        // IFMAP_PREDICATE takes the last position, 32, well apart from COEFFS_PREDICATE at 2. The
        // run 0 to 32 has no gaps, so a new name would take 33 unless later literals are
        // renumbered.
        put(IFMAP_PREDICATE, 32);
    }
}
