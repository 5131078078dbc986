/*
 * Builds the register configuration for the Relu2Path routine. getConfig reads the ifmap0 and
 * ofmap0 mantissa descriptors, two op params and five base addresses. From the change in
 * signedness between input and output it derives the mode types and the shift value, writes each
 * value through setMem and returns getFinalConfig. The constructor binds the Relu2Path routine,
 * and the constants are the keys callers must use in the three maps.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.Relu2Path;

import utils.RoutineDriver;

public class Relu2PathDriver extends RoutineDriver {
	public static final String ifmap0Port = "ifmap0Port";
	public static final String ifmap1Port = "ifmap1Port";
	public static final String ofmap0Port = "ofmap0Port";
	public static final String ofmap1Port = "ofmap1Port";
	public static final String lutPort = "lutPort";

	public static final String shiftValAfterLut = "shiftValAfterLut";
	public static final String twoPathMode = "twoPathMode";

	public Relu2PathDriver() {
		this.setRoutine(new Relu2Path());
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
		dsp.common.TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
		dsp.common.TensorDescriptor ofmapMant = ports.get(ofmap0Port).getMant();

		int shiftValAfterLut = opParams.get(this.shiftValAfterLut);
		// Both op params are unboxed into int, so a missing key throws NullPointerException; the
		// same holds for each MemParams entry read below.
		int twoPathMode = opParams.get(this.twoPathMode);

		int ifmap0Base = MemParams.get(ifmap0Port);
		int ifmap1Base = MemParams.get(ifmap1Port);
		int ofmap0Base = MemParams.get(ofmap0Port);
		int ofmap1Base = MemParams.get(ofmap1Port);
		int lutBase = MemParams.get(lutPort);

		// The element count comes from ifmap0 alone and is reused for LOOP_SIZE and, in two-path
		// mode, PATH_2_PREDICATE.
		int loopSize = (int) ifmap0Mant.getShape().getTotalSize();

		int ifmapModeType = ifmap0Mant.getModeType();
		int shiftMlOutMode = ifmap0Mant.getModeType();

		// update shiftMlOutMode by ofmap
		if (ofmapMant.getUnsigned() && !ifmap0Mant.getUnsigned()) {
			// Signed input to unsigned output selects shift mode 3, and unsigned input to signed
			// output selects 0; equal signedness keeps the ifmap mode type.
			shiftMlOutMode = 3;
		} else if (ifmap0Mant.getUnsigned() && !ofmapMant.getUnsigned()) {
			shiftMlOutMode = 0;
		}

		int s2vModeType = ifmap0Mant.getModeType();
		if (ifmap0Mant.getModeType() == 3) {
			// The S2V mode type copies the ifmap mode type, except that 3 maps to 0.
			s2vModeType = 0;
		}

		// LUT
		this.setMem("LUT_BASE", lutBase);
		this.setMem("LUT_INC", 1);
		this.setMem("INIT_LUT_LOOP_SIZE", 1);

		// activate module
		this.setMem("RELU_MODE_TYPE", ifmapModeType);
		this.setMem("S2V_ML_MODE_TYPE", s2vModeType);
		this.setMem("SHIFT_MODE_TYPE", shiftMlOutMode);
		this.setMem("SHIFT_ML_OUT", 0);
		// update shiftVal by ofmap
		if (!ifmap0Mant.getUnsigned() && ofmapMant.getUnsigned()) {
			// The same signedness change moves the shift by one. For example, shiftValAfterLut 4
			// with a signed ifmap and an unsigned ofmap writes SHIFT_VALUE 5, and the reverse case
			// writes 3.
			shiftValAfterLut++;
		} else if (ifmap0Mant.getUnsigned() && !ofmapMant.getUnsigned()) {
			shiftValAfterLut--;
		}
		this.setMem("SHIFT_VALUE", shiftValAfterLut);

		// point buffers
		this.setMem("IFMAP0_BASE", ifmap0Base);
		this.setMem("IFMAP1_BASE", ifmap1Base);
		if (twoPathMode == 1) {
			// Only twoPathMode 1 enables the second path, by giving it the full loop size; any
			// other value writes 0.
			this.setMem("PATH_2_PREDICATE", loopSize);
		} else { // default, 0
			this.setMem("PATH_2_PREDICATE", 0);
		}

		this.setMem("OFMAP0_BASE", ofmap0Base);
		this.setMem("OFMAP1_BASE", ofmap1Base);

		this.setMem("LOOP_SIZE", loopSize);

		return this.getFinalConfig();
	}
}
