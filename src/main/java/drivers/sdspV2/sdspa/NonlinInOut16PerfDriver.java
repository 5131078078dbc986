/*
 * Configures the NonlinInOut16Perf routine much like NonlinInOut16Driver, but with unit strides
 * for input and output and no DFM flags. Because of that, only the input descriptor is read, and
 * only for its element count.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.NonlinInOut16Perf;

import utils.RoutineDriver;

/**
 * The port keys here are "ifmapPort" and "ofmapPort" rather than "input0" and "output0", so
 * callers must fill ports and MemParams with these names.
 */
public class NonlinInOut16PerfDriver extends RoutineDriver {

    // Ports
    public static final String ifmapPort = "ifmapPort";
    public static final String lut0Port = "lut0Port";
    public static final String lut1Port = "lut1Port";
    public static final String lut2Port = "lut2Port";
    public static final String lut3Port = "lut3Port";
    public static final String ofmapPort = "ofmapPort";
    // Op params
    public static final String inputExp = "inputExp";
    public static final String outputExp = "outputExp";
    public static final String inLutExp = "inLutExp";
    public static final String outLutExp = "outLutExp";

    public NonlinInOut16PerfDriver () {
        setRoutine(new NonlinInOut16Perf());
    }

    /**
     * Only the input port has to be in ports; the output port is needed only as a MemParams key
     * for its base address.
     */
    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {
        // Get Tensors
        TensorDescriptor ifmapMant = ports.get(NonlinInOut16PerfDriver.ifmapPort).getMant();
        // Get op parameters and config registers
        int inputExp = opParams.get(NonlinInOut16PerfDriver.inputExp);
        int outputExp = opParams.get(NonlinInOut16PerfDriver.outputExp);
        int inLutExp = opParams.get(NonlinInOut16PerfDriver.inLutExp);
        int outLutExp = opParams.get(NonlinInOut16PerfDriver.outLutExp);
        // Get mem parameters
        int ifmapBase = MemParams.get(NonlinInOut16PerfDriver.ifmapPort);
        int lut0Base = MemParams.get(NonlinInOut16PerfDriver.lut0Port);
        int lut1Base = MemParams.get(NonlinInOut16PerfDriver.lut1Port);
        int lut2Base = MemParams.get(NonlinInOut16PerfDriver.lut2Port);
        int lut3Base = MemParams.get(NonlinInOut16PerfDriver.lut3Port);
        int ofmapBase = MemParams.get(NonlinInOut16PerfDriver.ofmapPort);
        // Loop predicate
        int loopSize = ifmapMant.getShape().getTotalSize();
        // Set Config
        setMem("IN_VEC_BASE", ifmapBase);
        setMem("LUT0_BASE", lut0Base);
        setMem("LUT1_BASE", lut1Base);
        setMem("LUT2_BASE", lut2Base);
        setMem("LUT3_BASE", lut3Base);
        setMem("INIT_LUT_LOOP_SIZE", 5);
        setMem("LUT_INC", 1);
        setMem("LUT_MODE", 8);
        // Input and output strides are 1 whatever the tensors' memory increments are.
        setMem("INPUT_INC", 1);
        setMem("OUTPUT_INC", 1);
        setMem("OUT_VEC_BASE", ofmapBase);
        // These are the same exponent deltas as in NonlinInOut16Driver: inputExp minus inLutExp on
        // the input side, and outLutExp minus outputExp on the output side.
        setMem("DELTA_SHIFT_IN", inputExp - inLutExp);
        setMem("DELTA_SHIFT_OUT", (outLutExp - outputExp));
        setMem("LOOP_SIZE", loopSize);
        // Of the drivers shown, only this one and NonlinInOut8Driver write these two registers,
        // with ADD_MODE_TYPE 1 here and 0 there.
        setMem("ADD_MODE_TYPE", 1);
        setMem("ADD_ML_TYPE", 0);
        return getFinalConfig();
    }
}
