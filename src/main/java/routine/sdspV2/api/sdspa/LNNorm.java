/*
 * Holds the parameter layout of the SDSPA routine "LNNorm": fifteen string constants, each spelled
 * as its own name. After handing the SDSPA type and routine name to the superclass, the
 * constructor registers them with consecutive numbers through AcmlBase's put.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class LNNorm extends AcmlBase{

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
     * LOOP_SIZE leads at 0 and PROMOTE_SHIFT closes at 14. IFMAP_MODE_TYPE sits at 13 here but
     * Gather gives the same key 4, so only the key strings are shared and the numbering is set per
     * class.
     */
    public LNNorm(){
        super(sdspType.SDSPA, "LNNorm");
        this.put(LOOP_SIZE, 0);
        this.put(IFMAP_PREDICATE, 1);
        this.put(IFMAP_BASE, 2);
        this.put(OFMAP_BASE, 3);
        this.put(MU_BASE, 4);
        this.put(NORM_FACTOR_BASE, 5);
        this.put(NORM_FACTOR_EXP_BASE, 6);
        this.put(MUL0_MODE_TYPE, 7);
        this.put(MUL1_MODE_TYPE, 8);
        this.put(QUANT_MODE_TYPE, 9);
        this.put(OUT_EXP, 10);
        this.put(IFMAP_EXP, 11);
        this.put(X_DIM_SIZE, 12);
        this.put(IFMAP_MODE_TYPE, 13);
        this.put(PROMOTE_SHIFT, 14);
    }
}
