/*
 * Checks SumSpreadDriver from register setup through to result assembly. getConfig gets no ports,
 * the operation parameters and the memory bases, and assertAllSet turns its output into register
 * values. The port lists, the getDataIn mapping and the output renaming are checked by identity,
 * so the driver must hand back the very objects it was given. getResults must merge the four
 * output parts into the first entry and take width, sign and exponent from the descriptor and
 * parameters, not from the parts.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tensor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SumSpreadDriverTest {

    /** Mantissa [2, 1, 2] holding first..first+3 (16-bit, signed) with an exponent [1, 1]. */
    private static Etensor part(int first) {
        // The exponent is a single 0 in 8 bits. The four values fill the [2, 1, 2] shape row by
        // row, so part(10) puts 10, 11 in the first row and 12, 13 in the second.
        return new Etensor(new Tensor(Shape.of(2, 1, 2), new int[] {first, first + 1, first + 2, first + 3}, 16),
                new Tensor(Shape.of(1, 1), new int[] {0}, 8));
    }

    @Test
    void sumSpread() {
        // An empty port map is enough here, since every expected register comes from the
        // parameters and the three memory bases.
        Map<String, Integer> v = assertAllSet(new SumSpreadDriver().getConfig(Map.of(),
                map("numberOfVectors", 10, "modeType", 1, "ofmapInc", 2, "padLogicIdx", 3,
                        "correctionLoopSize", 10, "padInc", 4, "padLength", 5, "shiftValeFOrPadCorrection", 6),
                map("ifmap", 0x100, "powExp", 0x200, "ofmap0", 0x300)));
        // Traced values: LOOP_SIZE 80 is eight times numberOfVectors 10, and IN_OUT_PREDICAT
        // repeats the 10. OFMAP1..3 follow ofmap0 0x300 one address apart (0x301, 0x302, 0x303).
        // OFMAP_INC, PAD_LOGIC_IDX, PAD_IN_INC, PAD_LENGTH and CORRECTION_FACTOR_LOOP_SIZE echo
        // their parameters, and EXP_BASE takes the powExp base 0x200.
        assertRegs(v, "LOOP_SIZE", 80, "IN_OUT_PREDICAT", 10, "IFMAP_MODE_TYPE", 1, "IFMAP_BASE", 0x100,
                "OFMAP0_BASE", 0x300, "OFMAP1_BASE", 0x301, "OFMAP2_BASE", 0x302, "OFMAP3_BASE", 0x303,
                "CYCLIC_SHIFT_MOD", 8, "SIL_VACCU", 32, "DELTA_EXP", 5, "SCMU_DIS_CNT", 7, "SCMU_EN_CNT", 1,
                "SCMU_OUT_DIS_CNT", 31, "SCMU_OUT_EN_CNT", 1, "IS_DISABLE_FIRST", 1, "OFMAP_INC", 2,
                "PAD_LOGIC_IDX", 3, "PAD_IN_PREDICAT", 2, "EXP_BASE", 0x200, "CORRECTION_FACTOR_LOOP_SIZE", 10,
                "PAD_IN_INC", 4, "EXP_MODE_TYPE", 1, "VMULU_MODE_TYPE_L16X16", 11, "PAD_LENGTH", 5,
                "SHIFT_VAL_FOR_PAD_CORR", 6);
    }

    @Test
    void sumSpreadPortsAndData() {
        SumSpreadDriver driver = new SumSpreadDriver();
        // Each port entry pairs a name with a boolean flag, and both lists are asked for with an
        // empty map.
        List<Tuple2<String, Boolean>> in = driver.getInPortsInfo(Map.of());
        List<Tuple2<String, Boolean>> out = driver.getOutPortsInfo(Map.of());
        assertEquals(1, in.size());
        assertEquals("ifmap", in.get(0).first);
        assertEquals(4, out.size());
        for (int i = 0; i < 4; i++) {
            assertEquals("ofmap" + i, out.get(i).first);
            // The flag is expected false on the single input and on all four outputs.
            assertFalse(in.get(0).second || out.get(i).second);
        }

        Etensor powAcc = part(0);
        // Only powAcc is routed, to "ifmap"; powExp is dropped, so the map keeps one entry.
        Map<String, Etensor> dataIn = driver.getDataIn(Map.of("powAcc", powAcc, "powExp", part(50)));
        assertEquals(1, dataIn.size());
        // assertSame requires the same Etensor object, not an equal copy.
        assertSame(powAcc, dataIn.get("ifmap"));

        EtensorDescriptor acc = port(16, true, 4, 2);
        // Every ofmap port must be the accOutput descriptor itself; the 8-bit ofmapDesc passed
        // alongside is not used for renaming.
        Map<String, EtensorDescriptor> renamed = driver.getOutPortsRename(Map.of("accOutput", acc,
                "ofmapDesc", port(8, false, 4, 2)));
        assertEquals(4, renamed.size());
        for (int i = 0; i < 4; i++)
            assertSame(acc, renamed.get("ofmap" + i));
    }

    @Test
    void sumSpreadResults() {
        // The four parts start at 0, 10, 20 and 30, so each value in the merged mantissa shows
        // which part it came from.
        List<Etensor> outData = new ArrayList<>(List.of(part(0), part(10), part(20), part(30)));
        Etensor third = outData.get(2);
        // The mantissa is 16-bit unsigned and the exponent shape is [2, 2]; both parts decide the
        // merged tensor's format.
        EtensorDescriptor ofmapDesc = new EtensorDescriptor(port(16, true, 4, 2).getMant(),
                port(8, false, 2, 2).getMant());
        List<Etensor> res = new SumSpreadDriver().getResults(outData, map("outExp", 7),
                Map.of("ifmap", part(0)), Map.of("ofmapDesc", ofmapDesc));
        Tensor mant = res.get(0).getMant();
        assertEquals(List.of(2, 4, 2), mant.getShape().getDimSizes());
        // The parts are laid side by side along the middle dimension. Row 0 gathers each part's
        // first pair (0,1 | 10,11 | 20,21 | 30,31) and row 1 its second pair (2,3 | 12,13 ...),
        // giving shape [2, 4, 2].
        assertArrayEquals(new int[] {0, 1, 10, 11, 20, 21, 30, 31, 2, 3, 12, 13, 22, 23, 32, 33}, mant.getData());
        // Width 16 and the unsigned flag must match ofmapDesc's mantissa, not the parts built by
        // part().
        assertTrue(mant.isUnsigned());
        assertEquals(16, mant.getNofBits());
        Tensor exp = res.get(0).getExp();
        assertEquals(List.of(2, 2), exp.getShape().getDimSizes());
        // The exponent takes ofmapDesc's [2, 2] shape and is filled with outExp 7, not with the
        // parts' exponent 0.
        assertArrayEquals(new int[] {7, 7, 7, 7}, exp.getData());
        assertEquals(4, res.size());
        // Only entry 0 is replaced by the merged tensor; the list keeps four entries, and entry 2
        // is still the original object.
        assertSame(third, res.get(2));
    }
}
