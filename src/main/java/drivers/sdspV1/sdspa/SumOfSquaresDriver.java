/*
 * Builds the SumOfSquares register configuration from the input mantissa, the block size c_size
 * and five memory bases. It writes the four output bases and the input base unchanged. It splits
 * the element count into two 15-bit fields and picks the multiplier mode from the input's
 * signedness. It derives the accumulator shift and cycle counts from C before returning
 * getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.SumOfSquares;

import utils.RoutineDriver;

public class SumOfSquaresDriver extends RoutineDriver {

    /**
     * These names key both the ports map, for the input only, and MemParams. A missing MemParams
     * key unboxes null and throws NullPointerException.
     */
    public static final String ifmapPort = "ifmapPort";
    public static final String ofmap0LPort = "ofmap0LPort";
    public static final String ofmap0RPort = "ofmap0RPort";
    public static final String ofmap1LPort = "ofmap1LPort";
    public static final String ofmap1RPort = "ofmap1RPort";

    public SumOfSquaresDriver(){
        this.setRoutine(new SumOfSquares());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // get input ditensor
        TensorDescriptor ifmap_Mant = ports.get(ifmapPort).getMant();

        // get scalar parameter
        int C = opParams.get("c_size");

        // calculate parameters
        int ifmap_Base = MemParams.get(ifmapPort);
        int ofmap_0_L_Base = MemParams.get(ofmap0LPort);
        int ofmap_0_R_Base = MemParams.get(ofmap0RPort);
        int ofmap_1_L_Base = MemParams.get(ofmap1LPort);
        int ofmap_1_R_Base = MemParams.get(ofmap1RPort);
        int loop_size = ifmap_Mant.getShape().getTotalSize();
        // Unsigned input mantissas select 0b01101 (13); signed ones select 0b01110 (14).
        int vmulu_mode = ifmap_Mant.getUnsigned() ? 0b01101 : 0b01110;
        int log2SilBlock = (int) Math.ceil(Calc.log2(C));
        // The shift is the negated, rounded-up log2 of the block, e.g. C 16 gives -4 and C 5 gives
        // -3.
        int shiftFU = -log2SilBlock;
        int scmu_num_of_en = 1;
        int scmu_num_of_dis = C - 1;
        // For C 1 the disable count is already 0, and the enable count is raised to 65535 instead
        // of 1.
        if (C == 1) scmu_num_of_en = 65535;

        // configure Memory parameters
        setMem("IFMAP_BASE",ifmap_Base );
        setMem("OFMAP_0_L_BASE",ofmap_0_L_Base );
        setMem("OFMAP_0_R_BASE",ofmap_0_R_Base );
        setMem("OFMAP_1_L_BASE", ofmap_1_L_Base);
        setMem("OFMAP_1_R_BASE",ofmap_1_R_Base );
        // The count is split into 15-bit fields, and bit 31 is masked out. For example, 40000
        // gives H = 1 and L = 40000 - 32768 = 7232.
        setSigned("LOOP_SIZE_H", (loop_size & 0x7fff8000) >> 15 );
        setSigned("LOOP_SIZE_L", loop_size & 0x00007fff);
        setSigned("VACCU_SIL_BLOCK", C);
        setSigned("VACCU_SHIFT", shiftFU);
        setSigned("SCMU_NUM_OF_EN", scmu_num_of_en);
        setSigned("SCMU_NUM_OF_DIS", scmu_num_of_dis);
        // One output per block of C inputs, by integer division; a C of 0 throws
        // ArithmeticException here.
        setSigned("OFMAP_SIZE", loop_size/C);
        setSigned("VMULU_MODE", vmulu_mode);

        return getFinalConfig();
    }
}
