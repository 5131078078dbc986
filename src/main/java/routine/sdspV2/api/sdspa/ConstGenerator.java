/*
 * Registers the five ConstGenerator register names for the SDSPA target under indices 0 through 4.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Describes the register names of the SDSP routine ConstGenerator.
 */
public class ConstGenerator extends AcmlBase {
    public ConstGenerator() {
        super(sdspType.SDSPA, "ConstGenerator");
        // Indices follow the declaration order below, so OFMAP_PTR, the last constant, gets 4.
        this.put(LOOP_SIZE, 0);
        this.put(INC, 1);
        this.put(PARAMETER, 2);
        this.put(MODE_TYPE, 3);
        this.put(OFMAP_PTR, 4);
    }

    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String INC = "INC";
    public static final String PARAMETER = "PARAMETER";
    public static final String MODE_TYPE = "MODE_TYPE";
    public static final String OFMAP_PTR = "OFMAP_PTR";
}
