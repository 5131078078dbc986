/*
 * Describes the SDSPA routine named "ReduceSum8Vin8Vout" by eighteen parameter names, registered
 * through put at positions 0 to 17 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa ReduceSum8Vin8Vout
 *
 */
public class ReduceSum8Vin8Vout extends AcmlBase {

    /**
     * Each value equals its field name, so these keys match those in the other classes even though
     * the positions differ; NORM_FACTOR, for example, is 0 here and 19 in ReduceSum32Vto8V.
     */
    public static final String NORM_FACTOR               = "NORM_FACTOR";
    public static final String IN_BASE                   = "IN_BASE";
    public static final String LOOP_SIZE                 = "LOOP_SIZE";
    public static final String RELU_THR                  = "RELU_THR";
    public static final String SUMMATION_SIZE            = "SUMMATION_SIZE";
    public static final String VACCU_ML_OUT_POS          = "VACCU_ML_OUT_POS";
    public static final String VACCU_ML_OUT_NEG          = "VACCU_ML_OUT_NEG";
    public static final String QUANT_MODE_TYPE_OUT       = "QUANT_MODE_TYPE_OUT";
    public static final String QUANT_SHIFT_OUT_POS       = "QUANT_SHIFT_OUT_POS";
    public static final String QUANT_SHIFT_OUT_NEG       = "QUANT_SHIFT_OUT_NEG";
    public static final String OUT_BASE                  = "OUT_BASE";
    public static final String OFMAP_SIZE                = "OFMAP_SIZE";

    public static final String VACCU_MODE_TYPE           = "VACCU_MODE_TYPE";
    public static final String NUM_OF_DIS_CYC            = "NUM_OF_DIS_CYC";
    public static final String NUM_OF_EN_CYC             = "NUM_OF_EN_CYC";
    public static final String DISABLE_FIRST             = "DISABLE_FIRST";
    public static final String PROMOTE_MODE_TYPE         = "PROMOTE_MODE_TYPE";
    public static final String PROMOTE_DELTA_EXP         = "PROMOTE_DELTA_EXP";



    public ReduceSum8Vin8Vout() {
        super(sdspType.SDSPA, "ReduceSum8Vin8Vout");
        this.put(NORM_FACTOR, 0);
        this.put(IN_BASE, 1);
        this.put(LOOP_SIZE, 2);
        this.put(RELU_THR, 3);
        this.put(SUMMATION_SIZE, 4);
        // The POS and NEG names pair at 5 and 6 and again at 8 and 9, with QUANT_MODE_TYPE_OUT at
        // 7 between the pairs.
        this.put(VACCU_ML_OUT_POS, 5);
        this.put(VACCU_ML_OUT_NEG, 6);
        this.put(QUANT_MODE_TYPE_OUT, 7);
        this.put(QUANT_SHIFT_OUT_POS, 8);
        this.put(QUANT_SHIFT_OUT_NEG, 9);
        this.put(OUT_BASE, 10);
        this.put(OFMAP_SIZE, 11);
        // The positions after the blank gap in the declarations continue at 12 rather than
        // restarting.
        this.put(VACCU_MODE_TYPE, 12);
        this.put(NUM_OF_DIS_CYC, 13);
        this.put(NUM_OF_EN_CYC, 14);
        this.put(DISABLE_FIRST, 15);
        // PROMOTE_MODE_TYPE and PROMOTE_DELTA_EXP take 16 and 17, the same two positions they hold
        // in ReduceSum8Vto32V.
        this.put(PROMOTE_MODE_TYPE, 16);
        this.put(PROMOTE_DELTA_EXP, 17);
    }

}
