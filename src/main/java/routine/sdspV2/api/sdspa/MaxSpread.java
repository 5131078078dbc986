/*
 * Declares four named parameters for an SDSPA routine and, on construction, binds them to slots 0
 * through 3.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxSpread extends AcmlBase {

    /**
     * The constants are declared below this constructor but are compile-time constants, so they
     * already hold their strings when put runs.
     */
    public MaxSpread() {
        // The routine name passed up is the class's simple name, so renaming the class changes it.
        super(sdspType.SDSPA, MaxSpread.class.getSimpleName());
        put(LOOP_SIZE, 0);
        put(IFMAP_MODE_TYPE, 1);
        put(IFMAP_BASE, 2);
        put(OFMAP_BASE, 3);
    }

    public static final String LOOP_SIZE = "LOOP_SIZE";

    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";

    public static final String IFMAP_BASE = "IFMAP_BASE";

    public static final String OFMAP_BASE = "OFMAP_BASE";

}
