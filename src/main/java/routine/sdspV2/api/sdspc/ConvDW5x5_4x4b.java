/*
 * Describes the SDSPC routine ConvDW5x5_4x4b with forty-one parameter keys, each a string constant
 * whose value is its own name. The constructor's put calls number them 0 to 40 in call order. It
 * has the most keys of the three convolution classes here: eight output bases instead of four, a
 * phase enable and disable pair, and a trailing VSUMU_MODE key. Up to OFMAP_OUT3_BASE at 26 the
 * numbers match the other two classes, so only those first twenty-seven positions line up across
 * them.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ConvDW5x5_4x4b extends AcmlBase {
    public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
    public static final String COEFF_COL0_BASE = "COEFF_COL0_BASE";
    public static final String COEFF_COL1_BASE = "COEFF_COL1_BASE";
    public static final String COEFF_COL2_BASE = "COEFF_COL2_BASE";
    public static final String COEFF_COL3_BASE = "COEFF_COL3_BASE";
    public static final String MVPU_MODE = "MVPU_MODE";
    public static final String COEFF_INC1 = "COEFF_INC1";
    public static final String COEFF_RPT1 = "COEFF_RPT1";
    public static final String COEFF_INC2 = "COEFF_INC2";
    public static final String COEFF_RPT2 = "COEFF_RPT2";
    public static final String COEFF_INC3 = "COEFF_INC3";
    public static final String COEFF_COL4_BASE = "COEFF_COL4_BASE";
    public static final String COEFF_COL5_BASE = "COEFF_COL5_BASE";
    public static final String COEFF_COL6_BASE = "COEFF_COL6_BASE";
    public static final String COEFF_COL7_BASE = "COEFF_COL7_BASE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String IFMAP_INC_W = "IFMAP_INC_W";
    public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
    public static final String IFMAP_INC_H = "IFMAP_INC_H";
    public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
    public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
    public static final String DELAY_LOOP_SIZE = "DELAY_LOOP_SIZE";
    public static final String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
    public static final String OFMAP_OUT0_BASE = "OFMAP_OUT0_BASE";
    public static final String OFMAP_OUT1_BASE = "OFMAP_OUT1_BASE";
    public static final String OFMAP_OUT2_BASE = "OFMAP_OUT2_BASE";
    public static final String OFMAP_OUT3_BASE = "OFMAP_OUT3_BASE";
    /**
     * The four extra output bases are declared right after OFMAP_OUT3_BASE, and the constructor
     * gives them 27 to 30.
     */
    public static final String OFMAP_OUT4_BASE = "OFMAP_OUT4_BASE";
    public static final String OFMAP_OUT5_BASE = "OFMAP_OUT5_BASE";
    public static final String OFMAP_OUT6_BASE = "OFMAP_OUT6_BASE";
    public static final String OFMAP_OUT7_BASE = "OFMAP_OUT7_BASE";
    public static final String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
    public static final String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
    public static final String SCMU_PHASE_ENABLE_PATTERN = "SCMU_PHASE_ENABLE_PATTERN";
    public static final String SCMU_PHASE_DISABLE_PATTERN = "SCMU_PHASE_DISABLE_PATTERN";
    public static final String OUTPUT_PREDICATE = "OUTPUT_PREDICATE";
    public static final String OFMAP_OUT_INC_D1 = "OFMAP_OUT_INC_D1";
    public static final String OFMAP_OUT_INC_D2 = "OFMAP_OUT_INC_D2";
    public static final String OFMAP_OUT_RPT_D1 = "OFMAP_OUT_RPT_D1";
    public static final String OFMAP_OUT_RPT_D2 = "OFMAP_OUT_RPT_D2";
    public static final String VSUMU_MODE = "VSUMU_MODE";
    

    /**
     * Passes SDSPC and the routine name up first, then numbers each key; no two keys share a
     * number and none is skipped.
     */
    public ConvDW5x5_4x4b() {
        super(sdspType.SDSPC, "ConvDW5x5_4x4b");
        this.put(COEFF_LOOP_SIZE, 0);
        this.put(COEFF_COL0_BASE, 1);
        this.put(COEFF_COL1_BASE, 2);
        this.put(COEFF_COL2_BASE, 3);
        this.put(COEFF_COL3_BASE, 4);
        this.put(MVPU_MODE, 5);
        this.put(COEFF_INC1, 6);
        this.put(COEFF_RPT1, 7);
        this.put(COEFF_INC2, 8);
        this.put(COEFF_RPT2, 9);
        this.put(COEFF_INC3, 10);
        this.put(COEFF_COL4_BASE, 11);
        this.put(COEFF_COL5_BASE, 12);
        this.put(COEFF_COL6_BASE, 13);
        this.put(COEFF_COL7_BASE, 14);
        this.put(IFMAP_BASE, 15);
        this.put(IFMAP_INC_W, 16);
        this.put(IFMAP_RPT_W, 17);
        this.put(IFMAP_INC_H, 18);
        this.put(IFMAP_RPT_H, 19);
        this.put(INVERT_MSB_MODE, 20);
        this.put(DELAY_LOOP_SIZE, 21);
        this.put(CONV_LOOP_SIZE, 22);
        this.put(OFMAP_OUT0_BASE, 23);
        this.put(OFMAP_OUT1_BASE, 24);
        this.put(OFMAP_OUT2_BASE, 25);
        this.put(OFMAP_OUT3_BASE, 26);
        // These four extra outputs push every later key up by four compared with the 8x8b variant.
        // For example, SCMU_ENABLE_PATTERN is 31 here but 27 in ConvDW5x5_8x8b, and
        // OUTPUT_PREDICATE is 35 instead of 31.
        this.put(OFMAP_OUT4_BASE, 27);
        this.put(OFMAP_OUT5_BASE, 28);
        this.put(OFMAP_OUT6_BASE, 29);
        this.put(OFMAP_OUT7_BASE, 30);
        this.put(SCMU_ENABLE_PATTERN, 31);
        this.put(SCMU_DISABLE_PATTERN, 32);
        // The phase pair follows the plain enable and disable patterns, at 33 and 34.
        this.put(SCMU_PHASE_ENABLE_PATTERN, 33);
        this.put(SCMU_PHASE_DISABLE_PATTERN, 34);
        this.put(OUTPUT_PREDICATE, 35);
        this.put(OFMAP_OUT_INC_D1, 36);
        this.put(OFMAP_OUT_INC_D2, 37);
        this.put(OFMAP_OUT_RPT_D1, 38);
        this.put(OFMAP_OUT_RPT_D2, 39);
        // VSUMU_MODE exists only in this class and takes the last number, 40, so the class maps 41
        // keys in total.
        this.put(VSUMU_MODE, 40);
    }
}
