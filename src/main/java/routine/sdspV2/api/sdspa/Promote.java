/*
 * Declares an SDSPA routine named "Promote" and hands its fourteen parameter keys the integers 0
 * through 13 in declaration order. The same key name maps to different numbers in different
 * routines: IFMAP_BASE is 0 here but 3 in PreluNlu. The number has to be read from the routine's
 * own constructor.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Promote extends AcmlBase {

    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String IFMAP_INC_D1 = "IFMAP_INC_D1";
    public static final String OFMAP_INC_D1 = "OFMAP_INC_D1";
    public static final String SHIFT_IN_CONST = "SHIFT_IN_CONST";
    public static final String SHIFT_OUT_CONST = "SHIFT_OUT_CONST";
    public static final String IN_MODE_TYPE = "IN_MODE_TYPE";
    public static final String S2V_MODE_TYPE = "S2V_MODE_TYPE";
    public static final String OUT_MODE_TYPE = "OUT_MODE_TYPE";
    public static final String OUTPUT1_PREDICATE_VAL = "OUTPUT1_PREDICATE_VAL";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_WRITE_EN_CYC = "IFMAP_WRITE_EN_CYC";
    public static final String IFMAP_WRITE_DIS_CYC = "IFMAP_WRITE_DIS_CYC";

    /**
     * Numbers run from 0 with no gaps or repeats. Inserting a key between two existing ones would
     * change the number of every key after it. Appending a new key as 14 leaves the current pairs
     * as they are.
     */
    public Promote() {
        super(sdspType.SDSPA, "Promote");
        this.put(IFMAP_BASE, 0);
        this.put(OFMAP0_BASE, 1);
        this.put(OFMAP1_BASE, 2);
        this.put(IFMAP_INC_D1, 3);
        this.put(OFMAP_INC_D1, 4);
        this.put(SHIFT_IN_CONST, 5);
        this.put(SHIFT_OUT_CONST, 6);
        this.put(IN_MODE_TYPE, 7);
        this.put(S2V_MODE_TYPE, 8);
        this.put(OUT_MODE_TYPE, 9);
        // OUTPUT1_PREDICATE_VAL has no INC/RPT partner and keeps its own slot between the mode
        // keys and LOOP_SIZE.
        this.put(OUTPUT1_PREDICATE_VAL, 10);
        this.put(LOOP_SIZE, 11);
        this.put(IFMAP_WRITE_EN_CYC, 12);
        this.put(IFMAP_WRITE_DIS_CYC, 13);
    }

}
