/*
 * Checks the registers of MaxElementDriver, MaxSpreadDriver, the MaxVecPrep drivers and
 * MaxVector2PathDriver. Memory maps come from bases(...), and the assertions expect those
 * addresses as 0x100, 0x200 and so on in argument order. Drivers run with no descriptors or
 * parameters are checked only for copying the bases into registers. MaxVector2PathDriver runs on
 * three input shapes to cover a pixel split, a channel split and a single element.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MaxVectorPrepDriversTest {

    @Test
    void maxElementDriver() {
        Map<String, Integer> v = run(new MaxElementDriver(), ports(), map("unpaddedNumOfElements", 35),
                bases("ifmapPort", "ofmapPort"));
        // LOOP_SIZE 3 and NUM_OF_REAL_ELEMENTS_IN_LAST_VEC 3 agree with 35 = 2 * 16 + 3.
        assertRegs(v, "IN_VEC_BASE", 0x100, "OUT_VEC_BASE", 0x200, "LOOP_SIZE", 3, "NUM_OF_ELEMENTS_TO_PAD", 16,
                "NUM_OF_REAL_ELEMENTS_IN_LAST_VEC", 3);
    }

    @Test
    void maxSpreadDriver() {
        Map<String, Integer> v = run(new MaxSpreadDriver(), ports("input", port(8, true, 4, 8)), map("loopSize", 12),
                bases("ifmapPort", "ofmapPort"));
        // LOOP_SIZE is copied from loopSize, and the unsigned 8-bit input gives IFMAP_MODE_TYPE 3.
        assertRegs(v, "LOOP_SIZE", 12, "IFMAP_MODE_TYPE", 3, "IFMAP_BASE", 0x100, "OFMAP_BASE", 0x200);
    }

    @Test
    void maxVecPrep16BitP0Driver() {
        Map<String, Integer> v = run(new MaxVecPrep16BitP0Driver(), ports(), map(),
                bases("ifmap0Port", "ifmap1Port", "ifmap2Port", "ofmap0Port", "ofmap1Port", "ofmap2Port"));
        assertRegs(v, "IN_MAX_INDX0_VEC_BASE", 0x100, "IN_ELEMENT_INDX_BASE", 0x200, "IN_CLASS_INDX0_BASE", 0x300,
                "OUT_MAX_CLASS_INDX_BASE", 0x400, "WRITE_TO_ARGUMENT_BASE", 0x500, "OUT_LOGIC_INDX_BASE", 0x600);
    }

    @Test
    void maxVecPrep16BitP0ObbDriver() {
        Map<String, Integer> v = run(new MaxVecPrep16BitP0ObbDriver(), ports(), map(),
                bases("ifmap0Port", "ifmap1Port", "ifmap2Port", "ofmap0Port", "ofmap1Port"));
        assertRegs(v, "IN_MAX_INDX0_VEC_BASE", 0x100, "IN_ELEMENT_INDX_BASE", 0x200, "IN_CLASS_INDX0_BASE", 0x300,
                "OUT_MAX_CLASS_INDX_BASE", 0x400, "WRITE_TO_ARGUMENT_BASE", 0x500);
    }

    @Test
    void maxVecPrep16BitP1ObbDriver() {
        Map<String, EtensorDescriptor> p = ports("inMaxIndx0VecPort", port(16, false, 4, 8),
                "outMaxBoxVecPort", port(16, false, 4, 5), "outCovPort", port(16, false, 3, 7));
        Map<String, Integer> mem = bases("inClassIndx0Port", "inMaxIndx0VecPort", "inElementIndxPort",
                "maxBoxOffsetPort", "outMaxBoxVecPort", "maxCovAOffsetPort", "maxCovBOffsetPort", "maxCovCOffsetPort",
                "maxCovSOffsetPort", "outCovPort", "maxAngleOffsetPort", "outMaxAngleVecPort");
        Map<String, Integer> v = run(new MaxVecPrep16BitP1ObbDriver(), p, map("isDfmOutput0", 0, "isDfmOutput1", 1), mem);
        // OUT_BOX_INC takes outMaxBoxVecPort's last dimension 5 and OUT_COV_INC takes outCovPort's
        // 7, each only while its own DFM flag is 0.
        assertRegs(v, "IN_CLASS_INDX0_BASE", 0x100, "IN_MAX_INDX0_VEC_BASE", 0x200, "IN_ELEMENT_INDX_BASE", 0x300,
                "MAX_BOX_OFFSET_BASE", 0x400, "OUT_MAX_BOX_VEC_BASE", 0x500, "MAX_COVA_OFFSET_BASE", 0x600,
                "MAX_COVB_OFFSET_BASE", 0x700, "MAX_COVC_OFFSET_BASE", 0x800, "MAX_COVS_OFFSET_BASE", 0x900,
                "OUT_COV_BASE", 0xa00, "MAX_ANGLE_OFFSET_BASE", 0xb00, "OUT_MAX_ANGLE_VEC_BASE", 0xc00,
                "OUT_BOX_INC", 5, "OUT_COV_INC", 0);
        v = run(new MaxVecPrep16BitP1ObbDriver(), p, map("isDfmOutput0", 1, "isDfmOutput1", 0), mem);
        assertRegs(v, "OUT_BOX_INC", 0, "OUT_COV_INC", 7);
    }

    @Test
    void maxVector2PathDriver() {
        Map<String, Integer> mem = bases("ifmapPort0", "ifmapPort1", "ofmapPort0", "ofmapPort1");
        // 4 channels x 5 pixels: the pixels are split between the paths.
        Map<String, Integer> v = run(new MaxVector2PathDriver(), ports("input", port(8, false, 4, 5)), map(), mem);
        // Path 0 gets 3 pixels and path 1 gets 2, so the predicates are 3 * 4 = 12 and 2 * 4 = 8
        // and LOOP_SIZE follows the larger path. SIL_SIZE is the 4 channels, and each path's SCMU
        // pattern, 3 disabled plus 1 enabled, spans those 4.
        assertRegs(v, "IFMAP_0_BASE", 0x100, "IFMAP_1_BASE", 0x200, "OFMAP_0_BASE", 0x300, "OFMAP_1_BASE", 0x400,
                "LOOP_SIZE", 12, "MODE_TYPE", 0, "SIL_SIZE", 4, "IFAMP_0_PREDICATE", 12, "IFAMP_1_PREDICATE", 8,
                "COMBINE_2_PATH", 0, "OFMAP_INC", 1, "SCMU_0_DIS_CNT", 3, "SCMU_0_EN_CNT", 1, "IS_DISABLE_FIRST", 1,
                "SCMU_1_DIS_CNT", 3, "SCMU_1_EN_CNT", 1, "OFAMP_0_NUMBER_OF_ELEMENTS", 3, "OFAMP_1_NUMBER_OF_ELEMENTS", 2);
        // 5 channels x 1 pixel: the channels are split and path 1 never emits.
        v = run(new MaxVector2PathDriver(), ports("input", port(8, true, 5, 1)), map(), mem);
        // 5 channels split into 3 and 2, giving predicates 3 and 2, LOOP_SIZE and SIL_SIZE 3, and
        // one output on path 0. Path 1's SCMU is expected at 32767 disabled and 0 enabled, and the
        // unsigned input gives MODE_TYPE 3.
        assertRegs(v, "LOOP_SIZE", 3, "MODE_TYPE", 3, "SIL_SIZE", 3, "IFAMP_0_PREDICATE", 3, "IFAMP_1_PREDICATE", 2,
                "COMBINE_2_PATH", 1, "SCMU_0_DIS_CNT", 2, "SCMU_0_EN_CNT", 1, "SCMU_1_DIS_CNT", 32767,
                "SCMU_1_EN_CNT", 0, "OFAMP_0_NUMBER_OF_ELEMENTS", 1, "OFAMP_1_NUMBER_OF_ELEMENTS", 0);
        // One element: a window of 1 and the combine flag cleared.
        v = run(new MaxVector2PathDriver(), ports("input", port(8, false, 1, 1)), map(), mem);
        // With a single element, path 0 expects no disabled cycles and 32767 enabled ones.
        assertRegs(v, "LOOP_SIZE", 1, "SIL_SIZE", 1, "COMBINE_2_PATH", 0, "SCMU_0_DIS_CNT", 0,
                "SCMU_0_EN_CNT", 32767, "IS_DISABLE_FIRST", 0, "SCMU_1_DIS_CNT", 32767, "SCMU_1_EN_CNT", 0);
    }
}
