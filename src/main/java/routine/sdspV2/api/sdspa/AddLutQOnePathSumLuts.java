/*
 * Maps the 30 parameter names of the SDSPA routine AddLutQOnePathSumLuts to indices 0 to 29, using
 * the same constructor-only put pattern as AddLutQ. Compared with AddLutQ, it declares four LUT
 * bases but one input, one residue and one output base. It adds a third-dimension input increment,
 * sum-LUT mode entries, a residue read mask and an output predicate. Names shared with AddLutQ
 * usually land on different indices: LOOP_SIZE is 7 here but 4 in AddLutQ.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddLutQOnePathSumLuts extends AcmlBase {
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LUT2_BASE = "LUT2_BASE";
    public static final String LUT3_BASE = "LUT3_BASE";
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String SHIFT_MODE_TYPE = "SHIFT_MODE_TYPE";
    public static final String S2V_MODE_TYPE = "S2V_MODE_TYPE";
    public static final String ALIGN_IFMAP_VALUE = "ALIGN_IFMAP_VALUE";
    public static final String SHIFT_VALUE_BEFORE_LUT = "SHIFT_VALUE_BEFORE_LUT";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP_INC_D1 = "IFMAP_INC_D1";
    public static final String IFMAP_RPT_D1 = "IFMAP_RPT_D1";
    public static final String IFMAP_INC_D2 = "IFMAP_INC_D2";
    public static final String IFMAP_RPT_D2 = "IFMAP_RPT_D2";
    public static final String IFMAP_INC_D3 = "IFMAP_INC_D3";
    public static final String RESIDUE_BASE = "RESIDUE_BASE";
    public static final String RESIDUE_PROMOTE_8_TO_16_SHIFT = "RESIDUE_PROMOTE_8_TO_16_SHIFT";
    public static final String RESIDUE_MODE_TYPE = "RESIDUE_MODE_TYPE";
    public static final String VADD_16BIT_ML_TYPE = "VADD_16BIT_ML_TYPE";
    public static final String QUANT_16_TO_8_SHIFT = "QUANT_16_TO_8_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String SUM_LUT_MODE_TYPE = "SUM_LUT_MODE_TYPE";
    public static final String SUM_LUT_ML_TYPE = "SUM_LUT_ML_TYPE";
    public static final String RESIDUE_PREDICATE = "RESIDUE_PREDICATE";
    public static final String RESIDUE_READ_MASK = "RESIDUE_READ_MASK";
    public static final String OUTPUT_PREDICATE = "OUTPUT_PREDICATE";


    /**
     * The four LUT bases sit together at 1 to 4, right after LUT_INC at 0. This pushes
     * INIT_LUT_LOOP_SIZE to 5 and everything after it three places later than in AddLutQ.
     */
    public AddLutQOnePathSumLuts() {
        super(sdspType.SDSPA, "AddLutQOnePathSumLuts");
        put(LUT_INC, 0);
        put(LUT0_BASE, 1);
        put(LUT1_BASE, 2);
        put(LUT2_BASE, 3);
        put(LUT3_BASE, 4);
        put(INIT_LUT_LOOP_SIZE, 5);
        put(LUT_MODE, 6);
        put(LOOP_SIZE, 7);
        put(SHIFT_MODE_TYPE, 8);
        put(S2V_MODE_TYPE, 9);
        put(ALIGN_IFMAP_VALUE, 10);
        put(SHIFT_VALUE_BEFORE_LUT, 11);
        put(IFMAP0_BASE, 12);
        put(IFMAP_INC_D1, 13);
        put(IFMAP_RPT_D1, 14);
        put(IFMAP_INC_D2, 15);
        put(IFMAP_RPT_D2, 16);
        // IFMAP_INC_D3 at 17 has no matching repeat entry, unlike D1 (13 and 14) and D2 (15 and
        // 16).
        put(IFMAP_INC_D3, 17);
        put(RESIDUE_BASE, 18);
        put(RESIDUE_PROMOTE_8_TO_16_SHIFT, 19);
        put(RESIDUE_MODE_TYPE, 20);
        put(VADD_16BIT_ML_TYPE, 21);
        put(QUANT_16_TO_8_SHIFT, 22);
        put(OFMAP_MODE_TYPE, 23);
        put(OFMAP_BASE, 24);
        // The entries with no counterpart in AddLutQ are appended at 25 to 29. The sum-LUT mode
        // and ml types come first, then the residue predicate and read mask, and the output
        // predicate takes the last index, 29.
        put(SUM_LUT_MODE_TYPE, 25);
        put(SUM_LUT_ML_TYPE, 26);
        put(RESIDUE_PREDICATE, 27);
        put(RESIDUE_READ_MASK, 28);
        put(OUTPUT_PREDICATE, 29);

    }
}
