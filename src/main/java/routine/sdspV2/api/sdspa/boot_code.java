/*
 * Registers a single name, DUMMY_STAB_PARAM, at 0 for the SDSPA routine labelled "boot_code".
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class boot_code extends AcmlBase {

	public static final String DUMMY_STAB_PARAM = "DUMMY_STAB_PARAM";
	
	public boot_code() {
		super(sdspType.SDSPA, "boot_code");
		put(DUMMY_STAB_PARAM, 0);
	}
}
