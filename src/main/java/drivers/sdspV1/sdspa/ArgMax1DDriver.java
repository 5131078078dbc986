/*
 * Configures the ArgMax1D routine from the input and output mantissa descriptors, their base
 * addresses and the runOverMax flag. The output mode type selects one set of constants for the
 * shift, initial loop size, run-over value and mux halves. These are written with the input bases,
 * mode types and element count, and getFinalConfig() is returned.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.ArgMax1D;

import utils.RoutineDriver;

public class ArgMax1DDriver extends RoutineDriver {
    public static final String inExp = "inExp";
    public static final String inputUnsigned = "inputUnsigned";

    public static final String ifmapPort = "ifmapPort";
    public static final String ofmapPort = "ofmapPort";

    public ArgMax1DDriver() {
        setRoutine(new ArgMax1D());
    }

    /**
     * Configures the routine that writes the index of the maximum input value.
     **/
    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
        Map<String, EtensorDescriptor> ports,
        Map<String, Integer> opParams,
        Map<String, Integer> MemParams
    ) {

        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();

        // Read by a literal key that none of the class constants names.
        int runOverMax = opParams.get("runOverMax");
        // Signedness matters only on the branch for mode types other than 2, where an unsigned
        // input gives a run-over value of 0.
        boolean inputUnsigned = ifmapMant.getUnsigned();

        // Buffers.
        int ifmapBase = MemParams.get(ifmapPort);
        int ofmapBase = MemParams.get(ofmapPort);

        int shiftValue;
        int initLoopSize;
        int runOverValue;
        int muxValH;
        int muxValL;

        // Mode type 2 selects shift 4, initial loop size 8 and a nonzero high mux value; every
        // other mode type selects shift 5, initial loop size 16 and high mux 0.
        if (ofmapMant.getModeType() == 2) {
            shiftValue = 4;
            initLoopSize = 8;
            runOverValue = 0xffff8000;
            muxValH = 0x00007FFF;
            muxValL = 0x0000FFFF;
        } else {
            shiftValue = 5;
            initLoopSize = 16;
            runOverValue = inputUnsigned ? 0 : 0xFFFFFF80;
            muxValH = 0x00000000;
            muxValL = 0x00007FFF;
        }

        setMem("IN_BASE", ifmapBase);
        setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
        // The loop covers every input element with a fixed increment of 1.
        setMem("LOOP_SIZE", ifmapMant.getShape().getTotalSize());
        setMem("MAX_INDEX_MODE_TYPE", ofmapMant.getModeType());
        setMem("INC_IN", 1);
        setMem("OUT_VEC_MAX_INDX0_BASE", ofmapBase);

        setMem("RUN_OVER_VALUE", runOverValue);
        // Example: a runOverMax of 1 writes 2 and a runOverMax of 0 writes 0.
        setMem("RUNOVER_MAX_PREDICATE", runOverMax * 2); // comparison signal for running over max values

        // The VARU unit takes the same mode type as the input mantissa.
        setMem("VARU_MODE_TYPE", ifmapMant.getModeType());
        setMem("VARU_SIL_BLOCK_MODE", 0); // for silent accumulator block in VARU

        setMem("SHIFT_VALUE", shiftValue);
        setMem("INIT_LOOP_SIZE", initLoopSize);
        setMem("MUX_VAL_H", muxValH);
        setMem("MUX_VAL_L", muxValL);

        return getFinalConfig();
    }
}
