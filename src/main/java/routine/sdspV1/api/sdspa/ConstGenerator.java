/*
 * Holds the parameter layout of the ConstGenerator routine on SDSPA, pairing five keys with
 * numbers 0 to 4 once AcmlBase has the target and routine name.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: ConstGenerator
 * @Description: ConstGenerator acml class.
 *
 ****************************************************************************************************************/
public class ConstGenerator extends AcmlBase {
    public final static String LOOP_SIZE = "LOOP_SIZE";
    public final static String INC = "INC";
    public final static String PARAMETER = "PARAMETER";
    public final static String MODE_TYPE = "MODE_TYPE";
    public final static String OFMAP_PTR = "OFMAP_PTR";
	public ConstGenerator(){
		super(sdspType.SDSPA, "ConstGenerator");
		put(LOOP_SIZE, 0 );
		put(INC, 1 );
		put(PARAMETER, 2 );
		put(MODE_TYPE, 3 );
		// The output pointer takes the last number, 4, after the mode key, unlike CpDfm, where
		// OUTPUT_BASE is 1.
		put(OFMAP_PTR, 4 );
        }
        

}
