/*
 * Checks the register values of the reduction drivers: reduce-sum, square-of-sum, sum-of-squares,
 * sum-or-sum-of-squares and sum-over-SIMD-axis. In each case a reduction size is paired with a
 * port layout, and the expected accumulator enable/disable counts, shifts and output sizes follow
 * from that pairing. Loop counts that exceed 32768 are expected as a high/low register pair.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SumReduceDriversTest {

    @Test
    void reduceSum8Vin8Vout() {
        Map<String, Integer> mem = map("input0", 0x100, "output0", 0x200);
        // Summing 8 vectors gives DISABLE_FIRST 1 with 7 disabled cycles and 1 enabled cycle. A
        // vaccuExpDelta of -3 goes to VACCU_ML_OUT_NEG 3 and a shiftOut of 2 goes to
        // QUANT_SHIFT_OUT_POS 2.
        Map<String, Integer> v = assertAllSet(new ReduceSum8Vin8VoutDriver().getConfig(
                Map.of("input0", port(8, true, 4, 8), "output0", port(8, false, 4, 1)),
                map("nofVectorsSum", 8, "normFactor", 5, "vaccuExpDelta", -3, "shiftOut", 2), mem));
        assertRegs(v, "LOOP_SIZE", 32, "OFMAP_SIZE", 4, "IN_BASE", 0x100, "OUT_BASE", 0x200,
                "SUMMATION_SIZE", 8, "NORM_FACTOR", 5, "DISABLE_FIRST", 1, "NUM_OF_DIS_CYC", 7,
                "NUM_OF_EN_CYC", 1, "VACCU_MODE_TYPE", 3, "PROMOTE_MODE_TYPE", 3, "PROMOTE_DELTA_EXP", 0,
                "VACCU_ML_OUT_POS", 0, "VACCU_ML_OUT_NEG", 3, "QUANT_MODE_TYPE_OUT", 0, "RELU_THR", 0,
                "QUANT_SHIFT_OUT_POS", 2, "QUANT_SHIFT_OUT_NEG", 0);

        // With nofVectorsSum 1, accumulation gating is switched off: DISABLE_FIRST is 0 and both
        // cycle counts are 32767. A signed output gives QUANT_MODE_TYPE_OUT 3 and RELU_THR 32767,
        // and the signs of both shifts are reversed.
        v = assertAllSet(new ReduceSum8Vin8VoutDriver().getConfig(
                Map.of("input0", port(8, false, 4, 8), "output0", port(8, true, 4, 8)),
                map("nofVectorsSum", 1, "normFactor", 5, "vaccuExpDelta", 2, "shiftOut", -4), mem));
        assertRegs(v, "OFMAP_SIZE", 32, "DISABLE_FIRST", 0, "NUM_OF_DIS_CYC", 32767, "NUM_OF_EN_CYC", 32767,
                "VACCU_MODE_TYPE", 0, "PROMOTE_MODE_TYPE", 0, "VACCU_ML_OUT_POS", 2, "VACCU_ML_OUT_NEG", 0,
                "QUANT_MODE_TYPE_OUT", 3, "RELU_THR", 32767, "QUANT_SHIFT_OUT_POS", 0, "QUANT_SHIFT_OUT_NEG", 4);
    }

    @Test
    void squareOfSum() {
        Map<String, Integer> mem = map("ifmapPort", 0x100, "ofmap0LPort", 0x200, "ofmap0RPort", 0x300,
                "ofmap1LPort", 0x400, "ofmap1RPort", 0x500);
        // A [250, 160] input gives 40000 iterations, split as 1 × 32768 + 7232. With c_size 6 the
        // expected values are 1 enabled and 5 disabled cycles, and OFMAP_SIZE is 40000 / 6
        // truncated to 6666.
        Map<String, Integer> v = assertAllSet(new SquareOfSumDriver().getConfig(
                Map.of("ifmapPort", port(8, true, 250, 160)), map("c_size", 6), mem));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_0_L_BASE", 0x200, "OFMAP_0_R_BASE", 0x300,
                "OFMAP_1_L_BASE", 0x400, "OFMAP_1_R_BASE", 0x500, "IFMAP_MODE_TYPE", 3,
                "LOOP_SIZE_H", 1, "LOOP_SIZE_L", 7232, "VACCU_SIL_BLOCK", 6, "VACCU_SHIFT", -3,
                "SCMU_NUM_OF_EN", 1, "SCMU_NUM_OF_DIS", 5, "OFMAP_SIZE", 6666);

        // With c_size 1, SCMU_NUM_OF_EN is expected to be 0xFFFF with no disabled cycles, so
        // OFMAP_SIZE equals the 32-iteration loop.
        v = assertAllSet(new SquareOfSumDriver().getConfig(
                Map.of("ifmapPort", port(16, false, 4, 8)), map("c_size", 1), mem));
        assertRegs(v, "IFMAP_MODE_TYPE", 1, "LOOP_SIZE_H", 0, "LOOP_SIZE_L", 32, "VACCU_SHIFT", 0,
                "SCMU_NUM_OF_EN", 0xFFFF, "SCMU_NUM_OF_DIS", 0, "OFMAP_SIZE", 32);
    }

    @Test
    void sumOfSqr() {
        Map<String, Integer> mem = map("input0", 0x100, "output0", 0x200, "output1", 0x300);
        // Summing 5 vectors of a [5, 8] input gives LOOP_SIZE 40, VLSU_PREDICATE_OUT 8 (40 / 5)
        // and 4 disabled cycles before each enabled cycle.
        Map<String, Integer> v = assertAllSet(new SumOfSqrDriver().getConfig(
                Map.of("input0", port(8, false, 5, 8)), map("nofVectorsSum", 5, "expIn", 2), mem));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP0_BASE", 0x200, "OFMAP1_BASE", 0x300, "VMUL0_MT", 16,
                "VMUL1_MT", 15, "SHIFT_BEFORE_ACCUMULATE", 0, "VACCU_SHIFT", -3, "VACCU_Sil", 5,
                "DISABLE_FIRST", 1, "NUM_OF_DIS_CYC", 4, "NUM_OF_EN_CYC", 1, "LOOP_SIZE", 40,
                "INC_OUT", 1, "INC_IN", 0, "VLSU_PREDICATE_OUT", 8);

        // With nofVectorsSum 1, SHIFT_BEFORE_ACCUMULATE becomes 1, both cycle counts become
        // 0x7FFF, and the predicate covers all 40 iterations.
        v = assertAllSet(new SumOfSqrDriver().getConfig(
                Map.of("input0", port(8, false, 5, 8)), map("nofVectorsSum", 1, "expIn", 2), mem));
        assertRegs(v, "SHIFT_BEFORE_ACCUMULATE", 1, "VACCU_SHIFT", 0, "VACCU_Sil", 1, "DISABLE_FIRST", 0,
                "NUM_OF_DIS_CYC", 0x7FFF, "NUM_OF_EN_CYC", 0x7FFF, "VLSU_PREDICATE_OUT", 40);
    }

    @Test
    void sumOrSumOfSquares() {
        // The base registers cross the port names: ofmap0L* feed SUM_SQUARE_1, ofmap0R* feed
        // SUM_SQUARE_0, and ofmap1* feed SUM.
        Map<String, Integer> mem = map("ifmapPort", 0x100, "ofmap0LLPort", 0x200, "ofmap0LRPort", 0x300,
                "ofmap0RLPort", 0x400, "ofmap0RRPort", 0x500, "ofmap1LPort", 0x600, "ofmap1RPort", 0x700);
        // With c_size 8 over 32 iterations, OFMAP_SIZE is 4. An unsigned input gives VMULU_MODE
        // 14.
        Map<String, Integer> v = assertAllSet(new SumOrSumOfSquaresDriver().getConfig(
                Map.of("ifmapPort", port(8, false, 4, 8)), map("c_size", 8), mem));
        assertRegs(v, "IFMAP_BASE", 0x100, "SUM_SQUARE_1_L_BASE", 0x200, "SUM_SQUARE_1_R_BASE", 0x300,
                "SUM_SQUARE_0_L_BASE", 0x400, "SUM_SQUARE_0_R_BASE", 0x500, "SUM_L_BASE", 0x600,
                "SUM_R_BASE", 0x700, "LOOP_SIZE_H", 0, "LOOP_SIZE_L", 32, "VACCU_SIL_BLOCK", 8,
                "VACCU_SHIFT", -3, "SCMU_NUM_OF_EN", 1, "SCMU_NUM_OF_DIS", 7, "OFMAP_SIZE", 4,
                "VMULU_MODE", 14, "IFMAP_MODE_TYPE", 0, "IFMAP_INC", 1, "IFMAP_MOD", 0, "OFMAP_SUM_INC", 1,
                "OFMAP_SUM_MOD", 0, "OFMAP_SUM_SQUARE_INC", 1, "OFMAP_SUM_SQUARE_MOD", 0);

        // 100000 iterations split as 3 × 32768 + 1696. A signed input gives VMULU_MODE 13 and
        // IFMAP_MODE_TYPE 3.
        v = assertAllSet(new SumOrSumOfSquaresDriver().getConfig(
                Map.of("ifmapPort", port(8, true, 400, 250)), map("c_size", 1), mem));
        assertRegs(v, "LOOP_SIZE_H", 3, "LOOP_SIZE_L", 1696, "VACCU_SHIFT", 0, "SCMU_NUM_OF_EN", 0xFFFF,
                "SCMU_NUM_OF_DIS", 0, "OFMAP_SIZE", 100000, "VMULU_MODE", 13, "IFMAP_MODE_TYPE", 3);
    }

    @Test
    void sumOverSimdAxis() {
        Map<String, Integer> mem = map("input0", 0x100, "input1", 0x200, "output0", 0x300, "output1", 0x400);
        // A 16-bit [2, 8] input gives predicates of 16 and LOOP_SIZE 128 (16 × 8). An expIn of 4
        // gives VACCU_SHIFT -4.
        Map<String, Integer> v = assertAllSet(new SumOverSimdAxisDriver().getConfig(
                Map.of("input0", port(16, false, 2, 8)), map("oneVec", 0, "expIn", 4), mem));
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP0_BASE", 0x300, "OFMAP1_BASE", 0x400,
                "LOOP_SIZE", 128, "VACCU_Sil", 8, "VACCU_SHIFT", -4, "VADD_ML", 0, "INC_OUT", 1, "INC_IN", 1,
                "INC_VSLIDE", 1, "MOD_VSLIDE", 8, "VLSU_IN_0_PREDICATE", 16, "VLSU_IN_1_PREDICATE", 16,
                "VLSU_OUT_0_PREDICATE", 16, "VLSU_OUT_1_PREDICATE", 16, "DISABLE_FIRST_IN", 0,
                "NUM_OF_DIS_CYC_IN", 7, "NUM_OF_EN_CYC_IN", 1, "DISABLE_FIRST_OUT", 1,
                "NUM_OF_DIS_CYC_OUT", 7, "NUM_OF_EN_CYC_OUT", 1);

        // oneVec 1 sets both second-path predicates to 0 and leaves the first at 16. An expIn of 5
        // gives VACCU_SHIFT -3.
        v = assertAllSet(new SumOverSimdAxisDriver().getConfig(
                Map.of("input0", port(16, false, 2, 8)), map("oneVec", 1, "expIn", 5), mem));
        assertRegs(v, "VACCU_SHIFT", -3, "VLSU_IN_0_PREDICATE", 16, "VLSU_IN_1_PREDICATE", 0,
                "VLSU_OUT_0_PREDICATE", 16, "VLSU_OUT_1_PREDICATE", 0);
    }
}
