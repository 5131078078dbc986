/*
 * Registers the seven parameter names of the SDSPA routine Abs8bits against indices 0 to 6. After
 * super receives the unit type and routine name, the constructor makes one put call per name. Each
 * constant's string value equals its own identifier, and that string is the key handed to put.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Abs8bits extends AcmlBase {
    public static final String INPUT_BASE = "INPUT_BASE";
    public static final String OUTPUT_BASE = "OUTPUT_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";


    /**
     * The indices run without gaps in the order of the put calls, so the two input-side entries
     * come first (INPUT_BASE 0, OUTPUT_BASE 1, LOOP_SIZE 2). The mode types and the two shifts
     * take 3 to 6.
     */
    public Abs8bits() {
        super(sdspType.SDSPA, "Abs8bits");
        put(INPUT_BASE, 0);
        put(OUTPUT_BASE, 1);
        put(LOOP_SIZE, 2);
        put(IFMAP_MODE_TYPE, 3);
        put(OFMAP_MODE_TYPE, 4);
        put(VACCU_SHIFT, 5);
        put(VQUANT_SHIFT, 6);
    }
}
