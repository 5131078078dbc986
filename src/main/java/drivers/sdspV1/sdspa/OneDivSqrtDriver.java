/*
 * Configures the OneDivSqrt routine, which reads a variance tensor and a lookup table and writes
 * separate mantissa and exponent outputs. A 32-bit epsilon parameter is split into two 16-bit
 * register halves. The loop count and the output predicate both follow the variance tensor's
 * element count.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.OneDivSqrt;

import utils.RoutineDriver;

public class OneDivSqrtDriver extends RoutineDriver{ 

    public OneDivSqrtDriver() {
        this.setRoutine(new OneDivSqrt());
    }

    /**
     * These keys are instance fields rather than static, so they are reachable only through a
     * driver object.
     */
    public final String epsilonMant = "epsilonMant";
    public final String lutPort = "lutPort";
    public final String variancePort = "variancePort";
    public final String ofmapMant = "ofmapMant";
    public final String ofmapExp = "ofmapExp";
    public final String inExp = "inExp";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams, Map<String, Integer> MemParams) {

        int epsilon = (int)opParams.get(epsilonMant);
        int inExp = (int)opParams.get(this.inExp);
        int varianceBase = (int)MemParams.get(variancePort);
        int ofmapMant_Base = (int)MemParams.get(ofmapMant);
        int ofmapExp_Base = (int)MemParams.get(ofmapExp);
        int lutBase = (int)MemParams.get(lutPort);

        TensorDescriptor varMant = ports.get(variancePort).getMant();
 
        // The low half keeps the bottom 16 bits. The high half uses an arithmetic shift, so the
        // sign survives: 0x12345 gives high 1 and low 0x2345, and -1 gives high -1 and low 0xFFFF.
        int epsilon_low = epsilon & 0xFFFF;
        int epsilon_high = epsilon >> 16;
        int loop_size = varMant.getShape().getTotalSize();

        setMem("LUT_BASE", lutBase);
        setMem("LUT_MODE_TYPE",0x0001);
        setMem("LOOP_SIZE",  loop_size);
        setMem("VARIANCE_BASE",  varianceBase);
        setMem("OFMAP_MANT_BASE",     ofmapMant_Base);
        setMem("OFMAP_EXP_BASE",       ofmapExp_Base);        
        setMem("EPSILON_16BIT_HIGH",   epsilon_high);
        setMem("EPSILON_16BIT_LOW",    epsilon_low);
        // Integer division rounds down, so an odd count such as 7 yields 3.
        setMem("OFMAP_PREDICAT",            loop_size/2);
        // The input exponent is written two lower than the one given.
        setMem("IN_EXP", inExp - 2);

        
        return getFinalConfig(); 

    }
}
