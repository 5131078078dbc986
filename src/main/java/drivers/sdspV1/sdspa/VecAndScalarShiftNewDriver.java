/*
 * Configures VecAndScalarShiftNew from the mantissa descriptors of input, shift vector and output,
 * plus a scalar shift and three flags. getConfig maps the input bit width to a mode code and takes
 * each stream's increment from its first meminc entry. A set flag forces that increment to 0. It
 * writes input and shift sizes separately with the bases and returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.VecAndScalarShiftNew;

import utils.RoutineDriver;

public class VecAndScalarShiftNewDriver extends RoutineDriver {
    public static final String ifmapPort = "in";
    public static final String shiftPort = "shift";
    public static final String ofmapPort = "out";
    public static final String scalarShift = "expS";
    /**
     * Each isDfm flag is an op param compared to 1; only the value 1 zeroes the matching stream
     * increment.
     */
    public static final String isDfmIfmap = "isDfmIfmap";
    public static final String isDfmShift = "isDfmShift";
    public static final String isDfmOfmap = "isDfmOfmap";

    public VecAndScalarShiftNewDriver(){
        this.setRoutine(new VecAndScalarShiftNew());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // get inputs and output ditensor fields
        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
        TensorDescriptor shiftMant = ports.get(shiftPort).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();

        // get scalar parameter
        int scalarShift = opParams.get(VecAndScalarShiftNewDriver.scalarShift);
        int isDfmIfmap = opParams.get(VecAndScalarShiftNewDriver.isDfmIfmap);
        int isDfmShift = opParams.get(VecAndScalarShiftNewDriver.isDfmShift);
        int isDfmOfmap = opParams.get(VecAndScalarShiftNewDriver.isDfmOfmap);

        // calculate parameters
        int ifmapBase = MemParams.get(ifmapPort);
        int shiftBase = MemParams.get(shiftPort);
        int ofmapBase = MemParams.get(ofmapPort);
        int ifmapModeType;
        // A width of 8 bits maps to 0b00, 16 bits to 0b01, and any other width falls to 0b10.
        switch (ifmapMant.getBits()) {
            case 8 -> {
                ifmapModeType = 0b00;
            }
            case 16 -> {
                ifmapModeType = 0b01;
            }
            default -> {
                ifmapModeType = 0b10;
            }
        }

        // Flag 1 gives increment 0; any other value uses meminc index 0, so that list must hold at
        // least one entry.
        int ifmapInc = isDfmIfmap == 1 ? 0 : ifmapMant.getMeminc().get(0);
        int shiftInc = isDfmShift == 1 ? 0 : shiftMant.getMeminc().get(0);
        int ofmapInc = isDfmOfmap == 1 ? 0 : ofmapMant.getMeminc().get(0);
        // Input and shift totals are sent as separate sizes; the output's size is not written.
        int ifmapSize = ifmapMant.getShape().getTotalSize();
        int shiftSize = shiftMant.getShape().getTotalSize();

        // configure Memory parameters
        setMem("IFMAP_BASE",ifmapBase);
        setMem("VECTOR_SHIFT_BASE",shiftBase );
        setMem("OFMAP_BASE", ofmapBase);
        setMem("IFMAP_NODE_TYPE", ifmapModeType);
        setMem("IFMAP_SIZE",ifmapSize);
        setMem("VECTOR_SHIFT_SIZE", shiftSize);
        setMem("SCALAR_SHIFT_VALUE", scalarShift);
        setMem("INC_IFMAP",ifmapInc);
        setMem("INC_VECTOR_SHIFT",shiftInc);
        setMem("INC_OUT",ofmapInc);
        return getFinalConfig();
    }
}
