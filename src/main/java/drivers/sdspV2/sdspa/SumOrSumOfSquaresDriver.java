/*
 * Builds the register settings for the SumOrSumOfSquares routine from one input port, six output
 * ports and a block size C. getConfig uses the input mantissa for the element count, the
 * signedness and the mode type. From C it derives the accumulator shift and the enable and disable
 * counts. It writes every value through setMem and setSigned, then returns getFinalConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.SumOrSumOfSquares;

import utils.RoutineDriver;

public class SumOrSumOfSquaresDriver extends RoutineDriver {

    // Ports
    public final static String ifmapPort = "ifmapPort";
    public final static String ofmap0LLPort = "ofmap0LLPort";
    public final static String ofmap0LRPort = "ofmap0LRPort";
    public final static String ofmap0RLPort = "ofmap0RLPort";
    public final static String ofmap0RRPort = "ofmap0RRPort";
    public final static String ofmap1LPort = "ofmap1LPort";
    public final static String ofmap1RPort = "ofmap1RPort";

    // Params
    public final static String c_size = "c_size";

    public SumOrSumOfSquaresDriver() {
        this.setRoutine(new SumOrSumOfSquares());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {

        TensorDescriptor ifmap_Mant = ports.get(ifmapPort).getMant();
        int C = opParams.get(c_size).intValue();

        int ifmap_Base = MemParams.get(ifmapPort);
        int ofmap_0_LL_Base = MemParams.get(ofmap0LLPort);
        int ofmap_0_LR_Base = MemParams.get(ofmap0LRPort);
        int ofmap_0_RL_Base = MemParams.get(ofmap0RLPort);
        int ofmap_0_RR_Base = MemParams.get(ofmap0RRPort);
        int ofmap_1_L_Base = MemParams.get(ofmap1LPort);
        int ofmap_1_R_Base = MemParams.get(ofmap1RPort);

        int loop_size = ifmap_Mant.getShape().getTotalSize();
        // VMULU_MODE is 13 for unsigned input mantissas and 14 for signed ones.
        int vmulu_mode = ifmap_Mant.getUnsigned() ? 13 : 14;
        int log2SilBlock = (int) Math.ceil(Calc.log2(C));
        // The rounded-up Calc.log2 of C, negated, is written as VACCU_SHIFT.
        int shiftFU = -log2SilBlock;

        // when there is only one block per entire sil, the scmu stays enabled throughout the sil
        int scmu_num_of_en = 1;
        // Each block has C-1 disabled cycles followed by one enabled cycle, e.g. C 4 gives 3 and
        // 1. For C 1 the disable count is 0 and the enable count is raised to 0xFFFF.
        int scmu_num_of_dis = C - 1;
        if (C == 1) {
            scmu_num_of_en = 0xFFFF;
        }

        setMem("IFMAP_BASE", ifmap_Base);
        // The pairing crosses over. Ports RR and RL feed the SUM_SQUARE_0 registers and ports LR
        // and LL feed SUM_SQUARE_1, so the first letter of the port picks the register index.
        setMem("SUM_SQUARE_0_R_BASE", ofmap_0_RR_Base);
        setMem("SUM_SQUARE_0_L_BASE", ofmap_0_RL_Base);
        setMem("SUM_SQUARE_1_R_BASE", ofmap_0_LR_Base);
        setMem("SUM_SQUARE_1_L_BASE", ofmap_0_LL_Base);
        setMem("SUM_R_BASE", ofmap_1_R_Base);
        setMem("SUM_L_BASE", ofmap_1_L_Base);

        // loop_size is split into 15-bit fields, bits 15 to 30 in LOOP_SIZE_H and bits 0 to 14 in
        // LOOP_SIZE_L, e.g. 40000 gives 1 and 7232.
        setSigned("LOOP_SIZE_H", (loop_size & 0x7FFF8000) >> 15);
        setSigned("LOOP_SIZE_L", loop_size & 0x00007fff);
        setSigned("VACCU_SIL_BLOCK", C);
        setSigned("VACCU_SHIFT", shiftFU);

        setSigned("SCMU_NUM_OF_EN", scmu_num_of_en);
        setSigned("SCMU_NUM_OF_DIS", scmu_num_of_dis);

        // Integer division gives one output per block, e.g. 64 elements with C 4 give 16.
        setSigned("OFMAP_SIZE", loop_size / C);
        setSigned("VMULU_MODE", vmulu_mode);
        setSigned("IFMAP_MODE_TYPE", ifmap_Mant.getModeType());
        setSigned("IFMAP_INC", 1);
        setSigned("IFMAP_MOD", 0);
        setSigned("OFMAP_SUM_INC", 1);
        setSigned("OFMAP_SUM_MOD", 0);
        setSigned("OFMAP_SUM_SQUARE_INC", 1);
        setSigned("OFMAP_SUM_SQUARE_MOD", 0);

        return this.getFinalConfig();
    }
}
