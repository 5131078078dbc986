/*
 * Checks the registers of the two-vector max and min drivers in 16-bit, 16-bit vector-exponent and
 * 8-bit forms. Helpers build the port maps and operator parameters, and each check method gets a
 * fresh driver from a Supplier, runs it and asserts registers. The max and min drivers that share
 * a check are held to the same expectations, apart from the VQUANT_SHIFT values checkVecExp8 takes
 * as arguments. The vector-exponent checks use both exponent indicators so A and B trade roles,
 * and check16 reruns with the DFM flags set.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import utils.RoutineDriver;

class MaxMinTwoVecsDriversTest {

    /**
     * The vector-exponent checks expect input2's base in IFMAPB_EXP_BASE.
     */
    private static final Map<String, Integer> MEM16 = map("input0", 0x100, "input1", 0x200, "output0", 0x300, "input2", 0x400);
    /**
     * The 8-bit vector-exponent checks expect ifmapExpBase in IFMAPB_EXP_BASE.
     */
    private static final Map<String, Integer> MEM8 = map("ifmapPort0", 0x100, "ifmapPort1", 0x200, "ofmapPort", 0x300, "ifmapExpBase", 0x400);

    /** A [2, 16], a scalar unsigned B and an output [4, 8], all 16-bit. */
    private static Map<String, EtensorDescriptor> ports16(boolean outUnsigned) {
        Map<String, EtensorDescriptor> p = new HashMap<>();
        p.put("input0", port(16, false, 2, 16));
        p.put("input1", port(16, true, 1));
        p.put("output0", port(16, outUnsigned, 4, 8));
        return p;
    }

    /**
     * dfm sets all three isDfm flags at once and indicator becomes vectorExponentIndicator, while
     * the shifts and the relu threshold stay fixed.
     */
    private static Map<String, Integer> op16(int dfm, int indicator) {
        return map("input0Shift", 2, "input1Shift", 4, "outputShift", 5, "reluThr", 100, "isDfmInput0", dfm,
                "isDfmInput1", dfm, "isDfmOutput0", dfm, "vectorExponentIndicator", indicator);
    }

    /** An 8-bit A [4, 8] and a scalar unsigned B. */
    private static Map<String, EtensorDescriptor> ports8(EtensorDescriptor out) {
        Map<String, EtensorDescriptor> p = new HashMap<>();
        p.put("ifmapPort0", port(8, false, 4, 8));
        p.put("ifmapPort1", port(8, true, 1));
        p.put("ofmapPort", out);
        return p;
    }

    /**
     * Fixed shifts and maxExp, with a chosen exponent indicator and relu threshold.
     */
    private static Map<String, Integer> op8(int indicator, int reluTh) {
        return map("vectorExponentIndicator", indicator, "ifmapAShift", 3, "ifmapBShift", 5, "reluTh", reluTh,
                "outputShift", 3, "maxExp", 4);
    }

    private static void check16(Supplier<RoutineDriver> d) {
        Map<String, Integer> v = run(d.get(), ports16(false), op16(0, 0), MEM16);
        // LOOP_SIZE 32 and IFMAP_A_PREDICAT_VALUE 32 are A's 2 * 16 elements, and the increments
        // are the last dimensions 16 and 8, or 1 for scalar B. SHIFT_IN_A 18 and SHIFT_IN_B 19
        // exceed input0Shift 2 and input1Shift 4 by 16 and 15, and DELTA_SHIFT is outputShift 5.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAPA_INC", 16,
                "IFMAPB_INC", 1, "OFMAP_INC", 8, "LOOP_SIZE", 32, "SHIFT_IN_A", 18, "SHIFT_IN_B", 19, "RELU_THR", 100,
                "DELTA_SHIFT", 5, "IFMAP_A_PREDICAT_VALUE", 32, "IFMAP_B_PREDICAT_VALUE", 1);
        v = run(d.get(), ports16(false), op16(1, 0), MEM16);
        // With DFM on, all increments are 0 and B's predicate rises to A's 32.
        assertRegs(v, "IFMAPA_INC", 0, "IFMAPB_INC", 0, "OFMAP_INC", 0, "IFMAP_B_PREDICAT_VALUE", 32);
    }

    /**
     * Indicator 2 keeps input0 as A. Indicator 1 swaps A and B, so the bases, increments, shifts
     * and predicates trade places and the exponent predicate follows B to 32. The unsigned output
     * in the second run moves VQUANT_SHIFT from 5 to 6.
     */
    private static void checkVecExp16(Supplier<RoutineDriver> d) {
        Map<String, Integer> v = run(d.get(), ports16(false), op16(0, 2), MEM16);
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "IFMAPB_EXP_BASE", 0x400, "OFMAP_BASE", 0x300,
                "IFMAPA_INC", 16, "IFMAPB_INC", 1, "OFMAP_INC", 8, "LOOP_SIZE", 32, "IFMAPA_SHIFT", 18,
                "IFMAPB_SHIFT", 19, "RELU_THR", 100, "VQUANT_SHIFT", 5, "IFMAP_A_PREDICAT_VALUE", 32,
                "IFMAP_B_PREDICAT_VALUE", 1, "IFMAP_EXP_PREDICAT_VALUE", 1);
        v = run(d.get(), ports16(true), op16(0, 1), MEM16);
        assertRegs(v, "IFMAPA_BASE", 0x200, "IFMAPB_BASE", 0x100, "IFMAPA_INC", 1, "IFMAPB_INC", 16,
                "IFMAPA_SHIFT", 19, "IFMAPB_SHIFT", 18, "VQUANT_SHIFT", 6, "IFMAP_A_PREDICAT_VALUE", 1,
                "IFMAP_B_PREDICAT_VALUE", 32, "IFMAP_EXP_PREDICAT_VALUE", 32);
    }

    /**
     * LOOP_SIZE 32 is A's 4 * 8 elements. Mode types follow the port flags: 0 for signed
     * ifmapPort0, and 3 for unsigned ifmapPort1 and for an unsigned output. Indicator 1 swaps the
     * bases, increments and mode types, but the shifts change to 10 and 16 rather than trading
     * places.
     */
    private static void checkVecExp8(Supplier<RoutineDriver> d, int vquantUnsignedOut, int vquantSignedOut) {
        Map<String, Integer> v = run(d.get(), ports8(port(8, true, 2, 4)), op8(2, 50), MEM8);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAPB_EXP_BASE", 0x400, "OFMAP_BASE", 0x300,
                "IFMAPA_INC", 8, "IFMAPB_INC", 0, "OFMAP_INC", 4, "LOOP_SIZE", 32, "IFMAPA_MODE_TYPE", 0, "IFMAPB_MODE_TYPE", 3,
                "OFMAP_MODE_TYPE", 3, "IFMAPA_SHIFT", 13, "IFMAPB_SHIFT", 15, "RELU_MODE_TYPE", 1, "RELU_THR", 50,
                "VQUANT_SHIFT", vquantUnsignedOut);
        v = run(d.get(), ports8(port(8, false, 2, 4)), op8(1, 50), MEM8);
        assertRegs(v, "IFMAP0_BASE", 0x200, "IFMAP1_BASE", 0x100, "IFMAPA_INC", 0, "IFMAPB_INC", 8,
                "IFMAPA_MODE_TYPE", 3, "IFMAPB_MODE_TYPE", 0, "OFMAP_MODE_TYPE", 0, "IFMAPA_SHIFT", 10,
                "IFMAPB_SHIFT", 16, "VQUANT_SHIFT", vquantSignedOut);
    }

    @Test
    void maxTwoVecs16bitsDriver() {
        check16(MaxTwoVecs16bitsDriver::new);
    }

    @Test
    void minTwoVecs16bitsDriver() {
        check16(MinTwoVecs16bitsDriver::new);
    }

    @Test
    void maxTwoVecs16bitsVecExpDriver() {
        checkVecExp16(MaxTwoVecs16bitsVecExpDriver::new);
    }

    @Test
    void minTwoVecs16bitsVecExpDriver() {
        checkVecExp16(MinTwoVecs16bitsVecExpDriver::new);
    }

    @Test
    void maxTwoVecs8bitsVecExpDriver() {
        checkVecExp8(MaxTwoVecs8bitsVecExpDriver::new, -2, -3);
    }

    @Test
    void minTwoVecs8bitsVecExpDriver() {
        checkVecExp8(MinTwoVecs8bitsVecExpDriver::new, 1, 0);
    }

    @Test
    void maxTwoVecsDriver() {
        // Here A is a signed scalar and B an unsigned [2, 16] vector, with a signed 16-bit output.
        Map<String, EtensorDescriptor> p = ports8(port(16, false, 2, 16));
        p.put("ifmapPort0", port(8, false, 1));
        p.put("ifmapPort1", port(8, true, 2, 16));
        // RELU_THR is not the raw reluTh. Here 4 is expected as 1024, and after the output turns
        // unsigned 8-bit, 32 is expected as 16384; the min driver below keeps 4.
        Map<String, Integer> v = run(new MaxTwoVecsDriver(), p, op8(0, 4), MEM8);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAPA_INC", 0,
                "IFMAPB_INC", 16, "OFMAP_INC", 16, "LOOP_SIZE", 32, "IFMAPA_MODE_TYPE", 0, "IFMAPB_MODE_TYPE", 3, "OFMAP_MODE_TYPE", 1,
                "IFMAPA_SHIFT", 13, "IFMAPB_SHIFT", 10, "RELU_THR", 1024, "VQUANT_SHIFT", -3);
        p.put("ofmapPort", port(8, true, 2, 16));
        v = run(new MaxTwoVecsDriver(), p, op8(0, 32), MEM8);
        assertRegs(v, "OFMAP_MODE_TYPE", 3, "RELU_THR", 16384, "VQUANT_SHIFT", -2);
    }

    @Test
    void minTwoVecsDriver() {
        Map<String, EtensorDescriptor> p = ports8(port(8, true, 2, 16));
        p.put("ifmapPort0", port(8, false, 1));
        p.put("ifmapPort1", port(8, true, 2, 16));
        Map<String, Integer> v = run(new MinTwoVecsDriver(), p, op8(0, 4), MEM8);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAPA_INC", 0,
                "IFMAPB_INC", 16, "OFMAP_INC", 16, "LOOP_SIZE", 32, "IFMAPA_MODE_TYPE", 0, "IFMAPB_MODE_TYPE", 3, "OFMAP_MODE_TYPE", 3,
                "IFMAPA_SHIFT", 13, "IFMAPB_SHIFT", 10, "RELU_MODE_TYPE", 1, "RELU_THR", 4, "VQUANT_SHIFT", -2);
    }
}
