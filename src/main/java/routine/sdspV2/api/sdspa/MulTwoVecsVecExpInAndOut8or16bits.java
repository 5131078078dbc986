/*
 * Declares thirty-eight named parameters for an SDSPA routine and binds them, on construction, to
 * slots 0 through 37. It carries every name of MulTwoVecsInAndOut8or16bits, plus a VEC_EXP stream
 * with its own base, _MT, VACCU shift and stepping entries, and a SHIFT_MT entry.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecsVecExpInAndOut8or16bits extends AcmlBase {

    public MulTwoVecsVecExpInAndOut8or16bits() {
        super(sdspType.SDSPA, MulTwoVecsVecExpInAndOut8or16bits.class.getSimpleName());
        put(IFMAPA_BASE, 0);
        put(IFMAPB_BASE, 1);
        // Putting VEC_EXP_BASE at slot 2 moves every later shared name to a higher slot:
        // OFMAP_BASE is 3 here against 2 in MulTwoVecsInAndOut8or16bits, and LOOP_SIZE is 12
        // against 9.
        put(VEC_EXP_BASE, 2);
        put(OFMAP_BASE, 3);
        put(IFMAP_B_MT, 4);
        put(VEC_EXP_MT, 5);
        put(OFMAP_MT, 6);
        put(RELU_MT, 7);
        put(S2V_MT, 8);
        put(VACCU_BYPASS_B_EN, 9);
        put(VACCU_SHIFT_B, 10);
        put(VACCU_SHIFT_VEC_EXP, 11);
        put(LOOP_SIZE, 12);
        put(RELU_THR, 13);
        put(VQUANT_SHIFT, 14);
        put(VMUL0_MT, 15);
        put(VMUL1_MT, 16);
        // SHIFT_MT at slot 17 closes the settings block, and the stepping block starts right after
        // it at 18.
        put(SHIFT_MT, 17);
        put(INC_D1_A, 18);
        put(RPT_D1_A, 19);
        put(INC_D2_A, 20);
        put(RPT_D2_A, 21);
        put(INC_D3_A, 22);
        put(INC_D1_B, 23);
        put(RPT_D1_B, 24);
        put(INC_D2_B, 25);
        put(RPT_D2_B, 26);
        put(INC_D3_B, 27);
        // Stepping again uses five entries per stream, now for four streams in the order A, B,
        // EXP, OFMAP, starting at slots 18, 23, 28 and 33. Because the EXP block comes before the
        // output block, INC_D1_OFMAP is slot 33 here but 24 in MulTwoVecsInAndOut8or16bits.
        put(INC_D1_EXP, 28);
        put(RPT_D1_EXP, 29);
        put(INC_D2_EXP, 30);
        put(RPT_D2_EXP, 31);
        put(INC_D3_EXP, 32);
        put(INC_D1_OFMAP, 33);
        put(RPT_D1_OFMAP, 34);
        put(INC_D2_OFMAP, 35);
        put(RPT_D2_OFMAP, 36);
        // The last entry lands at slot 37, one below the count of thirty-eight parameters, which
        // matches numbering with no gaps.
        put(INC_D3_OFMAP, 37);
    }

    public static final String IFMAPA_BASE = "IFMAPA_BASE";

    public static final String IFMAPB_BASE = "IFMAPB_BASE";

    public static final String VEC_EXP_BASE = "VEC_EXP_BASE";

    public static final String OFMAP_BASE = "OFMAP_BASE";

    public static final String IFMAP_B_MT = "IFMAP_B_MT";

    public static final String VEC_EXP_MT = "VEC_EXP_MT";

    public static final String OFMAP_MT = "OFMAP_MT";

    public static final String RELU_MT = "RELU_MT";

    public static final String S2V_MT = "S2V_MT";

    public static final String VACCU_BYPASS_B_EN = "VACCU_BYPASS_B_EN";

    public static final String VACCU_SHIFT_B = "VACCU_SHIFT_B";

    public static final String VACCU_SHIFT_VEC_EXP = "VACCU_SHIFT_VEC_EXP";

    public static final String LOOP_SIZE = "LOOP_SIZE";

    public static final String RELU_THR = "RELU_THR";

    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public static final String VMUL0_MT = "VMUL0_MT";

    public static final String VMUL1_MT = "VMUL1_MT";

    public static final String SHIFT_MT = "SHIFT_MT";

    public static final String INC_D1_A = "INC_D1_A";

    public static final String RPT_D1_A = "RPT_D1_A";

    public static final String INC_D2_A = "INC_D2_A";

    public static final String RPT_D2_A = "RPT_D2_A";

    public static final String INC_D3_A = "INC_D3_A";

    public static final String INC_D1_B = "INC_D1_B";

    public static final String RPT_D1_B = "RPT_D1_B";

    public static final String INC_D2_B = "INC_D2_B";

    public static final String RPT_D2_B = "RPT_D2_B";

    public static final String INC_D3_B = "INC_D3_B";

    public static final String INC_D1_EXP = "INC_D1_EXP";

    public static final String RPT_D1_EXP = "RPT_D1_EXP";

    public static final String INC_D2_EXP = "INC_D2_EXP";

    public static final String RPT_D2_EXP = "RPT_D2_EXP";

    public static final String INC_D3_EXP = "INC_D3_EXP";

    public static final String INC_D1_OFMAP = "INC_D1_OFMAP";

    public static final String RPT_D1_OFMAP = "RPT_D1_OFMAP";

    public static final String INC_D2_OFMAP = "INC_D2_OFMAP";

    public static final String RPT_D2_OFMAP = "RPT_D2_OFMAP";

    public static final String INC_D3_OFMAP = "INC_D3_OFMAP";

}
