/*
 * Checks the getConfig register values of the plain and vector-exponent two-vector multiply
 * drivers at 8 and 16 bits. Each test reuses one operand map and changes a flag with put between
 * its two runs, so the second run sees the changed map.
 */
package drivers.sdspV2.sdspa;

import static drivers.DriverTestSupport.assertAllSet;
import static drivers.DriverTestSupport.assertRegs;
import static drivers.DriverTestSupport.desc;
import static drivers.DriverTestSupport.map;
import static drivers.DriverTestSupport.port;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MulTwoVecsInAndOut8or16bitsDriversTest {

    /**
     * input2 is used only by the vector-exponent driver, where it becomes VEC_EXP_BASE 0x280.
     */
    private static final Map<String, Integer> MEM = map("input0", 0x100, "input1", 0x200, "input2", 0x280, "output0", 0x300);

    private static Map<String, EtensorDescriptor> ports(EtensorDescriptor a, EtensorDescriptor b, EtensorDescriptor out) {
        return Map.of("input0", a, "input1", b, "output0", out);
    }

    private static EtensorDescriptor ed(TensorDescriptor mant, TensorDescriptor exp) {
        return new EtensorDescriptor(mant, exp);
    }

    @Test
    void mulTwoVecsInAndOut8or16bitsDriver() {
        // This is a 16-bit [4, 8] input with increments [16, 1], so rows lie 16 apart although
        // only 8 values are read from each. It gives INC_D1_A 16, INC_D2_A 1, RPT_D1_A 4 and
        // RPT_D2_A 8.
        TensorDescriptor a = new TensorDescriptor(Shape.of(4, 8), List.of(16, 1), 16, 32, 1, "L1", 2, 0, false);
        Map<String, Integer> op = map("isDfmInput0", 0, "isDfmInput1", 0, "isDfmOutput0", 0, "reluThr", 100, "outputShift", 3);
        Map<String, Integer> v = assertAllSet(new MulTwoVecsInAndOut8or16bitsDriver().getConfig(
                ports(ed(a, desc(8, false, 1)), port(16, false, 1, 8), port(16, false, 4, 8)), op, MEM));
        // Input1 has one row, so its row increment is 0 and its 8 values are reread for each of
        // the 4 rows. The [4, 8] output gives row increment 8 and LOOP_SIZE 32, and outputShift 3
        // is asserted as VQUANT_SHIFT 4 at 16 bits.
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "OFMAP_BASE", 0x300, "IFMAP_B_MT", 1, "OFMAP_MT", 1,
                "RELU_MT", 1, "S2V_MT", 1, "VACCU_BYPASS_B_EN", 1, "LOOP_SIZE", 32, "RELU_THR", 100, "VQUANT_SHIFT", 4,
                "VMUL0_MT", 11, "VMUL1_MT", 12, "INC_D1_A", 16, "INC_D2_A", 1, "INC_D3_A", 0, "RPT_D1_A", 4, "RPT_D2_A", 8,
                "INC_D1_B", 0, "INC_D2_B", 1, "RPT_D1_B", 4, "RPT_D2_B", 8,
                "INC_D1_OFMAP", 8, "INC_D2_OFMAP", 1, "RPT_D1_OFMAP", 4, "RPT_D2_OFMAP", 8);
        op.put("isDfmOutput0", 1);
        v = assertAllSet(new MulTwoVecsInAndOut8or16bitsDriver().getConfig(
                ports(port(8, true, 4, 6), port(8, false, 1), port(8, false, 4, 6)), op, MEM));
        // With 8-bit ports and isDfmOutput0 set, the single-value input1 repeats 24 times with no
        // second dimension. The output increments and first repeat are 0, and VQUANT_SHIFT equals
        // the outputShift of 3.
        assertRegs(v, "IFMAP_B_MT", 0, "OFMAP_MT", 0, "S2V_MT", 0, "VACCU_BYPASS_B_EN", 0, "LOOP_SIZE", 24,
                "VQUANT_SHIFT", 3, "VMUL0_MT", 9, "VMUL1_MT", 10, "INC_D1_A", 6, "RPT_D1_A", 4, "RPT_D2_A", 6,
                "INC_D1_B", 0, "RPT_D1_B", 24, "RPT_D2_B", 0, "INC_D1_OFMAP", 0, "INC_D2_OFMAP", 0, "RPT_D1_OFMAP", 0);
    }

    @Test
    void mulTwoVecsVecExpInAndOut8or16bitsDriver() {
        EtensorDescriptor a = ed(desc(8, false, 4, 8), desc(8, false, 4, 1));
        Map<String, Integer> op = map("vectorExponentIndicator", 1, "isDfmInput0", 0, "isDfmInput1", 0, "isDfmInput2", 0,
                "isDfmOutput0", 0, "reluThr", 50);
        Map<String, Integer> v = assertAllSet(new MulTwoVecsVecExpInAndOut8or16bitsDriver().getConfig(
                ports(a, port(8, false, 4, 1), port(8, false, 4, 8)), op, MEM));
        // Input1 of shape [4, 1] advances once per row (INC_D1_B 1, INC_D2_B 0), and the exponent
        // stream uses the same increments and repeats. VACCU_SHIFT_VEC_EXP is -8 here.
        assertRegs(v, "IFMAPA_BASE", 0x100, "IFMAPB_BASE", 0x200, "VEC_EXP_BASE", 0x280, "OFMAP_BASE", 0x300,
                "IFMAP_B_MT", 0, "VEC_EXP_MT", 0, "OFMAP_MT", 0, "S2V_MT", 0, "VACCU_BYPASS_B_EN", 0,
                "VACCU_SHIFT_VEC_EXP", -8, "LOOP_SIZE", 32, "RELU_THR", 50, "VQUANT_SHIFT", 0, "VMUL0_MT", 7,
                "VMUL1_MT", 8, "SHIFT_MT", 1, "INC_D1_A", 8, "INC_D2_A", 1, "RPT_D1_A", 4, "RPT_D2_A", 8,
                "INC_D1_B", 1, "INC_D2_B", 0, "RPT_D1_B", 4, "RPT_D2_B", 8, "INC_D1_EXP", 1, "INC_D2_EXP", 0,
                "RPT_D1_EXP", 4, "RPT_D2_EXP", 8, "INC_D1_OFMAP", 8, "RPT_D2_OFMAP", 8);
        op.put("vectorExponentIndicator", 0);
        a = ed(desc(8, true, 4, 8), desc(8, false, 4, 1));
        v = assertAllSet(new MulTwoVecsVecExpInAndOut8or16bitsDriver().getConfig(
                ports(a, ed(desc(16, false, 4, 8), desc(16, false, 1)), port(16, false, 4, 8)), op, MEM));
        // With a 16-bit input1 and a single-value exponent, VACCU_SHIFT_VEC_EXP becomes -16, and
        // the exponent stream holds one value for all 32 loop steps. Clearing
        // vectorExponentIndicator moves SHIFT_MT from 1 to 2.
        assertRegs(v, "IFMAP_B_MT", 1, "VEC_EXP_MT", 1, "S2V_MT", 1, "VACCU_BYPASS_B_EN", 1, "VACCU_SHIFT_VEC_EXP", -16,
                "VQUANT_SHIFT", 1, "VMUL0_MT", 9, "VMUL1_MT", 10, "SHIFT_MT", 2, "INC_D1_EXP", 0, "RPT_D1_EXP", 32,
                "RPT_D2_EXP", 0);
    }
}
