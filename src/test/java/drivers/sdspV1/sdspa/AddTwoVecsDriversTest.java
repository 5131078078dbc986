/*
 * Checks getConfig of the two-vector add drivers in 16- and 8-bit forms, with and without a vector
 * exponent, and of AddRelu_1PathDriver. Each test runs its driver twice: the second run sets the
 * isDfm flags, flips the vector exponent indicator or changes ports, and compares only the
 * registers that move. The maps from map and ports are mutable HashMaps, so later runs reuse and
 * edit them in place; abOut builds a fresh port map on each call.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AddTwoVecsDriversTest {

    /** A [4, 8] input A, a one-element input B and a [2, 16] output. */
    private static Map<String, EtensorDescriptor> abOut(int bits, boolean outUnsigned) {
        // Input B is unsigned in every call; only the output's signedness comes from the caller.
        return ports("input0", port(bits, false, 4, 8), "input1", port(bits, true, 1),
                "output0", port(bits, outUnsigned, 2, 16));
    }

    /**
     * Shared by every test in the class; input2 comes back as IFMAPB_EXP_BASE in the
     * vector-exponent tests.
     */
    private static final Map<String, Integer> MEM = map("input0", 0x100, "input1", 0x200,
            "output0", 0x300, "input2", 0x400);

    @Test
    void addTwoVecs16bits() {
        Map<String, Integer> v = run(new AddTwoVecs16bitsDriver(), abOut(16, false), map("input0Shift", 2,
                "input1Shift", 4, "outputShift", -3, "reluThr", 100, "isDfmInput0", 0, "isDfmInput1", 0,
                "isDfmOutput0", 0), MEM);
        // The increments follow the last dimension sizes 8, 1 and 16, and LOOP_SIZE the 2 x 16
        // output; A's predicate value is 32, while B, a single element, has 1.
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAPA_INC", 8,
                "IFMAPB_INC", 1, "OFMAP_INC", 16, "LOOP_SIZE", 32, "SHIFT_IN_A", 18, "SHIFT_IN_B", 19,
                "RELU_THR", 100, "DELTA_SHIFT", -2, "MODE_ML", 1, "IFMAP_A_PREDICAT_VALUE", 32,
                "IFMAP_B_PREDICAT_VALUE", 1);
        // With the DFM flags set the increments drop to 0 and B's predicate value rises to 32;
        // outputShift 3 gives DELTA_SHIFT 3 and MODE_ML 0, where -3 gave -2 and 1.
        v = run(new AddTwoVecs16bitsDriver(), abOut(16, false), map("input0Shift", 2, "input1Shift", 4,
                "outputShift", 3, "reluThr", 100, "isDfmInput0", 1, "isDfmInput1", 1, "isDfmOutput0", 1), MEM);
        assertRegs(v, "IFMAPA_INC", 0, "IFMAPB_INC", 0, "OFMAP_INC", 0, "DELTA_SHIFT", 3, "MODE_ML", 0,
                "IFMAP_B_PREDICAT_VALUE", 32);
    }

    @Test
    void addTwoVecs16bitsVecExp() {
        // Indicator 2 keeps input0 in the A registers and input1 in the B registers.
        Map<String, Integer> ops = map("vectorExponentIndicator", 2, "input0Shift", 2, "input1Shift", 4,
                "outputShift", -4, "reluThr", 100, "isDfmInput0", 0, "isDfmInput1", 0, "isDfmOutput0", 0);
        Map<String, Integer> v = run(new AddTwoVecs16bitsVecExpDriver(), abOut(16, true), ops, MEM);
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "IFMAPB_EXP_BASE", 0x400, "OFMAP_BASE", 0x300,
                "IFMAPA_INC", 8, "IFMAPB_INC", 1, "OFMAP_INC", 16, "LOOP_SIZE", 32, "IFMAPA_SHIFT", 18,
                "IFMAPB_SHIFT", 19, "RELU_THR", 100, "VQUANT_SHIFT", -2, "MODE_ML", 1,
                "IFMAP_A_PREDICAT_VALUE", 32, "IFMAP_B_PREDICAT_VALUE", 1, "IFMAP_EXP_PREDICAT_VALUE", 1);
        // Editing ops in place leaves every other op parameter as in the first run.
        ops.put("vectorExponentIndicator", 1);
        v = run(new AddTwoVecs16bitsVecExpDriver(), abOut(16, true), ops, MEM);
        // Indicator 1 swaps the roles: the bases, increments, shifts and predicate values of A and
        // B trade places, and the exponent predicate value becomes 32.
        assertRegs(v, "IFMAPA_BASE", 0x200, "IFMAPB_BASE", 0x100, "IFMAPA_INC", 1, "IFMAPB_INC", 8,
                "IFMAPA_SHIFT", 19, "IFMAPB_SHIFT", 18, "IFMAP_A_PREDICAT_VALUE", 1, "IFMAP_B_PREDICAT_VALUE", 32,
                "IFMAP_EXP_PREDICAT_VALUE", 32);
    }

    @Test
    void addTwoVecs8bits() {
        Map<String, Integer> v = run(new AddTwoVecs8bitsDriver(), abOut(8, true), map("input0Shift", 2,
                "input1Shift", 4, "outputShift", -4, "reluThr", 100, "isDfmInput0", 0, "isDfmInput1", 0,
                "isDfmOutput0", 0), MEM);
        // Mode types follow getModeType: 0 for the signed input0, 3 for the unsigned input1 and
        // output; outputShift -4 appears as DELTA_SHIFT_IN_ML_NEG 2, with the positive register at
        // 0.
        assertRegs(v, "IFMAP_ch0_BASE_PTR", 0x100, "IFMAP_ch1_BASE_PTR", 0x200, "OFMAP_BASE_PTR", 0x300,
                "IFMAPA_INC_PTR", 8, "IFMAPB_INC_PTR", 1, "OFMAP_INC_PTR", 16, "LOOP_SIZE_PTR", 32,
                "SHIFT_IN_A_PTR", 18, "SHIFT_IN_B_PTR", 19, "DELTA_SHIFT_IN_ML_POS", 0, "DELTA_SHIFT_IN_ML_NEG", 2,
                "IN_A_MODE_TYPE_PTR", 0, "IN_B_MODE_TYPE_PTR", 3, "OUT_MODE_TYPE_PTR", 3, "MODE_ML_PTR", 1,
                "IFMAP_A_PREDICAT_VALUE", 32, "IFMAP_B_PREDICAT_VALUE", 1, "RELU_THR", 100);
        v = run(new AddTwoVecs8bitsDriver(), abOut(8, false), map("input0Shift", 2, "input1Shift", 4,
                "outputShift", 3, "reluThr", 100, "isDfmInput0", 1, "isDfmInput1", 1, "isDfmOutput0", 1), MEM);
        // The signed output gives OUT_MODE_TYPE 0; outputShift 3 moves to the positive delta
        // register, and the DFM flags zero the increments and lift B's predicate value to 32.
        assertRegs(v, "IFMAPA_INC_PTR", 0, "IFMAPB_INC_PTR", 0, "OFMAP_INC_PTR", 0, "DELTA_SHIFT_IN_ML_POS", 3,
                "DELTA_SHIFT_IN_ML_NEG", 0, "OUT_MODE_TYPE_PTR", 0, "MODE_ML_PTR", 0, "IFMAP_B_PREDICAT_VALUE", 32);
    }

    @Test
    void addTwoVecs8bitsVecExp() {
        // A fresh map from abOut, so replacing input1 touches no other test.
        Map<String, EtensorDescriptor> p = abOut(8, true);
        // Input1 gets a 16-bit signed exponent descriptor, for which getModeType gives 1, the
        // expected IFMAPB_EXP_MODE_TYPE.
        p.put("input1", new EtensorDescriptor(desc(8, true, 1), desc(16, false, 1)));
        Map<String, Integer> ops = map("vectorExponentIndicator", 2, "input0Shift", 2, "input1Shift", 4,
                "outputShift", -4, "reluThr", 100, "isDfmInput0", 0, "isDfmInput1", 0, "isDfmOutput0", 0);
        Map<String, Integer> v = run(new AddTwoVecs8bitsVecExpDriver(), p, ops, MEM);
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "IFMAPB_EXP_BASE", 0x400, "OFMAP_BASE", 0x300,
                "IFMAPA_INC", 8, "IFMAPB_INC", 1, "OFMAP_INC", 16, "LOOP_SIZE", 32, "IFMAPA_MODE_TYPE", 0,
                "IFMAPB_MODE_TYPE", 3, "IFMAPB_EXP_MODE_TYPE", 1, "IFMAPA_SHIFT", 18, "IFMAPB_SHIFT", 19,
                "OFMAP_MODE_TYPE", 3, "OFMAP_POS_SHIFT", 0, "OFMAP_NEG_SHIFT", 2, "RELU_THR", 100, "VADD_ML_MODE", 1);
        // The same ops map is edited in place; the port map p is reused unchanged.
        ops.put("vectorExponentIndicator", 1);
        v = run(new AddTwoVecs8bitsVecExpDriver(), p, ops, MEM);
        // With indicator 1 A and B trade bases, increments, mode types and shifts, and the
        // expected exponent mode type is 0, what getModeType gives for input0's 8-bit signed
        // exponent.
        assertRegs(v, "IFMAPA_BASE", 0x200, "IFMAPB_BASE", 0x100, "IFMAPA_INC", 1, "IFMAPB_INC", 8,
                "IFMAPA_MODE_TYPE", 3, "IFMAPB_MODE_TYPE", 0, "IFMAPB_EXP_MODE_TYPE", 0, "IFMAPA_SHIFT", 19,
                "IFMAPB_SHIFT", 18);
    }

    @Test
    void addRelu_1Path() {
        // Keyed by the port names plus mlRefactor and convDeltaExp, which have no descriptor in
        // the port map.
        Map<String, Integer> mem = map("ifmapPort0", 0x100, "ifmapPort1", 0x200, "mlRefactor", 0x300,
                "residue8Bit", 0x400, "convDeltaExp", 0x500, "ofmap", 0x600);
        // Both 16-bit inputs are [3, 8] with row-major increments [8, 1] from desc; residue8Bit
        // starts unsigned and ofmap signed.
        Map<String, EtensorDescriptor> p = ports("ifmapPort0", port(16, false, 3, 8), "ifmapPort1",
                port(16, false, 3, 8), "residue8Bit", port(8, true, 3, 8), "ofmap", port(8, false, 2, 3, 4));
        Map<String, Integer> ops = map("vquantOutExp", 3, "resExp", 5, "addOutputExp", 6, "outExp", 4,
                "reluThHigh", 100, "cyclicShiftVal", 7);
        // The expected FMAP_INC_D1 and FMAP_INC_D2 are the inputs' increments 8 and 1, and
        // FMAP_RPT_D1 and FMAP_RPT_D2 their sizes 3 and 8.
        Map<String, Integer> v = run(new AddRelu_1PathDriver(), p, ops, mem);
        // maxExp 5; threshold 100 * 2^4 / 2^6 = 25, the smallest of 64, 16 and 25 / 2^15 * 2^6
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "ML_REFACTOR_BASE", 0x300, "RESIDUE_BASE", 0x400,
                "CONV_DELTA_EXP_BASE", 0x500, "OFMAP_BASE", 0x600, "LOOP_SIZE", 12,
                "RESIDUE_PROMOTE_8_TO_16_SHIFT", 15, "RESIDUE_MODE_TYPE", 3, "RELU_THR", 25, "QUANT_16_TO_8_SHIFT", 2,
                "OFMAP_MODE_TYPE", 0, "FMAP_INC_D1", 8, "FMAP_INC_D2", 1, "FMAP_RPT_D1", 3, "FMAP_RPT_D2", 8,
                "ALIGN_ML_SHIFT", -2, "CYCLIC_SHIFT_VAL", 7);
        // The second run flips the signedness of the residue and the output, so their expected
        // mode types trade 3 and 0.
        p.put("residue8Bit", port(8, false, 3, 8));
        p.put("ofmap", port(8, true, 2, 3, 4));
        // Only vquantOutExp changes among the op parameters; the other five keep the values set
        // above.
        ops.put("vquantOutExp", 6);
        v = run(new AddRelu_1PathDriver(), p, ops, mem);
        // maxExp 6; threshold trunc(100 * 2^4 / 2^7) = 12
        assertRegs(v, "RESIDUE_PROMOTE_8_TO_16_SHIFT", 15, "RESIDUE_MODE_TYPE", 0, "RELU_THR", 12,
                "QUANT_16_TO_8_SHIFT", 4, "OFMAP_MODE_TYPE", 3, "ALIGN_ML_SHIFT", 0);
    }
}
