/*
 * Sets up the parameter layout for the CalcShiftForSqrt routine on SDSPA, pairing eight keys with
 * numbers 0 to 7 after handing the target and name to AcmlBase.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: CalcShiftForSqrt
 * @Description: CalcShiftForSqrt acml class.
 *
 ****************************************************************************************************************/
public class CalcShiftForSqrt extends AcmlBase {
    public final static String IFMAP0_BASE = "IFMAP0_BASE";
    public final static String IFMAP1_BASE = "IFMAP1_BASE";
    public final static String OFMAP0_BASE = "OFMAP0_BASE";
    public final static String OFMAP1_BASE = "OFMAP1_BASE";
    public final static String LOOP_SIZE = "LOOP_SIZE";
    public final static String IFMAP_INC = "IFMAP_INC";
    public final static String OFMAP_INC = "OFMAP_INC";
    public final static String IFMAP1_SIZE = "IFMAP1_SIZE";
	public CalcShiftForSqrt(){
		super(sdspType.SDSPA, "CalcShiftForSqrt");
		// The two input bases take 0 and 1 and the two output bases take 2 and 3. Only a single
		// IFMAP_INC key is declared, not one per input.
		put(IFMAP0_BASE, 0 );
		put(IFMAP1_BASE, 1 );
		put(OFMAP0_BASE, 2 );
		put(OFMAP1_BASE, 3 );
		put(LOOP_SIZE, 4 );
		put(IFMAP_INC, 5 );
		put(OFMAP_INC, 6 );
		put(IFMAP1_SIZE, 7 );
        }
        

}
