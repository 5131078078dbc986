/*
 * Describes the SDSPA routine named "ReduceSum32Vto8Scalar" by eleven parameter names, each put at
 * a position from 0 to 10 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa ReduceSum32Vto8Scalar
 *
 */
public class ReduceSum32Vto8Scalar extends AcmlBase {

    /**
     * The values equal the field names. NUM_OF_DIS_CYC, NUM_OF_EN_CYC and DISABLE_FIRST also
     * appear in ReduceMax at 4 to 6, but here they take 2 to 4.
     */
    public static final String LOOP_SIZE                = "LOOP_SIZE";
    public static final String IFMAP_BASE               = "IFMAP_BASE";
    public static final String NUM_OF_DIS_CYC           = "NUM_OF_DIS_CYC";
    public static final String NUM_OF_EN_CYC            = "NUM_OF_EN_CYC";
    public static final String DISABLE_FIRST            = "DISABLE_FIRST";
    public static final String NORM_FACTOR              = "NORM_FACTOR";
    public static final String OUT_BASE                 = "OUT_BASE";

    public static final String VQUANT_8BIT_SHIFT        = "VQUANT_8BIT_SHIFT";

    public static final String OFMAP_MODE_TYPE          = "OFMAP_MODE_TYPE";
    public static final String RELU_THR                 = "RELU_THR";
    public static final String VQUANT_16BIT_SHIFT       = "VQUANT_16BIT_SHIFT";


    public ReduceSum32Vto8Scalar() {
        super(sdspType.SDSPA, "ReduceSum32Vto8Scalar");
        // The put calls follow the declaration order exactly, so the declared order is also the
        // positional order.
        this.put(LOOP_SIZE, 0);
        this.put(IFMAP_BASE, 1);
        this.put(NUM_OF_DIS_CYC, 2);
        this.put(NUM_OF_EN_CYC, 3);
        this.put(DISABLE_FIRST, 4);
        this.put(NORM_FACTOR, 5);
        this.put(OUT_BASE, 6);
        // The two shift names are split by OFMAP_MODE_TYPE and RELU_THR, taking 7 and 10.
        this.put(VQUANT_8BIT_SHIFT, 7);
        this.put(OFMAP_MODE_TYPE, 8);
        this.put(RELU_THR, 9);
        this.put(VQUANT_16BIT_SHIFT, 10);
    }

}
