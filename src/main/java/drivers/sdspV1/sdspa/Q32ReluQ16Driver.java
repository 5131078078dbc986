/*
 * Configures a Q32ReluQ16 routine with the same four-input, refactor and delta-exponent pointer
 * layout as Q32NLQ16Driver but no lookup table. getConfig adds a ReLU threshold and a loop length
 * taken over the output without its first dimension. Its quantisation shift is only the output
 * sign flag.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Q32ReluQ16;

import utils.RoutineDriver;

public class Q32ReluQ16Driver extends RoutineDriver{
	public Q32ReluQ16Driver() {
		setRoutine(new Q32ReluQ16());
	}

	public static final String reluThHigh = "reluThHigh";
	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ifmapPort2 = "ifmapPort2";
	public static final String ifmapPort3 = "ifmapPort3";
	public static final String mlRefactor = "mlRefactor";
	public static final String convDeltaExp = "convDeltaExp";
	public static final String ofmap = "ofmap";
	
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams){
		TensorDescriptor ifmapMant = ports.get(ifmapPort0).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmap).getMant();
		
		int reluThHigh;
		int ifmapBase0, ifmapBase1, ifmapBase2, ifmapBase3, mlRefactorBase, convDeltaExp, ofmapBase;
		int loopSize;
		int quant16To8Shift;
		
		// reluThHigh is the single opParams key read, and every MemParams key below must also be
		// present.
		reluThHigh = opParams.get(Q32ReluQ16Driver.reluThHigh);
		
		ifmapBase0 = MemParams.get(ifmapPort0);
		ifmapBase1 = MemParams.get(ifmapPort1);
		ifmapBase2 = MemParams.get(ifmapPort2);
		ifmapBase3 = MemParams.get(ifmapPort3);
		mlRefactorBase = MemParams.get(mlRefactor);
		convDeltaExp = MemParams.get(Q32ReluQ16Driver.convDeltaExp);
		ofmapBase = MemParams.get(ofmap);
		
		// This uses integer division by dimension 0, so a 4 x 8 x 8 output of 256 elements gives
		// 64 steps.
		loopSize = (ofmapMant.getShape().getTotalSize() / ofmapMant.getDimSize(0));
		// The shift is 1 for an unsigned output and 0 otherwise; no shift parameter is added.
		quant16To8Shift = (ofmapMant.getUnsigned() ? 1 : 0);
		
		setMem("IFMAP0_BASE", ifmapBase0);
		setMem("IFMAP1_BASE", ifmapBase1);
		setMem("IFMAP2_BASE", ifmapBase2);
		setMem("IFMAP3_BASE", ifmapBase3);
		setMem("ML_REFACTOR_BASE", mlRefactorBase);
		setMem("CONV_DELTA_EXP_BASE", convDeltaExp);
		setMem("OFMAP_BASE", ofmapBase);
		
		setSigned("LOOP_SIZE", loopSize);
		setSigned("RELU_THR", reluThHigh);
		setSigned("QUANT_16_TO_8_SHIFT", quant16To8Shift);
		setSigned("OFMAP_MODE_TYPE", ofmapMant.getModeType());
		
		// Strides and repeat counts come from the input descriptor, while the loop size comes from
		// the output.
		setSigned("FMAP_INC_D1", ifmapMant.getMeminc().get(0));
		setSigned("FMAP_INC_D2", ifmapMant.getMeminc().get(1));
		setSigned("FMAP_RPT_D1", ifmapMant.getShape().getDimSizes(0));
		setSigned("FMAP_RPT_D2", ifmapMant.getShape().getDimSizes(1));
		
		return getFinalConfig();
	}
}
