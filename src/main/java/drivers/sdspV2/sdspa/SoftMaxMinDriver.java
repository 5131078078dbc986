/*
 * Configures the SoftMaxMin routine for an N and N-1 input pair with N-1 and N-2 exponent maps.
 * getConfig reads three exponents and a routine mode flag from opParams, base addresses from
 * MemParams, and the N input's and output's descriptors. It derives shift amounts and mode types,
 * writes everything with setMem and returns getFinalConfig. The constructor binds a SoftMaxMin
 * routine, and the string constants name the port keys used in ports and MemParams.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.SoftMaxMin;

import utils.RoutineDriver;

public class SoftMaxMinDriver extends RoutineDriver {
	public static final String ifmapNPort = "ifmapNPort";
	public static final String ifmapNm1Port = "ifmapNm1Port";
	public static final String vmaxMinPort = "vmaxMinPort";

	public static final String expNm1_L_Port = "expNm1_L_Port";
	public static final String expNm1_R_Port = "expNm1_R_Port";
	public static final String expNm2_L_Port = "expNm2_L_Port";
	public static final String expNm2_R_Port = "expNm2_R_Port";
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
	public SoftMaxMinDriver() {
		this.setRoutine(new SoftMaxMin());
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
		TensorDescriptor ifmapNMant = ports.get(ifmapNPort).getMant();
		// The output descriptor is read only for OFMAP_MODE_TYPE, and the N-1 input has no
		// descriptor read at all.
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();

		int ifmapExp = opParams.get("ifmapExp");
		int expLutInExp = opParams.get("expLutInExp");
		int outExp = opParams.get("outExp");
		// routineModeIsSoftMax is required: like the exponent keys, a missing entry throws
		// NullPointerException when unboxed.
		int routineModeIsSoftMax = opParams.get("routineModeIsSoftMax");

		// Base pointers
		int ifmapNBase = MemParams.get(ifmapNPort);
		int ifmapNm1Base = MemParams.get(ifmapNm1Port);

		int vmaxMinBase = MemParams.get(vmaxMinPort);

		int expNm1_L_Base = MemParams.get(expNm1_L_Port);
		int expNm1_R_Base = MemParams.get(expNm1_R_Port);

		int expNm2_L_Base = MemParams.get(expNm2_L_Port);
		int expNm2_R_Base = MemParams.get(expNm2_R_Port);

		int expandSum_LR_Base = MemParams.get(expandSum_LR_Port);
		int oneDivSumExp_LR_Base = MemParams.get(oneDivSumExp_LR_Port);

		int lutExp_L_Base = MemParams.get(lutExp_L_Port);
		int lutExp_R_Base = MemParams.get(lutExp_R_Port);
		int lut1DivX_Base = MemParams.get(lut1DivX_Port);

		int ofmapBase = MemParams.get(ofmapPort);

		int promoteDeltaExp = 0;

		int loopSize = (int) ifmapNMant.getShape().getTotalSize();

		// Both mode types are copied from the descriptors unchanged, with no adjustment for
		// signedness.
		int ifmapModeType = ifmapNMant.getModeType();

		int ofmapModeType = ofmapMant.getModeType();

		int ifmapUnsigned = ifmapNMant.getUnsigned() ? 1 : 0;
		int ofmapUnsigned = ofmapMant.getUnsigned() ? 1 : 0;

		/* Promotes/Exp */
		int promote_shift = 0;

		/* Exps */

		// SCMU shift value: (ifmap exp - LUT input exp) + 1
		int shiftVal = ifmapExp + 1 - expLutInExp;

		// The SCMU shift just above gives 3 for ifmapExp -3 and expLutInExp -5. BO is log2 of
		// dimension 0's length rounded up: with 10 elements and Calc.log2(10) near 3.32 it is 4,
		// giving VACCU_SHIFT -4 and SHIFT_OUT_32S_TO_16S -2.
		int BO = (int) Math.ceil(Calc.log2(ifmapNMant.getDimSize(0)));

		int vaccuShift = -BO;
		int shiftOut32sTo16s = 2 - BO;

		// The output shift is the negated output exponent, for example outExp -7 writes
		// SHIFT_OUT_16S_TO_8 as 7.
		int shiftOut16sTo8 = -outExp;

		// VARU_MT is 1 only when routineModeIsSoftMax is exactly 1; 0 or any other value selects
		// 2.
		int varuMT = routineModeIsSoftMax == 1 ? 1 : 2;

		this.setMem("LUT_EXP_L_BASE", lutExp_L_Base);
		this.setMem("LUT_EXP_R_BASE", lutExp_R_Base);

		this.setMem("IFMAP_N_BASE", ifmapNBase);
		this.setMem("IFMAP_Nm1_BASE", ifmapNm1Base);

		this.setMem("VMAX_MIN_BASE", vmaxMinBase);

		this.setMem("EXP_MAP_Nm1_L_BASE", expNm1_L_Base);
		this.setMem("EXP_MAP_Nm1_R_BASE", expNm1_R_Base);

		this.setMem("EXP_MAP_Nm2_L_BASE", expNm2_L_Base);
		this.setMem("EXP_MAP_Nm2_R_BASE", expNm2_R_Base);

		this.setMem("ONE_DIV_SUM_EXP_LR_BASE", oneDivSumExp_LR_Base);
		this.setMem("EXPAND_SUM_LR_BASE", expandSum_LR_Base);

		this.setMem("OFMAP_BASE", ofmapBase);

		this.setMem("LOOP_SIZE", loopSize);

		// ifmap mode type
		this.setMem("IFMAP_MODE_TYPE", ifmapModeType);

		// promote and exps
		this.setMem("PROMOTE_SHIFT", promote_shift);
		// PROMOTE_SHIFT is always written as 0, because promote_shift never changes after it is
		// initialized.
		this.setMem("SHIFT_VAL", shiftVal);
		this.setMem("VACCU_SHIFT", vaccuShift);
		this.setMem("SHIFT_OUT_32S_TO_16S", shiftOut32sTo16s);
		this.setMem("SHIFT_OUT_16S_TO_8", shiftOut16sTo8);

		// ofmapModeType
		this.setMem("OFMAP_MODE_TYPE", ofmapModeType);

		// lut
		this.setMem("LUT_1_DIV_X_BASE", lut1DivX_Base);

		// routine mode type
		this.setMem("VARU_MT", varuMT);

		return this.getFinalConfig();
	}

}
