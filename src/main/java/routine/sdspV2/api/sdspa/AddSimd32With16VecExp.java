/*
 * Maps the 23 parameter names of the SDSPA routine AddSimd32With16VecExp to indices 0 to 22
 * through put calls in the constructor, after the unit type and routine name go to AcmlBase. The
 * five bases come first (two A inputs, the B input, its exponent input, and the output).
 * Addressing, mode and shift entries follow, and RELU_THR is last.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddSimd32With16VecExp extends AcmlBase {
    public static final String IFMAPA0_BASE = "IFMAPA0_BASE";
    public static final String IFMAPA1_BASE = "IFMAPA1_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String IFMAPA_INC_1D = "IFMAPA_INC_1D";
    public static final String IFMAPA_RPT_1D = "IFMAPA_RPT_1D";
    public static final String IFMAPA_INC_2D = "IFMAPA_INC_2D";
    public static final String IFMAPA_RPT_2D = "IFMAPA_RPT_2D";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String IFMAPB_EXP_MODE_TYPE = "IFMAPB_EXP_MODE_TYPE";
    public static final String VADD_ML_MODE = "VADD_ML_MODE";
    public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP_POS_SHIFT = "OFMAP_POS_SHIFT";
    public static final String OFMAP_NEG_SHIFT = "OFMAP_NEG_SHIFT";
    public static final String RELU_THR = "RELU_THR";


    /**
     * Input A alone has two dimensions of increment and repeat (5 to 8). Input B and the output
     * each get an increment and mod pair instead, B at 9 and 10 and the output at 11 and 12.
     */
    public AddSimd32With16VecExp() {
        super(sdspType.SDSPA, "AddSimd32With16VecExp");
        put(IFMAPA0_BASE, 0);
        put(IFMAPA1_BASE, 1);
        put(IFMAPB_BASE, 2);
        put(IFMAPB_EXP_BASE, 3);
        put(OFMAP_BASE, 4);
        put(IFMAPA_INC_1D, 5);
        put(IFMAPA_RPT_1D, 6);
        put(IFMAPA_INC_2D, 7);
        put(IFMAPA_RPT_2D, 8);
        put(IFMAPB_INC, 9);
        put(IFMAPB_MOD, 10);
        put(OFMAP_INC, 11);
        put(OFMAP_MOD, 12);
        put(LOOP_SIZE, 13);
        // The B input and its exponent input have separate mode types, 14 and 15. VADD_ML_MODE at
        // 16 sits between them and the per-input shifts at 17 and 18.
        put(IFMAPB_MODE_TYPE, 14);
        put(IFMAPB_EXP_MODE_TYPE, 15);
        put(VADD_ML_MODE, 16);
        put(IFMAPA_SHIFT, 17);
        put(IFMAPB_SHIFT, 18);
        // The output mode type at 19 precedes separate positive and negative shifts at 20 and 21,
        // and the threshold entry ends the table at 22.
        put(OFMAP_MODE_TYPE, 19);
        put(OFMAP_POS_SHIFT, 20);
        put(OFMAP_NEG_SHIFT, 21);
        put(RELU_THR, 22);
    }
}
