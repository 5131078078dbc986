/*
 * Builds the register configuration for the SumOfSqr routine, which the constructor attaches to
 * the inherited RoutineDriver. getConfig reads the input mantissa shape, the vector count and the
 * input exponent from opParams, and the three base addresses from MemParams. It derives shift and
 * cycle-count values and writes them with setMem or setSigned. It then returns the accumulated map
 * from getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.SumOfSqr;

import utils.RoutineDriver;

public class SumOfSqrDriver extends RoutineDriver{
    public SumOfSqrDriver(){
        this.setRoutine(new SumOfSqr());
    }
    public final String sil = "nofVectorsSum";
    public final String expout = "outputExp";
    public final String expIn = "expIn";
    public final String input = "input0";
    public final String output0 = "output0";
    public final String output1 = "output1";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,Map<String, Integer>  MemParams) {
        TensorDescriptor ifmapMant = ports.get(input).getMant();
        int sil = opParams.get(this.sil);
        // Exponent fed to the accumulator is twice the input exponent plus one, e.g. expIn 3 gives
        // 7.
        int vmulOutExp = opParams.get(expIn) * 2 + 1;
        int MulMT0 = 16;
        int MulMT1 = 15;
        int loopSize = ifmapMant.getShape().getTotalSize();
        // BO is Calc.log2(sil) rounded up, so a count that is not a power of two takes the next
        // bit, e.g. sil 5 gives 3, as sil 8 does.
        int BO = (int)Math.ceil(Calc.log2(sil));
        int VaccuShift = 0;
        // VaccuShift is still 0 at this test, so only BO plus vmulOutExp decides parity: odd gives
        // -1, even gives 0. For example, BO 3 and exponent 7 make 10, giving 0. Java's % keeps a
        // negative odd sum odd, since it yields -1, not 0.
        if (((BO+ VaccuShift + vmulOutExp) % 2) != 0) VaccuShift = -1;
        else VaccuShift = 0;
        int VaccuShiftFinal = VaccuShift;
        int ifmapBase = MemParams.get(input);
        int ofmap_base0 = MemParams.get(output0);
        int ofmap_base1 = MemParams.get(output1);

        setMem("IFMAP_BASE", ifmapBase);
        setMem("OFMAP0_BASE", ofmap_base0);
        setMem("OFMAP1_BASE", ofmap_base1);
        setSigned("VMUL0_MT", MulMT0);
        setSigned("VMUL1_MT", MulMT1);
        setSigned("SHIFT_BEFORE_ACCUMULATE", VaccuShiftFinal);
        setSigned("VACCU_SHIFT", 16-BO );
        setSigned("VACCU_Sil",sil);
        // With sil 1, disable-first is off and both cycle counts become (1<<15)-1 = 32767 instead
        // of sil-1 and 1.
        setMem("DISABLE_FIRST", (sil>1) ? 1:0);
        setMem("NUM_OF_DIS_CYC", (sil>1) ? sil-1 : (1<<15)-1);
        setMem("NUM_OF_EN_CYC", (sil>1) ? 1 : (1<<15)-1);
        setSigned("LOOP_SIZE",loopSize);
        setSigned("INC_OUT",2);
        // Integer division drops any remainder, e.g. 100 elements over sil 8 gives 12.
        setSigned("VLSU_PREDICATE_OUT", loopSize/sil);

        return getFinalConfig();
    }
}
