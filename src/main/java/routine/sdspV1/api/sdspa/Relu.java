/*
 * Describes the SDSPA routine named "Relu" by nine parameter names, registered through put at
 * positions 0 to 8 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa Relu
 *
 */
public class Relu extends AcmlBase {

    /**
     * The values equal the field names. RELU_THR is at 1 here, while the other classes that
     * declare it place it somewhere from 3 to 11.
     */
    public static final String RELU_MODE_TYPE           = "RELU_MODE_TYPE";
    public static final String RELU_THR                 = "RELU_THR";
    public static final String LOOP_SIZE                = "LOOP_SIZE";
    public static final String IFMAP_BASE               = "IFMAP_BASE";
    public static final String OFMAP_BASE               = "OFMAP_BASE";
    public static final String SHIFT_ML_OUT_POS         = "SHIFT_ML_OUT_POS";
    public static final String SHIFT_ML_OUT_NEG         = "SHIFT_ML_OUT_NEG";
    public static final String SHIFT_ML_OUT_MODE_TYPE   = "SHIFT_ML_OUT_MODE_TYPE";
    public static final String S2V_ML_MODE_TYPE         = "S2V_ML_MODE_TYPE";

    public Relu() {
        super(sdspType.SDSPA, "Relu");
        this.put(RELU_MODE_TYPE, 0);
        this.put(RELU_THR, 1);
        this.put(LOOP_SIZE, 2);
        this.put(IFMAP_BASE, 3);
        this.put(OFMAP_BASE, 4);
        // The POS and NEG shift names take 5 and 6, with their mode type at 7, ahead of
        // S2V_ML_MODE_TYPE, the last entry at 8.
        this.put(SHIFT_ML_OUT_POS, 5);
        this.put(SHIFT_ML_OUT_NEG, 6);
        this.put(SHIFT_ML_OUT_MODE_TYPE, 7);
        this.put(S2V_ML_MODE_TYPE, 8);
    }

}
