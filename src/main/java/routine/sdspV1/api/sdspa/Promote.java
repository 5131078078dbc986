/*
 * Describes the parameter layout of the SDSPA routine "Promote": fifteen names, paired with 0
 * through 14. Base addresses and the loop count are named with a _PTR suffix, and three separate
 * mode types cover input, S2V and output.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Promote extends AcmlBase{

    public final static String IFMAP_PTR = "IFMAP_PTR";

    public final static String OFMAP0_PTR = "OFMAP0_PTR";

    public final static String OFMAP1_PTR = "OFMAP1_PTR";

    public final static String IFMAP_INC_D1 = "IFMAP_INC_D1";

    public final static String OFMAP_INC_D1 = "OFMAP_INC_D1";

    public final static String SHIFT_IN_CONST = "SHIFT_IN_CONST";

    public final static String SHIFT_OUT_CONST_POS = "SHIFT_OUT_CONST_POS";

    public final static String SHIFT_OUT_CONST_NEG = "SHIFT_OUT_CONST_NEG";

    public final static String IN_MODE_TYPE = "IN_MODE_TYPE";

    public final static String S2V_MODE_TYPE = "S2V_MODE_TYPE";

    public final static String OUT_MODE_TYPE = "OUT_MODE_TYPE";

    public final static String OUTPUT1_PREDICATE_VAL = "OUTPUT1_PREDICATE_VAL";

    public final static String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";

    public final static String IFMAP_WRITE_EN_CYC_PTR = "IFMAP_WRITE_EN_CYC_PTR";

    public final static String IFMAP_WRITE_DIS_CYC_PTR = "IFMAP_WRITE_DIS_CYC_PTR";

    public Promote() {
        super(sdspType.SDSPA, "Promote");
        put(IFMAP_PTR,0);
        // The two output pointers take 1 and 2. OUTPUT1_PREDICATE_VAL, which carries the "1" of
        // the second of them, sits apart at 11.
        put(OFMAP0_PTR,1);
        put(OFMAP1_PTR,2);
        put(IFMAP_INC_D1,3);
        put(OFMAP_INC_D1,4);
        put(SHIFT_IN_CONST,5);
        // Output shifts are split into positive (6) and negative (7) values, while the input shift
        // is a single entry at 5.
        put(SHIFT_OUT_CONST_POS,6);
        put(SHIFT_OUT_CONST_NEG,7);
        put(IN_MODE_TYPE,8);
        put(S2V_MODE_TYPE,9);
        put(OUT_MODE_TYPE,10);
        put(OUTPUT1_PREDICATE_VAL,11);
        // This class declares no LOOP_SIZE constant. The loop count is stored under the name
        // LOOP_SIZE_PTR at 12.
        put(LOOP_SIZE_PTR,12);
        // The enable-cycle entry (13) comes before the disable-cycle entry (14). This is the
        // reverse of Pow, where SCMU_DIS_CNT at 15 comes before SCMU_EN_CNT at 16.
        put(IFMAP_WRITE_EN_CYC_PTR,13);
        put(IFMAP_WRITE_DIS_CYC_PTR,14);
    }
}
