/*
 * Defines the 25 parameter keys of the SDSPA routine EqualTwoVecs8bits, each a string equal to its
 * field name. The constructor hands the routine type and name to AcmlBase, then numbers the keys 0
 * to 24 through put. The keys fall into three stream bases, one five-key INC/RPT block per stream,
 * and trailing scalar settings.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class EqualTwoVecs8bits extends AcmlBase {


    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    /**
     * IFMAPA, IFMAPB and OFMAP each follow the pattern INC_0, RPT_0, INC_1, RPT_1, INC_2. This
     * gives the blocks 3 to 7, 8 to 12 and 13 to 17.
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
    public static final String OFMAP_INC_0 = "OFMAP_INC_0";
    public static final String OFMAP_RPT_0 = "OFMAP_RPT_0";
    public static final String OFMAP_INC_1 = "OFMAP_INC_1";
    public static final String OFMAP_RPT_1 = "OFMAP_RPT_1";
    public static final String OFMAP_INC_2 = "OFMAP_INC_2";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    /**
     * Both input streams have their own MODE_TYPE and SHIFT keys. The output uses OFMAP_MODE_TYPE
     * and OUTPUT_SHIFT instead.
     */
    public static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OUTPUT_SHIFT = "OUTPUT_SHIFT";

    public EqualTwoVecs8bits() {
        super(sdspType.SDSPA, "EqualTwoVecs8bits");
        put(IFMAPA_BASE, 0);
        put(IFMAPB_BASE, 1);
        put(OFMAP_BASE, 2);
        put(IFMAPA_INC_0, 3);
        put(IFMAPA_RPT_0, 4);
        put(IFMAPA_INC_1, 5);
        put(IFMAPA_RPT_1, 6);
        put(IFMAPA_INC_2, 7);
        put(IFMAPB_INC_0, 8);
        put(IFMAPB_RPT_0, 9);
        put(IFMAPB_INC_1, 10);
        put(IFMAPB_RPT_1, 11);
        put(IFMAPB_INC_2, 12);
        put(OFMAP_INC_0, 13);
        put(OFMAP_RPT_0, 14);
        put(OFMAP_INC_1, 15);
        put(OFMAP_RPT_1, 16);
        put(OFMAP_INC_2, 17);
        // The same names carry different numbers in EqualTwoVecs8bitsVecExp. For example,
        // LOOP_SIZE is 18 here and 24 there, so a number means something only together with its
        // class.
        put(LOOP_SIZE, 18);
        put(IFMAPA_MODE_TYPE, 19);
        put(IFMAPB_MODE_TYPE, 20);
        put(IFMAPA_SHIFT, 21);
        put(IFMAPB_SHIFT, 22);
        put(OFMAP_MODE_TYPE, 23);
        put(OUTPUT_SHIFT, 24);
    }
}
