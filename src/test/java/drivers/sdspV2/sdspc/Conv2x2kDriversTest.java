/*
 * Checks eight 2x2-kernel convolution drivers on one 6 x 9 ifmap and 5 x 8 ofmap geometry. Each
 * test builds kernel parameters with kernel(), runs the driver with port descriptors keyed by the
 * names it reads and a ConvPorts memory map, and checks the shared walk through assertWalk. It
 * then checks the driver's ifmap bases, result counts, mode registers and output bases. Reruns
 * with 4-bit ifmaps or coefficients, or the other channel flag, show which mode, pattern and
 * loop-size registers change. The expected output bases also show the order in which per-channel
 * partial-sum registers are filled.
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

/** 2x2 kernels on a 6 x 9 ifmap (increments H 40, W 3) into a 5 x 8 ofmap (H 30, W 2). */
class Conv2x2kDriversTest {

    private static EtensorDescriptor ifm(int bits, boolean unsigned) {
        // The increment list has only H 40 and W 3; no channel increment is given to these 2x2
        // drivers.
        return p(bits, unsigned, List.of(40, 3), 6, 9);
    }

    private static EtensorDescriptor coeff(int bits, boolean unsigned) {
        // All four coefficient bases in assertWalk, 0x200..0x230, come from one coefficient port
        // of shape [2, 2, 4].
        return port(bits, unsigned, 2, 2, 4);
    }

    private static final EtensorDescriptor OFM = p(32, false, List.of(30, 2), 5, 8);

    /** Ho 5, Wo 8: 6 * 8 loop steps, 40 results, 5 rows enabled and 1 disabled. */
    private static void assertWalk(Map<String, Integer> v, int outIncH, int outIncW) {
        // CONV_LOOP_SIZE 48 is IFMAP_RPT_H 6 × IFMAP_RPT_W 8, and DELAY_LOOP_SIZE matches the 6
        // rows. The output increments are parameters because the 8x8b_1x1c_2p driver expects 0 and
        // 0 where the others expect the ofmap's 30 and 2.
        assertRegs(v, "COEFF_COL0ROW0_BASE", 0x200, "COEFF_COL0ROW1_BASE", 0x210, "COEFF_COL1ROW0_BASE", 0x220,
                "COEFF_COL1ROW1_BASE", 0x230, "DELAY_LOOP_SIZE", 6, "CONV_LOOP_SIZE", 48, "IFMAP_INC_W", 3,
                "IFMAP_RPT_W", 8, "IFMAP_INC_H", 40, "IFMAP_RPT_H", 6, "PSUM_OUT_INC_D1", outIncH,
                "PSUM_OUT_RPT_D1", 5, "PSUM_OUT_INC_D2", outIncW, "PSUM_OUT_RPT_D2", 8, "SCMU_ENABLE_PATTERN", 5,
                "SCMU_DISABLE_PATTERN", 1);
    }

    private static Map<String, Integer> kernel(Object... more) {
        // map must return a mutable map, since kh and kw are put into it; a kh or kw passed in
        // more is overwritten by 2.
        Map<String, Integer> m = map(more);
        m.put("kh", 2);
        m.put("kw", 2);
        return m;
    }

    @Test
    void conv2x2k_4x8b_1x2c_2pDriver() {
        Map<String, Integer> mem = mem(4, 8, "ifmapPort0", "ifmapPort1");
        // Two ifmap ports in the memory map give IFMAP_PATH0 at 0x100 and IFMAP_PATH1 at 0x110.
        Map<String, Integer> v = run(new Conv2x2k_4x8b_1x2c_2pDriver(),
                Map.of("ifmapPort0", ifm(8, true), "coeffPort0", coeff(4, false), "ofmapPort0", OFM), kernel("takeLeftCh", 1), mem);
        assertWalk(v, 30, 2);
        // With 8-bit ifmap data all 40 results go to output 0 and none to output 1.
        assertRegs(v, "IFMAP_PATH0_BASE", 0x100, "IFMAP_PATH1_BASE", 0x110, "OUTPUT_PREDICATE0", 40,
                "OUTPUT_PREDICATE1", 0, "MVPU_MODE", 25, "VSUMU_MODE0", 2, "VSUMU_MODE1", 2);
        // Here each channel's four bases are grouped: OCH0 at 0x400..0x430, then OCH1 from 0x440.
        assertBases(v, "PSUM_OUTPUT_OCH0_%d_BASE", 0x400, 4);
        assertBases(v, "PSUM_OUTPUT_OCH1_%d_BASE", 0x440, 4);
        // 4-bit ifmap with 8-bit coefficients, right channel
        v = run(new Conv2x2k_4x8b_1x2c_2pDriver(),
                Map.of("ifmapPort0", ifm(4, false), "coeffPort0", coeff(8, true), "ofmapPort0", OFM), kernel("takeLeftCh", 0), mem);
        assertRegs(v, "MVPU_MODE", 6, "VSUMU_MODE0", 2, "VSUMU_MODE1", 2, "OUTPUT_PREDICATE1", 0);
        // 4 x 4 bits: outputs alternate between OCH0 and OCH1
        v = run(new Conv2x2k_4x8b_1x2c_2pDriver(),
                Map.of("ifmapPort0", ifm(4, false), "coeffPort0", coeff(4, false), "ofmapPort0", OFM), kernel(), mem);
        // In the 4 x 4-bit case the bases alternate OCH0, OCH1 per index, and OUTPUT_PREDICATE1
        // rises to 40.
        assertRegs(v, "MVPU_MODE", 5, "VSUMU_MODE0", 0, "VSUMU_MODE1", 1, "OUTPUT_PREDICATE1", 40,
                "PSUM_OUTPUT_OCH0_0_BASE", 0x400, "PSUM_OUTPUT_OCH1_0_BASE", 0x410, "PSUM_OUTPUT_OCH0_1_BASE", 0x420,
                "PSUM_OUTPUT_OCH1_1_BASE", 0x430, "PSUM_OUTPUT_OCH0_2_BASE", 0x440, "PSUM_OUTPUT_OCH1_2_BASE", 0x450,
                "PSUM_OUTPUT_OCH0_3_BASE", 0x460, "PSUM_OUTPUT_OCH1_3_BASE", 0x470);
    }

    @Test
    void conv2x2k_4x8b_1x4cDriver() {
        Map<String, Integer> mem = mem(4, 8, "ifmapPort");
        Map<String, Integer> v = run(new Conv2x2k_4x8b_1x4cDriver(),
                Map.of("ifmapPort", ifm(8, true), "coeffPort0", coeff(4, false), "ofmapPort0", OFM), kernel("takeLeftCh", 1), mem);
        assertWalk(v, 30, 2);
        // Besides the shared walk, this driver reports COEFF_RPT1 64 and splits results into
        // OFMAP_NOFRES_0 40 and OFMAP_NOFRES_1 0.
        assertRegs(v, "COEFF_RPT1", 64, "IFMAP_BASE", 0x100, "OFMAP_NOFRES_0", 40, "OFMAP_NOFRES_1", 0,
                "MVPU_MODE", 25, "VSUMU_MODE0", 4, "VSUMU_MODE1", 2, "COEFF_LOOP_SIZE", 32, "COEFF_SCMU_PATTERN", 16);
        assertBases(v, "PSUM_OUTPUT_OCH0_%d_BASE", 0x400, 4);
        assertBases(v, "PSUM_OUTPUT_OCH1_%d_BASE", 0x440, 4);
        // 4-bit ifmap, right channel: outputs alternate between OCH0 and OCH1
        v = run(new Conv2x2k_4x8b_1x4cDriver(),
                Map.of("ifmapPort", ifm(4, false), "coeffPort0", coeff(4, true), "ofmapPort0", OFM), kernel("takeLeftCh", 0), mem);
        // Switching to a 4-bit ifmap and the right channel doubles COEFF_LOOP_SIZE (32→64) and
        // COEFF_SCMU_PATTERN (16→32).
        assertRegs(v, "OFMAP_NOFRES_1", 40, "MVPU_MODE", 68, "VSUMU_MODE0", 3, "VSUMU_MODE1", 1,
                "COEFF_LOOP_SIZE", 64, "COEFF_SCMU_PATTERN", 32,
                "PSUM_OUTPUT_OCH0_0_BASE", 0x400, "PSUM_OUTPUT_OCH1_0_BASE", 0x410, "PSUM_OUTPUT_OCH0_1_BASE", 0x420,
                "PSUM_OUTPUT_OCH1_1_BASE", 0x430, "PSUM_OUTPUT_OCH0_2_BASE", 0x440, "PSUM_OUTPUT_OCH1_2_BASE", 0x450,
                "PSUM_OUTPUT_OCH0_3_BASE", 0x460, "PSUM_OUTPUT_OCH1_3_BASE", 0x470);
    }

    @Test
    void conv2x2k_4x8b_2x2cDriver() {
        Map<String, Integer> v = run(new Conv2x2k_4x8b_2x2cDriver(),
                Map.of("ifmapPort0", ifm(8, true), "coeffPort0", coeff(4, false), "ofmapPort0", OFM),
                kernel("takeLeftCh", 1), mem(4, 2, "ifmapPort0", "ifmapPort1"));
        assertWalk(v, 30, 2);
        // The two ifmap channel bases are 0x100 and 0x110, and a single OFMAP_NOFRES counts all 40
        // results.
        assertRegs(v, "IFMAP_C0_BASE", 0x100, "IFMAP_C1_BASE", 0x110, "OFMAP_NOFRES", 40,
                "PSUM_OUTPUT_OCH0_BASE", 0x400, "PSUM_OUTPUT_OCH1_BASE", 0x410, "MVPU_MODE", 25);
    }

    @Test
    void conv2x2k_8x4b_1x2cDriver() {
        Map<String, Integer> v = run(new Conv2x2k_8x4b_1x2cDriver(),
                Map.of("ifmapPort", ifm(4, false), "coeffPort0", coeff(8, true), "ofmapPort0", OFM),
                kernel(), mem(4, 2, "ifmapPort"));
        assertWalk(v, 30, 2);
        // This driver sets two mode registers, MVPU_MODE0 and MVPU_MODE1, and two partial-sum
        // bases.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_NOFRES", 40, "PSUM_OUTPUT_OCH0_BASE", 0x400,
                "PSUM_OUTPUT_OCH1_BASE", 0x410, "MVPU_MODE0", 6, "MVPU_MODE1", 22);
    }

    @Test
    void conv2x2k_8x8b_1x1c_2pDriver() {
        Map<String, Integer> mem = mem(4, 4, "ifmapPort0", "ifmapPort1");
        // The same parameters are reused for both runs, so only the port descriptors differ
        // between them.
        Map<String, Integer> op = kernel("outShiftVal", 4, "coeffInc", 3);
        Map<String, Integer> v = run(new Conv2x2k_8x8b_1x1c_2pDriver(),
                Map.of("ifmap", ifm(8, true), "coeff", coeff(8, false), "ofmap", OFM), op, mem);
        // This driver is expected to leave both partial-sum output increments at 0.
        assertWalk(v, 0, 0);
        assertRegs(v, "SHIFT_VALUE_OUTPUT", 4, "COEFF_INC1", 3, "IFMAP_PATH0_BASE", 0x100, "IFMAP_PATH1_BASE", 0x110,
                "OUTPUT_PREDICATE0", 40, "OUTPUT_PREDICATE1", 0, "MVPU_MODE", 11, "VSUMU_MODE0", 2, "VSUMU_MODE1", 2,
                "COEFF_SCMU_PATTERN", 8, "COEFF_LOOP_SIZE", 16, "PSUM_OUTPUT_OCH0_0_BASE", 0x400,
                "PSUM_OUTPUT_OCH1_0_BASE", 0x410, "PSUM_OUTPUT_OCH0_1_BASE", 0x420, "PSUM_OUTPUT_OCH1_1_BASE", 0x430);
        v = run(new Conv2x2k_8x8b_1x1c_2pDriver(),
                Map.of("ifmap", ifm(4, false), "coeff", coeff(4, true), "ofmap", OFM), op, mem);
        // With 4 bits the base order turns channel-inner (OCH0_0, OCH0_1, OCH1_0, OCH1_1), the
        // reverse of the 8-bit order above. In the 4x8b_1x2c_2p driver, by contrast, 4 bits make
        // the bases alternate by channel.
        assertRegs(v, "MVPU_MODE", 36, "VSUMU_MODE0", 0, "VSUMU_MODE1", 1, "OUTPUT_PREDICATE1", 40,
                "COEFF_SCMU_PATTERN", 16, "COEFF_LOOP_SIZE", 32, "PSUM_OUTPUT_OCH0_0_BASE", 0x400,
                "PSUM_OUTPUT_OCH0_1_BASE", 0x410, "PSUM_OUTPUT_OCH1_0_BASE", 0x420, "PSUM_OUTPUT_OCH1_1_BASE", 0x430);
    }

    @Test
    void conv2x2k_8x8b_1x2cDriver() {
        Map<String, Integer> mem = mem(4, 4, "ifmapPort0");
        Map<String, Integer> op = kernel("outShiftVal", 4, "coeffInc", 3);
        Map<String, Integer> v = run(new Conv2x2k_8x8b_1x2cDriver(),
                Map.of("ifmap", ifm(8, true), "coeff", coeff(8, false), "ofmap", OFM), op, mem);
        assertWalk(v, 30, 2);
        assertRegs(v, "COEFF_INC1", 3, "IFMAP_BASE", 0x100, "OFMAP0_NOFRES", 40, "OFMAP1_NOFRES", 0,
                "MVPU_MODE", 11, "VSUMU_MODE0", 2, "VSUMU_MODE1", 2, "COEFF_SCMU_PATTERN", 8, "COEFF_LOOP_SIZE", 16,
                "SHIFT_VALUE_OUTPUT", 4);
        // Four partial-sum bases, OCH0..OCH3, from 0x400.
        assertBases(v, "PSUM_OUTPUT_OCH%d_BASE", 0x400, 4);
        v = run(new Conv2x2k_8x8b_1x2cDriver(),
                Map.of("ifmap", ifm(4, false), "coeff", coeff(4, true), "ofmap", OFM), op, mem);
        // As in the 1x1 drivers, the 4-bit rerun expects SHIFT_VALUE_OUTPUT 0 although outShiftVal
        // stays 4, and results move to OFMAP1_NOFRES.
        assertRegs(v, "OFMAP1_NOFRES", 40, "MVPU_MODE", 36, "VSUMU_MODE0", 0, "VSUMU_MODE1", 1,
                "COEFF_SCMU_PATTERN", 16, "COEFF_LOOP_SIZE", 32, "SHIFT_VALUE_OUTPUT", 0);
    }

    @Test
    void conv2x2k_8x8b_2x1cDriver() {
        Map<String, Integer> mem = mem(4, 2, "ifmapPort0", "ifmapPort1");
        Map<String, Integer> v = run(new Conv2x2k_8x8b_2x1cDriver(),
                Map.of("ifmapPort0", ifm(8, true), "coeffPort0", coeff(8, false), "ofmapPort0", OFM),
                kernel("outShiftVal", 4), mem);
        assertWalk(v, 30, 2);
        // The bases use CH0/CH1 names, and outShiftVal 4 is expected back unchanged for 8-bit
        // data.
        assertRegs(v, "SHIFT_VALUE_OUTPUT", 4, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x110, "OFMAP0_NOFRES", 40,
                "OFMAP1_NOFRES", 0, "PSUM_OUTPUT_CH0_BASE", 0x400, "PSUM_OUTPUT_CH1_BASE", 0x410, "MVPU_MODE", 11,
                "VSUMU_MODE0", 2, "VSUMU_MODE1", 2, "COEFF_SCMU_PATTERN", 8, "COEFF_LOOP_SIZE", 16);
        v = run(new Conv2x2k_8x8b_2x1cDriver(),
                Map.of("ifmapPort0", ifm(4, false), "coeffPort0", coeff(4, true), "ofmapPort0", OFM),
                kernel("outShiftVal", 4), mem);
        // Unlike the other 4-bit reruns, VSUMU_MODE0 becomes 1 and VSUMU_MODE1 stays at 2.
        assertRegs(v, "OFMAP1_NOFRES", 40, "MVPU_MODE", 36, "VSUMU_MODE0", 1, "VSUMU_MODE1", 2,
                "COEFF_SCMU_PATTERN", 16, "COEFF_LOOP_SIZE", 32);
    }
}
