/*
 * Checks the register maps of the normalisation and nonlinear-LUT drivers by running each with
 * port shapes, exponent parameters and base addresses and comparing expected registers. Most tests
 * run a driver twice, flipping signedness or DFM flags between runs, so the second check lists
 * only the registers that change.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class NormNonlinDriversTest {

    /** Input [4, 8] (increment 8), ofmap0 [2, 16] and ofmap1 [3, 4]. */
    private static Map<String, EtensorDescriptor> normPorts() {
        return ports("ifmap0Port", port(8, false, 4, 8), "ofmap0Port", port(8, false, 2, 16),
                "ofmap1Port", port(8, false, 3, 4));
    }

    @Test
    void nonlinInOut8Driver() {
        Map<String, Integer> op = map("inputExp", 5, "inLutExp", 3, "outputExp", 7, "outLutExp", 4);
        // The named ports are expected at consecutive bases from 0x100 in steps of 0x100, in
        // argument order, as INPUT_BASE, LUT_BASE and OUTPUT_BASE show.
        Map<String, Integer> mem = bases("ifmapPort", "lutPort", "ofmapPort");
        Map<String, Integer> v = run(new NonlinInOut8Driver(),
                ports("ifmapPort", port(8, true, 4, 8), "ofmapPort", port(8, true, 2, 8)), op, mem);
        // INPUT_DEXP is inputExp minus inLutExp, 5 − 3 = 2; OUTPUT_DEXP is outLutExp minus
        // outputExp, 4 − 7 = −3, one higher for the signed output, giving −2. LOOP_SIZE 32 is the
        // 4 × 8 ifmap, not the 16-element ofmap.
        assertRegs(v, "INPUT_BASE", 0x100, "LUT_BASE", 0x200, "OUTPUT_BASE", 0x300, "LUT_INC", 1,
                "IFMAP_MODE_TYPE", 3, "OFMAP_MODE", 3, "INPUT_DEXP", 2, "OUTPUT_DEXP", -2, "LOOP_SIZE", 32,
                "VACCU_ML_OUT", 15, "RELU_THR", 32767);
        v = run(new NonlinInOut8Driver(), ports("ifmapPort", port(8, false, 4, 8), "ofmapPort", port(8, false, 2, 8)),
                op, mem);
        // The same exponents with unsigned ports give OUTPUT_DEXP −3, and RELU_THR falls from
        // 32767 to 0.
        assertRegs(v, "IFMAP_MODE_TYPE", 0, "OFMAP_MODE", 0, "OUTPUT_DEXP", -3, "VACCU_ML_OUT", 16, "RELU_THR", 0);
    }

    @Test
    void norm1VecDriver() {
        Map<String, Integer> mem = bases("ifmap0Port", "ofmap0Port", "ofmap1Port");
        Map<String, Integer> v = run(new Norm1VecDriver(), normPorts(),
                map("isDfmInput", 0, "isDfmOutput", 0, "shiftOffset", 3), mem);
        // IFMAP_INC and OFMAP_INC equal the inner sizes of ifmap0 (8) and ofmap0 (16); ofmap1's
        // shape shows up in no checked register here.
        assertRegs(v, "IFMAP0_BASE", 0x100, "OFMAP0_BASE", 0x200, "OFMAP1_BASE", 0x300, "LOOP_SIZE", 32,
                "IFMAP_INC", 8, "OFMAP_INC", 16, "SHIFT_OFFSET", 3);
        v = run(new Norm1VecDriver(), normPorts(), map("isDfmInput", 1, "isDfmOutput", 1, "shiftOffset", 3), mem);
        assertRegs(v, "IFMAP_INC", 0, "OFMAP_INC", 0);
    }

    @Test
    void norm2VecDriver() {
        Map<String, Integer> mem = bases("ifmap0Port", "ifmap1Port", "ofmap0Port", "ofmap1Port", "ofmap2Port");
        Map<String, Integer> v = run(new Norm2VecDriver(), normPorts(), map("isDfmInput", 0, "isDfmOutput", 0), mem);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP0_BASE", 0x300, "OFMAP1_BASE", 0x400,
                "OFMAP2_BASE", 0x500, "LOOP_SIZE", 32, "IFMAP_INC", 8, "OFMAP_INC", 16);
        v = run(new Norm2VecDriver(), normPorts(), map("isDfmInput", 1, "isDfmOutput", 1), mem);
        assertRegs(v, "IFMAP_INC", 0, "OFMAP_INC", 0);
    }

    @Test
    void norm3VecDriver() {
        Map<String, Integer> mem = bases("ifmap0Port", "ifmap1Port", "ifmap2Port", "ofmap0Port", "ofmap1Port",
                "ofmap2Port", "ofmap3Port");
        // Each output DFM flag zeroes only its own increment: OFMAP0_INC 16 comes from ofmap0 [2,
        // 16] and OFMAP1_INC 4 from ofmap1 [3, 4].
        Map<String, Integer> v = run(new Norm3VecDriver(), normPorts(), map("isDfmOutput0", 0, "isDfmOutput1", 1), mem);
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP2_BASE", 0x300, "OFMAP0_BASE", 0x400,
                "OFMAP1_BASE", 0x500, "OFMAP2_BASE", 0x600, "OFMAP3_BASE", 0x700, "LOOP_SIZE", 32,
                "OFMAP0_INC", 16, "OFMAP1_INC", 0);
        v = run(new Norm3VecDriver(), normPorts(), map("isDfmOutput0", 1, "isDfmOutput1", 0), mem);
        assertRegs(v, "OFMAP0_INC", 0, "OFMAP1_INC", 4);
    }

    @Test
    void normDriver() {
        Map<String, Integer> mem = bases("ifmapPort", "ofmapPort", "muPort", "normFactorPort", "normFactorExpPort");
        Map<String, Integer> op = map("outExp", 5, "inExp", 3);
        EtensorDescriptor mu = port(16, false, 6, 1);
        // No ofmap descriptor is given, so OFMAP_BASE rests on the base map alone. inExp 3 is
        // expected as IFMAP_EXP −3, X_DIM_SIZE 6 matches the 6 × 1 mu port, and IFMAP_PREDICATE 32
        // is the 4 × 8 ifmap count.
        Map<String, Integer> v = run(new NormDriver(), ports("ifmapPort", port(8, false, 4, 8), "muPort", mu), op, mem);
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "MU_BASE", 0x300, "NORM_FACTOR_BASE", 0x400,
                "NORM_FACTOR_EXP_BASE", 0x500, "IFMAP_EXP", -3, "OUT_EXP", 5, "X_DIM_SIZE", 6, "MUL0_MODE_TYPE", 12,
                "MUL1_MODE_TYPE", 11, "QUANT_MODE_TYPE", 1, "IFMAP_MODE_TYPE", 0, "PROMOTE_SHIFT", 16,
                "LOOP_SIZE", 64, "IFMAP_PREDICATE", 32);
        v = run(new NormDriver(), ports("ifmapPort", port(8, true, 4, 8), "muPort", mu), op, mem);
        // A signed ifmap raises IFMAP_EXP by one to −2 and lowers PROMOTE_SHIFT to 15.
        assertRegs(v, "IFMAP_EXP", -2, "IFMAP_MODE_TYPE", 3, "PROMOTE_SHIFT", 15);
    }

    @Test
    void normalizeTensorDriver() {
        Map<String, Integer> v = run(new NormalizeTensorDriver(),
                ports("input1", port(8, false, 3, 8), "input2", port(8, false, 5, 8)),
                map("normMant1", 100, "normMant2", 200, "shift1", 4, "shift2", 6),
                bases("input1", "input2", "outputPort1", "outputPort2"));
        // Each VQUANT_SHIFT_OUT is 1 minus its shift (1 − 4 = −3, 1 − 6 = −5); LOOP_SIZE and
        // NEN2_PATH are both 24, the 3 × 8 count of input1, although input2 holds 40.
        assertRegs(v, "IN1_BASE", 0x100, "IN2_BASE", 0x200, "OUT1_BASE", 0x300, "OUT2_BASE", 0x400, "NORM1", 100,
                "NORM2", 200, "VQUANT_SHIFT_OUT1", -3, "VQUANT_SHIFT_OUT2", -5, "LOOP_SIZE", 24, "NEN2_PATH", 24);
    }
}
