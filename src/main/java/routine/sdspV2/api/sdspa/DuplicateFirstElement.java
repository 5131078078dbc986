/*
 * Defines the four parameter keys of the SDSPA routine DuplicateFirstElement. The constructor
 * passes the routine type and name to AcmlBase, then numbers the keys 0 to 3 in declaration order.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class DuplicateFirstElement extends AcmlBase {

    public static final String INOUT_MODE_TYPE = "INOUT_MODE_TYPE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IN_BASE = "IN_BASE";
    public static final String OUT_BASE = "OUT_BASE";

    public DuplicateFirstElement() {
        super(sdspType.SDSPA, "DuplicateFirstElement");
        put(INOUT_MODE_TYPE, 0);
        put(LOOP_SIZE, 1);
        put(IN_BASE, 2);
        put(OUT_BASE, 3);
    }
}
