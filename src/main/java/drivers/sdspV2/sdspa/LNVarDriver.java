/*
 * Configures the LNVar routine for blocks of C elements. getConfig reads C, the loop size, three
 * input bases and four output bases. It derives an 8-bit fixed-point multiplier for sqrt(1/C) and
 * an accumulator shift, and sets the same SCMU pattern as LNMuDriver plus MU_DIS. It then writes
 * everything with setMem and setSigned and returns getFinalConfig(). Its exponent correction
 * doubles the multiplier's rounded-up exponent and subtracts the rounded-down exponent of 1/C. It
 * also passes the input's mode type and a promote shift.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.FixedPoint;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.LNVar;

import utils.RoutineDriver;

public class LNVarDriver extends RoutineDriver {

    public static final String ifmap = "ifmap";
    public static final String ifmap_copy = "ifmap_copy";
    public static final String mu = "mu";
    public static final String ofmapLL = "ofmapLL";
    public static final String ofmapLR = "ofmapLR";
    public static final String ofmapRL = "ofmapRL";
    public static final String ofmapRR = "ofmapRR";
    public static final String loopSize = "loopSize";
    public static final String C = "C";
    public LNVarDriver() {
        setRoutine(new LNVar());
    }

    @Override
    public Map<String, Tuple2<Integer,Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams, Map<String, Integer> MemParams){

        // Mode type and signedness come from the ifmap port's mantissa; ifmap_copy and mu
        // contribute only memory bases.
        TensorDescriptor ifmap_Mant = ports.get(LNVarDriver.ifmap).getMant();

        // Extract parameters
        int C = opParams.get(LNVarDriver.C);

        // Extract input memory base
        int ifmap_Base = MemParams.get(LNVarDriver.ifmap);
        int ifmap_copy_Base = MemParams.get(LNVarDriver.ifmap_copy);
        int mu_Base = MemParams.get(LNVarDriver.mu);

        // Extract output memory bases
        int ofmap_LL_Base = MemParams.get(LNVarDriver.ofmapLL);
        int ofmap_LR_Base = MemParams.get(LNVarDriver.ofmapLR);
        int ofmap_RL_Base = MemParams.get(LNVarDriver.ofmapRL);
        int ofmap_RR_Base = MemParams.get(LNVarDriver.ofmapRR);

        // Set loop size
        int loop_size = opParams.get(LNVarDriver.loopSize);


        int ifmapMT = ifmap_Mant.getModeType();
        boolean isUnsigned = ifmap_Mant.getUnsigned();

        // Set mul value
        double mul_value = Math.sqrt(1d / C);
        // The multiplier is sqrt(1/C), encoded as an 8-bit mantissa against
        // 2^ceil(Calc.log2(sqrt(1/C))) with the flag true. LNMuDriver uses 16 bits and false
        // instead.
        int mul_exp = (int) Math.ceil(Calc.log2(mul_value));
        int mul_mant = FixedPoint.float2fxp(mul_value, Math.pow(2, mul_exp), 8, true);

        // deltaExp = -(2*ceil(log2(sqrt(1/C))) - floor(log2(1/C))). If Calc.log2 is the base-2
        // logarithm, C = 4 gives -(2*(-1) + 2) = 0 and C = 3 gives -(0 + 2) = -2.
        int deltaExp = (int) (2 * Math.ceil(Calc.log2(mul_value))
                - Math.floor(Calc.log2(1d / C)));
        deltaExp = -deltaExp;

        // Vector fu
        int log2SilBlock = (int) Math.ceil(Calc.log2(C));
        // shiftFU = -(ceil(log2 C) + deltaExp). C = 4 gives -(2 + 0) = -2, and C = 3 gives -(2 -
        // 2) = 0.
        int shiftFU = -(log2SilBlock + deltaExp);

        // set SCMU parameters
        int scmu_dis_first_mode = 1;
        int scmu_num_of_en = 1;
        int scmu_num_of_dis = C - 1;

        // As in LNMuDriver, C = 1 turns off disable-first mode and raises the enable count to
        // 65535.
        if (C == 1) {
            scmu_dis_first_mode = 0;
            scmu_num_of_en = 65535;
        }

        // Set parameters in memory set
        setMem("IFMAP_BASE", ifmap_Base);
        setMem("IFMAP_COPY_BASE", ifmap_copy_Base);
        setMem("MU_BASE", mu_Base);

        setMem("OFMAP_LL_BASE", ofmap_LL_Base);
        setMem("OFMAP_LR_BASE", ofmap_LR_Base);
        setMem("OFMAP_RL_BASE", ofmap_RL_Base);
        setMem("OFMAP_RR_BASE", ofmap_RR_Base);

        setSigned("IFMAP_MT", ifmapMT);
        // The promote shift is 15 for unsigned input and 16 for signed.
        setSigned("IFMAP_PROMOTE_SHIFT", 16 - (isUnsigned ? 1 : 0));

        setSigned("MUL_VALUE", mul_mant);
        // For example, 40000 splits into H = 1 and L = 7232; bit 31 is masked off.
        setSigned("LOOP_SIZE_H", (loop_size & 0x7FFF8000) >> 15);
        setSigned("LOOP_SIZE_L", loop_size & 0x7FFF);

        setSigned("VACCU_SIL_BLOCK", C);
        setSigned("VACCU_SHIFT", shiftFU);

        setSigned("SCMU_DIS_FIRST_MODE", scmu_dis_first_mode);
        setSigned("SCMU_NUM_OF_EN", scmu_num_of_en);
        setSigned("SCMU_NUM_OF_DIS", scmu_num_of_dis);

        // Integer division drops any remainder, and C = 0 throws ArithmeticException here.
        setSigned("OFMAP_SIZE", loop_size / C);

        // MU_DIS equals SCMU_NUM_OF_DIS, C - 1, and both are 0 for C = 1.
        setSigned("MU_DIS", C - 1);

        return getFinalConfig();
    }
}
