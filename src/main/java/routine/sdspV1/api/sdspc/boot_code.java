/*
 * Registers an SDSPC routine named boot_code with AcmlBase and adds no parameter keys.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class boot_code extends AcmlBase{

  public boot_code() {
    super(sdspType.SDSPC,"boot_code");
  }
}
