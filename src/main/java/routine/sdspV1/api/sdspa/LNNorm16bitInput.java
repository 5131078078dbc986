/*
 * Declares the ten-parameter layout of the LNNorm16bitInput SDSPA routine as string constants
 * equal to their identifiers, which the constructor pairs with slots 0 through 9 via put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class LNNorm16bitInput extends AcmlBase {
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String MU_BASE = "MU_BASE";
    public static final String NORM_FACTOR_BASE = "NORM_FACTOR_BASE";
    public static final String NORM_FACTOR_EXP_BASE = "NORM_FACTOR_EXP_BASE";
    public static final String OUT_EXP = "OUT_EXP";
    public static final String IFMAP_EXP = "IFMAP_EXP";
    public static final String X_DIM_SIZE = "X_DIM_SIZE";
    public static final String PROMOTE_SHIFT = "PROMOTE_SHIFT";

    /**
     * Shared names sit in different slots than in LNNorm: IFMAP_BASE through NORM_FACTOR_EXP_BASE
     * are each one lower, and OUT_EXP drops from 10 to 6, because the predicate and mode-type
     * names are absent here.
     */
    public LNNorm16bitInput() {
        super(sdspType.SDSPA, "LNNorm16bitInput");
        put(LOOP_SIZE, 0);
        put(IFMAP_BASE, 1);
        put(OFMAP_BASE, 2);
        put(MU_BASE, 3);
        put(NORM_FACTOR_BASE, 4);
        put(NORM_FACTOR_EXP_BASE, 5);
        put(OUT_EXP, 6);
        put(IFMAP_EXP, 7);
        put(X_DIM_SIZE, 8);
        put(PROMOTE_SHIFT, 9);
    }
}
