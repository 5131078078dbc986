/*
 * Declares the SDSPC routine boot_code, which registers no parameter keys.
 */
package routine.sdspV2.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class boot_code extends AcmlBase {
    

    public boot_code() {
        super(sdspType.SDSPC, "boot_code");
    }
}
