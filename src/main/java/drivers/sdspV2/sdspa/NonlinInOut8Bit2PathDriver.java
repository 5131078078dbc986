/*
 * Configures a two-path 8-bit nonlinear routine in which two input and two output base addresses
 * share one LUT, one loop count and one pair of exponent deltas. Only the ifmap0, LUT and ofmap0
 * descriptors are read. ifmap1 and ofmap1 supply base addresses only, so both paths run over
 * ifmap0's element count, and the LUT's size decides both its init loop size and its mode.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.NonlinInOut8Bit2Path;

import utils.RoutineDriver;

public class NonlinInOut8Bit2PathDriver extends RoutineDriver {
    // Ports
    public static final String ifmap0Port = "ifmap0Port";
    public static final String ifmap1Port = "ifmap1Port";
    public static final String lutPort = "lutPort";
    public static final String ofmap0Port = "ofmap0Port";
    public static final String ofmap1Port = "ofmap1Port";
    // Op params
    public static final String inputExp = "inputExp";
    public static final String outputExp = "outputExp";
    public static final String inLutExp = "inLutExp";
    public static final String outLutExp = "outLutExp";

    public NonlinInOut8Bit2PathDriver () {
        setRoutine(new NonlinInOut8Bit2Path());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {

        // Get Tensors
        TensorDescriptor ifmapMant = ports.get(NonlinInOut8Bit2PathDriver.ifmap0Port).getMant();
        // The LUT's element count sets both INIT_LUT_LOOP_SIZE and LUT_MODE below.
        TensorDescriptor lutMant = ports.get(NonlinInOut8Bit2PathDriver.lutPort).getMant();
        TensorDescriptor ofmapMant = ports.get(NonlinInOut8Bit2PathDriver.ofmap0Port).getMant();
        // Get op parameters and config registers
        int inputExp = opParams.get(NonlinInOut8Bit2PathDriver.inputExp);
        int outputExp = opParams.get(NonlinInOut8Bit2PathDriver.outputExp);
        int inLutExp = opParams.get(NonlinInOut8Bit2PathDriver.inLutExp);
        int outLutExp = opParams.get(NonlinInOut8Bit2PathDriver.outLutExp);
        // Get mem parameters
        int ifmap0Base = MemParams.get(NonlinInOut8Bit2PathDriver.ifmap0Port);
        int ifmap1Base = MemParams.get(NonlinInOut8Bit2PathDriver.ifmap1Port);
        int lutBase = MemParams.get(NonlinInOut8Bit2PathDriver.lutPort);
        int ofmap0Base = MemParams.get(NonlinInOut8Bit2PathDriver.ofmap0Port);
        int ofmap1Base = MemParams.get(NonlinInOut8Bit2PathDriver.ofmap1Port);
        // Loop predicate
        int loopSize = ifmapMant.getShape().getTotalSize();
        // Derivatives
        int dexpOut = outputExp - outLutExp;
        // expDelta is 1 only for input mode type 3, which lowers VACCU_ML_OUT from 16 to 15.
        int expDelta = ifmapMant.getModeType() == 3 ? 1:0;
        // Set config
        setMem("INPUT0_BASE", ifmap0Base);
        setMem("INPUT1_BASE", ifmap1Base);
        setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
        setMem("LUT_BASE", lutBase);
        setMem("INIT_LUT_LOOP_SIZE", lutMant.getShape().getTotalSize());
        setMem("LUT_INC", 1);
        // A five-entry LUT gives 0b10 shifted left by two, which is 8; any other size gives 0b01
        // << 2, which is 4.
        int lutMode = lutMant.getShape().getTotalSize() == 5 ? 0b10 : 0b01;
        lutMode = lutMode << 2;
        setMem("LUT_MODE", lutMode);
        setMem("OUTPUT0_BASE", ofmap0Base);
        setMem("OUTPUT1_BASE", ofmap1Base);
        setMem("OFMAP_MODE", ofmapMant.getModeType());
        setMem("INPUT_DEXP", inputExp - inLutExp);
        // The negation makes OUTPUT_DEXP equal outLutExp minus outputExp; for example, outputExp 4
        // and outLutExp 6 give dexpOut -2 and OUTPUT_DEXP 2.
        setMem("OUTPUT_DEXP", -dexpOut);
        setMem("LOOP_SIZE", loopSize);
        // Both path predicates reuse ifmap0's element count, the same value as LOOP_SIZE.
        setMem("PATH0_PREDICATE", loopSize);
        setMem("PATH1_PREDICATE", loopSize);
        setMem("VACCU_ML_OUT", 16 - expDelta);
        return getFinalConfig();
    }
}
