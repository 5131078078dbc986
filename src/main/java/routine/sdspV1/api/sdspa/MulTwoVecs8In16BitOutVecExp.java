/*
 * Builds the SDSPA parameter table for MulTwoVecs8In16BitOutVecExp, mapping nineteen name-valued
 * string keys to positions 0 to 18 in the constructor.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs8In16BitOutVecExp extends AcmlBase {
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String VEC_EXP_BASE = "VEC_EXP_BASE";
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPA_MOD = "IFMAPA_MOD";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC_1D = "OFMAP_INC_1D";
    public static final String OFMAP_RPT_1D = "OFMAP_RPT_1D";
    public static final String OFMAP_INC_2D = "OFMAP_INC_2D";
    public static final String OFMAP_RPT_2D = "OFMAP_RPT_2D";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String VEC_EXP_MODE_TYPE = "VEC_EXP_MODE_TYPE";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String VMUL0_MODE_TYPE = "VMUL0_MODE_TYPE";
    public static final String VMUL1_MODE_TYPE = "VMUL1_MODE_TYPE";

    public MulTwoVecs8In16BitOutVecExp() {
        super(sdspType.SDSPA, "MulTwoVecs8In16BitOutVecExp");
        // Positions 0 to 13 follow the same layout as MulTwoVecs16In32BitOutVecExp, with
        // OFMAP0_BASE and OFMAP1_BASE at 3 and 4 where that routine has OFMAPL_BASE and
        // OFMAPR_BASE.
        this.put(IFMAPA_BASE, 0);
        this.put(IFMAPB_BASE, 1);
        this.put(VEC_EXP_BASE, 2);
        this.put(OFMAP0_BASE, 3);
        this.put(OFMAP1_BASE, 4);
        this.put(IFMAPA_INC, 5);
        this.put(IFMAPA_MOD, 6);
        this.put(IFMAPB_INC, 7);
        this.put(IFMAPB_MOD, 8);
        this.put(OFMAP_INC_1D, 9);
        this.put(OFMAP_RPT_1D, 10);
        this.put(OFMAP_INC_2D, 11);
        this.put(OFMAP_RPT_2D, 12);
        this.put(LOOP_SIZE, 13);
        // The five mode and shift keys are appended after LOOP_SIZE at 14 to 18, so they are the
        // only keys whose positions go beyond that shared layout.
        this.put(IFMAPB_MODE_TYPE, 14);
        this.put(VEC_EXP_MODE_TYPE, 15);
        this.put(IFMAPB_SHIFT, 16);
        this.put(VMUL0_MODE_TYPE, 17);
        this.put(VMUL1_MODE_TYPE, 18);
    }
}
