/*
 * Configures the NonlinInOut16 routine. getConfig collects the input and output descriptors, four
 * LUT base addresses and four exponents, and turns the exponents into two shift deltas. It picks
 * the input and output strides from the DFM flags, then passes each value to setMem before
 * returning getFinalConfig().
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.NonlinInOut16;

import utils.RoutineDriver;

/**
 * The "input0" and "output0" keys match those of the multiply driver, and the four LUT keys are
 * read only from MemParams.
 */
public class NonlinInOut16Driver extends RoutineDriver {

    // Ports
    public static final String ifmapPort = "input0";
    public static final String lut0Port = "lut0Port";
    public static final String lut1Port = "lut1Port";
    public static final String lut2Port = "lut2Port";
    public static final String lut3Port = "lut3Port";
    public static final String ofmapPort = "output0";
    // Op params
    public static final String inputExp = "inputExp";
    public static final String outputExp = "outputExp";
    public static final String inLutExp = "inLutExp";
    public static final String outLutExp = "outLutExp";
    public static final String isIfmapDfm = "isDfmInput0";
    public static final String isOfmapDfm = "isDfmOutput0";

    public NonlinInOut16Driver () {
        setRoutine(new NonlinInOut16());
    }

    /**
     * Every key listed must be present in its map, because a null from Map.get throws on unboxing;
     * the LUT ports need MemParams entries only.
     */
    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {
        // Get Tensors
        TensorDescriptor ifmapMant = ports.get(NonlinInOut16Driver.ifmapPort).getMant();
        TensorDescriptor ofmapMant = ports.get(NonlinInOut16Driver.ofmapPort).getMant();
        // Get op parameters and config registers
        int inputExp = opParams.get(NonlinInOut16Driver.inputExp);
        int outputExp = opParams.get(NonlinInOut16Driver.outputExp);
        int inLutExp = opParams.get(NonlinInOut16Driver.inLutExp);
        int outLutExp = opParams.get(NonlinInOut16Driver.outLutExp);
        // Get mem parameters
        int ifmapBase = MemParams.get(NonlinInOut16Driver.ifmapPort);
        int lut0Base = MemParams.get(NonlinInOut16Driver.lut0Port);
        int lut1Base = MemParams.get(NonlinInOut16Driver.lut1Port);
        int lut2Base = MemParams.get(NonlinInOut16Driver.lut2Port);
        int lut3Base = MemParams.get(NonlinInOut16Driver.lut3Port);
        int ofmapBase = MemParams.get(NonlinInOut16Driver.ofmapPort);
        // Loop predicate
        int loopSize = ifmapMant.getShape().getTotalSize();
        // Dfm flags of input and output
        int isIfmapDfm = opParams.get(NonlinInOut16Driver.isIfmapDfm);
        int isOfmapDfm = opParams.get(NonlinInOut16Driver.isOfmapDfm);
        // Set incs according to dfm
        int ifmapinc = isIfmapDfm == 1 ? 0 : ifmapMant.getMeminc().get(0);
        // A DFM flag of 1 gives stride 0; otherwise only the first entry of the tensor's memory
        // increments is used, so each vector is walked with one stride.
        int ofmapInc = isOfmapDfm == 1 ? 0 : ofmapMant.getMeminc().get(0);
        // Set Config
        setMem("IN_VEC_BASE", ifmapBase);
        setMem("MODE_TYPE", ifmapMant.getModeType());
        setMem("LUT0_BASE", lut0Base);
        setMem("LUT1_BASE", lut1Base);
        setMem("LUT2_BASE", lut2Base);
        setMem("LUT3_BASE", lut3Base);
        // The LUT init loop size of 5, LUT stride of 1 and LUT mode of 8 are fixed and do not
        // depend on the tensors.
        setMem("INIT_LUT_LOOP_SIZE", 5);
        setMem("LUT_INC", 1);
        setMem("LUT_MODE", 8);
        setMem("INPUT_INC", ifmapinc);
        setMem("OUTPUT_INC", ofmapInc);
        setMem("OUT_VEC_BASE", ofmapBase);
        // The two deltas subtract in opposite order: inputExp 5 with inLutExp 3 gives
        // DELTA_SHIFT_IN 2, and outLutExp 6 with outputExp 4 gives DELTA_SHIFT_OUT 2.
        setMem("DELTA_SHIFT_IN", inputExp - inLutExp);
        setMem("DELTA_SHIFT_OUT", (outLutExp - outputExp));
        // The loop count is the input's total element count, not the output's.
        setMem("LOOP_SIZE", loopSize);
        return getFinalConfig();
    }
}
