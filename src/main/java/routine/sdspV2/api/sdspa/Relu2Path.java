/*
 * Declares an SDSPA routine named "Relu2Path" with fourteen keys numbered 0 through 13. It has two
 * input bases, two output bases and a PATH_2_PREDICATE key. Its lookup-table keys take the low
 * numbers as in PreluNlu, but LUT_INC and LUT_BASE appear in the opposite order.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Relu2Path extends AcmlBase {
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT_BASE = "LUT_BASE";
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String RELU_MODE_TYPE = "RELU_MODE_TYPE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String PATH_2_PREDICATE = "PATH_2_PREDICATE";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String SHIFT_VALUE = "SHIFT_VALUE";
    public static final String SHIFT_MODE_TYPE = "SHIFT_MODE_TYPE";
    public static final String S2V_ML_MODE_TYPE = "S2V_ML_MODE_TYPE";
    public static final String SHIFT_ML_OUT = "SHIFT_ML_OUT";

    public Relu2Path() {
        super(sdspType.SDSPA, "Relu2Path");
        // LUT_INC is 0 and LUT_BASE is 1 here, while PreluNlu pairs LUT_BASE with 0 and LUT_INC
        // with 1.
        this.put(LUT_INC, 0);
        this.put(LUT_BASE, 1);
        this.put(INIT_LUT_LOOP_SIZE, 2);
        this.put(RELU_MODE_TYPE, 3);
        this.put(LOOP_SIZE, 4);
        this.put(PATH_2_PREDICATE, 5);
        this.put(IFMAP0_BASE, 6);
        this.put(IFMAP1_BASE, 7);
        this.put(OFMAP0_BASE, 8);
        this.put(OFMAP1_BASE, 9);
        // SHIFT_VALUE and SHIFT_MODE_TYPE are keys Relu does not have. Relu's SHIFT_ML_OUT and
        // S2V_ML_MODE_TYPE are 5 and 7, but here they are 13 and 12.
        this.put(SHIFT_VALUE, 10);
        this.put(SHIFT_MODE_TYPE, 11);
        this.put(S2V_ML_MODE_TYPE, 12);
        this.put(SHIFT_ML_OUT, 13);
    }
}
