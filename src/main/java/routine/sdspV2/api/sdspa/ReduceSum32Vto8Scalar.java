/*
 * Declares an SDSPA routine named "ReduceSum32Vto8Scalar" whose eleven keys get 0 through 10. It
 * shares the cycle keys NUM_OF_DIS_CYC, NUM_OF_EN_CYC and DISABLE_FIRST with ReduceMax, but here
 * they sit at 2 to 4 instead of 4 to 6.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ReduceSum32Vto8Scalar extends AcmlBase {

    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String NUM_OF_DIS_CYC = "NUM_OF_DIS_CYC";
    public static final String NUM_OF_EN_CYC = "NUM_OF_EN_CYC";
    public static final String DISABLE_FIRST = "DISABLE_FIRST";
    public static final String NORM_FACTOR = "NORM_FACTOR";
    public static final String OUT_BASE = "OUT_BASE";
    public static final String VQUANT_8BIT_SHIFT = "VQUANT_8BIT_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String RELU_THR = "RELU_THR";
    public static final String VQUANT_16BIT_SHIFT = "VQUANT_16BIT_SHIFT";


    public ReduceSum32Vto8Scalar() {
        super(sdspType.SDSPA, "ReduceSum32Vto8Scalar");
        this.put(LOOP_SIZE, 0);
        this.put(IFMAP_BASE, 1);
        this.put(NUM_OF_DIS_CYC, 2);
        this.put(NUM_OF_EN_CYC, 3);
        this.put(DISABLE_FIRST, 4);
        // NORM_FACTOR is 5 here, while in ReduceSum32Vto8V it is 19.
        this.put(NORM_FACTOR, 5);
        this.put(OUT_BASE, 6);
        this.put(VQUANT_8BIT_SHIFT, 7);
        this.put(OFMAP_MODE_TYPE, 8);
        // RELU_THR sits between the two VQUANT shift keys, so the 8-bit shift is 7 and the 16-bit
        // shift is 10 rather than adjacent.
        this.put(RELU_THR, 9);
        this.put(VQUANT_16BIT_SHIFT, 10);
    }
}
