/*
 * Checks getConfig of the cast-and-clip, copy, float-root and intersection drivers by their
 * register values after assertAllSet. castNClippingDriver covers four pairs of width and
 * signedness. The other tests make one call each and trace loop sizes and bases back to port
 * shapes and memory keys.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CastNClippingCpDfmFloatRootIntersectionDriversTest {

    /**
     * Each cast call fixes expin 10, expout 7 and bases 0x100 and 0x200; only the two ports and
     * the clip bounds vary.
     */
    private static Map<String, Tuple2<Integer, Integer>> cast(EtensorDescriptor in, EtensorDescriptor out, int high,
            int low) {
        return new CastNClippingDriver().getConfig(Map.of("input0", in, "output0", out),
                map("highBound", high, "lowBound", low, "expin", 10, "expout", 7), map("input0", 0x100, "output0", 0x200));
    }

    @Test
    void castNClippingDriver() {
        // Signed 16-bit into unsigned 8-bit with bounds 100 and -5 expects thresholds 127 and 0
        // for stage 0 and 100 and 0 for stage 1. LOOP_SIZE is 4 x 8.
        Map<String, Integer> v = assertAllSet(cast(port(16, false, 4, 8), port(8, true, 4, 8), 100, -5));
        assertRegs(v, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200, "LOOP_SIZE", 32, "S2V_MODE_TYPE", 1,
                "RELU_MODE_TYPE_0", 1, "RELU_THR_HIGH_0", 127, "RELU_THR_LOW_0", 0, "SHIFT_ML_OUT_MODE_TYPE", 1,
                "SHIFT_ML", 4, "RELU_MODE_TYPE_1", 1, "RELU_THR_HIGH_1", 100, "RELU_THR_LOW_1", 0,
                "SHIFT_LOGIC_ML", 0);
        // A signed 16-bit output changes only RELU_THR_HIGH_0, to 32767.
        v = assertAllSet(cast(port(16, false, 4, 8), port(16, true, 4, 8), 100, -5));
        assertRegs(v, "RELU_THR_HIGH_0", 32767);
        // Unsigned to signed: SHIFT_LOGIC_ML is legitimately -1.
        Map<String, Tuple2<Integer, Integer>> c = new HashMap<>(cast(port(8, true, 4, 8), port(16, false, 4, 8), 100, -5));
        assertEquals(-1, c.get("SHIFT_LOGIC_ML").second);
        // Removing that one register lets assertAllSet, which fails on -1, check the rest of the
        // copy.
        c.remove("SHIFT_LOGIC_ML");
        assertRegs(assertAllSet(c), "S2V_MODE_TYPE", 0, "RELU_MODE_TYPE_0", 3, "RELU_THR_HIGH_0", 0,
                "RELU_THR_LOW_0", 0, "SHIFT_ML", 3, "RELU_THR_HIGH_1", 200, "RELU_THR_LOW_1", 0);
        // Zero bounds on a same-type cast expect RELU_THR_LOW_1 1 above RELU_THR_HIGH_1 0.
        v = assertAllSet(cast(port(16, false, 4, 8), port(16, false, 4, 8), 0, 0));
        assertRegs(v, "RELU_THR_HIGH_0", 0, "SHIFT_ML", 3, "RELU_THR_HIGH_1", 0, "RELU_THR_LOW_1", 1,
                "SHIFT_LOGIC_ML", 0);
    }

    @Test
    void cpDfmDriver() {
        // LOOP_SIZE 15 is the 60 output elements divided by the size 4 of dimension 1, the
        // simdOutIdx.
        Map<String, Integer> v = assertAllSet(new CpDfmDriver().getConfig(Map.of("output0", port(8, false, 3, 4, 5)),
                map("simdOutIdx", 1), map("input0", 0x100, "output0", 0x200)));
        assertRegs(v, "INPUT_BASE", 0x100, "OUTPUT_BASE", 0x200, "LOOP_SIZE", 15);
    }

    @Test
    void floatRootDriver() {
        Map<String, EtensorDescriptor> ports = Map.of("input0", port(16, false, 2, 8), "input1", port(16, false, 2, 8),
                "outMant", port(16, false, 3, 8));
        // LOOP_SIZE 24 matches outMant's 3 x 8, not the inputs' 2 x 8 = 16. The four lut keys
        // appear only as memory parameters.
        Map<String, Integer> v = assertAllSet(new FloatRootDriver().getConfig(ports,
                map("isDfmInput", 0, "isDfmOutput", 1, "nluOutExp", 5, "expOut", 2),
                map("input0", 0x100, "input1", 0x200, "lut0Port", 0x300, "lut1Port", 0x400, "lut2Port", 0x500,
                        "lut3Port", 0x600, "outMant", 0x700)));
        assertRegs(v, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "LUT0_BASE", 0x300, "LUT1_BASE", 0x400,
                "LUT2_BASE", 0x500, "LUT3_BASE", 0x600, "OFMAP_BASE", 0x700, "INIT_LUT_LOOP_SIZE", 5, "LUT_MODE", 8,
                "LUT_INC", 1, "LOOP_SIZE", 24, "IFMAP_INC", 1, "OFMAP_INC", 0, "OUT_SHIF", 3);
    }

    @Test
    void intersectionDriver() {
        // Only one of the ten memory keys has a port, and the op parameters are empty. LOOP_SIZE
        // 21 is that port's 3 x 7, and each memory base comes back in its own register, lutPort as
        // LUT_BASE.
        Map<String, Integer> v = assertAllSet(new IntersectionDriver().getConfig(
                Map.of("ifmapXRightPort", port(16, false, 3, 7)), map(),
                map("ifmapXRightPort", 0x100, "ifmapXLeftPort", 0x200, "ifmapYUpPort", 0x300, "ifmapYDownPort", 0x400,
                        "ifmapXMaxRightPort", 0x500, "ifmapXMaxLeftPort", 0x600, "ifmapYMaxUpPort", 0x700,
                        "ifmapYMaxDownPort", 0x800, "lutPort", 0x900, "ofmapPort", 0xA00)));
        assertRegs(v, "LUT_MODE", 1, "LUT_BASE", 0x900, "INIT_LUT_LOOP_SIZE", 1, "LUT_INC", 1, "LOOP_SIZE", 21,
                "IN_VEC_X_RIGHT_POINT_A_BASE", 0x100, "IN_VEC_X_LEFT_POINT_B_BASE", 0x200,
                "IN_VEC_Y_UP_POINT_A_BASE", 0x300, "IN_VEC_Y_DOWN_POINT_B_BASE", 0x400,
                "IN_VEC_X_MAX_RIGHT_POINT_BASE", 0x500, "IN_VEC_X_MAX_LEFT_POINT_BASE", 0x600,
                "IN_VEC_Y_MAX_UP_POINT_BASE", 0x700, "IN_VEC_Y_MAX_DOWN_POINT_BASE", 0x800,
                "OUT_VEC_INTERS_RESULT_BASE", 0xA00, "INC_IN", 1, "INC_OUT", 1, "VMUL_MODE_16L", 11,
                "VMUL_MODE_16R", 12);
    }
}
