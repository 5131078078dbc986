package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.Shift1Path;

import utils.RoutineDriver;

/**
 * Configures Shift1Path with pointers, the loop size, a split extra shift and an expected cycle
 * count.
 */
public class Shift1PathDriver extends RoutineDriver {
	public static final String ifmapPort = "in";
	public static final String ofmapPort = "out";
	public static final String shiftPort = "shift";

	public static final String extraShift = "extraShift";

	public Shift1PathDriver() {
		this.setRoutine(new Shift1Path());
	}

	/**
	 * Gets the config.
	 *
	 * @param ports     the ports
	 * @param opParams  the op params
	 * @param MemParams the mem params
	 * @return the config
	 */
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
			Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		// extraShift must be present, because unboxing a missing entry throws a
		// NullPointerException.
		int extraShift = opParams.get(Shift1PathDriver.extraShift);
		// Base pointers
		int ifmapBase = MemParams.get(ifmapPort);
		int ofmapBase = MemParams.get(ofmapPort);
		int shiftBase = MemParams.get(shiftPort);

		int loopSize = (int) ifmapMant.getShape().getTotalSize();

		// Set base pointers
		this.setMem("IFMAP_PTR", ifmapBase);
		this.setMem("SHIFT_PTR", shiftBase);
		this.setMem("OFMAP_PTR", ofmapBase);
		// valu modoul
		this.setMem("VALU_MOD_PTR", 2);
		// shift mul output to valu
		this.setMem("VALU_ML_OUT_PTR", 0);
		this.setMem("LOOP_SIZE_PTR", loopSize);
		// The signed extra shift is split into two non-negative fields, and at most one of them is
		// nonzero. For example, 3 gives POS 3 and NEG 0, while -2 gives POS 0 and NEG 2.
		this.setMem("EXTRA_SHIFT_POS", Math.max(0, extraShift));
		this.setMem("EXTRA_SHIFT_NEG", Math.max(0, -extraShift));

		// Timing
		this.setExpectedCycles(this.defaultOverhead + loopSize);
		return this.getFinalConfig();
	}
}
