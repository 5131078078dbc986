/*
 * Describes the SDSPA routine named "ReduceSum8Vto32V" by eighteen parameter names, each put at a
 * position from 0 to 17 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa ReduceSum8Vto32V
 *
 */
public class ReduceSum8Vto32V extends AcmlBase {

    /**
     * The values repeat the field names. OUT_BASE1 to OUT_BASE4 are numbered from 1 while their
     * positions run from 3 to 6, so the suffix is not the position.
     */
    public static final String LOOP_SIZE                   = "LOOP_SIZE";
    public static final String OFMAP_SIZE                  = "OFMAP_SIZE";
    public static final String IN_BASE                     = "IN_BASE";
    public static final String OUT_BASE1                   = "OUT_BASE1";
    public static final String OUT_BASE2                   = "OUT_BASE2";
    public static final String OUT_BASE3                   = "OUT_BASE3";
    public static final String OUT_BASE4                   = "OUT_BASE4";
    public static final String SUMMATION_SIZE              = "SUMMATION_SIZE";
    public static final String NUM_OF_DIS_CYC              = "NUM_OF_DIS_CYC";
    public static final String NUM_OF_EN_CYC               = "NUM_OF_EN_CYC";
    public static final String DISABLE_FIRST               = "DISABLE_FIRST";
    public static final String OFMAP_INC_D1                = "OFMAP_INC_D1";
    public static final String OFMAP_INC_D2                = "OFMAP_INC_D2";
    public static final String OFMAP_INC_D3                = "OFMAP_INC_D3";
    public static final String OFMAP_RPT_D1                = "OFMAP_RPT_D1";
    public static final String OFMAP_RPT_D2                = "OFMAP_RPT_D2";

    public static final String PROMOTE_MODE_TYPE           = "PROMOTE_MODE_TYPE";
    public static final String PROMOTE_DELTA_EXP           = "PROMOTE_DELTA_EXP";

    public ReduceSum8Vto32V() {
        super(sdspType.SDSPA, "ReduceSum8Vto32V");
        this.put(LOOP_SIZE, 0);
        // OFMAP_SIZE comes second here, at 1, while ReduceSum8Vin8Vout places it at 11.
        this.put(OFMAP_SIZE, 1);
        this.put(IN_BASE, 2);
        this.put(OUT_BASE1, 3);
        this.put(OUT_BASE2, 4);
        this.put(OUT_BASE3, 5);
        this.put(OUT_BASE4, 6);
        this.put(SUMMATION_SIZE, 7);
        // NUM_OF_DIS_CYC, NUM_OF_EN_CYC and DISABLE_FIRST take 8 to 10, in the same relative order
        // as in every other class that declares all three.
        this.put(NUM_OF_DIS_CYC, 8);
        this.put(NUM_OF_EN_CYC, 9);
        this.put(DISABLE_FIRST, 10);
        // The OFMAP increment and repeat names at 11 to 15 follow the same layout that
        // PromoteShift gives them at 3 to 7.
        this.put(OFMAP_INC_D1, 11);
        this.put(OFMAP_INC_D2, 12);
        this.put(OFMAP_INC_D3, 13);
        this.put(OFMAP_RPT_D1, 14);
        this.put(OFMAP_RPT_D2, 15);
        this.put(PROMOTE_MODE_TYPE, 16);
        this.put(PROMOTE_DELTA_EXP, 17);
    }

}
