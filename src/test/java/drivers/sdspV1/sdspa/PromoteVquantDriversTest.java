/*
 * Checks the promote, requantise and shift drivers by calling getConfig with port shapes,
 * exponents and base addresses and comparing the registers returned through assertAllSet. Cases
 * pair an input exponent above the output exponent with one below it, and signed or narrow inputs
 * with unsigned or wide ones, so both halves of each split shift register are checked.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PromoteVquantDriversTest {

    @Test
    void promoteDriver() {
        Map<String, Integer> v = assertAllSet(new PromoteDriver().getConfig(
                Map.of("input0", port(8, true, 2, 3, 4), "output0", port(16, false, 2, 3, 4)),
                map("simdOutIdx", 1, "simdOutPhySize", 1, "expin", 12, "expout", 8),
                map("input0Base", 0x100, "output0Base", 0x200)));
        // LOOP_SIZE_PTR 24 is the 2 × 3 × 4 count. With no output1Base given, OFMAP1_PTR is
        // expected to reuse output0's 0x200, and expin 12 over expout 8 puts the difference 4 in
        // SHIFT_OUT_CONST_POS with 0 in the negative register.
        assertRegs(v, "LOOP_SIZE_PTR", 24, "IFMAP_PTR", 0x100, "OFMAP0_PTR", 0x200, "OFMAP1_PTR", 0x200,
                "SHIFT_IN_CONST", 15, "SHIFT_OUT_CONST_POS", 4, "SHIFT_OUT_CONST_NEG", 0, "IN_MODE_TYPE", 3,
                "OUT_MODE_TYPE", 1, "IFMAP_WRITE_EN_CYC_PTR", 4, "IFMAP_WRITE_DIS_CYC_PTR", 2,
                "OUTPUT1_PREDICATE_VAL", 16, "S2V_MODE_TYPE", 0);
        v = assertAllSet(new PromoteDriver().getConfig(
                Map.of("input0", port(16, false, 2, 3, 4), "output0", port(16, false, 2, 3, 4)),
                map("simdOutIdx", 1, "simdOutPhySize", 2, "expin", 8, "expout", 12),
                map("input0Base", 0x100, "output0Base", 0x200, "output1Base", 0x300)));
        // expout above expin moves the difference 4 into SHIFT_OUT_CONST_NEG, and the supplied
        // output1Base now sets OFMAP1_PTR.
        assertRegs(v, "OFMAP1_PTR", 0x300, "SHIFT_IN_CONST", 16, "SHIFT_OUT_CONST_POS", 0, "SHIFT_OUT_CONST_NEG", 4,
                "IN_MODE_TYPE", 1, "IFMAP_WRITE_EN_CYC_PTR", 24, "IFMAP_WRITE_DIS_CYC_PTR", 0,
                "OUTPUT1_PREDICATE_VAL", 24, "S2V_MODE_TYPE", 1);
    }

    @Test
    void promoteShiftDriver() {
        Map<String, Integer> mem = map("ifmap", 0x100, "ofmapPort0", 0x200, "ofmapPort1", 0x300);
        Map<String, Integer> v = assertAllSet(new PromoteShiftDriver().getConfig(
                Map.of("ifmap", port(8, false, 6, 4)), map("deltaExp", 2, "shiftFlag", 1), mem));
        // OFMAP_RPT_D1, LOOP_SIZE_PTR, OUTPUT1_PREDICATE_VAL and IFMAP_WRITE_EN_CYC_PTR all equal
        // 6, the outer dimension of the 6 × 4 ifmap.
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP0_BASE", 0x200, "OFMAP1_BASE", 0x300, "OFMAP_INC_D1", 1,
                "OFMAP_RPT_D1", 6, "SHIFT_CONST", 6, "IN_MODE_TYPE_PTR", 0, "S2V_MODE_TYPE", 0, "IFMAP_INC", 1,
                "OUTPUT1_PREDICATE_VAL", 6, "LOOP_SIZE_PTR", 6, "IFMAP_WRITE_EN_CYC_PTR", 6,
                "IFMAP_WRITE_DIS_CYC_PTR", 0);
        // Both the input type and shiftFlag change here, moving SHIFT_CONST from 6 to 13.
        v = assertAllSet(new PromoteShiftDriver().getConfig(
                Map.of("ifmap", port(16, true, 6, 4)), map("deltaExp", 2, "shiftFlag", 0), mem));
        assertRegs(v, "SHIFT_CONST", 13, "IN_MODE_TYPE_PTR", 1, "S2V_MODE_TYPE", 1);
    }

    @Test
    void vquant_2Vec_to_1VecDriver() {
        Map<String, Integer> mem = map("input0Base", 0x100, "input1Base", 0x200, "output0Base", 0x300);
        Map<String, Integer> v = assertAllSet(new Vquant_2Vec_to_1VecDriver().getConfig(
                Map.of("input0", port(16, false, 4, 6), "output0", port(8, true, 4, 3)),
                map("expin", 5, "expout", 3, "simdOutIdx", 1), mem));
        // LOOP_SIZE_PTR, INPUT1_NUM_OF_EN and INPUT1_PREDICAT_VAL are all 12, the 4 × 3 output
        // count, and the signed output gives RELU_THR 32767.
        assertRegs(v, "IFMAP0_PTR", 0x100, "IFMAP1_PTR", 0x200, "OFMAP_PTR", 0x300, "S2V_MODE_TYPE", 0,
                "VMANIPU_MODE_PTR", 3, "VQUANT_SHIFT_DELTA_ML_POS", 3, "VQUANT_SHIFT_DELTA_ML_NEG", 0,
                "INPUT1_NUM_OF_EN", 12, "INPUT1_NUM_OF_DIS", 4, "INPUT1_PREDICAT_VAL", 12, "LOOP_SIZE_PTR", 12,
                "RELU_MODE_TYPE", 1, "RELU_THR", 32767);
        // An odd SIMD dimension of 5 splits into 3 and 2: the broadcast path.
        v = assertAllSet(new Vquant_2Vec_to_1VecDriver().getConfig(
                Map.of("input0", port(8, false, 4, 5), "output0", port(16, false, 4, 3)),
                map("expin", 3, "expout", 5, "simdOutIdx", 1), mem));
        // INPUT1_NUM_OF_EN and the predicate fall to 8, four rows times the 2-wide part of the
        // split, while LOOP_SIZE_PTR stays 12; the unsigned output sets the ReLU mode and
        // threshold to 0.
        assertRegs(v, "S2V_MODE_TYPE", 1, "VMANIPU_MODE_PTR", 1, "VQUANT_SHIFT_DELTA_ML_POS", 0,
                "VQUANT_SHIFT_DELTA_ML_NEG", 2, "INPUT1_NUM_OF_EN", 8, "INPUT1_NUM_OF_DIS", 4,
                "INPUT1_PREDICAT_VAL", 8, "LOOP_SIZE_PTR", 12, "RELU_MODE_TYPE", 0, "RELU_THR", 0);
        // A highBound entry is expected to set RELU_THR even for the unsigned output.
        v = assertAllSet(new Vquant_2Vec_to_1VecDriver().getConfig(
                Map.of("input0", port(8, false, 4, 5), "output0", port(16, false, 4, 3)),
                map("expin", 3, "expout", 5, "simdOutIdx", 1, "highBound", 200), mem));
        assertRegs(v, "RELU_THR", 200);
    }

    @Test
    void vecAndScalarShiftDriver() {
        VecAndScalarShiftDriver d = new VecAndScalarShiftDriver();
        Map<String, Integer> v = assertAllSet(d.getConfig(Map.of("in", port(16, false, 4, 8)), map("expS", 3),
                map("in", 0x100, "out", 0x200, "shift", 0x300)));
        assertRegs(v, "IFMAP_BASE", 0x100, "VECTOR_SHIFT_BASE", 0x300, "OFMAP_BASE", 0x200, "IFMAP_NODE_TYPE", 1,
                "INC_IN", 1, "INC_OUT", 1, "LOOP_SIZE", 32, "SCALAR_SHIFT_VALUE", 3);
        // The 160 expected cycles are five times the 32-element loop.
        assertEquals(160, d.getExpectedCycles());
    }

    /**
     * Builds a 3 × 8 input, a 2 × 4 shift vector and a 4 × 6 output of the given width, with one
     * DFM value applied to all three ports.
     */
    private static Map<String, Integer> vecAndScalarShiftNew(int bits, int dfm) {
        return assertAllSet(new VecAndScalarShiftNewDriver().getConfig(
                Map.of("in", port(bits, false, 3, 8), "shift", port(8, false, 2, 4), "out", port(bits, false, 4, 6)),
                map("expS", 3, "isDfmIfmap", dfm, "isDfmShift", dfm, "isDfmOfmap", dfm),
                map("in", 0x100, "shift", 0x200, "out", 0x300)));
    }

    @Test
    void vecAndScalarShiftNewDriver() {
        // IFMAP_SIZE 24 and VECTOR_SHIFT_SIZE 8 are the input and shift counts, and each increment
        // equals its port's inner size.
        assertRegs(vecAndScalarShiftNew(16, 0), "IFMAP_BASE", 0x100, "VECTOR_SHIFT_BASE", 0x200, "OFMAP_BASE", 0x300,
                "IFMAP_NODE_TYPE", 1, "IFMAP_SIZE", 24, "VECTOR_SHIFT_SIZE", 8, "SCALAR_SHIFT_VALUE", 3,
                "INC_IFMAP", 8, "INC_VECTOR_SHIFT", 4, "INC_OUT", 6);
        // With all ports DFM every increment is 0; IFMAP_NODE_TYPE is expected as 0, 1 and 2 for
        // 8, 16 and 32 bits.
        assertRegs(vecAndScalarShiftNew(32, 1), "IFMAP_NODE_TYPE", 2, "INC_IFMAP", 0, "INC_VECTOR_SHIFT", 0,
                "INC_OUT", 0);
        assertRegs(vecAndScalarShiftNew(8, 0), "IFMAP_NODE_TYPE", 0);
    }
}
