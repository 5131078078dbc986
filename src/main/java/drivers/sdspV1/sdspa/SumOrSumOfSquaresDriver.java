/*
 * Builds the SumOrSumOfSquares register configuration, which feeds one input to a sum output pair
 * and a sum-of-squares output pair. getConfig reads the input mantissa shape and c_size, then
 * takes five memory bases. It splits the element count into 15-bit halves and derives one
 * accumulator shift that both outputs share. It sets fixed unit increments and zero modulos, then
 * returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.SumOrSumOfSquares;

import utils.RoutineDriver;

public class SumOrSumOfSquaresDriver extends RoutineDriver {

    public static final String ifmapPort = "ifmapPort";
    public static final String ofmap0LPort = "ofmap0LPort";
    public static final String ofmap0RPort = "ofmap0RPort";
    public static final String ofmap1LPort = "ofmap1LPort";
    public static final String ofmap1RPort = "ofmap1RPort";
    /**
     * Op-param key for the accumulation block length C, read with autounboxing, so an absent key
     * throws NullPointerException.
     */
    public static final String c_size = "c_size";

    public SumOrSumOfSquaresDriver(){
        this.setRoutine(new SumOrSumOfSquares());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // get input ditensor
        TensorDescriptor ifmap_Mant = ports.get(ifmapPort).getMant();

        // get scalar parameter
        int C = opParams.get(c_size);

        // calculate parameters
        int ifmap_Base = MemParams.get(ifmapPort);
        int ofmap_0_L_Base = MemParams.get(ofmap0LPort);
        int ofmap_0_R_Base = MemParams.get(ofmap0RPort);
        int ofmap_1_L_Base = MemParams.get(ofmap1LPort);
        int ofmap_1_R_Base = MemParams.get(ofmap1RPort);
        int loop_size = ifmap_Mant.getShape().getTotalSize();
        int log2SilBlock = (int) Math.ceil(Calc.log2(C));
        // The shift is 16 minus the rounded-up log2 of C, e.g. C 32 gives 11 and C 20 gives 11.
        // Both VACCU shift registers get this same value.
        int shiftFU = 16 - log2SilBlock;
        int scmu_num_of_en = 1;
        int scmu_num_of_dis = C - 1;
        // When C is 1, the disable count is 0, so the enable count is raised to 65535 instead of
        // 1.
        if (C == 1) scmu_num_of_en = 65535;

        // configure Memory parameters
        setMem("IFMAP_BASE",ifmap_Base );
        // The ofmap0 pair feeds the SUM_SQUARE registers and the ofmap1 pair feeds the SUM
        // registers.
        setMem("SUM_SQUARE_R_BASE",ofmap_0_R_Base );
        setMem("SUM_SQUARE_L_BASE",ofmap_0_L_Base );
        setMem("SUM_R_BASE", ofmap_1_R_Base);
        setMem("SUM_L_BASE",ofmap_1_L_Base );
        // H takes bits 15 to 30 and L takes bits 0 to 14, e.g. 40000 gives H 1 and L 7232.
        setSigned("LOOP_SIZE_H", (loop_size & 0x7fff8000) >> 15 );
        setSigned("LOOP_SIZE_L", loop_size & 0x00007fff);
        setSigned("VACCU_SIL_BLOCK", C);
        setSigned("VACCU_SUM_SHIFT", shiftFU);
        setSigned("VACCU_SUM_SQUARE_SHIFT", shiftFU);
        setSigned("SCMU_NUM_OF_EN", scmu_num_of_en);
        setSigned("SCMU_NUM_OF_DIS", scmu_num_of_dis);
        // Integer division gives one output per C inputs; C 0 would throw ArithmeticException.
        setSigned("OFMAP_SIZE", loop_size/C);
        // Input and both output streams step by 1 with modulo 0, whatever the tensor layout.
        setSigned("IFMAP_INC", 1);
        setSigned("IFMAP_MOD", 0);
        setSigned("OFMAP_SUM_INC", 1);
        setSigned("OFMAP_SUM_MOD", 0);
        setSigned("OFMAP_SUM_SQUARE_INC", 1);
        setSigned("OFMAP_SUM_SQUARE_MOD", 0);

        return getFinalConfig();
    }
}
