/*
 * Configures the MaxVecPrep16BitP0Obb routine by reading the memory base addresses of three input
 * ports and two output ports from MemParams and storing each under a routine field name; the ports
 * and opParams arguments are not read.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxVecPrep16BitP0Obb;

import utils.RoutineDriver;

public class MaxVecPrep16BitP0ObbDriver extends RoutineDriver {
	//in 
	public static final String ifmap0Port = "ifmap0Port";
	public static final String ifmap1Port = "ifmap1Port";
	public static final String ifmap2Port = "ifmap2Port";
	// out
	public static final String ofmap0Port = "ofmap0Port";
	public static final String ofmap1Port = "ofmap1Port";

	public MaxVecPrep16BitP0ObbDriver(){
		setRoutine(new MaxVecPrep16BitP0Obb());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams){

		// Each lookup unboxes an Integer, so a port name absent from MemParams throws
		// NullPointerException before any field is set.
		int ifmap0Base = MemParams.get(ifmap0Port);
		int ifmap1Base = MemParams.get(ifmap1Port);
		int ifmap2Base = MemParams.get(ifmap2Port);
		int ofmap0Base = MemParams.get(ofmap0Port);
		int ofmap1Base = MemParams.get(ofmap1Port);

		setMem("IN_MAX_INDX0_VEC_BASE",ifmap0Base);
		setMem("IN_ELEMENT_INDX_BASE",ifmap1Base);
		setMem("IN_CLASS_INDX0_BASE",ifmap2Base);
		setMem("OUT_MAX_CLASS_INDX_BASE",ofmap0Base);
		setMem("WRITE_TO_ARGUMENT_BASE",ofmap1Base);

		return getFinalConfig();
	}

}
