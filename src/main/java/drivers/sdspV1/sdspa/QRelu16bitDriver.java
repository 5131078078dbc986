/*
 * Configures a QRelu16bit routine with four input pointers, refactor and delta-exponent pointers,
 * and two output pointers. getConfig reads a ReLU threshold, an output shift and the number of
 * outputs, and sizes the loop from a slice of the output descriptor. The output count switches the
 * predicate of the second output path.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.QRelu16bit;

import utils.RoutineDriver;

public class QRelu16bitDriver extends RoutineDriver{
	
	public QRelu16bitDriver() {
		setRoutine(new QRelu16bit());
	}
	
	public static final String reluThHigh = "reluThHigh";
	public static final String outputShift = "outputShift";
	public static final String nofOutputs = "nofOutputs";
	/**
	 * ifmap and ofmap key both ports and MemParams; the other port names key only MemParams.
	 */
	public static final String ifmap = "ifmap";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ifmapPort2 = "ifmapPort2";
	public static final String ifmapPort3 = "ifmapPort3";
	public static final String mlRefactor = "mlRefactor";
	public static final String convDeltaExp = "convDeltaExp";
	public static final String ofmap = "ofmap";
	public static final String ofmapPort1 = "ofmapPort1";
	
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams){
		TensorDescriptor ifmapMant = ports.get(ifmap).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmap).getMant();
		
		int reluThHigh;
		int outputShift;
		int nofOutputs;
		int ifmapBase0, ifmapBase1, ifmapBase2, ifmapBase3, mlRefactorBase, convDeltaExp, ofmapBase0, ofmapBase1;
		int loopSize;
		
		reluThHigh = opParams.get(QRelu16bitDriver.reluThHigh);
		outputShift = opParams.get(QRelu16bitDriver.outputShift);
		nofOutputs = opParams.get(QRelu16bitDriver.nofOutputs);
		
		// Both output bases are read even when only one output is requested, so ofmapPort1 must
		// still be in MemParams.
		ifmapBase0 = MemParams.get(ifmap);
		ifmapBase1 = MemParams.get(ifmapPort1);
		ifmapBase2 = MemParams.get(ifmapPort2);
		ifmapBase3 = MemParams.get(ifmapPort3);
		mlRefactorBase = MemParams.get(mlRefactor);
		convDeltaExp = MemParams.get(QRelu16bitDriver.convDeltaExp);
		ofmapBase0 = MemParams.get(ofmap);
		ofmapBase1 = MemParams.get(ofmapPort1);
		
		loopSize = (int)(ofmapMant.getSlice(2,0,1,1).getShape().getTotalSize());

		setMem("IFMAP0_BASE", ifmapBase0);
		setMem("IFMAP1_BASE", ifmapBase1);
		setMem("IFMAP2_BASE", ifmapBase2);
		setMem("IFMAP3_BASE", ifmapBase3);
		setMem("ML_REFACTOR_BASE", mlRefactorBase);
		setMem("CONV_DELTA_EXP_BASE", convDeltaExp);
		setMem("OFMAP0_BASE", ofmapBase0);
		setMem("OFMAP1_BASE", ofmapBase1);
		
		setSigned("LOOP_SIZE", loopSize);
		setSigned("RELU_THR", reluThHigh);
		
		// The loop length comes from the output, while these strides and repeats come from the
		// input.
		setSigned("IFMAP_INC_D1", ifmapMant.getMeminc().get(0));
		setSigned("IFMAP_INC_D2", ifmapMant.getMeminc().get(1));
		setSigned("IFMAP_RPT_D1", ifmapMant.getShape().getDimSizes(0));
		setSigned("IFMAP_RPT_D2", ifmapMant.getShape().getDimSizes(1));
		setSigned("OUTPUT_SHIFT", outputShift);
		// nofOutputs 2 gives the second path the full loop size as predicate; any other count,
		// including 1, gives 0.
		setSigned("SECOND_PATH_PREDICATE", nofOutputs == 2 ? loopSize : 0);
		
		return getFinalConfig();
	}
}
