package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Parameter table for NormalizeOrSquare on SDSPA. It holds one input map base, right and left
 * square bases, a norm base, and separate INC and MOD pairs for the input, the norm output and the
 * square output.
 */
public class NormalizeOrSquare extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String SQUARE_R_BASE = "SQUARE_R_BASE";
    public static final String SQUARE_L_BASE = "SQUARE_L_BASE";
    public static final String NORM_BASE = "NORM_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";
    public static final String ONE_DIV_N = "ONE_DIV_N";
    public static final String IFMAP_INC = "IFMAP_INC";
    public static final String IFMAP_MOD = "IFMAP_MOD";
    public static final String OFMAP_NORM_INC = "OFMAP_NORM_INC";
    public static final String OFMAP_NORM_MOD = "OFMAP_NORM_MOD";
    public static final String OFMAP_SQUARE_INC = "OFMAP_SQUARE_INC";
    public static final String OFMAP_SQUARE_MOD = "OFMAP_SQUARE_MOD";

    /**
     * Indices run 0 to 13. LOOP_SIZE_H is at 5, before LOOP_SIZE_L at 6, and each INC key directly
     * precedes its MOD key.
     */
    public NormalizeOrSquare() {
        super(sdspType.SDSPA, "NormalizeOrSquare");
        put(IFMAP_BASE, 0);
        put(SQUARE_R_BASE, 1);
        put(SQUARE_L_BASE, 2);
        put(NORM_BASE, 3);
        put(OFMAP_SIZE, 4);
        put(LOOP_SIZE_H, 5);
        put(LOOP_SIZE_L, 6);
        put(ONE_DIV_N, 7);
        put(IFMAP_INC, 8);
        put(IFMAP_MOD, 9);
        put(OFMAP_NORM_INC, 10);
        put(OFMAP_NORM_MOD, 11);
        put(OFMAP_SQUARE_INC, 12);
        put(OFMAP_SQUARE_MOD, 13);
    }
}
