/*
 * Checks Conv1x1k_8x8b_2x4cDriver through five entry points: register setup, splitting
 * coefficients across four DSPC ports, renaming the ofmap into eight per-port descriptors, the
 * per-port output flags, and merging eight port outputs back into one tensor. The expected data
 * traces show the layout rules: full coefficient tensors are split by index, and 4-bit
 * coefficients are padded with zeros before or after depending on the channel flag. The rename and
 * merge checks are inverse views of one layout, since eight ports each take one slot of dimension
 * 3.
 */
package drivers.sdspV2.sdspc;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static drivers.sdspV2.sdspc.ConvPorts.mem;
import static drivers.sdspV2.sdspc.ConvPorts.p;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tensor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class Conv1x1k_8x8b_2x4cDriverTest {

    /**
     * Only the coefficient width and sign vary. The ifmap and ofmap match the 5 x 7 geometry used
     * in Conv1x1kDriversTest, so the walk registers expect the same 35, 9/7 and 70/5 values.
     */
    private static Map<String, EtensorDescriptor> ports(int coeffBits, boolean coeffUnsigned) {
        return Map.of("ifmap", p(8, false, List.of(70, 9, 1000), 5, 7, 4), "coeff", port(coeffBits, coeffUnsigned, 1, 1, 2, 2),
                "ofmap", p(32, false, List.of(80, 11, 1200), 5, 7, 8));
    }

    @Test
    void getConfig() {
        Map<String, Integer> mem = mem(4, 8, "ifmapPort0");
        // singleIfmapPort 1 leaves the second ifmap port idle: IFMAP1_PREDICATE and
        // IFMAP1_READ_MASK are expected to be 0.
        Map<String, Integer> v = assertAllSet(new Conv1x1k_8x8b_2x4cDriver().getConfig(ports(8, true),
                map("kh", 1, "kw", 1, "outShiftVal", 4, "singleIfmapPort", 1, "coeffInc", 3), mem));
        // With 8-bit coefficients the eight FSUM bases run channel-first: OCH0_0..OCH3_0 at
        // 0x400..0x430, then OCH0_1..OCH3_1 at 0x440..0x470.
        assertRegs(v, "SHIFT_VALUE_OUTPUT", 4, "COEFF_OCH01_ICH0_BASE", 0x200, "COEFF_OCH23_ICH0_BASE", 0x210,
                "COEFF_OCH01_ICH1_BASE", 0x220, "COEFF_OCH23_ICH1_BASE", 0x230, "COEFF_INC1", 3,
                "NUM_OF_REPITIONS", 35, "IFMAP0_PREDICATE", 35, "IFMAP1_PREDICATE", 0, "IFMAP1_READ_MASK", 0,
                "FMAP_INPUT_ICH0_BASE", 0x100, "FMAP_OFFSET_IN_INC", 1000, "OUTPUT_PREDICATE", 35,
                "IFMAP_INC_W", 9, "IFMAP_RPT_W", 7, "IFMAP_INC_H", 70, "IFMAP_RPT_H", 5,
                "OFMAP_INC_W", 11, "OFMAP_RPT_W", 7, "OFMAP_INC_H", 80, "OFMAP_RPT_H", 5,
                "FSUM_OUTPUT_OCH0_0_BASE", 0x400, "FSUM_OUTPUT_OCH1_0_BASE", 0x410, "FSUM_OUTPUT_OCH2_0_BASE", 0x420,
                "FSUM_OUTPUT_OCH3_0_BASE", 0x430, "FSUM_OUTPUT_OCH0_1_BASE", 0x440, "FSUM_OUTPUT_OCH1_1_BASE", 0x450,
                "FSUM_OUTPUT_OCH2_1_BASE", 0x460, "FSUM_OUTPUT_OCH3_1_BASE", 0x470, "MVPU_MODE", 14,
                "OUTPUT_PREDICATE_8_CH", 0, "COEFF_SCMU_PATTERN", 8, "COEFF_LOOP_SIZE", 16);
        // 4-bit coefficients, left channel and two ifmap ports: the read mask is -1 on purpose
        Map<String, Tuple2<Integer, Integer>> c = new Conv1x1k_8x8b_2x4cDriver().getConfig(ports(4, false),
                map("kh", 1, "kw", 1, "outShiftVal", 4, "singleIfmapPort", 0, "coeffInc", 3, "takeLeftCh", 1), mem);
        // The read mask is checked and removed, so that only the remaining registers go through
        // assertAllSet.
        assertEquals(-1, c.remove("IFMAP1_READ_MASK").second);
        v = assertAllSet(c);
        // Two ifmap ports raise IFMAP1_PREDICATE and OUTPUT_PREDICATE_8_CH to 35. With 4-bit
        // coefficients the FSUM bases interleave by half instead, so OCH1_0 moves from 0x410 to
        // 0x420.
        assertRegs(v, "IFMAP1_PREDICATE", 35, "MVPU_MODE", 29, "OUTPUT_PREDICATE_8_CH", 35,
                "FSUM_OUTPUT_OCH0_0_BASE", 0x400, "FSUM_OUTPUT_OCH0_1_BASE", 0x410, "FSUM_OUTPUT_OCH1_0_BASE", 0x420,
                "FSUM_OUTPUT_OCH1_1_BASE", 0x430, "FSUM_OUTPUT_OCH2_0_BASE", 0x440, "FSUM_OUTPUT_OCH2_1_BASE", 0x450,
                "FSUM_OUTPUT_OCH3_0_BASE", 0x460, "FSUM_OUTPUT_OCH3_1_BASE", 0x470, "COEFF_SCMU_PATTERN", 16,
                "COEFF_LOOP_SIZE", 32);
    }

    /** Data of the given shape with an 8-bit exponent of shape [1, 1, 1, 1, 1]. */
    private static Etensor et(int bits, boolean unsigned, int exp, int[] shape, int... data) {
        Tensor mant = new Tensor(Shape.of(shape), data, bits);
        // The Tensor constructor used here takes no sign, so the flag is set afterwards.
        mant.setUnsigned(unsigned);
        return new Etensor(mant, new Tensor(Shape.of(1, 1, 1, 1, 1), new int[] {exp}, 8));
    }

    private static void assertPort(Etensor t, int bits, boolean unsigned, int[] shape, int[] exp, int... data) {
        // The exponent's shape is not compared, only its data.
        assertArrayEquals(shape, t.getMant().getShape().getDimSizesArray());
        assertArrayEquals(data, t.getMant().getData());
        assertArrayEquals(exp, t.getExp().getData());
        assertEquals(bits, t.getMant().getNofBits());
        assertEquals(unsigned, t.getMant().isUnsigned());
    }

    @Test
    void getDataInDspc() {
        Conv1x1k_8x8b_2x4cDriver d = new Conv1x1k_8x8b_2x4cDriver();
        Etensor ifmap = et(8, false, 3, new int[] {1, 1, 1, 1, 2}, 9, 9);
        int[] bc = {2, 1, 1, 1, 3};
        // bc has size 1 in dimension 3, the broadcast case: all four coefficient ports get
        // identical data and exponent. The ifmap passes through as ifmapPort0 by identity.
        Map<String, Etensor> r = d.getDataInDspc(Map.of("ifmap", ifmap, "coeff", et(8, false, 7, bc, 1, 2, 3, 4, 5, 6)), 0);
        assertSame(ifmap, r.get("ifmapPort0"));
        for (int i = 0; i < 4; i++)
            assertPort(r.get("coeffPort" + i), 8, false, bc, new int[] {7}, 1, 2, 3, 4, 5, 6);
        // broadcast 4-bit, left channel: zeros ahead along dimension 0
        r = d.getDataInDspc(Map.of("ifmap", ifmap, "coeff", et(4, true, 7, bc, 1, 2, 3, 4, 5, 6)), 1);
        // With flag 1, dimension 0 doubles from 2 to 4. The six zeros come before the six values,
        // and the exponent gains a leading 0 entry, giving {0, 7}.
        for (int i = 0; i < 4; i++)
            assertPort(r.get("coeffPort" + i), 4, true, new int[] {4, 1, 1, 1, 3}, new int[] {0, 7},
                    0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6);
        // full tensor: dimension 3 split in two, each half split on dimension 4
        int[] full = {2, 1, 1, 2, 2};
        int[] one = {2, 1, 1, 1, 1};
        // Element [a, 0, 0, b, c] of full holds 4a + 2b + c + 1. Port 2b + c takes that slot for a
        // = 0 and 1, so port 1 (b 0, c 1) gets 2 and 6.
        r = d.getDataInDspc(Map.of("ifmap", ifmap, "coeff", et(8, false, 7, full, 1, 2, 3, 4, 5, 6, 7, 8)), 0);
        assertPort(r.get("coeffPort0"), 8, false, one, new int[] {7}, 1, 5);
        assertPort(r.get("coeffPort1"), 8, false, one, new int[] {7}, 2, 6);
        assertPort(r.get("coeffPort2"), 8, false, one, new int[] {7}, 3, 7);
        assertPort(r.get("coeffPort3"), 8, false, one, new int[] {7}, 4, 8);
        // full 4-bit, right channel: zeros after each part
        r = d.getDataInDspc(Map.of("ifmap", ifmap, "coeff", et(4, false, 7, full, 1, 2, 3, 4, 5, 6, 7, 8)), 0);
        int[] padded = {4, 1, 1, 1, 1};
        // With flag 0, the 4-bit split doubles dimension 0 with trailing zeros, and the exponent
        // becomes {7, 0}, the reverse of the flag-1 padding.
        assertPort(r.get("coeffPort0"), 4, false, padded, new int[] {7, 0}, 1, 5, 0, 0);
        assertPort(r.get("coeffPort1"), 4, false, padded, new int[] {7, 0}, 2, 6, 0, 0);
        assertPort(r.get("coeffPort2"), 4, false, padded, new int[] {7, 0}, 3, 7, 0, 0);
        assertPort(r.get("coeffPort3"), 4, false, padded, new int[] {7, 0}, 4, 8, 0, 0);
    }

    @Test
    void getOutPortsRename() {
        // Mantissa increments [40, 8, 2] over shape [3, 5, 4]; the exponent's last-dimension
        // increment is 1.
        TensorDescriptor mant = new TensorDescriptor(Shape.of(3, 5, 4), List.of(40, 8, 2), 8, 32, 2, "L1", 3, 0x1000, false);
        TensorDescriptor exp = new TensorDescriptor(Shape.of(1, 1, 4), List.of(0, 0, 1), 8, 32, -1, "L1", 3, 0x2000, false);
        Map<String, EtensorDescriptor> r = new Conv1x1k_8x8b_2x4cDriver()
                .getOutPortsRename(Map.of("ofmap", new EtensorDescriptor(mant, exp)));
        assertEquals(8, r.size());
        for (int i = 0; i < 8; i++) {
            TensorDescriptor m = r.get("ofmapPort" + i).getMant();
            TensorDescriptor e = r.get("ofmapPort" + i).getExp();
            // Each port keeps one slot of the last dimension, so the shape becomes [3, 5, 1] with
            // the increments unchanged.
            assertArrayEquals(new int[] {3, 5, 1}, m.getShape().getDimSizesArray());
            assertEquals(List.of(40, 8, 2), m.getMeminc());
            // Only parity sets the base: ports 0, 2, 4 and 6 share one base. The odd offset is
            // twice the last-dimension increment in both tensors: 2 × 2 = 4 for the mantissa and 1
            // × 2 = 2 for the exponent.
            assertEquals(i % 2 == 0 ? 0x1000 : 0x1004, m.getBase());
            assertEquals(i % 2 == 0 ? 0x2000 : 0x2002, e.getBase());
            // Both tensors are expected with 32 bits and SIMD 8 on every port.
            assertTrue(m.getBits() == 32 && e.getBits() == 32 && m.getSimd() == 8 && e.getSimd() == 8);
        }
    }

    @Test
    void getOutPortsInfoDspc() {
        for (int bits : new int[] {8, 4}) {
            List<Tuple2<String, Tuple2<Boolean, Boolean>>> info = new Conv1x1k_8x8b_2x4cDriver()
                    .getOutPortsInfoDspc(Map.of("coeff", port(bits, false, 1, 1, 2, 2)));
            assertEquals(8, info.size());
            for (int i = 0; i < 8; i++) {
                assertEquals("ofmapPort" + i, info.get(i).first);
                assertTrue(info.get(i).second.first);
                // The first flag is true for every port. The second is true for all eight ports
                // with 4-bit coefficients, but only for ports 0–3 with 8-bit coefficients.
                assertEquals(i < 4 || bits == 4, info.get(i).second.second, "ofmapPort" + i);
            }
        }
    }

    @Test
    void getResults() {
        List<Etensor> outs = new ArrayList<>();
        // Port i holds mantissa {i, 10 + i} over dimension 0 and exponent 20 + i, so each merged
        // value shows its source port.
        for (int i = 0; i < 8; i++)
            outs.add(new Etensor(new Tensor(Shape.of(2, 1, 1, 1, 1), new int[] {i, 10 + i}, 32),
                    new Tensor(Shape.of(1, 1, 1, 1, 1), new int[] {20 + i}, 8)));
        // Empty parameter and port maps suffice; the merge depends only on the outputs' own
        // shapes.
        List<Etensor> r = new Conv1x1k_8x8b_2x4cDriver().getResults(outs, map(), Map.of(), Map.of());
        assertEquals(1, r.size());
        assertArrayEquals(new int[] {2, 1, 1, 8, 1}, r.get(0).getMant().getShape().getDimSizesArray());
        // Ports are stacked along dimension 3 in port order: row 0 collects 0..7 and row 1
        // collects 10..17, giving [2, 1, 1, 8, 1].
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13, 14, 15, 16, 17}, r.get(0).getMant().getData());
        // The exponents are concatenated in port order, one per port.
        assertArrayEquals(new int[] {20, 21, 22, 23, 24, 25, 26, 27}, r.get(0).getExp().getData());
    }
}
