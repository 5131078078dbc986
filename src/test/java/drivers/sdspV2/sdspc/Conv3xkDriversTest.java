/*
 * Checks the registers that the 3x1 and 3x3 convolution drivers compute from port descriptors, op
 * parameters and base addresses. Each test builds ports with ifm, coeff and OFM and takes bases
 * from ConvPorts.mem. It calls run on a new driver and compares named registers. Several tests run
 * the driver again with changed op parameters to cover stride, path count, kernel orientation, bit
 * width and channel side. assertWalk holds the registers that the 3x3 cases share.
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

/** 3x1 and 3x3 kernels on a 7 x 10 ifmap (increments H 40, W 3); 3x3 gives a 5 x 8 ofmap (H 30, W 2). */
class Conv3xkDriversTest {

    /**
     * The ifmap is 7 x 10 with increment 40 along H and 3 along W, so between tests only the bit
     * width and signedness change.
     */
    private static EtensorDescriptor ifm(int bits, boolean unsigned) {
        return p(bits, unsigned, List.of(40, 3), 7, 10);
    }

    /**
     * The second argument is the unsigned flag, so every call here with false builds signed
     * coefficients.
     */
    private static EtensorDescriptor coeff(int bits, boolean unsigned) {
        return port(bits, unsigned, 3, 3, 2);
    }

    /**
     * The 32-bit ofmap's increments 30 and 2 and its sizes 5 and 8 come back as the PSUM_OUT
     * increment and repeat registers.
     */
    private static final EtensorDescriptor OFM = p(32, false, List.of(30, 2), 5, 8);

    /** The 3x3 walk: Ho 5, Wo 8, 7 * 8 loop steps, 40 results. */
    private static void assertWalk(Map<String, Integer> v) {
        // The column bases are coeffPort0 to coeffPort2 from mem, 0x10 apart. The IFMAP increment
        // and repeat registers copy the ifmap layout, and DELAY_LOOP_SIZE 14 is twice
        // DELAY_LINE_DEPTH 7.
        assertRegs(v, "COEFF_COL0_BASE", 0x200, "COEFF_COL1_BASE", 0x210, "COEFF_COL2_BASE", 0x220,
                "DELAY_LOOP_SIZE", 14, "DELAY_LINE_DEPTH", 7, "CONV_LOOP_SIZE", 56, "IFMAP_BASE", 0x100,
                "OUTPUT0_PREDICATE", 40, "IFMAP_INC_W", 3, "IFMAP_RPT_W", 10, "IFMAP_INC_H", 40, "IFMAP_RPT_H", 7,
                "SCMU_ENABLE_PATTERN", 5, "SCMU_DISABLE_PATTERN", 2);
    }

    @Test
    void conv3x1k_8x8b_1x1c_3pDriver() {
        Map<String, EtensorDescriptor> ports = Map.of("ifmapPort0", ifm(8, true), "coeffPort0", coeff(8, false));
        Map<String, Integer> mem = mem(3, 3, "ifmapPort0", "ifmapPort1", "ifmapPort2");
        // With stride 1 a 3x1 kernel leaves 7 - 3 + 1 = 5 rows over all 10 columns, so
        // OFMAP_NOFRES is 50 while CONV_LOOP_SIZE is 7 * 10 = 70. COEFF_LOOP_SIZE is 24, which is
        // 8 per path.
        Map<String, Integer> v = run(new Conv3x1k_8x8b_1x1c_3pDriver(), ports, map("strideH", 1, "numberOfPaths", 3), mem);
        assertRegs(v, "CONV_LOOP_SIZE", 70, "OFMAP_NOFRES", 50, "FMAP_RPT_D1", 7, "STRIDE2_ENABLE_PATTERN", 0xFFFF,
                "FMAP_INC_D2", 3, "SCMU_ENABLE_PATTERN", 5, "SCMU_DISABLE_PATTERN", 2, "MVPU_MODE", 11,
                "COEFF_LOOP_SIZE", 24, "OFMAP_CH2_PREDICATE", 50, "IFMAP_CH2_PREDICATE", 70);
        // Each of the three paths has its own coefficient row, ifmap channel and output channel
        // base, stepping 0x10 from the addresses that mem assigned.
        assertBases(v, "COEFF_ROW%d_BASE", 0x200, 3);
        assertBases(v, "FMAP_ICH%d_BASE", 0x100, 3);
        assertBases(v, "OUTPUT_OCH%d_BASE", 0x400, 3);
        // stride 2 on an odd height adds a row; two paths switch channel 2 off
        v = run(new Conv3x1k_8x8b_1x1c_3pDriver(), ports, map("strideH", 2, "numberOfPaths", 2), mem);
        // With a height of 8, CONV_LOOP_SIZE becomes 8 * 10 = 80, and COEFF_LOOP_SIZE drops to 16,
        // still 8 per path.
        assertRegs(v, "CONV_LOOP_SIZE", 80, "FMAP_RPT_D1", 8, "STRIDE2_ENABLE_PATTERN", 1, "SCMU_DISABLE_PATTERN", 3,
                "COEFF_LOOP_SIZE", 16, "OFMAP_CH2_PREDICATE", 0, "IFMAP_CH2_PREDICATE", 0);
    }

    @Test
    void conv3x3k_4x4b_1x2cDriver() {
        // mem(3, 2, ...) puts ofmapPort0 at 0x400 and ofmapPort1 at 0x410, and these come back as
        // PSUM_OUT0_BASE and PSUM_OUT1_BASE.
        Map<String, Integer> v = run(new Conv3x3k_4x4b_1x2cDriver(),
                Map.of("ifmapPort", ifm(4, true), "coeffPort0", coeff(4, false), "ofmapPort0", OFM),
                map("kh", 3, "kw", 3), mem(3, 2, "ifmapPort"));
        assertWalk(v);
        assertRegs(v, "PSUM_OUT_INC_D1", 30, "PSUM_OUT_RPT_D1", 5, "PSUM_OUT_INC_D2", 2, "PSUM_OUT_RPT_D2", 8,
                "MVPU_MODE", 33, "PSUM_OUT0_BASE", 0x400, "PSUM_OUT1_BASE", 0x410);
    }

    @Test
    void conv3x3k_4x4b_1x4c_2gDriver() {
        Map<String, EtensorDescriptor> ports = Map.of("ifmapPort", ifm(4, true), "coeffPort0", coeff(4, false), "ofmapPort0", OFM);
        Map<String, Integer> mem = mem(3, 4, "ifmapPort");
        // Four ofmap ports from mem give four PSUM_OUT bases. twoGroupsMode yields COEFF_LOOP_SIZE
        // 48, and the takeLeftCh run below doubles it to 96 with another COEFF_SCMU_PATTERN.
        Map<String, Integer> v = run(new Conv3x3k_4x4b_1x4c_2gDriver(), ports, map("kh", 3, "kw", 3, "twoGroupsMode", 1), mem);
        assertWalk(v);
        assertRegs(v, "PSUM_OUT_INC_D1", 30, "PSUM_OUT_RPT_D1", 5, "PSUM_OUT_INC_D2", 2, "PSUM_OUT_RPT_D2", 8,
                "MVPU_MODE", 1, "COEFF_SCMU_PATTERN", 0x10, "COEFF_LOOP_SIZE", 48);
        assertBases(v, "PSUM_OUT%d_BASE", 0x400, 4);
        // selection mode, left channels
        v = run(new Conv3x3k_4x4b_1x4c_2gDriver(), ports, map("kh", 3, "kw", 3, "takeLeftCh", 1), mem);
        assertRegs(v, "MVPU_MODE", 81, "COEFF_SCMU_PATTERN", 0x20, "COEFF_LOOP_SIZE", 96);
    }

    @Test
    void conv3x3k_8x8b_1x1cDriver() {
        Map<String, Integer> mem = mem(3, 2, "ifmapPort0");
        // The coefficient increments and repeats go straight into the COEFF_INC and COEFF_RPT
        // registers. The later runs change op in place with put, so any key they do not overwrite
        // keeps its value here.
        Map<String, Integer> op = map("kh", 3, "kw", 3, "outShiftVal", 4, "coeff_inc1", 2, "coeff_rpt1", 24,
                "coeff_inc2", 5, "coeff_rpt2", 3);
        Map<String, Integer> v = run(new Conv3x3k_8x8b_1x1cDriver(),
                Map.of("ifmap", ifm(8, true), "coeff", coeff(8, false)), op, mem);
        assertWalk(v);
        assertRegs(v, "COEFF_INC1", 2, "COEFF_RPT1", 24, "COEFF_INC2", 5, "COEFF_RPT2", 3, "PSUM_OUT0_BASE", 0x400,
                "PSUM_OUT1_BASE", 0x410, "MVPU_MODE", 11, "OUTPUT1_PREDICATE", 0, "COEFF_SCMU_PATTERN", 8,
                "COEFF_LOOP_SIZE", 24, "SHIFT_VALUE_OUTPUT", 4);
        // kh 1 walks along W first; 4-bit coefficients, left channel
        op.put("kh", 1);
        op.put("takeLeftCh", 1);
        // With kh 1 the IFMAP pairs swap: W takes 40 and 7, H takes 3 and 10. A 1 x 3 window over
        // 7 x 10 gives 7 * 8 = 56 results on each output.
        v = run(new Conv3x3k_8x8b_1x1cDriver(), Map.of("ifmap", ifm(8, true), "coeff", coeff(4, false)), op, mem);
        assertRegs(v, "DELAY_LINE_DEPTH", 3, "DELAY_LOOP_SIZE", 6, "SCMU_ENABLE_PATTERN", 8, "SCMU_DISABLE_PATTERN", 2,
                "IFMAP_INC_W", 40, "IFMAP_RPT_W", 7, "IFMAP_INC_H", 3, "IFMAP_RPT_H", 10, "CONV_LOOP_SIZE", 70,
                "OUTPUT0_PREDICATE", 56, "OUTPUT1_PREDICATE", 56, "MVPU_MODE", 25, "COEFF_SCMU_PATTERN", 16,
                "COEFF_LOOP_SIZE", 48, "SHIFT_VALUE_OUTPUT", 0);
        // kw 1; 4-bit ifmap with 8-bit coefficients, right channel
        op.put("kh", 3);
        op.put("kw", 1);
        op.put("takeLeftCh", 0);
        // kw 1 leaves a 3 x 1 window with the walk not swapped: 5 * 10 = 50 results over the 7 *
        // 10 = 70 loop steps.
        v = run(new Conv3x3k_8x8b_1x1cDriver(), Map.of("ifmap", ifm(4, false), "coeff", coeff(8, true)), op, mem);
        assertRegs(v, "DELAY_LINE_DEPTH", 3, "SCMU_ENABLE_PATTERN", 5, "SCMU_DISABLE_PATTERN", 2, "IFMAP_INC_W", 3,
                "IFMAP_RPT_W", 10, "IFMAP_INC_H", 40, "IFMAP_RPT_H", 7, "CONV_LOOP_SIZE", 70, "OUTPUT0_PREDICATE", 50,
                "MVPU_MODE", 6);
    }
}
