/*
 * Turns the shapes, strides and parameters of two input vectors and one output into a register
 * configuration for an elementwise arithmetic routine. getConfig reads descriptors from ports,
 * shifts and flags from opParams and base addresses from MemParams. For each tensor it derives
 * per-dimension increments and repeats, using a zero increment to rebroadcast a smaller input
 * across the output. It writes everything through setMem with input0 always as A and input1 as B,
 * and returns getFinalConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.ArithmeticTwoVecs8bitsWithParam;

import utils.RoutineDriver;

public class ArithmeticTwoVecs8bitsWithParamDriver extends RoutineDriver {
      
	/**
	 * Port keys shared by the ports map and MemParams; each MemParams value is unboxed, so a
	 * missing address throws NullPointerException.
	 */
	public static final String ifmap0Port = "input0";
	public static final String ifmap1Port = "input1";
    public static final String ofmapPort  = "output0";
    
      /**
       * Keys into opParams, unboxed to int in getConfig.
       */
      public static final String shiftOut = "outputShift";
      public static final String shiftIn0 = "input0Shift";
      public static final String shiftIn1 = "input1Shift";
      public static final String arithmeticType = "arithmeticType";
      public static final String reluThHigh = "reluThr";
      
      /**
       * A nonzero value keeps that tensor on the defaults: zero increments and rpt0 equal to the
       * output's total element count.
       */
      public static final String isIfmapADfm = "isDfmInput0";
      public static final String isIfmapBDfm = "isDfmInput1";
      public static final String isOfmapDfm = "isDfmOutput0";
    
    /**
     * Registers the routine this driver configures; getConfig relies on it already being set.
     */
    public ArithmeticTwoVecs8bitsWithParamDriver() {
    	super();
		setRoutine(new ArithmeticTwoVecs8bitsWithParam());
	}
    
    @Override
	public Map<String, Tuple2<Integer, Integer>> 
	getConfig(Map<String, EtensorDescriptor> ports,
			Map<String, Integer> opParams,
			Map<String, Integer> MemParams) {
		
		// Only mantissa descriptors are used; this routine has no exponent input.
		TensorDescriptor ifmap0 = ports.get(ifmap0Port).getMant();
		TensorDescriptor ifmap1 = ports.get(ifmap1Port).getMant();
		TensorDescriptor ofmap = ports.get(ofmapPort).getMant();
		
		int shiftIn0 = opParams.get(ArithmeticTwoVecs8bitsWithParamDriver.shiftIn0);
		int shiftIn1 = opParams.get(ArithmeticTwoVecs8bitsWithParamDriver.shiftIn1);
		int shiftOut = opParams.get(ArithmeticTwoVecs8bitsWithParamDriver.shiftOut);	
		int arithmeticType = opParams.get(ArithmeticTwoVecs8bitsWithParamDriver.arithmeticType);	
		int reluThHigh = opParams.get(ArithmeticTwoVecs8bitsWithParamDriver.reluThHigh);

		int ifmap0Base = MemParams.get(ArithmeticTwoVecs8bitsWithParamDriver.ifmap0Port);
		int ifmap1Base = MemParams.get(ArithmeticTwoVecs8bitsWithParamDriver.ifmap1Port);
		int ofmapBase = MemParams.get(ArithmeticTwoVecs8bitsWithParamDriver.ofmapPort);

		int isIfmapADfm = opParams.get(ArithmeticTwoVecs8bitsWithParamDriver.isIfmapADfm);
		int isIfmapBDfm = opParams.get(ArithmeticTwoVecs8bitsWithParamDriver.isIfmapBDfm);
		int isOfmapDfm = opParams.get(ArithmeticTwoVecs8bitsWithParamDriver.isOfmapDfm);
		
		// LOOP_SIZE is the output's element count, e.g. 2x5 gives 10.
		int loopSize = ofmap.getShape().getTotalSize() ;        
		
		int ifmap0ModeType = ifmap0.getModeType();        
		int ifmap1ModeType = ifmap1.getModeType();
		int ofmapModeType = ofmap.getModeType();
		int mlType = 0;
		// Only types 7 and 8 with a negative output shift switch ML_TYPE to 1, and then the shift
		// is raised by one: -1 becomes VQUANT_SHIFT 0.
		if( (arithmeticType == 7 || arithmeticType == 8) && shiftOut<0) {
			mlType = 1;			
			shiftOut = shiftOut + 1;			
		}	else {
			mlType = 0;
		}
		
		
		/// Now the iterators inc and rpt
		int ifmapAinc0 = 0, ifmapAinc1 = 0, ifmapAinc2 = 0, 
				ifmapArpt0 = ofmap.getShape().getTotalSize(), ifmapArpt1 = 0; 
		// Defaults that stay in force for any tensor whose DFM flag is set.
		int ifmapBinc0 = 0, ifmapBinc1 = 0, ifmapBinc2 = 0;
		int ifmapBrpt0 = ofmap.getShape().getTotalSize(), ifmapBrpt1 = 0;		
		int ofmapInc0 = 0, ofmapInc1 = 0, ofmapInc2 = 0;
		int ofmapRpt0 = ofmap.getShape().getTotalSize(), ofmapRpt1 = 0;
		
		Shape refShape = ofmap.getShape();
		//The number of dimensions of the output is used for all tensors
				if( isIfmapADfm == 0) {
					// Dimension count comes from the output, so the input is queried at every
					// index the output has.
					Shape currentShape = ifmap0.getShape();
					Shape currentMeminc = new Shape(ifmap0.getMeminc());
	        		int nofDims = refShape.getNumOfDim();
					//A single-element input is broadcast with a zero increment
					if(currentShape.getNumOfDim()==1 && currentShape.getTotalSize() == 1) {
						ifmapAinc0 = 0;
						ifmapArpt0 = ofmap.getShape().getTotalSize();						
					}
					else {
						// Matching sizes use the input's own stride and count. A mismatch gives
						// increment 0 and the output's size, e.g. input [1,8] against output [3,8]
						// yields inc0 0, rpt0 3, inc1 meminc[1], rpt1 8.
						if(currentShape.getDimSizes(0) == ofmap.getDimSize(0) ) {
							ifmapAinc0 = currentMeminc.getDimSizes(0);
							ifmapArpt0 = currentShape.getDimSizes(0);
						}
						else {
							ifmapAinc0 = 0;
							ifmapArpt0 = ofmap.getDimSize(0);
						}    
	
						if(nofDims > 1) {	
							if(currentShape.getDimSizes(1) == ofmap.getDimSize(1)) {
								ifmapAinc1 = currentMeminc.getDimSizes(1);
								ifmapArpt1 = currentShape.getDimSizes(1);
							}
							else {
								ifmapAinc1 = 0;
								ifmapArpt1 = ofmap.getDimSize(1);
							}				
						}
						// The third dimension sets only an increment; its repeat count is not
						// configured.
						if(nofDims > 2) {
							if(currentShape.getDimSizes(2) == ofmap.getDimSize(2)) {
								ifmapAinc2 = currentMeminc.getDimSizes(2);
							}
							else {
								ifmapAinc2 = 0;
							}
						}    						
					}
				}


				// Input B follows exactly the same broadcast rules as input A.
				if( isIfmapBDfm == 0) {
					Shape currentShape = ifmap1.getShape();
					Shape currentMeminc = new Shape(ifmap1.getMeminc());
	        		int nofDims = refShape.getNumOfDim();

					if(currentShape.getNumOfDim()==1 && currentShape.getTotalSize() == 1) {
						ifmapBinc0 = 0;
						ifmapBrpt0 = ofmap.getShape().getTotalSize();						
					}
					else {
						if(currentShape.getDimSizes(0) == ofmap.getDimSize(0) ) {
							ifmapBinc0 = currentMeminc.getDimSizes(0);
							ifmapBrpt0 = currentShape.getDimSizes(0);
						}
						else {
							ifmapBinc0 = 0;
							ifmapBrpt0 = ofmap.getDimSize(0);
						}    

						if(nofDims > 1) {
							if(currentShape.getDimSizes(1) == ofmap.getDimSize(1)) {
								ifmapBinc1 = currentMeminc.getDimSizes(1);
								ifmapBrpt1 = currentShape.getDimSizes(1);
							}
							else {
								ifmapBinc1 = 0;
								ifmapBrpt1 = ofmap.getDimSize(1);
							}
						}
						if(nofDims > 2) {
							if(currentShape.getDimSizes(2) == ofmap.getDimSize(2)) {
								ifmapBinc2 = currentMeminc.getDimSizes(2);
							}
							else {
								ifmapBinc2 = 0;
							}
						}    						
					}
				}

	/////  OFMAPS
				if( isOfmapDfm == 0) {
					Shape currentShape = ofmap.getShape();
					Shape currentMeminc = new Shape(ofmap.getMeminc());
	        		int nofDims = refShape.getNumOfDim();
					// A single-element output yields rpt0 1; otherwise its own meminc and sizes
					// are copied without comparison, because the output defines the iteration
					// space.
					if(currentShape.getNumOfDim()==1 && currentShape.getTotalSize() == 1) {
						ofmapInc0 = 0;
						ofmapRpt0 =  ofmap.getShape().getTotalSize();						
					}
					else {
						ofmapInc0 = currentMeminc.getDimSizes(0);
						ofmapRpt0 = currentShape.getDimSizes(0);    						
						if(nofDims > 1) {
							ofmapInc1 = currentMeminc.getDimSizes(1);
							ofmapRpt1 = currentShape.getDimSizes(1);    						
						}
						if(nofDims > 2) {
							ofmapInc2 = currentMeminc.getDimSizes(2);    						
						}   	   					
					}
				}
				// Unlike the exponent variant, no role swapping happens here, so A always comes
				// from input0 and B from input1.
				setMem("IFMAP0_BASE",ifmap0Base);
				setMem("IFMAP1_BASE",ifmap1Base);
				setMem("OFMAP_BASE",ofmapBase);
				setMem("LOOP_SIZE",loopSize);
				setMem("IFMAPA_MODE_TYPE",ifmap0ModeType);
				setMem("IFMAPB_MODE_TYPE",ifmap1ModeType);
				setMem("OFMAP_MODE_TYPE",ofmapModeType);
				setMem("IFMAPA_SHIFT",shiftIn0);
				setMem("IFMAPB_SHIFT",shiftIn1);
				setMem("VQUANT_SHIFT",shiftOut);
				setMem("ML_TYPE",mlType);				
				// The arithmetic type is passed through unchanged; only ML_TYPE and VQUANT_SHIFT
				// depend on it above.
				setMem("ARITHMETIC_MODE_TYPE",arithmeticType);
				setMem("RELU_TH_HIGH",reluThHigh);
				setMem("IFMAPA_INC_0",ifmapAinc0);
				setMem("IFMAPA_INC_1",ifmapAinc1);
				setMem("IFMAPA_INC_2",ifmapAinc2);
				setMem("IFMAPA_RPT_0",ifmapArpt0);
				setMem("IFMAPA_RPT_1",ifmapArpt1);
				setMem("IFMAPB_INC_0",ifmapBinc0);
				setMem("IFMAPB_INC_1",ifmapBinc1);
				setMem("IFMAPB_INC_2",ifmapBinc2);
				setMem("IFMAPB_RPT_0",ifmapBrpt0);
				setMem("IFMAPB_RPT_1",ifmapBrpt1);
				setMem("OFMAP_INC_0",ofmapInc0);
				setMem("OFMAP_INC_1",ofmapInc1);
				setMem("OFMAP_INC_2",ofmapInc2);
				setMem("OFMAP_RPT_0",ofmapRpt0);
				setMem("OFMAP_RPT_1",ofmapRpt1);
        // Returns every value registered through setMem during this call.
        return getFinalConfig();
    }

}
