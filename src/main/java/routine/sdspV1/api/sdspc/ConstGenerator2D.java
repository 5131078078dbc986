package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Constant generator routine for the SDSPC type with eight parameters.
 */
public class ConstGenerator2D extends AcmlBase {
	
	//configuraiton for loop_size
	public static final String LOOP_SIZE = "LOOP_SIZE"; //Value range: 0 ... 65535,loop_size = sumX_size, size for the inner loop.
	public static final String INC_1D = "INC_1D";  //Value range: 0 ... 15,Configuration of the constant output
	public static final String RPT_1D = "RPT_1D";  //Value range: 0 ... 255,Repetition of the constant output
	public static final String INC_2D = "INC_2D";  //Value range: 0 ... 15,Increment the start address for the constant output
	/**
	 * RPT_2D is limited to 0 ... 15, a narrower range than the 0 ... 255 of RPT_1D.
	 */
	public static final String RPT_2D = "RPT_2D";  //Value range: 0 ... 15,Repetition of the constant output for the whole packet
	public static final String PARAMETER = "PARAMETER";  //Value range: 0 ... 511,Input constant parameter
	public static final String MODE_TYPE = "MODE_TYPE";  //Value range: simd_1,simd_0,0,1, Enumeration
	public static final String OFMAP_PTR = "OFMAP_PTR";  //Value range: 0 ... 511,Output0 stores in SDSPD memory and on bus mout0
	

	/**
	 * Registers the eight names as 0 through 7 in declaration order.
	 */
	public ConstGenerator2D() {
		super(sdspType.SDSPC,"ConstGenerator2D");
		put(LOOP_SIZE, 0);
		put(INC_1D, 1);
		put(RPT_1D, 2);
		put(INC_2D, 3);
		put(RPT_2D, 4);
		put(PARAMETER, 5);
		put(MODE_TYPE, 6);
		put(OFMAP_PTR, 7);
	}
}
