/*
 * Maps an 8-bit two-input arithmetic request onto named register values for the
 * ArithmeticTwoVecs8bits routine. getConfig first hands its arguments to capture, reads the
 * getMant descriptors, shifts, type and base addresses (including a look-up table base), writes
 * them with setMem, then returns getFinalConfig. The port-info, rename and result overrides each
 * return a new empty collection, and getDataIn returns its input map as is.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.ArithmeticTwoVecs8bits;

import utils.RoutineDriver;

public class ArithmeticTwoVecs8bitsDriver extends RoutineDriver
{

	/**
	 * Keys shared by the ports map and MemParams; lutPort is looked up only in MemParams, since no
	 * descriptor is read for it.
	 */
	public static final String ifmap0Port = "ifmap0Port";
	public static final String ifmap1Port = "ifmap1Port";
	public static final String ofmapPort = "ofmapPort";
	public static final String lutPort = "lutPort";
	
	public static final String shiftOut = "shiftOut";
	public static final String shiftIn0 = "shiftIn0";
	public static final String shiftIn1 = "shiftIn1";
	public static final String arithmeticType = "arithmeticType";
	
	public ArithmeticTwoVecs8bitsDriver() {
		this.setRoutine(new ArithmeticTwoVecs8bits());
	}

	@Override
	public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
		List<Tuple2<String, Boolean>> out = new ArrayList<>();
		return out;
	}

	@Override
	public List<Tuple2<String, Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc) {
		List<Tuple2<String, Boolean>> out = new ArrayList<>();
		return out;
	}

	@Override
	public Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc) {
		Map<String, EtensorDescriptor> out = new HashMap<>();
		return out;
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		this.capture(ports, opParams, MemParams);
		// extract tensor descriptors from ports
		TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
		TensorDescriptor ifmap1Mant = ports.get(ifmap1Port).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
		
		// extract parameters from opParams
		int shiftIn0 =   opParams.get(this.shiftIn0);
		int shiftIn1 =   opParams.get(this.shiftIn1);
		int shiftOut =   opParams.get(this.shiftOut);
		int arithmeticType = opParams.get(this.arithmeticType);
		
		// extract addresses from MemParams
		int ifmap0Base = MemParams.get(ifmap0Port);
		int ifmap1Base = MemParams.get(ifmap1Port);
		int ofmapBase = MemParams.get(ofmapPort);
		int lutBase = MemParams.get(lutPort);
		
		//calculate static params
		int loopSize = ifmap0Mant.getShape().getTotalSize();	
		int ifmap0ModeType = ifmap0Mant.getModeType();
		int ifmap1ModeType = ifmap1Mant.getModeType();
		int ofmapModeType = ofmapMant.getModeType();
		// For arithmeticType 7 or 8, a negative output shift becomes ML_TYPE 1 with the shift
		// moved one step toward zero, e.g. -1 is written as 0 with ML_TYPE 1.
		int mlType =  0;   
		if ( arithmeticType == 7  || arithmeticType == 8 ){
			// check if shift is negative
			if ( shiftOut < 0 ){
				mlType =  1;
				shiftOut++;
			}
		}
		
		setMem("LUT_BASE"            , lutBase				);
		setMem("IFMAP0_BASE"         , ifmap0Base			);
		setMem("IFMAP1_BASE"         , ifmap1Base			);
		setMem("OFMAP_BASE"          , ofmapBase			);
		setMem("LOOP_SIZE"           , loopSize				);
		setMem("IFMAPA_MODE_TYPE"		, ifmap0ModeType		);
		setMem("IFMAPB_MODE_TYPE"		, ifmap1ModeType		);
		setMem("OFMAP_MODE_TYPE"		, ofmapModeType		);
		setMem("IFMAPA_SHIFT"        , shiftIn0				);
		setMem("IFMAPB_SHIFT"        , shiftIn1				);
		setMem("VQUANT_SHIFT"        , shiftOut				);
		// Only the first meminc entry of each input is used, with MOD 0, so each input is stepped
		// by one fixed stride; the output always uses increment 1.
		setMem("IFMAPA_INC"			 , ifmap0Mant.getMeminc().get(0));
		setMem("IFMAPA_MOD"			 , 0						);
		setMem("IFMAPB_INC"			 , ifmap1Mant.getMeminc().get(0));
		setMem("IFMAPB_MOD"			 , 0						);
		setMem("OFMAP_INC"			 , 1						);
		setMem("OFMAP_MOD"			 , 0						);
		setMem("ML_TYPE"             , mlType				);
		setMem("ARITHMETIC_MODE_TYPE", arithmeticType		);
		
		return this.getFinalConfig();
	}

	/**
	 * Returns the very map it receives, with no conversion of the input tensors.
	 */
	@Override
	public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
		return data;
	}

	/**
	 * Always yields a new empty list; outData and the other arguments are not read.
	 */
	@Override
	public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params, Map<String, Etensor> inPorts, Map<String, EtensorDescriptor> outPort) {
		List<Etensor> out = new ArrayList<>();
		return out;
	}	
}
