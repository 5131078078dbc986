/*
 * Builds the register settings for the SumOverSimdAxis routine, which has two input ports and two
 * output ports. getConfig fixes the accumulation length at 8 rather than reading it from opParams,
 * and scales the loop size by that length. It takes the input exponent and the oneVec flag from
 * opParams, derives the accumulator shift and the per-port predicates, and writes them along with
 * the four base addresses.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.SumOverSimdAxis;

import utils.RoutineDriver;

public class SumOverSimdAxisDriver extends RoutineDriver {
    public SumOverSimdAxisDriver() {
        this.setRoutine(new SumOverSimdAxis());
    }
    public final String sil = "nofVectorsSum";
    public final String expout = "outputExp";
    public final String expIn = "expIn";
    public final String oneVec = "oneVec";
    public final String input0 = "input0";
    public final String input1 = "input1";
    // Ports
    public final String output0 = "output0";
    public final String output1 = "output1";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {

        TensorDescriptor ifmapMant = ports.get(input0).getMant();

        int onevec = opParams.get(oneVec);
        // Fixed at 8, the same value as MOD_VSLIDE, so loopSize is eight times the input tensor's
        // size.
        int sil = 8;
        int inExp = opParams.get(expIn);
        int vaddML = 0;
        int loopSize =  sil*ifmapMant.getShape().getTotalSize();
        int BO = (int) Math.ceil(Calc.log2(sil));
        int outExpAfterVaccu = BO + inExp;
        // vaddML is 0, so outExp equals outExpAfterVaccu. The shift gains -1 when outExp is odd,
        // e.g. BO 3 and inExp 4 give 7, and VACCU_SHIFT is -1-3 = -4.
        int outExp = outExpAfterVaccu + (vaddML == 1 ? 1 : 0);
        int vaccushift = (outExp % 2 == 0 ? 0 : -1);

        // Dividing by sil undoes the scaling, so each predicate equals the input size, e.g. 16
        // elements give loopSize 128 and predicates of 16.
        int predicateIn0 = loopSize /sil;
        int predicateIn1 = loopSize /sil;
        int predicateOut0 = loopSize /sil;
        int predicateOut1 = loopSize /sil;
        // With oneVec 1 the second input and the second output get predicate 0.
        if (onevec == 1){
            predicateIn1 = 0;
            predicateOut1 = 0;
        }

        int ifmap0Base = MemParams.get(input0);
        int ifmap1Base = MemParams.get(input1);
        int ofmap_base0 = MemParams.get(output0);
        int ofmap_base1 = MemParams.get(output1);


        setMem("IFMAP0_BASE", ifmap0Base);
        setMem("IFMAP1_BASE", ifmap1Base);
        setMem("OFMAP0_BASE", ofmap_base0);
        setMem("OFMAP1_BASE", ofmap_base1);
        setSigned("LOOP_SIZE", loopSize);
        setSigned("VACCU_Sil", sil);
        setSigned("VACCU_SHIFT", vaccushift-BO);
        setSigned("VADD_ML", vaddML);

        setSigned("INC_OUT", 1);
        setSigned("INC_IN", 1);

        setSigned("INC_VSLIDE", 1);
        setSigned("MOD_VSLIDE", 8);

        setSigned("VLSU_IN_0_PREDICATE", predicateIn0);
        setSigned("VLSU_IN_1_PREDICATE", predicateIn1);
        setSigned("VLSU_OUT_0_PREDICATE", predicateOut0);
        setSigned("VLSU_OUT_1_PREDICATE", predicateOut1);


        // Inputs and outputs share sil-1 disabled cycles and one enabled cycle. They differ only
        // in the disable-first flag, which is 0 for inputs and 1 for outputs.
        setMem("DISABLE_FIRST_IN", 0);
        setMem("NUM_OF_DIS_CYC_IN", sil-1);
        setMem("NUM_OF_EN_CYC_IN", 1);

        setMem("DISABLE_FIRST_OUT", 1);
        setMem("NUM_OF_DIS_CYC_OUT", sil-1);
        setMem("NUM_OF_EN_CYC_OUT", 1);

        return this.getFinalConfig();

    }
}
