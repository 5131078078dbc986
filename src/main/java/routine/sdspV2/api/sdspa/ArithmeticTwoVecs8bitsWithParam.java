/*
 * Describes the argument layout of the SDSPA routine named "ArithmeticTwoVecs8bitsWithParam". The
 * constructor passes that type and name to AcmlBase, then registers each of the 28 key constants
 * through the inherited put with one position from 0 to 27. Positions come from the numbers
 * written in the put calls, not from the names or the declaration order. A key's declaration can
 * be moved, but its number must stay the same.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 ArithmeticTwoVecs8bitsWithParam argument list.
 **/

public class ArithmeticTwoVecs8bitsWithParam extends AcmlBase {
    public static final String IFMAP0_BASE		        = "IFMAP0_BASE";
    public static final String OFMAP_BASE		        = "OFMAP_BASE";
    public static final String IFMAPA_INC_0	            = "IFMAPA_INC_0";
    public static final String IFMAPA_RPT_0	            = "IFMAPA_RPT_0";
    public static final String IFMAPA_INC_1		        = "IFMAPA_INC_1";
    public static final String IFMAPA_RPT_1	            = "IFMAPA_RPT_1";
    public static final String IFMAPA_INC_2	            = "IFMAPA_INC_2";
    /**
     * The stride blocks have five keys each, in the order INC_0, RPT_0, INC_1, RPT_1, INC_2. They
     * are registered at 2 to 6 for IFMAPA, 7 to 11 for IFMAPB and 12 to 16 for OFMAP.
     */
    public static final String IFMAPB_INC_0	            = "IFMAPB_INC_0";
    public static final String IFMAPB_RPT_0	            = "IFMAPB_RPT_0";
    public static final String IFMAPB_INC_1		        = "IFMAPB_INC_1";
    public static final String IFMAPB_RPT_1	            = "IFMAPB_RPT_1";
    public static final String IFMAPB_INC_2	            = "IFMAPB_INC_2";
    public static final String OFMAP_INC_0		        = "OFMAP_INC_0";
    public static final String OFMAP_RPT_0		        = "OFMAP_RPT_0";
    public static final String OFMAP_INC_1		        = "OFMAP_INC_1";
    public static final String OFMAP_RPT_1		        = "OFMAP_RPT_1";
    public static final String OFMAP_INC_2		        = "OFMAP_INC_2";
    public static final String LOOP_SIZE		        = "LOOP_SIZE";
    public static final String IFMAPA_MODE_TYPE		    = "IFMAPA_MODE_TYPE";
    public static final String IFMAPB_MODE_TYPE		    = "IFMAPB_MODE_TYPE";
    public static final String OFMAP_MODE_TYPE		    = "OFMAP_MODE_TYPE";
    public static final String IFMAPA_SHIFT		        = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT		        = "IFMAPB_SHIFT";
    /**
     * IFMAP1_BASE is registered near the end, at 23, while IFMAP0_BASE is at 0, so the two base
     * keys are not adjacent positions.
     */
    public static final String IFMAP1_BASE		        = "IFMAP1_BASE";
    public static final String VQUANT_SHIFT		        = "VQUANT_SHIFT";
    public static final String ARITHMETIC_MODE_TYPE    = "ARITHMETIC_MODE_TYPE";
    public static final String ML_TYPE		            = "ML_TYPE";
    public static final String RELU_TH_HIGH		        = "RELU_TH_HIGH";

    public ArithmeticTwoVecs8bitsWithParam() {
        super(sdspType.SDSPA, "ArithmeticTwoVecs8bitsWithParam");
        put(IFMAP0_BASE,            0);
        put(OFMAP_BASE,             1);
        put(IFMAPA_INC_0,           2);
        put(IFMAPA_RPT_0,           3);
        put(IFMAPA_INC_1,           4);
        put(IFMAPA_RPT_1,           5);
        put(IFMAPA_INC_2,           6);
        put(IFMAPB_INC_0,           7);
        put(IFMAPB_RPT_0,           8);
        put(IFMAPB_INC_1,           9);
        put(IFMAPB_RPT_1,           10);
        put(IFMAPB_INC_2,           11);
        put(OFMAP_INC_0,            12);
        put(OFMAP_RPT_0,            13);
        put(OFMAP_INC_1,            14);
        put(OFMAP_RPT_1,            15);
        put(OFMAP_INC_2,            16);
        put(LOOP_SIZE,              17);
        put(IFMAPA_MODE_TYPE,       18);
        put(IFMAPB_MODE_TYPE,       19);
        put(OFMAP_MODE_TYPE,        20);
        put(IFMAPA_SHIFT,           21);
        put(IFMAPB_SHIFT,           22);
        put(IFMAP1_BASE,            23);
        put(VQUANT_SHIFT,           24);
        // This variant has a single ARITHMETIC_MODE_TYPE at 25, where the vector-exponent variant
        // has two arithmetic mode keys.
        put(ARITHMETIC_MODE_TYPE,   25);
        put(ML_TYPE,                26);
        put(RELU_TH_HIGH,           27);
    }
}
