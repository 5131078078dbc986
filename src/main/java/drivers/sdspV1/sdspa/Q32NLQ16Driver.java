/*
 * Configures a Q32NLQ16 routine that reads four input pointers, a refactor area, a delta-exponent
 * area and a lookup table, and writes one output. getConfig collects the base addresses from
 * MemParams and derives the loop length and a quantisation shift. It also copies the first two
 * input strides and dimension sizes, then returns getFinalConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Q32NLQ16;

import utils.RoutineDriver;

public class Q32NLQ16Driver  extends RoutineDriver {
	
	public Q32NLQ16Driver() {
		setRoutine(new Q32NLQ16());
	}
	
	public static final String outShift = "outShift";
	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ifmapPort2 = "ifmapPort2";
	public static final String ifmapPort3 = "ifmapPort3";
	public static final String mlRefactor = "mlRefactor";
	public static final String convDeltaExp = "convDeltaExp";
	public static final String lut = "lut";
	public static final String ofmap = "ofmap";

	

	@Override
	public Map<String, Tuple2<Integer, Integer>>	getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams , Map<String, Integer> MemParams){
		TensorDescriptor ifmapMant = ports.get(ifmapPort0).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmap).getMant();
		
		//Constant
		int outShift;
		
		//ports
		int ifmapBase0, ifmapBase1, ifmapBase2, ifmapBase3, mlRefactorBase, convDeltaExp, lutBase, ofmapBase;
		int ifmapSize;
		int loopSize;
		
		int quant16To8Shift;
		
		
		// outShift must be in opParams; the local of the same name hides the field, so the key is
		// qualified.
		outShift = opParams.get(Q32NLQ16Driver.outShift);

		ifmapBase0 = MemParams.get(ifmapPort0);
		ifmapBase1 = MemParams.get(ifmapPort1);
		ifmapBase2 = MemParams.get(ifmapPort2);
		ifmapBase3 = MemParams.get(ifmapPort3);
		mlRefactorBase = MemParams.get(mlRefactor);
		// convDeltaExp is read from MemParams, so here it holds a base address, not a parameter
		// value.
		convDeltaExp = MemParams.get(Q32NLQ16Driver.convDeltaExp);
		lutBase = MemParams.get(lut);
		ofmapBase = MemParams.get(ofmap);
		
		//prepare auxiliary constant
		ifmapSize=(int) ifmapMant.getShape().getTotalSize();
		// The loop runs two steps per element plus one: 64 elements give 2 * 64 + 1 = 129.
		loopSize=2*ifmapSize+1;
		// An unsigned output adds one to the shift, so outShift 4 gives 5, and stays 4 when
		// signed.
		quant16To8Shift=outShift+(ofmapMant.getUnsigned() ? 1 :0);
		
		setMem("IFMAP0_BASE", ifmapBase0);
		setMem("IFMAP1_BASE", ifmapBase1);
		setMem("IFMAP2_BASE", ifmapBase2);
		setMem("IFMAP3_BASE", ifmapBase3);
	    
		setSigned("IFMAP_SIZE", ifmapSize);
	   
	    setMem("ML_REFACTOR_BASE", mlRefactorBase);
	    
	    setMem("CONV_DELTA_EXP_BASE", convDeltaExp);
	    setMem("LUT_BASE", lutBase);
	    setMem("OFMAP_BASE", ofmapBase);
	    setSigned("LOOP_SIZE", loopSize);
	   
	    setSigned("QUANT_16_TO_8_SHIFT", quant16To8Shift);
	   
	    setSigned("OFMAP_MODE_TYPE", ofmapMant.getModeType());
	   
	    
	    //dim size for ifmap
	    setSigned("FMAP_INC_D1", ifmapMant.getMeminc().get(0));
	    setSigned("FMAP_INC_D2", ifmapMant.getMeminc().get(1));
	    setSigned("FMAP_RPT_D1", ifmapMant.getShape().getDimSizes(0));
	    setSigned("FMAP_RPT_D2", ifmapMant.getShape().getDimSizes(1));
	    

	    
	
		return getFinalConfig();
	}

}
