/*
 * Fills the configuration for MaxVecPrep16BitP0 by copying six base addresses, three inputs and
 * three outputs, from MemParams into setMem entries named after the routine's buffers. No port
 * descriptor or opParams value is read, and getFinalConfig() is returned.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxVecPrep16BitP0;

import utils.RoutineDriver;

/**
 * Driver for MaxVecPrep16BitP0, prepares inputs for post processing
 */
public class MaxVecPrep16BitP0Driver extends RoutineDriver{

	public static final String ifmap0Port 	= "ifmap0Port"; //IN_MAX_INDX0_VEC
	public static final String ifmap1Port 	= "ifmap1Port"; //IN_ELEMENT_INDX
	public static final String ifmap2Port 	= "ifmap2Port"; //IN_CLASS_INDX0
	
	public static final String ofmap0Port = "ofmap0Port"; //OUT_MAX_CLASS_INDX
	public static final String ofmap1Port = "ofmap1Port"; //WRITE_TO_ARGUMENT
	public static final String ofmap2Port = "ofmap2Port"; //OUT_LOGIC_INDX

	public MaxVecPrep16BitP0Driver() {
		setRoutine(new MaxVecPrep16BitP0());	
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		// All six keys must be present in MemParams, because a missing one yields null and
		// unboxing it to int throws NullPointerException.
		int ifmap0Base 	= MemParams.get(ifmap0Port);
		int ifmap1Base 	= MemParams.get(ifmap1Port);
		int ifmap2Base 	= MemParams.get(ifmap2Port);
		
		int ofmap0Base 	= MemParams.get(ofmap0Port);
		int ofmap1Base 	= MemParams.get(ofmap1Port);
		int ofmap2Base 	= MemParams.get(ofmap2Port);

		setMem("IN_MAX_INDX0_VEC_BASE",	ifmap0Base);
		setMem("IN_ELEMENT_INDX_BASE", 	ifmap1Base);
		setMem("IN_CLASS_INDX0_BASE", 	ifmap2Base);
			
		// Output ports keep the same index order as the inputs, 0 to 2 down the list.
		setMem("OUT_MAX_CLASS_INDX_BASE", 	ofmap0Base);
		setMem("WRITE_TO_ARGUMENT_BASE", 	ofmap1Base);
		setMem("OUT_LOGIC_INDX_BASE", 		ofmap2Base);
		
		return getFinalConfig();
	}


}
