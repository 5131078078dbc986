/*
 * Describes the SDSPA routine named "PromoteShift" as sixteen named parameters. Each parameter is
 * registered through the inherited put at a position from 0 to 15, in the order the constants are
 * declared, and each constant is passed as the key.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa PromoteShift
 *
 */
public class PromoteShift extends AcmlBase {

    /**
     * Each value equals its field name, so the constant and the literal string give the same key.
     */
    public static final String IFMAP_BASE                   = "IFMAP_BASE";
    public static final String OFMAP0_BASE                  = "OFMAP0_BASE";
    public static final String OFMAP1_BASE                  = "OFMAP1_BASE";
    public static final String OFMAP_INC_D1                 = "OFMAP_INC_D1";
    public static final String OFMAP_INC_D2                 = "OFMAP_INC_D2";
    public static final String OFMAP_INC_D3                 = "OFMAP_INC_D3";
    public static final String OFMAP_RPT_D1                 = "OFMAP_RPT_D1";
    public static final String OFMAP_RPT_D2                 = "OFMAP_RPT_D2";
    public static final String SHIFT_CONST                  = "SHIFT_CONST";

    public static final String IN_MODE_TYPE_PTR             = "IN_MODE_TYPE_PTR";
    public static final String S2V_MODE_TYPE                = "S2V_MODE_TYPE";
    public static final String IFMAP_INC                    = "IFMAP_INC";
    public static final String OUTPUT1_PREDICATE_VAL        = "OUTPUT1_PREDICATE_VAL";
    public static final String LOOP_SIZE_PTR                = "LOOP_SIZE_PTR";
    public static final String IFMAP_WRITE_EN_CYC_PTR       = "IFMAP_WRITE_EN_CYC_PTR";
    public static final String IFMAP_WRITE_DIS_CYC_PTR      = "IFMAP_WRITE_DIS_CYC_PTR";




    public PromoteShift() {
        super(sdspType.SDSPA, "PromoteShift");
        this.put(IFMAP_BASE, 0);
        this.put(OFMAP0_BASE, 1);
        this.put(OFMAP1_BASE, 2);
        this.put(OFMAP_INC_D1, 3);
        this.put(OFMAP_INC_D2, 4);
        this.put(OFMAP_INC_D3, 5);
        this.put(OFMAP_RPT_D1, 6);
        this.put(OFMAP_RPT_D2, 7);
        // SHIFT_CONST takes 8 and ends the first declared group; the second group continues at 9
        // rather than restarting at 0.
        this.put(SHIFT_CONST, 8);
        this.put(IN_MODE_TYPE_PTR, 9);
        this.put(S2V_MODE_TYPE, 10);
        this.put(IFMAP_INC, 11);
        this.put(OUTPUT1_PREDICATE_VAL, 12);
        this.put(LOOP_SIZE_PTR, 13);
        this.put(IFMAP_WRITE_EN_CYC_PTR, 14);
        // Last position, 15. The positions run without gaps, so a name inserted mid-list would
        // shift every later one up by one.
        this.put(IFMAP_WRITE_DIS_CYC_PTR, 15);
    }
}
