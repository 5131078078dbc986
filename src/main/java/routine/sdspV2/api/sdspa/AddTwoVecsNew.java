/*
 * Maps the 16 parameter names of the SDSPA routine AddTwoVecsNew to indices 0 to 15 using the same
 * constructor put pattern. Shift entries come first here, at 0 to 2, and the bases come late, at 9
 * to 11. This order differs from the other SDSPA add routines.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AddTwoVecsNew extends AcmlBase {
    public static final String SHIFT_IN_B = "SHIFT_IN_B";
    public static final String DELTA_SHIFT_IN_ML_POS = "DELTA_SHIFT_IN_ML_POS";
    public static final String DELTA_SHIFT_IN_ML_NEG = "DELTA_SHIFT_IN_ML_NEG";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAP_MOD = "IFMAP_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String IFMAP_ch0_BASE = "IFMAP_ch0_BASE";
    public static final String IFMAP_ch1_BASE = "IFMAP_ch1_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String MODE_TYPER = "MODE_TYPER";
    public static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";
    public static final String MODE_ML = "MODE_ML";

    /**
     * Inputs A and B have separate increments (4 and 5) but share the single IFMAP_MOD at 6. The
     * output has its own increment and mod pair at 7 and 8.
     */
    public AddTwoVecsNew() {
        super(sdspType.SDSPA, "AddTwoVecsNew");
        put(SHIFT_IN_B, 0);
        put(DELTA_SHIFT_IN_ML_POS, 1);
        put(DELTA_SHIFT_IN_ML_NEG, 2);
        put(LOOP_SIZE, 3);
        put(IFMAPA_INC, 4);
        put(IFMAPB_INC, 5);
        put(IFMAP_MOD, 6);
        put(OFMAP_INC, 7);
        put(OFMAP_MOD, 8);
        put(IFMAP_ch0_BASE, 9);
        put(IFMAP_ch1_BASE, 10);
        put(OFMAP_BASE, 11);
        // The mode and predicate keys keep their spelling exactly as declared (MODE_TYPER,
        // IFMAP_A_PREDICAT_VALUE), because the string constant is the key passed to put. MODE_ML
        // takes the last index, 15.
        put(MODE_TYPER, 12);
        put(IFMAP_A_PREDICAT_VALUE, 13);
        put(IFMAP_B_PREDICAT_VALUE,14);
        put(MODE_ML, 15);
    }
}
