/*
 * Fills the configuration for the MaxSpread routine that the constructor registers. getConfig
 * reads the loop size from opParams, the input and output base addresses from MemParams and the
 * mode type of the input mantissa, stores each with setMem, and returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxSpread;

import utils.RoutineDriver;

public class MaxSpreadDriver extends RoutineDriver{

	public static final String ifmapPort = "ifmapPort";
	public static final String ofmapPort = "ofmapPort";
	public static final String loopSize = "loopSize";

	public MaxSpreadDriver() {
		setRoutine(new MaxSpread());	
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		// This port is looked up by the literal "input", not by ifmapPort, which keys only
		// MemParams.
		TensorDescriptor ifmapMant = ports.get("input").getMant();
		//opParams
		int loop_size = opParams.get(loopSize);
		//MemPtrs
		int ifmapBase = MemParams.get(ifmapPort);
		int ofmapBase = MemParams.get(ofmapPort);

		setMem("LOOP_SIZE", loop_size);
		setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
		setMem("IFMAP_BASE", ifmapBase);
		setMem("OFMAP_BASE", ofmapBase);

		return getFinalConfig();
	}

}
