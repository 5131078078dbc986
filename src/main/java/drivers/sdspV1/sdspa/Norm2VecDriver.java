/*
 * Sets up the Norm2Vec routine with two input bases, three output bases, one input stride, one
 * output stride and a loop count. These come from the port descriptors, the memory bases and two
 * DFM flags. Both inputs share the stride taken from the first input's descriptor, and all three
 * outputs share the stride from the first output's descriptor.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Norm2Vec;

import utils.RoutineDriver;

public class Norm2VecDriver extends RoutineDriver{
    public Norm2VecDriver() {
        this.setRoutine(new Norm2Vec());
    }
    public static final String ifmap0Port = "ifmap0Port";
    public static final String ifmap1Port = "ifmap1Port";
    public static final String ofmap0Port = "ofmap0Port";
    /**
     * ifmap1, ofmap1 and ofmap2 are only looked up in MemParams, so they need base entries but no
     * descriptor in ports.
     */
    public static final String ofmap1Port = "ofmap1Port";
    public static final String ofmap2Port = "ofmap2Port";
    public static final String isDfmInput = "isDfmInput";
    public static final String isDfmOutput = "isDfmOutput";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams, Map<String, Integer> MemParams) {

        TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
        TensorDescriptor ofmap0Mant = ports.get(ofmap0Port).getMant();
        int isDfmInput=opParams.get("isDfmInput");
        int isDfmOutput=opParams.get("isDfmOutput");
        int ifmap0Base = (int)MemParams.get(ifmap0Port);
        int ifmap1Base = (int)MemParams.get(ifmap1Port);
        int ofmap0Base = (int)MemParams.get(ofmap0Port);
        int ofmap1Base = (int)MemParams.get(ofmap1Port);
        int ofmap2Base = (int)MemParams.get(ofmap2Port);
        // A DFM flag of exactly 1 writes stride 0; any other value uses the first meminc entry of
        // the port-0 descriptor on that side.
        int ifmapInc = isDfmInput==1? 0:ifmap0Mant.getMeminc().get(0);
        int ofmapInc = isDfmOutput==1? 0:ofmap0Mant.getMeminc().get(0);
        // The loop count follows ifmap0's total size alone; the other tensors are not checked
        // against it.
        int loopSize = ifmap0Mant.getShape().getTotalSize();

        setMem("IFMAP0_BASE", ifmap0Base);
        setMem("IFMAP1_BASE", ifmap1Base);
        setMem("OFMAP0_BASE", ofmap0Base);
        setMem("OFMAP1_BASE", ofmap1Base);
        setMem("OFMAP2_BASE", ofmap2Base);
        setMem("IFMAP_INC", ifmapInc);
        setMem("OFMAP_INC", ofmapInc);
        setMem("LOOP_SIZE", loopSize);

        return getFinalConfig(); 

    }
}
