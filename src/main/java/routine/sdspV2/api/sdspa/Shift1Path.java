/*
 * Defines an eight-key argument layout on AcmlBase for sdspType.SDSPA. Each public constant is a
 * key string identical to its own name, and the constructor binds the keys to positions 0 through
 * 7.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Shift1Path extends AcmlBase {

    public static final String IFMAP_PTR       = "IFMAP_PTR";
    public static final String SHIFT_PTR       = "SHIFT_PTR";
    public static final String OFMAP_PTR       = "OFMAP_PTR";
    public static final String VALU_MOD_PTR    = "VALU_MOD_PTR";
    public static final String VALU_ML_OUT_PTR = "VALU_ML_OUT_PTR";
    public static final String LOOP_SIZE_PTR   = "LOOP_SIZE_PTR";
    public static final String EXTRA_SHIFT_POS = "EXTRA_SHIFT_POS";
    public static final String EXTRA_SHIFT_NEG = "EXTRA_SHIFT_NEG";

    public Shift1Path() {
        super(sdspType.SDSPA, "Shift1Path");
        // Positions follow declaration order, so inserting a key here would shift every later
        // index by one, and LOOP_SIZE_PTR would then move from 5 to 6.
        put(IFMAP_PTR,       0);
        put(SHIFT_PTR,       1);
        put(OFMAP_PTR,       2);
        put(VALU_MOD_PTR,    3);
        put(VALU_ML_OUT_PTR, 4);
        put(LOOP_SIZE_PTR,   5);
        put(EXTRA_SHIFT_POS, 6);
        put(EXTRA_SHIFT_NEG, 7);
    }
}
