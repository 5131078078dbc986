package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.Relu;

import utils.RoutineDriver;

public class ReluDriver extends RoutineDriver {
	public static final String ifmap = "ifmap";
	public static final String ofmap = "ofmapDesc";
	public static final String reluThHigh = "reluThHigh";
	public static final String expin = "expin";
	public static final String expout = "expout";

	/**
	 * Relu
	 *
	 * Activation function.
	 */
	public ReluDriver() {
		this.setRoutine(new Relu());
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
		// These ports are looked up under "input0" and "output0", not under the ifmap and ofmap
		// names declared above.
		TensorDescriptor ifmapMant = ports.get("input0").getMant();
		TensorDescriptor ofmapMant = ports.get("output0").getMant();

		int reluThHigh = opParams.get(this.reluThHigh);
		// expin and expout default to 0 when absent. reluThHigh has no default and must be
		// present.
		int expin = opParams.get(this.expin) == null ? 0 : opParams.get(this.expin);
		int expout = opParams.get(this.expout) == null ? 0 : opParams.get(this.expout);
		Integer mlOut = opParams.get("mlOut");
		
		// An explicit mlOut takes precedence and is negated. For example, mlOut 4 gives -4, while
		// without it expin 3 and expout 1 give 2.
		int shiftMlOut= mlOut==null ? expin-expout : -mlOut;

		boolean isIfmap8U = ifmapMant.getUnsigned();
		boolean isOfmap8U = ofmapMant.getUnsigned();
		/* Threshold 0 with unsigned ofmap: use the maximal threshold 0x7FFF. */
		if (reluThHigh == 0 && isOfmap8U) {
			reluThHigh = 0x7FFF;
		} else if (ifmapMant.getModeType() != 1
				&& reluThHigh > 256 && !isIfmap8U) {
			reluThHigh = 127; // Thresh do not fit ifmap size -> change to 8S max
		} else if (ifmapMant.getModeType() != 1
				&& reluThHigh > 256 && isIfmap8U) {
			reluThHigh = 255; // Thresh do not fit ifmap size -> change to 8U max
		}

		// Base pointers
		int ifmapBase = MemParams.get("input0");
		int ofmapBase = MemParams.get("output0");

		int ifmapMT = ifmapMant.getModeType();
		// Mode type 2 is rejected here, after the threshold has already been adjusted.
		if (ifmapMT == 2) {
			throw new RuntimeException("Relu for 32S not supported");
		}
		int reluMT = ifmapMT;
		int s2vModeType = ifmapMT == 3 ? 0 : ifmapMT;
		int shiftMlOutMode = ifmapMT;

		// update S2V_shiftMlOut and S2V mode type by ofmap
		if (!isIfmap8U && isOfmap8U) {
			shiftMlOut++;
			shiftMlOutMode = 3;
		} else if (isIfmap8U && !isOfmap8U) {
			shiftMlOut--;
			shiftMlOutMode = 0;
		}

		// Set base pointers
		this.setMem("IFMAP_BASE", ifmapBase);
		this.setMem("OFMAP_BASE", ofmapBase);
		this.setSigned("LOOP_SIZE", (int) (ifmapMant.getShape().getTotalSize()));
		this.setSigned("RELU_THR", reluThHigh);
		this.setSigned("RELU_MODE_TYPE", reluMT);
		this.setSigned("SHIFT_ML_OUT_MODE_TYPE", shiftMlOutMode);
		this.setSigned("SHIFT_ML_OUT", shiftMlOut);
		this.set("S2V_ML_MODE_TYPE", s2vModeType);

		return this.getFinalConfig();
	}
}
