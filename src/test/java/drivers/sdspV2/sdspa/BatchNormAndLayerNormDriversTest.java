/*
 * Checks the registers that the batch-norm and layer-norm drivers return from getConfig for fixed
 * ports, op parameters and memory bases. Each call goes through assertAllSet, which fails on any
 * register left at -1. The test then compares chosen registers with assertRegs, and later calls
 * change a width, a signedness or C to reach the other branch. Each memory key gets a distinct
 * base, so every *_BASE register can be traced to its key.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.EtensorDescriptor;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class BatchNormAndLayerNormDriversTest {

    /** Ports of shape [2, 3, 4]: signed input, gamma, beta and shifts of bits, a stat shift of statShape. */
    private static Map<String, EtensorDescriptor> bnPorts(int bits, boolean inUnsigned, boolean outUnsigned,
            int... statShape) {
        Map<String, EtensorDescriptor> p = new HashMap<>();
        p.put("input", port(bits, inUnsigned, 2, 3, 4));
        p.put("gamma", port(bits, bits == 8, 2, 3, 4));
        p.put("beta", port(bits, false, 2, 3, 4));
        p.put("mulAndBetaShift", port(bits, false, 2, 3, 4));
        p.put("ststMlShift", port(bits, false, statShape));
        p.put("output", port(bits, outUnsigned, 2, 3, 4));
        return p;
    }

    /**
     * Bases 0x100 to 0x600 follow port order, so each *_BASE register points back to one port.
     */
    private static Map<String, Integer> batchNormOpt(Map<String, EtensorDescriptor> ports) {
        return assertAllSet(new BatchNormOptDriver().getConfig(ports, map("isDfmStstMlShift", 0, "reluThr", 0),
                map("input", 0x100, "gamma", 0x200, "beta", 0x300, "mulAndBetaShift", 0x400, "ststMlShift", 0x500,
                        "output", 0x600)));
    }

    @Test
    void batchNormOptDriver() {
        // Stat shift shape [2, 1, 4] gets row-major increments [4, 4, 1] from
        // DriverTestSupport.desc. The expected STAT_SHIFT_INC_D1 4 and RPT_D1 2 match dimension 0,
        // and INC_D2 0 pairs with the size-1 middle dimension while RPT_D2 3 is the input's middle
        // size.
        Map<String, Integer> v = batchNormOpt(bnPorts(8, false, true, 2, 1, 4));
        // LOOP_SIZE 24 is the 2 x 3 x 4 input elements. GAMMA_MT and OFMAP_MT 3 and BETA_MT 0 are
        // the 8-bit unsigned and signed codes of TensorDescriptor.getModeType, and PROMOTE_SHIFTS
        // is minus the width.
        assertRegs(v, "IFMAP_BASE", 0x100, "GAMMA_BASE", 0x200, "BETA_BASE", 0x300, "SHIFT_BASE", 0x400,
                "STAT_ML_SHIFT_BASE", 0x500, "OFMAP_BASE", 0x600, "LOOP_SIZE", 24, "S2V_MT", 0, "MUL_L_MT", 7,
                "MUL_R_MT", 8, "FU_SHIFT_MT", 1, "VRELU_MT", 3, "VRELU_THR", 32767, "VQUANT_SHIFT", 1, "OFMAP_MT", 3,
                "GAMMA_MT", 3, "BETA_MT", 0, "SHIFTS_MT", 0, "EN_GAMMA_BYPASS", 0, "PROMOTE_SHIFT_GAMMA", 0,
                "PROMOTE_SHIFT_BETA", 0, "PROMOTE_SHIFTS", -8, "STAT_SHIFT_INC_D1", 4, "STAT_SHIFT_RPT_D1", 2,
                "STAT_SHIFT_INC_D2", 0, "STAT_SHIFT_RPT_D2", 3, "STAT_SHIFT_INC_D3", 1);
        // At 16 bits gamma is signed and the stat shift is the full [2, 3, 4], with increments
        // [12, 4, 1], so INC_D1 becomes 12 and INC_D2 4. The signed output expects VRELU_THR 0.
        v = batchNormOpt(bnPorts(16, false, false, 2, 3, 4));
        assertRegs(v, "S2V_MT", 1, "MUL_L_MT", 11, "MUL_R_MT", 12, "FU_SHIFT_MT", 2, "VRELU_MT", 1, "VRELU_THR", 0,
                "VQUANT_SHIFT", 0, "GAMMA_MT", 1, "BETA_MT", 1, "SHIFTS_MT", 1, "EN_GAMMA_BYPASS", 1,
                "PROMOTE_SHIFTS", -16, "STAT_SHIFT_INC_D1", 12, "STAT_SHIFT_RPT_D1", 2, "STAT_SHIFT_INC_D2", 4,
                "STAT_SHIFT_RPT_D2", 3);
        // Only the input signedness differs from the first call: unsigned input expects multiplier
        // modes 9 and 10, against 7 and 8 for signed.
        v = batchNormOpt(bnPorts(8, true, true, 2, 3, 4));
        assertRegs(v, "MUL_L_MT", 9, "MUL_R_MT", 10);
        BatchNormOptDriver d = new BatchNormOptDriver();
        assertTrue(d.getInPortsInfo(Map.of()).isEmpty() && d.getOutPortsInfo(Map.of()).isEmpty());
    }

    @Test
    void bnr16BitDriver() {
        Map<String, EtensorDescriptor> p = new HashMap<>();
        p.put("input", port(16, false, 200, 200));
        p.put("beta", port(16, false, 200, 200));
        p.put("output", port(8, true, 200, 200));
        Map<String, Integer> ops = map("reluThr", 50, "outExp", 7, "InExp", 3);
        Map<String, Integer> mem = map("input0", 0x100, "input1", 0x200, "beta", 0x300, "betaExp", 0x400,
                "alpha", 0x500, "alphaExp", 0x600, "output", 0x700);
        // The 200 x 200 ports hold 40000 elements, expected as LOOP_SIZE_H 1 and LOOP_SIZE_L 7232,
        // that is 1 x 32768 + 7232.
        Map<String, Integer> v = assertAllSet(new Bnr16BitDriver().getConfig(p, ops, mem));
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "BETA_BASE", 0x300, "BETA_EXP_BASE", 0x400,
                "ALPHA_BASE", 0x500, "ALPHA_EXP_BASE", 0x600, "OFMAP_BASE", 0x700, "LOOP_SIZE_H", 1,
                "LOOP_SIZE_L", 7232, "IN_EXP", 3, "OUT_EXP", 7, "MUL0_MODE_TYPE", 8, "MUL1_MODE_TYPE", 7,
                "RELU_THR", 50, "QUANT_MODE_TYPE", 3, "VQUANT_SHIFT", 6);
        // Only the output turns signed, moving QUANT_MODE_TYPE from 3 to 0, the getModeType codes,
        // and VQUANT_SHIFT from 6 to 7.
        p.put("output", port(8, false, 200, 200));
        v = assertAllSet(new Bnr16BitDriver().getConfig(p, ops, mem));
        assertRegs(v, "QUANT_MODE_TYPE", 0, "VQUANT_SHIFT", 7);
        Bnr16BitDriver d = new Bnr16BitDriver();
        assertTrue(d.getInPortsInfo(Map.of()).isEmpty() && d.getOutPortsInfo(Map.of()).isEmpty());
    }

    @Test
    void lNMuDriver() {
        Map<String, Integer> mem = map("input", 0x100, "output0", 0x200, "output1", 0x300);
        // With C 5, OFMAP_SIZE 8000 is 40000 / 5 and SCMU_NUM_OF_DIS 4 is C - 1. The output1 base
        // is expected in OFMAP_L_BASE and output0 in OFMAP_R_BASE.
        Map<String, Integer> v = assertAllSet(new LNMuDriver().getConfig(Map.of("input", port(8, true, 4, 8)),
                map("C", 5, "loopSize", 40000), mem));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_L_BASE", 0x300, "OFMAP_R_BASE", 0x200, "MUL_VALUE", 26214,
                "LOOP_SIZE_H", 1, "LOOP_SIZE_L", 7232, "VMUL_L_MODE_TYPE", 9, "VMUL_R_MODE_TYPE", 10,
                "VACCU_SIL_BLOCK", 5, "VACCU_SHIFT", -2, "SCMU_DIS_FIRST_MODE", 1, "SCMU_NUM_OF_EN", 1,
                "SCMU_NUM_OF_DIS", 4, "OFMAP_SIZE", 8000);
        // C 1 is the edge case: OFMAP_SIZE stays 40000, nothing is disabled and SCMU_NUM_OF_EN is
        // 65535.
        v = assertAllSet(new LNMuDriver().getConfig(Map.of("input", port(8, false, 4, 8)),
                map("C", 1, "loopSize", 40000), mem));
        assertRegs(v, "MUL_VALUE", 32767, "VMUL_L_MODE_TYPE", 7, "VMUL_R_MODE_TYPE", 8, "VACCU_SHIFT", 0,
                "SCMU_DIS_FIRST_MODE", 0, "SCMU_NUM_OF_EN", 65535, "SCMU_NUM_OF_DIS", 0, "OFMAP_SIZE", 40000);
    }

    @Test
    void lNVarDriver() {
        Map<String, Integer> mem = map("ifmap", 0x100, "ifmap_copy", 0x200, "mu", 0x300, "ofmapLL", 0x400,
                "ofmapLR", 0x500, "ofmapRL", 0x600, "ofmapRR", 0x700);
        // With C 8, OFMAP_SIZE 5000 is 40000 / 8, and SCMU_NUM_OF_DIS and MU_DIS are both C - 1 =
        // 7.
        Map<String, Integer> v = assertAllSet(new LNVarDriver().getConfig(Map.of("ifmap", port(16, false, 4, 8)),
                map("C", 8, "loopSize", 40000), mem));
        assertRegs(v, "IFMAP_BASE", 0x100, "IFMAP_COPY_BASE", 0x200, "MU_BASE", 0x300, "OFMAP_LL_BASE", 0x400,
                "OFMAP_LR_BASE", 0x500, "OFMAP_RL_BASE", 0x600, "OFMAP_RR_BASE", 0x700, "IFMAP_MT", 1,
                "IFMAP_PROMOTE_SHIFT", 16, "MUL_VALUE", 181, "LOOP_SIZE_H", 1, "LOOP_SIZE_L", 7232,
                "VACCU_SIL_BLOCK", 8, "VACCU_SHIFT", -2, "SCMU_DIS_FIRST_MODE", 1, "SCMU_NUM_OF_EN", 1,
                "SCMU_NUM_OF_DIS", 7, "OFMAP_SIZE", 5000, "MU_DIS", 7);
        v = assertAllSet(new LNVarDriver().getConfig(Map.of("ifmap", port(8, true, 4, 8)),
                map("C", 1, "loopSize", 40000), mem));
        assertRegs(v, "IFMAP_MT", 3, "IFMAP_PROMOTE_SHIFT", 15, "MUL_VALUE", 255, "VACCU_SHIFT", 0,
                "SCMU_DIS_FIRST_MODE", 0, "SCMU_NUM_OF_EN", 65535, "SCMU_NUM_OF_DIS", 0, "OFMAP_SIZE", 40000,
                "MU_DIS", 0);
    }

    @Test
    void lNNormDriver() {
        // loopSize 100 matches the 4 x 25 input. The expected LOOP_SIZE is twice that,
        // IFMAP_PREDICATE equals it and X_DIM_SIZE repeats muDimSize.
        Map<String, Integer> ops = map("loopSize", 100, "expOut", 5, "expIn", 4, "muDimSize", 12);
        Map<String, Integer> mem = map("input", 0x100, "mu", 0x200, "normFactorBase", 0x300,
                "normFactorExpBase", 0x400, "ofmap", 0x500);
        Map<String, Integer> v = assertAllSet(new LNNormDriver().getConfig(Map.of("input", port(8, true, 4, 25)),
                ops, mem));
        assertRegs(v, "IFMAP_BASE", 0x100, "MU_BASE", 0x200, "NORM_FACTOR_BASE", 0x300, "NORM_FACTOR_EXP_BASE", 0x400,
                "OFMAP_BASE", 0x500, "LOOP_SIZE", 200, "IFMAP_PREDICATE", 100, "MUL0_MODE_TYPE", 12,
                "MUL1_MODE_TYPE", 11, "QUANT_MODE_TYPE", 1, "OUT_EXP", 5, "IFMAP_EXP", 6, "X_DIM_SIZE", 12,
                "IFMAP_MODE_TYPE", 3, "PROMOTE_SHIFT", 15);
        // A signed 16-bit input moves IFMAP_MODE_TYPE from 3 to 1 and PROMOTE_SHIFT from 15 to 16.
        v = assertAllSet(new LNNormDriver().getConfig(Map.of("input", port(16, false, 4, 25)), ops, mem));
        assertRegs(v, "IFMAP_MODE_TYPE", 1, "PROMOTE_SHIFT", 16);
    }
}
