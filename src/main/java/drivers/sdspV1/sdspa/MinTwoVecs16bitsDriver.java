/*
 * Configures MinTwoVecs16bits for a loop over two 16-bit inputs that writes one output. Base
 * addresses come from MemParams; shifts, ReLU threshold and DFM flags come from opParams.
 * Increments, signedness and sizes come from the port descriptors. The loop runs over the output's
 * total size, and each input's predicate value is either that loop size or 1.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MinTwoVecs16bits;

import utils.RoutineDriver;

public class MinTwoVecs16bitsDriver extends RoutineDriver {
	//in
	public static final String ifmapPort0 = "input0";
	public static final String ifmapPort1 = "input1";
	public static final String ifmapAShift = "input0Shift";
	public static final String ifmapBShift = "input1Shift";
	public static final String reluTh = "reluThr";
	public static final String outputShift = "outputShift";
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";

	// out
	public static final String ofmapPort = "output0";

	public static final String isOfmapDfm = "isDfmOutput0";

	public MinTwoVecs16bitsDriver(){
		setRoutine(new MinTwoVecs16bits());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams){

		TensorDescriptor ifmap0Mant = ports.get(ifmapPort0).getMant();
		TensorDescriptor ifmap1Mant = ports.get(ifmapPort1).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();

		
		int ifmapAShifti = opParams.get(ifmapAShift);
		int ifmapBShifti = opParams.get(ifmapBShift);
		int outputShifti = opParams.get(outputShift);
		int reluTeshi = opParams.get(reluTh);
		int ifmapA_Shift, ifmapB_Shift;

		// find base address
		int ifmap0_Base = MemParams.get(ifmapPort0);
		int ifmap1_Base = MemParams.get(ifmapPort1);
		
		int ofmap0Base = MemParams.get(this.ofmapPort);


		// unsigned
		ifmapA_Shift = 16 + ifmapAShifti - (ifmap0Mant.getUnsigned() ? 1 : 0);
		ifmapB_Shift = 16 + ifmapBShifti - (ifmap1Mant.getUnsigned() ? 1 : 0);


		// check if input is dfm
		int isIfmapADfmi =  opParams.get(isIfmapADfm);
		int isIfmapBDfmi =  opParams.get(isIfmapBDfm);
		int isOfmapDfmi =  opParams.get(isOfmapDfm);
		// A DFM flag of exactly 1 makes the increment 0; otherwise element 0 of the descriptor's
		// meminc is used.
		int ifmapAIncrement = isIfmapADfmi == 1 ? 0: ifmap0Mant.getMeminc().get(0);
		int ifmapBIncrement = isIfmapBDfmi == 1 ? 0: ifmap1Mant.getMeminc().get(0);

		int ofmapIncrement = isOfmapDfmi == 1 ? 0: ofmapMant.getMeminc().get(0);
		int loopSize =  ofmapMant.getShape().getTotalSize();

		// Only a non-DFM input of total size 1 gets 1, e.g. with a 32-element output a one-element
		// input gets 1, while a 32-element or DFM input gets 32.
		int ifmapARepeat = isIfmapADfmi == 0 && ifmap0Mant.getShape().getTotalSize() == 1 ? 1 : loopSize;
		int ifmapBRepeat = isIfmapBDfmi == 0 && ifmap1Mant.getShape().getTotalSize() == 1 ? 1 : loopSize;

		// set Memories
		setMem("IFMAP0_BASE",ifmap0_Base);
		setMem("IFMAP1_BASE",ifmap1_Base);
		setMem("OFMAP_BASE",ofmap0Base);

		setMem("IFMAPA_INC",ifmapAIncrement);
		setMem("IFMAPB_INC",ifmapBIncrement);

		setMem("IFMAP_MOD", 0);

		setMem("OFMAP_INC",ofmapIncrement);
		setMem("OFMAP_MOD", 0);

		setMem("LOOP_SIZE", loopSize);

		setMem("SHIFT_IN_A", ifmapA_Shift);
		setMem("SHIFT_IN_B", ifmapB_Shift);

		setMem("RELU_THR", reluTeshi);
		// The output shift passes through unadjusted, unlike the input shifts, with no correction
		// for output signedness.
		setMem("DELTA_SHIFT", outputShifti);
		setMem("VACCU_SIZE_OUT", 0);

		setMem("IFMAP_A_PREDICAT_VALUE", ifmapARepeat);
		setMem("IFMAP_B_PREDICAT_VALUE", ifmapBRepeat);

		return getFinalConfig();
	}

}
