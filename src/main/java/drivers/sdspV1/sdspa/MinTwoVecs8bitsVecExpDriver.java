/*
 * Builds the register configuration for the MinTwoVecs8bitsVecExp routine from two input mantissa
 * descriptors, one output descriptor, operation parameters and memory base addresses.
 * vectorExponentIndicator chooses which input goes in the B slot, the slot paired with
 * IFMAPB_EXP_BASE, and which goes in the A slot. For indicator 1 or 2, the B-slot input's static
 * shift is forced to 0 and the A-slot input keeps its own shift. Each shift is turned into a
 * 16-bit alignment value, and bases, strides and mode types are routed to the same slots.
 * getFinalConfig is returned once every register has been written.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MinTwoVecs8bitsVecExp;

import utils.RoutineDriver;

public class MinTwoVecs8bitsVecExpDriver extends RoutineDriver {
	/**
	 * Keys for the three maps: the port names index both the descriptor map and MemParams,
	 * ifmapExpBase is read only from MemParams, and the others come from opParams; a missing key
	 * fails when the null is unboxed to int.
	 */
	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ofmapPort = "ofmapPort";
	public static final String ifmapExpBase = "ifmapExpBase";
	public static final String ifmapAShift = "ifmapAShift";
	public static final String ifmapBShift = "ifmapBShift";
	public static final String reluTh = "reluTh";
	public static final String vectorExponentIndicator = "vectorExponentIndicator";

	public MinTwoVecs8bitsVecExpDriver() {
		super();
		setRoutine(new MinTwoVecs8bitsVecExp());
	}
	@Override
	public Map<String,Tuple2<Integer,Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,
			Integer> opParams, Map<String, Integer> MemParams){
//		tensor descriptors
		TensorDescriptor ifmapMant0=ports.get(ifmapPort0).getMant();
		TensorDescriptor ifmapMant1=ports.get(ifmapPort1).getMant();
		TensorDescriptor ofmapMant=ports.get(ofmapPort).getMant();
//		parameters
		int vectorExponentIndicator=opParams.get(MinTwoVecs8bitsVecExpDriver.vectorExponentIndicator);
		int ifmapAShift=opParams.get(MinTwoVecs8bitsVecExpDriver.ifmapAShift);
		int ifmapBShift=opParams.get(MinTwoVecs8bitsVecExpDriver.ifmapBShift);
//		the input selected by the indicator gets no static shift
		if(vectorExponentIndicator==1){
			ifmapAShift=0;
		}else{
			ifmapBShift=0;
		}
		// 16 minus the shift, minus one more for an unsigned mantissa: shift 3 gives 12 for an
		// unsigned input and 13 for a signed one.
		int ifmap0Shift16=16-ifmapAShift-(ifmapMant0.getUnsigned()?1:0);
		int ifmap1Shift16=16-ifmapBShift-(ifmapMant1.getUnsigned()?1:0);
		int reluTh=opParams.get(MinTwoVecs8bitsVecExpDriver.reluTh);
//		memory base addresses
		int ifmapBase0=MemParams.get(MinTwoVecs8bitsVecExpDriver.ifmapPort0);
		int ifmapBase1=MemParams.get(MinTwoVecs8bitsVecExpDriver.ifmapPort1);
		int ofmapBase=MemParams.get(MinTwoVecs8bitsVecExpDriver.ofmapPort);
		int ifmapExpBase=MemParams.get(MinTwoVecs8bitsVecExpDriver.ifmapExpBase);
//		memory incrementors
		int ifmapInc0,ifmapInc1;
		if (ifmapMant0.getShape().getTotalSize()==1)
			ifmapInc0=0;
		else
			ifmapInc0=ifmapMant0.getMeminc().get(0);
		// A single-element input gets stride 0, so the same element is reread on each of the
		// loopSize = max(size0, size1) iterations; otherwise only meminc entry 0 is used.
		if (ifmapMant1.getShape().getTotalSize()==1)
			ifmapInc1=0;
		else
			ifmapInc1=ifmapMant1.getMeminc().get(0);

//		looping
		int loopSize=Math.max(ifmapMant0.getShape().getTotalSize(),ifmapMant1.getShape().getTotalSize());

//		swap static shifts when the indicator selects the first input
		if(vectorExponentIndicator==1) {
			// After the swap, IFMAPA_SHIFT carries port 1's value and IFMAPB_SHIFT carries port
			// 0's, matching the routing for indicator 1 below; e.g. Bshift 2 on a signed port 1
			// with an unsigned port 0 gives A=14, B=15.
			int shiftInATemp=ifmap0Shift16;
			ifmap0Shift16=ifmap1Shift16;
			ifmap1Shift16=shiftInATemp;
		}
//		declare register values
		setMem("IFMAP0_BASE",vectorExponentIndicator==2?ifmapBase0:ifmapBase1);
		setMem("OFMAP_BASE",ofmapBase);

		// Indicator 2 keeps port 0 in the A slot (IFMAP0_BASE, IFMAPA_*) and port 1 in B
		// (IFMAP1_BASE, IFMAPB_*); any other value swaps them.
		setMem("IFMAPA_INC",vectorExponentIndicator==2?ifmapInc0:ifmapInc1);
		setMem("IFMAPA_MOD",0);
		setMem("IFMAPB_INC",vectorExponentIndicator==2?ifmapInc1:ifmapInc0);
		setMem("IFMAPB_MOD",0);
		setMem("OFMAP_INC",ofmapMant.getShape().getTotalSize()==1?0:ofmapMant.getMeminc().get(0));
		setMem("OFMAP_MOD",0);

		setSigned("LOOP_SIZE",loopSize);

		setMem("IFMAPA_MODE_TYPE",vectorExponentIndicator==2?ifmapMant0.getModeType():ifmapMant1.getModeType());
		setMem("IFMAPB_MODE_TYPE",vectorExponentIndicator==2?ifmapMant1.getModeType():ifmapMant0.getModeType());
		setMem("OFMAP_MODE_TYPE",ofmapMant.getModeType());

		setSigned("IFMAPA_SHIFT",ifmap0Shift16);
		setSigned("IFMAPB_SHIFT",ifmap1Shift16);

		setSigned("RELU_MODE_TYPE",1);
		setSigned("RELU_THR",reluTh);

		setMem("IFMAP1_BASE",vectorExponentIndicator==2?ifmapBase1:ifmapBase0);
		setMem("IFMAPB_EXP_BASE",ifmapExpBase);
		// 1 for an unsigned output mantissa, 0 for a signed one.
		setMem("VQUANT_SHIFT",ofmapMant.getUnsigned()?1 :0);

		return getFinalConfig();
	}
}
