package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv3x1k_8x8b_1x1c_3p;

import utils.Const;
import utils.RoutineDriver;

/**
 * Fixed 3x1 kernel (kh=3, kw=1) over 8-bit operands, with up to three input, coefficient and
 * output paths.
 */
public class Conv3x1k_8x8b_1x1c_3pDriver extends RoutineDriver {
	
	// OpParams
	public static final String strideH = "strideH";
	public static final String numberOfPaths = "numberOfPaths";
	
	// IO ports
	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ifmapPort2 = "ifmapPort2";
	public static final String coeffPort0 = "coeffPort0";
	public static final String coeffPort1 = "coeffPort1";
	public static final String coeffPort2 = "coeffPort2";
	public static final String ofmapPort0 = "ofmapPort0";
	public static final String ofmapPort1 = "ofmapPort1";
	public static final String ofmapPort2 = "ofmapPort2";
	
	public Conv3x1k_8x8b_1x1c_3pDriver(){
		// Set the actual routine API object
		setRoutine(new Conv3x1k_8x8b_1x1c_3p());
	}
	
	// Get the config as a map of (mem_address, value) pairs
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(
				Map<String, EtensorDescriptor> ports, 
				Map<String, Integer> opParams, 
				Map<String, Integer> MemParams ) {
		
		// Get the port descs of interest
		TensorDescriptor ifmapMant = ports.get(ifmapPort0).getMant();
		// Sizes, strides and signedness come from port 0 only; ports 1 and 2 contribute just their
		// base addresses.
		TensorDescriptor coeffMant = ports.get(coeffPort0).getMant(); // MANT involved only
		
		// Get base addresses for ifmap, ofmaps and coeffs
		int ifmap0Base = MemParams.get(ifmapPort0);
		// A missing key here or in opParams unboxes null and throws NullPointerException.
		int ifmap1Base = MemParams.get(ifmapPort1);
		int ifmap2Base = MemParams.get(ifmapPort2);
		int coeffBaseCh0 = MemParams.get(coeffPort0);
		int coeffBaseCh1 = MemParams.get(coeffPort1);
		int coeffBaseCh2 = MemParams.get(coeffPort2);
		int ofmapBaseCh0 = MemParams.get(ofmapPort0);
		int ofmapBaseCh1 = MemParams.get(ofmapPort1);
		int ofmapBaseCh2 = MemParams.get(ofmapPort2);
		
		//Get feature map and kernel config
		int H = ifmapMant.getDimSize(0);
	 	int W = ifmapMant.getDimSize(1); 
	 	int kh = 3; 
	 	int kw = 1; 
	 	// Valid convolution with no padding, e.g. H=7 gives Ho=5, and Wo always equals W since kw
	 	// is 1.
	 	int Ho = H - kh + 1;
	 	int Wo = W - kw + 1;
	 	 
	 	// Stride
	 	int strideH = opParams.get(Conv3x1k_8x8b_1x1c_3pDriver.strideH);
	 	int isStride2 = 0;
	 	if (strideH == 2) {
			isStride2 = 1;
	 	}
	 	
		// Extra number of repeats if odd dimension and stride 2
 		int extraRptForStride2 = isStride2 == 1 ?  (H%2) : 0;
	 	
		// Get number_of_paths
	 	int numberOfPaths = opParams.get(Conv3x1k_8x8b_1x1c_3pDriver.numberOfPaths);
	 	
	 	/// Set the MEM specified by the user in the internal storage
		// Set COEFF bases
	 	setMem("COEFF_ROW0_BASE", coeffBaseCh0);
		setMem("COEFF_ROW1_BASE", coeffBaseCh1);
		setMem("COEFF_ROW2_BASE", coeffBaseCh2);
		
		// COEFF Inc and Rpt
		setMem("COEFF_INC1" , 1);
		setMem("COEFF_RPT1" , 24);
		setMem("COEFF_INC2" , 0);
		setMem("COEFF_RPT2" , 0);
		setMem("COEFF_INC3" , 0);

		// CONV_LOOP_SIZE
	 	setMem("CONV_LOOP_SIZE", (H+extraRptForStride2)*Wo);
	 	
	 	// IFMAP bases
	 	setMem("FMAP_ICH0_BASE", ifmap0Base);
	 	setMem("FMAP_ICH1_BASE", ifmap1Base);
	 	setMem("FMAP_ICH2_BASE", ifmap2Base);
	 	
	 	//OFMAP NofRes
	 	setMem("OFMAP_NOFRES", Ho*Wo);
	 	
		//FMAP RPT D1
		if (isStride2 == 0) {
			setMem("FMAP_RPT_D1", H);
		 	setMem("STRIDE2_ENABLE_PATTERN", 0xFFFF);
		} else {
			// Arbitrary Even number of rows...pad with zeros
		 	int paddingRows = H%2;
		 	// Rounds odd H up to even, e.g. H=7 gives 8. This equals H plus extraRptForStride2,
		 	// matching the CONV_LOOP_SIZE rows and SCMU enable plus disable (5 + 3).
		 	setMem("FMAP_RPT_D1", H+ paddingRows);
		 	setMem("STRIDE2_ENABLE_PATTERN", 0x1);
		}
		
		// FMAP Increment INC_D2
		setMem("FMAP_INC_D2", (int) ifmapMant.getMeminc().get(1));
		
		//MODE: 0x0 - normal, 0x1 - invert MSB
		setMem("INVERT_MSB_MODE" , 0);
		
		//SCMU Enable pattern
		setMem("SCMU_ENABLE_PATTERN", H-kh+1);
	 	
		//SCMU Disable Pattern
		setMem("SCMU_DISABLE_PATTERN", (kh-1)+extraRptForStride2);
	 	
		//MVPU Mode
	 	boolean in0Sign = coeffMant.getUnsigned();
	 	// Width code 1 selects 8-bit elements; the 4-bit drivers pass 0.
	 	int in0ElementWidth = 1;
	 	boolean in1Sign = ifmapMant.getUnsigned();
	 	int in1ElementWidth = 1; //Important to know the case of 8x8 32 bits
	 	int numConstShifts = 0;
		setMem("MVPU_MODE", Const.getMvpuSetMode(in0Sign, in0ElementWidth, in1Sign, in1ElementWidth, numConstShifts));
	 	
		//VSUMU Mode
		setMem("VSUMU_MODE", 0x2);
		
		//Ofmap bases
		setMem("OUTPUT_OCH0_BASE", ofmapBaseCh0);
		setMem("OUTPUT_OCH1_BASE", ofmapBaseCh1);
		setMem("OUTPUT_OCH2_BASE", ofmapBaseCh2);
		
		// Based on the number of outputs adjust loop_size and predicates
	 	if (numberOfPaths == 3) {
			// Only exactly 3 takes this branch: any other value zeroes the channel-2 predicates,
			// while the channel-2 bases are still written above.
			setMem("COEFF_LOOP_SIZE", 24);
			setMem("OFMAP_CH2_PREDICATE", Ho*Wo);
			setMem("IFMAP_CH2_PREDICATE", (H+extraRptForStride2)*Wo);
	 	} else  {
			setMem("COEFF_LOOP_SIZE", 16);
			setMem("OFMAP_CH2_PREDICATE", 0);
			setMem("IFMAP_CH2_PREDICATE", 0);
	 	}

		// Return the final configuration.
		return getFinalConfig();
	}
}
