package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv3x3k_4x4b_1x4c_2g;

import utils.Const;
import utils.RoutineDriver;

/**
 * Configures a 3x3 convolution over 4-bit operands with four output channels, either natively as
 * two groups or by selecting the left or right channels.
 */
public class Conv3x3k_4x4b_1x4c_2gDriver extends RoutineDriver {
	// IO ports
	public static final String ifmapPort = "ifmapPort";
	
	public static final String coeffPort0 = "coeffPort0";
	public static final String coeffPort1 = "coeffPort1";
	public static final String coeffPort2 = "coeffPort2";
	
	public static final String ofmapPort0 = "ofmapPort0";
	public static final String ofmapPort1 = "ofmapPort1";
	public static final String ofmapPort2 = "ofmapPort2";
	public static final String ofmapPort3 = "ofmapPort3";
	
	// OpParams: kernel sizes
	public static final String kh = "kh";
	public static final String kw = "kw";
	
	// ROUTINE mode
	public static final String twoGroupsMode = "twoGroupsMode"; // 1 if twoGroups mode 
	
	// ROUTINE SELECT
	public static final String takeLeftCh = "takeLeftCh"; // 1 to take the left channels
	
	
	public Conv3x3k_4x4b_1x4c_2gDriver(){
		// Set the actual routine API object
		setRoutine(new Conv3x3k_4x4b_1x4c_2g());
	}
	
	// Get the config as a map of (mem_address, value) pairs
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(
				Map<String, EtensorDescriptor> ports, 
				Map<String, Integer> opParams, 
				Map<String, Integer> MemParams ) {	
		// Get the port descs of interest
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		// Output strides come from port 0 only; ports 1 to 3 contribute just their base addresses.
		TensorDescriptor ofmapMant = ports.get(ofmapPort0).getMant();
		TensorDescriptor coeffMant = ports.get(coeffPort0).getMant(); // COEFF mantissas only!
	 	 
	 	// A missing key in MemParams, or a missing kh or kw, unboxes null and throws
	 	// NullPointerException.
	 	int ifmapBase = MemParams.get(ifmapPort);
		
		//coeff bases
		int coeffBaseCh0 = MemParams.get(coeffPort0);
		int coeffBaseCh1 = MemParams.get(coeffPort1);
		int coeffBaseCh2 = MemParams.get(coeffPort2);
		
		//ofmap bases
		int ofmapBaseCh0 = MemParams.get(ofmapPort0);
		int ofmapBaseCh1 = MemParams.get(ofmapPort1);
		int ofmapBaseCh2 = MemParams.get(ofmapPort2);
		int ofmapBaseCh3 = MemParams.get(ofmapPort3);
		
		//ifmap incs
		int ifmapWInc = ifmapMant.getDimInc(1);
	 	int W = ifmapMant.getDimSize(1);
	 	int ifmapHInc = ifmapMant.getDimInc(0);
	 	int H = ifmapMant.getDimSize(0);
	 	
		int kh = opParams.get(Conv3x3k_4x4b_1x4c_2gDriver.kh);
		int kw = opParams.get(Conv3x3k_4x4b_1x4c_2gDriver.kw);
	 	// E.g. H=W=10 with a 3x3 kernel: Ho=Wo=8, CONV_LOOP_SIZE 80, DELAY_LOOP_SIZE 20,
	 	// OUTPUT0_PREDICATE 64; SCMU enable 8 plus disable 2 equals H.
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
		// Fixed at 96 in both modes, while COEFF_LOOP_SIZE below is 48 in two-groups mode and 96
		// otherwise.
		setMem("COEFF_RPT1" , 96);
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
		
		// PSUM OUT BASE CHI: all 4 output channel bases are set
		setMem("PSUM_OUT0_BASE", ofmapBaseCh0);
		// All four output bases are written in both modes.
		setMem("PSUM_OUT1_BASE", ofmapBaseCh1);
		setMem("PSUM_OUT2_BASE", ofmapBaseCh2);
		setMem("PSUM_OUT3_BASE", ofmapBaseCh3);
		// VSUMU Mode
		setMem("VSUMU_MODE0", 0x0);
		setMem("VSUMU_MODE1", 0x1);
		
		
		// Select generator parameters based on routine desired (native support for two groups, or emulation of two groups after selecting individual mode)
		if(opParams.get(Conv3x3k_4x4b_1x4c_2gDriver.twoGroupsMode)!=null && opParams.get(Conv3x3k_4x4b_1x4c_2gDriver.twoGroupsMode)==1 ){
			// MVPU Mode 
			boolean in0Sign = coeffMant.getUnsigned(); // COEFF unsigned flag
		 	// Reached only when twoGroupsMode is present and equals 1; an absent key falls to
		 	// selection mode rather than throwing.
		 	int in0ElementWidth = 0; // COEFF 4 bits wide
		 	boolean in1Sign = ifmapMant.getUnsigned();
		 	int in1ElementWidth = 0; // IFMAP 4 bits wide
		 	int numShifts = 0;
		 	int interleaved = 0;
			setMem("MVPU_MODE", Const.getMvpuSetMode(in0Sign, in0ElementWidth, in1Sign, in1ElementWidth, numShifts, interleaved));
			// Set scmu for enabling write to every other column
			setMem("COEFF_SCMU_PATTERN", 0x10);
			// ALWAYS 4 channels (1 input x 2 groups (x 2 output))
			setMem("COEFF_LOOP_SIZE", 48);
		}
		else{
			// Selection mode
			int takeLeftChannels = opParams.get(Conv3x3k_4x4b_1x4c_2gDriver.takeLeftCh);
			// MVPU mode
			if(takeLeftChannels==1){
				// MVPU Mode
				boolean in0Sign = coeffMant.getUnsigned(); // COEFF unsigned flag
			 	// Selection mode: takeLeftCh is read without a null check, so it must be present;
			 	// only 1 takes this left branch, any other value the right one.
			 	int in0ElementWidth = 0; // COEFF 4 bits wide
			 	boolean in1Sign = ifmapMant.getUnsigned();
			 	int in1ElementWidth = 0; // IFMAP 4 bits wide
			 	// numShifts is the only setting that differs between the left (1) and right (0)
			 	// branches.
			 	int numShifts = 1;
			 	int interleaved = 2;
				setMem("MVPU_MODE", Const.getMvpuSetMode(in0Sign, in0ElementWidth, in1Sign, in1ElementWidth, numShifts, interleaved));
			}
			else{
				// MVPU Mode
				boolean in0Sign = coeffMant.getUnsigned(); // COEFF unsigned flag
			 	int in0ElementWidth = 0; // COEFF 4 bits wide
			 	boolean in1Sign = ifmapMant.getUnsigned();
			 	int in1ElementWidth = 0; // IFMAP 4 bits wide
			 	int numShifts = 0;
			 	int interleaved = 2;
				setMem("MVPU_MODE", Const.getMvpuSetMode(in0Sign, in0ElementWidth, in1Sign, in1ElementWidth, numShifts, interleaved));
			}
			// Set scmu for enabling write to every 4th column, taking into account interleaving
			setMem("COEFF_SCMU_PATTERN", 0x20);
			// ALWAYS 4 channels (1 input x 2 groups (x 2 output))
			setMem("COEFF_LOOP_SIZE", 96);
		}

		// Return the final configuration.
		return getFinalConfig();
	}
}
