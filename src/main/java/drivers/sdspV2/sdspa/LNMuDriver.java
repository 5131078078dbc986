/*
 * Configures the LNMu routine, which works in blocks of C elements. getConfig takes C and the loop
 * size from opParams and derives a 16-bit fixed-point multiplier for 1/C and an accumulator shift.
 * It also sets SCMU counts of one enabled and C - 1 disabled. It writes these values and the
 * memory bases with setMem and setSigned, then returns getFinalConfig().
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.FixedPoint;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.LNMu;

import utils.RoutineDriver;

public class LNMuDriver extends RoutineDriver {

    public static final String input = "input";
    public static final String output0 = "output0";
    public static final String output1 = "output1";
    public static final String loopSize = "loopSize";
    public static final String C = "C";

    public LNMuDriver() {
        setRoutine(new LNMu());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // Only the signedness of the input mantissa is used here, to pick the multiplier mode
        // types.
        TensorDescriptor ifmap_Mant = ports.get(input).getMant();

        // Extract parameters
        int C = opParams.get(LNMuDriver.C);

        // Extract input memory base
        int ifmap_Base = MemParams.get(input);

        // Extract output memory bases
        int ofmap_L_Base = MemParams.get(output1);
        // output1 feeds the L base and output0 the R base.
        int ofmap_R_Base = MemParams.get(output0);

        // Set loop size
        int loop_size = opParams.get(loopSize);

        // Set mul value
        double mul_value = 1d / C;
        // The multiplier mantissa is 16 bits and is scaled against the power of two
        // 2^ceil(Calc.log2(1/C)).
        int mul_exp = (int) Math.ceil(Calc.log2(mul_value));
        int mul_mant = FixedPoint.float2fxp(mul_value, Math.pow(2, mul_exp), 16, false);
        int mul_L_mt = 7, mul_R_mt = 8;
        // Signed input uses mode types 7 and 8, and unsigned input uses 9 and 10.
        if (ifmap_Mant.getUnsigned()) {
            mul_L_mt = 9;
            mul_R_mt = 10;
        }

        // Ceil minus floor of the same value is 0 when it is a whole number and 1 otherwise, so
        // deltaExp ends up 0 or -1. If Calc.log2 is the base-2 logarithm, C = 4 gives 0 and C = 3
        // gives -1.
        int deltaExp = (int) (Math.ceil(Calc.log2(mul_value))
                - Math.floor(Calc.log2(mul_value)));
        deltaExp = -deltaExp;

        // Vector fu
        int log2SilBlock = (int) Math.ceil(Calc.log2(C));
        // shiftFU = -(ceil(log2 C) + deltaExp). C = 4 gives -(2 + 0) = -2, and C = 3 gives -(2 -
        // 1) = -1.
        int shiftFU = -(log2SilBlock + deltaExp);

        // set SCMU parameters
        int scmu_dis_first_mode = 1;
        int scmu_num_of_en = 1;
        int scmu_num_of_dis = C - 1;

        // For C = 1, disable-first mode is turned off and the enable count becomes 65535;
        // SCMU_NUM_OF_DIS is then 0.
        if (C == 1) {
            scmu_dis_first_mode = 0;
            scmu_num_of_en = 65535;
        }

        // Set parameters in memory set
        setMem("IFMAP_BASE", ifmap_Base);

        setMem("OFMAP_L_BASE", ofmap_L_Base);
        setMem("OFMAP_R_BASE", ofmap_R_Base);
        setSigned("MUL_VALUE", mul_mant);
        // The loop size is split into bits 15 to 30 and the low 15 bits, and bit 31 is dropped.
        // For example, 40000 gives H = 1 and L = 7232.
        setSigned("LOOP_SIZE_H", (loop_size & 0x7FFF8000) >> 15);
        setSigned("LOOP_SIZE_L", loop_size & 0x7FFF);

        setSigned("VMUL_L_MODE_TYPE", mul_L_mt);
        setSigned("VMUL_R_MODE_TYPE", mul_R_mt);

        setSigned("VACCU_SIL_BLOCK", C);
        setSigned("VACCU_SHIFT", shiftFU);

        setSigned("SCMU_DIS_FIRST_MODE", scmu_dis_first_mode);
        setSigned("SCMU_NUM_OF_EN", scmu_num_of_en);
        setSigned("SCMU_NUM_OF_DIS", scmu_num_of_dis);

        // Integer division drops any remainder, for example 40000 / 3 = 13333. C = 0 throws
        // ArithmeticException here.
        setSigned("OFMAP_SIZE", loop_size / C);

        return getFinalConfig();
    }
}
