/*
 * Builds the SDSPA parameter table for MulTwoVecs16bits, giving twelve string keys, each equal to
 * its own name, positions 0 to 11 in the constructor.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs16bits extends AcmlBase {
    public static final String IFMAPA_BASE ="IFMAPA_BASE";
    public static final String IFMAPB_BASE ="IFMAPB_BASE";
    public static final String OFMAP_BASE ="OFMAP_BASE";
    public static final String IFMAPA_INC ="IFMAPA_INC";
    public static final String IFMAPA_MOD ="IFMAPA_MOD";
    public static final String IFMAPB_INC ="IFMAPB_INC";
    public static final String IFMAPB_MOD ="IFMAPB_MOD";
    public static final String OFMAP_INC ="OFMAP_INC";
    public static final String OFMAP_MOD ="OFMAP_MOD";
    public static final String LOOP_SIZE ="LOOP_SIZE";
    public static final String RELU_THR ="RELU_THR";
    public static final String VQUANT_SHIFT ="VQUANT_SHIFT";

    public MulTwoVecs16bits() {
        super(sdspType.SDSPA, "MulTwoVecs16bits");
        // Bases take 0 to 2, then increment and modulus pairs for input A, input B and the output
        // take 3 to 8, and LOOP_SIZE, RELU_THR and VQUANT_SHIFT finish at 9 to 11.
        this.put(IFMAPA_BASE, 0);
        this.put(IFMAPB_BASE, 1);
        this.put(OFMAP_BASE, 2);
        this.put(IFMAPA_INC, 3);
        this.put(IFMAPA_MOD, 4);
        this.put(IFMAPB_INC, 5);
        this.put(IFMAPB_MOD, 6);
        this.put(OFMAP_INC, 7);
        this.put(OFMAP_MOD, 8);
        this.put(LOOP_SIZE, 9);
        this.put(RELU_THR, 10);
        this.put(VQUANT_SHIFT, 11);
    }
}
