/*
 * Configures the CropResize_SingleBox routine from four input vector bases, one output base and
 * crop parameters. getConfig copies the bases with setMem and splits each 32-bit start and rate
 * value into 16-bit halves with setSigned. It sets the loop count to the size of the output grid,
 * then returns getFinalConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.CropResize_SingleBox;

import utils.RoutineDriver;

public class CropResizeSingleBoxDriver extends RoutineDriver
{
	public static final String inVec_A = "inVec_A";
	public static final String inVec_B = "inVec_B";
	public static final String inVec_C = "inVec_C";
	public static final String inVec_D = "inVec_D";
	public static final String outVec = "outVec";

	public CropResizeSingleBoxDriver()
	{
		setRoutine(new CropResize_SingleBox());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams)
	{
		// startX, startY, rateX, rateY, nItemsOutX and nItemsOutY must all be in opParams. These
		// lookups use literal keys, while the MemParams keys match the public constants.
		int startX = opParams.get("startX");
		int startY = opParams.get("startY");
		int rateX  = opParams.get("rateX");
		int rateY  = opParams.get("rateY");
		
		int nItemsOutX = opParams.get("nItemsOutX");
		int nItemsOutY = opParams.get("nItemsOutY");
		
		int inVec_A_Base = MemParams.get("inVec_A");
		int inVec_B_Base = MemParams.get("inVec_B");
		int inVec_C_Base = MemParams.get("inVec_C");
		int inVec_D_Base = MemParams.get("inVec_D");
		int outVec_Base = MemParams.get("outVec");
		
		// There is one iteration per output item, so an 8 by 4 output gives 32. The int product is
		// not range-checked.
		int loop_size = nItemsOutX*nItemsOutY;
		
		setMem("IN_VEC_A_BASE", inVec_A_Base);
		setMem("IN_VEC_B_BASE", inVec_B_Base);
		setMem("IN_VEC_C_BASE", inVec_C_Base);
		setMem("IN_VEC_D_BASE", inVec_D_Base);
		setMem("OUT_VEC_BASE", outVec_Base);
		
		// The mask keeps the top 16 bits and the arithmetic shift moves them down, so 0x00012345
		// yields 1 here and 0x2345 in the low half. A value of -1 gives -1 as its high half,
		// because the shift extends the sign, and 0xffff as its low half.
		setSigned("START_X_HIGH", (startX & 0xffff0000) >> 16);
		setSigned("START_X_LOW", (startX & 0xffff));
		
		setSigned("START_Y_HIGH", (startY & 0xffff0000) >> 16);
		setSigned("START_Y_LOW", (startY & 0xffff));
		
		setSigned("RATE_X_HIGH", (rateX & 0xffff0000) >> 16);
		setSigned("RATE_X_LOW", (rateX & 0xffff));
		
		setSigned("RATE_Y_HIGH", (rateY & 0xffff0000) >> 16);
		setSigned("RATE_Y_LOW", (rateY & 0xffff));
		
		setSigned("LOOP_SIZE", loop_size);
		
		return getFinalConfig();
	}
}
