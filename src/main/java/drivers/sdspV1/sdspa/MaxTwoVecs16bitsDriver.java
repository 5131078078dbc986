/*
 * Fills the configuration for the MaxTwoVecs16bits routine that the constructor registers.
 * getConfig reads the mantissa descriptors of input0, input1 and output0, the shift, threshold and
 * DFM flags from opParams, and three base addresses from MemParams. From these it derives
 * per-input shifts, strides, a loop length and repeat counts, stores everything with setMem, and
 * returns getFinalConfig(). Every opParams and MemParams key read here must be present, since a
 * null from get fails when unboxed to int.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxTwoVecs16bits;

import utils.RoutineDriver;

/**
 * Driver for MaxTwoVecs16bits, returns the element-wise maximum of two vectors
 */
public class MaxTwoVecs16bitsDriver extends RoutineDriver{

	public static final String ifmapPort0 = "input0";
	public static final String ifmapPort1 = "input1";
	public static final String ofmapPort = "output0";

	public static final String ifmapAShift = "input0Shift";
	public static final String ifmapBShift = "input1Shift";

	public static final String reluTh = "reluThr";
	public static final String outputShift = "outputShift";
	
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";

	
	public MaxTwoVecs16bitsDriver() {
		setRoutine(new MaxTwoVecs16bits());	
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		TensorDescriptor ifmap0Mant = ports.get("input0").getMant();
		TensorDescriptor ifmap1Mant = ports.get("input1").getMant();
		TensorDescriptor ofmapMant = ports.get("output0").getMant();
		
		//opParams
		int ifmapAShift = opParams.get(this.ifmapAShift);
		// The this. prefix is needed because the local of the same name is already in scope inside
		// its own initializer, so only this. reaches the static key string.
		int ifmapBShift = opParams.get(this.ifmapBShift);
		int outputShift = opParams.get(this.outputShift);
		int reluTh = opParams.get(this.reluTh);

		//MemPtrs
		int ifmapBase0 = MemParams.get(ifmapPort0);
		int ifmapBase1 = MemParams.get(ifmapPort1);
		int ofmapBase = MemParams.get(ofmapPort);

		//derived parameters
		int ifmap0Shift = 16+ifmapAShift-(ifmap0Mant.getUnsigned()?1:0);
		int ifmap1Shift = 16+ifmapBShift-(ifmap1Mant.getUnsigned()?1:0);
		int isIfmapADfm = opParams.get(this.isIfmapADfm);
		int isIfmapBDfm = opParams.get(this.isIfmapBDfm);
		int isOfmapDfm = opParams.get(this.isOfmapDfm);
		
		// A flag of exactly 1 gives stride 0, and any other value uses the first meminc entry.
		int ifmap0inc = isIfmapADfm==1?0:ifmap0Mant.getMeminc().get(0);
		int ifmap1inc = isIfmapBDfm==1?0:ifmap1Mant.getMeminc().get(0);
		int ofmapInc = isOfmapDfm==1?0:ofmapMant.getMeminc().get(0);
		int loopSize = ofmapMant.getShape().getTotalSize();
		// The repeat count is 1 only for a one-element input whose flag is exactly 0, and
		// otherwise the output size. With a 64-element output, a scalar non-DFM input gets 1 and
		// every other case gets 64.
		int rpt0 = ((isIfmapADfm==0&&ifmap0Mant.getShape().getTotalSize()==1)?1:loopSize);
		int rpt1 = ((isIfmapBDfm==0&&ifmap1Mant.getShape().getTotalSize()==1)?1:loopSize);

		setMem("IFMAP0_BASE", ifmapBase0);
		setMem("IFMAP1_BASE", ifmapBase1);
		setMem("OFMAP_BASE", ofmapBase);
		setMem("IFMAPA_INC", ifmap0inc);
		setMem("IFMAPB_INC", ifmap1inc);
		setMem("IFMAP_MOD", 0);
		setMem("OFMAP_INC", ofmapInc);
		setMem("OFMAP_MOD", 0);
		setMem("LOOP_SIZE", loopSize);

		setMem("SHIFT_IN_A", ifmap0Shift);
		setMem("SHIFT_IN_B", ifmap1Shift);
		setMem("RELU_THR", reluTh); //0<= reluTh not normalized
		setMem("DELTA_SHIFT", outputShift);
		setMem("VACCU_SIZE_OUT", 0);
		setMem("IFMAP_A_PREDICAT_VALUE", rpt0);
		setMem("IFMAP_B_PREDICAT_VALUE", rpt1);
		
		return getFinalConfig();
	}


	/**
	 * Get Relu-th in integer fxp16 representation
	 * @param reluThHigh Relu-th real value
	 * @param exp Input exponent value (static for the complete vector)
	 * @param outputUnsigned Output data format (True if unsigned)
	 * @return Relu-th as fxp16 value
	 */
	private int calcReluThFxp(double reluThHigh, int exp, boolean outputUnsigned) {
		int reluThHighFxp = outputUnsigned?0x7fff:0x0000;
		if(reluThHigh>0){
			//signed max val
			double ml = Math.pow(2, outputUnsigned?exp-1:exp);
			if(reluThHigh>ml) reluThHighFxp = 0x7fff; //2^(15)-1
			else{
				reluThHighFxp = (int) Math.round((reluThHigh/ml)*(Math.pow(2,15)-1));
			}
			reluThHighFxp= Math.max(1,reluThHighFxp);
		}

		return reluThHighFxp;
	} 
	
	

}
