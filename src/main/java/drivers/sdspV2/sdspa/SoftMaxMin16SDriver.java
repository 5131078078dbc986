/*
 * Configures the SoftMaxMin16S routine from three exponents in opParams and the base addresses in
 * MemParams. getConfig derives shift amounts from those exponents and from the length of dimension
 * 0 of the left input. It writes the shifts and every base address with setMem, then returns
 * getFinalConfig. Only the left input's and the output's descriptors are read, so the single
 * LOOP_SIZE comes from the left input. The string constants name the port keys, while the exponent
 * keys are literals inside getConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.SoftMaxMin16S;

import utils.RoutineDriver;

public class SoftMaxMin16SDriver extends RoutineDriver {
	public static final String ifmapNLPort = "ifmapNLPort";
	public static final String ifmapNRPort = "ifmapNRPort";
	public static final String vmaxMinPort = "vmaxMinPort";

	public static final String expN_L_Port = "expN_L_Port";
	public static final String expN_R_Port = "expN_R_Port";

	public static final String expNm1_L_Port = "expNm1_L_Port";
	public static final String expNm1_R_Port = "expNm1_R_Port";
	public static final String expandSum_LR_Port = "expandSum_LR_Port";

	public static final String oneDivSumExp_LR_Port = "oneDivSumExp_LR_Port";

	public static final String lutExp_L_Port = "lutExp_L_Port";
	public static final String lutExp_R_Port = "lutExp_R_Port";
	public static final String lut1DivX_Port = "lut1DivX_Port";

	public static final String ofmapPort = "ofmapPort";

	public static final String shiftVal = "shiftVal";

	public static final String shiftOut32sTo16s = "shiftOut32sTo16s";

	public static final String shiftOut16sTo8 = "shiftOut16sTo8";

	/**
	 * SoftMax
	 */
	public SoftMaxMin16SDriver() {
		this.setRoutine(new SoftMaxMin16S());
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
		// obtain all parameters
		TensorDescriptor ifmapNMant = ports.get(ifmapNLPort).getMant();
		// The output descriptor supplies only OFMAP_MODE_TYPE.
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();

		// The exponent keys are literal strings rather than the class constants, and a missing one
		// throws NullPointerException on unboxing.
		int ifmapExp = opParams.get("ifmapExp");
		int expLutInExp = opParams.get("expLutInExp");
		int outExp = opParams.get("outExp");

		// Base pointers
		int ifmapNLBase = MemParams.get(ifmapNLPort);
		int ifmapNRBase = MemParams.get(ifmapNRPort);

		int vmaxMinBase = MemParams.get(vmaxMinPort);

		int expN_L_Base = MemParams.get(expN_L_Port);
		int expN_R_Base = MemParams.get(expN_R_Port);

		int expNm1_L_Base = MemParams.get(expNm1_L_Port);
		int expNm1_R_Base = MemParams.get(expNm1_R_Port);

		int expandSum_LR_Base = MemParams.get(expandSum_LR_Port);
		int oneDivSumExp_LR_Base = MemParams.get(oneDivSumExp_LR_Port);

		int lutExp_L_Base = MemParams.get(lutExp_L_Port);
		int lutExp_R_Base = MemParams.get(lutExp_R_Port);
		int lut1DivX_Base = MemParams.get(lut1DivX_Port);

		int ofmapBase = MemParams.get(ofmapPort);

		int loopSize = (int) ifmapNMant.getShape().getTotalSize();

		int ofmapModeType = ofmapMant.getModeType();

		int ofmapUnsigned = ofmapMant.getUnsigned() ? 1 : 0;
		/* Exps */

		// SCMU shift value: (ifmap exp - LUT input exp) + 1
		int shiftVal = ifmapExp + 1 - expLutInExp;

		// The SCMU shift just above works out, for ifmapExp -3 and expLutInExp -5, as -3 + 1 + 5 =
		// 3. BO is log2 of dimension 0's length rounded up.
		int BO = (int) Math.ceil(Calc.log2(ifmapNMant.getDimSize(0)));

		int vaccuShift = -BO;
		// With a length of 10 and Calc.log2(10) near 3.32, BO is 4, so VACCU_SHIFT is -4 and
		// SHIFT_OUT_32S_TO_16S is 2 - 4 = -2.
		int shiftOut32sTo16s = 2 - BO;

		// The final output shift is the negated output exponent, for example outExp -7 gives 7.
		int shiftOut16sTo8 = -outExp;

		this.setMem("LUT_EXP_L_BASE", lutExp_L_Base);
		this.setMem("LUT_EXP_R_BASE", lutExp_R_Base);

		this.setMem("IFMAP_N_L_BASE", ifmapNLBase);
		this.setMem("IFMAP_N_R_BASE", ifmapNRBase);

		this.setMem("VMAX_MIN_BASE", vmaxMinBase);

		this.setMem("EXP_MAP_N_L_BASE", expN_L_Base);
		this.setMem("EXP_MAP_N_R_BASE", expN_R_Base);

		this.setMem("EXP_MAP_Nm1_L_BASE", expNm1_L_Base);
		this.setMem("EXP_MAP_Nm1_R_BASE", expNm1_R_Base);
		this.setMem("ONE_DIV_SUM_EXP_LR_BASE", oneDivSumExp_LR_Base);
		this.setMem("EXPAND_SUM_LR_BASE", expandSum_LR_Base);

		this.setMem("OFMAP_BASE", ofmapBase);

		this.setMem("LOOP_SIZE", loopSize);

		// exps
		this.setMem("SHIFT_VAL", shiftVal);
		// VACCU_SHIFT and SHIFT_OUT_32S_TO_16S both follow BO, so changing how BO is derived moves
		// both together.
		this.setMem("VACCU_SHIFT", vaccuShift);
		this.setMem("SHIFT_OUT_32S_TO_16S", shiftOut32sTo16s);
		this.setMem("SHIFT_OUT_16S_TO_8", shiftOut16sTo8);

		// ofmapModeType
		this.setMem("OFMAP_MODE_TYPE", ofmapModeType);

		// lut
		this.setMem("LUT_1_DIV_X_BASE", lut1DivX_Base);
		return this.getFinalConfig();
	}

}
