/*
 * Configures a single-path add-then-LUT routine that feeds one ifmap and an optional residual into
 * four LUT bases. The `withoutResidualMode` flag picks between two setups. Without a residual, the
 * residual exponent equals the input exponent, the residual base points past the input, and the
 * predicate and read mask are zero. With a residual, its descriptor, base and exponent are read,
 * and both the pre-LUT and output shifts gain one bit of headroom. The loop runs over the whole
 * ifmap, and the output predicate is half of it.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.AddLutQOnePathSumLuts;

import utils.RoutineDriver;

public class AddLutQOnePathSumLutsDriver extends RoutineDriver {

	public static final String ifmap = "ifmap";
	public static final String residual = "residual";
	public static final String lut0Port = "lut0Port";
	public static final String lut1Port = "lut1Port";
	public static final String lut2Port = "lut2Port";
	public static final String lut3Port = "lut3Port";

	public static final String ofmap = "ofmap";

	public static final String ifmapPort0 = "ifmapPort0";
	public static final String residualPort0 = "residualPort0";
	public static final String ofmapPort0 = "ofmapPort0";
	public static final String lutPort = "lutPort";

	public static final String withoutResidualMode = "withoutResidualMode";
	public static final String pipeMode = "pipeMode";
	public static final String lutMode = "lutMode";

	public static final String inputExp = "inputExp";
	public static final String residualExp = "residualExp";
	public static final String activationInExp = "activationInExp";
	public static final String activationOutExp = "activationOutExp";
	public static final String ofmapExp = "ofmapExp";

	public AddLutQOnePathSumLutsDriver() {
		super();
		setRoutine(new AddLutQOnePathSumLuts());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
			Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		capture(ports, opParams, MemParams);

		TensorDescriptor ifmapMant = ports.get(ifmap).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmap).getMant();

		// varibles
		int withoutResidualMode = opParams.get(AddLutQOnePathSumLutsDriver.withoutResidualMode);
		int inputExp = opParams.get(AddLutQOnePathSumLutsDriver.inputExp);
		int lutOutExp = opParams.get(AddLutQOnePathSumLutsDriver.activationOutExp);
		int lutInExp = opParams.get(AddLutQOnePathSumLutsDriver.activationInExp);
		int ofmapExp = opParams.get(AddLutQOnePathSumLutsDriver.ofmapExp);

		// When there is no residual, `residualExp` copies `inputExp`, so `maxExp` equals
		// `inputExp` and both alignment shifts are 0.
		int residualExp = 0;
		// The `residualExp` op parameter, the residual port descriptor and `residualPort0` are
		// read only when `withoutResidualMode` is not 1. They may therefore be absent in that
		// mode.
		if (withoutResidualMode == 1) {
			residualExp = inputExp;
		} else {
			residualExp = opParams.get(AddLutQOnePathSumLutsDriver.residualExp);
		}

		int maxExp = Math.max(residualExp, inputExp);
		int alignIfmapValue = maxExp - inputExp;
		int alignResidualValue = maxExp - residualExp;

		int pipeMode = opParams.get(AddLutQOnePathSumLutsDriver.pipeMode);
		int lutMode = opParams.get(AddLutQOnePathSumLutsDriver.lutMode);

		int ifmap0Base = MemParams.get(ifmapPort0);
		int ofmap0Base = MemParams.get(ofmapPort0);
		int lut0Base = MemParams.get(lut0Port);
		int lut1Base = MemParams.get(lut1Port);
		int lut2Base = MemParams.get(lut2Port);
		int lut3Base = MemParams.get(lut3Port);

		// The loop spans the ifmap's total size, which includes every dimension.
		int loopSize = ifmapMant.getShape().getTotalSize();

		int ifmapModeType = ifmapMant.getModeType();
		int ofmapModeType = ofmapMant.getModeType();
		int residualModeType = 0;
		int residual0Base = 0;
		int mlType = 0;
		int alignOfmapValue = 0;
		int residualPredicate = 0;
		int residuReadMask = 0;
		int shiftValBeforeLut = 0;

		// With `inputExp` 4, `residualExp` 6 and `lutInExp` 5, the residual path gives `maxExp` 6
		// and a pre-LUT shift of 7 - 5 = 2. The no-residual path gives `maxExp` 4 and a shift of 4
		// - 5 = -1. The ofmap shift likewise differs by the +1.
		if (withoutResidualMode == 1) {
			residualModeType = 0;
			residual0Base = (ifmap0Base + ifmapMant.getShape().getTotalSize()) + 20; // placed past the end of the input
			mlType = 0;
			alignOfmapValue = lutOutExp - ofmapExp;
			residualPredicate = 0;
			residuReadMask = 0;
			shiftValBeforeLut = maxExp - lutInExp;
		} else {
			TensorDescriptor residual0Mant = ports.get(residual).getMant();
			residualModeType = residual0Mant.getModeType();
			residual0Base = MemParams.get(residualPort0);
			mlType = 1;
			alignOfmapValue = (lutOutExp + 1) - ofmapExp;
			residualPredicate = loopSize;
			// A read mask of -1 has all 32 bits set. The no-residual path uses 0.
			residuReadMask = -1;
			shiftValBeforeLut = (maxExp + 1) - lutInExp;
		}

		// config
		setMem("LUT0_BASE", lut0Base);
		setMem("LUT1_BASE", lut1Base);
		setMem("LUT2_BASE", lut2Base);
		setMem("LUT3_BASE", lut3Base);
		setMem("INIT_LUT_LOOP_SIZE", 5);
		setMem("LUT_INC", 1);
		// Only `lutMode` is packed, from bit 2 upward, and the low two bits stay zero.
		setMem("LUT_MODE", lutMode << 2);
		setMem("SHIFT_MODE_TYPE", ifmapModeType);
		setMem("S2V_MODE_TYPE", ifmapModeType);
		setMem("RESIDUE_MODE_TYPE", residualModeType);
		setMem("OFMAP_MODE_TYPE", ofmapModeType);
		setMem("ALIGN_IFMAP_VALUE", - alignIfmapValue);
		setMem("RESIDUE_PROMOTE_8_TO_16_SHIFT", -alignResidualValue);
		setMem("SHIFT_VALUE_BEFORE_LUT", shiftValBeforeLut);
		setMem("QUANT_16_TO_8_SHIFT", alignOfmapValue);
		setMem("IFMAP0_BASE", ifmap0Base);

		if (pipeMode == 1) {
			setMem("IFMAP_INC_D1", 0);
			setMem("IFMAP_INC_D2", 0);
			setMem("IFMAP_INC_D3", 0);
		} else {
			// Outside pipe mode, the outer ifmap stride is one full plane of dim0 * dim1. For
			// example, 8 x 4 gives 32, and the inner strides come from `getMeminc`.
			setMem("IFMAP_INC_D1", ifmapMant.getDimSize(0) * ifmapMant.getDimSize(1));
			setMem("IFMAP_INC_D2", ifmapMant.getMeminc().get(0));
			setMem("IFMAP_INC_D3", ifmapMant.getMeminc().get(1));
		}

		setMem("IFMAP_RPT_D1", 2);
		setMem("IFMAP_RPT_D2", ifmapMant.getDimSize(0));
		setMem("VADD_16BIT_ML_TYPE", mlType);
		setMem("RESIDUE_BASE", residual0Base);
		setMem("RESIDUE_PREDICATE", residualPredicate);
		setMem("RESIDUE_READ_MASK", residuReadMask);
		setMem("OFMAP_BASE", ofmap0Base);
		// Integer division halves the loop size for the output, so 64 gives 32 and 65 also gives
		// 32.
		setMem("OUTPUT_PREDICATE", loopSize / 2);
		setMem("LOOP_SIZE",loopSize);
		setMem("SUM_LUT_MODE_TYPE", 1);
		setMem("SUM_LUT_ML_TYPE", 0);

		return getFinalConfig();
	}
}
