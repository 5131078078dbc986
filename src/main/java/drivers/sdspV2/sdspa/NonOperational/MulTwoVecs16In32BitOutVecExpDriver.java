/*
 * Builds the register settings for the MulTwoVecs16In32BitOutVecExp routine, which multiplies two
 * inputs and also takes a shift vector. getConfig reads the mantissa descriptors of both inputs
 * and the output. It takes base addresses from MemParams and DFM flags from opParams, then derives
 * the input strides and a one- or two-level output walk. Each value is recorded through setMem
 * before getFinalConfig's map is returned.
 */
package drivers.sdspV2.sdspa.NonOperational;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.MulTwoVecs16In32BitOutVecExp;

import utils.RoutineDriver;

public class MulTwoVecs16In32BitOutVecExpDriver extends RoutineDriver {

	public static final String ifmapAPort = "input0";
	public static final String ifmapBPort = "input1";
	public static final String shiftPort = "input2";
	public static final String ofmapPort = "output0";
	public static final String ofmapPort_1d_offset = "output1";
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";

	public MulTwoVecs16In32BitOutVecExpDriver() {

		setRoutine(new MulTwoVecs16In32BitOutVecExp());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		TensorDescriptor ifmapAMant = ports.get(ifmapAPort).getMant();
		TensorDescriptor ifmapBMant = ports.get(ifmapBPort).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
		int ifmapABase = MemParams.get(ifmapAPort);
		int ifmapBBase = MemParams.get(ifmapBPort);
		int shiftBase = MemParams.get(shiftPort);
		int ofmapLBase = MemParams.get(ofmapPort_1d_offset);
		int ofmapRBase = MemParams.get(ofmapPort);
		int isIfmapADfm = opParams.get("isDfmInput0");
		int isIfmapBDfm = opParams.get("isDfmInput1");
		int isOfmapDfm = opParams.get("isDfmOutput0");

		// A DFM flag of 1 gives that input a stride of 0; otherwise the stride is its first
		// mantissa memory increment. A missing key in any of these maps throws
		// NullPointerException when the Integer is unboxed.
		int ifmapAinc = isIfmapADfm == 1 ? 0 : (int)ifmapAMant.getMeminc().get(0);
		int ifmapBinc = isIfmapBDfm == 1 ? 0 : (int)ifmapBMant.getMeminc().get(0);
		int ifmapAmod = 0;
		int ifmapBmod = 0;
		// Output words are walked in pairs, so the loop count is half the total output size,
		// truncated: 64 elements give 32, and 65 also give 32.
		int loopSize = ofmapMant.getShape().getTotalSize()/2;
		// These four output fields stay 0 when the output is DFM, because only the isOfmapDfm == 0
		// branch assigns them.
		int inc1D = 0;
		int rpt1D = 0;
		int inc2D = 0;
		int rpt2D = 0;
		//For 32bit-DT, we access two words every time
		if(isOfmapDfm == 0){
			inc1D = 2;
			rpt1D = loopSize;
			// When input A has a SIMD index above 0, the walk becomes two-level. With loopSize 32
			// and an output increment of 8 at that index, rpt1D is 8, inc2D is 16 and rpt2D is 4.
			if(ifmapAMant.getSimdIdx()>0){
				inc1D = 1;
				rpt1D = ofmapMant.meminc.get(ofmapMant.getSimdIdx());
				inc2D = rpt1D*2;
				rpt2D = loopSize/rpt1D;
			}
		}

		setMem("IFMAPA_BASE",ifmapABase);
		setMem("IFMAPB_BASE",ifmapBBase);
		setMem("VEC_EXP_BASE",shiftBase);
		setMem("OFMAPL_BASE",ofmapLBase);
		setMem("OFMAPR_BASE",ofmapRBase);

		setMem("IFMAPA_INC",ifmapAinc);
		setMem("IFMAPA_MOD",ifmapAmod);
		setMem("IFMAPB_INC",ifmapBinc);
		setMem("IFMAPB_MOD",ifmapBmod);
		setMem("OFMAP_INC_1D",inc1D);
		setMem("OFMAP_RPT_1D",rpt1D);
		setMem("OFMAP_INC_2D",inc2D);
		setMem("OFMAP_RPT_2D",rpt2D);
		setMem("LOOP_SIZE",loopSize);

		return getFinalConfig();
	}

}
