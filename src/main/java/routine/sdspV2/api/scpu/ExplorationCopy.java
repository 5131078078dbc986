/*
 * Binds the five parameter names of the SCPU routine ExplorationCopy to integer indices 0 to 4.
 * The constructor passes the unit type and routine name to AcmlBase, then calls put once per name.
 * Index order follows the put calls, not the field order: OUTPUT_LOW_BASE gets 0 even though
 * OUTPUT_HIGH_BASE is declared first.
 */
package routine.sdspV2.api.scpu;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ExplorationCopy extends AcmlBase {
    public static final String OUTPUT_HIGH_BASE = "OUTPUT_HIGH_BASE";
    public static final String OUTPUT_LOW_BASE = "OUTPUT_LOW_BASE";
    public static final String INPUT_HIGH_BASE = "INPUT_HIGH_BASE";
    public static final String INPUT_LOW_BASE = "INPUT_LOW_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";

    public ExplorationCopy() {
        super(sdspType.SCPU, "ExplorationCopy");
        put(OUTPUT_LOW_BASE, 0);
        put(OUTPUT_HIGH_BASE, 1);
        put(INPUT_LOW_BASE, 2);
        put(INPUT_HIGH_BASE, 3);
        put(LOOP_SIZE, 4);
    }
}
