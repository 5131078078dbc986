/*
 * Checks the register values CropResize3DDriver derives from a fixed set of crop and resize
 * operands in three NCO modes. The run helper builds the operand map, passes it to getConfig with
 * four ports and six memory bases, and returns the register map that assertAllSet hands back.
 * After each run, the test reads the ASIP configuration from the same driver instance.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import java.util.Map;

import org.junit.jupiter.api.Test;

class CropResize3DDriverTest {

    private static Map<String, Integer> run(CropResize3DDriver d, int sim, int mode, int nearest) {
        // Start and rate operands are 32-bit values split into 16-bit halves. For example, startX
        // 0x10002 gives START_X_HIGH 1 and START_X_LOW 2, and rateX 0x24000 gives RATE_X_HIGH 2
        // and RATE_X_LOW 0x4000.
        Map<String, Integer> ops = map("isSimulatorMode", sim, "isModeNearest", nearest, "expIn", 6, "expOut", 2,
                "oobValue", 9, "ncoMode", mode, "nItemsInX", 10, "nItemsInY", 12, "nItemsInZ", 3, "nItemsOutX", 8,
                "nItemsOutY", 4, "nItemsOutZ", 2, "startX", 0x10002, "startY", 0x30004, "startZ", 0x50006,
                "rateX", 0x24000, "rateY", 0x18000, "rateZ", 0x7000, "rateXy", 0x11, "rateXz", 0x12,
                "rateYx", 0x13, "rateYz", 0x14, "rateZx", 0x15, "rateZy", 0x16);
        return assertAllSet(d.getConfig(Map.of("input0", port(8, true, 4, 8), "inVec_A", port(8, false, 4, 8),
                "nco_inoutVec", port(16, false, 4, 5), "outPort", port(8, false, 8, 4)), ops,
                map("inVec_A", 0x100, "inVec_B", 0x200, "inVec_C", 0x300, "inVec_D", 0x400, "outPort", 0x500,
                        "nco_inoutVec", 0x600)));
    }

    @Test
    void cropResize3DDriver() {
        CropResize3DDriver d = new CropResize3DDriver();
        // In mode 3, outside the simulator and with bilinear sampling, all six cross rates, the Z
        // start and the Z rate reach their registers, and LOOP_SIZE is 128 with LOOP_SIZE_HALF 64.
        Map<String, Integer> v = run(d, 0, 3, 0);
        assertRegs(v, "in_VEC_A_BASE", 0x100, "in_VEC_B_BASE", 0x200, "in_VEC_C_BASE", 0x300, "in_VEC_D_BASE", 0x400,
                "OFMAP_BASE", 0x500, "NCO_OUT_BASE", 0x600, "START_X_HIGH", 1, "START_X_LOW", 2, "START_Y_HIGH", 3,
                "START_Y_LOW", 4, "START_Z_HIGH", 5, "START_Z_LOW", 6, "RATE_X_HIGH", 2, "RATE_X_LOW", 0x4000,
                "RATE_Y_HIGH", 1, "RATE_Y_LOW", 0x8000, "RATE_Z_HIGH", 0, "RATE_Z_LOW", 0x7000, "RATE_XY_LOW", 0x11,
                "RATE_XZ_LOW", 0x12, "RATE_YX_LOW", 0x13, "RATE_YZ_LOW", 0x14, "RATE_ZX_LOW", 0x15,
                "RATE_ZY_LOW", 0x16, "NCO_MODE", 3, "SMULDIV_ML", 15, "SMULDIV_MT", 3, "VADD0_ML", 0, "VADD1_ML", 0,
                "VACCU_SIL", 2, "VACCU_SHIFT", 0, "VMUL_MT", 2, "OUT_SHIFT", 4, "OOB_VALUE", 9,
                "SCMU_DIS_FIRST_MODE", 1, "SCMU_NUM_OF_EN", 1, "SCMU_NUM_OF_DIS", 1, "OFMAP_MT", 0,
                "COUNTER_INC", 1, "COUNTER_MOD", 20, "LOOP_SIZE", 128, "LOOP_SIZE_HALF", 64);
        assertRegs(d.getAsipConfiguration(), "NCO3DU0.NITEMS_OUT_X", 8, "NCO3DU0.NITEMS_OUT_Y", 4,
                "NCO3DU0.NITEMS_OUT_Z", 2, "NCO3DU0.CFG", 5, "BILINU0.NITEMS_IN_X", 10, "BILINU0.NITEMS_IN_Y", 12,
                "BILINU0.NITEMS_IN_Z", 3, "BILINU0.3D_MODE", 1, "BILINU0.MODE_NEAREST", 0);

        d = new CropResize3DDriver();
        // Simulator mode 2 with nearest sampling zeroes the Z start, the Z rate and every cross
        // rate that involves Z. It keeps XY and YX, and sets both LOOP_SIZE and its half to 32.
        v = run(d, 1, 2, 1);
        assertRegs(v, "START_Z_HIGH", 0, "START_Z_LOW", 0, "RATE_Z_LOW", 0, "RATE_XY_LOW", 0x11, "RATE_XZ_LOW", 0,
                "RATE_YX_LOW", 0x13, "RATE_YZ_LOW", 0, "RATE_ZX_LOW", 0, "RATE_ZY_LOW", 0, "VMUL_MT", 1,
                "VACCU_SIL", 1, "SCMU_DIS_FIRST_MODE", 0, "SCMU_NUM_OF_EN", 1, "SCMU_NUM_OF_DIS", 0,
                "LOOP_SIZE", 32, "LOOP_SIZE_HALF", 32);
        // This run's ASIP values take the bilinear unit out of 3D mode and into nearest mode, with
        // zero Z item counts.
        assertRegs(d.getAsipConfiguration(), "NCO3DU0.NITEMS_OUT_Z", 0, "NCO3DU0.FLIP", 1,
                "NCO3DU0.OUTPUT2CYCLES", 0, "BILINU0.NITEMS_IN_Z", 0, "BILINU0.3D_MODE", 0, "BILINU0.MODE_NEAREST", 1);

        // Mode 4 keeps the ZX and ZY rates while zeroing XZ and YZ, the reverse of mode 2, and
        // asserts START_Z_LOW 1 rather than 6.
        v = run(new CropResize3DDriver(), 0, 4, 0);
        assertRegs(v, "START_Z_LOW", 1, "SMULDIV_MT", 1, "RATE_XZ_LOW", 0, "RATE_YZ_LOW", 0, "RATE_ZX_LOW", 0x15,
                "RATE_ZY_LOW", 0x16, "VACCU_SIL", 1, "LOOP_SIZE", 32);
    }
}
