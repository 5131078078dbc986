/*
 * Checks the depthwise 3x3 and 5x5 drivers at 4 and 8 bits. config builds an ifmap whose height is
 * its fastest-moving dimension and runs the driver with no op parameters. It asserts the registers
 * that all four share and returns them, so each test checks only the values for its kernel and
 * width.
 */
package drivers.sdspV2.sdspc;

import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static drivers.DriverTestSupport.run;
import static drivers.sdspV2.sdspc.ConvPorts.assertBases;
import static drivers.sdspV2.sdspc.ConvPorts.mem;
import static drivers.sdspV2.sdspc.ConvPorts.p;

import dsp.common.EtensorDescriptor;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import utils.RoutineDriver;

/**
 * Depthwise 3x3 on a 7 x 10 ifmap and 5x5 on a 9 x 12 ifmap, both stored height fastest; each gives
 * a 5 x 8 ofmap (40 results).
 */
class ConvDWDriversTest {

    /**
     * Eight coefficient ports are created every time, and ofmaps is 8 for the 4-bit drivers and 4
     * for the 8-bit ones. The increments are 1 along H and h along W, so IFMAP_INC_W equals h.
     */
    private static Map<String, Integer> config(RoutineDriver d, int bits, int h, int w, int ofmaps) {
        Map<String, EtensorDescriptor> ports = Map.of("ifmap", p(bits, false, List.of(1, h), h, w),
                "coeff", port(bits, true, 8, 9));
        Map<String, Integer> v = run(d, ports, map(), mem(8, ofmaps, "ifmap"));
        assertBases(v, "COEFF_COL%d_BASE", 0x200, 8);
        assertBases(v, "OFMAP_OUT%d_BASE", 0x400, ofmaps);
        // Both sizes give 40 results: 7 - 3 + 1 = 5 by 10 - 3 + 1 = 8 for 3x3, and 9 - 5 + 1 = 5
        // by 12 - 5 + 1 = 8 for 5x5.
        assertRegs(v, "IFMAP_BASE", 0x100, "OUTPUT_PREDICATE", 40, "IFMAP_INC_W", h, "IFMAP_RPT_W", w,
                "IFMAP_INC_H", 1, "IFMAP_RPT_H", h, "OFMAP_OUT_INC_D1", 0, "OFMAP_OUT_RPT_D1", 40,
                "OFMAP_OUT_INC_D2", 0, "OFMAP_OUT_RPT_D2", 0);
        return v;
    }

    @Test
    void convDW3x3_4x4bDriver() {
        // CONV_LOOP_SIZE 56 equals the ifmap height 7 times the 8 output columns.
        Map<String, Integer> v = config(new ConvDW3x3_4x4bDriver(), 4, 7, 10, 8);
        assertRegs(v, "DELAY_LOOP_SIZE", 14, "CONV_LOOP_SIZE", 56, "SCMU_ENABLE_PATTERN", 5, "SCMU_DISABLE_PATTERN", 2,
                "MVPU_MODE", 36, "COEFF_LOOP_SIZE", 16);
    }

    @Test
    void convDW3x3_8x8bDriver() {
        Map<String, Integer> v = config(new ConvDW3x3_8x8bDriver(), 8, 7, 10, 4);
        assertRegs(v, "DELAY_LOOP_SIZE", 14, "CONV_LOOP_SIZE", 56, "SCMU_ENABLE_PATTERN", 5, "SCMU_DISABLE_PATTERN", 2,
                "MVPU_MODE", 14, "COEFF_LOOP_SIZE", 8);
    }

    @Test
    void convDW5x5_4x4bDriver() {
        Map<String, Integer> v = config(new ConvDW5x5_4x4bDriver(), 4, 9, 12, 8);
        // In both kernels DELAY_LOOP_SIZE equals (k - 1) * h: 2 * 7 = 14 for 3x3 and 4 * 9 = 36
        // here.
        assertRegs(v, "DELAY_LOOP_SIZE", 36, "CONV_LOOP_SIZE", 144, "SCMU_ENABLE_PATTERN", 10,
                "SCMU_DISABLE_PATTERN", 8, "MVPU_MODE", 36, "COEFF_LOOP_SIZE", 16);
    }

    @Test
    void convDW5x5_8x8bDriver() {
        Map<String, Integer> v = config(new ConvDW5x5_8x8bDriver(), 8, 9, 12, 4);
        assertRegs(v, "DELAY_LOOP_SIZE", 36, "CONV_LOOP_SIZE", 144, "SCMU_ENABLE_PATTERN", 10,
                "SCMU_DISABLE_PATTERN", 8, "MVPU_MODE", 14, "COEFF_LOOP_SIZE", 8);
    }
}
