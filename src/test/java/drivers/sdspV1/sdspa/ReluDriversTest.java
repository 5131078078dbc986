/*
 * Checks the ReLU family of drivers, from plain and parametric ReLU to the residual-add and
 * 32-to-16-bit requantising variants, by calling getConfig and comparing the registers returned
 * through assertAllSet. Most drivers run twice with the output signedness flipped, so the second
 * check lists only the mode and shift registers that depend on it.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ReluDriversTest {

    /**
     * Shared bases for the Q drivers; ifmap and ifmapPort0 both map to 0x100, so IFMAP0_BASE is
     * 0x100 whichever of the two names a driver reads.
     */
    private static final Map<String, Integer> Q_MEM = map("ifmapPort0", 0x100, "ifmap", 0x100, "ifmapPort1", 0x200,
            "ifmapPort2", 0x300, "ifmapPort3", 0x400, "mlRefactor", 0x500, "convDeltaExp", 0x600, "ofmap", 0x700,
            "ofmapPort1", 0x800, "lut", 0x900);

    @Test
    void preluDriver() {
        Map<String, Integer> v = assertAllSet(new PreluDriver().getConfig(Map.of("input0", port(8, false, 3, 8)),
                map("alphaShift", -3, "inputShift", 2, "alpha", 100), map("input0Base", 0x100, "output0Base", 0x200)));
        // Each signed shift is split into a positive and a negative register with the other left
        // 0: alphaShift −3 gives ALPHA_SHIFT_NEG 3 and inputShift 2 gives INPUT_SHIFT_POS 2.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "LOOP_SIZE", 24, "ALPHA_CONST", 100,
                "ALPHA_SHIFT_POS", 0, "ALPHA_SHIFT_NEG", 3, "INPUT_SHIFT_POS", 2, "INPUT_SHIFT_NEG", 0);
    }

    @Test
    void reluDriver() {
        Map<String, Integer> mem = map("input0Base", 0x100, "output0Base", 0x200);
        Map<String, Integer> v = assertAllSet(new ReluDriver().getConfig(
                Map.of("input0", port(16, false, 4, 8), "output0", port(8, true, 4, 8)),
                map("reluThHigh", 0, "expin", 4, "expout", 1), mem));
        // A reluThHigh of 0 is expected to come out as RELU_THR 65535.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "LOOP_SIZE", 32, "RELU_THR", 65535,
                "RELU_MODE_TYPE", 1, "S2V_ML_MODE_TYPE", 1, "SHIFT_ML_OUT_MODE_TYPE", 3,
                "SHIFT_ML_OUT_POS", 4, "SHIFT_ML_OUT_NEG", 0);
        // This call passes mlOut instead of expin and expout, and mlOut 2 lands in
        // SHIFT_ML_OUT_NEG.
        v = assertAllSet(new ReluDriver().getConfig(
                Map.of("input0", port(8, true, 4, 8), "output0", port(8, false, 4, 8)),
                map("reluThHigh", 100, "mlOut", 2), mem));
        assertRegs(v, "RELU_THR", 100, "RELU_MODE_TYPE", 3, "S2V_ML_MODE_TYPE", 0, "SHIFT_ML_OUT_MODE_TYPE", 0,
                "SHIFT_ML_OUT_POS", 0, "SHIFT_ML_OUT_NEG", 2);
    }

    @Test
    void reluL1MemoryDriver() {
        Map<String, Integer> mem = map("ifmapPort", 0x100, "ofmapPort", 0x200);
        Map<String, Integer> op = map("reluThHigh", 200, "shiftMlOut", 2);
        Map<String, Integer> v = assertAllSet(new ReluL1MemoryDriver().getConfig(
                Map.of("ifmapPort", port(16, false, 3, 4, 8), "ofmapPort", port(8, true, 3, 4, 8)), op, mem));
        // LOOP_SIZE 32 is the 4 × 8 of the last two dimensions, not the full 3 × 4 × 8 = 96.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "INC_D1", 1, "LOOP_SIZE", 32, "RELU_THR", 200,
                "RELU_MODE_TYPE", 1, "S2V_ML_MODE_TYPE", 1, "SHIFT_ML_OUT_MODE_TYPE", 3,
                "SHIFT_ML_OUT_POS", 0, "SHIFT_ML_OUT_NEG", 1);
        v = assertAllSet(new ReluL1MemoryDriver().getConfig(
                Map.of("ifmapPort", port(8, true, 3, 4, 8), "ofmapPort", port(8, false, 3, 4, 8)), op, mem));
        assertRegs(v, "RELU_MODE_TYPE", 3, "S2V_ML_MODE_TYPE", 0, "SHIFT_ML_OUT_MODE_TYPE", 0,
                "SHIFT_ML_OUT_NEG", 2);
    }

    @Test
    void reluAdd_1PathDriver() {
        Map<String, Integer> mem = map("ifmapPort0", 0x100, "ifmapPort1", 0x200, "mlRefactor", 0x300,
                "residue8Bit", 0x400, "convDeltaExp", 0x500, "ofmap", 0x600);
        Map<String, Integer> op = map("vquantOutExp", 5, "resExp", 3, "addOutputExp", 2, "reluOutputExp", 7,
                "outExp", 2, "reluThHigh", 16384, "cyclicShiftVal", 3);
        Map<String, Integer> v = assertAllSet(new ReluAdd_1PathDriver().getConfig(Map.of("ifmapPort0",
                port(16, false, 4, 8, 2), "residue8Bit", port(8, false, 4, 8), "ofmap", port(8, false, 4, 8)), op, mem));
        // Only three ports have descriptors; the other bases rest on mem alone. Increments 16 and
        // 2 against repeats 4 and 8 walk the 4 × 8 × 2 ifmap.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "ML_REFACTOR_BASE", 0x300, "RESIDUE_BASE", 0x400,
                "CONV_DELTA_EXP_BASE", 0x500, "OFMAP_BASE", 0x600, "DELTA_TO_MAX_EXP", 9, "PARAM_FOR_2ST_RELU", 0,
                "LOOP_SIZE", 32, "RESIDUE_PROMOTE_8_TO_16_SHIFT", 14, "RESIDUE_MODE_TYPE", 0, "RELU_THR", 2048,
                "QUANT_16_TO_8_SHIFT", 4, "OFMAP_MODE_TYPE", 0, "FMAP_INC_D1", 16, "FMAP_INC_D2", 2,
                "FMAP_RPT_D1", 4, "FMAP_RPT_D2", 8, "CYCLIC_SHIFT_VAL", 3);
        // The op map is changed in place, so the second call keeps the other exponents; reluThHigh
        // 32767 with addOutputExp 10 gives PARAM_FOR_2ST_RELU 0x8000 and RELU_THR 32767.
        op.put("reluThHigh", 32767);
        op.put("addOutputExp", 10);
        v = assertAllSet(new ReluAdd_1PathDriver().getConfig(Map.of("ifmapPort0", port(16, false, 4, 8, 2),
                "residue8Bit", port(8, true, 4, 8), "ofmap", port(8, true, 4, 8)), op, mem));
        // A signed residue lowers RESIDUE_PROMOTE_8_TO_16_SHIFT from 14 to 13 and sets its mode to
        // 3.
        assertRegs(v, "PARAM_FOR_2ST_RELU", 0x8000, "RESIDUE_PROMOTE_8_TO_16_SHIFT", 13, "RESIDUE_MODE_TYPE", 3,
                "RELU_THR", 32767, "QUANT_16_TO_8_SHIFT", 5, "OFMAP_MODE_TYPE", 3);
    }

    @Test
    void qRelu16bitDriver() {
        Map<String, EtensorDescriptor> ports = Map.of("ifmap", port(32, false, 4, 16), "ofmap", port(16, false, 4, 8, 2));
        // Both calls share these ports; nofOutputs 2 sets SECOND_PATH_PREDICATE to the 32-element
        // loop, while nofOutputs 1 below gives 0.
        Map<String, Integer> v = assertAllSet(new QRelu16bitDriver().getConfig(ports,
                map("reluThHigh", 1000, "outputShift", 3, "nofOutputs", 2), Q_MEM));
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP2_BASE", 0x300, "IFMAP3_BASE", 0x400,
                "ML_REFACTOR_BASE", 0x500, "CONV_DELTA_EXP_BASE", 0x600, "OFMAP0_BASE", 0x700, "OFMAP1_BASE", 0x800,
                "LOOP_SIZE", 32, "RELU_THR", 1000, "IFMAP_INC_D1", 16, "IFMAP_INC_D2", 1, "IFMAP_RPT_D1", 4,
                "IFMAP_RPT_D2", 16, "OUTPUT_SHIFT", 3, "SECOND_PATH_PREDICATE", 32);
        v = assertAllSet(new QRelu16bitDriver().getConfig(ports,
                map("reluThHigh", 1000, "outputShift", 3, "nofOutputs", 1), Q_MEM));
        assertRegs(v, "SECOND_PATH_PREDICATE", 0);
    }

    @Test
    void q32ReluQ16Driver() {
        Map<String, Integer> v = assertAllSet(new Q32ReluQ16Driver().getConfig(
                Map.of("ifmapPort0", port(32, false, 3, 8), "ofmap", port(8, true, 2, 12)), map("reluThHigh", 300), Q_MEM));
        // The signed 8-bit output sets QUANT_16_TO_8_SHIFT 1 and OFMAP_MODE_TYPE 3; the unsigned
        // one below has both at 0.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP2_BASE", 0x300, "IFMAP3_BASE", 0x400,
                "ML_REFACTOR_BASE", 0x500, "CONV_DELTA_EXP_BASE", 0x600, "OFMAP_BASE", 0x700, "LOOP_SIZE", 12,
                "RELU_THR", 300, "QUANT_16_TO_8_SHIFT", 1, "OFMAP_MODE_TYPE", 3, "FMAP_INC_D1", 8, "FMAP_INC_D2", 1,
                "FMAP_RPT_D1", 3, "FMAP_RPT_D2", 8);
        v = assertAllSet(new Q32ReluQ16Driver().getConfig(
                Map.of("ifmapPort0", port(32, false, 3, 8), "ofmap", port(8, false, 2, 12)), map("reluThHigh", 300), Q_MEM));
        assertRegs(v, "QUANT_16_TO_8_SHIFT", 0, "OFMAP_MODE_TYPE", 0);
    }

    @Test
    void q32NLQ16Driver() {
        Map<String, Integer> v = assertAllSet(new Q32NLQ16Driver().getConfig(
                Map.of("ifmapPort0", port(32, false, 4, 8), "ofmap", port(8, true, 4, 8)), map("outShift", 3), Q_MEM));
        // IFMAP_SIZE 32 is the 4 × 8 ifmap count, LUT_BASE comes from the lut entry of Q_MEM, and
        // outShift 3 is expected as QUANT_16_TO_8_SHIFT 4 for this signed output and 3 for the
        // unsigned one below.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP2_BASE", 0x300, "IFMAP3_BASE", 0x400,
                "ML_REFACTOR_BASE", 0x500, "CONV_DELTA_EXP_BASE", 0x600, "LUT_BASE", 0x900, "OFMAP_BASE", 0x700,
                "IFMAP_SIZE", 32, "LOOP_SIZE", 65, "QUANT_16_TO_8_SHIFT", 4, "OFMAP_MODE_TYPE", 3,
                "FMAP_INC_D1", 8, "FMAP_INC_D2", 1, "FMAP_RPT_D1", 4, "FMAP_RPT_D2", 8);
        v = assertAllSet(new Q32NLQ16Driver().getConfig(
                Map.of("ifmapPort0", port(32, false, 4, 8), "ofmap", port(8, false, 4, 8)), map("outShift", 3), Q_MEM));
        assertRegs(v, "QUANT_16_TO_8_SHIFT", 3, "OFMAP_MODE_TYPE", 0);
    }
}
