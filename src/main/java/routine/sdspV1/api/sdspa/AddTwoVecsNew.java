/*
 * Builds the descriptor for the SDSPA routine "AddTwoVecsNew": sixteen register names are put with
 * indices 0 through 15.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddTwoVecsNew extends AcmlBase {



    // register names
    public static final String SHIFT_IN_B_PTR = "SHIFT_IN_B_PTR";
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
     * A single mode type sits at index 12, so the predicate values fall at 13 and 14 and
     * MODE_ML_PTR at 15, each two lower than in AddTwoVecs8bits.
     */
    public static final String MODE_TYPE_PTR = "MODE_TYPE_PTR";

    public static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";

    public static final String MODE_ML_PTR = "MODE_ML_PTR";

    /**
     * Unlike AddTwoVecs8bits, this constructor puts no RELU_THR and no SHIFT_IN_A_PTR, so the set
     * ends at 15.
     */
    public AddTwoVecsNew() {
        super(sdspType.SDSPA, "AddTwoVecsNew");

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
        put(MODE_TYPE_PTR, 12);
        put(IFMAP_A_PREDICAT_VALUE, 13);
        put(IFMAP_B_PREDICAT_VALUE, 14);
        put(MODE_ML_PTR, 15);
    }
}
