/*
 * Sets up the Norm3Vec routine with three input bases, four output bases, strides for the first
 * two outputs and a loop count taken from the first input. Each output stride follows the same
 * rule as the other norm drivers: a DFM flag of 1 forces 0, and otherwise the first meminc entry
 * of that output's descriptor is used. No input stride is written, and outputs 2 and 3 get only
 * base addresses.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Norm3Vec;

import utils.RoutineDriver;

public class Norm3VecDriver extends RoutineDriver{
    public Norm3VecDriver() {
        this.setRoutine(new Norm3Vec());
    }
    public static final String ifmap0Port = "ifmap0Port";
    public static final String ifmap1Port = "ifmap1Port";
    public static final String ifmap2Port = "ifmap2Port";
    public static final String ofmap0Port = "ofmap0Port";
    public static final String ofmap1Port = "ofmap1Port";
    public static final String ofmap2Port = "ofmap2Port";
    public static final String ofmap3Port = "ofmap3Port";
    /**
     * Each of the first two outputs has its own DFM flag, so one can be written with stride 0
     * while the other follows its descriptor.
     */
    public static final String isDfmOutput0 = "isDfmOutput0";
    public static final String isDfmOutput1 = "isDfmOutput1";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams, Map<String, Integer> MemParams) {

        // Descriptors are needed only for ifmap0, ofmap0 and ofmap1; the other ports need just
        // MemParams entries.
        TensorDescriptor ifmap0Mant = ports.get(ifmap0Port).getMant();
        TensorDescriptor ofmap0Mant = ports.get(ofmap0Port).getMant();
        TensorDescriptor ofmap1Mant = ports.get(ofmap1Port).getMant();
        int isDfmOutput0=opParams.get("isDfmOutput0");
        int isDfmOutput1=opParams.get("isDfmOutput1");
        int ifmap0Base = (int)MemParams.get(ifmap0Port);
        int ifmap1Base = (int)MemParams.get(ifmap1Port);
        int ifmap2Base = (int)MemParams.get(ifmap2Port);
        int ofmap0Base = (int)MemParams.get(ofmap0Port);
        int ofmap1Base = (int)MemParams.get(ofmap1Port);
        int ofmap2Base = (int)MemParams.get(ofmap2Port);
        int ofmap3Base = (int)MemParams.get(ofmap3Port);
        // Example: isDfmOutput0 = 1 and isDfmOutput1 = 0, with ofmap1 meminc [2, ...], give
        // OFMAP0_INC 0 and OFMAP1_INC 2.
        int ofmap0Inc = isDfmOutput0==1? 0:ofmap0Mant.getMeminc().get(0);
        int ofmap1Inc = isDfmOutput1==1? 0:ofmap1Mant.getMeminc().get(0);
        int loopSize = ifmap0Mant.getShape().getTotalSize();

        setMem("IFMAP0_BASE", ifmap0Base);
        setMem("IFMAP1_BASE", ifmap1Base);
        setMem("IFMAP2_BASE", ifmap2Base);
        setMem("OFMAP0_BASE", ofmap0Base);
        setMem("OFMAP1_BASE", ofmap1Base);
        setMem("OFMAP2_BASE", ofmap2Base);
        setMem("OFMAP3_BASE", ofmap3Base);
        setMem("OFMAP0_INC", ofmap0Inc);
        setMem("OFMAP1_INC", ofmap1Inc);
        setMem("LOOP_SIZE", loopSize);

        return getFinalConfig(); 

    }
}
