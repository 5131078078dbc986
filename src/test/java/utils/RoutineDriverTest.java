/*
 * Checks what RoutineDriver gives its subclasses, using FullyConnectedDriver and Abs8bitsDriver.
 * getConfig calls are recorded in Capture while the static captureEnable flag is set.
 * modifyOutShape puts simd sizes in front of output shapes. A 32-bit base splits into 16-bit
 * halves. The default port-list methods return empty lists, and the data methods return their
 * input.
 */
package utils;

import static drivers.DriverTestSupport.desc;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.Capture;
import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tensor;
import dsp.common.TensorDescriptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import drivers.sdspV1.sdspa.Abs8bitsDriver;
import drivers.sdspV2.sdspa.FullyConnectedDriver;

class RoutineDriverTest {

    @Test
    void captureKeepsTheCallOnlyWhileEnabled() {
        Map<String, EtensorDescriptor> ports = new HashMap<>();
        ports.put("in", port(8, false, 1, 64));
        ports.put("coeff", port(4, false, 64, 2));
        Map<String, Integer> opParams = map("Cin", 64, "Cout", 2, "etdId", 7, "processIdx", 2, "etdCnt", 3);
        Map<String, Integer> memParams = map("in", 0x100, "output0", 0x200, "output1", 0x300, "output2", 0x400,
                "output3", 0x500, "coeff0L", 0x600, "coeff0R", 0x700, "coeff1L", 0x800, "coeff1R", 0x900);
        FullyConnectedDriver driver = new FullyConnectedDriver();
        // Capture keeps entries across tests, so counts are measured from the size before the
        // call, not from zero.
        int before = Capture.getEntries().size();
        // captureEnable is static, so the finally block clears it even when an assertion fails;
        // otherwise later tests would keep recording.
        try {
            RoutineDriver.captureEnable = true;
            driver.getConfig(ports, opParams, memParams);
            List<Capture.Entry> entries = Capture.getEntries();
            assertEquals(before + 1, entries.size());
            Capture.Entry entry = entries.get(before);
            assertEquals("FullyConnected", entry.routineName());
            assertSame(opParams, entry.routineOpParams());
            // etdId, processId and etdCount come from the op parameters etdId, processIdx and
            // etdCnt, here 7, 2 and 3.
            assertEquals(7, entry.etdId());
            assertEquals(2, entry.processId());
            assertEquals(3, entry.etdCount());
            // The entry's container holds the very maps passed in, as assertSame shows.
            assertSame(ports, entry.container().getDesc());
            assertSame(opParams, entry.container().getOpParams());
            assertSame(memParams, entry.container().getMemParams());

            RoutineDriver.captureEnable = false;
            driver.getConfig(ports, opParams, memParams);
            assertEquals(before + 1, Capture.getEntries().size());
        } finally {
            RoutineDriver.captureEnable = false;
        }
    }

    @Test
    void modifyOutShapePutsEachSimdSizeAheadInPlace() {
        TensorDescriptor exp = desc(8, false, 1);
        exp.setSimd(16);
        EtensorDescriptor out = new EtensorDescriptor(desc(8, false, 4, 5), exp);
        // The map is a mutable copy because modifyOutShape works on the map it gets and returns
        // that same map.
        Map<String, EtensorDescriptor> ports = new HashMap<>(Map.of("out", out));
        assertSame(ports, new Abs8bitsDriver().modifyOutShape(ports));
        // The mantissa gains a leading 32 and the exponent the 16 set above: [4, 5] becomes [32,
        // 4, 5] and [1] becomes [16, 1], on the same descriptor object out.
        assertEquals(List.of(32, 4, 5), out.getMant().getShape().getDimSizes());
        assertEquals(List.of(16, 1), out.getExp().getShape().getDimSizes());
    }

    @Test
    void baseHighAndLowSplitA32BitWord() {
        assertEquals(0x1234, RoutineDriver.getBaseHigh(0x12345678));
        assertEquals(0x5678, RoutineDriver.getBaseLow(0x12345678));
        // 0x80000000 is a negative int, yet its high half is 0x8000 with no sign extension.
        // Likewise 0xFFFF8001 gives the low half 0x8001, not a negative value.
        assertEquals(0x8000, RoutineDriver.getBaseHigh(0x80000000));
        assertEquals(0, RoutineDriver.getBaseLow(0x80000000));
        assertEquals(0xFFFF, RoutineDriver.getBaseHigh(0xFFFF8001));
        assertEquals(0x8001, RoutineDriver.getBaseLow(0xFFFF8001));
    }

    @Test
    void defaultPortListsAreEmptyAndDataMethodsReturnWhatTheyAreGiven() {
        Abs8bitsDriver driver = new Abs8bitsDriver();
        Map<String, EtensorDescriptor> ports = Map.of("ifmapPort", port(8, false, 4, 8));
        assertTrue(driver.getInPortsInfo(ports).isEmpty());
        assertTrue(driver.getOutPortsInfo(ports).isEmpty());
        assertTrue(driver.getOutPortsInfoDspc(ports).isEmpty());
        assertTrue(driver.getOutPortsRename(ports).isEmpty());

        Tensor t = new Tensor(Shape.of(1, 2), new int[] {5, -3}, 8);
        Map<String, Etensor> data = Map.of("ifmapPort", new Etensor(t, t));
        List<Etensor> results = List.of(new Etensor(t, t));
        // assertSame checks that each data method returns the very object it was given.
        assertSame(data, driver.getDataIn(data));
        assertSame(data, driver.getDataInDspc(data, 1));
        assertSame(results, driver.getResults(results, Map.of(), data, ports));
    }
}
