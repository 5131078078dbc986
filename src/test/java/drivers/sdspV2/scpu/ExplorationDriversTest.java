/*
 * Checks that two scpu exploration drivers split each 32-bit memory address into 16-bit high and
 * low base registers and take LOOP_SIZE from the output port.
 */
package drivers.sdspV2.scpu;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ExplorationDriversTest {

    @Test
    void explorationCopy() {
        Map<String, Integer> v = assertAllSet(new ExplorationCopyDriver().getConfig(
                Map.of("output", port(8, false, 3, 5)), map(),
                map("output", 0x80012345, "input", 0x00040100)));
        // LOOP_SIZE 15 is the 3 x 5 element count of the output port.
        assertRegs(v, "OUTPUT_HIGH_BASE", 0x8001, "OUTPUT_LOW_BASE", 0x2345,
                "INPUT_HIGH_BASE", 0x0004, "INPUT_LOW_BASE", 0x0100, "LOOP_SIZE", 15);
    }

    @Test
    void explorationSequence() {
        Map<String, Integer> v = assertAllSet(new ExplorationSequenceDriver().getConfig(
                Map.of("output", port(8, false, 2, 5)), map(), map("output", 0xFFFF0010)));
        // 0xFFFF0010 is a negative Java int, yet the expected high half is 0xFFFF, so the split
        // must keep the raw upper bits.
        assertRegs(v, "OUTPUT_HIGH_BASE", 0xFFFF, "OUTPUT_LOW_BASE", 0x0010, "LOOP_SIZE", 80);
    }
}
