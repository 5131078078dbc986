/*
 * Configures a sequence routine that has only an output port. The output base address is split
 * into high and low entries, and the loop count is eight times the output's total element count.
 */
package drivers.sdspV2.scpu;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.scpu.ExplorationSequence;

import utils.RoutineDriver;

public class ExplorationSequenceDriver extends RoutineDriver{
	public static final String ifmapPort = "input";
	public static final String ofmapPort = "output";

	public ExplorationSequenceDriver(){
		super();
		setRoutine(new ExplorationSequence());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> memParams) {
		TensorDescriptor ofmapMant= ports.get(ofmapPort).getMant();
		int ofmapBase = memParams.get(ofmapPort);
		// Shifting left by 3 multiplies by 8, so 100 output elements give a loop size of 800.
		int loopSize = ofmapMant.getShape().getTotalSize() << 3;

		setMem("OUTPUT_HIGH_BASE", getBaseHigh(ofmapBase));
		setMem("OUTPUT_LOW_BASE", getBaseLow(ofmapBase));
		setMem("LOOP_SIZE",loopSize);


		return getFinalConfig();
	}
}
