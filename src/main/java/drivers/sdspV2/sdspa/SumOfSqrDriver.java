/*
 * Builds the register settings for the SumOfSqr routine from one input port, two output ports and
 * two operation parameters. getConfig reads the input mantissa's total size, the vector count and
 * the input exponent. It derives the exponent growth from squaring and from accumulating, and
 * writes each value through the inherited setMem and setSigned calls. It then returns
 * getFinalConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.SumOfSqr;

import utils.RoutineDriver;

public class SumOfSqrDriver extends RoutineDriver {
    public SumOfSqrDriver() {
        this.setRoutine(new SumOfSqr());
    }
    public final String sil = "nofVectorsSum";
    public final String expout = "outputExp";
    public final String expIn = "expIn";
    // Ports
    public final String input = "input0";
    public final String output0 = "output0";
    public final String output1 = "output1";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {

        TensorDescriptor ifmapMant = ports.get(input).getMant();

        // The local sil hides the field of the same name, so the opParams key has to be read as
        // this.sil.
        int sil = opParams.get(this.sil).intValue();
        // Doubles the input exponent and adds one for the squared product, e.g. expIn 3 gives 7.
        int vmulOutExp = opParams.get(expIn) * 2 + 1;

        final int MulMT0 = 16;
        final int MulMT1 = 15;  // MF root8_2 / 2-> MT = -1 + 16 = 15
        int loopSize = ifmapMant.getShape().getTotalSize();
        int BO = (int) Math.ceil(Calc.log2(sil));
        int outExpAfterVaccu = BO + vmulOutExp;
        // Is 1 exactly when outExpAfterVaccu is odd, so that adding one makes it even, e.g. 7
        // gives 1 and 8 gives 0.
        int shiftBeforeVacc = (outExpAfterVaccu + 1) % 2 == 0 ? 1 : 0;

        int ifmapBase = MemParams.get(input);
        int ofmap_base0 = MemParams.get(output0);
        int ofmap_base1 = MemParams.get(output1);

        setMem("IFMAP_BASE", ifmapBase);
        setMem("OFMAP0_BASE", ofmap_base0);
        setMem("OFMAP1_BASE", ofmap_base1);
        setSigned("VMUL0_MT", MulMT0);
        setSigned("VMUL1_MT", MulMT1);
        setSigned("SHIFT_BEFORE_ACCUMULATE", shiftBeforeVacc);
        setSigned("VACCU_SHIFT", -BO);
        setSigned("VACCU_Sil", sil);
        // With sil above 1 the gating alternates sil-1 disabled cycles with 1 enabled cycle, e.g.
        // sil 4 gives 3 and 1. With sil 1 or less, DISABLE_FIRST is 0 and both counts are 0x7FFF.
        setMem("DISABLE_FIRST", (sil > 1 ? 1 : 0));
        setMem("NUM_OF_DIS_CYC", (sil > 1 ? (sil - 1) : 0x7FFF));
        setMem("NUM_OF_EN_CYC", (sil > 1 ? 1 : 0x7FFF));
        setSigned("LOOP_SIZE", loopSize);
        setSigned("INC_OUT", 1);
        setSigned("INC_IN", 0);
        // Integer division gives one output per group of sil elements, e.g. 64 elements with sil 4
        // give 16.
        setSigned("VLSU_PREDICATE_OUT", loopSize / sil);
        return this.getFinalConfig();

    }
}
