/*
 * Tests MaxVector2PathDriver, which spreads one feature map over two ports and joins the two
 * result paths, and it ends with a check of MaxSpreadDriver. In the cases below, a map with more
 * than one pixel has its pixels split with the larger half on port 0, while a single-pixel map has
 * its channels split instead. getConfig, getDataIn, getOutPortsRename and getResults are each
 * checked against that split.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.desc;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tensor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class MaxVector2PathDriverTest {

    /**
     * Builds a 16-bit input of channels by pixels with four fixed port bases and returns its
     * register values.
     */
    private static Map<String, Integer> config(int channels, int pixels) {
        return assertAllSet(new MaxVector2PathDriver().getConfig(Map.of("input", port(16, false, channels, pixels)), map(),
                map("ifmapPort0", 0x100, "ifmapPort1", 0x200, "ofmapPort0", 0x300, "ofmapPort1", 0x400)));
    }

    /**
     * Both the mantissa and the exponent tensors are 8-bit.
     */
    private static Etensor et(int[] mantShape, int[] mant, int[] expShape, int... exp) {
        return new Etensor(new Tensor(Shape.of(mantShape), mant, 8), new Tensor(Shape.of(expShape), exp, 8));
    }

    private static int[] seq(int from, int n) {
        return IntStream.range(from, from + n).toArray();
    }

    private static String names(List<Tuple2<String, Boolean>> ports) {
        return ports.stream().map(t -> t.first + ":" + t.second).collect(Collectors.joining(","));
    }

    @Test
    void getConfigSplitsPixelsOrChannels() {
        Map<String, Integer> v = config(4, 7);
        // 4 channels by 7 pixels: the pixels split 4 and 3, so LOOP_SIZE is 4 * 4 = 16 and the
        // port predicates are 4 * 4 = 16 and 4 * 3 = 12.
        assertRegs(v, "LOOP_SIZE", 16, "MODE_TYPE", 1, "SIL_SIZE", 4, "IFAMP_0_PREDICATE", 16, "IFAMP_1_PREDICATE", 12,
                "COMBINE_2_PATH", 0, "IFMAP_0_BASE", 0x100, "IFMAP_1_BASE", 0x200, "OFMAP_0_BASE", 0x300,
                "OFMAP_1_BASE", 0x400, "OFMAP_INC", 1, "SCMU_0_DIS_CNT", 3, "SCMU_0_EN_CNT", 1, "IS_DISABLE_FIRST", 1,
                "SCMU_1_DIS_CNT", 3, "SCMU_1_EN_CNT", 1, "OFAMP_0_NUMBER_OF_ELEMENTS", 4, "OFAMP_1_NUMBER_OF_ELEMENTS", 3);
        v = config(5, 1);
        // 5 channels and 1 pixel: the channels split 3 and 2 with COMBINE_2_PATH 1. Port 1 outputs
        // no elements, and its SCMU counters become disable 32767 and enable 0.
        assertRegs(v, "LOOP_SIZE", 3, "SIL_SIZE", 3, "IFAMP_0_PREDICATE", 3, "IFAMP_1_PREDICATE", 2, "COMBINE_2_PATH", 1,
                "SCMU_0_DIS_CNT", 2, "SCMU_0_EN_CNT", 1, "IS_DISABLE_FIRST", 1, "SCMU_1_DIS_CNT", 32767,
                "SCMU_1_EN_CNT", 0, "OFAMP_0_NUMBER_OF_ELEMENTS", 1, "OFAMP_1_NUMBER_OF_ELEMENTS", 0);
        v = config(1, 6);
        // 1 channel by 6 pixels splits evenly, 3 and 3. SIL_SIZE equals the channel count of port
        // 0 in each case (4, 3, 1), and here both SCMUs become enable 32767 and disable 0.
        assertRegs(v, "LOOP_SIZE", 3, "SIL_SIZE", 1, "IFAMP_1_PREDICATE", 3, "COMBINE_2_PATH", 0, "SCMU_0_DIS_CNT", 0,
                "SCMU_0_EN_CNT", 32767, "IS_DISABLE_FIRST", 0, "SCMU_1_DIS_CNT", 0, "SCMU_1_EN_CNT", 32767,
                "OFAMP_0_NUMBER_OF_ELEMENTS", 3, "OFAMP_1_NUMBER_OF_ELEMENTS", 3);
        v = config(1, 1);
        // A single value leaves port 1 with predicate 0 and the same idle SCMU counters as the 5
        // by 1 case.
        assertRegs(v, "LOOP_SIZE", 1, "IFAMP_1_PREDICATE", 0, "COMBINE_2_PATH", 0, "SCMU_1_DIS_CNT", 32767,
                "SCMU_1_EN_CNT", 0);
    }

    @Test
    void getDataInSplitsChannelsOrSlicesPixels() {
        MaxVector2PathDriver d = new MaxVector2PathDriver();
        // The single-pixel [2, 5, 1] map splits its middle dimension 3 and 2, so row 0 gives 0, 1
        // and 2 to port 0 and 3 and 4 to port 1. The one exponent, 9, also goes to port 1.
        Map<String, Etensor> out = d.getDataIn(Map.of("ifmap", et(new int[] {2, 5, 1}, seq(0, 10), new int[] {1, 1, 1}, 9)));
        assertArrayEquals(new int[] {0, 1, 2, 5, 6, 7}, out.get("ifmapPort0").getMant().getData());
        assertArrayEquals(new int[] {3, 4, 8, 9}, out.get("ifmapPort1").getMant().getData());
        assertArrayEquals(new int[] {9}, out.get("ifmapPort1").getExp().getData());
        // [2, 2, 5] splits its last dimension 3 and 2, and its five exponents, 50 to 54, split the
        // same way.
        out = d.getDataIn(Map.of("ifmap", et(new int[] {2, 2, 5}, seq(0, 20), new int[] {1, 1, 5}, seq(50, 5))));
        assertArrayEquals(new int[] {0, 1, 2, 5, 6, 7, 10, 11, 12, 15, 16, 17}, out.get("ifmapPort0").getMant().getData());
        assertArrayEquals(new int[] {3, 4, 8, 9, 13, 14, 18, 19}, out.get("ifmapPort1").getMant().getData());
        assertArrayEquals(new int[] {50, 51, 52}, out.get("ifmapPort0").getExp().getData());
        assertArrayEquals(new int[] {53, 54}, out.get("ifmapPort1").getExp().getData());
    }

    @Test
    void getOutPortsRenameSlicesPixelsLargerHalfFirst() {
        TensorDescriptor outMant = new TensorDescriptor(Shape.of(1, 5), List.of(5, 1), 16, 32, 1, "L1", 2, 0x300, false);
        Map<String, EtensorDescriptor> r = new MaxVector2PathDriver().getOutPortsRename(Map.of(
                "input", new EtensorDescriptor(desc(16, false, 4, 5), desc(8, false, 1, 5)),
                "output", new EtensorDescriptor(outMant, desc(8, false, 1, 5))));
        // Five pixels split 3 and 2. Port 1 starts three elements after port 0, at 0x303, and its
        // exponent base is asserted as 3.
        assertEquals(List.of(1, 3), r.get("ofmapPort0").getMant().getShape().getDimSizes());
        assertEquals(List.of(1, 2), r.get("ofmapPort1").getMant().getShape().getDimSizes());
        assertEquals(0x300, r.get("ofmapPort0").getMant().getBase());
        assertEquals(0x303, r.get("ofmapPort1").getMant().getBase());
        assertEquals(List.of(1, 2), r.get("ofmapPort1").getExp().getShape().getDimSizes());
        assertEquals(3, r.get("ofmapPort1").getExp().getBase());
    }

    @Test
    void getResultsJoinsThePathsOnDimension2() {
        // The two result paths have 3 and 2 pixels, and their own exponents are 0. The exponents
        // asserted below, 50 and 53, come from the input-port values.
        List<Etensor> outData = new ArrayList<>(List.of(et(new int[] {2, 1, 3}, seq(0, 6), new int[] {1}, 0),
                et(new int[] {2, 1, 2}, seq(10, 4), new int[] {1}, 0)));
        Map<String, Etensor> in = Map.of("ifmapPort0", et(new int[] {1}, new int[1], new int[] {1}, 50),
                "ifmapPort1", et(new int[] {1}, new int[1], new int[] {1}, 53));
        Map<String, EtensorDescriptor> outPort = new HashMap<>();
        outPort.put("ofmapPort0", new EtensorDescriptor(desc(8, true, 1, 3), desc(8, false, 1, 1, 3)));
        outPort.put("ofmapPort1", new EtensorDescriptor(desc(8, true, 1, 2), desc(8, false, 1, 1, 2)));
        List<Etensor> res = new MaxVector2PathDriver().getResults(outData, map(), in, outPort);
        assertEquals(1, res.size());
        assertEquals(List.of(2, 1, 5), res.get(0).getMant().getShape().getDimSizes());
        // Each row joins path 0's pixels and then path 1's, so row 0 is 0, 1, 2, 10, 11 and row 1
        // is 3, 4, 5, 12, 13.
        assertArrayEquals(new int[] {0, 1, 2, 10, 11, 3, 4, 5, 12, 13}, res.get(0).getMant().getData());
        // Each input exponent is repeated over the pixels of its path: three 50s, then two 53s.
        assertArrayEquals(new int[] {50, 50, 50, 53, 53}, res.get(0).getExp().getData());
        assertTrue(res.get(0).getMant().isUnsigned());
    }

    @Test
    void portsInfo() {
        MaxVector2PathDriver d = new MaxVector2PathDriver();
        // Both port-info methods accept null. The two input ports report true and the two outputs
        // report false.
        assertEquals("ifmapPort0:true,ifmapPort1:true", names(d.getInPortsInfo(null)));
        assertEquals("ofmapPort0:false,ofmapPort1:false", names(d.getOutPortsInfo(null)));
    }

    @Test
    void maxSpreadDriver() {
        MaxSpreadDriver d = new MaxSpreadDriver();
        // MaxSpreadDriver copies the loopSize operand into LOOP_SIZE and reports empty port lists.
        Map<String, Integer> v = assertAllSet(d.getConfig(Map.of("input", port(8, true, 3, 4)), map("loopSize", 12),
                map("ifmapPort", 0x100, "ofmapPort", 0x200)));
        assertRegs(v, "LOOP_SIZE", 12, "IFMAP_MODE_TYPE", 3, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200);
        assertTrue(d.getInPortsInfo(null).isEmpty() && d.getOutPortsInfo(null).isEmpty());
    }
}
