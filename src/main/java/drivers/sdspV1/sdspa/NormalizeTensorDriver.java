/*
 * Configures the NormalizeTensor routine for two tensors handled side by side. It writes four
 * memory bases, two norm values taken straight from opParams, and two quant shifts derived from
 * per-tensor shift parameters. The loop count comes from input1's element count alone.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.NormalizeTensor;

import utils.RoutineDriver;

public class NormalizeTensorDriver extends RoutineDriver {

    public NormalizeTensorDriver() {
        this.setRoutine(new NormalizeTensor());
    }

    /**
     * These constants are keys into opParams and the port maps, and the strings differ from the
     * field names, e.g. norm1 maps to "normMant1".
     */
    public static final String norm1 = "normMant1";
    public static final String norm2 = "normMant2";
    public static final String exp1 = "normExp1";
    public static final String exp2 = "normExp2";
    public static final String shift1 = "shift1";
    public static final String shift2 = "shift2";
    public static final String input1 = "input1";
    public static final String input2 = "input2";
    public static final String output1 = "outputPort1";
    public static final String output2 = "outputPort2";
    

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams, Map<String, Integer> MemParams) {

        // Variables
        int loopSize = ((int)(ports.get(input1).getMant().getShape().getTotalSize()));

        // Memory settings
        setMem("IN1_BASE",MemParams.get(input1));
        setMem("IN2_BASE",MemParams.get(input2));
        setMem("OUT1_BASE",MemParams.get(output1));
        setMem("OUT2_BASE",MemParams.get(output2));
        setMem("NORM1",opParams.get(norm1));
        setMem("NORM2",opParams.get(norm2));

        // Signed Settings
        setSigned("VQUANT_SHIFT_OUT1", 1-opParams.get(shift1));
        // Each shift is written as 1 minus the parameter, so shift1 = 3 yields -2 and shift1 = 0
        // yields 1; a missing key throws NullPointerException on unboxing.
        setSigned("VQUANT_SHIFT_OUT2",  1-opParams.get(shift2));

        // unSigned setting 
        setUnsigned("LOOP_SIZE",loopSize);
        // NEN2_PATH receives the same value as LOOP_SIZE.
        setUnsigned("NEN2_PATH",loopSize);


        return getFinalConfig(); 

    }
}
