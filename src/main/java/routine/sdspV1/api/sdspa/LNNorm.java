/*
 * Declares the parameter layout of the LNNorm SDSPA routine as fifteen string constants, each
 * equal to its identifier. The constructor names the routine to AcmlBase and pairs every constant
 * with slots 0 through 14 via put, in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class LNNorm extends AcmlBase {
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_PREDICATE = "IFMAP_PREDICATE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String MU_BASE = "MU_BASE";
    public static final String NORM_FACTOR_BASE = "NORM_FACTOR_BASE";
    public static final String NORM_FACTOR_EXP_BASE = "NORM_FACTOR_EXP_BASE";
    public static final String MUL0_MODE_TYPE = "MUL0_MODE_TYPE";
    public static final String MUL1_MODE_TYPE = "MUL1_MODE_TYPE";
    public static final String QUANT_MODE_TYPE = "QUANT_MODE_TYPE";
    public static final String OUT_EXP = "OUT_EXP";
    public static final String IFMAP_EXP = "IFMAP_EXP";
    public static final String X_DIM_SIZE = "X_DIM_SIZE";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String PROMOTE_SHIFT = "PROMOTE_SHIFT";

    /**
     * LNNorm16bitInput reuses ten of these names but has no IFMAP_PREDICATE, MUL0_MODE_TYPE,
     * MUL1_MODE_TYPE, QUANT_MODE_TYPE or IFMAP_MODE_TYPE, so its slots differ: IFMAP_BASE is slot
     * 2 here and slot 1 there.
     */
    public LNNorm() {
        super(sdspType.SDSPA, "LNNorm");
        put(LOOP_SIZE, 0);
        put(IFMAP_PREDICATE, 1);
        put(IFMAP_BASE, 2);
        put(OFMAP_BASE, 3);
        put(MU_BASE, 4);
        put(NORM_FACTOR_BASE, 5);
        put(NORM_FACTOR_EXP_BASE, 6);
        put(MUL0_MODE_TYPE, 7);
        put(MUL1_MODE_TYPE, 8);
        put(QUANT_MODE_TYPE, 9);
        put(OUT_EXP, 10);
        put(IFMAP_EXP, 11);
        put(X_DIM_SIZE, 12);
        put(IFMAP_MODE_TYPE, 13);
        put(PROMOTE_SHIFT, 14);
    }
}
