/*
 * Checks the registers that GatherDriver, GatherNewDriver, BoxDecodingNewDriver,
 * CropResizeSingleBoxDriver, IOUThrValueObbDriver and ArgMax1DDriver compute from port
 * descriptors, operator parameters and base addresses. Each test calls run and compares chosen
 * registers with assertRegs. Many expected values are vector or element counts derived from the
 * port shapes. Reruns vary data width, signedness or DFM flags to show how those values shift.
 */
package drivers.sdspV1.sdspa;

import static drivers.DriverTestSupport.*;

import dsp.common.EtensorDescriptor;

import java.util.Map;

import org.junit.jupiter.api.Test;

class GatherBoxArgMaxDriversTest {

    @Test
    void gather() {
        // 16-bit data: 16 per vector; 32-bit indexes: 8 per vector
        Map<String, Integer> v = run(new GatherDriver(), ports("ifmapPort", port(16, false, 4),
                "indexesPort", port(32, false, 20), "ofmapPort", port(16, false, 20)), map("Ksize", 20),
                map("ifmapPort", 0x100, "indexesPort", 0x200, "ofmapPort", 0x300));
        // Both predicates count vectors: 20 outputs at 16 per vector need ceil(20/16) = 2, and 20
        // indexes at 8 per vector need ceil(20/8) = 3. The index SCMU pattern, 7 disabled plus 1
        // enabled, also spans 8.
        assertRegs(v, "IFMAP_BASE", 0x100, "INDEXES_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAP_MODE_TYPE", 1,
                "SCMU_LW_DIS_CNT", 7, "SCMU_LW_EN_CNT", 1, "SCMU_SW_DIS_CNT", 31, "SCMU_SW_EN_CNT", 1,
                "IFMAP_LENGTH", 63, "LOOP_SIZE", 20, "OUTPUT_PREDICATE", 2, "IN_INDEX_PREDICATE", 3);
    }

    @Test
    void gatherNew() {
        Map<String, Integer> mem = map("inputSlice", 0x100, "indicesSlice", 0x200, "output", 0x300);
        // One 40-element index descriptor serves both runs, so the second run reads it with Ksize
        // 20.
        EtensorDescriptor idx = port(32, false, 40);
        Map<String, Integer> v = run(new GatherNewDriver(), ports("inputSlice", port(16, false, 4),
                "indicesSlice", idx, "output", port(16, false, 40)), map("Ksize", 40), mem);
        // 40 outputs need ceil(40/16) = 3 vectors and 40 indexes exactly 40/8 = 5.
        // VALUE_OF_LSB_MASK is RESIDUE_LOOP_SIZE minus 1, and LOGIC_TO_VEC_CONST is minus log2 of
        // it: 16 gives 15 and -4.
        assertRegs(v, "IFMAP_BASE", 0x100, "INDEXES_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAP_MODE_TYPE", 1,
                "SCMU_LW_DIS_CNT", 7, "SCMU_LW_EN_CNT", 1, "SCMU_SW_DIS_CNT", 15, "SCMU_SW_EN_CNT", 1,
                "IFMAP_LENGTH", 63, "LOOP_SIZE", 40, "OUTPUT_PREDICATE", 3, "IN_INDEX_PREDICATE", 5,
                "LOGIC_TO_VEC_CONST", -4, "RESIDUE_LOOP_SIZE", 16, "VALUE_OF_LSB_MASK", 15);
        // 20 indexes fit in one SIMD vector of 32
        v = run(new GatherNewDriver(), ports("inputSlice", port(32, false, 4), "indicesSlice", idx,
                "output", port(32, false, 20)), map("Ksize", 20), mem);
        // With 32-bit data the residue becomes 32, giving mask 31 and constant -5, and 20 indexes
        // still take ceil(20/8) = 3 index vectors.
        assertRegs(v, "IFMAP_MODE_TYPE", 2, "SCMU_SW_DIS_CNT", 19, "IFMAP_LENGTH", 31, "OUTPUT_PREDICATE", 1,
                "IN_INDEX_PREDICATE", 3, "LOGIC_TO_VEC_CONST", -5, "RESIDUE_LOOP_SIZE", 32, "VALUE_OF_LSB_MASK", 31);
    }

    @Test
    void boxDecodingNew() {
        Map<String, Integer> v = run(new BoxDecodingNewDriver(),
                ports("inputTw", port(16, false, 4, 5), "inputTx", port(16, false, 2, 3)),
                map("anchorExp", 3, "inputExp", 4, "lutExpOut", 6, "outputExp", 5),
                map("inputTw", 0x100, "inputTx", 0x200, "wanchor", 0x300, "canchor", 0x400, "outputMax", 0x500,
                        "outputMin", 0x600, "lut", 0x700));
        // LOOP_SIZE 20 is the 4 * 5 elements of inputTw, while the anchor, output and lut ports
        // supply only bases.
        assertRegs(v, "TW_BASE", 0x100, "TX_BASE", 0x200, "WANCHOR_BASE", 0x300, "CANCHOR_BASE", 0x400,
                "XMAX_BASE", 0x500, "XMIN_BASE", 0x600, "LUT_BASE", 0x700, "VQUANTU_SHIFT_AN_X_TX", 3,
                "VQUANTU_SHIFT_WHALPH", 4, "LOOP_SIZE", 20);
    }

    @Test
    void cropResizeSingleBox() {
        // No descriptors are passed. Each 32-bit parameter is expected split into its upper and
        // lower 16 bits, so startX 0x12345 becomes START_X_HIGH 1 and START_X_LOW 0x2345.
        // LOOP_SIZE is nItemsOutX * nItemsOutY = 4 * 3 = 12.
        Map<String, Integer> v = run(new CropResizeSingleBoxDriver(), ports(),
                map("startX", 0x12345, "startY", 0x20010, "rateX", 0x8000, "rateY", 0x30001, "nItemsOutX", 4,
                        "nItemsOutY", 3),
                map("inVec_A", 0x100, "inVec_B", 0x200, "inVec_C", 0x300, "inVec_D", 0x400, "outVec", 0x500));
        assertRegs(v, "IN_VEC_A_BASE", 0x100, "IN_VEC_B_BASE", 0x200, "IN_VEC_C_BASE", 0x300, "IN_VEC_D_BASE", 0x400,
                "OUT_VEC_BASE", 0x500, "START_X_HIGH", 1, "START_X_LOW", 0x2345, "START_Y_HIGH", 2, "START_Y_LOW", 0x10,
                "RATE_X_HIGH", 0, "RATE_X_LOW", 0x8000, "RATE_Y_HIGH", 3, "RATE_Y_LOW", 1, "LOOP_SIZE", 12);
    }

    @Test
    void iouThrValueObb() {
        Map<String, EtensorDescriptor> p = ports("inVecIouPort", port(16, false, 3, 8),
                "outScalarIouConditionPort", port(8, false, 2, 4));
        Map<String, Integer> mem = map("inVecIouPort", 0x100, "outScalarIouConditionPort", 0x200);
        Map<String, Integer> v = run(new IOUThrValueObbDriver(), p,
                map("thrIou", 77, "isDfmInput", 0, "isDfmOutput", 0), mem);
        // LOOP_SIZE 24 is the 3 * 8 input elements. INC_IN and INC_OUT are the last dimensions 8
        // and 4, and both drop to 0 once the DFM flags are set.
        assertRegs(v, "IN_VEC_IOU_BASE", 0x100, "OUT_SCALAR_IOU_CONDITION_BASE", 0x200, "LOOP_SIZE", 24,
                "THR_IOU", 77, "INC_IN", 8, "INC_OUT", 4);
        v = run(new IOUThrValueObbDriver(), p, map("thrIou", 77, "isDfmInput", 1, "isDfmOutput", 1), mem);
        assertRegs(v, "INC_IN", 0, "INC_OUT", 0);
    }

    @Test
    void argMax1D() {
        Map<String, Integer> mem = map("ifmapPort", 0x100, "ofmapPort", 0x200);
        // 32-bit index output
        Map<String, Integer> v = run(new ArgMax1DDriver(), ports("ifmapPort", port(8, true, 5, 8),
                "ofmapPort", port(32, false, 1)), map("runOverMax", 1), mem);
        // LOOP_SIZE 40 is the 5 * 8 input elements. For a 32-bit index output, MUX_VAL_H and
        // MUX_VAL_L together form 0x7fffffff, the largest signed 32-bit value.
        assertRegs(v, "IN_BASE", 0x100, "OUT_VEC_MAX_INDX0_BASE", 0x200, "IFMAP_MODE_TYPE", 3, "LOOP_SIZE", 40,
                "MAX_INDEX_MODE_TYPE", 2, "INC_IN", 1, "RUN_OVER_VALUE", -32768, "RUNOVER_MAX_PREDICATE", 2,
                "VARU_MODE_TYPE", 3, "VARU_SIL_BLOCK_MODE", 0, "SHIFT_VALUE", 4, "INIT_LOOP_SIZE", 8,
                "MUX_VAL_H", 0x7fff, "MUX_VAL_L", 0xffff);
        // 16-bit index output, signed then unsigned input
        v = run(new ArgMax1DDriver(), ports("ifmapPort", port(8, false, 5, 8), "ofmapPort", port(16, false, 1)),
                map("runOverMax", 1), mem);
        // A 16-bit index output expects the mux value 0x7fff in the low half alone. RUN_OVER_VALUE
        // is -128 for signed 8-bit input here and 0 for unsigned input in the next run.
        assertRegs(v, "IFMAP_MODE_TYPE", 0, "MAX_INDEX_MODE_TYPE", 1, "RUN_OVER_VALUE", -128, "SHIFT_VALUE", 5,
                "INIT_LOOP_SIZE", 16, "MUX_VAL_H", 0, "MUX_VAL_L", 0x7fff);
        v = run(new ArgMax1DDriver(), ports("ifmapPort", port(8, true, 5, 8), "ofmapPort", port(16, false, 1)),
                map("runOverMax", 1), mem);
        assertRegs(v, "RUN_OVER_VALUE", 0);
    }
}
