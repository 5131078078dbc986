/*
 * Builds the SDSPA parameter table for MulTwoVecs8bitsVecExp, giving nineteen string keys, each
 * equal to its own name, positions 0 to 18 in the constructor.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs8bitsVecExp extends AcmlBase {
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String VEC_EXP_BASE = "VEC_EXP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPA_MOD = "IFMAPA_MOD";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String VEC_EXP_MODE_TYPE = "VEC_EXP_MODE_TYPE";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String RELU_THR = "RELU_THR";
    public static final String VMUL0_MODE_TYPE = "VMUL0_MODE_TYPE";
    public static final String VMUL1_MODE_TYPE = "VMUL1_MODE_TYPE";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public MulTwoVecs8bitsVecExp() {
        super(sdspType.SDSPA, "MulTwoVecs8bitsVecExp");
        // Positions 0 to 10 match MulTwoVecs16bitsVecExp up to LOOP_SIZE, but RELU_THR and
        // VQUANT_SHIFT move from 11 and 12 there to 15 and 18 here, because mode, shift and VMUL
        // keys are interleaved after LOOP_SIZE.
        this.put(IFMAPA_BASE, 0);
        this.put(IFMAPB_BASE, 1);
        this.put(VEC_EXP_BASE, 2);
        this.put(OFMAP_BASE, 3);
        this.put(IFMAPA_INC, 4);
        this.put(IFMAPA_MOD, 5);
        this.put(IFMAPB_INC, 6);
        this.put(IFMAPB_MOD, 7);
        this.put(OFMAP_INC, 8);
        this.put(OFMAP_MOD, 9);
        this.put(LOOP_SIZE, 10);
        // The keys after LOOP_SIZE also differ from MulTwoVecs8In16BitOutVecExp: OFMAP_MODE_TYPE
        // and RELU_THR sit among the shift and VMUL keys, so IFMAPB_SHIFT is 14 here but 16 there.
        this.put(IFMAPB_MODE_TYPE, 11);
        this.put(VEC_EXP_MODE_TYPE, 12);
        this.put(OFMAP_MODE_TYPE, 13);
        this.put(IFMAPB_SHIFT, 14);
        this.put(RELU_THR, 15);
        this.put(VMUL0_MODE_TYPE, 16);
        this.put(VMUL1_MODE_TYPE, 17);
        this.put(VQUANT_SHIFT, 18);
    }
}
