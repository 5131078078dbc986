/*
 * Checks the two-vector subtraction, nearest-neighbour resize and vector generator drivers by
 * calling getConfig and comparing the registers returned through assertAllSet. subOp fixes the
 * input shifts and ReLU threshold, so each subtraction case varies only the output shift and
 * input0's DFM flag.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SubTwoVecsResizeGeneratorDriversTest {

    private static final Map<String, Integer> MEM = map("input0", 0x100, "input1", 0x200, "output0", 0x300,
            "input2", 0x400);

    /**
     * input0Shift 2 and input1Shift 5 are expected back as SHIFT_IN_A 18, and as SHIFT_IN_B 21 for
     * an unsigned input1 or 20 for a signed one.
     */
    private static Map<String, Integer> subOp(int outputShift, int dfmA) {
        return map("input0Shift", 2, "input1Shift", 5, "reluThr", 500, "outputShift", outputShift,
                "isDfmInput0", dfmA, "isDfmInput1", 0, "isDfmOutput0", 0);
    }

    @Test
    void subTwoVecs16bitsDriver() {
        Map<String, Integer> v = assertAllSet(new SubTwoVecs16bitsDriver().getConfig(Map.of("input0",
                port(16, false, 4, 8), "input1", port(16, true, 2, 16), "output0", port(16, false, 8, 4)),
                subOp(4, 0), MEM));
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAPA_INC", 8,
                "IFMAPB_INC", 16, "OFMAP_INC", 4, "LOOP_SIZE", 32, "SHIFT_IN_A", 18, "SHIFT_IN_B", 20,
                "RELU_THR", 500, "DELTA_SHIFT", 4, "MODE_ML", 0, "IFMAP_A_PREDICAT_VALUE", 32,
                "IFMAP_B_PREDICAT_VALUE", 32);
        // A DFM input A, a scalar input B and a negative output shift.
        v = assertAllSet(new SubTwoVecs16bitsDriver().getConfig(Map.of("input0", port(16, false, 4, 8),
                "input1", port(16, false, 1), "output0", port(16, false, 8, 4)), subOp(-3, 1), MEM));
        assertRegs(v, "IFMAPA_INC", 0, "IFMAPB_INC", 1, "SHIFT_IN_B", 21, "DELTA_SHIFT", -2, "MODE_ML", 1,
                "IFMAP_A_PREDICAT_VALUE", 32, "IFMAP_B_PREDICAT_VALUE", 1);
    }

    @Test
    void subTwoVecs16bitsVecExpDriver() {
        Map<String, EtensorDescriptor> ports = Map.of("input0", port(16, false, 4, 8), "input1",
                port(16, true, 2, 16), "output0", port(8, true, 8, 4));
        Map<String, Integer> op = subOp(3, 0);
        op.put("vectorExponentIndicator", 2);
        // Indicator 2 keeps input0 in slot A and gives MUL_FACTOR 16384; IFMAPB_EXP_BASE comes
        // from input2 in MEM.
        Map<String, Integer> v = assertAllSet(new SubTwoVecs16bitsVecExpDriver().getConfig(ports, op, MEM));
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAPB_EXP_BASE", 0x400,
                "IFMAPA_INC", 8, "IFMAPB_INC", 16, "OFMAP_INC", 4, "LOOP_SIZE", 32, "IFMAPA_SHIFT", 18,
                "IFMAPB_SHIFT", 20, "RELU_THR", 500, "VQUANT_SHIFT", 4, "MODE_ML", 0, "IFMAP_A_PREDICAT_VALUE", 32,
                "IFMAP_B_PREDICAT_VALUE", 32, "IFMAP_EXP_PREDICAT_VALUE", 32, "MUL_FACTOR", 16384);
        // Indicator 1 swaps the operands and negates the factor.
        op = subOp(-4, 0);
        op.put("vectorExponentIndicator", 1);
        v = assertAllSet(new SubTwoVecs16bitsVecExpDriver().getConfig(ports, op, MEM));
        assertRegs(v, "IFMAPA_BASE", 0x200, "IFMAPB_BASE", 0x100, "IFMAPA_INC", 16, "IFMAPB_INC", 8,
                "IFMAPA_SHIFT", 20, "IFMAPB_SHIFT", 18, "VQUANT_SHIFT", -2, "MODE_ML", 1, "MUL_FACTOR", -16384);
        // The repeats follow the swapped operands: a scalar input1 is read once in slot A.
        v = assertAllSet(new SubTwoVecs16bitsVecExpDriver().getConfig(Map.of("input0", port(16, false, 4, 8),
                "input1", port(16, false, 1), "output0", port(16, false, 8, 4)), op, MEM));
        assertRegs(v, "IFMAP_A_PREDICAT_VALUE", 1, "IFMAP_B_PREDICAT_VALUE", 32, "IFMAP_EXP_PREDICAT_VALUE", 32);
    }

    @Test
    void resizeNNDriver() {
        // Each 32-bit rate or start is expected split into upper and lower 16 bits: rateX
        // 0x00018000 gives 1 and 32768, rateY 0x00020010 gives 2 and 16, and startY 5 gives 0 and
        // 5. LOOP_SIZE 24 is nItemsOutX × nItemsOutY = 6 × 4.
        Map<String, Integer> v = assertAllSet(new ResizeNNDriver().getConfig(Map.of(),
                map("rateX", 0x00018000, "rateY", 0x00020010, "startX", 0x00030001, "startY", 5,
                        "nItemsOutX", 6, "nItemsOutY", 4),
                map("input0", 0x100, "outPort", 0x200)));
        assertRegs(v, "IN_VEC_BASE", 0x100, "OUT_VEC_BASE", 0x200, "LOOP_SIZE", 24, "RATE_X_HIGH", 1,
                "RATE_X_LOW", 32768, "RATE_Y_HIGH", 2, "RATE_Y_LOW", 16, "START_X_HIGH", 3, "START_X_LOW", 1,
                "START_Y_HIGH", 0, "START_Y_LOW", 5);
    }

    @Test
    void vectorGeneratorDriver() {
        // With no ports, every checked register comes from the operation parameters or the single
        // output base.
        Map<String, Integer> v = assertAllSet(new VectorGeneratorDriver().getConfig(Map.of(),
                map("paramToDup", 77, "ifmapModeType", 1, "loopSize", 20), map("output", 0x100)));
        assertRegs(v, "LOOP_SIZE", 20, "IFMAP_MODE_TYPE", 1, "OFMAP_BASE", 0x100, "PARAM_TO_DUPLICATE", 77);
    }
}
