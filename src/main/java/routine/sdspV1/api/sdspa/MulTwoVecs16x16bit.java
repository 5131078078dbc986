/*
 * Builds the SDSPA parameter table for MulTwoVecs16x16bit: eighteen string keys, each equal to its
 * own name, receive positions 0 to 17 in the constructor after the superclass records the SDSPA
 * type and routine name.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs16x16bit extends AcmlBase {
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String IFMAP0_INC = "IFMAP0_INC";
    public static final String IFMAP1_INC = "IFMAP1_INC";
    public static final String IFMAP_MOD = "IFMAP_MOD";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String PROMOTE_MODE_TYPE = "PROMOTE_MODE_TYPE";
    public static final String PROMOTE_SET_SIZE = "PROMOTE_SET_SIZE";
    public static final String PROMOTE_SHIFT = "PROMOTE_SHIFT";
    public static final String VMULU_L_MODE_TYPE = "VMULU_L_MODE_TYPE";
    public static final String VMULU_R_MODE_TYPE = "VMULU_R_MODE_TYPE";
    public static final String VRELU_MODE_TYPE = "VRELU_MODE_TYPE";
    public static final String VRELU_UPPER_BOUND_TH = "VRELU_UPPER_BOUND_TH";
    public static final String VQUANT_MODE_TYPE = "VQUANT_MODE_TYPE";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public MulTwoVecs16x16bit() {
        super(sdspType.SDSPA, "MulTwoVecs16x16bit");
        // Both input bases come first, with separate increments at 2 and 3 but one shared modulus
        // key at 4; the output base, increment and modulus follow at 5 to 7.
        this.put(IFMAP0_BASE, 0);
        this.put(IFMAP1_BASE, 1);
        this.put(IFMAP0_INC, 2);
        this.put(IFMAP1_INC, 3);
        this.put(IFMAP_MOD, 4);
        this.put(OFMAP_BASE, 5);
        this.put(OFMAP_INC, 6);
        this.put(OFMAP_MOD, 7);
        this.put(LOOP_SIZE, 8);
        // After LOOP_SIZE at 8 the keys come in groups: three PROMOTE keys at 9 to 11, left and
        // right VMULU mode keys at 12 and 13, VRELU keys at 14 and 15, and VQUANT keys at 16 and
        // 17.
        this.put(PROMOTE_MODE_TYPE, 9);
        this.put(PROMOTE_SET_SIZE, 10);
        this.put(PROMOTE_SHIFT, 11);
        this.put(VMULU_L_MODE_TYPE, 12);
        this.put(VMULU_R_MODE_TYPE, 13);
        this.put(VRELU_MODE_TYPE, 14);
        this.put(VRELU_UPPER_BOUND_TH, 15);
        this.put(VQUANT_MODE_TYPE, 16);
        this.put(VQUANT_SHIFT, 17);
    }
}
