/*
 * Configures the MulTwoVecs16In32BitOutVecExp routine with inputs A and B, a vector-exponent
 * input, and two output bases: L from output1 and R from output0. Input strides come from meminc,
 * or are 0 for DFM inputs. The output is addressed by a two-level increment/repeat pattern chosen
 * from the output's DFM flag and input A's SIMD index.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MulTwoVecs16In32BitOutVecExp;

import utils.RoutineDriver;

public class MulTwoVecs16In32BitOutVecExpDriver extends RoutineDriver {
	/**
	 * These port keys are also the MemParams keys; getConfig uses the same literal strings
	 * directly.
	 */
	public static final String ifmapAPort = "input0";
	public static final String ifmapBPort = "input1";
	public static final String shiftPort = "input2";
	public static final String ofmapPort = "output0";
	public static final String ofmapPort_1d_offset = "output1";
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";

	public MulTwoVecs16In32BitOutVecExpDriver() {
		super();
		setRoutine(new MulTwoVecs16In32BitOutVecExp());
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
		int ofmapLBase=MemParams.get("output1");
		int ofmapRBase=MemParams.get("output0");
		//		DDR, DFM
		int isIfmapADfm=opParams.get("isDfmInput0");
		int isIfmapBDfm=opParams.get("isDfmInput1");
		int isOfmapDfm=opParams.get("isDfmOutput0");
		//		memory incrementors
		int ifmapAinc=(isIfmapADfm==1? 0:ifmapAMant.getMeminc().get(0));
		int ifmapBinc=(isIfmapBDfm==1? 0:ifmapBMant.getMeminc().get(0));
		int ifmapAmod=0;
		int ifmapBmod=0;
		// Half the output size by integer division, so an odd size rounds down: 9 gives 4.
		int loopSize=ofmapMant.getShape().getTotalSize()/2;
		int Inc1D=0;
		int rpt1D=0;
		int Inc2D=0;
		int rpt2D=0;
		// When the output is in DFM, every output increment and repeat stays 0.
		if(isOfmapDfm==0) { // output not in DFM
			Inc1D=2;
			rpt1D=loopSize;
			// In the flat case the output steps by 2 for loopSize repeats. With input A's SIMD
			// index above 0, the output steps by 1 for the output's meminc at its own SIMD index,
			// then by 2*rpt1D, for loopSize/rpt1D repeats: loopSize 64 with meminc 8 gives 1x8
			// then 16x8. A zero entry makes the division throw ArithmeticException.
			if(ifmapAMant.getSimdIdx()>0) {
				Inc1D=1;
				rpt1D=ofmapMant.meminc.get(ofmapMant.getSimdIdx());
				Inc2D=rpt1D*2;
				rpt2D=loopSize/rpt1D;
			}
		}

//		declare register values
		setMem("IFMAPA_BASE",ifmapABase);
		setMem("IFMAPB_BASE",ifmapBBase);
		setMem("VEC_EXP_BASE",shiftBase);
		setMem("OFMAPL_BASE",ofmapLBase);
		setMem("OFMAPR_BASE",ofmapRBase);

		setMem("IFMAPA_INC",ifmapAinc);
		setMem("IFMAPA_MOD",ifmapAmod);
		setMem("IFMAPB_INC",ifmapBinc);
		setMem("IFMAPB_MOD",ifmapBmod);

		setMem("OFMAP_INC_1D",Inc1D);
		setMem("OFMAP_RPT_1D",rpt1D);
		setMem("OFMAP_INC_2D",Inc2D);
		setMem("OFMAP_RPT_2D",rpt2D);

		setMem("LOOP_SIZE",loopSize);
		return getFinalConfig();
	}
}
