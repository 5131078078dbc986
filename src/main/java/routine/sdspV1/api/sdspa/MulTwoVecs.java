/*
 * Builds the SDSPA parameter table for MulTwoVecs: sixteen string keys, each equal to its own
 * name, receive positions 0 to 15 in the constructor. The constants let callers address a slot by
 * name, and the superclass takes the SDSPA type and routine name before any key is added.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs extends AcmlBase {
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAP_MOD = "IFMAP_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String VMULU_MODE_TYPE = "VMULU_MODE_TYPE";
    public static final String VRELU_MODE_TYPE = "VRELU_MODE_TYPE";
    public static final String VRELU_UPPER_BOUND_TH = "VRELU_UPPER_BOUND_TH";
    public static final String VQUANT_MODE_TYPE = "VQUANT_MODE_TYPE";
    public static final String VQUANT_DELTA_SHIFT_IN_ML_POS = "VQUANT_DELTA_SHIFT_IN_ML_POS";
    public static final String VQUANT_DELTA_SHIFT_IN_ML_NEG = "VQUANT_DELTA_SHIFT_IN_ML_NEG";
    public static final String LOGIC_SHIFT_VALUE = "LOGIC_SHIFT_VALUE";

    public MulTwoVecs() {
        super(sdspType.SDSPA, "MulTwoVecs");
        this.put(LOOP_SIZE, 0);
        this.put(IFMAPA_INC, 1);
        this.put(IFMAPB_INC, 2);
        // One modulus key serves both inputs here, while the two input increments get separate
        // positions 1 and 2.
        this.put(IFMAP_MOD, 3);
        this.put(OFMAP_INC, 4);
        this.put(OFMAP_MOD, 5);
        // IFMAP0_BASE and IFMAP_BASE are distinct keys at distinct positions 6 and 7; swapping
        // them sends a value to the wrong slot.
        this.put(IFMAP0_BASE, 6);
        this.put(IFMAP_BASE, 7);
        this.put(OFMAP_BASE, 8);
        this.put(VMULU_MODE_TYPE, 9);
        this.put(VRELU_MODE_TYPE, 10);
        this.put(VRELU_UPPER_BOUND_TH, 11);
        this.put(VQUANT_MODE_TYPE, 12);
        this.put(VQUANT_DELTA_SHIFT_IN_ML_POS, 13);
        this.put(VQUANT_DELTA_SHIFT_IN_ML_NEG, 14);
        this.put(LOGIC_SHIFT_VALUE, 15);
    }
}
