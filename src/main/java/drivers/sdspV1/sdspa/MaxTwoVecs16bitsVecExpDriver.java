/*
 * Fills the configuration for MaxTwoVecs16bitsVecExp, which takes base addresses for input0,
 * input1, output0 and input2 but reads descriptors only for the first three. Shifts, strides, loop
 * length and repeat counts are derived as for two plain inputs. vectorExponentIndicator then
 * decides which of input0 and input1 goes to the A slot and which to the B slot, and every A/B
 * base, stride, shift and repeat value follows that choice. The B slot is paired with the base
 * stored under IFMAPB_EXP_BASE, and the result of getFinalConfig() is returned.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxTwoVecs16bitsVecExp;

import utils.RoutineDriver;

/**
 * Driver for MaxTwoVecs16bitsVecExp, returns the element-wise maximum of two vectors
 */
public class MaxTwoVecs16bitsVecExpDriver extends RoutineDriver{

	public static final String ifmapPort0 = "input0";
	public static final String ifmapPort1 = "input1";
	public static final String ofmapPort = "output0";
	public static final String ifmapExpBase = "input2";

	public static final String ifmapAShift = "input0Shift";
	public static final String ifmapBShift = "input1Shift";

	public static final String reluTh = "reluThr";
	public static final String outputShift = "outputShift";
	public static final String vectorExponentIndicator = "vectorExponentIndicator"; //1=A, 2=B
	
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";

	
	public MaxTwoVecs16bitsVecExpDriver() {
		setRoutine(new MaxTwoVecs16bitsVecExp());	
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		TensorDescriptor ifmap0Mant = ports.get("input0").getMant();
		TensorDescriptor ifmap1Mant = ports.get("input1").getMant();
		TensorDescriptor ofmapMant = ports.get("output0").getMant();		
		
		//opParams
		int vectorExponentIndicator = opParams.get(this.vectorExponentIndicator);
		int ifmapAShift = opParams.get(this.ifmapAShift);
		int ifmapBShift = opParams.get(this.ifmapBShift);
		int outputShift = opParams.get(this.outputShift);
		

		//derived parameters
		int ifmap0Shift = 16+ifmapAShift-(ifmap0Mant.getUnsigned()?1:0);
		int ifmap1Shift = 16+ifmapBShift-(ifmap1Mant.getUnsigned()?1:0);
		

		int reluTh = opParams.get(this.reluTh);

		//MemPtrs
		int ifmap0Base = MemParams.get(ifmapPort0);
		int ifmap1Base = MemParams.get(ifmapPort1);
		int ofmapBase = MemParams.get(ofmapPort);
		// input2 is used only as this address, and no descriptor for it is read from ports.
		int ifmapExpBase = MemParams.get(this.ifmapExpBase);
		
		
		int isIfmapADfm = opParams.get(this.isIfmapADfm);
		int isIfmapBDfm = opParams.get(this.isIfmapBDfm);
		int isOfmapDfm = opParams.get(this.isOfmapDfm);
		
		int ifmap0inc = isIfmapADfm==1?0:ifmap0Mant.getMeminc().get(0);
		int ifmap1inc = isIfmapBDfm==1?0:ifmap1Mant.getMeminc().get(0);
		int ofmapInc = isOfmapDfm==1?0:ofmapMant.getMeminc().get(0);
		
		int loopSize = ofmapMant.getShape().getTotalSize();

		//swap the shifts when the exponent vector is A
		if(vectorExponentIndicator==1){ 
			// The swap tests for 1 while the routing below tests for 2, so each shift stays with
			// its own input's base only when the indicator is 1 or 2.
			int shiftInATemp = ifmap0Shift;
			ifmap0Shift = ifmap1Shift;
			ifmap1Shift = shiftInATemp;
		}
		
		// The repeat count is 1 for a one-element input whose DFM flag is 0, and otherwise the
		// output's total size.
		int rpt0 = ((isIfmapADfm==0&&ifmap0Mant.getShape().getTotalSize()==1)?1:loopSize);
		int rpt1 = ((isIfmapBDfm==0&&ifmap1Mant.getShape().getTotalSize()==1)?1:loopSize);
		// The exponent stream repeats exactly like the input in slot B.
		int rpt2 = vectorExponentIndicator==2?rpt1:rpt0;
		
		//Hardware vector exponential supports ifmapA and ifmapBexp
		setMem("IFMAPA_BASE", vectorExponentIndicator==2?ifmap0Base:ifmap1Base);
		setMem("OFMAP_BASE", ofmapBase);
		// With indicator 2, input0 is A and input1 is B. For any other value the two trade places,
		// and bases, strides and repeat counts all follow.
		setMem("IFMAPA_INC", vectorExponentIndicator==2?ifmap0inc:ifmap1inc);
		setMem("IFMAPA_MOD", 0);
		setMem("IFMAPB_INC", vectorExponentIndicator==2?ifmap1inc:ifmap0inc);
		setMem("IFMAPB_MOD", 0);
		setMem("OFMAP_INC", ofmapInc);
		setMem("OFMAP_MOD", 0);
		setSigned("LOOP_SIZE", loopSize);

		setSigned("IFMAPA_SHIFT", ifmap0Shift);
		setSigned("IFMAPB_SHIFT", ifmap1Shift);
		setMem("RELU_THR", reluTh); //0<= reluTh not normalized
		setMem("IFMAPB_BASE", vectorExponentIndicator==2?ifmap1Base:ifmap0Base);
		setMem("IFMAPB_EXP_BASE", ifmapExpBase);
		
		// The value is outputShift plus 1 for an unsigned output: outputShift 4 gives 5 when
		// unsigned and 4 when signed.
		setMem("VQUANT_SHIFT", (outputShift + (ofmapMant.getUnsigned()?+1:0)));
		setMem("IFMAP_A_PREDICAT_VALUE", vectorExponentIndicator==2?rpt0:rpt1);
		setMem("IFMAP_B_PREDICAT_VALUE", vectorExponentIndicator==2?rpt1:rpt0);
		setMem("IFMAP_EXP_PREDICAT_VALUE", rpt2);
		
		return getFinalConfig();
	}


}
