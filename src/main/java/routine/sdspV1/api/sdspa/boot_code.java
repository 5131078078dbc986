/*
 * Declares an SDSPA routine named boot_code whose constructor sets no parameter keys with put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class boot_code extends AcmlBase {

	public boot_code() {
		super(sdspType.SDSPA, "boot_code");
	}

}
