/*
 * Registers the three CpDfm register names for the SDSPA target: INPUT_BASE at 0, OUTPUT_BASE at 1
 * and LOOP_SIZE at 2.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Describes the register names of the SDSP routine CpDfm.
 */
public class CpDfm extends AcmlBase {
    public CpDfm() {
        super(sdspType.SDSPA, "CpDfm");
        this.put(INPUT_BASE, 0);
        this.put(OUTPUT_BASE, 1);
        this.put(LOOP_SIZE, 2);
    }

    public static final String INPUT_BASE = "INPUT_BASE";
    public static final String OUTPUT_BASE = "OUTPUT_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
}
