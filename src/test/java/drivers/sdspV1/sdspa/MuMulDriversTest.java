/*
 * Checks the register maps that the Mu and Mul routine drivers build from port tensors, operation
 * parameters and memory bases, by running each driver and comparing selected registers with
 * expected numbers. The shared base table and the dfm and checkMul16 helpers keep the
 * mul-two-vectors cases on the same addresses and operand shapes, so only DFM flags and signedness
 * vary between runs.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import utils.RoutineDriver;

class MuMulDriversTest {

    /**
     * Bases shared by the mul-two-vectors tests; input2 is expected back as VEC_EXP_BASE and
     * output1 as OFMAPL_BASE.
     */
    private static final Map<String, Integer> MEM = map("input0", 0x100, "input1", 0x200, "output0", 0x300,
            "input2", 0x400, "output1", 0x500);

    /**
     * Sets both input DFM flags to the given value but leaves the output flag at 0, so a caller
     * that needs a DFM output must override isDfmOutput0 afterwards, as checkMul16 does.
     */
    private static Map<String, Integer> dfm(int flag) {
        return map("isDfmInput0", flag, "isDfmInput1", flag, "isDfmOutput0", 0, "reluThr", 300, "outputShift", 3);
    }

    @Test
    void muDriver() {
        Map<String, Integer> mem = map("ifmap", 0x100, "ofmap", 0x200);
        // The 200 × 200 input holds 40000 elements, which the driver is expected to split as
        // LOOP_SIZE_H 1 and LOOP_SIZE_L 7232, since 1 × 32768 + 7232 = 40000.
        Map<String, Integer> v = run(new MuDriver(), ports("ifmap", port(8, false, 200, 200)), map(), mem);
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "N_DIV_MANT", 26844, "LOOP_SIZE_H", 1,
                "LOOP_SIZE_L", 7232, "VMULU_MODE_TYPE_L", 7, "VMULU_MODE_TYPE_R", 8, "VACCU_SILBLOCK", 0, "VACCU_SHIFT", 1);
        v = run(new MuDriver(), ports("ifmap", port(8, true, 2, 4)), map(), mem);
        assertRegs(v, "N_DIV_MANT", 32767, "LOOP_SIZE_H", 0, "LOOP_SIZE_L", 8, "VMULU_MODE_TYPE_L", 9,
                "VMULU_MODE_TYPE_R", 10, "VACCU_SHIFT", 13);
    }

    @Test
    void mul16x32Driver() {
        // LOOP_SIZE and IFMAP_RPT0 are both expected to be 21, the 3 × 7 element count, while
        // MUL_CONST carries the operation value through unchanged.
        Map<String, Integer> v = run(new Mul16x32Driver(), ports("ifmapPort", port(16, false, 3, 7)),
                map("mulConst", 1234), map("ifmapPort", 0x100, "ofmapPort", 0x200));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "MUL_CONST", 1234, "LOOP_SIZE", 21, "IFMAP_INC0", 1,
                "IFMAP_INC1", 0, "IFMAP_INC2", 0, "IFMAP_RPT0", 21, "IFMAP_RPT1", 0, "OFMAP_INC", 1, "OFMAP_MOD", 0);
    }

    @Test
    void mulTwoVecs16In32BitOutVecExpDriver() {
        // 128 output words with SIMD along dimension 1, whose increment is 8.
        EtensorDescriptor out = new EtensorDescriptor(new TensorDescriptor(Shape.of(8, 16), List.of(32, 8), 16, 32, 1,
                "L1", 2, 0, false), desc(8, false, 1));
        Map<String, EtensorDescriptor> p = ports("input0", port(16, false, 4, 16), "input1", port(16, false, 64),
                "output0", out);
        Map<String, Integer> v = run(new MulTwoVecs16In32BitOutVecExpDriver(), p, dfm(0), MEM);
        // LOOP_SIZE 64 is the 4 × 16 count of input0, IFMAPA_INC matches input0's inner size of
        // 16, and the flat input1 gives IFMAPB_INC 1.
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "VEC_EXP_BASE", 0x400, "OFMAPR_BASE", 0x300,
                "OFMAPL_BASE", 0x500, "IFMAPA_INC", 16, "IFMAPB_INC", 1, "IFMAPA_MOD", 0, "IFMAPB_MOD", 0,
                "LOOP_SIZE", 64, "OFMAP_INC_1D", 1, "OFMAP_RPT_1D", 8, "OFMAP_INC_2D", 16, "OFMAP_RPT_2D", 8);
        // The port map is changed in place, so the second run keeps input1 and the output
        // descriptor and only flattens input0 to 64 elements.
        p.put("input0", port(16, false, 64));
        v = run(new MulTwoVecs16In32BitOutVecExpDriver(), p, dfm(1), MEM);
        // With both input DFM flags set, both input increments drop to 0 and the output becomes
        // one dimension of increment 2 repeated 64 times, with the second dimension zeroed.
        assertRegs(v, "IFMAPA_INC", 0, "IFMAPB_INC", 0, "OFMAP_INC_1D", 2, "OFMAP_RPT_1D", 64, "OFMAP_INC_2D", 0,
                "OFMAP_RPT_2D", 0);
    }

    /**
     * Runs one set of shapes twice on fresh drivers from the supplier: first with no DFM ports,
     * where each increment equals its port's inner size and LOOP_SIZE is the 32 elements all three
     * shapes share, then with every port DFM, where all three increments must be 0. The expected
     * VQUANT_SHIFT is passed in because it differs between the two drivers, and the first run's
     * registers are returned for driver-specific checks.
     */
    private static Map<String, Integer> checkMul16(Supplier<RoutineDriver> d, int vquantShift) {
        Map<String, EtensorDescriptor> p = ports("input0", port(16, false, 4, 8), "input1", port(16, false, 2, 16),
                "output0", port(16, false, 8, 4));
        Map<String, Integer> v = run(d.get(), p, dfm(0), MEM);
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAPA_INC", 8,
                "IFMAPB_INC", 16, "OFMAP_INC", 4, "LOOP_SIZE", 32, "RELU_THR", 300, "VQUANT_SHIFT", vquantShift);
        Map<String, Integer> op = dfm(1);
        op.put("isDfmOutput0", 1);
        assertRegs(run(d.get(), p, op, MEM), "IFMAPA_INC", 0, "IFMAPB_INC", 0, "OFMAP_INC", 0);
        return v;
    }

    @Test
    void mulTwoVecs16bitsDriver() {
        checkMul16(MulTwoVecs16bitsDriver::new, 4);
    }

    @Test
    void mulTwoVecs16bitsVecExpDriver() {
        assertRegs(checkMul16(MulTwoVecs16bitsVecExpDriver::new, 1), "VEC_EXP_BASE", 0x400);
    }

    /**
     * Fixes shiftMlOut at 4 and reluThHigh at 1000; the threshold is expected back unchanged as
     * VRELU_UPPER_BOUND_TH.
     */
    private static Map<String, Integer> mul16x16(EtensorDescriptor a, EtensorDescriptor b, int outputUnsigned) {
        return run(new MulTwoVecs16x16bitDriver(), ports("ifmapA", a, "ifmapB", b),
                map("shiftMlOut", 4, "outputUnsigned", outputUnsigned, "reluThHigh", 1000),
                map("ifmapA", 0x100, "ifmapB", 0x200, "ofmap", 0x300));
    }

    @Test
    void mulTwoVecs16x16bitDriver() {
        Map<String, Integer> v = mul16x16(port(16, false, 4, 8), port(16, false, 2, 16), 1);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAP0_INC", 8,
                "IFMAP1_INC", 16, "IFMAP_MOD", 1, "OFMAP_INC", 8, "OFMAP_MOD", 1, "LOOP_SIZE", 32,
                "PROMOTE_MODE_TYPE", 1, "PROMOTE_SET_SIZE", 1, "PROMOTE_SHIFT", 16, "VMULU_L_MODE_TYPE", 11,
                "VMULU_R_MODE_TYPE", 12, "VRELU_MODE_TYPE", 2, "VRELU_UPPER_BOUND_TH", 1000, "VQUANT_MODE_TYPE", 1,
                "VQUANT_SHIFT", 6);
        // Signed 8-bit A with unsigned 8-bit B and a signed output: LOOP_SIZE 16 is the 2 × 8
        // count of ifmapA, not the 32 of ifmapB, and PROMOTE_SHIFT drops from 16 to 15.
        v = mul16x16(port(8, true, 2, 8), port(8, false, 4, 8), 0);
        assertRegs(v, "LOOP_SIZE", 16, "PROMOTE_MODE_TYPE", 3, "PROMOTE_SET_SIZE", 0, "PROMOTE_SHIFT", 15,
                "VMULU_L_MODE_TYPE", 7, "VMULU_R_MODE_TYPE", 8, "VRELU_MODE_TYPE", 1, "VQUANT_MODE_TYPE", 0,
                "VQUANT_SHIFT", 4);
        // Moving the signed operand from A to B changes the multiplier modes to 9 and 10 and the
        // promote mode to 0 while PROMOTE_SHIFT stays 16.
        v = mul16x16(port(8, false, 4, 8), port(8, true, 4, 8), 1);
        assertRegs(v, "PROMOTE_MODE_TYPE", 0, "PROMOTE_SHIFT", 16, "VMULU_L_MODE_TYPE", 9, "VMULU_R_MODE_TYPE", 10,
                "VQUANT_MODE_TYPE", 3, "VQUANT_SHIFT", 5);
    }
}
