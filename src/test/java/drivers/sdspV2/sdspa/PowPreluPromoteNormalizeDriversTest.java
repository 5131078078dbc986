/*
 * Checks the register values of the pow, PReLU, PReLU-LUT, promote and normalize-or-square drivers
 * for chosen port layouts, op parameters and memory bases. Most cases go through assertAllSet and
 * compare registers by name. One pow case reads the raw Tuple2 results and takes each register's
 * value from the second field.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PowPreluPromoteNormalizeDriversTest {

    @Test
    void powDriver() {
        // The increment, repeat and selection values are expected to pass through unchanged to the
        // OFMAP_EXP, OFMAP_ACC and SELECT_LEFT_OR_RIGHT registers.
        Map<String, Integer> op = map("selectRight", 1, "inputExp", 7, "lutExp", 4, "expOutInc0", 2, "expOutRpt0", 3,
                "expOutInc1", 4, "expOutRpt1", 5, "accOutInc", 6);
        Map<String, Integer> mem = map("ifmap", 0x100, "maxPort", 0x180, "lutPort0", 0x400, "lutPort1", 0x500,
                "lutPort2", 0x600, "expOutput", 0x300, "accOutput0", 0x340, "accOutput1", 0x380);
        PowDriver d = new PowDriver();
        // An unsigned 16-bit [6, 10] input gives LOOP_SIZE 60 and OUT_SUM_PREDICAT 10. The leading
        // size 6 shows up as SCMU_DIS_CNT 5 with SCMU_EN_CNT 1 and IS_DISABLE_FIRST 1.
        Map<String, Integer> v = assertAllSet(d.getConfig(Map.of("ifmap", port(16, false, 6, 10),
                "expOutput", port(8, true, 6, 10)), op, mem));
        assertRegs(v, "MODE_TYPE", 1, "LOOP_SIZE", 60, "IN_VEC_BASE", 0x100, "IN_MAX_VEC_BASE", 0x180, "LUT0_BASE", 0x400,
                "LUT1_BASE", 0x500, "LUT2_BASE", 0x600, "LUT_INC", 1, "LUT_MODE", 90, "INIT_LUT_LOOP_SIZE", 5,
                "OUT_VEC_BASE", 0x300, "OUT_SUM_0_BASE", 0x340, "OUT_SUM_1_BASE", 0x380, "OFMAP_EXP_INC0", 2,
                "OFMAP_EXP_RPT0", 3, "OFMAP_EXP_INC1", 4, "OFMAP_EXP_RPT1", 5, "OFMAP_ACC_INC", 6,
                "OUT_SUM_PREDICAT", 10, "DELTA_SHIFT_IN", 4, "IS_DISABLE_FIRST", 1, "SCMU_DIS_CNT", 5, "SCMU_EN_CNT", 1,
                "MODE_TYPE_VACCU", 3, "IFMAP_MODE_TYPE", 1, "SIL_VACCU", 6, "DELTA_EXP", 3, "SHIFT_CONST", 0,
                "SELECT_LEFT_OR_RIGHT", 1);
        assertTrue(d.getInPortsInfo(null).isEmpty() && d.getOutPortsInfo(null).isEmpty());
        // A leading size of 1 switches off the disable counting: IS_DISABLE_FIRST and SCMU_DIS_CNT
        // become 0 and SCMU_EN_CNT becomes 32767. The signed 8-bit input gives IFMAP_MODE_TYPE 3
        // and SHIFT_CONST -1.
        Map<String, Tuple2<Integer, Integer>> c = new PowDriver().getConfig(Map.of("ifmap", port(8, true, 1, 10),
                "expOutput", port(8, true, 1, 10)), op, mem);
        assertEquals(0, c.get("IS_DISABLE_FIRST").second);
        assertEquals(0, c.get("SCMU_DIS_CNT").second);
        assertEquals(32767, c.get("SCMU_EN_CNT").second);
        assertEquals(0, c.get("DELTA_EXP").second);
        assertEquals(-1, c.get("SHIFT_CONST").second);
        assertEquals(3, c.get("IFMAP_MODE_TYPE").second);
    }

    @Test
    void preluDriver() {
        // alpha, alphaShift and inputShift are expected unchanged in their registers, and
        // LOOP_SIZE is 3 × 5 = 15.
        Map<String, Integer> v = assertAllSet(new PreluDriver().getConfig(Map.of("input0", port(8, false, 3, 5)),
                map("alpha", 77, "alphaShift", 2, "inputShift", 3), map("input0", 0x100, "output0", 0x300)));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x300, "LOOP_SIZE", 15, "ALPHA_CONST", 77, "ALPHA_SHIFT", 2,
                "INPUT_SHIFT", 3);
    }

    @Test
    void preluNluDriver() {
        // With an empty op map and no lut descriptor, INIT_LUT_LOOP_SIZE is still expected to be
        // 2.
        Map<String, Integer> v = assertAllSet(new PreluNluDriver().getConfig(Map.of("input0", port(8, false, 3, 5)),
                map(), map("input0", 0x100, "lut", 0x400, "output0", 0x300)));
        assertRegs(v, "LUT_BASE", 0x400, "LUT_INC", 1, "INIT_LUT_LOOP_SIZE", 2, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x300,
                "LOOP_SIZE", 15);
    }

    /**
     * Both ports are [2, 3, 5], so every case expects LOOP_SIZE 30. Only the input width, the SIMD
     * index, the physical output size and the memory map vary.
     */
    private static Map<String, Integer> promote(int inBits, int simdIdx, int simdOut, Map<String, Integer> mem) {
        Map<String, EtensorDescriptor> ports = Map.of("input0", port(inBits, false, 2, 3, 5), "output0", port(16, false, 2, 3, 5));
        return assertAllSet(new PromoteDriver().getConfig(ports,
                map("simdOutIdx", simdIdx, "simdOutPhySize", simdOut, "expin", 7, "expout", 4), mem));
    }

    @Test
    void promoteDriver() {
        Map<String, Integer> mem = map("input0", 0x100, "output0", 0x300, "output1", 0x380);
        // For 8-bit input, SIMD index 1 and output size 3, the expected write cycles are 4 enabled
        // and 2 disabled, with an output1 predicate of 20. The expin of 7 against expout of 4
        // gives SHIFT_OUT_CONST 3.
        Map<String, Integer> v = promote(8, 1, 3, mem);
        assertRegs(v, "LOOP_SIZE", 30, "IFMAP_BASE", 0x100, "OFMAP0_BASE", 0x300, "OFMAP1_BASE", 0x380, "OFMAP_INC_D1", 0,
                "IFMAP_INC_D1", 0, "SHIFT_IN_CONST", 0, "SHIFT_OUT_CONST", 3, "IN_MODE_TYPE", 0, "OUT_MODE_TYPE", 1,
                "IFMAP_WRITE_EN_CYC", 4, "IFMAP_WRITE_DIS_CYC", 2, "OUTPUT1_PREDICATE_VAL", 20, "S2V_MODE_TYPE", 0);
        // A 16-bit input keeps writes enabled for all 30 iterations, with no disabled cycles and a
        // predicate of 30.
        v = promote(16, 1, 2, mem);
        assertRegs(v, "IN_MODE_TYPE", 1, "IFMAP_WRITE_EN_CYC", 30, "IFMAP_WRITE_DIS_CYC", 0, "OUTPUT1_PREDICATE_VAL", 30,
                "S2V_MODE_TYPE", 1);
        // Without an output1 entry, OFMAP1_BASE is expected to fall back to output0's 0x300.
        v = promote(8, 0, 1, map("input0", 0x100, "output0", 0x300));
        assertRegs(v, "OFMAP1_BASE", 0x300, "IFMAP_WRITE_EN_CYC", 1, "IFMAP_WRITE_DIS_CYC", 1, "OUTPUT1_PREDICATE_VAL", 15);
    }

    @Test
    void normalizeOrSquareDriver() {
        // A [200, 200] input gives OFMAP_SIZE 40000. The expected loop registers split it as 1 ×
        // 32768 + 7232, and the op increments and mods are expected unchanged.
        Map<String, Integer> v = assertAllSet(new NormalizeOrSquareDriver().getConfig(
                Map.of("ifmapPort", port(16, false, 200, 200)),
                map("OneDivN_Mant", 1234, "ifmapInc", 1, "ifmapMod", 2, "ofmap0Inc", 3, "ofmap0Mod", 4, "ofmap1Inc", 5,
                        "ofmap1Mod", 6),
                map("ifmapPort", 0x100, "ofmap0LPort", 0x200, "ofmap0RPort", 0x280, "ofmap1Port", 0x300)));
        assertRegs(v, "IFMAP_BASE", 0x100, "SQUARE_L_BASE", 0x200, "SQUARE_R_BASE", 0x280, "NORM_BASE", 0x300,
                "LOOP_SIZE_H", 1, "LOOP_SIZE_L", 7232, "ONE_DIV_N", 1234, "OFMAP_SIZE", 40000, "IFMAP_INC", 1,
                "IFMAP_MOD", 2, "OFMAP_SQUARE_INC", 3, "OFMAP_SQUARE_MOD", 4, "OFMAP_NORM_INC", 5, "OFMAP_NORM_MOD", 6);
    }
}
