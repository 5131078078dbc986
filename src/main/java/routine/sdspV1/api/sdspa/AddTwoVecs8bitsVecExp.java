/*
 * Builds the descriptor for the SDSPA routine "AddTwoVecs8bitsVecExp": twenty-one register names
 * are put with indices 0 through 20, in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddTwoVecs8bitsVecExp extends AcmlBase {



    // register names
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    /**
     * All four bases come first, at 0 to 3, unlike AddTwoVecs16bitsVecExp, where IFMAPB_BASE sits
     * at 12.
     */
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";

    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPA_MOD = "IFMAPA_MOD";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";

    public static final String LOOP_SIZE = "LOOP_SIZE";

    /**
     * The two inputs and the B exponent each get their own mode type, at 11, 12 and 13; the output
     * mode type comes later, at 17.
     */
    public static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
    public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public static final String IFMAPB_EXP_MODE_TYPE = "IFMAPB_EXP_MODE_TYPE";

    public static final String VADD_ML_MODE = "VADD_ML_MODE";

    public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    /**
     * The output shifts are split by sign, with the positive one at 18 and the negative one at 19.
     */
    public static final String OFMAP_POS_SHIFT = "OFMAP_POS_SHIFT";
    public static final String OFMAP_NEG_SHIFT = "OFMAP_NEG_SHIFT";
    public static final String RELU_THR = "RELU_THR";

    public AddTwoVecs8bitsVecExp() {
        super(sdspType.SDSPA, "AddTwoVecs8bitsVecExp");

        put(IFMAPA_BASE, 0);
        put(IFMAPB_BASE, 1);
        put(IFMAPB_EXP_BASE, 2);
        put(OFMAP_BASE, 3);
        put(IFMAPA_INC, 4);
        put(IFMAPA_MOD, 5);
        put(IFMAPB_INC, 6);
        put(IFMAPB_MOD, 7);
        put(OFMAP_INC, 8);
        put(OFMAP_MOD, 9);
        put(LOOP_SIZE, 10);
        put(IFMAPA_MODE_TYPE, 11);
        put(IFMAPB_MODE_TYPE, 12);
        put(IFMAPB_EXP_MODE_TYPE, 13);
        put(VADD_ML_MODE, 14);
        put(IFMAPA_SHIFT, 15);
        put(IFMAPB_SHIFT, 16);
        put(OFMAP_MODE_TYPE, 17);
        put(OFMAP_POS_SHIFT, 18);
        put(OFMAP_NEG_SHIFT, 19);
        put(RELU_THR, 20);
    }
}
