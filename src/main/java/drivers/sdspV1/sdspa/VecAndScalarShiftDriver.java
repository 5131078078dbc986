/*
 * Configures VecAndScalarShift, which combines a per-element shift vector with one scalar shift
 * value "expS". getConfig takes the element count from the input mantissa shape and three memory
 * bases. It sets unit input and output increments and a fixed node type. It records an expected
 * cycle count before returning getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.VecAndScalarShift;

import utils.RoutineDriver;

public class VecAndScalarShiftDriver extends RoutineDriver {
    /**
     * "expS" is an op-param key. The three port names key MemParams, and "in" also keys the ports
     * map.
     */
    public static final String scalarShift = "expS";
    public static final String ifmapPort = "in";
    public static final String ofmapPort = "out";
    public static final String shiftPort = "shift";

    public VecAndScalarShiftDriver(){
        this.setRoutine(new VecAndScalarShift());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // get input ditensor
        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();

        // get scalar parameter
        int scalarShift = opParams.get(VecAndScalarShiftDriver.scalarShift);

        // calculate parameters
        int ifmapBase = MemParams.get(ifmapPort);
        int ofmapBase = MemParams.get(ofmapPort);
        int shiftBase = MemParams.get(shiftPort);
        int loopSize = ifmapMant.getShape().getTotalSize();

        // configure Memory parameters
        setMem("IFMAP_BASE", ifmapBase);
        setMem("VECTOR_SHIFT_BASE",shiftBase );
        setMem("OFMAP_BASE", ofmapBase);
        // The node type is fixed at 1 and both streams step by 1, whatever the input's bit width
        // or strides.
        setMem("IFMAP_NODE_TYPE", 1);
        setMem("INC_IN",1 );
        setMem("INC_OUT",1 );
        setMem("LOOP_SIZE",loopSize );
        setMem("SCALAR_SHIFT_VALUE", scalarShift);
        // Expected cycles are the inherited defaultOverhead plus one per input element, e.g. 64
        // elements add 64.
        setExpectedCycles(defaultOverhead + loopSize);

        return getFinalConfig();
    }
}
