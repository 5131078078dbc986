/*
 * Checks the register setup of five SIMD drivers: two vector quantizers, a vector generator, a
 * 16x32 weighted arithmetic unit and a Y-times-X multiplier. For each driver, a helper fixes the
 * operation parameters and memory bases and passes the result through assertAllSet. The test
 * methods then vary the port descriptors' width, sign and shape and check which registers follow.
 * Unchanged registers are asserted only in the first call of each test.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class VquantAndMultDriversTest {

    /**
     * isOfmapDfm travels in the memory-base map, and its value 2 is expected back as OFMAP_INC.
     * reluTh and deltaExp return as RELU_THR 20 and VQUANT_SHIFT_DELTA_ML 3.
     */
    private static Map<String, Integer> vquant2to1(EtensorDescriptor in, EtensorDescriptor out) {
        return assertAllSet(new Vquant2to1Driver().getConfig(Map.of("in", in, "out", out),
                map("reluTh", 20, "deltaExp", 3),
                map("in0", 0x100, "in1", 0x200, "out", 0x300, "isOfmapDfm", 2)));
    }

    @Test
    void vquant2to1() {
        // Input is 8-bit signed [1, 8, 4] and output 8-bit unsigned [8, 2]. LOOP_SIZE and
        // INPUT1_PREDICAT_VAL are both 16, the output's 8 × 2 elements.
        Map<String, Integer> v = vquant2to1(port(8, false, 1, 8, 4), port(8, true, 8, 2));
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "OFMAP_INC", 2,
                "IFMAP_INC_D1", 4, "IFMAP_INC_D2", 1, "IFMAP_INC_D3", 0, "IFMAP_RPT_D1", 2, "IFMAP_RPT_D2", 4,
                "LOOP_SIZE", 16, "VQUANT_SHIFT_DELTA_ML", 3, "RELU_MODE_TYPE", 0, "RELU_THR", 20,
                "INPUT1_NUM_OF_EN", 0x7FFF, "INPUT1_NUM_OF_DIS", 0x7FFF, "INPUT1_PREDICAT_VAL", 16,
                "S2V_MODE_TYPE", 0, "VMANIPU_MODE", 3);

        // With both ports 16-bit signed and a 5-element output, LOOP_SIZE and INPUT1_PREDICAT_VAL
        // drop to 5. The mode registers take different values from the 8-bit case.
        v = vquant2to1(port(16, false, 1, 10), port(16, false, 5));
        assertRegs(v, "IFMAP_INC_D1", 1, "IFMAP_INC_D2", 0, "IFMAP_INC_D3", 0, "IFMAP_RPT_D1", 10,
                "IFMAP_RPT_D2", 0, "LOOP_SIZE", 5, "INPUT1_PREDICAT_VAL", 5, "RELU_MODE_TYPE", 1,
                "S2V_MODE_TYPE", 1, "VMANIPU_MODE", 1);

        // An 8-bit unsigned [64, 2, 2] input into a 32-bit signed [128] output gives LOOP_SIZE
        // 128, the output element count.
        v = vquant2to1(port(8, true, 64, 2, 2), port(32, false, 128));
        assertRegs(v, "IFMAP_INC_D1", 4, "IFMAP_INC_D2", 2, "IFMAP_INC_D3", 1, "IFMAP_RPT_D1", 16,
                "IFMAP_RPT_D2", 2, "LOOP_SIZE", 128, "RELU_MODE_TYPE", 3, "S2V_MODE_TYPE", 1, "VMANIPU_MODE", 0);
    }

    /**
     * simdOutIdx is the only parameter that varies. expin 5 and expout 3 are fixed, so the
     * expected VQUANT_SHIFT_DELTA_ML is their difference, 2.
     */
    private static Map<String, Integer> vquant2Vec(EtensorDescriptor in, EtensorDescriptor out, int simdIdx) {
        return assertAllSet(new Vquant_2Vec_to_1VecDriver().getConfig(Map.of("input0", in, "output0", out),
                map("expin", 5, "expout", 3, "simdOutIdx", simdIdx),
                map("input0", 0x100, "input1", 0x200, "output0", 0x300)));
    }

    @Test
    void vquant2VecTo1Vec() {
        // In this 8-bit case LOOP_SIZE 12 equals INPUT1_NUM_OF_EN 9 plus INPUT1_NUM_OF_DIS 3. All
        // increment and repeat registers, OFMAP_INC and RELU_THR are expected to be 0.
        Map<String, Integer> v = vquant2Vec(port(8, false, 3, 7), port(8, true, 3, 7), 1);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAP_INC_D1", 0,
                "IFMAP_INC_D2", 0, "IFMAP_INC_D3", 0, "IFMAP_RPT_D1", 0, "IFMAP_RPT_D2", 0, "OFMAP_INC", 0,
                "S2V_MODE_TYPE", 0, "VMANIPU_MODE", 3, "VQUANT_SHIFT_DELTA_ML", 2, "RELU_MODE_TYPE", 0,
                "RELU_THR", 0, "INPUT1_NUM_OF_EN", 9, "INPUT1_NUM_OF_DIS", 3, "INPUT1_PREDICAT_VAL", 9,
                "LOOP_SIZE", 12);

        // A 16-bit signed [3, 8] pair raises the enabled count to 12 and keeps LOOP_SIZE at 12.
        v = vquant2Vec(port(16, false, 3, 8), port(16, false, 3, 8), 1);
        assertRegs(v, "S2V_MODE_TYPE", 1, "VMANIPU_MODE", 1, "RELU_MODE_TYPE", 1, "INPUT1_NUM_OF_EN", 12,
                "INPUT1_NUM_OF_DIS", 3, "INPUT1_PREDICAT_VAL", 12, "LOOP_SIZE", 12);

        // An 8-bit unsigned input with a 32-bit signed output of [5, 1] gives 5 for the enable,
        // disable, predicate and loop counts alike.
        v = vquant2Vec(port(8, true, 5, 1), port(32, false, 5, 1), 1);
        assertRegs(v, "S2V_MODE_TYPE", 2, "VMANIPU_MODE", 2, "RELU_MODE_TYPE", 3, "INPUT1_NUM_OF_EN", 5,
                "INPUT1_NUM_OF_DIS", 5, "INPUT1_PREDICAT_VAL", 5, "LOOP_SIZE", 5);
    }

    @Test
    void vectorGenerator() {
        VectorGeneratorDriver driver = new VectorGeneratorDriver();
        // The key "output" appears in both maps. The memory map's 0x100 becomes OFMAP_BASE, and
        // the parameter becomes the write-enable mask.
        Map<String, Integer> v = assertAllSet(driver.getConfig(Map.of(),
                map("paramToDup", 77, "loopSize", 24, "ifmapModeType", 1, "output", 0x8003FFFF),
                map("output", 0x100)));
        // The mask 0x8003FFFF splits into its upper 16 bits 0x8003 and lower 16 bits 0xFFFF. The
        // split must hold although the literal is a negative int.
        assertRegs(v, "LOOP_SIZE", 24, "IFMAP_MODE_TYPE", 1, "OFMAP_BASE", 0x100, "PARAM_TO_DUPLICATE", 77,
                "WEM_MASK_HIGH", 0x8003, "WEM_MASK_LOW", 0xFFFF);
        // The generator has neither input nor output ports.
        assertTrue(driver.getInPortsInfo(Map.of()).isEmpty() && driver.getOutPortsInfo(Map.of()).isEmpty());
    }

    @Test
    void weightedArithmetic16x32() {
        // ifmap0 is 16-bit signed [250, 160], so 40000 results are expected. The four constants
        // map to WEIGHT0, WEIGHT0_LOW, WEIGHT1 and WEIGHT1_LOW in order.
        Map<String, Integer> v = assertAllSet(new WeightedArithmetic16x32Driver().getConfig(
                Map.of("ifmap0Port", port(16, false, 250, 160), "ifmap1Port", port(32, false, 2, 2)),
                map("const0high", 1, "const0low", 2, "const1high", 3, "const1low", 4, "arithmeticType", 5,
                        "shift0", 6, "shift1", 7, "shiftFinal", 8, "ifmap0Inc", 9, "ifmap1Inc", 10),
                map("ifmap0Port", 0x100, "ifmap1Port", 0x200, "ofmapPort", 0x300)));
        // The split of 40000 into LOOP_SIZE_H 1 and LOOP_SIZE_L 7232 matches 15-bit halves: 40000
        // >> 15 = 1 and 40000 & 0x7FFF = 7232.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "OFMAP_SIZE", 40000,
                "WEIGHT0", 1, "WEIGHT0_LOW", 2, "WEIGHT1", 3, "WEIGHT1_LOW", 4, "VALU_ML_TYPE", 0,
                "ARITHMETIC_TYPE", 5, "VALSU_ML_TYPE", 0, "SHIFT_0", 6, "SHIFT_1", 7, "SHIFT_FINAL", 8,
                "LOOP_SIZE_H", 1, "LOOP_SIZE_L", 7232, "IFMAP0_INC", 9, "IFMAP1_INC", 10);
    }

    /**
     * Only inputY's descriptor is given. outputExp 4 and reluThHigh 100 are fixed, and the latter
     * returns as RELU_THR 100.
     */
    private static Map<String, Integer> yMultX(EtensorDescriptor y, int channelsInSimd, int outputUnsigned) {
        return assertAllSet(new YMultXDriver().getConfig(Map.of("inputY", y),
                map("outputExp", 4, "channelsInSimd", channelsInSimd, "outputUnsigned", outputUnsigned,
                        "reluThHigh", 100),
                map("inputY", 0x100, "inputX", 0x200, "ifmapXExpPort", 0x300, "output", 0x400)));
    }

    @Test
    void yMultX() {
        // Y is 16-bit signed [16, 4], so LOOP_SIZE is 16 × 4 = 64 and OFMAP_PREDICATE is half of
        // that, 32.
        Map<String, Integer> v = yMultX(port(16, false, 16, 4), 1, 1);
        assertRegs(v, "LOOP_SIZE", 64, "IFMAP_X_BASE", 0x200, "IFMAP_X_EXP_BASE", 0x300, "IFMAP_Y_BASE", 0x100,
                "OFMAP_BASE", 0x400, "VMULU_MODE_TYPE_L16X16", 11, "VMULU_MODE_TYPE_R16X16", 12,
                "VQUANT_MODE_TYPE_16SIGNED", 1, "IFMAP_X_INC0", 1, "IFMAP_X_INC1", 0, "IFMAP_X_INC2", 2,
                "IFMAP_Y_INC0", 1, "IFMAP_Y_INC1", 2, "IFMAP_Y_INC2", 16, "IFMAP_RPT0", 2, "IFMAP_RPT1", 8,
                "OFMAP_MOD", 0, "OFMAP_INC", 0, "RELU_THR", 100, "QUANT_MODE_TYPE", 3, "VQUANT_SHIFT", 0,
                "S2V_MODE_TYPE", 3, "VQUANT_OUT_ML", 0, "DELTA_EXP", 10, "OFMAP_PREDICATE", 32);

        // With Y [6, 4] and both flags 0, LOOP_SIZE becomes 24 and OFMAP_PREDICATE 12, again half.
        // QUANT_MODE_TYPE, S2V_MODE_TYPE and DELTA_EXP change along with the flags.
        v = yMultX(port(16, false, 6, 4), 0, 0);
        assertRegs(v, "LOOP_SIZE", 24, "IFMAP_Y_INC0", 6, "IFMAP_Y_INC1", 1, "IFMAP_Y_INC2", 12, "IFMAP_RPT1", 6,
                "QUANT_MODE_TYPE", 0, "S2V_MODE_TYPE", 0, "DELTA_EXP", 5, "OFMAP_PREDICATE", 12);
    }
}
