/*
 * Checks the two-input arithmetic, divide and equality drivers of sdspV2 sdspa. plain() feeds 2-D
 * ports, each stepped by one flat increment. bcast() feeds 3-D ports in which input1 either
 * broadcasts over two axes or is a single value. walk() compares each stream's five-register
 * address walk with the fixed patterns OUT, FULL, BCAST and SCALAR. vectorExponentIndicator 1 is
 * expected to swap the two inputs between the A and B register sets: bases, shifts, increments,
 * mode types and walks all change places.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.desc;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import utils.RoutineDriver;

class ArithmeticDivEqualTwoVecsDriversTest {

    /** Walks (INC_0, RPT_0, INC_1, RPT_1, INC_2) against the [2, 3, 4] output. */
    private static final int[] OUT = {12, 2, 4, 3, 1};
    /**
     * FULL is input0's walk. Its increments 45, 15 and 3 appear as INC_0, INC_1 and INC_2, with
     * the output's outer extents 2 and 3 as repeats. OUT is the same walk for the densely packed
     * output (12, 4, 1).
     */
    private static final int[] FULL = {45, 2, 15, 3, 3};
    /**
     * BCAST is input1's [1, 3, 1] walk. The size-1 axes get increment 0, so the outer pass
     * re-reads the same data, and only the middle axis steps by 2 over 3 elements.
     */
    private static final int[] BCAST = {0, 2, 2, 3, 0};
    /**
     * SCALAR re-reads one element 2 x 3 x 4 = 24 times with no increments.
     */
    private static final int[] SCALAR = {0, 24, 0, 0, 0};

    private static void walk(Map<String, Integer> v, String prefix, int[] w) {
        assertRegs(v, prefix + "_INC_0", w[0], prefix + "_RPT_0", w[1], prefix + "_INC_1", w[2],
                prefix + "_RPT_1", w[3], prefix + "_INC_2", w[4]);
    }

    /** Plain drivers: ifmap0 [4, 6], ifmap1 [2, 12] with an unsigned exponent, ofmap [5, 6]. */
    private static Map<String, Integer> plain(RoutineDriver d, int bits, int type, int vei) {
        Map<String, EtensorDescriptor> ports = new HashMap<>();
        ports.put("ifmap0Port", port(bits, true, 4, 6));
        ports.put("ifmap1Port", new EtensorDescriptor(desc(bits, false, 2, 12), desc(8, true, 1)));
        // LOOP_SIZE 24 matches both inputs (4 x 6 and 2 x 12), not the 5 x 6 ofmap.
        ports.put("ofmapPort", port(bits, true, 5, 6));
        // lutPort's address is expected as LUT_BASE in all four plain drivers, and ifmap1ExpPort's
        // as IFMAP1_EXP_BASE in the VecExp ones.
        return assertAllSet(d.getConfig(ports, map("shiftIn0", 2, "shiftIn1", 3, "shiftOut", -3,
                "arithmeticType", type, "vectorExponentIndicator", vei), map("ifmap0Port", 0x100,
                "ifmap1Port", 0x200, "ofmapPort", 0x300, "lutPort", 0x400, "ifmap1ExpPort", 0x500)));
    }

    /**
     * Broadcasting drivers: input0 [2, 3, 4] with increments [45, 15, 3], input1 [1, 3, 1] with
     * increments [6, 2, 1] or a scalar [1], with an unsigned exponent, output0 [2, 3, 4].
     */
    private static Map<String, Integer> bcast(RoutineDriver d, int bits, boolean unsigned0, boolean scalar1, int vei) {
        Map<String, EtensorDescriptor> ports = new HashMap<>();
        // input0's increments 45, 15 and 3 differ from the dense 12, 4 and 1, so the expected FULL
        // walk can only come from the port's strides, not its shape.
        ports.put("input0", new EtensorDescriptor(new TensorDescriptor(Shape.of(2, 3, 4), List.of(45, 15, 3),
                bits, 32, 2, "L1", 3, 0, unsigned0), desc(8, false, 1)));
        // With scalar1 set, input1 is a signed one-element descriptor. Otherwise it is a [1, 3, 1]
        // tensor whose strides 6 and 1 lie on size-1 axes and are expected to become 0 in the
        // walk.
        ports.put("input1", new EtensorDescriptor(scalar1 ? desc(bits, false, 1) : new TensorDescriptor(
                Shape.of(1, 3, 1), List.of(6, 2, 1), bits, 32, 2, "L1", 3, 0, false), desc(8, true, 1)));
        ports.put("output0", port(bits, false, 2, 3, 4));
        // arithmeticType 8 is expected in the arithmetic or first-stage mode register, and reluThr
        // 100 in RELU_TH_HIGH or RELU_THR. input2's address becomes the exponent base in the
        // VecExp drivers.
        Map<String, Integer> ops = map("input0Shift", 2, "input1Shift", 3, "outputShift", -3, "arithmeticType", 8,
                "reluThr", 100, "vectorExponentIndicator", vei, "isDfmInput0", 0, "isDfmInput1", 0,
                "isDfmInput2", 0, "isDfmOutput0", 0);
        return assertAllSet(d.getConfig(ports, ops, map("input0", 0x100, "input1", 0x200, "output0", 0x300,
                "input2", 0x400, "lut0", 0x500, "lut1", 0x600, "lut2", 0x700)));
    }

    private static void plainCommon(Map<String, Integer> v) {
        // Expected the same for all four plain drivers: LOOP_SIZE 24 from the inputs, a unit ofmap
        // increment, and zero modulus on every stream.
        assertRegs(v, "LUT_BASE", 0x400, "OFMAP_BASE", 0x300, "LOOP_SIZE", 24, "VQUANT_SHIFT", -2,
                "ML_TYPE", 1, "IFMAPA_MOD", 0, "IFMAPB_MOD", 0, "OFMAP_INC", 1, "OFMAP_MOD", 0);
    }

    @Test
    void arithmeticTwoVecs8bitsDriver() {
        Map<String, Integer> v = plain(new ArithmeticTwoVecs8bitsDriver(), 8, 7, 0);
        plainCommon(v);
        // At 8 bits, the unsigned ifmap0 and ofmap expect mode type 3 and the signed ifmap1
        // expects 0. The increments 6 and 12 are the inputs' row lengths, and ARITHMETIC_MODE_TYPE
        // repeats arithmeticType 7.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAPA_MODE_TYPE", 3, "IFMAPB_MODE_TYPE", 0,
                "OFMAP_MODE_TYPE", 3, "IFMAPA_SHIFT", 2, "IFMAPB_SHIFT", 3, "IFMAPA_INC", 6, "IFMAPB_INC", 12,
                "ARITHMETIC_MODE_TYPE", 7);
    }

    @Test
    void arithmeticTwoVecs16bitsDriver() {
        Map<String, Integer> v = plain(new ArithmeticTwoVecs16bitsDriver(), 16, 8, 0);
        plainCommon(v);
        // At 16 bits all three mode types are 1, whatever the signedness.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAPA_MODE_TYPE", 1, "IFMAPB_MODE_TYPE", 1,
                "OFMAP_MODE_TYPE", 1, "IFMAPA_SHIFT", 2, "IFMAPB_SHIFT", 3, "IFMAPA_INC", 6, "IFMAPB_INC", 12,
                "ARITHMETIC_MODE_TYPE", 8);
    }

    @Test
    void arithmeticTwoVecs8bitsVecExpDriver() {
        Map<String, Integer> v = plain(new ArithmeticTwoVecs8bitsVecExpDriver(), 8, 8, 0);
        plainCommon(v);
        // With the indicator at 0, the first stage takes arithmeticType 8 and the second stage is
        // 7. The exponent stream's mode type is 3, in line with its unsigned exponent descriptor.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP1_EXP_BASE", 0x500,
                "IFMAPA_MODE_TYPE", 3, "IFMAPB_MODE_TYPE", 0, "IFMAPB_EXP_MODE_TYPE", 3, "OFMAP_MODE_TYPE", 3,
                "IFMAPA_SHIFT", 2, "IFMAPB_SHIFT", 3, "IFMAPA_INC", 6, "IFMAPB_INC", 12,
                "ARITHMETIC1_MODE_TYPE", 8, "ARITHMETIC2_MODE_TYPE", 7);
        v = plain(new ArithmeticTwoVecs8bitsVecExpDriver(), 8, 8, 1);
        // With the indicator at 1, ifmap1 becomes stream A and bases, shifts, increments and mode
        // types swap. ARITHMETIC2_MODE_TYPE takes 8 instead of 7, while IFMAP1_EXP_BASE stays on
        // ifmap1ExpPort.
        assertRegs(v, "IFMAP0_BASE", 0x200, "IFMAP1_BASE", 0x100, "IFMAP1_EXP_BASE", 0x500,
                "IFMAPA_MODE_TYPE", 0, "IFMAPB_MODE_TYPE", 3, "IFMAPB_EXP_MODE_TYPE", 3,
                "IFMAPA_SHIFT", 3, "IFMAPB_SHIFT", 2, "IFMAPA_INC", 12, "IFMAPB_INC", 6, "ARITHMETIC2_MODE_TYPE", 8);
    }

    @Test
    void arithmeticTwoVecs16bitsVecExpDriver() {
        Map<String, Integer> v = plain(new ArithmeticTwoVecs16bitsVecExpDriver(), 16, 8, 0);
        plainCommon(v);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP1_EXP_BASE", 0x500,
                "IFMAPA_MODE_TYPE", 1, "IFMAPB_MODE_TYPE", 1, "IFMAPB_EXP_MODE_TYPE", 3, "OFMAP_MODE_TYPE", 1,
                "IFMAPA_SHIFT", 2, "IFMAPB_SHIFT", 3, "IFMAPA_INC", 6, "IFMAPB_INC", 12,
                "ARITHMETIC1_MODE_TYPE", 8, "ARITHMETIC2_MODE_TYPE", 7);
        v = plain(new ArithmeticTwoVecs16bitsVecExpDriver(), 16, 8, 1);
        // Same swap at 16 bits. The mode types need no recheck, since they are all 1.
        assertRegs(v, "IFMAP0_BASE", 0x200, "IFMAP1_BASE", 0x100, "IFMAP1_EXP_BASE", 0x500,
                "IFMAPA_SHIFT", 3, "IFMAPB_SHIFT", 2, "IFMAPA_INC", 12, "IFMAPB_INC", 6, "ARITHMETIC2_MODE_TYPE", 8);
    }

    @Test
    void plainAndVecExpDriversListNoPorts() {
        // Each plain and VecExp driver reports no in or out port info for an empty map.
        for (RoutineDriver d : List.of(new ArithmeticTwoVecs8bitsDriver(), new ArithmeticTwoVecs16bitsDriver(),
                new ArithmeticTwoVecs8bitsVecExpDriver(), new ArithmeticTwoVecs16bitsVecExpDriver()))
            assertTrue(d.getInPortsInfo(Map.of()).isEmpty() && d.getOutPortsInfo(Map.of()).isEmpty());
    }

    private static void withParam(RoutineDriver d, int bits, int modeA, int modeB) {
        // input0 is unsigned and input1 is a broadcast tensor, with the indicator at 0. The
        // output's mode type equals stream B's (modeB), matching the signed output port.
        Map<String, Integer> v = bcast(d, bits, true, false, 0);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "LOOP_SIZE", 24,
                "IFMAPA_MODE_TYPE", modeA, "IFMAPB_MODE_TYPE", modeB, "OFMAP_MODE_TYPE", modeB,
                "IFMAPA_SHIFT", 2, "IFMAPB_SHIFT", 3, "VQUANT_SHIFT", -2, "ML_TYPE", 1,
                "ARITHMETIC_MODE_TYPE", 8, "RELU_TH_HIGH", 100);
        walk(v, "IFMAPA", FULL);
        walk(v, "IFMAPB", BCAST);
        walk(v, "OFMAP", OUT);
        // The scalar form of input1 is expected to reach IFMAPB as the 24-fold re-read.
        walk(bcast(d, bits, true, true, 0), "IFMAPB", SCALAR);
    }

    @Test
    void arithmeticTwoVecs8bitsWithParamDriver() {
        // At 8 bits, unsigned A gets 3, and signed B and the output get 0.
        withParam(new ArithmeticTwoVecs8bitsWithParamDriver(), 8, 3, 0);
    }

    @Test
    void arithmeticTwoVecs16bitsWithParamDriver() {
        // At 16 bits every mode type is 1.
        withParam(new ArithmeticTwoVecs16bitsWithParamDriver(), 16, 1, 1);
    }

    private static void vecExpWithParam(RoutineDriver d, int bits, int modeA, int modeB) {
        Map<String, Integer> v = bcast(d, bits, true, false, 0);
        // IFMAP1_EXP_BASE takes input2's address, and the exponent stream walks like input1
        // (BCAST).
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP1_EXP_BASE", 0x400, "OFMAP_BASE", 0x300,
                "LOOP_SIZE", 24, "IFMAPA_MODE_TYPE", modeA, "IFMAPB_MODE_TYPE", modeB, "IFMAPB_EXP_MODE_TYPE", 3,
                "OFMAP_MODE_TYPE", modeB, "IFMAPA_SHIFT", 2, "IFMAPB_SHIFT", 3, "VQUANT_SHIFT", -2, "ML_TYPE", 1,
                "ARITHMETIC1_MODE_TYPE", 8, "ARITHMETIC2_MODE_TYPE", 7, "RELU_TH_HIGH", 100);
        walk(v, "IFMAPA", FULL);
        walk(v, "IFMAPB", BCAST);
        walk(v, "IFMAPB_EXP", BCAST);
        walk(v, "OFMAP", OUT);
        // A scalar input1 with the indicator at 1 swaps the streams: input1's address and walk
        // move to A and input0 moves to B. The exponent walk follows B, which is now FULL.
        v = bcast(d, bits, true, true, 1);
        assertRegs(v, "IFMAP0_BASE", 0x200, "IFMAP1_BASE", 0x100, "IFMAP1_EXP_BASE", 0x400,
                "IFMAPA_MODE_TYPE", modeB, "IFMAPB_MODE_TYPE", modeA, "IFMAPA_SHIFT", 3, "IFMAPB_SHIFT", 2,
                "ARITHMETIC2_MODE_TYPE", 8);
        walk(v, "IFMAPA", SCALAR);
        walk(v, "IFMAPB", FULL);
        walk(v, "IFMAPB_EXP", FULL);
    }

    @Test
    void arithmeticTwoVecs8bitsVecExpWithParamDriver() {
        vecExpWithParam(new ArithmeticTwoVecs8bitsVecExpWithParamDriver(), 8, 3, 0);
    }

    @Test
    void arithmeticTwoVecs16bitsVecExpWithParamDriver() {
        vecExpWithParam(new ArithmeticTwoVecs16bitsVecExpWithParamDriver(), 16, 1, 1);
    }

    @Test
    void divTwoVecs8bitsDriver() {
        Map<String, Integer> v = bcast(new DivTwoVecs8bitsDriver(), 8, true, false, 0);
        // The divide driver expects IFMAPB_SHIFT and VQUANT_SHIFT at 0 and outputShift -3 in
        // SCALAR_SHIFT. The three LUT addresses fill LUT0..2_BASE, with INIT_LUT_LOOP_SIZE 5.
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "OFMAP_BASE", 0x300, "LOOP_SIZE", 24,
                "IFMAPB_MODE_TYPE", 0, "OFMAP_MODE_TYPE", 0, "IFMAPB_SHIFT", 0, "VQUANT_SHIFT", 0,
                "VMUL_MODE_TYPE", 10, "SCALAR_SHIFT", -3, "RELU_THR", 100, "LUT_MODE", 8, "LUT0_BASE", 0x500,
                "LUT1_BASE", 0x600, "LUT2_BASE", 0x700, "INIT_LUT_LOOP_SIZE", 5, "LUT_INC", 1);
        walk(v, "IFMAPA", FULL);
        walk(v, "IFMAPB", BCAST);
        walk(v, "OFMAP", OUT);
        // Both input0's signedness and input1's form change here, and VMUL_MODE_TYPE goes from 10
        // to 8.
        v = bcast(new DivTwoVecs8bitsDriver(), 8, false, true, 0);
        assertRegs(v, "VMUL_MODE_TYPE", 8);
        walk(v, "IFMAPB", SCALAR);
    }

    @Test
    void divTwoVecs8bitsVecExpDriver() {
        Map<String, Integer> v = bcast(new DivTwoVecs8bitsVecExpDriver(), 8, true, false, 0);
        // Here the exponent belongs to input0. IFMAPA_EXP takes input2's address, the FULL walk,
        // and mode type 0, in line with input0's signed exponent.
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "IFMAPA_EXP_BASE", 0x400, "OFMAP_BASE", 0x300,
                "LOOP_SIZE", 24, "IFMAPB_MODE_TYPE", 0, "IFMAPA_EXP_MODE_TYPE", 0, "OFMAP_MODE_TYPE", 0,
                "IFMAPB_SHIFT", 0, "VQUANT_SHIFT", 0, "VMUL_MODE_TYPE", 10, "RELU_THR", 100, "LUT_MODE", 8,
                "LUT0_BASE", 0x500, "LUT1_BASE", 0x600, "LUT2_BASE", 0x700, "INIT_LUT_LOOP_SIZE", 5, "LUT_INC", 1);
        walk(v, "IFMAPA", FULL);
        walk(v, "IFMAPA_EXP", FULL);
        walk(v, "IFMAPB", BCAST);
        walk(v, "OFMAP", OUT);
        v = bcast(new DivTwoVecs8bitsVecExpDriver(), 8, false, true, 0);
        assertRegs(v, "VMUL_MODE_TYPE", 8);
        walk(v, "IFMAPB", SCALAR);
    }

    @Test
    void equalTwoVecs8bitsDriver() {
        Map<String, Integer> v = bcast(new EqualTwoVecs8bitsDriver(), 8, true, false, 0);
        // OUTPUT_SHIFT is expected to be 18 for outputShift -3, while the input shifts 2 and 3
        // reach the A and B streams unchanged.
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "OFMAP_BASE", 0x300, "LOOP_SIZE", 24,
                "IFMAPA_MODE_TYPE", 3, "IFMAPB_MODE_TYPE", 0, "OFMAP_MODE_TYPE", 0, "IFMAPA_SHIFT", 2,
                "IFMAPB_SHIFT", 3, "OUTPUT_SHIFT", 18);
        walk(v, "IFMAPA", FULL);
        walk(v, "IFMAPB", BCAST);
        walk(v, "OFMAP", OUT);
        walk(bcast(new EqualTwoVecs8bitsDriver(), 8, true, true, 0), "IFMAPB", SCALAR);
    }

    @Test
    void equalTwoVecs8bitsVecExpDriver() {
        Map<String, Integer> v = bcast(new EqualTwoVecs8bitsVecExpDriver(), 8, true, false, 0);
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "IFMAPB_EXP_BASE", 0x400, "OFMAP_BASE", 0x300,
                "LOOP_SIZE", 24, "IFMAPA_MODE_TYPE", 3, "IFMAPB_MODE_TYPE", 0, "OFMAP_MODE_TYPE", 0,
                "IFMAPA_SHIFT", 2, "IFMAPB_SHIFT", 3, "OUTPUT_SHIFT", 18);
        walk(v, "IFMAPA", FULL);
        walk(v, "IFMAPB", BCAST);
        walk(v, "IFMAPB_EXP", BCAST);
        walk(v, "OFMAP", OUT);
        // The indicator at 1 with a scalar input1 swaps the streams as in the arithmetic VecExp
        // case, including mode types 0 and 3.
        v = bcast(new EqualTwoVecs8bitsVecExpDriver(), 8, true, true, 1);
        assertRegs(v, "IFMAPA_BASE", 0x200, "IFMAPB_BASE", 0x100, "IFMAPB_EXP_BASE", 0x400,
                "IFMAPA_MODE_TYPE", 0, "IFMAPB_MODE_TYPE", 3, "IFMAPA_SHIFT", 3, "IFMAPB_SHIFT", 2);
        walk(v, "IFMAPA", SCALAR);
        walk(v, "IFMAPB", FULL);
        walk(v, "IFMAPB_EXP", FULL);
    }
}
