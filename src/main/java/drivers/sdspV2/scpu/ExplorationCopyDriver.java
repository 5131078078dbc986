/*
 * Configures a copy routine. The output and input base addresses are each split through
 * `getBaseHigh` and `getBaseLow` into high and low entries. The loop count is the output tensor's
 * total size, and the input's shape is not consulted.
 */
package drivers.sdspV2.scpu;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.scpu.ExplorationCopy;

import utils.RoutineDriver;

public class ExplorationCopyDriver extends RoutineDriver {
	public static final String ifmapPort = "input";
	public static final String ofmapPort = "output";

	public ExplorationCopyDriver() {
		super();
		setRoutine(new ExplorationCopy());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams) {
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
		// Both `ofmapPort` and `ifmapPort` must be present in `MemParams`. A missing key fails
		// unboxing with `NullPointerException`.
		int ofmapBase = MemParams.get(ofmapPort);
		int ifmapBase = MemParams.get(ifmapPort);
		int loopSize = ofmapMant.getShape().getTotalSize();

		setMem("OUTPUT_HIGH_BASE", getBaseHigh(ofmapBase));
		setMem("OUTPUT_LOW_BASE", getBaseLow(ofmapBase));
		setMem("INPUT_HIGH_BASE", getBaseHigh(ifmapBase));
		setMem("INPUT_LOW_BASE", getBaseLow(ifmapBase));
		setMem("LOOP_SIZE",loopSize);

		return getFinalConfig();
	}
}
