/*
 * Declares twenty-nine named parameters for an SDSPA routine and binds them, on construction, to
 * slots 0 through 28. The order is three bases, then the mode, enable and shift settings with the
 * loop size and thresholds, then a stepping block for each stream.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecsInAndOut8or16bits extends AcmlBase {

    public MulTwoVecsInAndOut8or16bits() {
        super(sdspType.SDSPA, MulTwoVecsInAndOut8or16bits.class.getSimpleName());
        // IFMAPA_BASE, IFMAPB_BASE and OFMAP_BASE hold slots 0 to 2.
        // MulTwoVecsVecExpInAndOut8or16bits puts VEC_EXP_BASE at slot 2, so OFMAP_BASE moves to 3
        // there.
        put(IFMAPA_BASE, 0);
        put(IFMAPB_BASE, 1);
        put(OFMAP_BASE, 2);
        put(IFMAP_B_MT, 3);
        put(OFMAP_MT, 4);
        put(RELU_MT, 5);
        put(S2V_MT, 6);
        put(VACCU_BYPASS_B_EN, 7);
        put(VACCU_SHIFT_B, 8);
        // LOOP_SIZE sits at slot 9, between VACCU_SHIFT_B and RELU_THR, not at the start as in
        // MaxSpread.
        put(LOOP_SIZE, 9);
        put(RELU_THR, 10);
        put(VQUANT_SHIFT, 11);
        put(VMUL0_MT, 12);
        put(VMUL1_MT, 13);
        // Stepping takes fifteen entries, five for each of A, B and OFMAP: INC and RPT for D1 and
        // for D2, then a lone INC for D3. Stream A starts at slot 14, B at 19 and OFMAP at 24, so
        // each stream's block begins five slots after the one before.
        put(INC_D1_A, 14);
        put(RPT_D1_A, 15);
        put(INC_D2_A, 16);
        put(RPT_D2_A, 17);
        put(INC_D3_A, 18);
        put(INC_D1_B, 19);
        put(RPT_D1_B, 20);
        put(INC_D2_B, 21);
        put(RPT_D2_B, 22);
        put(INC_D3_B, 23);
        put(INC_D1_OFMAP, 24);
        put(RPT_D1_OFMAP, 25);
        put(INC_D2_OFMAP, 26);
        put(RPT_D2_OFMAP, 27);
        put(INC_D3_OFMAP, 28);
    }

    public static final String IFMAPA_BASE = "IFMAPA_BASE";

    public static final String IFMAPB_BASE = "IFMAPB_BASE";

    public static final String OFMAP_BASE = "OFMAP_BASE";

    public static final String IFMAP_B_MT = "IFMAP_B_MT";

    public static final String OFMAP_MT = "OFMAP_MT";

    public static final String RELU_MT = "RELU_MT";

    public static final String S2V_MT = "S2V_MT";

    public static final String VACCU_BYPASS_B_EN = "VACCU_BYPASS_B_EN";

    public static final String VACCU_SHIFT_B = "VACCU_SHIFT_B";

    public static final String LOOP_SIZE = "LOOP_SIZE";

    public static final String RELU_THR = "RELU_THR";

    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public static final String VMUL0_MT = "VMUL0_MT";

    public static final String VMUL1_MT = "VMUL1_MT";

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

    public static final String INC_D1_OFMAP = "INC_D1_OFMAP";

    public static final String RPT_D1_OFMAP = "RPT_D1_OFMAP";

    public static final String INC_D2_OFMAP = "INC_D2_OFMAP";

    public static final String RPT_D2_OFMAP = "RPT_D2_OFMAP";

    public static final String INC_D3_OFMAP = "INC_D3_OFMAP";

}
