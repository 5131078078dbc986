/*
 * Fills the register configuration for the WeightedArithmetic16x32 routine. It takes three base
 * addresses, an element count from the first input's shape, two weights each given as high and low
 * parts, an arithmetic type, three shift amounts and per-input increments. Values go through
 * setMem and setSigned, and getFinalConfig collects them.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.WeightedArithmetic16x32;

import utils.RoutineDriver;

public class WeightedArithmetic16x32Driver extends RoutineDriver {

    public static final String ifmap0Port="ifmap0Port";
    public static final String ifmap1Port="ifmap1Port";
    public static final String ofmapPort="ofmapPort";
    public static final String const0high="const0high";
    public static final String const0low="const0low";
    public static final String const1high="const1high";
    public static final String const1low="const1low";
    public static final String arithmeticType="arithmeticType";
    public static final String shift0="shift0";
    public static final String shift1="shift1";
    public static final String shiftFinal="shiftFinal";
    public static final String ifmap0Inc="ifmap0Inc";
    public static final String ifmap1Inc="ifmap1Inc";

    public WeightedArithmetic16x32Driver() {
        setRoutine(new WeightedArithmetic16x32());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        // Only the first input's shape is read. Its element count sets both OFMAP_SIZE and the
        // split loop count, while the other ports contribute just base addresses.
        TensorDescriptor ifmap_Mant0 = ports.get(ifmap0Port).getMant();
        // Each MemParams value is unboxed into an int, so an absent key throws
        // NullPointerException.
        int ifmap0_Base              = MemParams.get(ifmap0Port);
        int ifmap1_Base              = MemParams.get(ifmap1Port);
        int ofmap_Base               = MemParams.get(ofmapPort);
        int loop_size                = ifmap_Mant0.getShape().getTotalSize();
        setMem("IFMAP0_BASE",               ifmap0_Base);
        setMem("IFMAP1_BASE",               ifmap1_Base);
        setMem("OFMAP_BASE",                ofmap_Base);

        // config tensor calculator
        setSigned("OFMAP_SIZE",             loop_size);
        setSigned("WEIGHT0",                opParams.get(const0high));
        setSigned("WEIGHT0_LOW",            opParams.get(const0low));
        setSigned("WEIGHT1",                opParams.get(const1high));
        setSigned("WEIGHT1_LOW",            opParams.get(const1low));
        // Both ML type registers are fixed at 0; only the arithmetic type comes from opParams.
        setSigned("VALU_ML_TYPE",           0);
        setSigned("ARITHMETIC_TYPE",        opParams.get(arithmeticType));
        setSigned("VALSU_ML_TYPE",          0);
        setSigned("SHIFT_0",                opParams.get(shift0));
        setSigned("SHIFT_1",                opParams.get(shift1));
        setSigned("SHIFT_FINAL",            opParams.get(shiftFinal));
        // loop size is split into a high part and a low 15-bit part
        setSigned("LOOP_SIZE_H",            ((loop_size & 0x7fff8000) >> 15));
        setSigned("LOOP_SIZE_L",            ( loop_size & 0b000000000000000111111111111111));
        setSigned("IFMAP0_INC",             opParams.get(ifmap0Inc));
        setSigned("IFMAP1_INC",             opParams.get(ifmap1Inc));

        return getFinalConfig();
    }
}
