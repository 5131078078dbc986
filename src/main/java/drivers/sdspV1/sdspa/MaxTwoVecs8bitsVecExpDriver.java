/*
 * Fills the configuration for MaxTwoVecs8bitsVecExp from ports and parameters keyed by ifmapPort0,
 * ifmapPort1 and ofmapPort. vectorExponentIndicator first zeroes one input's shift, then selects
 * which input feeds the A slot. Bases, strides, mode types and shifts all follow that choice, and
 * the other input's base goes to IFMAP1_BASE. The loop length comes from the larger input, not
 * from the output, and the values are passed to setMem or setSigned before getFinalConfig() is
 * returned.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxTwoVecs8bitsVecExp;

import utils.RoutineDriver;

/**
 * Driver for MaxTwoVecs8bitsVecExp, returns the element-wise maximum of two vectors
 */
public class MaxTwoVecs8bitsVecExpDriver extends RoutineDriver{

	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ofmapPort = "ofmapPort";
	public static final String ifmapExpBase = "ifmapExpBase";

	public static final String ifmapAShift = "ifmapAShift";
	public static final String ifmapBShift = "ifmapBShift";

	public static final String reluTh = "reluTh";
	public static final String outputShift = "outputShift";
	public static final String vectorExponentIndicator = "vectorExponentIndicator"; //1=A, 2=B
	

	public MaxTwoVecs8bitsVecExpDriver() {
		setRoutine(new MaxTwoVecs8bitsVecExp());	
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		TensorDescriptor ifmapMant0 = ports.get("ifmapPort0").getMant();
		TensorDescriptor ifmapMant1 = ports.get("ifmapPort1").getMant();
		TensorDescriptor ofmapMant = ports.get("ofmapPort").getMant();		
		
		//opParams
		int vectorExponentIndicator = opParams.get(this.vectorExponentIndicator);
		int ifmapAShift = opParams.get(this.ifmapAShift);
		int ifmapBShift = opParams.get(this.ifmapBShift);
		int outputShift = opParams.get(this.outputShift);
		
		// Indicator 1 zeroes the A shift, and every other value zeroes the B shift.
		if(vectorExponentIndicator==1){
			ifmapAShift = 0;
		} else {
			ifmapBShift = 0;
		}

		//derived parameters
		int ifmap0Shift = 16-ifmapAShift-(ifmapMant0.getUnsigned()?1:0);
		int ifmap1Shift = 16-ifmapBShift-(ifmapMant1.getUnsigned()?1:0);
		

		int reluTh = opParams.get(this.reluTh);

		//MemPtrs
		int ifmapBase0 = MemParams.get(ifmapPort0);
		int ifmapBase1 = MemParams.get(ifmapPort1);
		int ofmapBase = MemParams.get(ofmapPort);
		int ifmapExpBase = MemParams.get(this.ifmapExpBase);

		// A one-element input gets stride 0 instead of its first meminc entry.
		int ifmapInc0 = (ifmapMant0.getShape().getTotalSize()==1)?0:ifmapMant0.getMeminc().get(0);
		int ifmapInc1 = (ifmapMant1.getShape().getTotalSize()==1)?0:ifmapMant1.getMeminc().get(0);
		// Input sizes of 1 and 64 give a loop size of 64, and the output size is not consulted.
		int loopSize = Math.max(ifmapMant0.getShape().getTotalSize(),ifmapMant1.getShape().getTotalSize());

		
		//swap the shifts when the exponent vector is A
		if(vectorExponentIndicator==1){ 
			int shiftInATemp = ifmap0Shift;
			ifmap0Shift = ifmap1Shift;
			ifmap1Shift = shiftInATemp;
		}
		
		// Indicator 2 puts input0 in the A slot, and any other value puts input1 there, together
		// with its stride and mode type.
		setMem("IFMAP0_BASE", vectorExponentIndicator==2?ifmapBase0:ifmapBase1);
		setMem("OFMAP_BASE", ofmapBase);
		setMem("IFMAPA_INC", vectorExponentIndicator==2?ifmapInc0:ifmapInc1);
		setMem("IFMAPA_MOD", 0);
		setMem("IFMAPB_INC", vectorExponentIndicator==2?ifmapInc1:ifmapInc0);
		setMem("IFMAPB_MOD", 0);
		// The output stride is always its first meminc entry, with no special case for one
		// element.
		setMem("OFMAP_INC", ofmapMant.getMeminc().get(0));
		setMem("OFMAP_MOD", 0);
		setSigned("LOOP_SIZE", loopSize);

		setMem("IFMAPA_MODE_TYPE", vectorExponentIndicator==2?ifmapMant0.getModeType():ifmapMant1.getModeType());
		setMem("IFMAPB_MODE_TYPE", vectorExponentIndicator==2?ifmapMant1.getModeType():ifmapMant0.getModeType());
		setMem("OFMAP_MODE_TYPE", ofmapMant.getModeType());
		setSigned("IFMAPA_SHIFT", ifmap0Shift);
		setSigned("IFMAPB_SHIFT", ifmap1Shift);
		setSigned("RELU_MODE_TYPE", 1);
		setSigned("RELU_THR", reluTh);

		setMem("IFMAP1_BASE", vectorExponentIndicator==2?ifmapBase1:ifmapBase0);
		setMem("IFMAPB_EXP_BASE", ifmapExpBase);
		// The value is the negated output shift plus 1 for an unsigned output: outputShift 2 gives
		// -1 when unsigned and -2 when signed.
		setMem("VQUANT_SHIFT", (-outputShift + (ofmapMant.getUnsigned()?+1:0)));
		
		return getFinalConfig();
	}


}
