/*
 * Declares an SDSPA routine named "Relu" and pairs its eight parameter keys with 0 through 7. The
 * mode and threshold keys come first, followed by the loop size, the input and output bases and
 * the shift settings.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Relu extends AcmlBase {
    public static final String RELU_MODE_TYPE = "RELU_MODE_TYPE";
    public static final String RELU_THR = "RELU_THR";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String SHIFT_ML_OUT = "SHIFT_ML_OUT";
    public static final String SHIFT_ML_OUT_MODE_TYPE = "SHIFT_ML_OUT_MODE_TYPE";
    public static final String S2V_ML_MODE_TYPE = "S2V_ML_MODE_TYPE";

    public Relu() {
        super(sdspType.SDSPA, "Relu");
        // RELU_MODE_TYPE and RELU_THR take 0 and 1 here, while Relu2Path gives its mode 3 and has
        // no threshold key.
        this.put(RELU_MODE_TYPE, 0);
        this.put(RELU_THR, 1);
        this.put(LOOP_SIZE, 2);
        this.put(IFMAP_BASE, 3);
        this.put(OFMAP_BASE, 4);
        this.put(SHIFT_ML_OUT, 5);
        this.put(SHIFT_ML_OUT_MODE_TYPE, 6);
        this.put(S2V_ML_MODE_TYPE, 7);
    }
}
