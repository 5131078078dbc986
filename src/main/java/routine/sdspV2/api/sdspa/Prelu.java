/*
 * Declares an SDSPA routine named "Prelu" and pairs each of its six parameter keys with an integer
 * from 0 to 5 through the inherited put call. Each key constant's string equals its own name, so a
 * caller can pass the constant or the literal.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Prelu extends AcmlBase {

    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String ALPHA_CONST = "ALPHA_CONST";
    public static final String ALPHA_SHIFT = "ALPHA_SHIFT";
    public static final String INPUT_SHIFT = "INPUT_SHIFT";


    public Prelu() {
        // The name given here matches the class name; the other routines in this package follow
        // the same pattern.
        super(sdspType.SDSPA, "Prelu");
        this.put(IFMAP_BASE, 0);
        this.put(OFMAP_BASE, 1);
        this.put(LOOP_SIZE, 2);
        this.put(ALPHA_CONST, 3);
        this.put(ALPHA_SHIFT, 4);
        this.put(INPUT_SHIFT, 5);
    }

}
