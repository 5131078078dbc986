/*
 * Builds the descriptor for the SDSPA routine "AddTwoVecs8bits": twenty register names are put
 * with indices 0 through 19. Most names end in _PTR, but each constant's value is exactly its own
 * name, so the suffix is part of the key.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddTwoVecs8bits extends AcmlBase {


    // register names
    public static final String SHIFT_IN_B_PTR = "SHIFT_IN_B_PTR";
    /**
     * Separate POS and NEG deltas take indices 1 and 2, which pushes LOOP_SIZE_PTR to 3.
     */
    public static final String DELTA_SHIFT_IN_ML_POS = "DELTA_SHIFT_IN_ML_POS";
    public static final String DELTA_SHIFT_IN_ML_NEG = "DELTA_SHIFT_IN_ML_NEG";
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";

    public static final String IFMAPA_INC_PTR = "IFMAPA_INC_PTR";
    public static final String IFMAPB_INC_PTR = "IFMAPB_INC_PTR";
    public static final String IFMAP_MOD_PTR = "IFMAP_MOD_PTR";
    public static final String OFMAP_INC_PTR = "OFMAP_INC_PTR";
    public static final String OFMAP_MOD_PTR = "OFMAP_MOD_PTR";

    public static final String IFMAP_ch0_BASE_PTR = "IFMAP_ch0_BASE_PTR";
    public static final String IFMAP_ch1_BASE_PTR = "IFMAP_ch1_BASE_PTR";
    public static final String OFMAP_BASE_PTR = "OFMAP_BASE_PTR";

    /**
     * Three mode types, at 12, 13 and 14, stand where AddTwoVecsNew puts a single MODE_TYPE_PTR at
     * 12. Indices 0 to 11 are the same in both classes, but each later shared name sits two higher
     * here.
     */
    public static final String IN_A_MODE_TYPE_PTR = "IN_A_MODE_TYPE_PTR";
    public static final String IN_B_MODE_TYPE_PTR = "IN_B_MODE_TYPE_PTR";
    public static final String OUT_MODE_TYPE_PTR = "OUT_MODE_TYPE_PTR";

    public static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";

    public static final String MODE_ML_PTR = "MODE_ML_PTR";
    public static final String RELU_THR = "RELU_THR";

    public static final String SHIFT_IN_A_PTR = "SHIFT_IN_A_PTR";

    public AddTwoVecs8bits() {
        super(sdspType.SDSPA, "AddTwoVecs8bits");

        put(SHIFT_IN_B_PTR, 0);
        put(DELTA_SHIFT_IN_ML_POS, 1);
        put(DELTA_SHIFT_IN_ML_NEG, 2);
        put(LOOP_SIZE_PTR, 3);
        put(IFMAPA_INC_PTR, 4);
        put(IFMAPB_INC_PTR, 5);
        put(IFMAP_MOD_PTR, 6);
        put(OFMAP_INC_PTR, 7);
        put(OFMAP_MOD_PTR, 8);
        put(IFMAP_ch0_BASE_PTR, 9);
        put(IFMAP_ch1_BASE_PTR, 10);
        put(OFMAP_BASE_PTR, 11);
        put(IN_A_MODE_TYPE_PTR, 12);
        put(IN_B_MODE_TYPE_PTR, 13);
        put(OUT_MODE_TYPE_PTR, 14);
        put(IFMAP_A_PREDICAT_VALUE, 15);
        put(IFMAP_B_PREDICAT_VALUE, 16);
        put(MODE_ML_PTR, 17);
        put(RELU_THR, 18);
        // SHIFT_IN_A_PTR is put last, at 19, far from SHIFT_IN_B_PTR at 0.
        put(SHIFT_IN_A_PTR, 19);
    }
}
