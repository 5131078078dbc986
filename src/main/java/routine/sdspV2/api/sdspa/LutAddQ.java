/*
 * Holds the parameter layout of the SDSPA routine "LutAddQ", the largest in this package, with
 * thirty-three string constants that each equal their own name. The constructor passes the SDSPA
 * type and routine name to AcmlBase. It then registers every key through the inherited put with a
 * number from 0 to 32, in the order the constants are declared.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class LutAddQ extends AcmlBase {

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
    public static final String RESIDUE0_READ_MASK = "RESIDUE0_READ_MASK";
    public static final String RESIDUE1_READ_MASK = "RESIDUE1_READ_MASK";
    public static final String RESIDUE_PROMOTE_8_TO_16_SHIFT = "RESIDUE_PROMOTE_8_TO_16_SHIFT";
    public static final String RESIDUE_MODE_TYPE = "RESIDUE_MODE_TYPE";
    public static final String VADD_16BIT_ML_TYPE = "VADD_16BIT_ML_TYPE";
    public static final String QUANT_16_TO_8_SHIFT = "QUANT_16_TO_8_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String OFMAP1_PREDICATE = "OFMAP1_PREDICATE";

    /**
     * The first five keys, LUT_INC through LOOP_SIZE, match Intersection in both name and number,
     * 0 to 4. The shift, S2V and align settings follow at 5 to 8.
     */
    public LutAddQ() {
        super(sdspType.SDSPA, "LutAddQ");
        this.put(LUT_INC, 0);
        this.put(LUT_BASE, 1);
        this.put(INIT_LUT_LOOP_SIZE, 2);
        this.put(LUT_MODE, 3);
        this.put(LOOP_SIZE, 4);
        this.put(SHIFT_MODE_TYPE, 5);
        this.put(S2V_MODE_TYPE, 6);
        this.put(ALIGN_IFMAP_VALUE, 7);
        this.put(SHIFT_VALUE_BEFORE_LUT, 8);
        // The four IFMAP bases take 9 to 12, but only IFMAP2 and IFMAP3 have predicate keys, at 13
        // and 14. The two INC and RPT pairs for D1 and D2 then follow at 15 to 18.
        this.put(IFMAP0_BASE, 9);
        this.put(IFMAP1_BASE, 10);
        this.put(IFMAP2_BASE, 11);
        this.put(IFMAP3_BASE, 12);
        this.put(IFMAP2_PREDICATE, 13);
        this.put(IFMAP3_PREDICATE, 14);
        this.put(IFMAP_INC_D1, 15);
        this.put(IFMAP_RPT_D1, 16);
        this.put(IFMAP_INC_D2, 17);
        this.put(IFMAP_RPT_D2, 18);
        // The residue keys come in pairs, 0 before 1, for base, predicate and read mask, taking 19
        // to 24. Two residue settings shared by both follow at 25 and 26.
        this.put(RESIDUE0_BASE, 19);
        this.put(RESIDUE1_BASE, 20);
        this.put(RESIDUE0_PREDICATE, 21);
        this.put(RESIDUE1_PREDICATE, 22);
        this.put(RESIDUE0_READ_MASK, 23);
        this.put(RESIDUE1_READ_MASK, 24);
        this.put(RESIDUE_PROMOTE_8_TO_16_SHIFT, 25);
        this.put(RESIDUE_MODE_TYPE, 26);
        this.put(VADD_16BIT_ML_TYPE, 27);
        this.put(QUANT_16_TO_8_SHIFT, 28);
        this.put(OFMAP_MODE_TYPE, 29);
        // As with the IFMAP inputs, only OFMAP1 has a predicate key. OFMAP1_PREDICATE at 32 is the
        // last number handed out, so the next new key would take 33.
        this.put(OFMAP0_BASE, 30);
        this.put(OFMAP1_BASE, 31);
        this.put(OFMAP1_PREDICATE, 32);
    }
}
