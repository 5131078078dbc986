/*
 * Declares the eighteen-parameter layout of the MaxTwoVecs SDSPA routine as string constants equal
 * to their identifiers. The constructor names the routine to AcmlBase, then pairs them with slots
 * 0 through 17 via put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxTwoVecs extends AcmlBase {
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPA_MOD = "IFMAPA_MOD";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String RELU_MODE_TYPE = "RELU_MODE_TYPE";
    public static final String RELU_THR = "RELU_THR";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    /**
     * Slots follow declaration order rather than grouping: IFMAP0_BASE is slot 0, while
     * IFMAP1_BASE sits at 16, after the INC, MOD, MODE_TYPE, SHIFT and RELU names.
     */
    public MaxTwoVecs() {
        super(sdspType.SDSPA, "MaxTwoVecs");
        put(IFMAP0_BASE, 0);
        put(OFMAP_BASE, 1);
        put(IFMAPA_INC, 2);
        put(IFMAPA_MOD, 3);
        put(IFMAPB_INC, 4);
        put(IFMAPB_MOD, 5);
        put(OFMAP_INC, 6);
        put(OFMAP_MOD, 7);
        put(LOOP_SIZE, 8);
        put(IFMAPA_MODE_TYPE, 9);
        put(IFMAPB_MODE_TYPE, 10);
        put(OFMAP_MODE_TYPE, 11);
        put(IFMAPA_SHIFT, 12);
        put(IFMAPB_SHIFT, 13);
        put(RELU_MODE_TYPE, 14);
        put(RELU_THR, 15);
        // IFMAP1_BASE and VQUANT_SHIFT hold the last two slots, 16 and 17, so the sequence stays
        // unbroken from 0.
        put(IFMAP1_BASE, 16);
        put(VQUANT_SHIFT, 17);
    }
}
