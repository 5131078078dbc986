/*
 * Turns the shapes, strides and parameters of two input vectors and one output into a register
 * configuration for an elementwise arithmetic routine whose second operand carries a separate
 * exponent tensor. getConfig reads descriptors from ports, shifts and flags from opParams and base
 * addresses from MemParams. It then derives per-dimension increment and repeat counts, where a
 * zero increment rereads the same element to broadcast a smaller input. When
 * vectorExponentIndicator is 1, every setMem call swaps the two inputs' roles. The values are
 * written through setMem and collected by getFinalConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.ArithmeticTwoVecs8bitsVecExpWithParam;

import utils.RoutineDriver;

public class ArithmeticTwoVecs8bitsVecExpWithParamDriver extends RoutineDriver {
      
	/**
	 * These keys index both the ports map and MemParams; input2 is looked up only in MemParams,
	 * for the exponent base address.
	 */
	public static final String ifmap0Port = "input0";
	public static final String ifmap1Port = "input1";
	public static final String ifmap1ExpPort = "input2";
    public static final String ofmapPort  = "output0";
    
      /**
       * Keys into opParams; each value is unboxed to int, so a missing key throws
       * NullPointerException when getConfig reads it.
       */
      public static final String shiftOut = "outputShift";
      public static final String shiftIn0 = "input0Shift";
      public static final String shiftIn1 = "input1Shift";
      public static final String vectorExponentIndicator = "vectorExponentIndicator";
      public static final String arithmeticType = "arithmeticType";
      public static final String reluThHigh = "reluThr";
      
      /**
       * Only a value of 0 lets getConfig compute strides for that tensor; any other value leaves
       * the defaults of zero increments and rpt0 equal to the output's total size.
       */
      public static final String isIfmapADfm = "isDfmInput0";
      public static final String isIfmapBDfm = "isDfmInput1";
      public static final String isOfmapDfm = "isDfmOutput0";
    
    /**
     * Registers the routine this driver configures; getConfig relies on it already being set.
     */
    public ArithmeticTwoVecs8bitsVecExpWithParamDriver() {
    	super();
		setRoutine(new ArithmeticTwoVecs8bitsVecExpWithParam());
	}
    
    @Override
	public Map<String, Tuple2<Integer, Integer>> 
	getConfig(Map<String, EtensorDescriptor> ports,
			Map<String, Integer> opParams,
			Map<String, Integer> MemParams) {
		
		TensorDescriptor ifmap0    = ports.get(ifmap0Port).getMant();
		TensorDescriptor ifmap1    = ports.get(ifmap1Port).getMant();
		// The exponent descriptor is read from the same port entry as the second input's mantissa,
		// while its base address comes from the separate input2 key.
		TensorDescriptor ifmap1Exp = ports.get(ifmap1Port).getExp();
		TensorDescriptor ofmap    = ports.get(ofmapPort).getMant();
		
		int shiftIn0 = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.shiftIn0);
		int shiftIn1 = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.shiftIn1);
		int shiftOut = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.shiftOut);	
		int arithmeticType = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.arithmeticType);
		int vectorExponentIndicator = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.vectorExponentIndicator);	
		int reluThHigh = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.reluThHigh);

		int ifmap0Base = MemParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.ifmap0Port);
		int ifmap1Base = MemParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.ifmap1Port);
		int ifmap1ExpBase = MemParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.ifmap1ExpPort);
		int ofmapBase = MemParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.ofmapPort);

		int isIfmapADfm = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.isIfmapADfm);
		int isIfmapBDfm = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.isIfmapBDfm);
		int isOfmapDfm = opParams.get(ArithmeticTwoVecs8bitsVecExpWithParamDriver.isOfmapDfm);
		
		// The loop length always follows the output, so an output of shape [4,3] gives LOOP_SIZE
		// 12 whatever the input shapes are.
		int loopSize = ofmap.getShape().getTotalSize() ;        
		
		int ifmap0ModeType = ifmap0.getModeType();        
		int ifmap1ModeType = ifmap1.getModeType();
		int ifmap1ExpModeType = ifmap1Exp.getModeType();
		int ofmapModeType = ofmap.getModeType();
		int mlType = 0;
		// A negative output shift with type 7 or 8 sets ML_TYPE 1 and is raised by one, e.g.
		// shiftOut -3 becomes VQUANT_SHIFT -2. A shift of 0 or above, or any other type, keeps
		// ML_TYPE 0.
		if( (arithmeticType == 7 || arithmeticType == 8) && shiftOut<0) {
			mlType = 1;			
			shiftOut = shiftOut + 1;			
		}	else {
			mlType = 0;
		}
		
		
		/// Now the iterators inc and rpt
		int ifmapAinc0 = 0, ifmapAinc1 = 0, ifmapAinc2 = 0, 
				ifmapArpt0 = ofmap.getShape().getTotalSize(), ifmapArpt1 = 0; 
		// These defaults survive for any tensor whose DFM flag is nonzero.
		int ifmapBinc0 = 0, ifmapBinc1 = 0, ifmapBinc2 = 0;
		int ifmapBrpt0 = ofmap.getShape().getTotalSize(), ifmapBrpt1 = 0;		
		int ofmapInc0 = 0, ofmapInc1 = 0, ofmapInc2 = 0;
		int ofmapRpt0 = ofmap.getShape().getTotalSize(), ofmapRpt1 = 0;
		
		Shape refShape = ofmap.getShape();
		//The number of dimensions of the output is used for all tensors
				if( isIfmapADfm == 0) {
					Shape currentShape = ifmap0.getShape();
					Shape currentMeminc = new Shape(ifmap0.getMeminc());
	        		int nofDims = refShape.getNumOfDim();
					//A single-element input is broadcast with a zero increment
					if(currentShape.getNumOfDim()==1 && currentShape.getTotalSize() == 1) {
						ifmapAinc0 = 0;
						ifmapArpt0 = ofmap.getShape().getTotalSize();						
					}
					else {
						// A dimension that differs from the output's is broadcast with increment 0
						// and the output's size as repeat. For example, input [1,3] against output
						// [4,3] gives inc0 0 with rpt0 4, and inc1 equal to meminc[1] with rpt1 3.
						if(currentShape.getDimSizes(0) == ofmap.getDimSize(0) ) {
							ifmapAinc0 = currentMeminc.getDimSizes(0);
							ifmapArpt0 = currentShape.getDimSizes(0);
						}
						else {
							ifmapAinc0 = 0;
							ifmapArpt0 = ofmap.getDimSize(0);
						}    
	
						// The input is indexed with the output's dimension count, so outside the
						// single-element case it must have at least as many dimensions as the
						// output.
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
						// The third dimension gets only an increment; no repeat count is produced
						// for it.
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


				// Same rules as input A. Both blocks must stay in step because their results are
				// exchanged wholesale when vectorExponentIndicator is 1.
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
					// For a single-element output this gives rpt0 1, since the total size is 1.
					if(currentShape.getNumOfDim()==1 && currentShape.getTotalSize() == 1) {
						ofmapInc0 = 0;
						ofmapRpt0 =  ofmap.getShape().getTotalSize();						
					}
					else {
						// The output is never broadcast, so its own sizes and memory increments
						// are used without comparison.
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
				// With vectorExponentIndicator 1, input1 takes slot A and input0 slot B for base,
				// mode type, shift and strides. The exponent base is never swapped.
				setMem("IFMAP0_BASE",vectorExponentIndicator==1?ifmap1Base:ifmap0Base);
				setMem("IFMAP1_BASE",vectorExponentIndicator==1?ifmap0Base:ifmap1Base);
				setMem("IFMAP1_EXP_BASE",ifmap1ExpBase);
				setMem("OFMAP_BASE",ofmapBase);
				setMem("LOOP_SIZE",loopSize);
				setMem("IFMAPA_MODE_TYPE",vectorExponentIndicator==1?ifmap1ModeType:ifmap0ModeType);
				setMem("IFMAPB_MODE_TYPE",vectorExponentIndicator==1?ifmap0ModeType:ifmap1ModeType);
				setMem("IFMAPB_EXP_MODE_TYPE",ifmap1ExpModeType);
				setMem("OFMAP_MODE_TYPE",ofmapModeType);
				setMem("IFMAPA_SHIFT",vectorExponentIndicator==1?shiftIn1:shiftIn0);
				setMem("IFMAPB_SHIFT",vectorExponentIndicator==1?shiftIn0:shiftIn1);
				setMem("VQUANT_SHIFT",shiftOut);
				setMem("ML_TYPE",mlType);				
				setMem("ARITHMETIC1_MODE_TYPE",arithmeticType);
				// The second arithmetic stage gets 8 only for that swap with type 8; every other
				// combination writes 7.
				if(vectorExponentIndicator == 1 && arithmeticType == 8) {
					setMem("ARITHMETIC2_MODE_TYPE",8);
				}else {
					setMem("ARITHMETIC2_MODE_TYPE",7);
				}
				setMem("RELU_TH_HIGH",reluThHigh);
 				setMem("IFMAPA_INC_0",vectorExponentIndicator==1?ifmapBinc0:ifmapAinc0);
				setMem("IFMAPA_INC_1",vectorExponentIndicator==1?ifmapBinc1:ifmapAinc1);
				setMem("IFMAPA_INC_2",vectorExponentIndicator==1?ifmapBinc2:ifmapAinc2);
				setMem("IFMAPA_RPT_0",vectorExponentIndicator==1?ifmapBrpt0:ifmapArpt0);
				setMem("IFMAPA_RPT_1",vectorExponentIndicator==1?ifmapBrpt1:ifmapArpt1);
				setMem("IFMAPB_INC_0",vectorExponentIndicator==1?ifmapAinc0:ifmapBinc0);
				setMem("IFMAPB_INC_1",vectorExponentIndicator==1?ifmapAinc1:ifmapBinc1);
				setMem("IFMAPB_INC_2",vectorExponentIndicator==1?ifmapAinc2:ifmapBinc2);
				setMem("IFMAPB_RPT_0",vectorExponentIndicator==1?ifmapArpt0:ifmapBrpt0);
				setMem("IFMAPB_RPT_1",vectorExponentIndicator==1?ifmapArpt1:ifmapBrpt1);
				// The exponent iterators always copy whatever was written for slot B, so the
				// exponent is walked in step with the B mantissa.
				setMem("IFMAPB_EXP_INC_0",vectorExponentIndicator==1?ifmapAinc0:ifmapBinc0);
				setMem("IFMAPB_EXP_INC_1",vectorExponentIndicator==1?ifmapAinc1:ifmapBinc1);
				setMem("IFMAPB_EXP_INC_2",vectorExponentIndicator==1?ifmapAinc2:ifmapBinc2);
				setMem("IFMAPB_EXP_RPT_0",vectorExponentIndicator==1?ifmapArpt0:ifmapBrpt0);
				setMem("IFMAPB_EXP_RPT_1",vectorExponentIndicator==1?ifmapArpt1:ifmapBrpt1);
				setMem("OFMAP_INC_0",ofmapInc0);
				setMem("OFMAP_INC_1",ofmapInc1);
				setMem("OFMAP_INC_2",ofmapInc2);
				setMem("OFMAP_RPT_0",ofmapRpt0);
				setMem("OFMAP_RPT_1",ofmapRpt1);
        // All values registered through setMem above are gathered into the returned map.
        return getFinalConfig();
    }

}
