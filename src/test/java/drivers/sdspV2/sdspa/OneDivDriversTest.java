/*
 * Checks the 1/x and 1/sqrt drivers: their register values, expected cycle count, port lists, port
 * renaming, input data mapping and result ordering. The two-path 1/x drivers get no port
 * descriptors, so their registers come only from op parameters and memory bases. One helper holds
 * the checks that both of those drivers must pass.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tensor;
import dsp.common.Tuple2;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import utils.RoutineDriver;

class OneDivDriversTest {

    /**
     * Renders each (port name, flag) tuple as "name:flag", joined by commas, so a whole port list
     * can be compared as one string.
     */
    private static String names(List<Tuple2<String, Boolean>> ports) {
        return ports.stream().map(t -> t.first + ":" + t.second).collect(Collectors.joining(","));
    }

    /**
     * Shared by OneDivX2PathDriver and OneDivX2PathMuxDriver, so both must give identical
     * registers. IFMAP_RPT_1D is expected to equal loopSize 20, and VMANIPU_MODE is expected to be
     * 5.
     */
    private static void checkOneDivX2Path(RoutineDriver d) {
        Map<String, Integer> v = assertAllSet(d.getConfig(Map.of(), map("loopSize", 20, "ifmapInc", 3, "ofmapInc", 2),
                map("ifmapPort0", 0x100, "ifmapPort1", 0x140, "ifmapPort2", 0x180, "ifmapPort3", 0x1c0,
                        "lut0Port", 0x400, "lut1Port", 0x500, "ofmapMantPort0", 0x300, "ofmapMantPort1", 0x340,
                        "ofmapExpPort0", 0x380, "ofmapExpPort1", 0x3c0)));
        assertRegs(v, "LUT_MODE", 8, "LUT0_BASE", 0x400, "LUT1_BASE", 0x500, "INIT_LUT_LOOP_SIZE", 5, "LUT_INC", 1,
                "LOOP_SIZE", 20, "IFMAP_0_BASE", 0x100, "IFMAP_1_BASE", 0x140, "IFMAP_2_BASE", 0x180,
                "IFMAP_3_BASE", 0x1c0, "OFMAP_0_MANT_BASE", 0x300, "OFMAP_0_EXP_BASE", 0x380,
                "OFMAP_1_MANT_BASE", 0x340, "OFMAP_1_EXP_BASE", 0x3c0, "OFMAP_INC", 2, "IFMAP_INC_1D", 3,
                "IFMAP_RPT_1D", 20, "IFMAP_INC_2D", 0, "IFMAP_RPT_2D", 0, "VMANIPU_MODE", 5);
    }

    @Test
    void oneDivSqrt2PathDriver() {
        // The 32-bit epsilon 0x00012345 is expected to be split into EPSILON_16BIT_HIGH 1 and
        // EPSILON_16BIT_LOW 0x2345. With inExp 9, IN_EXP is expected to be 7, and OFMAP_PREDICAT
        // repeats loopSize 20.
        Map<String, Integer> v = assertAllSet(new OneDivSqrt2PathDriver().getConfig(Map.of(),
                map("epsilonMant", 0x00012345, "inExp", 9, "loopSize", 20, "ifmapInc", 3),
                map("input0", 0x100, "input1", 0x200, "output", 0x300, "outputExp", 0x380, "lut0", 0x400, "lut1", 0x500)));
        assertRegs(v, "LUT0_BASE", 0x400, "LUT1_BASE", 0x500, "LUT_MODE", 8, "LOOP_SIZE", 20, "VARIANCE0_BASE", 0x100,
                "VARIANCE1_BASE", 0x200, "VAR_INC", 3, "OFMAP_MANT_BASE", 0x300, "OFMAP_EXP_BASE", 0x380,
                "EPSILON_16BIT_HIGH", 1, "EPSILON_16BIT_LOW", 0x2345, "OFMAP_PREDICAT", 20, "IN_EXP", 7, "VMANIPU_MODE", 13);
    }

    @Test
    void oneDivX2PathDriver() {
        checkOneDivX2Path(new OneDivX2PathDriver());
    }

    @Test
    void oneDivX2PathMuxDriver() {
        checkOneDivX2Path(new OneDivX2PathMuxDriver());
    }

    @Test
    void oneDivXDriverGetConfig() {
        OneDivXDriver d = new OneDivXDriver();
        // With loopSize 20 and ifmapInc 3, the single-path driver expects LUT_MODE 9 and a fixed
        // OFMAP_INC of 1. The same getConfig call also fixes getExpectedCycles at 148.
        Map<String, Integer> v = assertAllSet(d.getConfig(Map.of(), map("loopSize", 20, "ifmapInc", 3), map("input0",
                0x100, "input1", 0x200, "lut0", 0x400, "lut1", 0x500, "output", 0x300, "ofmapExpPort", 0x380)));
        assertRegs(v, "LUT_MODE", 9, "LUT_INC", 1, "INIT_LUT_LOOP_SIZE", 5, "LUT0_BASE", 0x400, "LUT1_BASE", 0x500,
                "LOOP_SIZE", 20, "IFMAP_0_BASE", 0x100, "IFMAP_1_BASE", 0x200, "OFMAP_MANT_BASE", 0x300,
                "OFMAP_EXP_BASE", 0x380, "OFMAP_INC", 1, "IFMAP_INC_1D", 3, "IFMAP_RPT_1D", 20, "IFMAP_INC_2D", 0,
                "IFMAP_RPT_2D", 0);
        assertEquals(148, d.getExpectedCycles());
    }

    @Test
    void oneDivXDriverPortsAndData() {
        OneDivXDriver d = new OneDivXDriver();
        // Both lists come from a null argument, and every port carries a false flag.
        assertEquals("input0:false,input1:false,lut0:false,lut1:false", names(d.getInPortsInfo(null)));
        assertEquals("output:false,ofmapExpPort:false", names(d.getOutPortsInfo(null)));
        EtensorDescriptor out = port(16, false, 4);
        // Only "output" is passed in, yet both output names must map to that same descriptor
        // object.
        Map<String, EtensorDescriptor> r = d.getOutPortsRename(Map.of("output", out));
        assertSame(out, r.get("output"));
        assertSame(out, r.get("ofmapExpPort"));

        // A [2, 1, 1, 8] mantissa holding 0..15 with a single exponent of 5. The expected slices
        // take the first two and the last two entries of each row of 8.
        Etensor lut = new Etensor(new Tensor(Shape.of(2, 1, 1, 8), IntStream.range(0, 16).toArray(), 16),
                new Tensor(Shape.of(1, 1, 1, 1), new int[] {5}, 8));
        Etensor a = Etensor.getConst(Shape.of(1), 1, 16, Shape.of(1), 0);
        Etensor b = Etensor.getConst(Shape.of(1), 2, 16, Shape.of(1), 0);
        Map<String, Etensor> in = d.getDataIn(Map.of("lutQ", lut, "ifmap0", a, "ifmap1", b));
        assertSame(a, in.get("input0"));
        assertSame(b, in.get("input1"));
        // lut0 keeps indices 0, 1, 8 and 9; lut1 keeps 6, 7, 14 and 15 with shape [2, 1, 1, 2].
        // Both reuse the exponent value 5.
        assertArrayEquals(new int[] {0, 1, 8, 9}, in.get("lut0").getMant().getData());
        assertArrayEquals(new int[] {6, 7, 14, 15}, in.get("lut1").getMant().getData());
        assertEquals(List.of(2, 1, 1, 2), in.get("lut1").getMant().getShape().getDimSizes());
        assertArrayEquals(new int[] {5}, in.get("lut1").getExp().getData());

        // The two outputs come back in reverse order: the second one first and the first one
        // second.
        List<Etensor> res = d.getResults(List.of(a, b), map(), in, Map.of());
        assertEquals(2, res.size());
        assertSame(b, res.get(0));
        assertSame(a, res.get(1));
    }
}
