/*
 * Declares an SDSPA routine named "PromoteShift" with sixteen keys numbered 0 through 15. It
 * reuses several Promote key names but gives them other numbers. For example, S2V_MODE_TYPE is 10
 * here and 8 in Promote. Several keys carry a _PTR suffix where Promote has plain names, so the
 * two key sets are not interchangeable.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class PromoteShift extends AcmlBase {

    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String OFMAP_INC_D1 = "OFMAP_INC_D1";
    public static final String OFMAP_INC_D2 = "OFMAP_INC_D2";
    public static final String OFMAP_INC_D3 = "OFMAP_INC_D3";
    public static final String OFMAP_RPT_D1 = "OFMAP_RPT_D1";
    public static final String OFMAP_RPT_D2 = "OFMAP_RPT_D2";
    public static final String SHIFT_CONST = "SHIFT_CONST";
    public static final String IN_MODE_TYPE_PTR = "IN_MODE_TYPE_PTR";
    public static final String S2V_MODE_TYPE = "S2V_MODE_TYPE";
    public static final String IFMAP_INC = "IFMAP_INC";
    public static final String OUTPUT1_PREDICATE_VAL = "OUTPUT1_PREDICATE_VAL";
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
    public static final String IFMAP_WRITE_EN_CYC_PTR = "IFMAP_WRITE_EN_CYC_PTR";
    public static final String IFMAP_WRITE_DIS_CYC_PTR = "IFMAP_WRITE_DIS_CYC_PTR";


    public PromoteShift() {
        super(sdspType.SDSPA, "PromoteShift");
        this.put(IFMAP_BASE, 0);
        this.put(OFMAP0_BASE, 1);
        this.put(OFMAP1_BASE, 2);
        // The D1/D2/D3 increment keys and the D1/D2 repeat keys take the consecutive numbers 3 to
        // 7.
        this.put(OFMAP_INC_D1, 3);
        this.put(OFMAP_INC_D2, 4);
        this.put(OFMAP_INC_D3, 5);
        this.put(OFMAP_RPT_D1, 6);
        this.put(OFMAP_RPT_D2, 7);
        this.put(SHIFT_CONST, 8);
        this.put(IN_MODE_TYPE_PTR, 9);
        this.put(S2V_MODE_TYPE, 10);
        this.put(IFMAP_INC, 11);
        // The space after the dot is legal Java and does not change the call.
        this. put(OUTPUT1_PREDICATE_VAL, 12);
        this.put(LOOP_SIZE_PTR, 13);
        this.put(IFMAP_WRITE_EN_CYC_PTR, 14);
        this.put(IFMAP_WRITE_DIS_CYC_PTR, 15);
    }

}
