/*
 * Describes the SDSPA routine named "ReduceSum8VecIn8ScalarOut" by thirteen parameter names, each
 * put at a position from 0 to 12 following declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa ReduceSum8VecIn8ScalarOut
 *
 */
public class ReduceSum8VecIn8ScalarOut extends AcmlBase {

    /**
     * The values equal the field names. Unlike ReduceSum32Vto8Scalar, this class puts IN_BASE
     * before LOOP_SIZE, so IN_BASE takes 0.
     */
    public static final String IN_BASE                      = "IN_BASE";
    public static final String LOOP_SIZE                    = "LOOP_SIZE";
    public static final String QUANT_SHIFT_OUT_POS          = "QUANT_SHIFT_OUT_POS";
    public static final String QUANT_SHIFT_OUT_NEG          = "QUANT_SHIFT_OUT_NEG";
    public static final String DISABLE_FIRST                = "DISABLE_FIRST";

    public static final String PROMOTE_MODE_TYPE            = "PROMOTE_MODE_TYPE";
    public static final String PROMOTE_DELTA_EXP            = "PROMOTE_DELTA_EXP";
    public static final String NORM_FACTOR                  = "NORM_FACTOR";
    public static final String OUT_BASE                     = "OUT_BASE";
    public static final String VQUANT_8BIT_SHIFT            = "VQUANT_8BIT_SHIFT";
    public static final String OFMAP_MODE_TYPE              = "OFMAP_MODE_TYPE";
    public static final String RELU_THR                     = "RELU_THR";
    public static final String VQUANT_16BIT_SHIFT           = "VQUANT_16BIT_SHIFT";


    public ReduceSum8VecIn8ScalarOut() {
        super(sdspType.SDSPA, "ReduceSum8VecIn8ScalarOut");
        this.put(IN_BASE, 0);
        this.put(LOOP_SIZE, 1);
        // The positive and negative shift names take 2 and 3, which pushes DISABLE_FIRST to 4.
        this.put(QUANT_SHIFT_OUT_POS, 2);
        this.put(QUANT_SHIFT_OUT_NEG, 3);
        this.put(DISABLE_FIRST, 4);
        this.put(PROMOTE_MODE_TYPE, 5);
        this.put(PROMOTE_DELTA_EXP, 6);
        this.put(NORM_FACTOR, 7);
        this.put(OUT_BASE, 8);
        // From VQUANT_8BIT_SHIFT on, the last four names keep the order they have in
        // ReduceSum32Vto8Scalar but sit two positions higher: 9 to 12 here instead of 7 to 10.
        this.put(VQUANT_8BIT_SHIFT, 9);
        this.put(OFMAP_MODE_TYPE, 10);
        this.put(RELU_THR, 11);
        this.put(VQUANT_16BIT_SHIFT, 12);
    }

}
