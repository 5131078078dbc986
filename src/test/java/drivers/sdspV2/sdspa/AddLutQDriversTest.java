/*
 * Checks the register maps of three add/LUT/quantize drivers. All of them are built from the same
 * four ports and an operand map that varies the residual and pipe flags and four exponents. Each
 * test runs one case with the residual on and one with it off. A case whose residual read mask is
 * expected to be -1 is read through values() instead of assertAllSet. ports(ch) sets the channel
 * count, so ch 4 and ch 2 exercise the second-half predicates.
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

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AddLutQDriversTest {

    /** A 16-bit ifmap [3, 5, ch], an unsigned 8-bit residual, a LUT of 18 entries, a signed 8-bit ofmap. */
    private static Map<String, EtensorDescriptor> ports(int ch) {
        Map<String, EtensorDescriptor> p = new HashMap<>();
        p.put("ifmap", port(16, false, 3, 5, ch));
        p.put("residual", port(8, true, 3, 5, ch));
        // 2 x 9 gives 18 LUT entries, matching AddLutQDriver's INIT_LUT_LOOP_SIZE 18. The other
        // two drivers expect 1 and 5 from the same port.
        p.put("lut", port(16, false, 2, 9));
        p.put("ofmap", port(8, false, 3, 5, ch));
        return p;
    }

    /**
     * lutPort feeds LUT_BASE in the single-LUT drivers. lut0Port..lut3Port feed LUT0..3_BASE in
     * the one-path driver.
     */
    private static final Map<String, Integer> MEM = map("ifmapPort0", 0x100, "ifmapPort1", 0x200,
            "ifmapPort2", 0x300, "ifmapPort3", 0x400, "residualPort0", 0x500, "residualPort1", 0x600,
            "ofmapPort0", 0x700, "ofmapPort1", 0x800, "lutPort", 0x900, "lut0Port", 0xA00, "lut1Port", 0xB00,
            "lut2Port", 0xC00, "lut3Port", 0xD00);

    private static Map<String, Integer> ops(int withoutResidual, int pipe, int inputExp, int residualExp, int lutIn,
            int lutOut) {
        // lutMode and ofmapExp stay at 2 in every case, so only the two flags and the remaining
        // four exponents vary.
        return map("withoutResidualMode", withoutResidual, "pipeMode", pipe, "lutMode", 2, "inputExp", inputExp,
                "residualExp", residualExp, "activationInExp", lutIn, "activationOutExp", lutOut, "ofmapExp", 2);
    }

    /** The values without the -1 check, for the read masks that are legitimately all ones. */
    private static Map<String, Integer> values(Map<String, Tuple2<Integer, Integer>> config) {
        Map<String, Integer> v = new HashMap<>();
        // Tuple2.first is dropped; only .second is compared.
        config.forEach((k, t) -> v.put(k, t.second));
        return v;
    }

    @Test
    void addLutQDriver() {
        AddLutQDriver d = new AddLutQDriver();
        // With 4 channels on a 3 x 5 map, LOOP_SIZE and the extra predicates are 15 = 3 x 5.
        // IFMAP_INC_D1 is 20 = 5 x 4 and IFMAP_INC_D2 is 4, stepping over the interleaved
        // channels. The residual path is on here: RESIDUE_MODE_TYPE is 3 and VADD_16BIT_ML_TYPE is
        // 1.
        Map<String, Integer> v = assertAllSet(d.getConfig(ports(4), ops(0, 0, 3, 5, 4, 6), MEM));
        assertRegs(v, "LUT_BASE", 0x900, "LUT_INC", 1, "INIT_LUT_LOOP_SIZE", 18, "LUT_MODE", 9,
                "SHIFT_MODE_TYPE", 1, "S2V_MODE_TYPE", 1, "RESIDUE_MODE_TYPE", 3, "OFMAP_MODE_TYPE", 0,
                "ALIGN_IFMAP_VALUE", -2, "RESIDUE_PROMOTE_8_TO_16_SHIFT", 0, "SHIFT_VALUE_BEFORE_LUT", 2,
                "QUANT_16_TO_8_SHIFT", 4, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP2_BASE", 0x300,
                "IFMAP3_BASE", 0x400, "RESIDUE0_BASE", 0x500, "RESIDUE1_BASE", 0x600, "OFMAP0_BASE", 0x700,
                "OFMAP1_BASE", 0x800, "LOOP_SIZE", 15, "RESIDUE0_PREDICATE", 15, "RESIDUE1_PREDICATE", 15,
                "IFMAP2_PREDICATE", 15, "IFMAP3_PREDICATE", 15, "OFMAP1_PREDICATE", 15, "IFMAP_INC_D1", 20,
                "IFMAP_INC_D2", 4, "IFMAP_RPT_D1", 3, "IFMAP_RPT_D2", 5, "VADD_16BIT_ML_TYPE", 1);
        // Checked on the same instance that just ran getConfig.
        assertEquals(143, d.getExpectedCycles());
        assertTrue(d.getInPortsInfo(Map.of()).isEmpty() && d.getOutPortsInfo(Map.of()).isEmpty());
        // With 2 channels, withoutResidualMode 1 and pipeMode 1, the second-half and residue
        // predicates drop to 0 and the channel increments drop to 0. The 3 x 5 repeats stay.
        v = assertAllSet(new AddLutQDriver().getConfig(ports(2), ops(1, 1, 3, 5, 4, 6), MEM));
        assertRegs(v, "IFMAP2_PREDICATE", 0, "IFMAP3_PREDICATE", 0, "OFMAP1_PREDICATE", 0, "RESIDUE0_PREDICATE", 0,
                "RESIDUE1_PREDICATE", 0, "IFMAP_INC_D1", 0, "IFMAP_INC_D2", 0, "IFMAP_RPT_D1", 3, "IFMAP_RPT_D2", 5);
    }

    @Test
    void lutAddQDriver() {
        // Without a residual, the residue bases, predicates and read masks are 0, and
        // ALIGN_IFMAP_VALUE and VADD_16BIT_ML_TYPE are 0. INIT_LUT_LOOP_SIZE is 1 even though the
        // LUT port holds 18 entries.
        Map<String, Integer> v = assertAllSet(new LutAddQDriver().getConfig(ports(4), ops(1, 0, 6, 9, 4, 5), MEM));
        assertRegs(v, "LUT_BASE", 0x900, "LUT_INC", 1, "INIT_LUT_LOOP_SIZE", 1, "LUT_MODE", 9,
                "SHIFT_MODE_TYPE", 1, "S2V_MODE_TYPE", 1, "RESIDUE_MODE_TYPE", 0, "OFMAP_MODE_TYPE", 0,
                "ALIGN_IFMAP_VALUE", 0, "RESIDUE_PROMOTE_8_TO_16_SHIFT", 0, "SHIFT_VALUE_BEFORE_LUT", 2,
                "QUANT_16_TO_8_SHIFT", 3, "IFMAP0_BASE", 0x100, "IFMAP1_BASE", 0x200, "IFMAP2_BASE", 0x300,
                "IFMAP3_BASE", 0x400, "RESIDUE0_BASE", 0, "RESIDUE1_BASE", 0, "OFMAP0_BASE", 0x700,
                "OFMAP1_BASE", 0x800, "LOOP_SIZE", 15, "RESIDUE0_PREDICATE", 0, "RESIDUE0_READ_MASK", 0,
                "RESIDUE1_PREDICATE", 0, "RESIDUE1_READ_MASK", 0, "IFMAP2_PREDICATE", 15, "IFMAP3_PREDICATE", 15,
                "OFMAP1_PREDICATE", 15, "IFMAP_INC_D1", 20, "IFMAP_INC_D2", 4, "IFMAP_RPT_D1", 3,
                "IFMAP_RPT_D2", 5, "VADD_16BIT_ML_TYPE", 0);
        // With 2 channels and the residual on, only the first residue stream is read (predicate
        // 15, mask -1) and the second stays at 0.
        v = values(new LutAddQDriver().getConfig(ports(2), ops(0, 1, 6, 8, 4, 5), MEM));
        assertRegs(v, "RESIDUE_MODE_TYPE", 3, "ALIGN_IFMAP_VALUE", -3, "RESIDUE_PROMOTE_8_TO_16_SHIFT", 0,
                "QUANT_16_TO_8_SHIFT", 7, "RESIDUE0_BASE", 0x500, "RESIDUE1_BASE", 0x600, "VADD_16BIT_ML_TYPE", 1,
                "RESIDUE0_PREDICATE", 15, "RESIDUE0_READ_MASK", -1, "RESIDUE1_PREDICATE", 0, "RESIDUE1_READ_MASK", 0,
                "IFMAP2_PREDICATE", 0, "IFMAP3_PREDICATE", 0, "OFMAP1_PREDICATE", 0, "IFMAP_INC_D1", 0,
                "IFMAP_INC_D2", 0);
    }

    @Test
    void addLutQOnePathSumLutsDriver() {
        // One-path mode places the four LUT addresses in LUT0..3_BASE and walks the ifmap in three
        // steps: 15, 20 and 4, with repeats 2 and 3. LOOP_SIZE 60 is 3 x 5 x 4, and
        // OUTPUT_PREDICATE is half of that.
        Map<String, Integer> v = assertAllSet(new AddLutQOnePathSumLutsDriver().getConfig(ports(4),
                ops(1, 0, 3, 9, 1, 6), MEM));
        assertRegs(v, "LUT0_BASE", 0xA00, "LUT1_BASE", 0xB00, "LUT2_BASE", 0xC00, "LUT3_BASE", 0xD00,
                "INIT_LUT_LOOP_SIZE", 5, "LUT_INC", 1, "LUT_MODE", 8, "SHIFT_MODE_TYPE", 1, "S2V_MODE_TYPE", 1,
                "RESIDUE_MODE_TYPE", 0, "OFMAP_MODE_TYPE", 0, "ALIGN_IFMAP_VALUE", 0,
                "RESIDUE_PROMOTE_8_TO_16_SHIFT", 0, "SHIFT_VALUE_BEFORE_LUT", 2, "QUANT_16_TO_8_SHIFT", 4,
                "IFMAP0_BASE", 0x100, "IFMAP_INC_D1", 15, "IFMAP_INC_D2", 20, "IFMAP_INC_D3", 4, "IFMAP_RPT_D1", 2,
                "IFMAP_RPT_D2", 3, "VADD_16BIT_ML_TYPE", 0, "RESIDUE_BASE", 0x150, "RESIDUE_PREDICATE", 0,
                "RESIDUE_READ_MASK", 0, "OFMAP_BASE", 0x700, "OUTPUT_PREDICATE", 30, "LOOP_SIZE", 60,
                "SUM_LUT_MODE_TYPE", 1, "SUM_LUT_ML_TYPE", 0);
        // Turning the residual on moves RESIDUE_BASE to the residual port's 0x500, with predicate
        // 60 and mask -1. With pipeMode 1 the three ifmap increments are 0.
        v = values(new AddLutQOnePathSumLutsDriver().getConfig(ports(4), ops(0, 1, 3, 5, 1, 6), MEM));
        assertRegs(v, "RESIDUE_MODE_TYPE", 3, "ALIGN_IFMAP_VALUE", -2, "RESIDUE_PROMOTE_8_TO_16_SHIFT", 0,
                "SHIFT_VALUE_BEFORE_LUT", 5, "QUANT_16_TO_8_SHIFT", 5, "VADD_16BIT_ML_TYPE", 1,
                "RESIDUE_BASE", 0x500, "RESIDUE_PREDICATE", 60, "RESIDUE_READ_MASK", -1, "IFMAP_INC_D1", 0,
                "IFMAP_INC_D2", 0, "IFMAP_INC_D3", 0);
    }
}
