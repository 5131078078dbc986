package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv3x3k_4x4b_1x2c;

import utils.Const;
import utils.RoutineDriver;

/**
 * Configures a 3x3 convolution over 4-bit operands with one input and two output channels, using
 * an H-deep delay line across three coefficient columns.
 */
public class Conv3x3k_4x4b_1x2cDriver extends RoutineDriver {
	
	// IO ports
	public static final String ifmapPort = "ifmapPort";
	
	public static final String coeffPort0 = "coeffPort0";
	public static final String coeffPort1 = "coeffPort1";
	public static final String coeffPort2 = "coeffPort2";
	
	public static final String ofmapPort0 = "ofmapPort0";
	public static final String ofmapPort1 = "ofmapPort1";
	
	// OpParams
	public static final String kh = "kh";
	public static final String kw = "kw";

	
	public Conv3x3k_4x4b_1x2cDriver(){
		// Set the actual routine API object
		setRoutine(new Conv3x3k_4x4b_1x2c());
	}
	
	// Get the config as a map of (mem_address, value) pairs
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(
				Map<String, EtensorDescriptor> ports, 
				Map<String, Integer> opParams, 
				Map<String, Integer> MemParams ) {	
		// Get the port descs of interest
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		// Output strides come from port 0 only; port 1 contributes just its base address.
		TensorDescriptor ofmapMant = ports.get(ofmapPort0).getMant();
		TensorDescriptor coeffMant = ports.get(coeffPort0).getMant(); // COEFF mantissas only!
	 	
	 	// A missing key in MemParams or opParams unboxes null and throws NullPointerException.
	 	int ifmapBase = MemParams.get(ifmapPort);
		
		//coeff bases
		int coeffBaseCh0 = MemParams.get(coeffPort0);
		int coeffBaseCh1 = MemParams.get(coeffPort1);
		int coeffBaseCh2 = MemParams.get(coeffPort2);
		
		//ofmap bases
		int ofmapBaseCh0 = MemParams.get(ofmapPort0);
		int ofmapBaseCh1 = MemParams.get(ofmapPort1);
		
		//ifmap incs
		int ifmapWInc = ifmapMant.getDimInc(1);
	 	int W = ifmapMant.getDimSize(1);
	 	int ifmapHInc = ifmapMant.getDimInc(0);
	 	int H = ifmapMant.getDimSize(0);
	 	
		// kh and kw only shape Ho and Wo; the delay line sizes use the fixed K_COEFF of 3.
		int kh = opParams.get(Conv3x3k_4x4b_1x2cDriver.kh);
		int kw = opParams.get(Conv3x3k_4x4b_1x2cDriver.kw);
	 	// E.g. H=W=8 with a 3x3 kernel: Ho=Wo=6, CONV_LOOP_SIZE 48, DELAY_LOOP_SIZE 16,
	 	// OUTPUT0_PREDICATE 36, and SCMU enable 6 plus disable 2 covers all H rows.
	 	int Ho = H - kh + 1;
	 	int Wo = W - kw + 1;
	 	// Fixed for this routine. Operates only for 3x3 kernels  
	 	int K_COEFF = 3;
	 	// Loop Size
	 	int convLoopSize = H*Wo;
	 	
	 	/// Set the MEM specified by the user in the internal storage
		// Set COEFF bases
	 	setMem("COEFF_COL0_BASE", coeffBaseCh0);
		setMem("COEFF_COL1_BASE", coeffBaseCh1);
		setMem("COEFF_COL2_BASE", coeffBaseCh2);

	 	// DELAY_LOOP_SIZE
	 	setMem("DELAY_LOOP_SIZE", (K_COEFF-1)*H);
		
		// COEFF Inc and Rpt
		setMem("COEFF_INC1" , 1);
		// Equals COEFF_LOOP_SIZE set at the end.
		setMem("COEFF_RPT1" , 48);
		setMem("COEFF_INC2" , 0);
		setMem("COEFF_RPT2" , 0);
		setMem("COEFF_INC3" , 0);
		
		// Delay line depth = H
	 	setMem("DELAY_LINE_DEPTH", H);
		 	
		// CONV_LOOP_SIZE
	 	setMem("CONV_LOOP_SIZE", convLoopSize);
	 	
	 	// IFMAP base
	 	setMem("IFMAP_BASE", ifmapBase);
	 	
	 	//OUTPUT PREDICATE
	 	setMem("OUTPUT0_PREDICATE", Ho*Wo);
	 	
		//IFMAP INC W
		setMem("IFMAP_INC_W", ifmapWInc);
		
		//IFMAP RPT W
		setMem("IFMAP_RPT_W", W); 
		
		//IFMAP INC H
		setMem("IFMAP_INC_H", ifmapHInc);
		
		//IFMAP RPT H
		setMem("IFMAP_RPT_H" , H);  
		
		//PSUM OUT INC D1
		setMem("PSUM_OUT_INC_D1" , ofmapMant.getDimInc(0));
		
		//PSUM OUT RPT D1
		setMem("PSUM_OUT_RPT_D1" , Ho);
		
		//PSUM OUT INC D2 (OUT_N)
		setMem("PSUM_OUT_INC_D2", ofmapMant.getDimInc(1));

		//PSUM OUT RPT D2
	 	setMem("PSUM_OUT_RPT_D2", Wo);
		
		//MODE: 0x0 - normal, 0x1 - invert MSB
	 	setMem("INVERT_MSB_MODE", 0);

		// SCMU Enable Pattern.
		setMem("SCMU_ENABLE_PATTERN", Ho);
		
		//SCMU DISABLE PATTERN
		setMem("SCMU_DISABLE_PATTERN", (H - Ho));
		
		//Set which phases of interleaved mechanisms should be enabled in a write operation
		setMem("SCMU_PHASE_ENABLE_PATTERN", 0x7FFF);

		//Phase inverted pattern
		setMem("SCMU_PHASE_DISABLE_PATTERN", 0x0000);
		
		//MVPU Mode
		boolean in0Sign = coeffMant.getUnsigned(); // COEFF unsigned flag
	 	int in0ElementWidth = 0; // COEFF 4 bits wide
	 	boolean in1Sign = ifmapMant.getUnsigned();
	 	int in1ElementWidth = 0; // IFMAP 4 bits wide
	 	int numConstShifts = 0;
	 	// Interleaved mode 1; the 1x4c driver passes 0 for two groups and 2 for channel selection.
	 	int interleaved = 1;
		setMem("MVPU_MODE", Const.getMvpuSetMode(in0Sign, in0ElementWidth, in1Sign, in1ElementWidth, numConstShifts, interleaved));
		
		//VSUMU Mode
		setMem("VSUMU_MODE0", 0x1);
		
		setMem("VSUMU_MODE1", 0x2);
		
		//Ofmap bases
		setMem("PSUM_OUT0_BASE", ofmapBaseCh0);
		setMem("PSUM_OUT1_BASE", ofmapBaseCh1);

		// Set scmu for enabling write only odd rows of the coefficient array
		setMem("COEFF_SCMU_PATTERN", 0x10);
		// 1 input x 2 output channels
		setMem("COEFF_LOOP_SIZE", 48);

		// Return the final configuration.
		return getFinalConfig();
	}
}
