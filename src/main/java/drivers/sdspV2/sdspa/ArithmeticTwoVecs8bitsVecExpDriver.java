/*
 * Builds register values for the ArithmeticTwoVecs8bitsVecExp routine, an 8-bit two-input
 * operation that also carries an exponent stream for input 1. getConfig captures its arguments,
 * reads descriptors, shifts, type and an indicator from opParams, and base addresses from
 * MemParams. When the indicator is 1 it swaps which input fills the A and B registers. It also
 * picks a second arithmetic type from the first, before returning getFinalConfig. The other
 * overrides return new empty collections or the unchanged input map.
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

import routine.sdspV2.api.sdspa.ArithmeticTwoVecs8bitsVecExp;

import utils.RoutineDriver;

public class ArithmeticTwoVecs8bitsVecExpDriver extends RoutineDriver
{

	public static final String ifmap0Port = "ifmap0Port";
	public static final String ifmap1Port = "ifmap1Port";
	/**
	 * Used only as a MemParams key for the exponent base address; the exponent descriptor itself
	 * is taken from the input1 port entry.
	 */
	public static final String ifmap1ExpPort = "ifmap1ExpPort";
	public static final String ofmapPort = "ofmapPort";
	public static final String lutPort = "lutPort";
	
	public static final String shiftOut = "shiftOut";
	public static final String shiftIn0 = "shiftIn0";
	public static final String shiftIn1 = "shiftIn1";
	public static final String vectorExponentIndicator = "vectorExponentIndicator"; // 0 - no, 1 - yes

	public static final String arithmeticType = "arithmeticType";	
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";
	
	public ArithmeticTwoVecs8bitsVecExpDriver() {
		this.setRoutine(new ArithmeticTwoVecs8bitsVecExp());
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
		// The exponent descriptor is the getExp part of input 1's port entry, read alongside its
		// getMant part.
		TensorDescriptor ifmap1Exp = ports.get(ifmap1Port).getExp();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
		
		// extract parameters from opParams
		int shiftIn0 =   opParams.get(this.shiftIn0);
		int shiftIn1 =   opParams.get(this.shiftIn1);
		int shiftOut =   opParams.get(this.shiftOut);
		int arithmeticType = opParams.get(this.arithmeticType);
		int vectorExponentIndicator = opParams.get(this.vectorExponentIndicator);
		
		// extract addresses from MemParams
		int ifmap0Base = MemParams.get(ifmap0Port);
		int ifmap1Base = MemParams.get(ifmap1Port);
		int ifmap1ExpBase = MemParams.get(ifmap1ExpPort);
		int ofmapBase = MemParams.get(ofmapPort);
		int lutBase = MemParams.get(lutPort);

		//calculate static params
		int loopSize = ifmap0Mant.getShape().getTotalSize();	
		int ifmap0ModeType = ifmap0Mant.getModeType();
		int ifmap1ModeType = ifmap1Mant.getModeType();
		int ifmap1ExpModeType = ifmap1Exp.getModeType();
		int ofmapModeType = ofmapMant.getModeType();
		int mlType =  0;   
		// A negative output shift under arithmeticType 7 or 8 becomes ML_TYPE 1 and a shift one
		// step nearer zero, e.g. -2 becomes -1.
		if ( arithmeticType == 7  || arithmeticType == 8 ){
			// check if shift is negative
			if ( shiftOut < 0 ){
				mlType =  1;
				shiftOut++;
			}
		}
		
		setMem("LUT_BASE"            , lutBase				);
		// When vectorExponentIndicator is exactly 1, input 1's base, mode type, shift and
		// increment go to slot A and input 0's to slot B; any other value keeps input 0 as A. The
		// exponent base and mode type are never swapped.
		setMem("IFMAP0_BASE"         , (vectorExponentIndicator==1)?ifmap1Base:ifmap0Base			);
		setMem("IFMAP1_BASE"         , (vectorExponentIndicator==1)?ifmap0Base:ifmap1Base			);
		setMem("IFMAP1_EXP_BASE"     , ifmap1ExpBase		);
		setMem("OFMAP_BASE"          , ofmapBase			);
		setMem("LOOP_SIZE"           , loopSize				);
		setMem("IFMAPA_MODE_TYPE"		, (vectorExponentIndicator==1)?ifmap1ModeType:ifmap0ModeType		);
		setMem("IFMAPB_MODE_TYPE"		, (vectorExponentIndicator==1)?ifmap0ModeType:ifmap1ModeType		);
		setMem("IFMAPB_EXP_MODE_TYPE"		, ifmap1ExpModeType		);
		setMem("OFMAP_MODE_TYPE"		, ofmapModeType		);
		setMem("IFMAPA_SHIFT"        , (vectorExponentIndicator==1)?shiftIn1:shiftIn0				);
		setMem("IFMAPB_SHIFT"        , (vectorExponentIndicator==1)?shiftIn0:shiftIn1				);
		setMem("VQUANT_SHIFT"        , shiftOut				);
		setMem("IFMAPA_INC"			 , (vectorExponentIndicator==1)?ifmap1Mant.getMeminc().get(0):ifmap0Mant.getMeminc().get(0));
		setMem("IFMAPA_MOD"			 , 0						);
		setMem("IFMAPB_INC"			 , (vectorExponentIndicator==1)?ifmap0Mant.getMeminc().get(0):ifmap1Mant.getMeminc().get(0));
		setMem("IFMAPB_MOD"			 , 0						);
		// The output always uses increment 1 and MOD 0, regardless of its descriptor.
		setMem("OFMAP_INC"			 , 1						);
		setMem("OFMAP_MOD"			 , 0						);
		setMem("ML_TYPE"             , mlType				);
		// ARITHMETIC1 always takes the requested type, while ARITHMETIC2 is 8 only when the
		// indicator is 1 and the type is 8, and 7 otherwise; e.g. indicator 0 with type 8 yields 8
		// and 7.
		setMem("ARITHMETIC1_MODE_TYPE", arithmeticType		);
		// select arithmetic2 based on the exponent vector indicator and the arithmetic type
		if ( vectorExponentIndicator == 1 && arithmeticType == 8 )
			setMem("ARITHMETIC2_MODE_TYPE",  8 );
		else
			setMem("ARITHMETIC2_MODE_TYPE",  7 );
		
		return this.getFinalConfig();
	}

	/**
	 * Returns the very map it receives, unchanged.
	 */
	@Override
	public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
		return data;
	}

	/**
	 * Always yields a new empty list without reading any argument.
	 */
	@Override
	public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params, Map<String, Etensor> inPorts, Map<String, EtensorDescriptor> outPort) {
		List<Etensor> out = new ArrayList<>();
		return out;
	}	
}
