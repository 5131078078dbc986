/*
 * Builds the register settings for a Prelu routine from the input0 tensor size, two base addresses
 * and three operation parameters, then returns getFinalConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Prelu;

import utils.RoutineDriver;

public class PreluDriver extends RoutineDriver{
	public PreluDriver() {
		setRoutine(new Prelu());
	}
	public static final String input0Base = "input0Base";
	public static final String output0Base = "output0Base";
	public static final String input0 = "input0";
	public static final String output0= "output0";

	@Override
	public Map<String, Tuple2<Integer, Integer>>	getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams , Map<String, Integer> MemParams){
		TensorDescriptor ifmapMant = ports.get(input0).getMant();
		//shift signed values
		int alphaShift;
		int inputShift;
		int alpha;
		
		// All three keys must be in opParams; a missing one fails when it is unboxed.
		alphaShift = opParams.get("alphaShift");
		inputShift = opParams.get("inputShift");
		alpha = opParams.get("alpha");
		
		setMem("IFMAP_BASE", MemParams.get(input0Base));
		setMem("OFMAP_BASE", MemParams.get(output0Base));
		setSigned("LOOP_SIZE", (int) ifmapMant.getShape().getTotalSize());
		setSigned("ALPHA_CONST", alpha);
		// Each signed shift is split into two non-negative fields with one of them zero:
		// alphaShift -3 gives POS 0 and NEG 3, and alphaShift 2 gives POS 2 and NEG 0.
		setSigned("ALPHA_SHIFT_POS", Math.max(alphaShift, 0));
		setSigned("ALPHA_SHIFT_NEG", Math.max(-alphaShift, 0));
		setSigned("INPUT_SHIFT_POS", Math.max(inputShift, 0));
		setSigned("INPUT_SHIFT_NEG", Math.max(-inputShift, 0));
		
		
		return getFinalConfig();
	}
}
