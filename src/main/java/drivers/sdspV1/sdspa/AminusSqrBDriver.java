/*
 * Configures the AminusSqrB routine from the A, B and output base addresses in MemParams and the
 * outputShift entry in opParams. It halves the A port's element count, rounding up, to get the
 * loop count, writes that count as two 15-bit fields, fixes the increments at 2, and returns
 * getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.AminusSqrB;

import utils.RoutineDriver;

public class AminusSqrBDriver extends RoutineDriver {

    public static final String ifmapAPort = "ifmapAPort";
    public static final String ifmapBPort = "ifmapBPort";
    public static final String ofmapPort = "ofmapPort";
    public static final String outputShift = "outputShift";

    public AminusSqrBDriver() {
        setRoutine(new AminusSqrB());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
        Map<String, EtensorDescriptor> ports,
        Map<String, Integer> opParams,
        Map<String, Integer> MemParams
    ) {
        //Mem params
        int ifmapA_Base = MemParams.get(ifmapAPort);
        int ifmapB_Base = MemParams.get(ifmapBPort);
        int ofmap_Base = MemParams.get(ofmapPort);

        // Example: 7 elements give ceil(3.5) = 4 iterations; the increments of 2 below step the
        // buffers in pairs.
        int loop_size = (int) Math.ceil(ports.get(ifmapAPort).getMant().getShape().getTotalSize() /2.0);
        int outShift = opParams.get(outputShift);

        // Set the addresses in memory using setMem
        setMem("IFMAPA_BASE", ifmapA_Base);
        setMem("IFMAPB_BASE", ifmapB_Base);
        setMem("OFMAP_BASE", ofmap_Base);

        // Split loop size into high and low to fit the total width of a field
        setSigned("LOOP_SIZE_H", (loop_size & 0x7FFF8000) >> 15);
        // Example: 40000 gives LOOP_SIZE_H 1 and LOOP_SIZE_L 7232, since 32768 + 7232 = 40000; bit
        // 31 is masked out of both.
        setSigned("LOOP_SIZE_L", loop_size & 0x7FFF);

        setSigned("IFMAP_INC", 2);
        setSigned("IFMAP_MOD", 0);
        setSigned("OFMAP_INC", 2);
        setSigned("OFMAP_MOD", 0);

        // The field holds 1 minus the requested shift, so an outputShift of 3 is written as -2.
        setSigned("OUTPUT_SHIFT", - outShift + 1);
        return getFinalConfig();
    }
}
