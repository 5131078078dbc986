/*
 * Configures VectorGenerator, which fills an output with a duplicated value. It reads no port
 * descriptors. It passes the value, the loop size and the mode type from opParams unchanged, and
 * takes only the output base from MemParams. It then returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.VectorGenerator;

import utils.RoutineDriver;

public class VectorGeneratorDriver extends RoutineDriver {
    /**
     * The first three names key opParams; "output" keys MemParams.
     */
    public static final String paramToDup = "paramToDup";
    public static final String ifmapModeType = "ifmapModeType";
    public static final String loopSize = "loopSize";
    public static final String ofmapPort = "output";

    public VectorGeneratorDriver() {
        this.setRoutine(new VectorGenerator());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        // get scalar parameter
        int paramToDup = opParams.get(VectorGeneratorDriver.paramToDup);
        int loop_size = opParams.get(VectorGeneratorDriver.loopSize);
        int ifmapModeType = opParams.get(VectorGeneratorDriver.ifmapModeType);

        // calculate parameters
        int ofmapBase = MemParams.get(ofmapPort);

        // configure Memory parameters
        setMem("LOOP_SIZE", loop_size);
        setMem("IFMAP_MODE_TYPE", ifmapModeType);
        setMem("OFMAP_BASE", ofmapBase);
        setMem("PARAM_TO_DUPLICATE", paramToDup);
        return getFinalConfig();
    }

}
