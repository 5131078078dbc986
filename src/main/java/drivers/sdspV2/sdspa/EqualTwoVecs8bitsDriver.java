/*
 * Fills the named configuration values for the EqualTwoVecs8bits routine. getConfig reads the
 * descriptors of the two inputs and the output from ports, the per-input shifts, output shift and
 * DFM flags from opParams, and base addresses from MemParams. It derives a stride and a repeat
 * count for each operand dimension so that a smaller input is broadcast against the output shape.
 * Every value is written by name through setMem before getFinalConfig returns the result.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.EqualTwoVecs8bits;

import utils.RoutineDriver;

public class EqualTwoVecs8bitsDriver extends RoutineDriver{

	public static final String ifmap0Port = "input0";
	public static final String ifmap1Port = "input1";
	public static final String ofmapPort = "output0";
	
	/**
	 * Shift amounts are read from opParams; an absent key fails with NullPointerException when it
	 * is unboxed to int.
	 */
	public static final String shiftIn0 = "input0Shift";
	public static final String shiftIn1 = "input1Shift";
	public static final String outputShift = "outputShift";	
	
	/**
	 * A value of 0 makes that operand's strides come from its descriptor, and any other value
	 * leaves the defaults.
	 */
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";
	
	public EqualTwoVecs8bitsDriver() {	
		setRoutine(new EqualTwoVecs8bits()); 
	}
	
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams) {
		//Extract port parameters
		TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
		TensorDescriptor ifmap1Mant = ports.get(ifmap1Port).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
		
		//Extract operation parameters
		int shiftIn0 = opParams.get(EqualTwoVecs8bitsDriver.shiftIn0);
		int shiftIn1 = opParams.get(EqualTwoVecs8bitsDriver.shiftIn1);
		int outputShift = opParams.get(EqualTwoVecs8bitsDriver.outputShift);
		
		//Extract memory allocation parameters
		int ifmap0Base = MemParams.get(ifmap0Port);
		int ifmap1Base = MemParams.get(ifmap1Port);
		int ofmapBase = MemParams.get(ofmapPort);
		
		//Extract DFMs params
		int isIfmapADfm = opParams.get(EqualTwoVecs8bitsDriver.isIfmapADfm);
		int isIfmapBDfm = opParams.get(EqualTwoVecs8bitsDriver.isIfmapBDfm);
		int isOfmapDfm = opParams.get(EqualTwoVecs8bitsDriver.isOfmapDfm);
		
		//Calc final params
		int loopSize = ofmapMant.getShape().getTotalSize();
		int ifmap0ModeType = ifmap0Mant.getModeType();
		int ifmap1ModeType = ifmap1Mant.getModeType();
		int ofmapModeType = ofmapMant.getModeType();
		
		//Set constant config params
		setMem("IFMAPA_BASE", ifmap0Base);
		setMem("IFMAPB_BASE", ifmap1Base);
		setMem("OFMAP_BASE", ofmapBase);
		
		setMem("LOOP_SIZE", loopSize);
		
		setMem("IFMAPA_MODE_TYPE", ifmap0ModeType);
		setMem("IFMAPB_MODE_TYPE", ifmap1ModeType);
		
		setMem("IFMAPA_SHIFT", shiftIn0);
		setMem("IFMAPB_SHIFT", shiftIn1);
		
		setMem("OFMAP_MODE_TYPE", ofmapModeType);
	
		// Stored as 15 minus the requested shift, e.g. an outputShift of 3 is written as 12; any
		// request above 15 gives a negative value.
		setMem("OUTPUT_SHIFT", (15-outputShift));
			
		// Default stride 0 and first repeat equal to the output size make an operand read one
		// element for every output element.
		int ifmapAinc0=0;
		int ifmapAinc1=0;
		int ifmapAinc2=0;
		int ifmapArpt0=ofmapMant.getShape().getTotalSize();
		int ifmapArpt1=0;
		
	
		int ifmapBinc0=0;
		int ifmapBinc1=0;
		int ifmapBinc2=0;
		int ifmapBrpt0=ofmapMant.getShape().getTotalSize();
		int ifmapBrpt1=0;
		
		int ofmapInc0=0;
		int ofmapInc1=0;
		int ofmapInc2=0;
		int ofmapRpt0=ofmapMant.getShape().getTotalSize();
		int ofmapRpt1=0;
		
		
		Shape refShape = ofmapMant.getShape();
		
		/*Input IfmapA*/
		if (isIfmapADfm == 0){
			Shape currentShape = ifmap0Mant.getShape();
			Shape currentMeminc = new Shape(ifmap0Mant.getMeminc());
			int nofDims = refShape.getNumOfDim();
				
			// A one-dimensional, single-element input keeps the defaults and is broadcast.
			if (!(currentShape.getNumOfDim() == 1 && currentShape.getTotalSize() == 1) ) {
				// first dim
				if(currentShape.getDimSizes(0)== ofmapMant.getDimSize(0)) {
					ifmapAinc0=currentMeminc.getDimSizes(0);
					ifmapArpt0=currentShape.getDimSizes(0);
				}
				else {
					ifmapAinc0=0;
					ifmapArpt0=ofmapMant.getDimSize(0);
				}
				
				
				if(nofDims>1) {
					if(currentShape.getDimSizes(1)== ofmapMant.getDimSize(1)) {
						ifmapAinc1=currentMeminc.getDimSizes(1);
						ifmapArpt1=currentShape.getDimSizes(1);
					}
					else {
						ifmapAinc1=0;
						ifmapArpt1=ofmapMant.getDimSize(1);
					}
				}
				
				// The third dimension gets a stride only, with no repeat count.
				if(nofDims >2) {
					if(currentShape.getDimSizes(2)== ofmapMant.getDimSize(2)) {
						ifmapAinc2=currentMeminc.getDimSizes(2);

					}
					else {
						ifmapAinc2=0;

					}
				}
			}
		}

		
		
		/*Input IfmapB*/
		if (isIfmapBDfm == 0){
			Shape currentShape = ifmap1Mant.getShape();
			Shape currentMeminc = new Shape(ifmap1Mant.getMeminc());
			int nofDims = refShape.getNumOfDim();
			if (!(currentShape.getNumOfDim() == 1 && currentShape.getTotalSize() == 1) ) {
				// first dim
				if(currentShape.getDimSizes(0)== ofmapMant.getDimSize(0)) {
					ifmapBinc0=currentMeminc.getDimSizes(0);
					ifmapBrpt0=currentShape.getDimSizes(0);
				}
				else {
					ifmapBinc0=0;
					ifmapBrpt0=ofmapMant.getDimSize(0);
				}
				
				
				if(nofDims>1) {
					if(currentShape.getDimSizes(1)== ofmapMant.getDimSize(1)) {
						ifmapBinc1=currentMeminc.getDimSizes(1);
						ifmapBrpt1=currentShape.getDimSizes(1);
					}
					else {
						ifmapBinc1=0;
						ifmapBrpt1=ofmapMant.getDimSize(1);
					}
				}
				
				if(nofDims >2) {
					if(currentShape.getDimSizes(2)== ofmapMant.getDimSize(2)) {
						ifmapBinc2=currentMeminc.getDimSizes(2);

					}
					else {
						ifmapBinc2=0;

					}
				}
			}
		}

		
		/*Output OFMAP*/
		if (isOfmapDfm == 0){
			Shape currentShape = ofmapMant.getShape();
			Shape currentMeminc = new Shape(ofmapMant.getMeminc());
			int nofDims = refShape.getNumOfDim();
			// The output defines the reference shape, so it always uses its own strides and sizes
			// unless it holds a single element.
			if (!(currentShape.getNumOfDim() == 1 && currentShape.getTotalSize() == 1) ) {
				ofmapInc0=currentMeminc.getDimSizes(0);
				ofmapRpt0=currentShape.getDimSizes(0);
				if(nofDims>1) {
					ofmapInc1=currentMeminc.getDimSizes(1);
					ofmapRpt1=currentShape.getDimSizes(1);
				}
				if(nofDims >2) {
					ofmapInc2=currentMeminc.getDimSizes(2);
				}
			}
		}

	
			
			setMem("IFMAPA_INC_0", ifmapAinc0);
				setMem("IFMAPA_INC_1", ifmapAinc1);
				setMem("IFMAPA_INC_2", ifmapAinc2);
				setMem("IFMAPA_RPT_0", ifmapArpt0);
				setMem("IFMAPA_RPT_1", ifmapArpt1);
			
			
				setMem("IFMAPB_INC_0", ifmapBinc0);
				setMem("IFMAPB_INC_1", ifmapBinc1);
				setMem("IFMAPB_INC_2", ifmapBinc2);
				setMem("IFMAPB_RPT_0", ifmapBrpt0);
				setMem("IFMAPB_RPT_1", ifmapBrpt1);
			
				setMem("OFMAP_INC_0", ofmapInc0);
				setMem("OFMAP_INC_1", ofmapInc1);
				setMem("OFMAP_INC_2", ofmapInc2);
				setMem("OFMAP_RPT_0", ofmapRpt0);
				setMem("OFMAP_RPT_1", ofmapRpt1);


	
		// Returns the configuration that getFinalConfig builds from the setMem calls above.
		return getFinalConfig();
	}

}
