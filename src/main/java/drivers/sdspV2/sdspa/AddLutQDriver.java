/*
 * Configures an add-then-LUT routine. It aligns an ifmap and a residual to their larger exponent,
 * shifts the sum into the LUT's input exponent, and requantizes the LUT output to the ofmap
 * exponent. Up to four ifmap ports, two residual ports and two ofmap ports are set up. The extra
 * ports are disabled by zero predicates when the ifmap has exactly two channels, and the residual
 * predicates are cleared in the without-residual mode. All values go through `setMem` before
 * `getFinalConfig` returns. The port-info, rename and result methods return new empty collections,
 * and `getDataIn` hands its input back unchanged.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.AddLutQ;

import utils.RoutineDriver;

public class AddLutQDriver extends RoutineDriver {

	public static final String ifmap = "ifmap";
	public static final String residual = "residual";
	public static final String lut = "lut";
	public static final String ofmap = "ofmap";

	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ifmapPort2 = "ifmapPort2";
	public static final String ifmapPort3 = "ifmapPort3";
	public static final String residualPort0 = "residualPort0";
	public static final String residualPort1 = "residualPort1";
	public static final String ofmapPort0 = "ofmapPort0";
	public static final String ofmapPort1 = "ofmapPort1";
	public static final String lutPort = "lutPort";

	public static final String withoutResidualMode = "withoutResidualMode";
	public static final String pipeMode = "pipeMode";
	public static final String lutMode = "lutMode";

	public static final String inputExp = "inputExp";
	public static final String residualExp = "residualExp";
	public static final String activationInExp = "activationInExp";
	public static final String activationOutExp = "activationOutExp";
	public static final String ofmapExp = "ofmapExp";

	public AddLutQDriver() {
		super();
		setRoutine(new AddLutQ());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams) {
		// All three maps are passed to `capture` before any of them is read.
		capture(ports, opParams, MemParams);

		TensorDescriptor ifmap0Mant = ports.get(ifmap).getMant();
		TensorDescriptor residual0Mant = ports.get(residual).getMant();
		TensorDescriptor lutMant = ports.get(lut).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmap).getMant();

		// varibles
		int inputExp = opParams.get(AddLutQDriver.inputExp);
		int residualExp = opParams.get(AddLutQDriver.residualExp);
		int lutOutExp = opParams.get(AddLutQDriver.activationOutExp);
		int lutInExp = opParams.get(AddLutQDriver.activationInExp);
		int ofmapExp = opParams.get(AddLutQDriver.ofmapExp);

		// The exponents are aligned to the larger one. With `inputExp` 3 and `residualExp` 5,
		// `maxExp` is 5, the ifmap is aligned by 2 and the residual by 0. The pre-LUT shift is
		// then 6 - `lutInExp`, where the extra 1 makes room for the sum's growth.
		int maxExp = Math.max(residualExp, inputExp);
		int alignIfmapValue = maxExp - inputExp;
		int alignOfmapValue = lutOutExp - ofmapExp;
		int alignResidualValue = maxExp - residualExp;
		int shiftValBeforeLut = (maxExp + 1) - lutInExp;

		int withoutResidualMode = opParams.get(AddLutQDriver.withoutResidualMode);
		int pipeMode = opParams.get(AddLutQDriver.pipeMode);
		int lutMode = opParams.get(AddLutQDriver.lutMode);

		int numberOfInputCh = ifmap0Mant.getShape().getDimSizes(2);
		// Only exactly two channels select two-port mode. Any other count, such as 1 or 4, leaves
		// ports 2 and 3 enabled.
		int twoPortsMode = numberOfInputCh == 2 ? 1 : 0;

		int ifmap0Base = MemParams.get(ifmapPort0);
		int ifmap1Base = MemParams.get(ifmapPort1);
		int ifmap2Base = MemParams.get(ifmapPort2);
		int ifmap3Base = MemParams.get(ifmapPort3);
		int residual1Base = MemParams.get(residualPort1);
		int residual0Base = MemParams.get(residualPort0);
		int ofmap0Base = MemParams.get(ofmapPort0);
		int ofmap1Base = MemParams.get(ofmapPort1);
		int lutBase = MemParams.get(lutPort);
		// The loop covers the first two dimensions only. For example, 8 x 4 gives 32, and the
		// channel dimension is not included.
		int loopSize = ifmap0Mant.getShape().getDimSizes(0) * ifmap0Mant.getShape().getDimSizes(1);

		int ifmapModeType = ifmap0Mant.getModeType();
		int residualModeType = residual0Mant.getModeType();
		int ofmapModeType = ofmapMant.getModeType();

		// config
		setMem("LUT_BASE", lutBase);
		setMem("LUT_INC", 1);
		setMem("INIT_LUT_LOOP_SIZE", lutMant.getShape().getTotalSize());
		// The ifmap mode type sits in the low two bits and `lutMode` starts at bit 2. For example,
		// mode type 1 with `lutMode` 1 gives 5, and a mode type of 4 or more would overlap
		// `lutMode`.
		setMem("LUT_MODE", ifmapModeType + (lutMode << 2));

		setMem("SHIFT_MODE_TYPE", ifmapModeType);
		setMem("S2V_MODE_TYPE", ifmapModeType);
		setMem("RESIDUE_MODE_TYPE", residualModeType);

		setMem("OFMAP_MODE_TYPE", ofmapModeType);

		// The ifmap and residual alignments are written negated. The ofmap quantization shift and
		// the pre-LUT shift keep their sign.
		setMem("ALIGN_IFMAP_VALUE", - alignIfmapValue);
		setMem("RESIDUE_PROMOTE_8_TO_16_SHIFT", -alignResidualValue);
		setMem("SHIFT_VALUE_BEFORE_LUT", shiftValBeforeLut);

		setMem("QUANT_16_TO_8_SHIFT", alignOfmapValue);

		setMem("IFMAP0_BASE", ifmap0Base);
		setMem("IFMAP1_BASE", ifmap1Base);
		setMem("IFMAP2_BASE", ifmap2Base);
		setMem("IFMAP3_BASE", ifmap3Base);

		// This entry may be overwritten below. The two-port branch sets it first, and the
		// without-residual check then writes both residue predicates again as zero. Because of
		// that order, the residual mode overrides whichever value the port-count branch chose.
		setMem("RESIDUE0_PREDICATE", loopSize);

		if(twoPortsMode == 1){
			setMem("IFMAP2_PREDICATE", 0);
			setMem("IFMAP3_PREDICATE", 0);
			setMem("RESIDUE1_PREDICATE", 0);
			setMem("OFMAP1_PREDICATE", 0);
		} else{
			setMem("IFMAP2_PREDICATE", loopSize);
			setMem("IFMAP3_PREDICATE",loopSize);
			setMem("RESIDUE1_PREDICATE", loopSize);
			setMem("OFMAP1_PREDICATE", loopSize);
		}

		if(withoutResidualMode == 1){
			setMem("RESIDUE0_PREDICATE", 0);
			setMem("RESIDUE1_PREDICATE", 0);
		}

		// Only a `pipeMode` of exactly 1 zeroes both ifmap strides. Any other value takes the
		// strides from the first two entries of `getMeminc`.
		if(pipeMode == 1){
			setMem("IFMAP_INC_D1", 0);
			setMem("IFMAP_INC_D2", 0);
		} else{
			setMem("IFMAP_INC_D1", ifmap0Mant.getMeminc().get(0));
			setMem("IFMAP_INC_D2", ifmap0Mant.getMeminc().get(1));
		}

		setMem("IFMAP_RPT_D1", ifmap0Mant.getShape().getDimSizes(0));
		setMem("IFMAP_RPT_D2", ifmap0Mant.getShape().getDimSizes(1));

		setMem("VADD_16BIT_ML_TYPE", 1);

		setMem("RESIDUE0_BASE", residual0Base);
		setMem("RESIDUE1_BASE", residual1Base);
		setMem("OFMAP0_BASE", ofmap0Base);
		setMem("OFMAP1_BASE", ofmap1Base);

		setMem("LOOP_SIZE", loopSize);

		// Expected time
		setExpectedCycles(defaultOverhead + loopSize);

		return getFinalConfig();
	}

	/**
	 * A fresh empty list is returned on every call, so no input ports are reported.
	 */
	@Override public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
		List<Tuple2<String, Boolean>> out = new ArrayList<>();
		return out;
	}

	@Override public List<Tuple2<String, Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc) {
		List<Tuple2<String, Boolean>> out = new ArrayList<>();
		return out;
	}

	/**
	 * No output ports are renamed, and the map returned is new and empty.
	 */
	@Override public Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc) {
		Map<String, EtensorDescriptor> out = new HashMap<>();
		return out;
	}

	/**
	 * All arguments are ignored and an empty result list is returned.
	 */
	@Override public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params, Map<String, Etensor> inPorts,
			Map<String, EtensorDescriptor> outPort) {
		List<Etensor> out = new ArrayList<>();
		return out;
	}

	@Override public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
		return data;
	}
}
