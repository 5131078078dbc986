/*
 * Configures the SumOverSimdAxis routine, which accumulates over a fixed 8-lane SIMD width. oneVec
 * chooses a block of 8 or 16 and whether the second output is used. getConfig scales the input
 * size by 8, derives the accumulator shift with a parity correction, and computes load and store
 * predicates. It writes those with the fixed slide and cycle-enable settings, then returns
 * getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.SumOverSimdAxis;

import utils.RoutineDriver;

public class SumOverSimdAxisDriver extends RoutineDriver{
    public SumOverSimdAxisDriver(){
        this.setRoutine(new SumOverSimdAxis());
    }
    public final String expout = "outputExp";
    public final String expIn = "expIn";
    public final String oneVec = "oneVec";
    public final String input0 = "input0";
    public final String output0 = "output0";
    public final String output1 = "output1";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,Map<String, Integer>  MemParams) {
        TensorDescriptor ifmapMant = ports.get(input0).getMant();
        int onevec = opParams.get(oneVec);
        int simdSize = 8;
        // sil is 8 when oneVec equals 1; any other value, including 0, gives 16.
        int sil = simdSize * (onevec==1 ? 1:2);
        int inExp = opParams.get(expIn);
        // Each counted input element spans 8 lanes, e.g. 10 elements give loopSize 80.
        int loopSize = simdSize*ifmapMant.getShape().getTotalSize();
        int BO = (int)Math.ceil(Calc.log2(sil));
        int outExpAfterVaccu = BO + inExp;
        // An odd BO plus inExp lowers the shift by one. For example, sil 16 gives BO 4; with inExp
        // 3 the sum is 7, so VACCU_SHIFT = 16 - 4 - 1 = 11.
        int vaccushift = (outExpAfterVaccu % 2 ==0) ? 0: -1;
        // The input predicate equals the input's element total. The output predicate is loopSize
        // over sil, e.g. 80/8 = 10 or 80/16 = 5.
        int predicateIn0 = loopSize / simdSize;
        int predicateOut0 = loopSize / sil;
        int predicateOut1 = predicateOut0;
        // With one vector the second output gets predicate 0 and INC_OUT 1. Otherwise both outputs
        // share the predicate and outputs step by 2.
        if (onevec == 1) predicateOut1 = 0;
        int incOut = (onevec ==1) ? 1:2;
        int ifmapBase = MemParams.get(input0);
        int ofmap0_base = MemParams.get(output0);
        int ofmap1_base = MemParams.get(output1);

        setMem("IFMAP_BASE", ifmapBase);
        setMem("OFMAP_0_BASE", ofmap0_base);
        setMem("OFMAP_1_BASE", ofmap1_base);
        setSigned("LOOP_SIZE",loopSize);
        setSigned("VACCU_Sil",sil);
        setSigned("VACCU_SHIFT",16-BO + vaccushift);
        setSigned("INC_OUT",incOut);
        setSigned("INC_IN",1);
        setSigned("INC_VSLIDE",1);
        setSigned("MOD_VSLIDE",simdSize);
        setSigned("VLSU_IN_PREDICATE",predicateIn0);
        setSigned("VLSU_OUT_0_PREDICATE", predicateOut0);
        setSigned("VLSU_OUT_1_PREDICATE", predicateOut1);
        // The input enables one cycle in every 8, starting immediately. The output skips its first
        // window and then enables one cycle in every sil.
        setMem("DISABLE_FIRST_IN",0);
        setMem("NUM_OF_DIS_CYC_IN",simdSize-1);
        setMem("NUM_OF_EN_CYC_IN", 1);
        setMem("DISABLE_FIRST_OUT",1);
        setMem("NUM_OF_DIS_CYC_OUT",sil-1);
        setMem("NUM_OF_EN_CYC_OUT",1);

        return getFinalConfig();
    }
}
