/*
 * Builds the SDSPA parameter table for MulTwoVecs16bitsVecExp, giving thirteen name-valued string
 * keys positions 0 to 12 in the constructor.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs16bitsVecExp extends AcmlBase {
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
    public static final String RELU_THR = "RELU_THR";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public MulTwoVecs16bitsVecExp() {
        super(sdspType.SDSPA, "MulTwoVecs16bitsVecExp");
        this.put(IFMAPA_BASE, 0);
        this.put(IFMAPB_BASE, 1);
        // VEC_EXP_BASE is inserted at 2, so every later key sits one position higher than the same
        // key in MulTwoVecs16bits; for example LOOP_SIZE is 10 here and 9 there.
        this.put(VEC_EXP_BASE, 2);
        this.put(OFMAP_BASE, 3);
        this.put(IFMAPA_INC, 4);
        this.put(IFMAPA_MOD, 5);
        this.put(IFMAPB_INC, 6);
        this.put(IFMAPB_MOD, 7);
        this.put(OFMAP_INC, 8);
        this.put(OFMAP_MOD, 9);
        this.put(LOOP_SIZE, 10);
        this.put(RELU_THR, 11);
        this.put(VQUANT_SHIFT, 12);
    }
}
