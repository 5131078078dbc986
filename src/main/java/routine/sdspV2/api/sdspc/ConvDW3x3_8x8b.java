/*
 * Describes an SDSPC routine named ConvDW3x3_8x8b by declaring thirty-four parameter keys as
 * string constants. In the constructor, each key is paired with a number from 0 to 33 through the
 * inherited put method. Each constant holds its own name as text, so callers can pass either the
 * constant or the same literal string. The numbers follow the order of the put calls, with no gaps
 * and no repeats.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ConvDW3x3_8x8b extends AcmlBase {
    /**
     * Keys 0 to 26 have the same names and numbers in all three convolution classes here, and the
     * classes differ only from number 27 onward.
     */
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
    public static final String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
    public static final String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
    public static final String OUTPUT_PREDICATE = "OUTPUT_PREDICATE";
    public static final String OFMAP_OUT_INC_D1 = "OFMAP_OUT_INC_D1";
    public static final String OFMAP_OUT_INC_D2 = "OFMAP_OUT_INC_D2";
    public static final String OFMAP_OUT_RPT_D1 = "OFMAP_OUT_RPT_D1";
    public static final String OFMAP_OUT_RPT_D2 = "OFMAP_OUT_RPT_D2";
    

    /**
     * Hands the SDSPC type and the routine name to the superclass before any put call, then
     * registers the keys in ascending order.
     */
    public ConvDW3x3_8x8b() {
        super(sdspType.SDSPC, "ConvDW3x3_8x8b");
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
        // COEFF_COL4_BASE to COEFF_COL7_BASE take 11 to 14, after the increment and repeat keys,
        // rather than following COEFF_COL3_BASE at 4. The numbering tracks this call order, not
        // the column index.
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
        // This class has no phase patterns, so SCMU_ENABLE_PATTERN and SCMU_DISABLE_PATTERN sit
        // directly after the four output bases, at 27 and 28.
        this.put(SCMU_ENABLE_PATTERN, 27);
        this.put(SCMU_DISABLE_PATTERN, 28);
        this.put(OUTPUT_PREDICATE, 29);
        this.put(OFMAP_OUT_INC_D1, 30);
        this.put(OFMAP_OUT_INC_D2, 31);
        this.put(OFMAP_OUT_RPT_D1, 32);
        this.put(OFMAP_OUT_RPT_D2, 33);
    }
}
