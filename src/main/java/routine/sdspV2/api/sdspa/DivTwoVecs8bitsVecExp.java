/*
 * Defines the named parameter slots of the SDSPA routine DivTwoVecs8bitsVecExp. Each public
 * constant is a key whose string equals its field name. The constructor hands the routine type and
 * name to AcmlBase, then pairs every key with an integer through put. The numbers run from 0 to 37
 * in declaration order, so the 38 constants and the 38 put calls stay matched one to one.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class DivTwoVecs8bitsVecExp extends AcmlBase {

    /**
     * The six LUT keys come first and take 0 to 5. This routine has three LUT base keys, while
     * FloatRoot has four.
     */
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LUT2_BASE = "LUT2_BASE";
    /**
     * Four base keys follow, one per stream, in the order IFMAPA, IFMAPB, IFMAPA_EXP, OFMAP. The
     * INC and RPT blocks below repeat that same order.
     */
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String IFMAPA_EXP_BASE = "IFMAPA_EXP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    /**
     * Each stream gets five keys in the fixed pattern INC_0, RPT_0, INC_1, RPT_1, INC_2. The
     * IFMAPA block takes 10 to 14, and each later block starts five higher: IFMAPB at 15,
     * IFMAPA_EXP at 20 and OFMAP at 25.
     */
    public static final String IFMAPA_INC_0 = "IFMAPA_INC_0";
    public static final String IFMAPA_RPT_0 = "IFMAPA_RPT_0";
    public static final String IFMAPA_INC_1 = "IFMAPA_INC_1";
    public static final String IFMAPA_RPT_1 = "IFMAPA_RPT_1";
    public static final String IFMAPA_INC_2 = "IFMAPA_INC_2";
    public static final String IFMAPB_INC_0 = "IFMAPB_INC_0";
    public static final String IFMAPB_RPT_0 = "IFMAPB_RPT_0";
    public static final String IFMAPB_INC_1 = "IFMAPB_INC_1";
    public static final String IFMAPB_RPT_1 = "IFMAPB_RPT_1";
    public static final String IFMAPB_INC_2 = "IFMAPB_INC_2";
    public static final String IFMAPA_EXP_INC_0 = "IFMAPA_EXP_INC_0";
    public static final String IFMAPA_EXP_RPT_0 = "IFMAPA_EXP_RPT_0";
    public static final String IFMAPA_EXP_INC_1 = "IFMAPA_EXP_INC_1";
    public static final String IFMAPA_EXP_RPT_1 = "IFMAPA_EXP_RPT_1";
    public static final String IFMAPA_EXP_INC_2 = "IFMAPA_EXP_INC_2";
    public static final String OFMAP_INC_0 = "OFMAP_INC_0";
    public static final String OFMAP_RPT_0 = "OFMAP_RPT_0";
    public static final String OFMAP_INC_1 = "OFMAP_INC_1";
    public static final String OFMAP_RPT_1 = "OFMAP_RPT_1";
    public static final String OFMAP_INC_2 = "OFMAP_INC_2";
    /**
     * The trailing scalar keys carry no stream prefix except IFMAPB_SHIFT and the three MODE_TYPE
     * keys. Unlike EqualTwoVecs8bits, no IFMAPA_MODE_TYPE is defined here.
     */
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String IFMAPA_EXP_MODE_TYPE = "IFMAPA_EXP_MODE_TYPE";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String RELU_THR = "RELU_THR";
    public static final String VMUL_MODE_TYPE = "VMUL_MODE_TYPE";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public DivTwoVecs8bitsVecExp() {
        // The name string matches the class name. The put calls can only follow this line, because
        // Java requires the superclass constructor to run first.
        super(sdspType.SDSPA, "DivTwoVecs8bitsVecExp");
        put(INIT_LUT_LOOP_SIZE, 0);
        put(LUT_MODE, 1);
        put(LUT_INC, 2);
        put(LUT0_BASE, 3);
        put(LUT1_BASE, 4);
        put(LUT2_BASE, 5);
        put(IFMAPA_BASE, 6);
        put(IFMAPB_BASE, 7);
        put(IFMAPA_EXP_BASE, 8);
        put(OFMAP_BASE, 9);
        // Worked example: the four bases hold 6 to 9, so IFMAPA_INC_0, the first key after them,
        // gets 10.
        put(IFMAPA_INC_0, 10);
        put(IFMAPA_RPT_0, 11);
        put(IFMAPA_INC_1, 12);
        put(IFMAPA_RPT_1, 13);
        put(IFMAPA_INC_2, 14);
        put(IFMAPB_INC_0, 15);
        put(IFMAPB_RPT_0, 16);
        put(IFMAPB_INC_1, 17);
        put(IFMAPB_RPT_1, 18);
        put(IFMAPB_INC_2, 19);
        put(IFMAPA_EXP_INC_0, 20);
        put(IFMAPA_EXP_RPT_0, 21);
        put(IFMAPA_EXP_INC_1, 22);
        put(IFMAPA_EXP_RPT_1, 23);
        put(IFMAPA_EXP_INC_2, 24);
        put(OFMAP_INC_0, 25);
        put(OFMAP_RPT_0, 26);
        put(OFMAP_INC_1, 27);
        put(OFMAP_RPT_1, 28);
        put(OFMAP_INC_2, 29);
        // LOOP_SIZE takes 30, right after the last OFMAP key at 29, and the seven keys after it
        // fill 31 to 37.
        put(LOOP_SIZE, 30);
        put(IFMAPB_MODE_TYPE, 31);
        put(IFMAPA_EXP_MODE_TYPE, 32);
        put(OFMAP_MODE_TYPE, 33);
        put(IFMAPB_SHIFT, 34);
        put(RELU_THR, 35);
        put(VMUL_MODE_TYPE, 36);
        put(VQUANT_SHIFT, 37);
    }
}
