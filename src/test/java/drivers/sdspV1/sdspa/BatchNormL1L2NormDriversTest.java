/*
 * Checks the registers that BatchNormDriver, BatchNormOptDriver, L1L2NormDriver and
 * L2Norm16In16OutDriver compute from port descriptors, operator parameters and a map of port base
 * addresses. Each test builds these with the statically imported port, ports and map helpers,
 * passes them to run, and compares the returned register map with assertRegs. After a first run
 * that checks a full register set, a test changes a flag or a port's width, sign or shape and
 * reruns. The rerun asserts only a subset of registers, mostly those the change moves.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class BatchNormL1L2NormDriversTest {

    @Test
    void batchNorm() {
        // The 8-bit ifmapPort0 is 4 x 10000, so the driver walks 40000 elements, and ofmapPort has
        // the same shape.
        Map<String, EtensorDescriptor> p = ports("ifmapPort0", port(8, false, 4, 10000), "ifmapPort1",
                port(8, false, 2, 8), "ofmapPort", port(8, false, 4, 10000));
        // The alpha and beta ports get base addresses but no descriptors, and the assertions
        // expect each base copied to its matching *_BASE register.
        Map<String, Integer> mem = map("ifmapPort0", 0x100, "ifmapPort1", 0x200, "alphaPort", 0x300,
                "alphaExpPort", 0x400, "betaPort", 0x500, "betaExpPort", 0x600, "ofmapPort", 0x700);
        Map<String, Integer> v = run(new BatchNormDriver(), p,
                map("outExp", 5, "inExp", 3, "outputUnsigned", 0, "reluThHigh", 200), mem);
        // 40000 elements = 1 * 2^15 + 7232
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "ALPHA_BASE", 0x300, "ALPHA_EXP_BASE", 0x400,
                "BETA_BASE", 0x500, "BETA_EXP_BASE", 0x600, "OFMAP_BASE", 0x700, "IN_EXP", 3, "OUT_EXP", 5,
                "VQUANT_SHIFT", 5, "MUL0_MODE_TYPE", 8, "MUL1_MODE_TYPE", 7, "QUANT_MODE_TYPE", 0,
                "LOOP_SIZE_H", 1, "LOOP_SIZE_L", 7232, "RELU_THR", 200);
        // With an unsigned output and reluThHigh 0, RELU_THR is expected as 32767, the largest
        // signed 16-bit value, rather than 0, and VQUANT_SHIFT drops by one to 4.
        v = run(new BatchNormDriver(), p, map("outExp", 5, "inExp", 3, "outputUnsigned", 1, "reluThHigh", 0), mem);
        assertRegs(v, "VQUANT_SHIFT", 4, "QUANT_MODE_TYPE", 3, "RELU_THR", 32767);
    }

    @Test
    void batchNormOpt() {
        Map<String, Integer> mem = map("input", 0x100, "gamma", 0x200, "beta", 0x300, "mulAndBetaShift", 0x400,
                "ststMlShift", 0x500, "output", 0x600);
        // the static ML shift is broadcast along dimension 0
        Map<String, EtensorDescriptor> p = ports("input", port(8, false, 2, 3, 4), "gamma", port(8, true, 3, 4),
                "beta", port(8, false, 3, 4), "mulAndBetaShift", port(8, false, 3, 4),
                "ststMlShift", port(8, false, 1, 3, 4), "output", port(8, true, 2, 3, 4));
        Map<String, Integer> v = run(new BatchNormOptDriver(), p, map("isDfmStstMlShift", 0, "reluThr", 100), mem);
        // LOOP_SIZE 24 is the 2 * 3 * 4 input elements, and LOOP_SIZE_MUL_BY_2 is twice that. The
        // stat-shift repeats and increments 2, 4 and 3 line up with the leading input dimension
        // and the [3, 4] tail.
        assertRegs(v, "IFMAP_BASE", 0x100, "GAMMA_BASE", 0x200, "BETA_BASE", 0x300, "SHIFT_BASE", 0x400,
                "STAT_ML_SHIFT_BASE", 0x500, "OFMAP_BASE", 0x600, "LOOP_SIZE", 24, "LOOP_SIZE_MUL_BY_2", 48,
                "S2V_MT", 0, "MUL_L_MT", 7, "MUL_R_MT", 8, "FU_SHIFT_MT", 1, "VRELU_0_THR", 0, "VRELU_1_THR", 100,
                "VQUANT_SHIFT", 1, "OFMAP_MT", 3, "GAMMA_MT", 3, "BETA_MT", 0, "SHIFTS_MT", 0, "EN_GAMMA_BYPASS", 0,
                "PROMOTE_SHIFT_GAMMA", 15, "PROMOTE_SHIFT_BETA", 16, "PROMOTE_SHIFTS", 8, "STAT_SHIFT_INC_D1", 0,
                "STAT_SHIFT_RPT_D1", 2, "STAT_SHIFT_INC_D2", 4, "STAT_SHIFT_RPT_D2", 3, "STAT_SHIFT_INC_D3", 1);
        // All ports, gamma included, switch to unsigned 16-bit and isDfmStstMlShift is set. The
        // threshold then moves from VRELU_1_THR to VRELU_0_THR, gamma bypass turns on, and every
        // stat-shift increment and repeat is 0.
        p = ports("input", port(16, false, 2, 3, 4), "gamma", port(16, false, 3, 4), "beta", port(16, false, 3, 4),
                "mulAndBetaShift", port(16, false, 3, 4), "ststMlShift", port(16, false, 1, 3, 4),
                "output", port(16, false, 2, 3, 4));
        v = run(new BatchNormOptDriver(), p, map("isDfmStstMlShift", 1, "reluThr", 100), mem);
        assertRegs(v, "S2V_MT", 1, "MUL_L_MT", 11, "MUL_R_MT", 12, "FU_SHIFT_MT", 2, "VRELU_0_THR", 100,
                "VRELU_1_THR", 0, "VQUANT_SHIFT", 0, "EN_GAMMA_BYPASS", 1, "PROMOTE_SHIFT_GAMMA", 16,
                "PROMOTE_SHIFTS", 0, "STAT_SHIFT_INC_D1", 0, "STAT_SHIFT_RPT_D1", 0, "STAT_SHIFT_INC_D2", 0,
                "STAT_SHIFT_RPT_D2", 0);
    }

    @Test
    void l1L2Norm() {
        // ofmap1 gets a descriptor built from two desc parts instead of port(...). For it the
        // assertions expect EN_OFMAP1 0, while the other three outputs are enabled.
        EtensorDescriptor none = new EtensorDescriptor(desc(16, false), desc(8, false, 1));
        Map<String, EtensorDescriptor> p = ports("input0", port(8, false, 10, 100), "ofmap0", port(16, false, 1),
                "ofmap1", none, "ofmap2", port(16, false, 1), "ofmap3", port(8, true, 1));
        Map<String, Integer> mem = map("input0", 0x100, "lut", 0x200, "ofmap0", 0x300, "ofmap1", 0x400,
                "ofmap2", 0x500, "ofmap3", 0x600);
        // L2 on 1000 signed 8-bit elements: ceil(log2 1000) = 10 bits of growth
        Map<String, Integer> v = run(new L1L2NormDriver(), p, map("isL1Norm", 0), mem);
        // LOOP_SIZE 1000 is the 10 * 100 input elements.
        assertRegs(v, "LUT_BASE", 0x200, "IFMAP_BASE", 0x100, "OFMAP0_BASE", 0x300, "OFMAP1_BASE", 0x400,
                "OFMAP2_BASE", 0x500, "OFMAP3_BASE", 0x600, "IFMAP_MT", 0, "VMUL0_MT", 14, "VMUL1_MT", 14,
                "LOGIC_SHIFT_MT", 1, "LOGIC_SHIFT_VALUE", 0, "VACCU_SHIFT", 6, "LOOP_SIZE", 1000,
                "VQUANT_16S_TO_8_SHIFT", 1, "VQUANT_16S_TO_8_MT", 3, "EN_OFMAP0", 1, "EN_OFMAP1", 0,
                "EN_OFMAP2", 1, "EN_OFMAP3", 1);
        // The rerun uses 16-bit input, signed 8-bit ofmap3 and L1 mode, and re-checks only the
        // mode types and the 16-to-8 quantizer registers.
        p.put("input0", port(16, false, 10, 100));
        p.put("ofmap3", port(8, false, 1));
        v = run(new L1L2NormDriver(), p, map("isL1Norm", 1), mem);
        assertRegs(v, "IFMAP_MT", 1, "VMUL0_MT", 12, "VMUL1_MT", 11, "LOGIC_SHIFT_MT", 2,
                "VQUANT_16S_TO_8_SHIFT", 0, "VQUANT_16S_TO_8_MT", 0);
    }

    @Test
    void l2Norm16In16Out() {
        Map<String, EtensorDescriptor> p = ports("input0", port(16, false, 2, 5));
        Map<String, Integer> mem = map("input0", 0x100, "lut", 0x200, "output0", 0x300);
        // delta exponent 2 * 12 - (2 * 5 + 1) = 13 goes all to the accumulator
        Map<String, Integer> v = run(new L2Norm16In16OutDriver(), p,
                map("expOut", 10, "expIn", 5, "sil", 3, "lutExpOut", 12), mem);
        // LOOP_SIZE 10 is the 2 * 5 input elements. With sil 3 the expected pattern is 2 disabled
        // and 1 enabled cycle, and 2 + 1 adds up to sil.
        assertRegs(v, "LUT_BASE", 0x200, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x300, "VMUL0_MT", 16, "VMUL1_MT", 15,
                "SHIFT_VALUE", 2, "VACCU_SHIFT", 3, "VACCU_Sil", 3, "DISABLE_FIRST", 1, "NUM_OF_DIS_CYC", 2,
                "NUM_OF_EN_CYC", 1, "VQUANT_32S_TO_16S_SHIFT", 0, "LOOP_SIZE", 10, "OFMAP_PREDICAT", 3);
        // delta exponent 2 - 11 = -9 goes all to the quantizer
        v = run(new L2Norm16In16OutDriver(), p, map("expOut", 10, "expIn", 5, "sil", 1, "lutExpOut", 1), mem);
        // SHIFT_VALUE carries the -9 delta and VQUANT_32S_TO_16S_SHIFT its magnitude 9. With sil 1
        // both cycle counts are expected at 32767.
        assertRegs(v, "SHIFT_VALUE", -9, "VACCU_SHIFT", 16, "DISABLE_FIRST", 0, "NUM_OF_DIS_CYC", 32767,
                "NUM_OF_EN_CYC", 32767, "VQUANT_32S_TO_16S_SHIFT", 9, "OFMAP_PREDICAT", 10);
    }
}
