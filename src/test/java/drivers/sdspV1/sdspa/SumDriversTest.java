/*
 * Checks the register maps that the sdspV1 sdspa summation drivers build from a port map, an
 * operand map and a memory map of base addresses. Each case calls getConfig on a fresh driver,
 * turns the result into plain register values with assertAllSet, and compares selected registers
 * with assertRegs. The one case that expects a shift of -1 reads Tuple2.second directly instead.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dsp.common.Tuple2;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SumDriversTest {

    /**
     * Base addresses for the five ports of the two sum-of-squares drivers. Each address is
     * expected in exactly one base register: for example, ofmap1LPort's 0x400 becomes
     * OFMAP_1_L_BASE in one driver and SUM_L_BASE in the other.
     */
    private static final Map<String, Integer> SQ_MEM = map("ifmapPort", 0x100, "ofmap0LPort", 0x200,
            "ofmap0RPort", 0x300, "ofmap1LPort", 0x400, "ofmap1RPort", 0x500);

    @Test
    void sumOfSqrDriver() {
        Map<String, Integer> mem = map("input0", 0x100, "output0", 0x200, "output1", 0x300);
        Map<String, Integer> v = assertAllSet(new SumOfSqrDriver().getConfig(Map.of("input0", port(16, false, 8, 8)),
                map("nofVectorsSum", 8, "expIn", 3), mem));
        // With an 8 x 8 input summed over 8 vectors, LOOP_SIZE 64 is 8 x 8 and VACCU_Sil equals
        // nofVectorsSum. NUM_OF_DIS_CYC 7 plus NUM_OF_EN_CYC 1 also make 8. VACCU_SHIFT 13 is 3
        // below the 16 expected for one vector, and 8 = 2^3.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP0_BASE", 0x200, "OFMAP1_BASE", 0x300, "VMUL0_MT", 16, "VMUL1_MT", 15,
                "SHIFT_BEFORE_ACCUMULATE", 0, "VACCU_SHIFT", 13, "VACCU_Sil", 8, "DISABLE_FIRST", 1,
                "NUM_OF_DIS_CYC", 7, "NUM_OF_EN_CYC", 1, "LOOP_SIZE", 64, "INC_OUT", 2, "VLSU_PREDICATE_OUT", 8);
        // sil 1 makes BO + exponent odd, so the shift is a legitimate -1 here.
        Map<String, Tuple2<Integer, Integer>> c = new SumOfSqrDriver().getConfig(
                Map.of("input0", port(16, false, 8, 8)), map("nofVectorsSum", 1, "expIn", 3), mem);
        // Reading Tuple2.second directly avoids assertAllSet, whose -1 check would reject the
        // expected shift.
        assertEquals(-1, c.get("SHIFT_BEFORE_ACCUMULATE").second);
        assertEquals(16, c.get("VACCU_SHIFT").second);
        assertEquals(0, c.get("DISABLE_FIRST").second);
        // With a single vector both cycle counts become 32767, the largest signed 16-bit value,
        // and DISABLE_FIRST drops from 1 to 0.
        assertEquals(32767, c.get("NUM_OF_DIS_CYC").second);
        assertEquals(32767, c.get("NUM_OF_EN_CYC").second);
        // The output predicate grows from 8 to 64, the full 8 x 8 element count.
        assertEquals(64, c.get("VLSU_PREDICATE_OUT").second);
    }

    @Test
    void sumOfSquaresDriver() {
        // A 5 x 8000 input (40000 elements) with c_size 4 gives OFMAP_SIZE 10000 = 40000 / 4.
        // VACCU_SIL_BLOCK equals c_size, and SCMU_NUM_OF_EN 1 plus SCMU_NUM_OF_DIS 3 make 4. The
        // loop count is split over LOOP_SIZE_H 1 and LOOP_SIZE_L 7232, meaning 1 x 65536 + 7232.
        Map<String, Integer> v = assertAllSet(new SumOfSquaresDriver().getConfig(
                Map.of("ifmapPort", port(8, false, 5, 8000)), map("c_size", 4), SQ_MEM));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_0_L_BASE", 0x200, "OFMAP_0_R_BASE", 0x300, "OFMAP_1_L_BASE", 0x400,
                "OFMAP_1_R_BASE", 0x500, "LOOP_SIZE_H", 1, "LOOP_SIZE_L", 7232, "VACCU_SIL_BLOCK", 4,
                "VACCU_SHIFT", -2, "SCMU_NUM_OF_EN", 1, "SCMU_NUM_OF_DIS", 3, "OFMAP_SIZE", 10000, "VMULU_MODE", 14);
        // With c_size 1 and an unsigned 4 x 8 input, the loop fits in LOOP_SIZE_L alone (32 = 4 x
        // 8) and OFMAP_SIZE keeps all 32 elements. SCMU_NUM_OF_EN becomes 65535, the largest
        // unsigned 16-bit value. VMULU_MODE is 13 here against 14 above, where both c_size and the
        // unsigned flag differ.
        v = assertAllSet(new SumOfSquaresDriver().getConfig(
                Map.of("ifmapPort", port(8, true, 4, 8)), map("c_size", 1), SQ_MEM));
        assertRegs(v, "LOOP_SIZE_H", 0, "LOOP_SIZE_L", 32, "VACCU_SHIFT", 0, "SCMU_NUM_OF_EN", 65535,
                "SCMU_NUM_OF_DIS", 0, "OFMAP_SIZE", 32, "VMULU_MODE", 13);
    }

    @Test
    void sumOrSumOfSquaresDriver() {
        // Same ports and c_size as the sum-of-squares case, with the same loop, SCMU and
        // OFMAP_SIZE values. VACCU_SUM_SHIFT goes from 14 here to 16 when c_size is 1, a gap of 2,
        // and 4 = 2^2.
        Map<String, Integer> v = assertAllSet(new SumOrSumOfSquaresDriver().getConfig(
                Map.of("ifmapPort", port(8, false, 5, 8000)), map("c_size", 4), SQ_MEM));
        assertRegs(v, "IFMAP_BASE", 0x100, "SUM_SQUARE_L_BASE", 0x200, "SUM_SQUARE_R_BASE", 0x300,
                "SUM_L_BASE", 0x400, "SUM_R_BASE", 0x500, "LOOP_SIZE_H", 1, "LOOP_SIZE_L", 7232,
                "VACCU_SIL_BLOCK", 4, "VACCU_SUM_SHIFT", 14, "VACCU_SUM_SQUARE_SHIFT", 14, "SCMU_NUM_OF_EN", 1,
                "SCMU_NUM_OF_DIS", 3, "OFMAP_SIZE", 10000, "IFMAP_INC", 1, "OFMAP_SUM_INC", 1,
                "OFMAP_SUM_SQUARE_INC", 1);
        v = assertAllSet(new SumOrSumOfSquaresDriver().getConfig(
                Map.of("ifmapPort", port(8, false, 4, 8)), map("c_size", 1), SQ_MEM));
        assertRegs(v, "VACCU_SUM_SHIFT", 16, "SCMU_NUM_OF_EN", 65535, "SCMU_NUM_OF_DIS", 0, "OFMAP_SIZE", 32);
    }

    @Test
    void sumOverSimdAxisDriver() {
        Map<String, Integer> mem = map("input0", 0x100, "output0", 0x200, "output1", 0x300);
        // With oneVec 0 on a 2 x 8 input, both outputs are written: each output predicate is 8 and
        // INC_OUT is 2.
        Map<String, Integer> v = assertAllSet(new SumOverSimdAxisDriver().getConfig(
                Map.of("input0", port(16, false, 2, 8)), map("oneVec", 0, "expIn", 1), mem));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_0_BASE", 0x200, "OFMAP_1_BASE", 0x300, "LOOP_SIZE", 128,
                "VACCU_Sil", 16, "VACCU_SHIFT", 11, "INC_OUT", 2, "MOD_VSLIDE", 8, "VLSU_IN_PREDICATE", 16,
                "VLSU_OUT_0_PREDICATE", 8, "VLSU_OUT_1_PREDICATE", 8, "NUM_OF_DIS_CYC_IN", 7,
                "NUM_OF_DIS_CYC_OUT", 15);
        // With oneVec 1, output 0's predicate becomes 16 (the 8 + 8 above) and output 1's drops to
        // 0. INC_OUT falls to 1 and VACCU_Sil halves to 8.
        v = assertAllSet(new SumOverSimdAxisDriver().getConfig(
                Map.of("input0", port(16, false, 2, 8)), map("oneVec", 1, "expIn", 1), mem));
        assertRegs(v, "VACCU_Sil", 8, "VACCU_SHIFT", 13, "INC_OUT", 1, "VLSU_OUT_0_PREDICATE", 16,
                "VLSU_OUT_1_PREDICATE", 0, "NUM_OF_DIS_CYC_OUT", 7);
    }

    @Test
    void sumSpreadDriver() {
        // No ports are given, so every register comes from the operand and memory maps.
        // OFMAP1..3_BASE follow ofmap0's 0x300 one apart (0x301..0x303). IN_OUT_PREDICAT equals
        // numberOfVectors 6, LOOP_SIZE 48 is eight times that, and PAD_IN_PREDICAT repeats
        // padLogicIdx 2.
        Map<String, Integer> v = assertAllSet(new SumSpreadDriver().getConfig(Map.of(),
                map("numberOfVectors", 6, "modeType", 1, "ofmapInc", 4, "padLogicIdx", 2, "correctionLoopSize", 10,
                        "padInc", 3, "padLength", 5, "shiftValeFOrPadCorrection", 7),
                map("ifmap", 0x100, "powExp", 0x200, "ofmap0", 0x300)));
        assertRegs(v, "IN_OUT_PREDICAT", 6, "IFMAP_MODE_TYPE", 1, "LOOP_SIZE", 48, "IFMAP_BASE", 0x100,
                "OFMAP0_BASE", 0x300, "OFMAP1_BASE", 0x301, "OFMAP2_BASE", 0x302, "OFMAP3_BASE", 0x303,
                "DELTA_EXP", 11, "OFMAP_INC", 4, "PAD_LOGIC_IDX", 2, "PAD_IN_PREDICAT", 2, "EXP_BASE", 0x200,
                "CORRECTION_FACTOR_LOOP_SIZE", 10, "PAD_IN_INC", 3, "PAD_LENGTH", 5, "SHIFT_VAL_FOR_PAD_CORR", 7);
    }
}
