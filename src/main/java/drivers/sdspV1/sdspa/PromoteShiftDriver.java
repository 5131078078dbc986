/*
 * Configures a PromoteShift routine over a one-dimensional walk of the input. The loop length,
 * repeat count and predicate all come from dimension 0. The shift constant depends on shiftFlag,
 * the input sign and deltaExp.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.PromoteShift;

import utils.RoutineDriver;

public class PromoteShiftDriver extends RoutineDriver{
	public PromoteShiftDriver() {
		setRoutine(new PromoteShift());
	}
	// constants
	public static final String deltaExp = "deltaExp";
	public static final String shiftFlag = "shiftFlag";
	public static final String doubleDimIdx = "doubleDimIdx";

	
	//ports
	public static final String ifmapPort = "ifmap";
	public static final String ofmapPort0 = "ofmapPort0";
	public static final String ofmapPort1 = "ofmapPort1";

	
	@Override
	public Map<String, Tuple2<Integer, Integer>>	getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams , Map<String, Integer> MemParams){
		
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		int signedFlag = 0;
		// The local deltaExp hides the field, so the key is reached through the class name.
		int deltaExp = opParams.get(PromoteShiftDriver.deltaExp);
		// Only a value of exactly 1 turns shiftFlag on.
		boolean shiftFlag = opParams.get(PromoteShiftDriver.shiftFlag) == 1 ;

		int ifmapBase = MemParams.get(ifmapPort); 
		int ofmapBase0 = MemParams.get(ofmapPort0); 
		int ofmapBase1 = MemParams.get(ofmapPort1); 
		
		if(ifmapMant.getUnsigned()) signedFlag = 1;
		
		
		// Only dimension 0 is used here, not the total element count.
		int loopSize = (int) ifmapMant.getShape().getDimSizes(0);
		
	    setMem("IFMAP_BASE",ifmapBase);
	    setMem("OFMAP0_BASE",ofmapBase0);
	    setMem("OFMAP1_BASE",ofmapBase1);
	    setMem("OFMAP_INC_D1",1);
	    setMem("OFMAP_INC_D2",0);
	    setMem("OFMAP_INC_D3",0);
	    setMem("OFMAP_RPT_D1",ifmapMant.getDimSize(0));
	    setMem("OFMAP_RPT_D2",0);
		
		// With shiftFlag the input bit width sets the shift, so 8 bits and deltaExp 2 give 6;
		// otherwise an unsigned input with deltaExp 2 gives 16 - 1 - 2 = 13.
		if(shiftFlag)
	    	setMem("SHIFT_CONST",16-ifmapMant.getBits()-deltaExp);
		else 
	    	setMem("SHIFT_CONST",16-signedFlag-deltaExp);
	  		
		setMem("IN_MODE_TYPE_PTR",ifmapMant.getModeType());	
	    setMem("S2V_MODE_TYPE",ifmapMant.getBits() == 8?0:1);	
		
		
		
	    setMem("IFMAP_INC",1);
	    setMem("OUTPUT1_PREDICATE_VAL",loopSize); 
	    setMem("LOOP_SIZE_PTR",loopSize);
		setMem("IFMAP_WRITE_EN_CYC_PTR",loopSize);
		setMem("IFMAP_WRITE_DIS_CYC_PTR",0);
		
		return getFinalConfig();
		
	}

}
