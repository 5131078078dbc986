/*
 * Turns a two-input 16-bit arithmetic request into named register values for the
 * ArithmeticTwoVecs16bitsWithParam routine. getConfig reads the getMant descriptors of the three
 * ports, the shifts, type, threshold and Dfm flags from opParams, and the base addresses from
 * MemParams. It then works out per-dimension increment and repeat counts for each operand against
 * the output shape. Every value goes to setMem, and getFinalConfig builds the returned map after
 * the last of those calls.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.ArithmeticTwoVecs16bitsWithParam;

import utils.RoutineDriver;

public class ArithmeticTwoVecs16bitsWithParamDriver extends RoutineDriver
{

	/**
	 * Port keys shared by the ports map and MemParams, so a port's descriptor and its base address
	 * are found under the same string.
	 */
	public static final String ifmap0Port = "input0";
	public static final String ifmap1Port = "input1";
	public static final String ofmapPort = "output0";
	
	/**
	 * Keys into opParams; each must be present, because a missing key unboxes null into an int and
	 * throws NullPointerException.
	 */
	public static final String shiftOut = "outputShift";
	public static final String shiftIn0 = "input0Shift";
	public static final String shiftIn1 = "input1Shift";
	public static final String arithmeticType = "arithmeticType";
	public static final String reluThHigh = "reluThr";
	
	/**
	 * Per-port flags: only the value 0 makes getConfig derive strides from that port's own layout,
	 * and any other value keeps the defaults.
	 */
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";
	
	public ArithmeticTwoVecs16bitsWithParamDriver() {
		this.setRoutine(new ArithmeticTwoVecs16bitsWithParam());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		// extract tensor descriptors from ports
		TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
		TensorDescriptor ifmap1Mant = ports.get(ifmap1Port).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
		
		// extract parameters from opParams
		int shiftIn0 =   opParams.get(this.shiftIn0);
		int shiftIn1 =   opParams.get(this.shiftIn1);
		int shiftOut =   opParams.get(this.shiftOut);
		int arithmeticType = opParams.get(this.arithmeticType);
		int reluThHigh = opParams.get(this.reluThHigh);
		
		// extract addresses from MemParams
		int ifmap0Base = MemParams.get(ifmap0Port);
		int ifmap1Base = MemParams.get(ifmap1Port);
		int ofmapBase = MemParams.get(ofmapPort);
		
		int isIfmapADfm = opParams.get(this.isIfmapADfm);
		int isIfmapBDfm = opParams.get(this.isIfmapBDfm);
		int isOfmapDfm = opParams.get(this.isOfmapDfm);
		
		//calculate static params
		int loopSize = ofmapMant.getShape().getTotalSize();	
		int ifmap0ModeType = ifmap0Mant.getModeType();
		int ifmap1ModeType = ifmap1Mant.getModeType();
		int ofmapModeType = ofmapMant.getModeType();
		// For arithmeticType 7 or 8, a negative output shift becomes ML_TYPE 1 plus a shift moved
		// one step toward zero, e.g. shiftOut -3 is written as VQUANT_SHIFT -2 with ML_TYPE 1;
		// other types and non-negative shifts keep ML_TYPE 0.
		int mlType =  0;   
		if ( arithmeticType == 7  || arithmeticType == 8 ){
			// check if shift is negative
			if ( shiftOut < 0 ){
				mlType =  1;
				shiftOut++;
			}
		}
		
		//calculate dynamic params
		int ifmapAinc0 = 0, ifmapAinc1 = 0, ifmapAinc2 = 0;
		int ifmapArpt0 = ofmapMant.getShape().getTotalSize();
		int ifmapArpt1 = 0;
		
		int ifmapBinc0 = 0, ifmapBinc1 = 0, ifmapBinc2 = 0;
		int ifmapBrpt0 = ofmapMant.getShape().getTotalSize();
		int ifmapBrpt1 = 0;
		
		int ofmapInc0 = 0, ofmapInc1 = 0, ofmapInc2 = 0;
		int ofmapRpt0 = ofmapMant.getShape().getTotalSize();
		int ofmapRpt1 = 0;

		Shape refShape = ofmapMant.getShape();
		// input A increment configuration
		if ( isIfmapADfm == 0 ) {
			Shape currentShape = ifmap0Mant.getShape();
			Shape currentMeminc = new Shape(ifmap0Mant.getMeminc());
			// The dimension count comes from the output, so the operand shape is read at the same
			// indices and needs at least that many dimensions.
			int nofDims = refShape.getNumOfDim();
			// A one-dimensional, single-element operand skips this block and is broadcast through
			// the defaults; any other shape is matched against the output one dimension at a time.
			if ( (currentShape.getNumOfDim() != 1) || (currentShape.getTotalSize() != 1) ) {
				// A dimension that matches the output steps through memory with its own meminc,
				// and a differing one gets increment 0 and repeats the output size. E.g. operand
				// [1,3] against output [4,3] gives inc0 0, rpt0 4, inc1 meminc[1], rpt1 3.
				if ( currentShape.getDimSizes(0) == ofmapMant.getDimSize(0) ){
					ifmapAinc0 = currentMeminc.getDimSizes(0);
					ifmapArpt0 = currentShape.getDimSizes(0);
				} else {
					ifmapAinc0 = 0;
					ifmapArpt0 = ofmapMant.getDimSize(0);
				}
				if ( nofDims > 1 ){
					if ( currentShape.getDimSizes(1) == ofmapMant.getDimSize(1) ){
						ifmapAinc1 = currentMeminc.getDimSizes(1);
						ifmapArpt1 = currentShape.getDimSizes(1);
					} else {
						ifmapAinc1 = 0;
						ifmapArpt1 = ofmapMant.getDimSize(1);
					}
				}
				// The third dimension sets only an increment; no third repeat value is written.
				if ( nofDims > 2 ){
					if ( currentShape.getDimSizes(2) == ofmapMant.getDimSize(2) ){
						ifmapAinc2 = currentMeminc.getDimSizes(2);
					} else {
						ifmapAinc2 = 0;
					}
				}
			}
		}
		// input B increment configuration
		if ( isIfmapBDfm == 0 ) {
			Shape currentShape = ifmap1Mant.getShape();
			Shape currentMeminc = new Shape(ifmap1Mant.getMeminc());
			int nofDims = refShape.getNumOfDim();
			if ( (currentShape.getNumOfDim() != 1) || (currentShape.getTotalSize() != 1) ) {
				if ( currentShape.getDimSizes(0) == ofmapMant.getDimSize(0) ){
					ifmapBinc0 = currentMeminc.getDimSizes(0);
					ifmapBrpt0 = currentShape.getDimSizes(0);
				} else {
					ifmapBinc0 = 0;
					ifmapBrpt0 = ofmapMant.getDimSize(0);
				}
				if ( nofDims > 1 ){
					if ( currentShape.getDimSizes(1) == ofmapMant.getDimSize(1) ){
						ifmapBinc1 = currentMeminc.getDimSizes(1);
						ifmapBrpt1 = currentShape.getDimSizes(1);
					} else {
						ifmapBinc1 = 0;
						ifmapBrpt1 = ofmapMant.getDimSize(1);
					}
				}
				if ( nofDims > 2 ){
					if ( currentShape.getDimSizes(2) == ofmapMant.getDimSize(2) ){
						ifmapBinc2 = currentMeminc.getDimSizes(2);
					} else {
						ifmapBinc2 = 0;
					}
				}
			}
		}
		// output data increments 
		if ( isOfmapDfm == 0 ) {
			Shape currentShape = ofmapMant.getShape();
			Shape currentMeminc = new Shape(ofmapMant.getMeminc());
			int nofDims = refShape.getNumOfDim();
			if ( (currentShape.getNumOfDim() != 1) || (currentShape.getTotalSize() != 1) ) {
				ofmapInc0 = currentMeminc.getDimSizes(0);
				ofmapRpt0 = currentShape.getDimSizes(0);
				if ( nofDims > 1 ){
					ofmapInc1 = currentMeminc.getDimSizes(1);
					ofmapRpt1 = currentShape.getDimSizes(1);
				}
				if ( nofDims > 2 ){
					ofmapInc2 = currentMeminc.getDimSizes(2);
				}
			}
		}
		
		setMem("IFMAP0_BASE"         , ifmap0Base			);
		setMem("IFMAP1_BASE"         , ifmap1Base			);
		setMem("OFMAP_BASE"          , ofmapBase			);
		setMem("LOOP_SIZE"           , loopSize			);
		setMem("IFMAPA_MODE_TYPE"	 , ifmap0ModeType		);
		setMem("IFMAPB_MODE_TYPE"	 , ifmap1ModeType		);
		setMem("OFMAP_MODE_TYPE"	 , ofmapModeType		);
		setMem("IFMAPA_SHIFT"        , shiftIn0				);
		setMem("IFMAPB_SHIFT"        , shiftIn1				);
		setMem("VQUANT_SHIFT"        , shiftOut				);
		setMem("ML_TYPE"             , mlType				);
		setMem("ARITHMETIC_MODE_TYPE", arithmeticType		);
		setMem("RELU_TH_HIGH"        , reluThHigh			);
		setMem("IFMAPA_INC_0"        , ifmapAinc0 			);
		setMem("IFMAPA_INC_1"        , ifmapAinc1			);
		setMem("IFMAPA_INC_2"        , ifmapAinc2			);
		setMem("IFMAPA_RPT_0"        , ifmapArpt0 			);
		setMem("IFMAPA_RPT_1"        , ifmapArpt1			);
		setMem("IFMAPB_INC_0"        , ifmapBinc0 			);
		setMem("IFMAPB_INC_1"        , ifmapBinc1			);
		setMem("IFMAPB_INC_2"        , ifmapBinc2			);
		setMem("IFMAPB_RPT_0"        , ifmapBrpt0 			);
		setMem("IFMAPB_RPT_1"        , ifmapBrpt1			);
		setMem("OFMAP_INC_0"         , ofmapInc0 			);
		setMem("OFMAP_INC_1"         , ofmapInc1 			);
		setMem("OFMAP_INC_2"         , ofmapInc2 			);
		setMem("OFMAP_RPT_0"         , ofmapRpt0 			);
		setMem("OFMAP_RPT_1"         , ofmapRpt1 			);
		
		return getFinalConfig();
	}

}
