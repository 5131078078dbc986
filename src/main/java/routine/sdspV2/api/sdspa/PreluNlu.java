/*
 * Declares an SDSPA routine named "PreluNlu" with six keys numbered 0 to 5. The three lookup-table
 * keys take the low numbers, so IFMAP_BASE lands on 3 here rather than on 0 as in Prelu.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class PreluNlu extends AcmlBase {

    public static final String LUT_BASE = "LUT_BASE";
    public static final String LUT_INC = "LUT_INC";
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";


    public PreluNlu() {
        super(sdspType.SDSPA, "PreluNlu");
        this.put(LUT_BASE, 0);
        this.put(LUT_INC, 1);
        this.put(INIT_LUT_LOOP_SIZE, 2);
        this.put(IFMAP_BASE, 3);
        this.put(OFMAP_BASE, 4);
        this.put(LOOP_SIZE, 5);
    }

}
