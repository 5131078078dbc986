/*
 * Builds the register values for the CalcShiftForSqrt routine. The constructor binds the routine.
 * getConfig reads the mantissa descriptors of both inputs and the first output, the two DFM flags
 * and four base addresses, writes them with setMem and returns getFinalConfig. Every port key,
 * flag and base must be present in its map, since each value is unboxed into an int and a missing
 * key would throw a NullPointerException.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.CalcShiftForSqrt;

import utils.RoutineDriver;

public class CalcShiftForSqrtDriver extends RoutineDriver
{
	public static final String ifmap0Port = "ifmap0Port";
	public static final String ifmap1Port = "ifmap1Port";
	public static final String ofmap0Port = "ofmap0Port";
	public static final String ofmap1Port = "ofmap1Port";
	public static final String isDfmInput = "isDfmInput";
	public static final String isDfmOutput = "isDfmOutput";

	public CalcShiftForSqrtDriver()
	{
		setRoutine(new CalcShiftForSqrt());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams)
	{
		TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
		TensorDescriptor ifmap1Mant = ports.get(ifmap1Port).getMant();
		TensorDescriptor ofmap0Mant = ports.get(ofmap0Port).getMant();

		int isDfmInput = opParams.get(CalcShiftForSqrtDriver.isDfmInput);
		int isDfmOutput = opParams.get(CalcShiftForSqrtDriver.isDfmOutput);

		int ifmap0Base = MemParams.get(ifmap0Port);
		int ifmap1Base = MemParams.get(ifmap1Port);
		int ofmap0Base = MemParams.get(ofmap0Port);
		int ofmap1Base = MemParams.get(ofmap1Port);

		// The loop count is the element count of the first input. The second input's own element
		// count is passed separately as IFMAP1_SIZE.
		int loopSize = ifmap0Mant.getShape().getTotalSize();
		// A DFM flag of 1 gives a zero stride, so every iteration uses the same address. Any other
		// value takes the first-dimension memory increment from the descriptor. The output flag
		// sets OFMAP_INC the same way.
		int ifmapInc = (isDfmInput == 1)?0:ifmap0Mant.getMeminc().get(0);
		int ofmapInc = (isDfmOutput == 1)?0:ofmap0Mant.getMeminc().get(0);
		int ifmap1Size = ifmap1Mant.getShape().getTotalSize();

		setMem("IFMAP0_BASE", ifmap0Base);
		setMem("IFMAP1_BASE", ifmap1Base);
		setMem("OFMAP0_BASE", ofmap0Base);
		setMem("OFMAP1_BASE", ofmap1Base);
		setMem("LOOP_SIZE", loopSize);
		setMem("IFMAP_INC",ifmapInc);
		setMem("OFMAP_INC",ofmapInc);
		setMem("IFMAP1_SIZE",ifmap1Size);
		
		return getFinalConfig();
	}
}
