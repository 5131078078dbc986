/*
 * Configures the MulTwoVecs16bitsVecExp routine with the same two-input, one-output layout as
 * MulTwoVecs16bitsDriver, plus a vector-exponent input whose base from input2 goes to
 * VEC_EXP_BASE. Strides are meminc entry 0, or 0 for DFM ports, and the loop covers the output
 * size. reluThr sets RELU_THR, while VQUANT_SHIFT is fixed at 1 rather than taken from opParams.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MulTwoVecs16bitsVecExp;

import utils.RoutineDriver;

public class MulTwoVecs16bitsVecExpDriver extends RoutineDriver {
	public static final String ifmapAPort = "input0";
	public static final String ifmapBPort = "input1";
	public static final String shiftPort = "input2";
	public static final String ofmapPort = "output0";
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";
	public static final String reluTH = "reluThr";
	public static final String vquantShift = "outputShift";

	public MulTwoVecs16bitsVecExpDriver() {
		super();
		setRoutine(new MulTwoVecs16bitsVecExp());
	}
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,
			Integer> opParams, Map<String, Integer> MemParams) {
		//		tensor descriptors
		TensorDescriptor ifmapAMant=ports.get("input0").getMant();
		TensorDescriptor ifmapBMant=ports.get("input1").getMant();
		TensorDescriptor ofmapMant=ports.get("output0").getMant();
		//		memory base addresses
		int ifmapABase=MemParams.get("input0");
		int ifmapBBase=MemParams.get("input1");
		int shiftBase=MemParams.get("input2");
		int ofmapBase=MemParams.get("output0");
		//		DDR, DFM
		int isIfmapADfm=opParams.get("isDfmInput0");
		int isIfmapBDfm=opParams.get("isDfmInput1");
		int isOfmapDfm=opParams.get("isDfmOutput0");
		//		memory incrementors
		int ifmapAinc=(isIfmapADfm==1? 0:ifmapAMant.getMeminc().get(0));
		int ifmapBinc=(isIfmapBDfm==1? 0:ifmapBMant.getMeminc().get(0));
		int ofmapInc=(isOfmapDfm==1? 0:ofmapMant.getMeminc().get(0));
		int ifmapAmod=0;
		int ifmapBmod=0;
		int ofmapMod=0;
		// Activation
		int reluTH=opParams.get(MulTwoVecs16bitsVecExpDriver.reluTH);
//		output shift
		int vquantShift=1;
//		looping
		int loopSize=ofmapMant.getShape().getTotalSize();
//		declare register values
		setMem("IFMAPA_BASE",ifmapABase);
		setMem("IFMAPB_BASE",ifmapBBase);
		// input2 supplies only a base address; no descriptor is read for it, so it gets no stride
		// or mode registers here.
		setMem("VEC_EXP_BASE",shiftBase);
		setMem("OFMAP_BASE",ofmapBase);



		setMem("IFMAPA_INC",ifmapAinc);
		setMem("IFMAPA_MOD",ifmapAmod);
		setMem("IFMAPB_INC",ifmapBinc);
		setMem("IFMAPB_MOD",ifmapBmod);
		setMem("OFMAP_INC",ofmapInc);
		setMem("OFMAP_MOD",ofmapMod);

		setMem("LOOP_SIZE",loopSize);

		// reluThr is passed to RELU_THR unchanged.
		setMem("RELU_THR",reluTH);
		// Fixed at 1, the same value MulTwoVecs16bitsDriver writes when outputShift is 0.
		setMem("VQUANT_SHIFT",vquantShift);
		return getFinalConfig();
	}
}
