/*
 * Configures the SquareOfSum routine from an input descriptor, a block size C read from op param
 * "c_size", and five base addresses. getConfig derives from these a VACCU shift based on C, SCMU
 * enable and disable counts, a loop size split into two 15-bit halves, and an output size of
 * loop_size / C. It writes them with setMem or setSigned and returns getFinalConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.SquareOfSum;

import utils.RoutineDriver;

public class SquareOfSumDriver extends RoutineDriver {
	public static final String ifmapPort = "ifmapPort";
	public static final String ofmap0LPort = "ofmap0LPort";
	public static final String ofmap0RPort = "ofmap0RPort";
	public static final String ofmap1LPort = "ofmap1LPort";
	public static final String ofmap1RPort = "ofmap1RPort";

	/**
	 * SquareOfSum
	 */
	public SquareOfSumDriver() {
		this.setRoutine(new SquareOfSum());
	}

	/**
	 * Gets the config.
	 *
	 * @param ports     the ports
	 * @param opParams  the op params
	 * @param MemParams the mem params
	 * @return the config
	 */
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
			Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		// obtain all parameters
		TensorDescriptor ifmap_Mant = ports.get(SquareOfSumDriver.ifmapPort).getMant();
		// C must be non-zero, because zero makes loop_size / C throw ArithmeticException; a
		// missing "c_size" key throws NullPointerException on unboxing.
		int C = opParams.get("c_size");// C - silicon block.
		// Base pointers
		int ifmap_Base = MemParams.get(SquareOfSumDriver.ifmapPort);

		int ofmap_0_L_Base = MemParams.get(SquareOfSumDriver.ofmap0LPort);
		int ofmap_0_R_Base = MemParams.get(SquareOfSumDriver.ofmap0RPort);
		int ofmap_1_L_Base = MemParams.get(SquareOfSumDriver.ofmap1LPort);
		int ofmap_1_R_Base = MemParams.get(SquareOfSumDriver.ofmap1RPort);

		int ifmap_mode_type = ifmap_Mant.getModeType();

		int loop_size = (int) ifmap_Mant.getShape().getTotalSize();

		// calculate shift values

		int log2SilBlock = (int) Math.ceil(Calc.log2(C));

		// The shift is minus log2 C rounded up, for example C 8 gives -3, and C 5 also gives -3
		// (the ceiling of about 2.32).
		int shiftFU = -log2SilBlock;

		// SCMU is enabled for 1 step and disabled for C - 1 steps. For C 1 the disable count is 0
		// and the enable count becomes 0xFFFF instead.
		int scmu_num_of_en = 1, scmu_num_of_dis = C - 1;
		if (C == 1) {
			scmu_num_of_en = 0xFFFF;
		}

		this.setMem("IFMAP_BASE", ifmap_Base);
		this.setMem("IFMAP_MODE_TYPE", ifmap_mode_type);

		this.setMem("OFMAP_0_L_BASE", ofmap_0_L_Base);
		this.setMem("OFMAP_0_R_BASE", ofmap_0_R_Base);

		this.setMem("OFMAP_1_L_BASE", ofmap_1_L_Base);
		this.setMem("OFMAP_1_R_BASE", ofmap_1_R_Base);

		// The loop size is split into bits 15-30 and bits 0-14, so 40000 gives H 1 and L 7232; bit
		// 31 is dropped.
		this.setSigned("LOOP_SIZE_H", (loop_size & 0x7FFF8000) >> 15);
		this.setSigned("LOOP_SIZE_L", (loop_size & 0x00007FFF));
		this.setSigned("VACCU_SIL_BLOCK", C);
		this.setSigned("VACCU_SHIFT", shiftFU);
		this.setSigned("SCMU_NUM_OF_EN", scmu_num_of_en);
		this.setSigned("SCMU_NUM_OF_DIS", scmu_num_of_dis);
		// Integer division truncates: 40000 elements with C 8 give 5000, and with C 3 give 13333.
		this.setSigned("OFMAP_SIZE", loop_size / C);
		return this.getFinalConfig();
	}
}
