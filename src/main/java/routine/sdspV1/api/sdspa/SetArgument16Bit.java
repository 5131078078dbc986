/*
 * Declares the three-argument layout of the SDSPA routine SetArgument16Bit for AcmlBase, pairing
 * the input value pointer, the pointer written to and MULTIPY_VALUE with indices 0, 1 and 2 in
 * that order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SetArgument16Bit extends AcmlBase{

    // Named constants
    public static final String IN_VALUE_PTR = "IN_VALUE_PTR";
    public static final String WRITE_TO_ARGUMENT_PTR = "WRITE_TO_ARGUMENT_PTR";
    public static final String MULTIPY_VALUE = "MULTIPY_VALUE";

    public SetArgument16Bit(){

        super(sdspType.SDSPA, "SetArgument16Bit");

        put(IN_VALUE_PTR,0);
        put(WRITE_TO_ARGUMENT_PTR,1);
        put(MULTIPY_VALUE,2);

    }


}
