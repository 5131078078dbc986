/*
 * Checks the register values that MulTwoVecs16In32BitOutVecExpDriver's getConfig yields for two
 * port layouts, always against the same memory base map MEM. Each result goes through
 * assertAllSet, and only the named registers are then compared.
 */
package drivers.sdspV2.sdspa.NonOperational;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.desc;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MulTwoVecs16In32BitOutVecExpDriverTest {

    /**
     * Base addresses keyed by port name. Input2 and output1 get a register even though no port
     * descriptor is passed for them.
     */
    private static final Map<String, Integer> MEM = map("input0", 0x100, "input1", 0x200, "input2", 0x300,
            "output0", 0x400, "output1", 0x500);

    @Test
    void mulTwoVecs16In32BitOutVecExpDriver() {
        Map<String, Integer> v = assertAllSet(new MulTwoVecs16In32BitOutVecExpDriver().getConfig(
                Map.of("input0", port(16, false, 64), "input1", port(16, false, 4, 16), "output0", port(32, false, 64)),
                map("isDfmInput0", 0, "isDfmInput1", 0, "isDfmOutput0", 0), MEM));
        // The output bases are crossed: OFMAPL_BASE takes output1's 0x500 and OFMAPR_BASE takes
        // output0's 0x400, while VEC_EXP_BASE takes input2's 0x300.
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "VEC_EXP_BASE", 0x300, "OFMAPL_BASE", 0x500,
                "OFMAPR_BASE", 0x400, "IFMAPA_INC", 1, "IFMAPA_MOD", 0, "IFMAPB_INC", 16, "IFMAPB_MOD", 0,
                "OFMAP_INC_1D", 2, "OFMAP_RPT_1D", 32, "OFMAP_INC_2D", 0, "OFMAP_RPT_2D", 0, "LOOP_SIZE", 32);
        // Input A with its SIMD lanes along dimension 1, an [8, 8] output with increments [1, 8].
        TensorDescriptor out = new TensorDescriptor(Shape.of(8, 8), List.of(1, 8), 32, 32, 1, "L1", 2, 0, false);
        // With isDfmInput1 set to 1, IFMAPB_INC is expected to be 0, although the same input1
        // layout gave 16 in the first call.
        v = assertAllSet(new MulTwoVecs16In32BitOutVecExpDriver().getConfig(
                Map.of("input0", port(16, false, 4, 16), "input1", port(16, false, 4, 16),
                        "output0", new EtensorDescriptor(out, desc(8, false, 1))),
                map("isDfmInput0", 0, "isDfmInput1", 1, "isDfmOutput0", 0), MEM));
        // The explicit output increments [1, 8] appear as OFMAP_INC_1D 1 repeated 8 times.
        assertRegs(v, "IFMAPA_INC", 16, "IFMAPB_INC", 0, "OFMAP_INC_1D", 1, "OFMAP_RPT_1D", 8, "OFMAP_INC_2D", 16,
                "OFMAP_RPT_2D", 4, "LOOP_SIZE", 32);
    }
}
