package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv1x1k_8x8b_1x8c;

import utils.Const;
import utils.RoutineDriver;

/**
 * Fills the register map for Conv1x1k_8x8b_1x8c: one feature map input, four coefficient bases and
 * eight output bases.
 */
public class Conv1x1k_8x8b_1x8cDriver extends RoutineDriver {

	public final static String ifmapPort = "ifmap";
	public final static String ofmapPort = "ofmap";
	public final static String coeffPort = "coeff";
	
	public final static String ifmapPort0 = "ifmapPort0";
	
	
	public final static String coeffPort0 = "coeffPort0"; // EVEN AND ODD are merged to one, the broadcast mode is set accordingly
	public final static String coeffPort1 = "coeffPort1";
	public final static String coeffPort2 = "coeffPort2";
	public final static String coeffPort3 = "coeffPort3";
	
	public final static String ofmapPort0 = "ofmapPort0";
	public final static String ofmapPort1 = "ofmapPort1";
	public final static String ofmapPort2 = "ofmapPort2";
	public final static String ofmapPort3 = "ofmapPort3";
	public final static String ofmapPort4 = "ofmapPort4";
	public final static String ofmapPort5 = "ofmapPort5";
	public final static String ofmapPort6 = "ofmapPort6";
	public final static String ofmapPort7 = "ofmapPort7";

	
	public final static String kh = "kh";
	public final static String kw = "kw";

	
	public Conv1x1k_8x8b_1x8cDriver() {
		setRoutine(new Conv1x1k_8x8b_1x8c());
	}
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		
		// Descriptors are looked up under "ifmap", "ofmap" and "coeff", but memory bases under the
		// numbered port names, so both key sets must be supplied.
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
		TensorDescriptor coeffMant = ports.get(coeffPort).getMant(); // or coeffPort* since, all of them have the same descriptor
		
		// A missing key unboxes null and throws NullPointerException.
		int ifmapBase = MemParams.get(ifmapPort0);
		int coeffBaseCh0 = MemParams.get(coeffPort0);
		int coeffBaseCh1 = MemParams.get(coeffPort1);
		int coeffBaseCh2 = MemParams.get(coeffPort2);
		int coeffBaseCh3 = MemParams.get(coeffPort3);
		
		int ofmapBaseCh0 = MemParams.get(ofmapPort0);
		int ofmapBaseCh1 = MemParams.get(ofmapPort1);
		int ofmapBaseCh2 = MemParams.get(ofmapPort2);
		int ofmapBaseCh3 = MemParams.get(ofmapPort3);
		int ofmapBaseCh4 = MemParams.get(ofmapPort4);
		int ofmapBaseCh5 = MemParams.get(ofmapPort5);
		int ofmapBaseCh6 = MemParams.get(ofmapPort6);
		int ofmapBaseCh7 = MemParams.get(ofmapPort7);
		
		int ifmapWInc = ifmapMant.getDimInc(1); // horizontal increment
		int W = ifmapMant.getDimSize(1); // horizontal repetition
		int ifmapHInc = ifmapMant.getDimInc(0); // vertical increment
		int H = ifmapMant.getDimSize(0); // vertical repetition
		
		int kh = opParams.get(this.kh);
		int kw = opParams.get(this.kw);
		// Valid-mode output size: H = 10 and kh = 3 give Ho = 8; it is zero or negative when the
		// kernel is larger than the input.
		int Ho = H - kh + 1;
		int Wo = W - kw + 1;
				
		int ofmapWInc = ofmapMant.getDimInc(1); // horizontal increment
		int ofmapHInc = ofmapMant.getDimInc(0); // vertical increment
				
		int convLoopSize = Ho * Wo;

		// COEF APGs 1st macro = Number of channels (assuming valid mode and 16 channels)
		setMem("COEFF_OCH01_BASE", coeffBaseCh0);
		setMem("COEFF_OCH23_BASE", coeffBaseCh1);
		setMem("COEFF_OCH45_BASE", coeffBaseCh2);
		setMem("COEFF_OCH67_BASE", coeffBaseCh3);
				
		setMem("NUM_OF_REPITIONS", convLoopSize);

		setMem("FMAP_INPUT_BASE", ifmapBase);

		setMem("COEFF_INC1",  1);     	// Moves across channels or kernels(keep 1 for convolution)
		setMem("COEFF_RPT1", 16);		// 16 height in the kernel
		setMem("COEFF_INC2", 0);        // No jump across kernels
		setMem("COEFF_RPT2", 0);        // Currently only a single kernel is supported (not multiple kernels together which may be the case in convolution)
		setMem("COEFF_INC3", 0);        // Rather than getting the MSB as same as the current kernel, you retain the previous MSB
		
		setMem("IFMAP_INC_W", ifmapWInc);
		setMem("IFMAP_RPT_W", W);
		setMem("IFMAP_INC_H", ifmapHInc);
		setMem("IFMAP_RPT_H", H);
		
		setMem("OFMAP_INC_W", ofmapWInc);
		setMem("OFMAP_RPT_W", Wo);
		setMem("OFMAP_INC_H", ofmapHInc);
		setMem("OFMAP_RPT_H", Ho);
						
		setMem("INVERT_MSB_MODE", 0); // 1  means invert else retain for the input inputs being multiplied with the msb valies

		// One output base per output channel, in port order 0 to 7.
		setMem("FSUM_OUTPUT_OCH0_BASE", ofmapBaseCh0);
		setMem("FSUM_OUTPUT_OCH1_BASE", ofmapBaseCh1);
		setMem("FSUM_OUTPUT_OCH2_BASE", ofmapBaseCh2);
		setMem("FSUM_OUTPUT_OCH3_BASE", ofmapBaseCh3);
		setMem("FSUM_OUTPUT_OCH4_BASE", ofmapBaseCh4);
		setMem("FSUM_OUTPUT_OCH5_BASE", ofmapBaseCh5);
		setMem("FSUM_OUTPUT_OCH6_BASE", ofmapBaseCh6);
		setMem("FSUM_OUTPUT_OCH7_BASE", ofmapBaseCh7);

		// Unlike the 4x2c driver, the fourth argument here is 1 and a single MVPU mode is written.
		int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 1, ifmapMant.getUnsigned(), 1, 0);
		setMem("MVPU_MODE", mvpuSetMode);

		setMem("SIMD_OUT", 8);
		// Same 16 as COEFF_RPT1 above.
		setMem("COEFF_LOOP_SIZE", 16);

		return getFinalConfig();

	}

}
