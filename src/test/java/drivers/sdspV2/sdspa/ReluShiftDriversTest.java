/*
 * Checks the register values of the promote-shift, two-path ReLU, ReLU and one-path shift drivers
 * over combinations of width, sign and op parameters. Each case builds the config, passes it
 * through assertAllSet and compares only the registers relevant to that variation. One ReLU case
 * expects the driver to throw for 32-bit ports.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ReluShiftDriversTest {

    @Test
    void promoteShift() {
        // An unsigned 8-bit [4, 6] input gives OFMAP_RPT_D1 4, OFMAP_RPT_D2 6 and a loop of 24.
        // The write-enable count covers the whole loop.
        Map<String, Integer> mem = map("in", 0x100, "ofmapPort0", 0x200, "ofmapPort1", 0x300);
        Map<String, Integer> v = assertAllSet(new PromoteShiftDriver().getConfig(Map.of("in", port(8, false, 4, 6)),
                map("deltaExp", 2, "shiftFlag", 1, "ofmapIncD1", 3, "ofmapIncD2", 5, "ofmapIncD3", 7,
                        "dfmInMode", 0), mem));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP0_BASE", 0x200, "OFMAP1_BASE", 0x300, "OFMAP_INC_D1", 3,
                "OFMAP_INC_D2", 5, "OFMAP_INC_D3", 7, "OFMAP_RPT_D1", 4, "OFMAP_RPT_D2", 6, "SHIFT_CONST", 10,
                "IN_MODE_TYPE_PTR", 0, "S2V_MODE_TYPE", 0, "IFMAP_INC", 1, "OUTPUT1_PREDICATE_VAL", 24,
                "LOOP_SIZE_PTR", 24, "IFMAP_WRITE_EN_CYC_PTR", 24, "IFMAP_WRITE_DIS_CYC_PTR", 0);

        // A 1-D 16-bit input gives OFMAP_RPT_D2 0. With shiftFlag 0, SHIFT_CONST equals deltaExp
        // 3, and dfmInMode 1 turns IFMAP_INC into 0.
        v = assertAllSet(new PromoteShiftDriver().getConfig(Map.of("in", port(16, false, 10)),
                map("deltaExp", 3, "shiftFlag", 0, "ofmapIncD1", 3, "ofmapIncD2", 5, "ofmapIncD3", 7,
                        "dfmInMode", 1), mem));
        assertRegs(v, "OFMAP_RPT_D1", 10, "OFMAP_RPT_D2", 0, "SHIFT_CONST", 3, "IN_MODE_TYPE_PTR", 1,
                "S2V_MODE_TYPE", 1, "IFMAP_INC", 0, "LOOP_SIZE_PTR", 10);
    }

    /**
     * Puts ifmap1Port and ofmap1Port in memory without descriptors. shiftValAfterLut is fixed at
     * 4, so only the port widths and signs and twoPathMode differ between cases.
     */
    private static Map<String, Integer> relu2Path(EtensorDescriptor in, EtensorDescriptor out, int twoPathMode) {
        return assertAllSet(new Relu2PathDriver().getConfig(Map.of("ifmap0Port", in, "ofmap0Port", out),
                map("shiftValAfterLut", 4, "twoPathMode", twoPathMode), map("ifmap0Port", 0x100,
                        "ifmap1Port", 0x200, "ofmap0Port", 0x300, "ofmap1Port", 0x400, "lutPort", 0x500)));
    }

    @Test
    void relu2Path() {
        // With twoPathMode 1, PATH_2_PREDICATE equals the loop size of 32. A signed output gives
        // SHIFT_MODE_TYPE 3 and SHIFT_VALUE 5.
        Map<String, Integer> v = relu2Path(port(8, false, 4, 8), port(8, true, 4, 8), 1);
        assertRegs(v, "LUT_BASE", 0x500, "LUT_INC", 1, "INIT_LUT_LOOP_SIZE", 1, "RELU_MODE_TYPE", 0,
                "S2V_ML_MODE_TYPE", 0, "SHIFT_MODE_TYPE", 3, "SHIFT_ML_OUT", 0, "SHIFT_VALUE", 5,
                "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "OFMAP0_BASE", 0x300, "OFMAP1_BASE", 0x400,
                "PATH_2_PREDICATE", 32, "LOOP_SIZE", 32);

        // With twoPathMode 0, PATH_2_PREDICATE is expected to be 0. A signed input gives
        // RELU_MODE_TYPE 3 and SHIFT_VALUE 3.
        v = relu2Path(port(8, true, 4, 8), port(8, false, 4, 8), 0);
        assertRegs(v, "RELU_MODE_TYPE", 3, "S2V_ML_MODE_TYPE", 0, "SHIFT_MODE_TYPE", 0, "SHIFT_VALUE", 3,
                "PATH_2_PREDICATE", 0);

        v = relu2Path(port(16, false, 2, 8), port(16, false, 2, 8), 1);
        assertRegs(v, "RELU_MODE_TYPE", 1, "S2V_ML_MODE_TYPE", 1, "SHIFT_MODE_TYPE", 1, "SHIFT_VALUE", 4,
                "PATH_2_PREDICATE", 16, "LOOP_SIZE", 16);
    }

    private static Map<String, Integer> relu(EtensorDescriptor in, EtensorDescriptor out, Map<String, Integer> op) {
        return assertAllSet(new ReluDriver().getConfig(Map.of("input0", in, "output0", out), op,
                map("input0", 0x100, "output0", 0x200)));
    }

    @Test
    void relu() {
        // A reluThHigh of 0 is expected to produce RELU_THR 0x7FFF.
        Map<String, Integer> v = relu(port(8, false, 4, 8), port(8, true, 4, 8),
                map("reluThHigh", 0, "expin", 3, "expout", 1));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "LOOP_SIZE", 32, "RELU_THR", 0x7FFF,
                "RELU_MODE_TYPE", 0, "SHIFT_ML_OUT_MODE_TYPE", 3, "SHIFT_ML_OUT", 3, "S2V_ML_MODE_TYPE", 0);

        // The threshold of 300 is expected as 255 for a signed 8-bit input with an unsigned
        // output. Without expout but with mlOut 4, SHIFT_ML_OUT is expected to be -5.
        v = relu(port(8, true, 4, 8), port(8, false, 4, 8), map("reluThHigh", 300, "expin", 3, "mlOut", 4));
        assertRegs(v, "RELU_THR", 255, "RELU_MODE_TYPE", 3, "SHIFT_ML_OUT_MODE_TYPE", 0, "SHIFT_ML_OUT", -5,
                "S2V_ML_MODE_TYPE", 0);

        // With both 8-bit ports unsigned and no exponents, the threshold of 300 becomes 127 and no
        // output shift is applied.
        v = relu(port(8, false, 4, 8), port(8, false, 4, 8), map("reluThHigh", 300));
        assertRegs(v, "RELU_THR", 127, "SHIFT_ML_OUT_MODE_TYPE", 0, "SHIFT_ML_OUT", 0);

        // 16-bit ports keep the threshold at 300, and expin 6 against expout 2 gives SHIFT_ML_OUT
        // 4.
        v = relu(port(16, false, 2, 8), port(16, false, 2, 8), map("reluThHigh", 300, "expin", 6, "expout", 2));
        assertRegs(v, "LOOP_SIZE", 16, "RELU_THR", 300, "RELU_MODE_TYPE", 1, "SHIFT_ML_OUT_MODE_TYPE", 1,
                "SHIFT_ML_OUT", 4, "S2V_ML_MODE_TYPE", 1);

        assertThrows(RuntimeException.class,
                () -> relu(port(32, false, 2, 8), port(32, false, 2, 8), map("reluThHigh", 5)));
    }

    @Test
    void shift1Path() {
        // A negative extraShift of -2 is expected as EXTRA_SHIFT_NEG 2 with EXTRA_SHIFT_POS 0.
        // LOOP_SIZE_PTR is 3 × 8 = 24.
        Map<String, Integer> v = assertAllSet(new Shift1PathDriver().getConfig(Map.of("in", port(16, false, 3, 8)),
                map("extraShift", -2), map("in", 0x100, "out", 0x200, "shift", 0x300)));
        assertRegs(v, "IFMAP_PTR", 0x100, "SHIFT_PTR", 0x300, "OFMAP_PTR", 0x200, "VALU_MOD_PTR", 2,
                "VALU_ML_OUT_PTR", 0, "LOOP_SIZE_PTR", 24, "EXTRA_SHIFT_POS", 0, "EXTRA_SHIFT_NEG", 2);
    }
}
