/*
 * Fills the Norm1Vec routine's registers with one input base, two output bases, a loop count and
 * one stride each for input and output. Each stride comes from the first meminc entry of the
 * matching port descriptor. When the DFM flag for that side is 1, the stride is written as 0
 * instead.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Norm1Vec;

import utils.RoutineDriver;

public class Norm1VecDriver extends RoutineDriver{
    public Norm1VecDriver() {
        this.setRoutine(new Norm1Vec());
    }
    public static final String ifmap0Port = "ifmap0Port";
    public static final String ofmap0Port = "ofmap0Port";
    /**
     * The second output only contributes a base address; no descriptor or stride is read for it.
     */
    public static final String ofmap1Port = "ofmap1Port";
    public static final String isDfmInput = "isDfmInput";
    public static final String isDfmOutput = "isDfmOutput";
    public static final String shiftOffset = "shiftOffset";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams, Map<String, Integer> MemParams) {

        TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
        TensorDescriptor ofmap0Mant = ports.get(ofmap0Port).getMant();
        // A missing flag or shiftOffset key throws NullPointerException on unboxing.
        int isDfmInput=opParams.get("isDfmInput");
        int isDfmOutput=opParams.get("isDfmOutput");
        int shiftOffset = opParams.get("shiftOffset");
        int ifmap0Base = (int)MemParams.get(ifmap0Port);
        int ofmap0Base = (int)MemParams.get(ofmap0Port);
        int ofmap1Base = (int)MemParams.get(ofmap1Port);
        int loopSize = ifmap0Mant.getShape().getTotalSize();
        // Only the value 1 selects stride 0. Any other value takes the descriptor's first stride,
        // e.g. flag 2 with meminc [4, ...] gives 4.
        int ifmapInc = isDfmInput==1? 0 : ifmap0Mant.getMeminc().get(0);
        int ofmapInc = isDfmOutput==1? 0 : ofmap0Mant.getMeminc().get(0);


        setMem("IFMAP0_BASE", ifmap0Base);
        setMem("OFMAP0_BASE", ofmap0Base);
        setMem("OFMAP1_BASE", ofmap1Base);
        setMem("LOOP_SIZE", loopSize);
        setMem("IFMAP_INC", ifmapInc);
        setMem("OFMAP_INC", ofmapInc);
        // shiftOffset is passed through unchanged.
        setMem("SHIFT_OFFSET", shiftOffset);

        return getFinalConfig(); 

    }
}
