package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxTwoVecs;

import utils.RoutineDriver;

/**
 * Driver for MaxTwoVecs, returns the element-wise maximum of two vectors
 * @param reluth relu-threshold value
 * @param maxExp maximal exponent of the complete vector
 * @param outputShift narrowing output shift
 */
public class MaxTwoVecsDriver extends RoutineDriver{

	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ofmapPort = "ofmapPort";
	public static final String reluTh = "reluTh";
	public static final String ifmapAShift = "ifmapAShift";
	public static final String ifmapBShift = "ifmapBShift";
	public static final String outputShift = "outputShift";
	public static final String maxExp = "maxExp";

	public MaxTwoVecsDriver() {
		setRoutine(new MaxTwoVecs());	
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		TensorDescriptor ifmapMant0 = ports.get("ifmapPort0").getMant();
		TensorDescriptor ifmapMant1 = ports.get("ifmapPort1").getMant();
		TensorDescriptor ofmapMant = ports.get("ofmapPort").getMant();		
		
		//opParams
		int ifmapAShift = opParams.get(this.ifmapAShift);
		int ifmapBShift = opParams.get(this.ifmapBShift);
		int outputShift = opParams.get(this.outputShift);

		int maxExp = opParams.get(this.maxExp); //maximal vector exponent
		
		boolean unsignedA = ifmapMant0.getUnsigned();
		boolean unsignedB = ifmapMant1.getUnsigned();
		
		// The integer parameter is widened to double because calcReluThFxp takes a real-valued
		// threshold.
		double reluTh = opParams.get(this.reluTh);

		//MemPtrs
		int ifmapBase0 = MemParams.get(ifmapPort0);
		int ifmapBase1 = MemParams.get(ifmapPort1);
		int ofmapBase = MemParams.get(ofmapPort);

		// A scalar input gets stride 0 and is broadcast across loopSize iterations. Example: sizes
		// 1 and 32 give loopSize 32.
		int ifmapInc0 = ifmapMant0.getShape().getTotalSize()==1?0:ifmapMant0.getMeminc().get(0);
		int ifmapInc1 = ifmapMant1.getShape().getTotalSize()==1?0:ifmapMant1.getMeminc().get(0);
		int loopSize = Math.max(ifmapMant0.getShape().getTotalSize(),ifmapMant1.getShape().getTotalSize());

		setMem("IFMAP0_BASE", ifmapBase0);
		setMem("OFMAP_BASE", ofmapBase);
		setMem("IFMAPA_INC", ifmapInc0);
		setMem("IFMAPA_MOD", 0);
		setMem("IFMAPB_INC", ifmapInc1);
		setMem("IFMAPB_MOD", 0);
		setMem("OFMAP_INC", ofmapMant.getMeminc().get(0));
		setMem("OFMAP_MOD", 0);
		setSigned("LOOP_SIZE", loopSize);


		setMem("IFMAPA_MODE_TYPE", ifmapMant0.getModeType());
		setMem("IFMAPB_MODE_TYPE", ifmapMant1.getModeType());
		setMem("OFMAP_MODE_TYPE", ofmapMant.getModeType());
		// Unsigned inputs use one bit less. Example: shift 3 gives 13 signed, 12 unsigned.
		setSigned("IFMAPA_SHIFT", unsignedA?15-ifmapAShift:16-ifmapAShift);
		setSigned("IFMAPB_SHIFT", unsignedB?15-ifmapBShift:16-ifmapBShift);
		setSigned("RELU_MODE_TYPE", 1);
		// The threshold is scaled against the output exponent, which is maxExp plus outputShift.
		setSigned("RELU_THR", calcReluThFxp(reluTh, maxExp+outputShift, ofmapMant.getUnsigned())); //0<= reluTh not normalized

		setMem("IFMAP1_BASE", ifmapBase1);
		// Example: outputShift 2 with unsigned output gives -1; with signed output, -2.
		setMem("VQUANT_SHIFT", (-outputShift + (ofmapMant.getUnsigned()?+1:0)));
		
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
			// Keeps a small positive threshold from rounding down to 0, which would match the
			// non-positive case.
			reluThHighFxp= Math.max(1,reluThHighFxp);
		}

		return reluThHighFxp;
	} 
	
	

}
