/*
 * Checks six 1x1-kernel convolution drivers that all use one ifmap/ofmap geometry, so their loop
 * registers can be checked by a single assertWalk. Each test calls run with the driver, its port
 * descriptors (keyed by the names that driver reads), the kernel parameters and a memory map from
 * ConvPorts.mem. It then asserts the shared walk, the driver-specific bases and the mode
 * registers. Most tests run again with a zero kernel size, fewer coefficient lists or other bit
 * widths, and check only the registers that change. In the expected values, ifmap bases start at
 * 0x100, coefficient bases at 0x200 and output bases at 0x400, each 0x10 apart.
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

/** 1x1 kernels on a 5 x 7 ifmap (increments H 70, W 9, channel 1000) into a 5 x 7 ofmap (H 80, W 11). */
class Conv1x1kDriversTest {

    private static EtensorDescriptor ifm(int bits, boolean unsigned) {
        // Only width and sign vary from test to test; the geometry stays fixed so that
        // assertWalk's counts hold for every driver.
        return p(bits, unsigned, List.of(70, 9, 1000), 5, 7, 4);
    }

    /**
     * The ofmap is 32-bit signed with the same 5 x 7 extent as the ifmap but its own H and W
     * increments.
     */
    private static final EtensorDescriptor OFM = p(32, false, List.of(80, 11, 1200), 5, 7, 8);

    /** The loop registers every 1x1 driver here sets the same way. */
    private static void assertWalk(Map<String, Integer> v) {
        // NUM_OF_REPITIONS 35 is 5 rows × 7 columns. The repeat counts come from the extents, and
        // the increments come from the ifm and OFM increment lists.
        assertRegs(v, "NUM_OF_REPITIONS", 35, "IFMAP_INC_W", 9, "IFMAP_RPT_W", 7, "IFMAP_INC_H", 70, "IFMAP_RPT_H", 5,
                "OFMAP_INC_W", 11, "OFMAP_RPT_W", 7, "OFMAP_INC_H", 80, "OFMAP_RPT_H", 5);
    }

    @Test
    void conv1x1k_4x4b_2x8cDriver() {
        // The last coefficient dimension, 16, is the number of coefficient lists; a later test
        // uses 8 as the smaller case.
        Map<String, EtensorDescriptor> ports = Map.of("ifmap", ifm(4, false), "coeff", port(4, true, 1, 1, 4, 16), "ofmap", OFM);
        Map<String, Integer> v = run(new Conv1x1k_4x4b_2x8cDriver(), ports, map("kh", 1, "kw", 1, "coeffInc", 3),
                mem(4, 8, "ifmapPort0"));
        assertWalk(v);
        assertRegs(v, "COEFF_OCH01_ICH0_BASE", 0x200, "COEFF_OCH01_ICH1_BASE", 0x210, "COEFF_OCH23_ICH0_BASE", 0x220,
                "COEFF_OCH23_ICH1_BASE", 0x230, "FMAP_INPUT_ICH0_BASE", 0x100, "FMAP_OFFSET_IN_INC", 1000,
                "COEFF_INC1", 3, "IFMAP_PREDICATE", 35, "OFMAP_PREDICATE", 35, "MVPU_MODE", 36);
        assertBases(v, "FSUM_OUTPUT_OCH%d_BASE", 0x400, 8);
        // kw 0 makes Wo = 8 > W: ifmap broadcast
        v = run(new Conv1x1k_4x4b_2x8cDriver(), ports, map("kh", 1, "kw", 0, "coeffInc", 3), mem(4, 8, "ifmapPort0"));
        // Wo 8 with 5 rows gives 40 repetitions and OFMAP_RPT_W 8, while the ifmap predicate falls
        // to 1.
        assertRegs(v, "IFMAP_PREDICATE", 1, "NUM_OF_REPITIONS", 40, "OFMAP_RPT_W", 8);
    }

    @Test
    void conv1x1k_4x8b_4x4cDriver() {
        Map<String, Integer> mem = mem(4, 4, "ifmapPort");
        // takeLeftCh 1 selects the left channel; the rerun sets it to 0 and expects a different
        // MVPU_MODE.
        Map<String, Integer> v = run(new Conv1x1k_4x8b_4x4cDriver(),
                Map.of("ifmapPort", ifm(8, true), "coeffPort0", port(4, false, 1, 1, 4, 16), "ofmapPort0", OFM),
                map("kh", 1, "kw", 1, "takeLeftCh", 1), mem);
        assertWalk(v);
        // With 16 coefficient lists the expected COEFFS_PREDICATE is 32; the rerun with 8 lists
        // expects 1.
        assertRegs(v, "FMAP_INPUT_ICH0_BASE", 0x100, "FMAP_OFFSET_IN_INC", 1000, "COEFFS_PREDICATE", 32,
                "IFMAP_PREDICATE", 35, "MVPU_MODE", 25);
        assertBases(v, "COEFF_OCH01_ICH%d_BASE", 0x200, 4);
        assertBases(v, "PSUM_OUTPUT_OCH%d_BASE", 0x400, 4);
        // 8 coefficient lists (< 16), kw 0 and the right channel
        v = run(new Conv1x1k_4x8b_4x4cDriver(),
                Map.of("ifmapPort", ifm(8, true), "coeffPort0", port(4, false, 1, 1, 4, 8), "ofmapPort0", OFM),
                map("kh", 1, "kw", 0, "takeLeftCh", 0), mem);
        assertRegs(v, "COEFFS_PREDICATE", 1, "IFMAP_PREDICATE", 1, "MVPU_MODE", 9);
    }

    @Test
    void conv1x1k_8x4b_1x8cDriver() {
        Map<String, Integer> v = run(new Conv1x1k_8x4b_1x8cDriver(),
                Map.of("ifmapPort", ifm(4, false), "coeffPort0", port(8, true, 1, 1, 4, 16), "ofmapPort0", OFM),
                map("kh", 1, "kw", 1), mem(4, 8, "ifmapPort"));
        assertWalk(v);
        // The four coefficient bases alternate left (ICHL) and right (ICHR) halves across
        // output-channel pairs 01 and 23, from 0x200 in steps of 0x10.
        assertRegs(v, "COEFF_OCH01_ICHL_BASE", 0x200, "COEFF_OCH23_ICHL_BASE", 0x210, "COEFF_OCH01_ICHR_BASE", 0x220,
                "COEFF_OCH23_ICHR_BASE", 0x230, "FMAP_INPUT_ICH0_BASE", 0x100, "MVPU_MODE0", 22, "MVPU_MODE1", 6);
        assertBases(v, "FSUM_OUTPUT_OCH%d_BASE", 0x400, 8);
    }

    @Test
    void conv1x1k_8x4b_4x2cDriver() {
        Map<String, Integer> mem = mem(4, 2, "ifmapPort");
        Map<String, Integer> v = run(new Conv1x1k_8x4b_4x2cDriver(),
                Map.of("ifmapPort", ifm(4, true), "coeffPort0", port(8, false, 1, 1, 4, 16), "ofmapPort0", OFM),
                map("kh", 1, "kw", 1), mem);
        assertWalk(v);
        // Only two partial-sum outputs are expected here, at 0x400 and 0x410.
        assertRegs(v, "FMAP_INPUT_ICH0_BASE", 0x100, "FMAP_OFFSET_IN_INC", 1000, "COEFFS_PREDICATE", 32,
                "IFMAP_PREDICATE", 35, "MVPU_MODE0", 3, "MVPU_MODE1", 19, "PSUM_OUTPUT_OCH0_BASE", 0x400,
                "PSUM_OUTPUT_OCH1_BASE", 0x410);
        assertBases(v, "COEFF_OCH01_ICH%d_BASE", 0x200, 4);
        v = run(new Conv1x1k_8x4b_4x2cDriver(),
                Map.of("ifmapPort", ifm(4, true), "coeffPort0", port(8, false, 1, 1, 4, 4), "ofmapPort0", OFM),
                map("kh", 0, "kw", 1), mem);
        // kh 0 raises the row count the same way kw 0 raises the column count: 6 × 7 = 42
        // repetitions.
        assertRegs(v, "COEFFS_PREDICATE", 1, "IFMAP_PREDICATE", 1, "NUM_OF_REPITIONS", 42);
    }

    @Test
    void conv1x1k_8x8b_1x8cDriver() {
        Map<String, Integer> v = run(new Conv1x1k_8x8b_1x8cDriver(),
                Map.of("ifmap", ifm(8, true), "coeff", port(8, false, 1, 1, 4, 16), "ofmap", OFM),
                map("kh", 1, "kw", 1), mem(4, 8, "ifmapPort0"));
        assertWalk(v);
        // The four output-channel-pair coefficient bases run from 0x200 in steps of 0x10, and the
        // single ifmap base is 0x100.
        assertRegs(v, "COEFF_OCH01_BASE", 0x200, "COEFF_OCH23_BASE", 0x210, "COEFF_OCH45_BASE", 0x220,
                "COEFF_OCH67_BASE", 0x230, "FMAP_INPUT_BASE", 0x100, "MVPU_MODE", 11);
        assertBases(v, "FSUM_OUTPUT_OCH%d_BASE", 0x400, 8);
    }

    @Test
    void conv1x1k_8x8b_4x2cDriver() {
        Map<String, Integer> mem = mem(4, 4, "ifmapPort");
        Map<String, Integer> v = run(new Conv1x1k_8x8b_4x2cDriver(),
                Map.of("ifmapPort", ifm(8, true), "coeffPort0", port(8, false, 1, 1, 4, 16), "ofmapPort0", OFM),
                map("kh", 1, "kw", 1, "outShiftVal", 5), mem);
        assertWalk(v);
        assertRegs(v, "FMAP_INPUT_ICH0_BASE", 0x100, "FMAP_OFFSET_IN_INC", 1000, "IFMAP_PREDICATE", 35,
                "MVPU_MODE", 11, "VSUMU_MODE", 2, "OFMAP_PREDICATE_4Ch", 0, "COEFF_SCMU_PATTERN", 8,
                "COEFF_LOOP_SIZE", 16, "COEFFS_PREDICATE", 16, "SHIFT_VALUE_OUTPUT", 5);
        assertBases(v, "COEFF_OCH01_ICH%d_BASE", 0x200, 4);
        assertBases(v, "PSUM_OUTPUT_OCH%d_BASE", 0x400, 4);
        // 4-bit ifmap, broadcast coefficients, kw 0
        v = run(new Conv1x1k_8x8b_4x2cDriver(),
                Map.of("ifmapPort", ifm(4, false), "coeffPort0", port(4, true, 1, 1, 4, 8), "ofmapPort0", OFM),
                map("kh", 1, "kw", 0, "outShiftVal", 5), mem);
        // With the 4-bit ifmap, COEFF_SCMU_PATTERN and COEFF_LOOP_SIZE double (8→16 and 16→32),
        // and OFMAP_PREDICATE_4Ch becomes 40.
        assertRegs(v, "IFMAP_PREDICATE", 1, "MVPU_MODE", 36, "VSUMU_MODE", 1, "OFMAP_PREDICATE_4Ch", 40,
                "COEFF_SCMU_PATTERN", 16, "COEFF_LOOP_SIZE", 32, "COEFFS_PREDICATE", 1, "SHIFT_VALUE_OUTPUT", 0);
    }
}
