/*
 * Declares sixteen named parameters for an SDSPA routine and binds them, on construction, to slots
 * 0 through 15 in put-call order.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs extends AcmlBase {

    public MulTwoVecs() {
        super(sdspType.SDSPA, MulTwoVecs.class.getSimpleName());
        // Slots 0 to 12 have names ending in _PTR, but the last three (13 to 15) do not. Callers
        // must use the constants exactly as spelled, including the lowercase ch0 and ch1, since
        // each string is the name passed to put.
        put(LOOP_SIZE_PTR, 0);
        put(IFMAPA_INC_PTR, 1);
        put(IFMAPB_INC_PTR, 2);
        put(IFMAP_MOD_PTR, 3);
        put(OFMAP_INC_PTR, 4);
        put(OFMAP_MOD_PTR, 5);
        // The two input bases take slots 6 and 7 and the output base takes slot 8, after the INC
        // and MOD entries in slots 1 to 5.
        put(IFMAP_ch0_BASE_PTR, 6);
        put(IFMAP_ch1_BASE_PTR, 7);
        put(OFMAP_BASE_PTR, 8);
        put(VMULU_MODE_TYPE_PTR, 9);
        put(VRELU_MODE_TYPE_PTR, 10);
        put(VRELU_UPPER_BOUND_TH_PTR, 11);
        // The VQUANT mode sits at slot 12, with its POS and NEG shift entries right after it at 13
        // and 14.
        put(VQUANT_MODE_TYPE_PTR, 12);
        put(VQUANT_DELTA_SHIFT_IN_ML_POS, 13);
        put(VQUANT_DELTA_SHIFT_IN_ML_NEG, 14);
        put(LOGIC_SHIFT_VALUE, 15);
    }

    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";

    public static final String IFMAPA_INC_PTR = "IFMAPA_INC_PTR";

    public static final String IFMAPB_INC_PTR = "IFMAPB_INC_PTR";

    public static final String IFMAP_MOD_PTR = "IFMAP_MOD_PTR";

    public static final String OFMAP_INC_PTR = "OFMAP_INC_PTR";

    public static final String OFMAP_MOD_PTR = "OFMAP_MOD_PTR";

    public static final String IFMAP_ch0_BASE_PTR = "IFMAP_ch0_BASE_PTR";

    public static final String IFMAP_ch1_BASE_PTR = "IFMAP_ch1_BASE_PTR";

    public static final String OFMAP_BASE_PTR = "OFMAP_BASE_PTR";

    public static final String VMULU_MODE_TYPE_PTR = "VMULU_MODE_TYPE_PTR";

    public static final String VRELU_MODE_TYPE_PTR = "VRELU_MODE_TYPE_PTR";

    public static final String VRELU_UPPER_BOUND_TH_PTR = "VRELU_UPPER_BOUND_TH_PTR";

    public static final String VQUANT_MODE_TYPE_PTR = "VQUANT_MODE_TYPE_PTR";

    public static final String VQUANT_DELTA_SHIFT_IN_ML_POS = "VQUANT_DELTA_SHIFT_IN_ML_POS";

    public static final String VQUANT_DELTA_SHIFT_IN_ML_NEG = "VQUANT_DELTA_SHIFT_IN_ML_NEG";

    public static final String LOGIC_SHIFT_VALUE = "LOGIC_SHIFT_VALUE";

}
