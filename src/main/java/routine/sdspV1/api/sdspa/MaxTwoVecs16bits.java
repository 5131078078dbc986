/*
 * Declares the sixteen-parameter layout of the MaxTwoVecs16bits SDSPA routine as string constants
 * equal to their identifiers. The constructor names the routine to AcmlBase, then pairs them with
 * slots 0 through 15 via put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxTwoVecs16bits extends AcmlBase {
    public static final String SHIFT_IN_B = "SHIFT_IN_B";
    public static final String DELTA_SHIFT = "DELTA_SHIFT";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAP_MOD = "IFMAP_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";
    public static final String RELU_THR = "RELU_THR";
    public static final String SHIFT_IN_A = "SHIFT_IN_A";
    public static final String VACCU_SIZE_OUT = "VACCU_SIZE_OUT";

    /**
     * This layout has a single IFMAP_MOD where MaxTwoVecs has both IFMAPA_MOD and IFMAPB_MOD. The
     * two shift names are far apart, with SHIFT_IN_B at slot 0 and SHIFT_IN_A at slot 14.
     */
    public MaxTwoVecs16bits() {
        super(sdspType.SDSPA, "MaxTwoVecs16bits");
        put(SHIFT_IN_B, 0);
        put(DELTA_SHIFT, 1);
        put(LOOP_SIZE, 2);
        put(IFMAPA_INC, 3);
        put(IFMAPB_INC, 4);
        put(IFMAP_MOD, 5);
        put(OFMAP_INC, 6);
        put(OFMAP_MOD, 7);
        put(IFMAP0_BASE, 8);
        put(IFMAP1_BASE, 9);
        put(OFMAP_BASE, 10);
        put(IFMAP_A_PREDICAT_VALUE, 11);
        put(IFMAP_B_PREDICAT_VALUE, 12);
        put(RELU_THR, 13);
        put(SHIFT_IN_A, 14);
        put(VACCU_SIZE_OUT, 15);
    }
}
