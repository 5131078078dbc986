/*
 * Checks the registers that getConfig of five drivers returns for small port maps built with
 * DriverTestSupport. Each run passes through assertAllSet first, so any register left at -1 fails
 * the test before assertRegs compares the named ones. Registers the test does not name go
 * unchecked.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AbsCastDivDriversTest {

    @Test
    void abs8bits() {
        // Both runs below share these op and memory maps; only the signedness of the two ports
        // changes.
        Map<String, Integer> ops = map("ifmapShift", 2, "outputShift", 3);
        Map<String, Integer> mem = map("ifmapPort", 0x100, "ofmapPort", 0x200);
        Map<String, Integer> v = run(new Abs8bitsDriver(),
                ports("ifmapPort", port(8, false, 3, 5), "ofmapPort", port(8, true, 5, 4)), ops, mem);
        // 15 matches the 3 x 5 input; mode types 0 and 3 are what getModeType gives for signed and
        // unsigned 8-bit descriptors.
        assertRegs(v, "INPUT_BASE", 0x100, "OUTPUT_BASE", 0x200, "LOOP_SIZE", 15, "IFMAP_MODE_TYPE", 0,
                "OFMAP_MODE_TYPE", 3, "VACCU_SHIFT", 14, "VQUANT_SHIFT", -2);
        v = run(new Abs8bitsDriver(),
                ports("ifmapPort", port(8, true, 3, 5), "ofmapPort", port(8, false, 5, 4)), ops, mem);
        // Swapping which port is unsigned swaps the two mode types and lowers both shift registers
        // by one, 14 to 13 and -2 to -3.
        assertRegs(v, "IFMAP_MODE_TYPE", 3, "OFMAP_MODE_TYPE", 0, "VACCU_SHIFT", 13, "VQUANT_SHIFT", -3);
    }

    @Test
    void aminusSqrB() {
        // 3 x 40001 elements, two per iteration: 60002 = 1 * 2^15 + 27234
        Map<String, Integer> v = run(new AminusSqrBDriver(), ports("ifmapAPort", port(16, false, 3, 40001),
                "ifmapBPort", port(16, false, 2, 2), "ofmapPort", port(16, false, 4)), map("outputShift", 3),
                map("ifmapAPort", 0x100, "ifmapBPort", 0x200, "ofmapPort", 0x300));
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "OFMAP_BASE", 0x300, "LOOP_SIZE_H", 1,
                "LOOP_SIZE_L", 27234, "IFMAP_INC", 2, "OFMAP_INC", 2, "OUTPUT_SHIFT", -2);
    }

    @Test
    void castNClipping() {
        // The three runs share these maps; only the widths and signedness of the ports change.
        Map<String, Integer> ops = map("lowBound", -20, "highBound", 100, "expin", 8, "expout", 5);
        Map<String, Integer> mem = map("input0Base", 0x100, "output0Base", 0x200);
        Map<String, Integer> v = run(new CastNClippingDriver(),
                ports("input0", port(16, false, 3, 5), "output0", port(8, false, 5, 4)), ops, mem);
        // IFMAP_MODE_TYPE 1 is the 16-bit mode type, and SHIFT_ML 3 equals expin 8 minus expout 5.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "LOOP_SIZE", 15, "IFMAP_MODE_TYPE", 1,
                "UPPER_BOUND", 100, "LOWER_BOUND", -20, "RELU_MODE_TYPE", 1, "RELU_THR", 0,
                "SHIFT_ML_OUT_MODE_TYPE", 1, "SHIFT_MODE_TYPE", 1, "SHIFT_ML", 3);
        // signed to unsigned
        v = run(new CastNClippingDriver(),
                ports("input0", port(16, false, 3, 5), "output0", port(8, true, 5, 4)), ops, mem);
        // With an unsigned output the expected lower bound -20 becomes 0, RELU_THR becomes 0xffff
        // and SHIFT_ML rises to 4.
        assertRegs(v, "IFMAP_MODE_TYPE", 3, "UPPER_BOUND", 100, "LOWER_BOUND", 0, "RELU_MODE_TYPE", 1,
                "RELU_THR", 0xffff, "SHIFT_ML_OUT_MODE_TYPE", 3, "SHIFT_MODE_TYPE", 1, "SHIFT_ML", 4);
        // unsigned to signed
        v = run(new CastNClippingDriver(),
                ports("input0", port(8, true, 3, 5), "output0", port(8, false, 5, 4)), ops, mem);
        // From an unsigned 8-bit input the expected upper bound doubles to 200, and RELU_MODE_TYPE
        // is 3 with SHIFT_MODE_TYPE 0.
        assertRegs(v, "IFMAP_MODE_TYPE", 3, "UPPER_BOUND", 200, "LOWER_BOUND", 0, "RELU_MODE_TYPE", 3,
                "RELU_THR", 0, "SHIFT_MODE_TYPE", 0, "SHIFT_ML", 3);
    }

    @Test
    void cpDfm() {
        // One port map serves both runs; the output has three dimensions, [3, 4, 5], where the
        // input has two.
        Map<String, EtensorDescriptor> p = ports("input0", port(8, false, 4, 5), "output0", port(8, false, 3, 4, 5));
        Map<String, Integer> mem = map("input0Base", 0x100, "output0Base", 0x200);
        // The expected loop sizes are the product of the output sizes other than the one at
        // simdOutIdx: 3 x 5 for index 1 and 3 x 4 for index 2.
        Map<String, Integer> v = run(new CpDfmDriver(), p, map("simdOutIdx", 1), mem);
        assertRegs(v, "INPUT_BASE", 0x100, "OUTPUT_BASE", 0x200, "LOOP_SIZE", 15);
        assertRegs(run(new CpDfmDriver(), p, map("simdOutIdx", 2), mem), "LOOP_SIZE", 12);
    }

    @Test
    void divTwoVecs16bits() {
        Map<String, EtensorDescriptor> p = ports("input0", port(16, false, 4, 8), "input1", port(16, false, 3, 4),
                "output0", port(16, false, 2, 16));
        // This memory map is keyed by the port names themselves, plus lut0 for the table base.
        Map<String, Integer> mem = map("lut0", 0x400, "input0", 0x100, "input1", 0x200, "output0", 0x300);
        Map<String, Integer> v = run(new DivTwoVecs16bitsDriver(), p, map("outputShift", 3, "reluThr", 100,
                "isDfmInput0", 0, "isDfmInput1", 0, "isDfmOutput0", 0), mem);
        // Each increment equals its port's last dimension size, 8, 4 and 16, and LOOP_SIZE the 2 x
        // 16 output.
        assertRegs(v, "LUT_BASE", 0x400, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "OFMAP_BASE", 0x300,
                "IFMAPA_INC", 8, "IFMAPB_INC", 4, "OFMAP_INC", 16, "LOOP_SIZE", 32, "VQUANT_SHIFT", 3,
                "VACCU_SHIFT", 16, "RELU_THR", 100);
        // With every isDfm flag set the increments drop to 0; outputShift -5 gives VQUANT_SHIFT 0
        // and takes VACCU_SHIFT from 16 down to 11.
        v = run(new DivTwoVecs16bitsDriver(), p, map("outputShift", -5, "reluThr", 100,
                "isDfmInput0", 1, "isDfmInput1", 1, "isDfmOutput0", 1), mem);
        assertRegs(v, "IFMAPA_INC", 0, "IFMAPB_INC", 0, "OFMAP_INC", 0, "VQUANT_SHIFT", 0, "VACCU_SHIFT", 11);
    }
}
