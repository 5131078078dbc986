/*
 * Checks the reciprocal-square-root, reciprocal, power and Y-times-X drivers by calling getConfig
 * directly, passing the result through assertAllSet and comparing the returned registers with
 * expected values. Several of these drivers take loop sizes and strides straight from operation
 * parameters rather than from port shapes.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import java.util.Map;

import org.junit.jupiter.api.Test;

class OneDivPowYMultXDriversTest {

    @Test
    void oneDivSqrtDriver() {
        Map<String, Integer> v = assertAllSet(new OneDivSqrtDriver().getConfig(
                Map.of("variancePort", port(16, false, 3, 7)), map("epsilonMant", 0x12345, "inExp", 5),
                map("lutPort", 0x100, "variancePort", 0x200, "ofmapMant", 0x300, "ofmapExp", 0x400)));
        // epsilonMant 0x12345 is expected split into its upper 16 bits, 1, and lower 16 bits,
        // 0x2345; LOOP_SIZE 21 is the 3 × 7 variance count.
        assertRegs(v, "LUT_BASE", 0x100, "LUT_MODE_TYPE", 1, "LOOP_SIZE", 21, "VARIANCE_BASE", 0x200,
                "OFMAP_MANT_BASE", 0x300, "OFMAP_EXP_BASE", 0x400, "EPSILON_16BIT_HIGH", 1,
                "EPSILON_16BIT_LOW", 0x2345, "OFMAP_PREDICAT", 10, "IN_EXP", 3);
    }

    @Test
    void oneDivXDriver() {
        // With no ports, LOOP_SIZE and IFMAP_RPT_1D both come from loopSize 40 and IFMAP_INC_1D
        // from ifmapInc 2.
        Map<String, Integer> v = assertAllSet(new OneDivXDriver().getConfig(Map.of(),
                map("loopSize", 40, "ifmapInc", 2),
                map("input", 0x100, "ifmapPort1", 0x200, "lut", 0x300, "output", 0x400, "ofmapExpPort", 0x500)));
        assertRegs(v, "MODE_TYPE", 1, "LUT_BASE", 0x300, "LOOP_SIZE", 40, "IFMAP_0_BASE", 0x100,
                "IFMAP_1_BASE", 0x200, "OFMAP_MANT_BASE", 0x400, "OFMAP_EXP_BASE", 0x500, "OFMAP_INC", 1,
                "IFMAP_INC_1D", 2, "IFMAP_RPT_1D", 40, "IFMAP_INC_2D", 0, "IFMAP_RPT_2D", 0);
    }

    @Test
    void powDriver() {
        Map<String, Integer> op = map("selectRight", 1, "inputExp", 10, "lutExp", 8, "expOutInc0", 1,
                "expOutRpt0", 8, "expOutInc1", 2, "expOutRpt1", 4, "accOutInc", 3);
        Map<String, Integer> mem = map("ifmap", 0x100, "maxPort", 0x200, "lutPort", 0x300, "expOutput", 0x400,
                "accOutput0", 0x500, "accOutput1", 0x600);
        // LOOP_SIZE 40 is the 5 × 8 ifmap count, and the exp-output and accumulator strides are
        // copied from the operation parameters.
        Map<String, Integer> v = assertAllSet(new PowDriver().getConfig(
                Map.of("ifmap", port(16, false, 5, 8), "expOutput", port(32, false, 5, 8)), op, mem));
        assertRegs(v, "MODE_TYPE", 1, "LOOP_SIZE", 40, "IN_VEC_BASE", 0x100, "IN_MAX_VEC_BASE", 0x200,
                "LUT_BASE", 0x300, "OUT_VEC_BASE", 0x400, "OUT_SUM_0_BASE", 0x500, "OUT_SUM_1_BASE", 0x600,
                "OFMAP_EXP_INC0", 1, "OFMAP_EXP_RPT0", 8, "OFMAP_EXP_INC1", 2, "OFMAP_EXP_RPT1", 4,
                "OFMAP_ACC_INC", 3, "OUT_SUM_PREDICAT", 8, "DELTA_SHIFT_IN", 3, "IS_DISABLE_FIRST", 1,
                "SCMU_DIS_CNT", 4, "SCMU_EN_CNT", 1, "MODE_TYPE_VACCU", 2, "IFMAP_MODE_TYPE", 1, "SIL_VACCU", 5,
                "DELTA_EXP", 13, "SHIFT_CONST", 16, "SELECT_LEFT_OR_RIGHT", 1);
        // A single-row signed 8-bit ifmap gives LOOP_SIZE 8, IS_DISABLE_FIRST and SCMU_DIS_CNT 0
        // with SCMU_EN_CNT 32767, and SHIFT_CONST 15 instead of 16.
        v = assertAllSet(new PowDriver().getConfig(
                Map.of("ifmap", port(8, true, 1, 8), "expOutput", port(16, false, 1, 8)), op, mem));
        assertRegs(v, "LOOP_SIZE", 8, "IS_DISABLE_FIRST", 0, "SCMU_DIS_CNT", 0, "SCMU_EN_CNT", 32767,
                "MODE_TYPE_VACCU", 1, "IFMAP_MODE_TYPE", 3, "SIL_VACCU", 1, "DELTA_EXP", 16, "SHIFT_CONST", 15);
    }

    @Test
    void yMultXDriver() {
        Map<String, Integer> mem = map("inputY", 0x100, "inputX", 0x200, "ifmapXExpPort", 0x300, "output", 0x400);
        Map<String, Integer> v = assertAllSet(new YMultXDriver().getConfig(Map.of("inputY", port(16, false, 8, 4)),
                map("outputUnsigned", 1, "channelsInSimd", 0, "reluThHigh", 1000, "outputExp", 3), mem));
        // OFMAP_PREDICATE is half of LOOP_SIZE in both runs: 32 / 2 = 16 here and 48 / 2 = 24
        // below.
        assertRegs(v, "LOOP_SIZE", 32, "IFMAP_X_BASE", 0x200, "IFMAP_X_EXP_BASE", 0x300, "IFMAP_Y_BASE", 0x100,
                "OFMAP_BASE", 0x400, "IFMAP_Y_INC0", 8, "IFMAP_Y_INC1", 1, "IFMAP_Y_INC2", 16, "IFMAP_RPT1", 8,
                "RELU_THR", 1000, "QUANT_MODE_TYPE", 3, "VQUANT_SHIFT", 1, "S2V_MODE_TYPE", 3, "DELTA_EXP", -4,
                "OFMAP_PREDICATE", 16);
        // This call changes both outputUnsigned and channelsInSimd, so the quantiser and S2V
        // registers drop to 0 and the Y increments become 1 and 2 for the 16 × 3 input.
        v = assertAllSet(new YMultXDriver().getConfig(Map.of("inputY", port(16, false, 16, 3)),
                map("outputUnsigned", 0, "channelsInSimd", 1, "reluThHigh", 1000, "outputExp", 3), mem));
        assertRegs(v, "LOOP_SIZE", 48, "IFMAP_Y_INC0", 1, "IFMAP_Y_INC1", 2, "IFMAP_Y_INC2", 16, "IFMAP_RPT1", 8,
                "QUANT_MODE_TYPE", 0, "VQUANT_SHIFT", 0, "S2V_MODE_TYPE", 0, "DELTA_EXP", -9, "OFMAP_PREDICATE", 24);
    }
}
