/*
 * Applies the same name-to-index pattern to the SCPU routine ExplorationSequence, with three names
 * at indices 0 to 2. As in ExplorationCopy, the low output base takes index 0 and the high base
 * takes 1, reversing their declaration order.
 */
package routine.sdspV2.api.scpu;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ExplorationSequence extends AcmlBase {
    public static final String OUTPUT_HIGH_BASE = "OUTPUT_HIGH_BASE";
    public static final String OUTPUT_LOW_BASE = "OUTPUT_LOW_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";

    public ExplorationSequence() {
        super(sdspType.SCPU, "ExplorationSequence");
        put(OUTPUT_LOW_BASE, 0);
        put(OUTPUT_HIGH_BASE, 1);
        put(LOOP_SIZE, 2);
    }
}
