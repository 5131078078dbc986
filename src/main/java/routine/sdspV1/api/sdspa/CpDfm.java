/*
 * Gives the CpDfm routine on SDSPA the smallest layout among these classes: three keys, with the
 * input base at 0, the output base at 1 and LOOP_SIZE at 2.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: CpDfm
 * @Description: CpDfm acml class.
 *
 ****************************************************************************************************************/
public class CpDfm extends AcmlBase {
    public final static String INPUT_BASE = "INPUT_BASE";
    public final static String OUTPUT_BASE = "OUTPUT_BASE";
    public final static String LOOP_SIZE = "LOOP_SIZE";
	public CpDfm(){
		super(sdspType.SDSPA, "CpDfm");
		put(INPUT_BASE, 0 );
		put(OUTPUT_BASE, 1 );
		put(LOOP_SIZE, 2 );
        }
        

}
