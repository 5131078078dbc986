/*
 * Turns port descriptors, operator attributes and memory bases into the named configuration values
 * for the IOUThrValueObb routine that the constructor attaches. getConfig reads the input and
 * output tensor descriptors, the threshold and two DFM flags from opParams, and two base addresses
 * from MemParams. It then derives the per-step increments, passes everything by name to setMem and
 * returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.IOUThrValueObb;

import utils.RoutineDriver;

public class IOUThrValueObbDriver extends RoutineDriver {

    /**
     * The same string is the key into both ports and MemParams.
     */
    public static final String inVecIouPort = "inVecIouPort";
    public static final String outScalarIouConditionPort = "outScalarIouConditionPort";
    public static final String thrIou = "thrIou";
    public static final String isDfmInput = "isDfmInput";
    public static final String isDfmOutput = "isDfmOutput";

    public IOUThrValueObbDriver() {
        setRoutine(new IOUThrValueObb());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        // 1. Extraction of Etensor Parameters
        TensorDescriptor ifmapMant = ports.get(inVecIouPort).getMant();
        TensorDescriptor ofmapMant = ports.get(outScalarIouConditionPort).getMant();

        // 2. Extraction of Operator Attributes
        int thrIouValue = opParams.get(thrIou);
        // Each of these opParams keys must be present, because unboxing a missing (null) Integer
        // throws NullPointerException.
        int isDfmInput = opParams.get(IOUThrValueObbDriver.isDfmInput);
        int isDfmOutput = opParams.get(IOUThrValueObbDriver.isDfmOutput);

        // 3. Extraction of Memory Mapping Address
        int inVecIouBase = MemParams.get(inVecIouPort);
        int outScalarIouConditionBase = MemParams.get(outScalarIouConditionPort);

        // 6. Calculation of Increment
        int ifmapInc = (isDfmInput == 1 ? 0 : ifmapMant.getMeminc().get(0));
        int ofmapInc = (isDfmOutput == 1 ? 0 : ofmapMant.getMeminc().get(0));

        // 7. Setting of Memory Addresses
        setMem("IN_VEC_IOU_BASE", inVecIouBase);
        setMem("OUT_SCALAR_IOU_CONDITION_BASE", outScalarIouConditionBase);

        // 8. Setting of Constant and Size Parameters
        setMem("LOOP_SIZE", ifmapMant.getShape().getTotalSize());
        setMem("THR_IOU", thrIouValue);
        setMem("INC_IN", ifmapInc);
        setMem("INC_OUT", ofmapInc);
        // 9. Return Final Configuration
        return getFinalConfig();
    }
}
