/*
 * Maps the 31 parameter names of the SDSPA routine AddLutQ to indices 0 to 30. The only work is in
 * the constructor: it names the unit type and routine for AcmlBase, then gives each key its index
 * with one put call. Keys are the string constants declared here, whose values match their
 * identifiers. No two keys share an index, and the indices are contiguous in put-call order.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddLutQ extends AcmlBase {
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT_BASE = "LUT_BASE";
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String SHIFT_MODE_TYPE = "SHIFT_MODE_TYPE";
    public static final String S2V_MODE_TYPE = "S2V_MODE_TYPE";
    public static final String ALIGN_IFMAP_VALUE = "ALIGN_IFMAP_VALUE";
    public static final String SHIFT_VALUE_BEFORE_LUT = "SHIFT_VALUE_BEFORE_LUT";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String IFMAP2_BASE = "IFMAP2_BASE";
    public static final String IFMAP3_BASE = "IFMAP3_BASE";
    public static final String IFMAP2_PREDICATE = "IFMAP2_PREDICATE";
    public static final String IFMAP3_PREDICATE = "IFMAP3_PREDICATE";
    public static final String IFMAP_INC_D1 = "IFMAP_INC_D1";
    public static final String IFMAP_RPT_D1 = "IFMAP_RPT_D1";
    public static final String IFMAP_INC_D2 = "IFMAP_INC_D2";
    public static final String IFMAP_RPT_D2 = "IFMAP_RPT_D2";
    public static final String RESIDUE0_BASE = "RESIDUE0_BASE";
    public static final String RESIDUE1_BASE = "RESIDUE1_BASE";
    public static final String RESIDUE0_PREDICATE = "RESIDUE0_PREDICATE";
    public static final String RESIDUE1_PREDICATE = "RESIDUE1_PREDICATE";
    public static final String RESIDUE_PROMOTE_8_TO_16_SHIFT = "RESIDUE_PROMOTE_8_TO_16_SHIFT";
    public static final String RESIDUE_MODE_TYPE = "RESIDUE_MODE_TYPE";
    public static final String VADD_16BIT_ML_TYPE = "VADD_16BIT_ML_TYPE";
    public static final String QUANT_16_TO_8_SHIFT = "QUANT_16_TO_8_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String OFMAP1_PREDICATE = "OFMAP1_PREDICATE";


    /**
     * The put calls fall into groups by name. LUT setup takes 0 to 3 and loop and shift settings
     * take 4 to 8. The four input bases take 9 to 12, with IFMAP0_BASE at 9 and IFMAP3_BASE at 12.
     */
    public AddLutQ() {
        super(sdspType.SDSPA, "AddLutQ");
        put(LUT_INC, 0);
        put(LUT_BASE, 1);
        put(INIT_LUT_LOOP_SIZE, 2);
        put(LUT_MODE, 3);
        put(LOOP_SIZE, 4);
        put(SHIFT_MODE_TYPE, 5);
        put(S2V_MODE_TYPE, 6);
        put(ALIGN_IFMAP_VALUE, 7);
        put(SHIFT_VALUE_BEFORE_LUT, 8);
        put(IFMAP0_BASE, 9);
        put(IFMAP1_BASE, 10);
        put(IFMAP2_BASE, 11);
        put(IFMAP3_BASE, 12);
        // Only inputs 2 and 3 get a predicate entry (13 and 14); inputs 0 and 1 have none. The
        // next four indices hold the increment and repeat pair for each of two dimensions, D1 at
        // 15 and 16 and D2 at 17 and 18.
        put(IFMAP2_PREDICATE, 13);
        put(IFMAP3_PREDICATE, 14);
        put(IFMAP_INC_D1, 15);
        put(IFMAP_RPT_D1, 16);
        put(IFMAP_INC_D2, 17);
        put(IFMAP_RPT_D2, 18);
        // Residue settings occupy 19 to 24, and each of its two bases has its own predicate. The
        // vector-add and 16-to-8 quantisation settings follow at 25 and 26.
        put(RESIDUE0_BASE, 19);
        put(RESIDUE1_BASE, 20);
        put(RESIDUE0_PREDICATE, 21);
        put(RESIDUE1_PREDICATE, 22);
        put(RESIDUE_PROMOTE_8_TO_16_SHIFT, 23);
        put(RESIDUE_MODE_TYPE, 24);
        put(VADD_16BIT_ML_TYPE, 25);
        put(QUANT_16_TO_8_SHIFT, 26);
        // The output block closes the table at 27 to 30. Only OFMAP1 has a predicate entry (30);
        // OFMAP0_BASE at 28 has none.
        put(OFMAP_MODE_TYPE, 27);
        put(OFMAP0_BASE, 28);
        put(OFMAP1_BASE, 29);
        put(OFMAP1_PREDICATE, 30);
    }
}
