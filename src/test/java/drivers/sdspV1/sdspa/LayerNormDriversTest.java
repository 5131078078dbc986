/*
 * Checks the registers computed by LNGetVarianceDriver, LNMuDriver, LNVarDriver,
 * LNNorm16bitInputDriver, FloatRootDriver and CalcShiftForSqrtDriver. Each test passes port
 * descriptors, operator parameters and base addresses to run and compares the register map with
 * assertRegs. LNMuDriver and LNVarDriver are rerun with c_size 1 and a signed input, and
 * CalcShiftForSqrtDriver with its DFM flags set.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class LayerNormDriversTest {

    @Test
    void lnGetVariance() {
        Map<String, Integer> v = run(new LNGetVarianceDriver(), ports(), map("epsilonMant", 0x30005, "inExp", 7),
                map("muPort", 0x100, "sigmaPow2Port", 0x200, "ofmapMant", 0x300, "ofmapExp", 0x400));
        // epsilonMant 0x30005 is expected split into high half 3 and low half 5, and IFMAP_EXP is
        // twice inExp: 2 * 7 = 14.
        assertRegs(v, "EPSILON_16BIT_LOW", 5, "EPSILON_16BIT_HIGH", 3, "IFMAP_EXP", 14, "IN_MU_BASE", 0x100,
                "IN_SIGMA_POW_2_BASE", 0x200, "VARIANCE_OUT_MANT_BASE", 0x300, "VARIANCE_OUT_EXP_BASE", 0x400);
    }

    @Test
    void lnMu() {
        Map<String, Integer> mem = map("ifmap", 0x100, "ofmapL", 0x200, "ofmapR", 0x300);
        // 1/10 is 0.8 * 2^-3: mantissa round(0.8 * 2^15) = 26214; 16 - (ceil(log2 10) - 1) = 13
        Map<String, Integer> v = run(new LNMuDriver(), ports("ifmap", port(8, false, 4, 10)), map("c_size", 10), mem);
        // LOOP_SIZE_L 40 is the 4 * 10 input elements, and OFMAP_SIZE 4 is 40 / c_size. The SCMU
        // pattern, 9 disabled plus 1 enabled, spans c_size 10.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_L_BASE", 0x200, "OFMAP_R_BASE", 0x300, "MUL_VALUE", 26214,
                "LOOP_SIZE_H", 0, "LOOP_SIZE_L", 40, "VMUL_L_MODE_TYPE", 7, "VMUL_R_MODE_TYPE", 8,
                "VACCU_SIL_BLOCK", 10, "VACCU_SHIFT", 13, "SCMU_DIS_FIRST_MODE", 1, "SCMU_NUM_OF_EN", 1,
                "SCMU_NUM_OF_DIS", 9, "OFMAP_SIZE", 4);
        // With c_size 1 the expected MUL_VALUE is 32767, every cycle is enabled (65535) and none
        // disabled, and OFMAP_SIZE covers all 40 elements. The signed input also moves both VMUL
        // mode types.
        v = run(new LNMuDriver(), ports("ifmap", port(8, true, 4, 10)), map("c_size", 1), mem);
        assertRegs(v, "MUL_VALUE", 32767, "VMUL_L_MODE_TYPE", 9, "VMUL_R_MODE_TYPE", 10, "VACCU_SHIFT", 16,
                "SCMU_DIS_FIRST_MODE", 0, "SCMU_NUM_OF_EN", 65535, "SCMU_NUM_OF_DIS", 0, "OFMAP_SIZE", 40);
    }

    @Test
    void lnVar() {
        Map<String, Integer> mem = map("ifmap", 0x100, "ifmap_copy", 0x200, "mu", 0x300, "ofmapLL", 0x400,
                "ofmapLR", 0x500, "ofmapRL", 0x600, "ofmapRR", 0x700);
        // sqrt(1/10) = 0.6325 * 2^-1: 8-bit unsigned mantissa round(0.6325 * 256) = 162; 16 - (4 - 2) = 14
        Map<String, Integer> v = run(new LNVarDriver(), ports("ifmap", port(8, false, 4, 10)), map("c_size", 10), mem);
        // MU_DIS 9 is c_size - 1, the same as SCMU_NUM_OF_DIS.
        assertRegs(v, "IFMAP_BASE", 0x100, "IFMAP_COPY_BASE", 0x200, "MU_BASE", 0x300, "OFMAP_LL_BASE", 0x400,
                "OFMAP_LR_BASE", 0x500, "OFMAP_RL_BASE", 0x600, "OFMAP_RR_BASE", 0x700, "IFMAP_MT", 0,
                "IFMAP_PROMOTE_SHIFT", 16, "MUL_VALUE", 162, "LOOP_SIZE_H", 0, "LOOP_SIZE_L", 40,
                "VACCU_SIL_BLOCK", 10, "VACCU_SHIFT", 14, "SCMU_DIS_FIRST_MODE", 1, "SCMU_NUM_OF_EN", 1,
                "SCMU_NUM_OF_DIS", 9, "OFMAP_SIZE", 4, "MU_DIS", 9);
        // A signed input moves IFMAP_MT from 0 to 3 and IFMAP_PROMOTE_SHIFT from 16 to 15. With
        // c_size 1, MUL_VALUE is 255, the largest 8-bit unsigned value, and MU_DIS drops to 0.
        v = run(new LNVarDriver(), ports("ifmap", port(8, true, 4, 10)), map("c_size", 1), mem);
        assertRegs(v, "IFMAP_MT", 3, "IFMAP_PROMOTE_SHIFT", 15, "MUL_VALUE", 255, "VACCU_SHIFT", 16,
                "SCMU_DIS_FIRST_MODE", 0, "SCMU_NUM_OF_EN", 65535, "SCMU_NUM_OF_DIS", 0, "OFMAP_SIZE", 40, "MU_DIS", 0);
    }

    @Test
    void lnNorm16bitInput() {
        Map<String, Integer> v = run(new LNNorm16bitInputDriver(),
                ports("ifmapPort", port(16, false, 4, 10), "normFactorPort", port(16, false, 4)),
                map("outExp", 6, "inExp", 5), map("ifmapPort", 0x100, "normFactorPort", 0x200,
                        "normFactorExpPort", 0x300, "muPort", 0x400, "ofmapPort", 0x500));
        // LOOP_SIZE 40 is the 4 * 10 ifmap elements, and X_DIM_SIZE 4 matches both the ifmap's
        // leading dimension and normFactorPort's length.
        assertRegs(v, "IFMAP_BASE", 0x100, "NORM_FACTOR_BASE", 0x200, "NORM_FACTOR_EXP_BASE", 0x300,
                "MU_BASE", 0x400, "OFMAP_BASE", 0x500, "LOOP_SIZE", 40, "IFMAP_EXP", 7, "OUT_EXP", 6,
                "PROMOTE_SHIFT", 16, "X_DIM_SIZE", 4);
    }

    @Test
    void floatRoot() {
        Map<String, EtensorDescriptor> p = ports("input0", port(16, false, 3, 5));
        Map<String, Integer> mem = map("variancePort", 0x100, "outMant", 0x200, "outExp", 0x300, "lutPort", 0x400);
        // 100 sums need 7 bits; 7 + 2 * 3 + 1 = 14 is even
        Map<String, Integer> v = run(new FloatRootDriver(), p, map("expIn", 3, "nofElementsSum", 100), mem);
        // LOOP_SIZE 15 is the 3 * 5 elements of input0.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_MANT_BASE", 0x200, "OFMAP_EXP_BASE", 0x300, "LUT_BASE", 0x400,
                "LUT_MODE_TYPE", 1, "LOOP_SIZE", 15, "OFMAP_PREDICAT", 7, "IN_EXP", 14);
        // 6 + 2 * 4 + 1 = 15 is odd and gets one more
        assertRegs(run(new FloatRootDriver(), p, map("expIn", 4, "nofElementsSum", 64), mem), "IN_EXP", 16);
    }

    @Test
    void calcShiftForSqrt() {
        Map<String, EtensorDescriptor> p = ports("ifmap0Port", port(16, false, 3, 8), "ifmap1Port",
                port(16, false, 5), "ofmap0Port", port(16, false, 2, 16), "ofmap1Port", port(16, false, 2));
        Map<String, Integer> mem = map("ifmap0Port", 0x100, "ifmap1Port", 0x200, "ofmap0Port", 0x300,
                "ofmap1Port", 0x400);
        Map<String, Integer> v = run(new CalcShiftForSqrtDriver(), p, map("isDfmInput", 0, "isDfmOutput", 0), mem);
        // LOOP_SIZE 24 is the 3 * 8 ifmap0 elements. IFMAP_INC and OFMAP_INC are the last
        // dimensions 8 and 16 of ifmap0 and ofmap0, and IFMAP1_SIZE is ifmap1's length 5.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP0_BASE", 0x300, "OFMAP1_BASE", 0x400,
                "LOOP_SIZE", 24, "IFMAP_INC", 8, "OFMAP_INC", 16, "IFMAP1_SIZE", 5);
        // Setting both DFM flags zeroes both increments.
        v = run(new CalcShiftForSqrtDriver(), p, map("isDfmInput", 1, "isDfmOutput", 1), mem);
        assertRegs(v, "IFMAP_INC", 0, "OFMAP_INC", 0);
    }
}
