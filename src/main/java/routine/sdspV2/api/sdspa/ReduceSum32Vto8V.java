/*
 * Declares an SDSPA routine named "ReduceSum32Vto8V" with twenty keys numbered 0 through 19, the
 * most of any routine in this package. It takes four input bases and one output base. The other
 * keys cover three increment and two repeat dimensions for the input, quantisation and output
 * settings, and the cycle keys shared with the other reductions.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ReduceSum32Vto8V extends AcmlBase {

    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String IFMAP2_BASE = "IFMAP2_BASE";
    public static final String IFMAP3_BASE = "IFMAP3_BASE";
    public static final String IFMAP_INC_D1 = "IFMAP_INC_D1";
    public static final String IFMAP_INC_D2 = "IFMAP_INC_D2";
    public static final String IFMAP_INC_D3 = "IFMAP_INC_D3";
    public static final String IFMAP_RPT_D1 = "IFMAP_RPT_D1";
    public static final String IFMAP_RPT_D2 = "IFMAP_RPT_D2";
    public static final String RELU_THR = "RELU_THR";
    public static final String QUANT_SHIFT_OUT = "QUANT_SHIFT_OUT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String NUM_OF_DIS_CYC = "NUM_OF_DIS_CYC";
    public static final String NUM_OF_EN_CYC = "NUM_OF_EN_CYC";
    public static final String DISABLE_FIRST = "DISABLE_FIRST";
    public static final String QUANT32_TO_16_SHIFT = "QUANT32_TO_16_SHIFT";
    public static final String NORM_FACTOR = "NORM_FACTOR";


    public ReduceSum32Vto8V() {
        super(sdspType.SDSPA, "ReduceSum32Vto8V");
        this.put(LOOP_SIZE, 0);
        // The four input bases take 1 to 4, in the same order as their digit suffixes, after
        // LOOP_SIZE at 0.
        this.put(IFMAP0_BASE, 1);
        this.put(IFMAP1_BASE, 2);
        this.put(IFMAP2_BASE, 3);
        this.put(IFMAP3_BASE, 4);
        // The increment keys take 5 to 7 and the repeat keys take 8 to 9. There is no D3 repeat
        // key, so the group ends at 9 rather than 10.
        this.put(IFMAP_INC_D1, 5);
        this.put(IFMAP_INC_D2, 6);
        this.put(IFMAP_INC_D3, 7);
        this.put(IFMAP_RPT_D1, 8);
        this.put(IFMAP_RPT_D2, 9);
        this.put(RELU_THR, 10);
        this.put(QUANT_SHIFT_OUT, 11);
        this.put(OFMAP_MODE_TYPE, 12);
        this.put(OFMAP_BASE, 13);
        this.put(OFMAP_SIZE, 14);
        // The cycle keys sit at 15 to 17 here, after the output keys.
        this.put(NUM_OF_DIS_CYC, 15);
        this.put(NUM_OF_EN_CYC, 16);
        this.put(DISABLE_FIRST, 17);
        // The two keys added last get 18 and 19, after the cycle keys. Keeping new keys at the end
        // leaves every earlier number unchanged.
        this.put(QUANT32_TO_16_SHIFT, 18);
        this.put(NORM_FACTOR, 19);
    }
}
