/*
 * Builds the SDSPA parameter table for Mul16x32, pairing eleven name-valued string keys with
 * positions 0 to 10 in the constructor.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Mul16x32 extends AcmlBase {
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String MUL_CONST = "MUL_CONST";
    public static final String IFMAP_INC0 = "IFMAP_INC0";
    public static final String IFMAP_INC1 = "IFMAP_INC1";
    public static final String IFMAP_INC2 = "IFMAP_INC2";
    public static final String IFMAP_RPT0 = "IFMAP_RPT0";
    public static final String IFMAP_RPT1 = "IFMAP_RPT1";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";

    public Mul16x32() {
        super(sdspType.SDSPA, "Mul16x32");
        // LOOP_SIZE takes position 0 here but 8 in MinTwoVecs8bitsVecExp, so a position must never
        // be carried from one routine to a same-named key in another.
        this.put(LOOP_SIZE, 0);
        this.put(IFMAP_BASE, 1);
        this.put(OFMAP_BASE, 2);
        this.put(MUL_CONST, 3);
        // The three input increments sit at 4 to 6, with the two repeat keys after them at 7 and
        // 8.
        this.put(IFMAP_INC0, 4);
        this.put(IFMAP_INC1, 5);
        this.put(IFMAP_INC2, 6);
        this.put(IFMAP_RPT0, 7);
        this.put(IFMAP_RPT1, 8);
        this.put(OFMAP_INC, 9);
        this.put(OFMAP_MOD, 10);
    }
}
