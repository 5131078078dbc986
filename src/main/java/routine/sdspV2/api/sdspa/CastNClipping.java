/*
 * Registers the thirteen CastNClipping register names for the SDSPA target under contiguous
 * indices 0 through 12, following the order in which the constants are declared below.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Describes the register names of the SDSP routine CastNClipping.
 */
public class CastNClipping extends AcmlBase {
    public CastNClipping() {
        super(sdspType.SDSPA, "CastNClipping");
        this.put(IFMAP_BASE, 0);
        this.put(OFMAP_BASE, 1);
        this.put(LOOP_SIZE, 2);
        this.put(S2V_MODE_TYPE, 3);
        // The two RELU groups are laid out as identical triples, mode then high threshold then low
        // threshold, at 4–6 and 7–9. Each entry of group 1 therefore sits exactly three slots
        // after its group 0 twin: RELU_THR_LOW_0 at 6 pairs with RELU_THR_LOW_1 at 9.
        this.put(RELU_MODE_TYPE_0, 4);
        this.put(RELU_THR_HIGH_0, 5);
        this.put(RELU_THR_LOW_0, 6);
        this.put(RELU_MODE_TYPE_1, 7);
        this.put(RELU_THR_HIGH_1, 8);
        this.put(RELU_THR_LOW_1, 9);
        this.put(SHIFT_ML, 10);
        this.put(SHIFT_ML_OUT_MODE_TYPE, 11);
        this.put(SHIFT_LOGIC_ML, 12);
    }

    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String S2V_MODE_TYPE = "S2V_MODE_TYPE";
    public static final String RELU_MODE_TYPE_0 = "RELU_MODE_TYPE_0";
    public static final String RELU_THR_HIGH_0 = "RELU_THR_HIGH_0";
    public static final String RELU_THR_LOW_0 = "RELU_THR_LOW_0";
    public static final String RELU_MODE_TYPE_1 = "RELU_MODE_TYPE_1";
    public static final String RELU_THR_HIGH_1 = "RELU_THR_HIGH_1";
    public static final String RELU_THR_LOW_1 = "RELU_THR_LOW_1";
    public static final String SHIFT_ML = "SHIFT_ML";
    public static final String SHIFT_ML_OUT_MODE_TYPE = "SHIFT_ML_OUT_MODE_TYPE";
    public static final String SHIFT_LOGIC_ML = "SHIFT_LOGIC_ML";

}
