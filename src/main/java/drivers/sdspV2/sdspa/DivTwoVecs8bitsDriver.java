/*
 * Builds the memory configuration for the routine set in the constructor, which reads two input
 * tensors and writes one output. getConfig reads the mantissa descriptors of both inputs and the
 * output, then writes base addresses, loop size, mode types, shifts, the ReLU threshold and the
 * LUT setup. Next it derives per-dimension address increments and repeat counts for each operand
 * whose DFM flag is 0, fitting inputs against the output shape. It writes those values and returns
 * getFinalConfig().
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.DivTwoVecs8bits;

import utils.RoutineDriver;

public class DivTwoVecs8bitsDriver extends RoutineDriver {
	
	//ports tags
	public static final String ifmap0Port = "input0";
	public static final String ifmap1Port = "input1";
	public static final String ofmapPort = "output0";
	
	//lut and opParams tags
	public static final String lut0 = "lut0";
	public static final String lut1 = "lut1";
	public static final String lut2 = "lut2";
	/**
	 * getConfig reads outputShift, reluThr and the three isDfm flags from opParams by these tags;
	 * the LUT bases come from MemParams under the literal strings lut0 to lut2.
	 */
	public static final String shiftOut = "outputShift";
	public static final String shiftIn0 = "input0Shift";
    public static final String shiftIn1 = "input1Shift";
    public static final String reluThHigh = "reluThr";
    public static final String isIfmapADfm = "isDfmInput0";
    public static final String isIfmapBDfm = "isDfmInput1";
    public static final String isOfmapDfm = "isDfmOutput0";
    
    public DivTwoVecs8bitsDriver()
    {
        setRoutine(new DivTwoVecs8bits());
    }
    
	@Override
	public Map<String,Tuple2<Integer,Integer>> getConfig(Map<String, EtensorDescriptor> descriptors,
                                                         Map<String,Integer> opParams,
                                                         Map<String, Integer> MemParams){
		
        //get configuration parameters
	    TensorDescriptor ifmap0Mant = descriptors.get(ifmap0Port).getMant();
		TensorDescriptor ifmap1Mant = descriptors.get(ifmap1Port).getMant();
		TensorDescriptor ofmapMant = descriptors.get(ofmapPort).getMant();

		int shiftOut = opParams.get(DivTwoVecs8bitsDriver.shiftOut);
		int reluThHigh =  opParams.get(DivTwoVecs8bitsDriver.reluThHigh);

        // MemParams keys are literals equal to the port and lut tags; a missing key throws
        // NullPointerException on unboxing.
        int ifmap0Base = MemParams.get("input0");
        int ifmap1Base = MemParams.get("input1");
        int ofmapBase = MemParams.get("output0");
        int lut0Base = MemParams.get("lut0");
        int lut1Base = MemParams.get("lut1");
        int lut2Base = MemParams.get("lut2");

        int isIfmapADfm = (opParams.get(DivTwoVecs8bitsDriver.isIfmapADfm));
        int isIfmapBDfm = (opParams.get(DivTwoVecs8bitsDriver.isIfmapBDfm));
        int isOfmapDfm = (opParams.get(DivTwoVecs8bitsDriver.isOfmapDfm));

        int loopSize = ofmapMant.getShape().getTotalSize();
        int ifmap1ModeType = ifmap1Mant.getModeType();
        int ofmapModeType = ofmapMant.getModeType();
        // VMUL mode type is 10 for an unsigned input0 mantissa and 8 for a signed one.
        int mulModeType = ifmap0Mant.getUnsigned()? 10 : 8;
        
		setMem("IFMAPA_BASE", ifmap0Base);
        setMem("IFMAPB_BASE", ifmap1Base);
        setMem("OFMAP_BASE", ofmapBase);
        
        setMem("LOOP_SIZE", loopSize);
        setMem("IFMAPB_MODE_TYPE", ifmap1ModeType);
        setMem("OFMAP_MODE_TYPE", ofmapModeType);
        // The input B and quantizer shifts are fixed at 0; the opParams output shift is applied
        // through SCALAR_SHIFT.
        setMem("IFMAPB_SHIFT", 0);
        setMem("VQUANT_SHIFT", 0);
        setMem("VMUL_MODE_TYPE", mulModeType);
        setMem("SCALAR_SHIFT", shiftOut);
        setMem("RELU_THR", reluThHigh);
        
        setMem("LUT_MODE", 8);
        setMem("LUT0_BASE", lut0Base);
        setMem("LUT1_BASE", lut1Base);
        setMem("LUT2_BASE", lut2Base);
        setMem("INIT_LUT_LOOP_SIZE", 5);
        setMem("LUT_INC", 1);
        
        // Defaults set all increments to 0 and the first repeat count to the output element count,
        // e.g. 24 for a 2x3x4 output. An operand whose DFM flag is nonzero, or whose shape is a
        // single element in one dimension, keeps these values.
        int ifmapAinc0 = 0;
        int ifmapAinc1 = 0;
        int ifmapAinc2 = 0;
        int ifmapArpt0 = ofmapMant.getShape().getTotalSize();
        int ifmapArpt1 = 0;
        
        int ifmapBinc0 = 0;
        int ifmapBinc1 = 0;
        int ifmapBinc2 = 0;
        int ifmapBrpt0 = ofmapMant.getShape().getTotalSize();
        int ifmapBrpt1 = 0;
        
        int ofmapInc0 = 0;
        int ofmapInc1 = 0;
        int ofmapInc2 = 0;
        int ofmapRpt0 = ofmapMant.getShape().getTotalSize();
        int ofmapRpt1 = 0;
        
        Shape refShape = ofmapMant.getShape();
        
        // For input A, each dimension up to three, counted on the output shape, uses the input's
        // meminc and size when its size equals the output's. A mismatched dimension gets increment
        // 0 and the output's size instead. E.g. input [1,8] against output [4,8] gives inc0 0,
        // rpt0 4, inc1 meminc[1] and rpt1 8. Dimension 2 sets only an increment, since no third
        // repeat value exists.
        if(isIfmapADfm == 0) {
        	Shape currentShape = ifmap0Mant.getShape();
        	Shape currentMeminc = new Shape(ifmap0Mant.getMeminc());
        	int nofDims = refShape.getNumOfDim();
			if(!((currentShape.getNumOfDim() == 1) && (currentShape.getTotalSize() == 1))){
				if (currentShape.getDimSizes(0) == ofmapMant.getDimSize(0)) {
					ifmapAinc0 = currentMeminc.getDimSizes(0);
                    ifmapArpt0 = currentShape.getDimSizes(0);
                } else {
                    ifmapAinc0 = 0;
                    ifmapArpt0 = ofmapMant.getDimSize(0);
                }
                if (nofDims > 1) {
                    if (currentShape.getDimSizes(1) == ofmapMant.getDimSize(1)) {
                        ifmapAinc1 = currentMeminc.getDimSizes(1);
                        ifmapArpt1 = currentShape.getDimSizes(1);
                    } else {
                        ifmapAinc1 = 0;
                        ifmapArpt1 = ofmapMant.getDimSize(1);
                    }
                }
                if (nofDims > 2) {
                    if (currentShape.getDimSizes(2) == ofmapMant.getDimSize(2))
                        ifmapAinc2 = currentMeminc.getDimSizes(2);
                    else
                        ifmapAinc2 = 0;
                }
            }	
		}
        
        // Input B uses the same rules as input A, writing the IFMAPB values.
        if(isIfmapBDfm == 0) {
        	Shape currentShape = ifmap1Mant.getShape();
        	Shape currentMeminc = new Shape(ifmap1Mant.getMeminc());
        	int nofDims = refShape.getNumOfDim();
			if(!((currentShape.getNumOfDim() == 1) && (currentShape.getTotalSize() == 1))){
				if (currentShape.getDimSizes(0) == ofmapMant.getDimSize(0)) {
					ifmapBinc0 = currentMeminc.getDimSizes(0);
                    ifmapBrpt0 = currentShape.getDimSizes(0);
                } else {
                    ifmapBinc0 = 0;
                    ifmapBrpt0 = ofmapMant.getDimSize(0);
                }
                if (nofDims > 1) {
                    if (currentShape.getDimSizes(1) == ofmapMant.getDimSize(1)) {
                        ifmapBinc1 = currentMeminc.getDimSizes(1);
                        ifmapBrpt1 = currentShape.getDimSizes(1);
                    } else {
                        ifmapBinc1 = 0;
                        ifmapBrpt1 = ofmapMant.getDimSize(1);
                    }
                }
                if (nofDims > 2) {
                    if (currentShape.getDimSizes(2) == ofmapMant.getDimSize(2))
                        ifmapBinc2 = currentMeminc.getDimSizes(2);
                    else
                        ifmapBinc2 = 0;
                }
            }	
		}
        
        // The output is the reference shape, so each of its dimensions up to three takes its own
        // meminc and size without a size check.
        if(isOfmapDfm == 0) {
        	Shape currentShape = ofmapMant.getShape();
        	Shape currentMeminc = new Shape(ofmapMant.getMeminc());
        	int nofDims = refShape.getNumOfDim();
			if(!((currentShape.getNumOfDim() == 1) && (currentShape.getTotalSize() == 1))){
				ofmapInc0 = currentMeminc.getDimSizes(0);
				ofmapRpt0 = currentShape.getDimSizes(0);
				if (nofDims > 1) {
	        		ofmapInc1 = currentMeminc.getDimSizes(1);
	        		ofmapRpt1 = currentShape.getDimSizes(1);
	            }
	            if (nofDims > 2) {
	            	ofmapInc2 = currentMeminc.getDimSizes(2);
	            }
            }
        
        }
        
        // Written after all three branches, so an operand that skipped its branch still stores the
        // defaults.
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
 
        return getFinalConfig();
	}

}
