/*
 * Describes a four-entry argument layout on AcmlBase: the constructor passes sdspType.SDSPA and a
 * name to the base, then pairs each key constant with positions 0 to 3 in order, high pointer
 * before low.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SetArgument16Bit extends AcmlBase {
	
	public static final String IN_VALUE_PTR = "IN_VALUE_PTR";
	public static final String WRITE_TO_ARGUMENT_PTR_HIGH = "WRITE_TO_ARGUMENT_PTR_HIGH";
	public static final String WRITE_TO_ARGUMENT_PTR_LOW = "WRITE_TO_ARGUMENT_PTR_LOW";
	public static final String MULTIPY_VALUE = "MULTIPY_VALUE";
	
    public SetArgument16Bit() {
        super(sdspType.SDSPA, "SetArgument16Bit");
        put(IN_VALUE_PTR, 0);
        put(WRITE_TO_ARGUMENT_PTR_HIGH, 1);
        put(WRITE_TO_ARGUMENT_PTR_LOW, 2);
        put(MULTIPY_VALUE, 3);
    }
}
