package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv1x1k_8x4b_4x2c;

import utils.Const;
import utils.RoutineDriver;

/**
 * Fills the register map for Conv1x1k_8x4b_4x2c: one feature map input, four coefficient input
 * channels and two partial-sum outputs.
 */
public class Conv1x1k_8x4b_4x2cDriver extends RoutineDriver {

	public final static String ifmapPort = "ifmapPort";
	public final static String coeffPort0 = "coeffPort0"; // EVEN AND ODD are merged to one, the broadcast mode is set accordingly
	public final static String coeffPort1 = "coeffPort1";
	public final static String coeffPort2 = "coeffPort2";
	public final static String coeffPort3 = "coeffPort3";
	public final static String ofmapPort0 = "ofmapPort0";
	public final static String ofmapPort1 = "ofmapPort1";

	public final static String kh = "kh";
	public final static String kw = "kw";

	
	public Conv1x1k_8x4b_4x2cDriver() {
		setRoutine(new Conv1x1k_8x4b_4x2c());
	}
	/**
	 * Every port and parameter key read below must be present; a missing map entry unboxes null
	 * and throws NullPointerException.
	 */
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		// Only port 0's descriptor is read, so the other coefficient ports must share its shape
		// and signedness.
		TensorDescriptor coeffMant = ports.get(coeffPort0).getMant(); // or coeffPort* since, all of them have the same descriptor
		TensorDescriptor ofmapMant = ports.get(ofmapPort0).getMant();
		
		int ifmapBase = MemParams.get(ifmapPort);
		int coeffBaseCh0 = MemParams.get(coeffPort0);
		int coeffBaseCh1 = MemParams.get(coeffPort1);
		int coeffBaseCh2 = MemParams.get(coeffPort2);
		int coeffBaseCh3 = MemParams.get(coeffPort3);
		
		int ofmapBaseCh0 = MemParams.get(ofmapPort0);
		int ofmapBaseCh1 = MemParams.get(ofmapPort1);
		
		int ifmapWInc = ifmapMant.getDimInc(1); // horizontal increment
		int W = ifmapMant.getDimSize(1); // horizontal repetition
		int ifmapHInc = ifmapMant.getDimInc(0); // vertical increment
		int H = ifmapMant.getDimSize(0); // vertical repetition
		
		int kh = opParams.get(this.kh);
		int kw = opParams.get(this.kw);
		// Valid-mode output size: for H = W = 8 and kh = kw = 3, Ho = Wo = 6 and convLoopSize is
		// 36.
		int Ho = H - kh + 1;
		int Wo = W - kw + 1;
				
		int ofmapWInc = ofmapMant.getDimInc(1); // horizontal increment
		int ofmapHInc = ofmapMant.getDimInc(0); // vertical increment
				
		int convLoopSize = Ho * Wo;
		// True only when kh or kw is below 1, since Ho exceeds H exactly when kh < 1; then the
		// feature map predicate drops to 1.
		boolean ifmapBroadCastMode = (Ho > H || Wo > W);
		// Fewer than 16 entries in coefficient dimension 3 means the upper input channel groups
		// are broadcast, as the table below shows.
		boolean coeffBroadCastMode = (16 > coeffMant.getDimSize(3));
		
		// COEF APGs 1st macro = Number of channels (assuming valid mode and 16 channels)
		setMem("COEFF_OCH01_ICH0_BASE", coeffBaseCh0);
		setMem("COEFF_OCH01_ICH1_BASE", coeffBaseCh1);
		setMem("COEFF_OCH01_ICH2_BASE", coeffBaseCh2);
		setMem("COEFF_OCH01_ICH3_BASE", coeffBaseCh3);
		setMem("COEFF_INVERT_MSB_MODE", 0);

		// The non-broadcast count of 32 equals COEFF_RPT1, with RPT2 and INC3 left at 0.
		if(coeffBroadCastMode) 	setMem("COEFFS_PREDICATE", 1);
		else    				setMem("COEFFS_PREDICATE", 32); // COEF_RPT1 * COEF_RPT2 * COEF_RPT3


		// One repetition per output position, Ho * Wo.
		setMem("NUM_OF_REPITIONS", convLoopSize);

		// ==============================================================================
		// Continuous Across in Ich0/2
		// ==============================================================================
		// 16 inich, for example are as follows,
		// coeff: 		1x16x3x3		->	ICH0	0- 3
		// 									ICH1	4- 7
		// 									ICH2	8-11
		// 									ICH3   12-15
		//
		// coeff: 		2x16x3x3		->  ICH0	0- 3
		// 									ICH1	4- 7
		// 									ICH2	8-11
		// 									ICH3   12-15
		//
		// coeff: 		4x16x3x3		->  ICH0	0- 3
		// 									ICH1	4- 7
		// 									ICH2	8-11
		// 									ICH3   12-15
		//
		//
		// coeff: 		1x8x3x3			->  ICH0	0- 3
		// 									ICH1	4- 7
		// 									ICH2			-> broadcast
		// 									ICH3			-> broadcast
		//
		// coeff: 		1x4x3x3			->  ICH0	0- 3
		// 									ICH1			-> broadcast
		// 									ICH2			-> broadcast
		// 									ICH3			-> broadcast
		// ==============================================================================
		setMem("FMAP_INPUT_ICH0_BASE", ifmapBase);
		// Index 2 of the memory increments is the axis after the H (0) and W (1) axes read above.
		setMem("FMAP_OFFSET_IN_INC", (int) ifmapMant.getMeminc().get(2));

		setMem("COEFF_INC1",  1);     // Moves across channels or kernels(keep 1 for convolution)
		setMem("COEFF_RPT1", 32);		  // 32 height in the kernel (keep fixed to 32)
		setMem("COEFF_INC2", 0);             // No jump across kernels
		setMem("COEFF_RPT2", 0);              // Currently only a single kernel is supported (not multiple kernels together which may be the case in convolution)
		setMem("COEFF_INC3", 0);                // Rather than getting the MSB as same as the current kernel, you retain the previous MSB
		
		setMem("IFMAP_INC_W", ifmapWInc);
		setMem("IFMAP_RPT_W", W);
		setMem("IFMAP_INC_H", ifmapHInc);
		setMem("IFMAP_RPT_H", H);
		
		setMem("OFMAP_INC_W", ofmapWInc);
		setMem("OFMAP_RPT_W", Wo);
		setMem("OFMAP_INC_H", ofmapHInc);
		setMem("OFMAP_RPT_H", Ho);
						
		setMem("INVERT_MSB_MODE_ICH0", 0); // 1  means invert else retain for the input inputs being multiplied with the msb valies
		setMem("INVERT_MSB_MODE_ICH1", 0);
		setMem("INVERT_MSB_MODE_ICH2", 0); 
		setMem("INVERT_MSB_MODE_ICH3", 0);

		setMem("PSUM_OUTPUT_OCH0_BASE", ofmapBaseCh0);
		setMem("PSUM_OUTPUT_OCH1_BASE", ofmapBaseCh1);

		// This is a very rough fix
		// Take this field for example, [3,3,-1,-1] the Horizontal and Vertical repeat are reduced by k-1
		// So as predicate, we should use Ho*Wo, assuming in "valid" mode
		// in "same" mode this fix wont work properly  
		if (ifmapBroadCastMode) setMem("IFMAP_PREDICATE", 1);
		else   setMem("IFMAP_PREDICATE", convLoopSize); // This is a very rough fix
		

		// The two modes differ only in the last argument, 0 for MVPU_MODE0 and 1 for MVPU_MODE1.
		int mvpuSetModeR = Const.getMvpuSetMode(coeffMant.getUnsigned(), 1, ifmapMant.getUnsigned(), 0, 0);
		int mvpuSetModeL = Const.getMvpuSetMode(coeffMant.getUnsigned(), 1, ifmapMant.getUnsigned(), 0, 1);

		setMem("MVPU_MODE0", mvpuSetModeR);
		setMem("MVPU_MODE1", mvpuSetModeL);

		setMem("VSUMU_MODE0", 2);
		setMem("VSUMU_MODE1", 4);


		return getFinalConfig();

	}

}
