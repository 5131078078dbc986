/*
 * Builds the descriptor for the SDSPA routine "AddTwoVecs16bitsVecExp": nineteen register names
 * are put with indices 0 through 18, in the same order as the constants are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddTwoVecs16bitsVecExp extends AcmlBase {
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPA_MOD = "IFMAPA_MOD";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String RELU_THR = "RELU_THR";

    /**
     * This second group takes indices 12 to 15, after RELU_THR at 11, so IFMAPB_BASE sits far from
     * IFMAPA_BASE at 0.
     */
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
    public static final String MODE_ML = "MODE_ML";

    /**
     * The three predicate values take the final indices 16, 17 and 18; IFMAP_EXP_PREDICAT_VALUE
     * has no counterpart in AddTwoVecs16bits.
     */
    public static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";
    public static final String IFMAP_EXP_PREDICAT_VALUE = "IFMAP_EXP_PREDICAT_VALUE";

    public AddTwoVecs16bitsVecExp() {
        super(sdspType.SDSPA, "AddTwoVecs16bitsVecExp");

        put(IFMAPA_BASE, 0);
        put(OFMAP_BASE, 1);
        put(IFMAPA_INC, 2);
        put(IFMAPA_MOD, 3);
        put(IFMAPB_INC, 4);
        put(IFMAPB_MOD, 5);
        put(OFMAP_INC, 6);
        put(OFMAP_MOD, 7);
        put(LOOP_SIZE, 8);
        put(IFMAPA_SHIFT, 9);
        put(IFMAPB_SHIFT, 10);
        put(RELU_THR, 11);

        // The blank lines in the constructor mirror the three constant groups, so each group stays
        // a run of consecutive indices.
        put(IFMAPB_BASE, 12);
        put(IFMAPB_EXP_BASE, 13);
        put(VQUANT_SHIFT, 14);
        put(MODE_ML, 15);

        put(IFMAP_A_PREDICAT_VALUE, 16);
        put(IFMAP_B_PREDICAT_VALUE, 17);
        put(IFMAP_EXP_PREDICAT_VALUE, 18);
    }
}
