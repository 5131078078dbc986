/*
 * Builds the descriptor for the SDSPA routine "AminusSqrB": ten register names are put with
 * indices 0 through 9.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AminusSqrB extends AcmlBase {
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";

    /**
     * The loop size is held as two names, _H at 3 and _L at 4, where each other routine here puts
     * a single loop-size name.
     */
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";

    /**
     * Only one IFMAP increment and one mod are named, at 5 and 6, against two input bases.
     */
    public static final String IFMAP_INC = "IFMAP_INC";
    public static final String IFMAP_MOD = "IFMAP_MOD";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String OFMAP_MOD = "OFMAP_MOD";
    public static final String OUTPUT_SHIFT = "OUTPUT_SHIFT";

    public AminusSqrB() {
        super(sdspType.SDSPA, "AminusSqrB");

        put(IFMAPA_BASE, 0);
        put(IFMAPB_BASE, 1);
        put(OFMAP_BASE, 2);
        put(LOOP_SIZE_H, 3);
        put(LOOP_SIZE_L, 4);
        put(IFMAP_INC, 5);
        put(IFMAP_MOD, 6);
        put(OFMAP_INC, 7);
        put(OFMAP_MOD, 8);
        put(OUTPUT_SHIFT, 9);
    }
}
