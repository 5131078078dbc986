/*
 * Gives the DuplicateFirstElement routine on SDSPA a four-key parameter layout, numbered 0 to 3
 * after AcmlBase receives the target and routine name.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: DuplicateFirstElement
 * @Description: DuplicateFirstElement acml class.
 *
 ****************************************************************************************************************/
public class DuplicateFirstElement extends AcmlBase {
    public final static String INOUT_MODE_TYPE = "INOUT_MODE_TYPE";
    public final static String LOOP_SIZE = "LOOP_SIZE";
    public final static String IN_BASE = "IN_BASE";
    public final static String OUT_BASE = "OUT_BASE";
	public DuplicateFirstElement(){
		super(sdspType.SDSPA, "DuplicateFirstElement");
		// The mode key takes 0 and LOOP_SIZE takes 1. A single INOUT_MODE_TYPE key is declared,
		// with no separate input and output mode keys.
		put(INOUT_MODE_TYPE, 0 );
		put(LOOP_SIZE, 1 );
		put(IN_BASE, 2 );
		put(OUT_BASE, 3 );
        }
        

}
