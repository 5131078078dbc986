/*
 * Configures the NonlinInOut8 routine for one input and one output, with four LUT base addresses.
 * It uses NonlinInOut8Bit2PathDriver's exponent handling but lowers the output delta by one more
 * for an unsigned output. It also fixes the LUT init size at 5 and the LUT mode at 8, the value
 * the two-path driver derives for a five-entry LUT.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.NonlinInOut8;

import utils.RoutineDriver;

public class NonlinInOut8Driver extends RoutineDriver {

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

    public NonlinInOut8Driver () {
        setRoutine(new NonlinInOut8());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {
        // Get Tensors
        TensorDescriptor ifmapMant = ports.get(NonlinInOut8Driver.ifmapPort).getMant();
        // The output descriptor is read only for its signedness and its mode type.
        TensorDescriptor ofmapMant = ports.get(NonlinInOut8Driver.ofmapPort).getMant();
        // Get op parameters and config registers
        int inputExp = opParams.get(NonlinInOut8Driver.inputExp);
        int outputExp = opParams.get(NonlinInOut8Driver.outputExp);
        int inLutExp = opParams.get(NonlinInOut8Driver.inLutExp);
        int outLutExp = opParams.get(NonlinInOut8Driver.outLutExp);
        // Get mem parameters
        int ifmapBase = MemParams.get(NonlinInOut8Driver.ifmapPort);
        int lut0Base = MemParams.get(NonlinInOut8Driver.lut0Port);
        int lut1Base = MemParams.get(NonlinInOut8Driver.lut1Port);
        int lut2Base = MemParams.get(NonlinInOut8Driver.lut2Port);
        int lut3Base = MemParams.get(NonlinInOut8Driver.lut3Port);
        int ofmapBase = MemParams.get(NonlinInOut8Driver.ofmapPort);
        // Loop predicate
        int loopSize = ifmapMant.getShape().getTotalSize();
        // Derivatives
        boolean isOfmapUnsigned = ofmapMant.getUnsigned();
        // An unsigned output subtracts one more: outputExp 4 and outLutExp 2 give dexpOut 1 and
        // OUTPUT_DEXP -1 when unsigned, or dexpOut 2 and OUTPUT_DEXP -2 when signed.
        int dexpOut = outputExp - outLutExp - ( isOfmapUnsigned ? 1:0);
        // Input mode type 3 sets VACCU_ML_OUT to 15, and any other mode type sets it to 16.
        int expDelta = ifmapMant.getModeType() == 3 ? 1:0;
        // Set Config
        setMem("INPUT_BASE", ifmapBase);
        setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
        setMem("LUT0_BASE", lut0Base);
        setMem("LUT1_BASE", lut1Base);
        setMem("LUT2_BASE", lut2Base);
        setMem("LUT3_BASE", lut3Base);
        setMem("LUT_INC", 1);
        setMem("OUTPUT_BASE", ofmapBase);
        setMem("OFMAP_MODE", ofmapMant.getModeType());
        setMem("INPUT_DEXP", inputExp - inLutExp);
        setMem("OUTPUT_DEXP", -dexpOut);
        // The loop count comes from the input's total element count, not from the output's.
        setMem("LOOP_SIZE", loopSize);
        setMem("VACCU_ML_OUT", 16 - expDelta);
        setMem("INIT_LUT_LOOP_SIZE", 5);
        setMem("LUT_MODE", 8);
        // ADD_MODE_TYPE is 0 here, whereas NonlinInOut16PerfDriver writes 1.
        setMem("ADD_MODE_TYPE", 0);
        setMem("ADD_ML_TYPE", 0);
        return getFinalConfig();
    }
}
