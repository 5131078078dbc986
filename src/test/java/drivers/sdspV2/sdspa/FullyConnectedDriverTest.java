/*
 * Tests each stage of FullyConnectedDriver on its own with hand-built tensors: getConfig register
 * values, the split of a coefficient tensor into four ports by getDataIn, the slicing of one
 * output descriptor into four by getOutPortsRename, the join of four result parts by getResults,
 * and the port lists. Coefficient and result values equal their flat indices, so each asserted
 * number can be traced back to its source position.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tensor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class FullyConnectedDriverTest {

    /**
     * Memory bases for both getConfig runs, spaced 0x100 apart so that each register's expected
     * base identifies exactly one port.
     */
    private static final Map<String, Integer> MEM = map("in", 0x100, "output0", 0x200, "output1", 0x300,
            "output2", 0x400, "output3", 0x500, "coeff0R", 0x600, "coeff0L", 0x700, "coeff1R", 0x800, "coeff1L", 0x900);

    @Test
    void getConfig() {
        FullyConnectedDriver d = new FullyConnectedDriver();
        Map<String, Integer> v = assertAllSet(d.getConfig(Map.of("in", port(8, false, 1, 64),
                "coeff", port(8, false, 1, 1, 64, 2)), map("Cin", 64, "Cout", 2), MEM));
        // With Cin 64, Cout 2 and 8-bit input, LOOP_SIZE is 32 and OFMAP_PREDICATE is 2. The L
        // coefficient bases go to 0x700 and 0x900, and the R bases to 0x600 and 0x800.
        assertRegs(v, "LOOP_SIZE", 32, "IN_VECA_COEFF_L_BASE", 0x700, "IN_VECA_COEFF_R_BASE", 0x600,
                "IN_VECB_COEFF_L_BASE", 0x900, "IN_VECB_COEFF_R_BASE", 0x800, "IN_VEC_BASE", 0x100,
                "IFMAP_READ_EN_CYC", 1, "IFMAP_READ_DIS_CYC", 15, "OFMAP_READ_EN_CYC", 32, "OFMAP_READ_DIS_CYC", 65535,
                "ACCU_MOD", 1, "ACCU_SIL", 0, "ACCU_SIZE_OUT", 0, "V2SU_MOD", 0, "S2VU_MOD", 0, "VALU_MOD", 1,
                "VALU_ML_OUT", 0, "VMULU_MOD", 0, "INVERT_MSB_MODE", 0, "IFMAP_PREDICATE", 2, "INPUT1_OFFSET", 1,
                "INPUT_INC1", 1, "INPUT_RPT1", 1, "INPUT_INC2", 2, "INPUT_RPT2", 16, "S2V_SHIFT_MOD", 1,
                "OUT_VEC0_BASE", 0x200, "OUT_VEC1_BASE", 0x300, "OUT_VEC2_BASE", 0x400, "OUT_VEC3_BASE", 0x500,
                "OFMAP_PREDICATE", 2);
        assertEquals(160, d.getExpectedCycles());
        // Cin 48 and Cout 1, with the other input flag set and 4-bit coefficients, give LOOP_SIZE
        // 48 and INVERT_MSB_MODE 2. They double INPUT1_OFFSET, INPUT_RPT1 and INPUT_INC2, and
        // halve INPUT_RPT2 from 16 to 8.
        v = assertAllSet(new FullyConnectedDriver().getConfig(Map.of("in", port(8, true, 1, 48),
                "coeff", port(4, false, 1, 1, 48, 1)), map("Cin", 48, "Cout", 1), MEM));
        assertRegs(v, "LOOP_SIZE", 48, "OFMAP_READ_EN_CYC", 48, "INVERT_MSB_MODE", 2, "IFMAP_PREDICATE", 3,
                "INPUT1_OFFSET", 2, "INPUT_RPT1", 2, "INPUT_INC2", 4, "INPUT_RPT2", 8, "OFMAP_PREDICATE", 0);
    }

    /** An 8-bit coefficient tensor [32, 1, 1, 4, cout] holding 0, 1, 2, ... and exponents 1000, 1001, ... */
    private static Map<String, Etensor> dataIn(Etensor in, int cout) {
        Tensor mant = new Tensor(Shape.of(32, 1, 1, 4, cout), IntStream.range(0, 128 * cout).toArray(), 8);
        Tensor exp = new Tensor(Shape.of(32, 1, 1, 1, cout), IntStream.range(1000, 1000 + 32 * cout).toArray(), 8);
        Map<String, Etensor> data = new HashMap<>(Map.of("in", in, "coeff", new Etensor(mant, exp)));
        return new FullyConnectedDriver().getDataIn(data);
    }

    /** Checks a [32, 2] mantissa by its first two lanes and its last lane, and a [32, 1] exponent by two lanes. */
    private static void sub(Etensor e, int[] head, int[] tail, int exp0, int exp1) {
        int[] m = Arrays.copyOf(e.getMant().getData(), 64);
        // The shape is checked first because the slices assume a row width of 2: head covers rows
        // 0 and 1, and tail is row 31.
        assertEquals(List.of(32, 2), e.getMant().getShape().getDimSizes());
        assertArrayEquals(head, Arrays.copyOfRange(m, 0, 4));
        assertArrayEquals(tail, Arrays.copyOfRange(m, 62, 64));
        assertEquals(List.of(32, 1), e.getExp().getShape().getDimSizes());
        assertArrayEquals(new int[] {exp0, exp1}, Arrays.copyOf(e.getExp().getData(), 2));
    }

    @Test
    void getDataInSplitsCinHalvesToLRAndCoutToPorts0And1() {
        Etensor in = Etensor.getConst(Shape.of(32, 4), 7, 8, Shape.of(32, 1), 0);
        Map<String, Etensor> out = dataIn(in, 2);
        assertSame(in, out.get("in"));
        assertEquals(5, out.size());
        // With cout 2, the value at row r, inner index k and channel c is (4r + k) * 2 + c, so 10
        // is row 1, k 1, channel 0. L ports take k 0 and 1, R ports take k 2 and 3, and c selects
        // port 0 or 1. The exponent is 1000 + 2r + c, so channel 0 gets 1000 and 1002.
        sub(out.get("coeff0L"), new int[] {0, 2, 8, 10}, new int[] {248, 250}, 1000, 1002);
        sub(out.get("coeff0R"), new int[] {4, 6, 12, 14}, new int[] {252, 254}, 1000, 1002);
        sub(out.get("coeff1L"), new int[] {1, 3, 9, 11}, new int[] {249, 251}, 1001, 1003);
        sub(out.get("coeff1R"), new int[] {5, 7, 13, 15}, new int[] {253, 255}, 1001, 1003);
    }

    @Test
    void getDataInFillsPorts1WithZerosWhenCoutIs1() {
        // With cout 1, the value is 4r + k, so row 1 of coeff0L holds 4 and 5, and row 31 ends at
        // 125.
        Map<String, Etensor> out = dataIn(Etensor.getConst(Shape.of(32, 4), 7, 8, Shape.of(32, 1), 0), 1);
        sub(out.get("coeff0L"), new int[] {0, 1, 4, 5}, new int[] {124, 125}, 1000, 1001);
        sub(out.get("coeff0R"), new int[] {2, 3, 6, 7}, new int[] {126, 127}, 1000, 1001);
        // Port 1 gets zero mantissas, yet its exponents, 1000 and 1001, equal those of port 0.
        sub(out.get("coeff1L"), new int[] {0, 0, 0, 0}, new int[] {0, 0}, 1000, 1001);
        sub(out.get("coeff1R"), new int[] {0, 0, 0, 0}, new int[] {0, 0}, 1000, 1001);
    }

    @Test
    void getOutPortsRenameSlicesTheChannelsInFourPairs() {
        // One [1, 1, 8] output, with mantissa base 0x1000 and exponent base 0x2000, is cut into
        // four two-channel slices.
        TensorDescriptor mant = new TensorDescriptor(Shape.of(1, 1, 8), List.of(8, 8, 1), 8, 32, 2, "L1", 3, 0x1000, false);
        TensorDescriptor exp = new TensorDescriptor(Shape.of(1, 1, 8), List.of(8, 8, 1), 8, 32, 2, "L1", 3, 0x2000, false);
        Map<String, EtensorDescriptor> out = new FullyConnectedDriver().getOutPortsRename(
                Map.of("out", new EtensorDescriptor(mant, exp)));
        assertEquals(4, out.size());
        int[] offsets = {0, 2, 4, 6};
        for (int i = 0; i < 4; i++) {
            EtensorDescriptor o = out.get("output" + i);
            // Slice i starts 2 * i elements past each base and keeps the parent increments [8, 8,
            // 1].
            assertEquals(0x1000 + offsets[i], o.getMant().getBase());
            assertEquals(0x2000 + offsets[i], o.getExp().getBase());
            assertEquals(List.of(1, 1, 2), o.getMant().getShape().getDimSizes());
            assertEquals(List.of(1, 1, 2), o.getExp().getShape().getDimSizes());
            assertEquals(List.of(8, 8, 1), o.getMant().getMeminc());
        }
    }

    @Test
    void getResultsJoinsTheFourOutputsOnDimension3() {
        // Part k holds mantissas 10k to 10k + 3 in two rows of two, and exponents k and k + 4, one
        // per row.
        List<Etensor> parts = IntStream.range(0, 4).mapToObj(k -> new Etensor(
                new Tensor(Shape.of(2, 1, 1, 2), new int[] {10 * k, 10 * k + 1, 10 * k + 2, 10 * k + 3}, 8),
                new Tensor(Shape.of(2, 1, 1, 1), new int[] {k, k + 4}, 8))).collect(Collectors.toList());
        List<Etensor> res = new FullyConnectedDriver().getResults(parts, Map.of(), Map.of(), Map.of());
        assertEquals(1, res.size());
        assertEquals(List.of(2, 1, 1, 8), res.get(0).getMant().getShape().getDimSizes());
        // The rows stay apart. Row 0 collects 0 and 1 from part 0, then 10 and 11 from part 1, and
        // so on; row 1 follows with 2, 3, 12, 13 and so on. The exponents join the same way, into
        // 0 to 3 and then 4 to 7.
        assertArrayEquals(new int[] {0, 1, 10, 11, 20, 21, 30, 31, 2, 3, 12, 13, 22, 23, 32, 33},
                res.get(0).getMant().getData());
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7}, res.get(0).getExp().getData());
    }

    private static List<String> names(List<Tuple2<String, Boolean>> info) {
        // Each port is rendered as name=flag so that order and flags compare as one list.
        return info.stream().map(t -> t.first + "=" + t.second).collect(Collectors.toList());
    }

    @Test
    void portLists() {
        FullyConnectedDriver d = new FullyConnectedDriver();
        // On the input side only "in" has a false flag. The four coefficient ports follow in
        // L-before-R, port 0-before-1 order.
        assertEquals(List.of("in=false", "coeff0L=true", "coeff0R=true", "coeff1L=true", "coeff1R=true"),
                names(d.getInPortsInfo(Map.of())));
        assertEquals(List.of("output0=false", "output1=false", "output2=false", "output3=false"),
                names(d.getOutPortsInfo(Map.of())));
    }
}
