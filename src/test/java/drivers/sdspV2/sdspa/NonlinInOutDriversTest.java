/*
 * Checks the register values that the nonlinear in/out drivers (16-bit, 16-bit perf, 8-bit, 8-bit
 * perf and 8-bit two-path) build from port descriptors, exponent parameters and memory bases. The
 * shared helpers exps and mem, and the shared LUTS expectations, give every driver the same
 * exponent and lookup-table inputs. The expected values therefore differ only where a port's
 * width, sign or size differs.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class NonlinInOutDriversTest {

    /**
     * With inputExp 7 and inLutExp 3, the tests expect an input delta of 4, and with outLutExp 9
     * and outputExp 4 an output delta of 5. The map must accept putAll, because
     * nonlinInOut16Driver adds its DFM flags to it.
     */
    private static Map<String, Integer> exps() {
        return map("inputExp", 7, "inLutExp", 3, "outputExp", 4, "outLutExp", 9);
    }

    /**
     * Puts the input at 0x100 and the output at 0x300 under caller-chosen port names, so drivers
     * that name their ports differently share the same four LUT bases.
     */
    private static Map<String, Integer> mem(String in, String out) {
        return map(in, 0x100, out, 0x300, "lut0Port", 0x400, "lut1Port", 0x500, "lut2Port", 0x600, "lut3Port", 0x700);
    }

    /**
     * Alternating register names and values, checked by the four tests that use the lut ports from
     * mem. The LUT bases mirror mem's lut entries.
     */
    private static final Object[] LUTS = {"LUT0_BASE", 0x400, "LUT1_BASE", 0x500, "LUT2_BASE", 0x600, "LUT3_BASE", 0x700,
            "INIT_LUT_LOOP_SIZE", 5, "LUT_INC", 1, "LUT_MODE", 8};

    @Test
    void nonlinInOut16Driver() {
        // A 24-element tensor with stride 2 is expected to give INPUT_INC 2 and LOOP_SIZE 24.
        TensorDescriptor in = new TensorDescriptor(Shape.of(24), List.of(2), 16, 32, 0, "L1", 1, 0, false);
        Map<String, EtensorDescriptor> ports = Map.of("input0", new EtensorDescriptor(in, in), "output0", port(16, false, 32));
        Map<String, Integer> op = exps();
        op.putAll(map("isDfmInput0", 0, "isDfmOutput0", 0));
        Map<String, Integer> v = assertAllSet(new NonlinInOut16Driver().getConfig(ports, op, mem("input0", "output0")));
        assertRegs(v, LUTS);
        assertRegs(v, "IN_VEC_BASE", 0x100, "OUT_VEC_BASE", 0x300, "MODE_TYPE", 1, "INPUT_INC", 2, "OUTPUT_INC", 1,
                "DELTA_SHIFT_IN", 4, "DELTA_SHIFT_OUT", 5, "LOOP_SIZE", 24);
        // Changes op in place, so the second call sees the same exponents with both DFM flags set
        // to 1. Both increments are then expected to be 0.
        op.putAll(map("isDfmInput0", 1, "isDfmOutput0", 1));
        v = assertAllSet(new NonlinInOut16Driver().getConfig(ports, op, mem("input0", "output0")));
        assertRegs(v, "INPUT_INC", 0, "OUTPUT_INC", 0);
    }

    @Test
    void nonlinInOut16PerfDriver() {
        // No ofmapPort descriptor is passed, yet OUT_VEC_BASE still comes from mem. LOOP_SIZE is
        // expected to be 3 × 7 = 21.
        Map<String, Integer> v = assertAllSet(new NonlinInOut16PerfDriver().getConfig(
                Map.of("ifmapPort", port(16, false, 3, 7)), exps(), mem("ifmapPort", "ofmapPort")));
        assertRegs(v, LUTS);
        assertRegs(v, "IN_VEC_BASE", 0x100, "OUT_VEC_BASE", 0x300, "INPUT_INC", 1, "OUTPUT_INC", 1, "DELTA_SHIFT_IN", 4,
                "DELTA_SHIFT_OUT", 5, "LOOP_SIZE", 21, "ADD_MODE_TYPE", 1, "ADD_ML_TYPE", 0);
    }

    @Test
    void nonlinInOut8Bit2PathDriver() {
        Map<String, Integer> m = map("ifmap0Port", 0x100, "ifmap1Port", 0x180, "lutPort", 0x400, "ofmap0Port", 0x300,
                "ofmap1Port", 0x380);
        // A signed 8-bit input with a 5-entry LUT gives IFMAP_MODE_TYPE 3, LUT_MODE 8 and
        // VACCU_ML_OUT 15. LOOP_SIZE and both path predicates equal 3 × 10 = 30.
        Map<String, Integer> v = assertAllSet(new NonlinInOut8Bit2PathDriver().getConfig(Map.of("ifmap0Port",
                port(8, true, 3, 10), "lutPort", port(16, false, 5), "ofmap0Port", port(8, false, 3, 10)), exps(), m));
        assertRegs(v, "INPUT0_BASE", 0x100, "INPUT1_BASE", 0x180, "LUT_BASE", 0x400, "OUTPUT0_BASE", 0x300,
                "OUTPUT1_BASE", 0x380, "IFMAP_MODE_TYPE", 3, "OFMAP_MODE", 0, "INIT_LUT_LOOP_SIZE", 5, "LUT_INC", 1,
                "LUT_MODE", 8, "INPUT_DEXP", 4, "OUTPUT_DEXP", 5, "LOOP_SIZE", 30, "PATH0_PREDICATE", 30,
                "PATH1_PREDICATE", 30, "VACCU_ML_OUT", 15);
        // With an unsigned input and a 9-entry LUT, the expected values change to IFMAP_MODE_TYPE
        // 0, INIT_LUT_LOOP_SIZE 9, LUT_MODE 4 and VACCU_ML_OUT 16.
        v = assertAllSet(new NonlinInOut8Bit2PathDriver().getConfig(Map.of("ifmap0Port", port(8, false, 3, 10),
                "lutPort", port(16, false, 9), "ofmap0Port", port(8, false, 3, 10)), exps(), m));
        assertRegs(v, "IFMAP_MODE_TYPE", 0, "INIT_LUT_LOOP_SIZE", 9, "LUT_MODE", 4, "VACCU_ML_OUT", 16);
    }

    @Test
    void nonlinInOut8Driver() {
        Map<String, Integer> v = assertAllSet(new NonlinInOut8Driver().getConfig(Map.of("input0", port(8, false, 3, 10),
                "output0", port(8, true, 3, 10)), exps(), mem("input0", "output0")));
        assertRegs(v, LUTS);
        // A signed output gives OFMAP_MODE 3 and OUTPUT_DEXP 6, one more than the 5 expected for
        // an unsigned output in the next call.
        assertRegs(v, "INPUT_BASE", 0x100, "OUTPUT_BASE", 0x300, "IFMAP_MODE_TYPE", 0, "OFMAP_MODE", 3, "INPUT_DEXP", 4,
                "OUTPUT_DEXP", 6, "LOOP_SIZE", 30, "VACCU_ML_OUT", 16, "ADD_MODE_TYPE", 0, "ADD_ML_TYPE", 0);
        v = assertAllSet(new NonlinInOut8Driver().getConfig(Map.of("input0", port(8, true, 3, 10),
                "output0", port(8, false, 3, 10)), exps(), mem("input0", "output0")));
        assertRegs(v, "IFMAP_MODE_TYPE", 3, "OFMAP_MODE", 0, "OUTPUT_DEXP", 5, "VACCU_ML_OUT", 15);
    }

    @Test
    void nonlinInOut8PerfDriver() {
        // A 16-bit unsigned output gives OFMAP_MODE 1. LOOP_SIZE is 2 × 9 = 18, and the perf
        // variant expects ADD_MODE_TYPE 1 where NonlinInOut8Driver expects 0.
        Map<String, Integer> v = assertAllSet(new NonlinInOut8PerfDriver().getConfig(Map.of("ifmapPort",
                port(8, true, 2, 9), "ofmapPort", port(16, false, 2, 9)), exps(), mem("ifmapPort", "ofmapPort")));
        assertRegs(v, LUTS);
        assertRegs(v, "INPUT_BASE", 0x100, "OUTPUT_BASE", 0x300, "IFMAP_MODE_TYPE", 3, "OFMAP_MODE", 1, "INPUT_DEXP", 4,
                "OUTPUT_DEXP", 5, "LOOP_SIZE", 18, "VACCU_ML_OUT", 15, "ADD_MODE_TYPE", 1, "ADD_ML_TYPE", 0);
        v = assertAllSet(new NonlinInOut8PerfDriver().getConfig(Map.of("ifmapPort", port(8, false, 2, 9),
                "ofmapPort", port(16, false, 2, 9)), exps(), mem("ifmapPort", "ofmapPort")));
        assertRegs(v, "IFMAP_MODE_TYPE", 0, "VACCU_ML_OUT", 16);
    }
}
