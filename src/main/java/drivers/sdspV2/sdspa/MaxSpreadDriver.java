/*
 * Configures the MaxSpread routine. getConfig hands its three argument maps to the inherited
 * capture. It then writes the loop size, the input mode type and the input and output bases with
 * setMem, and returns getFinalConfig(). The other overrides return fresh empty port lists, an
 * empty rename map and an empty result list, and getDataIn returns the map it receives.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.MaxSpread;

import utils.RoutineDriver;

public class MaxSpreadDriver extends RoutineDriver {

    public static final String ifmapPort = "ifmapPort";
    public static final String ofmapPort = "ofmapPort";

    public static final String loopSize = "loopSize";

    public MaxSpreadDriver() {
        setRoutine(new MaxSpread());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // capture runs before any lookup, so it has already received the maps even if a later
        // lookup throws.
        capture(ports, opParams, MemParams);


        // The descriptor is looked up under the literal key "input", while the memory bases use
        // ifmapPort and ofmapPort.
        TensorDescriptor ifmapMant = ports.get("input").getMant();

        // Extract parameters
        int loop_size = opParams.get(MaxSpreadDriver.loopSize);

        // Extract input memory base
        int ifmapBase = MemParams.get(ifmapPort);

        // Extract output memory base
        int ofmapBase = MemParams.get(ofmapPort);

        // Set parameters in memory set
        setMem("LOOP_SIZE", loop_size);
        // LOOP_SIZE comes from opParams rather than the descriptor; only the mode type is taken
        // from the descriptor.
        setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
        setMem("IFMAP_BASE", ifmapBase);
        setMem("OFMAP_BASE", ofmapBase);

        return getFinalConfig();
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

    /**
     * A new empty list is returned whatever outData or the port maps contain.
     */
    @Override
    public List<Etensor> getResults(List<Etensor> outData,
            Map<String, Integer> params, Map<String, Etensor> inPorts,
            Map<String, EtensorDescriptor> outPort) {
        List<Etensor> out = new ArrayList<>();
        return out;
    }

    @Override
    public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
        // The same map instance is returned, so input data passes through unchanged.
        return data;
    }

}
