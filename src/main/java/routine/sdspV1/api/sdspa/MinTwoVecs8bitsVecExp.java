/*
 * Describes one SDSPA routine as a table from parameter-name keys to integer positions, built once
 * in the constructor. The public string constants are the keys, each equal to its own name, so
 * callers can look a slot up by constant instead of by a bare string. The superclass receives the
 * SDSPA type and the routine name, and each put call that follows assigns one key its fixed
 * position.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MinTwoVecs8bitsVecExp extends AcmlBase {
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
    public static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public MinTwoVecs8bitsVecExp() {
        // The routine name passed here matches the class name exactly.
        super(sdspType.SDSPA, "MinTwoVecs8bitsVecExp");
        // Positions run 0 through 18 with no gaps or repeats, one per constant; each is a literal,
        // so moving a line does not renumber it.
        this.put(IFMAP0_BASE, 0);
        this.put(OFMAP_BASE, 1);
        this.put(IFMAPA_INC, 2);
        this.put(IFMAPA_MOD, 3);
        this.put(IFMAPB_INC, 4);
        this.put(IFMAPB_MOD, 5);
        this.put(OFMAP_INC, 6);
        this.put(OFMAP_MOD, 7);
        this.put(LOOP_SIZE, 8);
        this.put(IFMAPA_MODE_TYPE, 9);
        this.put(IFMAPB_MODE_TYPE, 10);
        this.put(OFMAP_MODE_TYPE, 11);
        this.put(IFMAPA_SHIFT, 12);
        this.put(IFMAPB_SHIFT, 13);
        this.put(RELU_MODE_TYPE, 14);
        this.put(RELU_THR, 15);
        this.put(IFMAP1_BASE, 16);
        this.put(IFMAPB_EXP_BASE, 17);
        this.put(VQUANT_SHIFT, 18);
    }
}
