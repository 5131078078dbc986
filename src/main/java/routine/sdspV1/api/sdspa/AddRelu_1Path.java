/*
 * Builds the descriptor for the SDSPA routine "AddRelu_1Path": after passing type and name to
 * AcmlBase, the constructor puts its eighteen register names with indices 0 through 17, one per
 * name, in the same order as the constants are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddRelu_1Path extends AcmlBase {
    public AddRelu_1Path() {
        super(sdspType.SDSPA, "AddRelu_1Path");
        // Each index is a literal, so inserting a name in the middle means renumbering every later
        // put; appending at 18 leaves the existing indices unchanged.
        put(CONV_DELTA_EXP_BASE, 0);
        // Indices belong to this class alone: LOOP_SIZE gets 1 here but 2 in Abs8bits, even though
        // its string value is the same.
        put(LOOP_SIZE, 1);
        put(IFMAP0_BASE, 2);
        put(IFMAP1_BASE, 3);
        // The D1 and D2 increment/repeat pairs take the four adjacent indices 4 to 7, with the
        // increment before the repeat in each pair.
        put(FMAP_INC_D1, 4);
        put(FMAP_RPT_D1, 5);
        put(FMAP_INC_D2, 6);
        put(FMAP_RPT_D2, 7);
        put(ML_REFACTOR_BASE, 8);
        put(ALIGN_ML_SHIFT, 9);
        put(RELU_THR, 10);
        put(RESIDUE_BASE, 11);
        put(RESIDUE_PROMOTE_8_TO_16_SHIFT, 12);
        put(RESIDUE_MODE_TYPE, 13);
        put(QUANT_16_TO_8_SHIFT, 14);
        put(OFMAP_MODE_TYPE, 15);
        put(OFMAP_BASE, 16);
        put(CYCLIC_SHIFT_VAL, 17);
    }

    public static final String CONV_DELTA_EXP_BASE = "CONV_DELTA_EXP_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String FMAP_INC_D1 = "FMAP_INC_D1";
    public static final String FMAP_RPT_D1 = "FMAP_RPT_D1";
    public static final String FMAP_INC_D2 = "FMAP_INC_D2";
    public static final String FMAP_RPT_D2 = "FMAP_RPT_D2";
    public static final String ML_REFACTOR_BASE = "ML_REFACTOR_BASE";
    public static final String ALIGN_ML_SHIFT = "ALIGN_ML_SHIFT";
    public static final String RELU_THR = "RELU_THR";
    public static final String RESIDUE_BASE = "RESIDUE_BASE";
    public static final String RESIDUE_PROMOTE_8_TO_16_SHIFT = "RESIDUE_PROMOTE_8_TO_16_SHIFT";
    public static final String RESIDUE_MODE_TYPE = "RESIDUE_MODE_TYPE";
    public static final String QUANT_16_TO_8_SHIFT = "QUANT_16_TO_8_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String CYCLIC_SHIFT_VAL = "CYCLIC_SHIFT_VAL";
}
