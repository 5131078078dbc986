/*
 * Declares an SDSPA routine named "ReduceSum8VecIn8ScalarOut" with thirteen keys numbered 0
 * through 12. IN_BASE takes 0 and LOOP_SIZE takes 1. That is the reverse of ReduceMax, where
 * LOOP_SIZE is 0 and IN_BASE is 1.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ReduceSum8VecIn8ScalarOut extends AcmlBase {

    public static final String IN_BASE = "IN_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String QUANT_SHIFT_OUT_POS = "QUANT_SHIFT_OUT_POS";
    public static final String QUANT_SHIFT_OUT_NEG = "QUANT_SHIFT_OUT_NEG";
    public static final String DISABLE_FIRST = "DISABLE_FIRST";
    public static final String PROMOTE_MODE_TYPE = "PROMOTE_MODE_TYPE";
    public static final String PROMOTE_DELTA_EXP = "PROMOTE_DELTA_EXP";
    public static final String VQUANT_8BIT_SHIFT = "VQUANT_8BIT_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String NORM_FACTOR = "NORM_FACTOR";
    public static final String OUT_BASE = "OUT_BASE";
    public static final String RELU_THR = "RELU_THR";
    public static final String VQUANT_16BIT_SHIFT = "VQUANT_16BIT_SHIFT";


    public ReduceSum8VecIn8ScalarOut() {
        super(sdspType.SDSPA, "ReduceSum8VecIn8ScalarOut");
        this.put(IN_BASE, 0);
        this.put(LOOP_SIZE, 1);
        // The positive and negative output shifts take the adjacent numbers 2 and 3.
        this.put(QUANT_SHIFT_OUT_POS, 2);
        this.put(QUANT_SHIFT_OUT_NEG, 3);
        this.put(DISABLE_FIRST, 4);
        // PROMOTE_MODE_TYPE and PROMOTE_DELTA_EXP get 5 and 6 here but 16 and 17 in
        // ReduceSum8Vin8Vout and ReduceSum8Vto32V.
        this.put(PROMOTE_MODE_TYPE, 5);
        this.put(PROMOTE_DELTA_EXP, 6);
        this.put(VQUANT_8BIT_SHIFT, 7);
        this.put(OFMAP_MODE_TYPE, 8);
        this.put(NORM_FACTOR, 9);
        this.put(OUT_BASE, 10);
        this.put(RELU_THR, 11);
        this.put(VQUANT_16BIT_SHIFT, 12);
    }
}
