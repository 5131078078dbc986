/*
 * Checks the register values of the two softmax/softmin drivers. Every named memory port is set
 * through bases, and the exponents and port layouts vary between cases. All thirteen base
 * registers must follow the order of the port names, and the remaining values depend on width,
 * sign and routine mode.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.bases;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SoftMaxMinDriversTest {

    @Test
    void softMaxMin() {
        // The assertions expect these thirteen ports at 0x100 through 0xD00 in steps of 0x100, in
        // the order listed.
        Map<String, Integer> mem = bases("ifmapNPort", "ifmapNm1Port", "vmaxMinPort", "expNm1_L_Port",
                "expNm1_R_Port", "expNm2_L_Port", "expNm2_R_Port", "expandSum_LR_Port",
                "oneDivSumExp_LR_Port", "lutExp_L_Port", "lutExp_R_Port", "lut1DivX_Port", "ofmapPort");
        // An unsigned 8-bit [20, 3] input gives LOOP_SIZE 60. A signed 8-bit output gives
        // OFMAP_MODE_TYPE 3.
        Map<String, Integer> v = assertAllSet(new SoftMaxMinDriver().getConfig(
                Map.of("ifmapNPort", port(8, false, 20, 3), "ofmapPort", port(8, true, 3)),
                map("ifmapExp", 4, "expLutInExp", 2, "outExp", 5, "routineModeIsSoftMax", 1), mem));
        assertRegs(v, "IFMAP_N_BASE", 0x100, "IFMAP_Nm1_BASE", 0x200, "VMAX_MIN_BASE", 0x300,
                "EXP_MAP_Nm1_L_BASE", 0x400, "EXP_MAP_Nm1_R_BASE", 0x500, "EXP_MAP_Nm2_L_BASE", 0x600,
                "EXP_MAP_Nm2_R_BASE", 0x700, "EXPAND_SUM_LR_BASE", 0x800, "ONE_DIV_SUM_EXP_LR_BASE", 0x900,
                "LUT_EXP_L_BASE", 0xA00, "LUT_EXP_R_BASE", 0xB00, "LUT_1_DIV_X_BASE", 0xC00,
                "OFMAP_BASE", 0xD00, "LOOP_SIZE", 60, "IFMAP_MODE_TYPE", 0, "OFMAP_MODE_TYPE", 3,
                "PROMOTE_SHIFT", 0, "SHIFT_VAL", 3, "VACCU_SHIFT", -5, "SHIFT_OUT_32S_TO_16S", -3,
                "SHIFT_OUT_16S_TO_8", -5, "VARU_MT", 1);

        // A 16-bit [4, 2] case with routineModeIsSoftMax 0 gives VARU_MT 2 instead of 1, with
        // SHIFT_OUT_32S_TO_16S 0 and LOOP_SIZE 8.
        v = assertAllSet(new SoftMaxMinDriver().getConfig(
                Map.of("ifmapNPort", port(16, false, 4, 2), "ofmapPort", port(16, false, 2)),
                map("ifmapExp", 4, "expLutInExp", 2, "outExp", 5, "routineModeIsSoftMax", 0), mem));
        assertRegs(v, "LOOP_SIZE", 8, "IFMAP_MODE_TYPE", 1, "OFMAP_MODE_TYPE", 1, "VACCU_SHIFT", -2,
                "SHIFT_OUT_32S_TO_16S", 0, "VARU_MT", 2);
    }

    @Test
    void softMaxMin16S() {
        Map<String, Integer> mem = bases("ifmapNLPort", "ifmapNRPort", "vmaxMinPort", "expN_L_Port",
                "expN_R_Port", "expNm1_L_Port", "expNm1_R_Port", "expandSum_LR_Port",
                "oneDivSumExp_LR_Port", "lutExp_L_Port", "lutExp_R_Port", "lut1DivX_Port", "ofmapPort");
        // A 16-bit [16, 2] input gives LOOP_SIZE 32. The negative outExp of -2 is expected to
        // produce a positive SHIFT_OUT_16S_TO_8 of 2.
        Map<String, Integer> v = assertAllSet(new SoftMaxMin16SDriver().getConfig(
                Map.of("ifmapNLPort", port(16, false, 16, 2), "ofmapPort", port(8, false, 2)),
                map("ifmapExp", 5, "expLutInExp", 3, "outExp", -2), mem));
        assertRegs(v, "IFMAP_N_L_BASE", 0x100, "IFMAP_N_R_BASE", 0x200, "VMAX_MIN_BASE", 0x300,
                "EXP_MAP_N_L_BASE", 0x400, "EXP_MAP_N_R_BASE", 0x500, "EXP_MAP_Nm1_L_BASE", 0x600,
                "EXP_MAP_Nm1_R_BASE", 0x700, "EXPAND_SUM_LR_BASE", 0x800, "ONE_DIV_SUM_EXP_LR_BASE", 0x900,
                "LUT_EXP_L_BASE", 0xA00, "LUT_EXP_R_BASE", 0xB00, "LUT_1_DIV_X_BASE", 0xC00,
                "OFMAP_BASE", 0xD00, "LOOP_SIZE", 32, "SHIFT_VAL", 3, "VACCU_SHIFT", -4,
                "SHIFT_OUT_32S_TO_16S", -2, "SHIFT_OUT_16S_TO_8", 2, "OFMAP_MODE_TYPE", 0);
    }
}
