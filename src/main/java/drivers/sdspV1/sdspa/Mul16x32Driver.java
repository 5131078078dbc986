/*
 * Configures the Mul16x32 routine for one input and one output. It passes the mulConst operation
 * parameter to MUL_CONST and loops once per input element.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Mul16x32;

import utils.RoutineDriver;

public class Mul16x32Driver extends RoutineDriver {
	public static final String ifmapPort = "ifmapPort";
	public static final String ofmapPort = "ofmapPort";

	public Mul16x32Driver() {
		super();
		setRoutine(new Mul16x32());
	}
	@Override
	public Map<String,Tuple2<Integer,Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,
			Integer> opParams, Map<String, Integer> MemParams){

		TensorDescriptor ifmap_Mant=ports.get(ifmapPort).getMant();

		int	ifmap_Base=MemParams.get(Mul16x32Driver.ifmapPort);
		int ofmap_Base=MemParams.get(Mul16x32Driver.ofmapPort);

		int loop_size=ifmap_Mant.getShape().getTotalSize();
//		set the registers
		setMem("IFMAP_BASE", ifmap_Base);
		setMem("OFMAP_BASE",ofmap_Base);

		setSigned("MUL_CONST",opParams.get("mulConst"));

		setSigned("LOOP_SIZE",loop_size);
		// The strides are fixed rather than read from meminc. The input steps by 1 for loop_size
		// repeats with the outer levels at 0, and the output steps by 1, so both tensors are
		// addressed as contiguous.
		setSigned("IFMAP_INC0",1);
		setSigned("IFMAP_INC1",0);
		setSigned("IFMAP_INC2",0);
		setSigned("IFMAP_RPT0",loop_size);
		setSigned("IFMAP_RPT1",0);
		setSigned("OFMAP_INC",1);
		setSigned("OFMAP_MOD",0);

		return getFinalConfig();
	}

}
