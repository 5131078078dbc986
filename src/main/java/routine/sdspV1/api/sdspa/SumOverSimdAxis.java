/*
 * Sets out nineteen arguments of the SDSPA routine "SumOverSimdAxis". The constructor binds each
 * key to a position from 0 to 18 through the inherited put, in declaration order. Callers can then
 * address a slot by its key constant.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumOverSimdAxis extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_0_BASE = "OFMAP_0_BASE";
    public static final String OFMAP_1_BASE = "OFMAP_1_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    /**
     * VACCU_Sil keeps its mixed case in both the name and the value, so the key text must match it
     * exactly.
     */
    public static final String VACCU_Sil = "VACCU_Sil";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String INC_OUT = "INC_OUT";
    public static final String INC_IN = "INC_IN";
    public static final String INC_VSLIDE = "INC_VSLIDE";
    public static final String MOD_VSLIDE = "MOD_VSLIDE";
    /**
     * The three predicate keys sit at 10, 11 and 12, with the input predicate first.
     */
    public static final String VLSU_IN_PREDICATE = "VLSU_IN_PREDICATE";
    public static final String VLSU_OUT_0_PREDICATE = "VLSU_OUT_0_PREDICATE";
    public static final String VLSU_OUT_1_PREDICATE = "VLSU_OUT_1_PREDICATE";
    public static final String DISABLE_FIRST_IN = "DISABLE_FIRST_IN";
    public static final String NUM_OF_DIS_CYC_IN = "NUM_OF_DIS_CYC_IN";
    public static final String NUM_OF_EN_CYC_IN = "NUM_OF_EN_CYC_IN";
    public static final String DISABLE_FIRST_OUT = "DISABLE_FIRST_OUT";
    public static final String NUM_OF_DIS_CYC_OUT = "NUM_OF_DIS_CYC_OUT";
    public static final String NUM_OF_EN_CYC_OUT = "NUM_OF_EN_CYC_OUT";

    public SumOverSimdAxis() {
        super(sdspType.SDSPA, "SumOverSimdAxis");
        super.put(IFMAP_BASE, 0);
        super.put(OFMAP_0_BASE, 1);
        super.put(OFMAP_1_BASE, 2);
        super.put(LOOP_SIZE, 3);
        super.put(VACCU_Sil, 4);
        super.put(VACCU_SHIFT, 5);
        super.put(INC_OUT, 6);
        super.put(INC_IN, 7);
        super.put(INC_VSLIDE, 8);
        super.put(MOD_VSLIDE, 9);
        super.put(VLSU_IN_PREDICATE, 10);
        super.put(VLSU_OUT_0_PREDICATE, 11);
        super.put(VLSU_OUT_1_PREDICATE, 12);
        // The input and output groups each use the same three keys in the same order:
        // DISABLE_FIRST, NUM_OF_DIS_CYC, NUM_OF_EN_CYC. The _IN set takes 13 to 15 and the _OUT
        // set takes 16 to 18.
        super.put(DISABLE_FIRST_IN, 13);
        super.put(NUM_OF_DIS_CYC_IN, 14);
        super.put(NUM_OF_EN_CYC_IN, 15);
        super.put(DISABLE_FIRST_OUT, 16);
        super.put(NUM_OF_DIS_CYC_OUT, 17);
        super.put(NUM_OF_EN_CYC_OUT, 18);
    }
}
