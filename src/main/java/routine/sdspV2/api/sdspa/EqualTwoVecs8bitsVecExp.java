/*
 * Defines the 31 parameter keys of the SDSPA routine EqualTwoVecs8bitsVecExp. The constructor
 * passes the routine type and name to AcmlBase, then numbers the keys 0 to 30. The key set is that
 * of EqualTwoVecs8bits plus an IFMAPB_EXP base and an IFMAPB_EXP INC/RPT block. The trailing
 * scalar keys are the same and come in the same order.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class EqualTwoVecs8bitsVecExp extends AcmlBase {

    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    /**
     * IFMAPB_EXP_BASE sits between IFMAPB_BASE and OFMAP_BASE. As a result, OFMAP_BASE becomes 3
     * here instead of the 2 it has in EqualTwoVecs8bits.
     */
    public static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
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
    /**
     * This block keeps the same five-key pattern as the other streams. Because of it, the OFMAP
     * block moves to 19 to 23, and every key from there on sits six higher than in
     * EqualTwoVecs8bits, so OUTPUT_SHIFT is 30 rather than 24.
     */
    public static final String IFMAPB_EXP_INC_0 = "IFMAPB_EXP_INC_0";
    public static final String IFMAPB_EXP_RPT_0 = "IFMAPB_EXP_RPT_0";
    public static final String IFMAPB_EXP_INC_1 = "IFMAPB_EXP_INC_1";
    public static final String IFMAPB_EXP_RPT_1 = "IFMAPB_EXP_RPT_1";
    public static final String IFMAPB_EXP_INC_2 = "IFMAPB_EXP_INC_2";
    public static final String OFMAP_INC_0 = "OFMAP_INC_0";
    public static final String OFMAP_RPT_0 = "OFMAP_RPT_0";
    public static final String OFMAP_INC_1 = "OFMAP_INC_1";
    public static final String OFMAP_RPT_1 = "OFMAP_RPT_1";
    public static final String OFMAP_INC_2 = "OFMAP_INC_2";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    /**
     * Only stream B has an EXP slot, yet A and B still keep separate MODE_TYPE and SHIFT keys. No
     * IFMAPB_EXP_MODE_TYPE key is defined.
     */
    public static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OUTPUT_SHIFT = "OUTPUT_SHIFT";

    public EqualTwoVecs8bitsVecExp() {
        super(sdspType.SDSPA, "EqualTwoVecs8bitsVecExp");

        // Worked example: the four bases take 0 to 3, so IFMAPA_INC_0 starts at 4, and the three
        // input blocks end at 18.
        put(IFMAPA_BASE, 0);
        put(IFMAPB_BASE, 1);
        put(IFMAPB_EXP_BASE, 2);
        put(OFMAP_BASE, 3);
        put(IFMAPA_INC_0, 4);
        put(IFMAPA_RPT_0, 5);
        put(IFMAPA_INC_1, 6);
        put(IFMAPA_RPT_1, 7);
        put(IFMAPA_INC_2, 8);
        put(IFMAPB_INC_0, 9);
        put(IFMAPB_RPT_0, 10);
        put(IFMAPB_INC_1, 11);
        put(IFMAPB_RPT_1, 12);
        put(IFMAPB_INC_2, 13);
        put(IFMAPB_EXP_INC_0, 14);
        put(IFMAPB_EXP_RPT_0, 15);
        put(IFMAPB_EXP_INC_1, 16);
        put(IFMAPB_EXP_RPT_1, 17);
        put(IFMAPB_EXP_INC_2, 18);
        put(OFMAP_INC_0, 19);
        put(OFMAP_RPT_0, 20);
        put(OFMAP_INC_1, 21);
        put(OFMAP_RPT_1, 22);
        put(OFMAP_INC_2, 23);
        put(LOOP_SIZE, 24);
        put(IFMAPA_MODE_TYPE, 25);
        put(IFMAPB_MODE_TYPE, 26);
        put(IFMAPA_SHIFT, 27);
        put(IFMAPB_SHIFT, 28);
        put(OFMAP_MODE_TYPE, 29);
        put(OUTPUT_SHIFT, 30);
    }
}
