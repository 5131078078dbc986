/*
 * Configures the VectorGenerator routine. getConfig reads a value to duplicate, a loop size, a
 * mode type and a write mask from opParams, and the output base from MemParams. It then sets the
 * registers and an expected cycle count. The port-info, rename and results hooks all return empty
 * collections, and getDataIn passes its map through unchanged.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.VectorGenerator;

import utils.RoutineDriver;

public class VectorGeneratorDriver extends RoutineDriver {

    // Params
    public final static String paramToDup = "paramToDup";
    public final static String ifmapModeType = "ifmapModeType";
    public final static String loopSize = "loopSize";

    // Ports
    public final static String ofmapPort = "output";
    /**
     * Holds the same string as ofmapPort. getConfig therefore reads the mask from opParams and the
     * base address from MemParams under the one name "output".
     */
    public final static String wemMask = "output";

    public VectorGeneratorDriver() {
        this.setRoutine(new VectorGenerator());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {

        capture(ports, opParams, MemParams);

        // These lookups use string literals equal to the constants above, so renaming a constant
        // does not change them.
        int paramToDup = opParams.get("paramToDup");
        int loop_size = opParams.get("loopSize");
        int ifmapModeType = opParams.get("ifmapModeType");
        int wemMask = opParams.get("output");

        int ofmapBase = MemParams.get(ofmapPort);

        setMem("LOOP_SIZE", loop_size);
        setMem("IFMAP_MODE_TYPE", ifmapModeType);
        setMem("OFMAP_BASE", ofmapBase);
        setMem("PARAM_TO_DUPLICATE", paramToDup);
        // Splits the 32-bit mask into 16-bit halves, e.g. 0x12345678 gives 0x1234 and 0x5678. The
        // final & 0xFFFF clears sign bits that >> copies in when the mask is negative, so
        // 0xFFFF0000 gives 0xFFFF and 0.
        setMem("WEM_MASK_HIGH", ((wemMask & (0xFFFF0000)) >> 16) & (0xFFFF));
        setMem("WEM_MASK_LOW", wemMask & (0xFFFF));
        // Expected cycles are the inherited defaultOverhead plus one per loop iteration, e.g. a
        // loop size of 64 adds 64.
        setExpectedCycles(defaultOverhead + loop_size);

        return this.getFinalConfig();
    }

    @Override
    public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
        List<Tuple2<String, Boolean>> out = new ArrayList<>();
        return out;
    }

    @Override
    public List<Tuple2<String, Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc) {
        List<Tuple2<String, Boolean>> out = new ArrayList<>();
        return out;
    }

    @Override
    public Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc) {
        Map<String, EtensorDescriptor> out = new HashMap<>();
        return out;
    }

    @Override
    public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params,
                                    Map<String, Etensor> inPorts, Map<String, EtensorDescriptor> outPort) {

        // Ignores outData and returns a new empty list.
        List<Etensor> out = new ArrayList<>();
        return out;
    }

    @Override
    public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
        // Returns the caller's map object itself.
        return data;
    }
}
