/*
 * Checks the register maps of three sdspV1 convolution drivers. Each test runs a strided-psum case
 * and a 1 x 1 psum case. port2 builds ports with explicit per-dimension memory increments, so the
 * tests can see those increments arrive in the *_INC registers. MEM holds both indexed names
 * (psumPort0, ofmapPort0) and plain names (psumPort, ofmapPort) at the same addresses. The 3x3
 * test keys its ports by the plain names and the other two by the indexed ones.
 */
package drivers.sdspV1.sdspc;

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

class V1ConvDriversTest {

    /**
     * The four coefficient addresses are 0x10 apart, and each is expected in its own coefficient
     * base register in both the 1x1 and 2x2 drivers.
     */
    private static final Map<String, Integer> MEM = map("ifmapPort", 0x100, "psumPort0", 0x200, "psumPort1", 0x210,
            "psumPort", 0x200, "coeffPort0", 0x300, "coeffPort1", 0x310, "coeffPort2", 0x320, "coeffPort3", 0x330,
            "ofmapPort0", 0x400, "ofmapPort1", 0x410, "ofmapPort", 0x400);

    /** A port of the given shape and memory increments. */
    private static EtensorDescriptor port2(int bits, boolean unsigned, List<Integer> shape, Integer... meminc) {
        // The shape's rank fills two TensorDescriptor arguments (rank - 1 and rank). The exponent
        // part is always a signed 8-bit one-element descriptor.
        return new EtensorDescriptor(new TensorDescriptor(new Shape(shape), List.of(meminc), bits, 32,
                shape.size() - 1, "L1", shape.size(), 0, unsigned), desc(8, false, 1));
    }

    @Test
    void conv1x1x4x2Driver() {
        // ifmap H 3, W 4, 4 channel planes of 12; 3 coeff input channels; psum holds 2 interleaved channels.
        Map<String, Integer> v = assertAllSet(new Conv1x1x4x2Driver().getConfig(Map.of(
                "ifmapPort", port2(8, true, List.of(3, 4, 4), 4, 1, 12), "coeffPort0", port(8, true, 1, 1, 3, 16),
                "psumPort0", port2(16, false, List.of(3, 4), 8, 2), "ofmapPort0", port(16, false, 2, 3, 4)),
                map("numOfShifts", 16), MEM));
        // The ifmap increments 4, 1 and 12 appear as IFMAP_INC_H, IFMAP_INC_W and
        // FMAP_OFFSET_IN_INC, with repeats 3 and 4 taken from the shape. NUM_OF_REPITIONS and both
        // predicates are 12 = 3 x 4. The psum increments 8 and 2 arrive the same way, and the
        // ofmap walk matches the psum walk. SHIFT_VALUE_FOR_PSUM_IN repeats numOfShifts. Only the
        // first three input-channel modes are 2, matching the coefficient port's 3 input channels.
        assertRegs(v, "COEFF_OCH01_ICH0_BASE", 0x300, "COEFF_OCH01_ICH1_BASE", 0x310, "COEFF_OCH01_ICH2_BASE", 0x320,
                "COEFF_OCH01_ICH3_BASE", 0x330, "NUM_OF_REPITIONS", 12, "FMAP_INPUT_ICH0_BASE", 0x100,
                "FMAP_OFFSET_IN_INC", 12, "PSUM_OUTPUT_OCH0_BASE", 0x400, "PSUM_OUTPUT_OCH1_BASE", 0x410,
                "PSUM_IN_OCH0_BASE", 0x200, "PSUM_IN_OCH1_BASE", 0x210, "PSUM_IN_INC_H", 8, "PSUM_IN_INC_W", 2,
                "PSUM_IN_PREDICATE", 12, "IFMAP_INC_W", 1, "IFMAP_RPT_W", 4, "IFMAP_INC_H", 4, "IFMAP_RPT_H", 3,
                "OFMAP_INC_W", 2, "OFMAP_RPT_W", 4, "OFMAP_INC_H", 8, "OFMAP_RPT_H", 3, "INVERT_MSB_MODE_ICH0", 2,
                "INVERT_MSB_MODE_ICH1", 2, "INVERT_MSB_MODE_ICH2", 2, "INVERT_MSB_MODE_ICH3", 0,
                "COEFF_INVERT_MSB_MODE", 42, "IFMAP_PREDICATE", 12, "COEFFS_PREDICATE", 16, "PSUM_IN_RPT_H", 3,
                "PSUM_IN_RPT_W", 4, "SHIFT_VALUE_FOR_PSUM_IN", 16);
        // A 1x1 ifmap broadcast, no psum and signed broadcast coefficients.
        v = assertAllSet(new Conv1x1x4x2Driver().getConfig(Map.of(
                "ifmapPort", port2(8, false, List.of(1, 1, 4), 4, 4, 1), "coeffPort0", port(8, false, 1, 1, 4, 2),
                "psumPort0", port(16, false, 1, 1), "ofmapPort0", port(16, false, 2, 3, 4)),
                map("numOfShifts", 0), MEM));
        // A 1 x 1 psum collapses the psum walk to zero increments and a predicate of 1. The signed
        // ifmap turns the asserted MSB-inversion modes to 0.
        assertRegs(v, "PSUM_IN_INC_H", 0, "PSUM_IN_INC_W", 0, "PSUM_IN_PREDICATE", 1, "INVERT_MSB_MODE_ICH0", 0,
                "COEFF_INVERT_MSB_MODE", 0, "IFMAP_PREDICATE", 1, "COEFFS_PREDICATE", 1);
    }

    @Test
    void conv2x2x1x2NoPsumShiftDriver() {
        // ifmap H 8, W 10; 2x2 kernel gives 7 x 9 per output channel; dw 2.
        Map<String, Integer> v = assertAllSet(new Conv2x2x1x2NoPsumShiftDriver().getConfig(Map.of(
                "ifmapPort", port(8, false, 8, 10), "psumPort0", port2(16, false, List.of(7, 10), 20, 2),
                "ofmapPort0", port(16, false, 2, 7, 9)), map("dw", 2), MEM));
        // For a 2 x 2 kernel over 8 x 10, CONV_LOOP_SIZE 80 is 8 x 10, and OFMAP_NOFRES and
        // PSUM_IN_PREDICATE are 63 = 7 x 9. With dw 2 the W walks repeat 5 = 10 / 2 times, and
        // PSUM_IN_INC_W 4 is twice the psum W increment of 2. The psum input and output walks
        // share H increment 20, offset 16 and modulus 20.
        assertRegs(v, "COEFF_LOOP_SIZE", 16, "CONV_LOOP_SIZE", 80, "COEFF_COL0ROW0_BASE", 0x300,
                "COEFF_COL0ROW1_BASE", 0x310, "COEFF_COL1ROW0_BASE", 0x320, "COEFF_COL1ROW1_BASE", 0x330,
                "IFMAP_BASE", 0x100, "PSUM_INPUT_OCH0_BASE", 0x200, "PSUM_INPUT_OCH1_BASE", 0x210,
                "PSUM_OUTPUT_OCH0_BASE", 0x400, "PSUM_OUTPUT_OCH1_BASE", 0x410, "OFMAP_NOFRES", 63,
                "SCMU_ENABLE_PATTERN", 7, "SCMU_DISABLE_PATTERN", 1, "PSUM_IN_INC_H", 20, "PSUM_IN_INC_W", 4,
                "PSUM_IN_OFF_W", 16, "PSUM_IN_MOD_W", 20, "PSUM_IN_INC_PHASE", 2, "PSUM_IN_PREDICATE", 63,
                "IFMAP_INC_H", 10, "IFMAP_RPT_H", 8, "IFMAP_INC_W", 2, "IFMAP_RPT_W", 5, "IFMAP_INC_PHASE", 1,
                "INVERT_MSB_MODE", 0, "PSUM_OUT_INC_D1", 20, "PSUM_OUT_RPT_D1", 7, "PSUM_OUT_OFF_D2", 16,
                "PSUM_OUT_MOD_D2", 20, "PSUM_OUT_INC_D2", 4, "PSUM_OUT_RPT_D2", 5, "PSUM_OUT_INC_D3", 2,
                "PSUM_IN_RPT_H", 7, "PSUM_IN_RPT_W", 5);
        v = assertAllSet(new Conv2x2x1x2NoPsumShiftDriver().getConfig(Map.of("ifmapPort", port(8, true, 8, 10),
                "psumPort0", port(16, false, 1, 1), "ofmapPort0", port(16, false, 2, 7, 9)), map("dw", 2), MEM));
        // With a 1 x 1 psum, the psum W modulus becomes 32767 and every psum input increment is 0.
        // The ifmap is now unsigned, which gives INVERT_MSB_MODE 2.
        assertRegs(v, "INVERT_MSB_MODE", 2, "PSUM_IN_INC_H", 0, "PSUM_IN_INC_W", 0, "PSUM_IN_OFF_W", 0,
                "PSUM_IN_MOD_W", 32767, "PSUM_IN_INC_PHASE", 0, "PSUM_IN_PREDICATE", 1);
    }

    @Test
    void conv3x3x1x1NoPsumShiftDriver() {
        // ifmap H 16, W 12; 3x3 kernel gives 14 x 10; dw 2.
        Map<String, Integer> v = assertAllSet(new Conv3x3x1x1NoPsumShiftDriver().getConfig(Map.of(
                "ifmapPort", port(8, true, 16, 12), "psumPort", port2(16, false, List.of(14, 12), 24, 2),
                "ofmapPort", port(16, false, 1, 14, 10)), map("dw", 2), MEM));
        // The 3x3 case follows the same pattern at 16 x 12. CONV_LOOP_SIZE is 192 = 16 x 12,
        // OUTPUT_PREDICATE is 140 = 14 x 10, and PSUM_IN_RPT_W is 6 = 12 / dw. The psum H
        // increment 24 doubles as the W modulus.
        assertRegs(v, "COEFF_LOOP_SIZE", 24, "CONV_LOOP_SIZE", 192, "DELAY_LINE_DEPTH", 16, "COEFF_COL0_BASE", 0x300,
                "COEFF_COL1_BASE", 0x310, "COEFF_COL2_BASE", 0x320, "IFMAP_BASE", 0x100, "PSUM_IN_BASE", 0x200,
                "PSUM_OUT_BASE", 0x400, "OUTPUT_PREDICATE", 140, "SCMU_ENABLE_PATTERN", 14,
                "SCMU_DISABLE_PATTERN", 2, "PSUM_IN_INC_H", 24, "PSUM_IN_INC_W", 4, "PSUM_IN_OFF_W", 16,
                "PSUM_IN_MOD_W", 24, "PSUM_IN_INC_PHASE", 2, "PSUM_IN_PREDICATE", 140, "IFMAP_INC_H", 12,
                "IFMAP_RPT_H", 16, "IFMAP_INC_W", 2, "IFMAP_RPT_W", 6, "IFMAP_INC_PHASE", 1, "INVERT_MSB_MODE", 2,
                "PSUM_OUT_INC_D1", 24, "PSUM_OUT_RPT_D1", 14, "PSUM_OUT_OFF_D2", 16, "PSUM_OUT_MOD_D2", 24,
                "PSUM_OUT_INC_D2", 4, "PSUM_OUT_RPT_D2", 6, "PSUM_OUT_INC_D3", 2, "PSUM_IN_RPT_H", 14,
                "PSUM_IN_RPT_W", 6);
        // A signed ifmap and a 1 x 1 psum give the same collapsed psum registers as the 2x2
        // driver, with INVERT_MSB_MODE 0.
        v = assertAllSet(new Conv3x3x1x1NoPsumShiftDriver().getConfig(Map.of("ifmapPort", port(8, false, 16, 12),
                "psumPort", port(16, false, 1, 1), "ofmapPort", port(16, false, 1, 14, 10)), map("dw", 2), MEM));
        assertRegs(v, "INVERT_MSB_MODE", 0, "PSUM_IN_INC_H", 0, "PSUM_IN_INC_W", 0, "PSUM_IN_OFF_W", 0,
                "PSUM_IN_MOD_W", 32767, "PSUM_IN_INC_PHASE", 0, "PSUM_IN_PREDICATE", 1);
    }
}
