/*
 * Fills the named configuration values for the DivTwoVecs8bitsVecExp routine. The constructor
 * binds the routine, and getConfig reads tensor descriptors from ports, scalars from opParams and
 * base addresses from MemParams. It then derives a stride and a repeat count for each dimension of
 * each operand and writes every value by name through setMem. It ends by returning getFinalConfig,
 * so all setMem calls must come before that return. The first operand's exponent stream is given
 * the same strides and repeats as the first operand.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.DivTwoVecs8bitsVecExp;

import utils.RoutineDriver;

public class DivTwoVecs8bitsVecExpDriver extends RoutineDriver{

	/**
	 * Port keys serve both as lookups into ports and as lookups into MemParams; ifmap0ExpPort is
	 * used only with MemParams.
	 */
	public static final String ifmap0Port = "input0";
	public static final String ifmap1Port = "input1";
	public static final String ofmapPort = "output0";
    public static final String ifmap0ExpPort = "input2";
	
	public static final String lut0 = "lut0";
    public static final String lut1 = "lut1";
    public static final String lut2 = "lut2";
    public static final String shiftOut = "outputShift";	    
    public static final String reluThHigh = "reluThr";
    
	/**
	 * Keys into opParams. A value of 0 makes getConfig derive that operand's strides from its
	 * descriptor, and any other value keeps the defaults set below.
	 */
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";
    public static final String isIfmapAExpDfm = "isDfmInput2";
	
	public DivTwoVecs8bitsVecExpDriver() {	
		setRoutine(new DivTwoVecs8bitsVecExp()); 
	}
	
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams) {
		//Extract port parameters
		TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
		TensorDescriptor ifmap1Mant = ports.get(ifmap1Port).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
        // The exponent descriptor comes from the input0 entry's getExp, and only its mode type is
        // used.
        TensorDescriptor ifmap0ExpMant = ports.get(ifmap0Port).getExp();
		
		//Extract operation parameters
        int reluThHigh = opParams.get(DivTwoVecs8bitsVecExpDriver.reluThHigh);
		
		//Extract memory allocation parameters
				int ifmap0Base = MemParams.get(ifmap0Port);
				int ifmap1Base = MemParams.get(ifmap1Port);
				int ofmapBase = MemParams.get(ofmapPort);
                int ifmap0ExpBase = MemParams.get(ifmap0ExpPort);
				int lut0Base = MemParams.get(lut0);
				int lut1Base = MemParams.get(lut1);
				int lut2Base = MemParams.get(lut2);

		
		//Extract DFMs params
		int isIfmapADfm = opParams.get(DivTwoVecs8bitsVecExpDriver.isIfmapADfm);
		int isIfmapBDfm = opParams.get(DivTwoVecs8bitsVecExpDriver.isIfmapBDfm);
		int isOfmapDfm = opParams.get(DivTwoVecs8bitsVecExpDriver.isOfmapDfm);
		
		//Calc final params
		int loopSize = ofmapMant.getShape().getTotalSize();
        int ifmap0ExpModeType = ifmap0ExpMant.getModeType();
				int ifmap1ModeType = ifmap1Mant.getModeType();
				int ofmapModeType = ofmapMant.getModeType();
				// 10 when the first operand's mantissa is unsigned, otherwise 8.
				int mulModeType = (ifmap0Mant.getUnsigned()) ? 10 : 8;

			
			//Set constant config params
				setMem("IFMAPA_BASE", ifmap0Base);
					setMem("IFMAPB_BASE", ifmap1Base);
					setMem("OFMAP_BASE", ofmapBase);
                    setMem("IFMAPA_EXP_BASE", ifmap0ExpBase);
					setMem("LOOP_SIZE", loopSize);
			
					setMem("IFMAPB_MODE_TYPE", ifmap1ModeType);
					setMem("OFMAP_MODE_TYPE", ofmapModeType);
                    setMem("IFMAPA_EXP_MODE_TYPE", ifmap0ExpModeType);
			
                    // Both shifts are fixed at 0 here rather than read from opParams.
                    setMem("IFMAPB_SHIFT" , 0);
                    setMem("VQUANT_SHIFT", 0);
					setMem("VMUL_MODE_TYPE", mulModeType);
					setMem("RELU_THR", reluThHigh);		 
					
					// The LUT settings are fixed constants; only the three table base addresses
					// come from MemParams.
					setMem("LUT_MODE", 8);
					
					setMem("LUT0_BASE", lut0Base);
					setMem("LUT1_BASE", lut1Base);
					setMem("LUT2_BASE", lut2Base);
			
					setMem("INIT_LUT_LOOP_SIZE", 5);
					
					setMem("LUT_INC", 1);	
			
			
			// Defaults are a stride of 0 and a first repeat equal to the whole output size, so the
			// same element is read for every output element. A single-element input or a nonzero
			// DFM flag keeps these values.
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
            
            // The output shape decides how many dimensions are examined for every operand.
            Shape refShape = ofmapMant.getShape();
            
			/*Input IfmapA*/
			if (isIfmapADfm == 0){
				Shape currentShape = ifmap0Mant.getShape();
				Shape currentMeminc = new Shape(ifmap0Mant.getMeminc());
				int nofDims = refShape.getNumOfDim();
					
				// A single-element input (one dimension, total size 1) skips the per-dimension
				// checks and keeps the defaults, which broadcasts that one value.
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
					
					// The third dimension only sets a stride, since no third repeat count is
					// configured.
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
				// The output is the reference shape, so its dimensions always match and it walks
				// its own meminc strides; a single-element output keeps the defaults.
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

                    /* IfmapA exponent uses the same addressing as IfmapA */
                    setMem("IFMAPA_EXP_INC_0", ifmapAinc0);
					setMem("IFMAPA_EXP_INC_1", ifmapAinc1);
					setMem("IFMAPA_EXP_INC_2", ifmapAinc2);
					setMem("IFMAPA_EXP_RPT_0", ifmapArpt0);
					setMem("IFMAPA_EXP_RPT_1", ifmapArpt1);
				
					setMem("OFMAP_INC_0", ofmapInc0);
					setMem("OFMAP_INC_1", ofmapInc1);
					setMem("OFMAP_INC_2", ofmapInc2);
					setMem("OFMAP_RPT_0", ofmapRpt0);
					setMem("OFMAP_RPT_1", ofmapRpt1);

	
		// Returns whatever getFinalConfig builds from the values written by setMem.
		return getFinalConfig();
	}

}
