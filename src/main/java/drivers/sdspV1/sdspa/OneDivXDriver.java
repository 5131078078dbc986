/*
 * Configures the OneDivX routine with two input bases, a lookup table base, and mantissa and
 * exponent output bases. Unlike the other drivers here, it takes the loop count and input stride
 * straight from opParams. No port descriptor is read at all.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.OneDivX;

import utils.RoutineDriver;

public class OneDivXDriver extends RoutineDriver{ 

    public OneDivXDriver() {
        this.setRoutine(new OneDivX());
    }

    public static final String loopSize = "loopSize";
    public static final String ifmapInc = "ifmapInc";
    public static final String input = "input";
    public static final String ifmapPort1 = "ifmapPort1";
    public static final String lut = "lut";
    public static final String output = "output";
    public static final String ofmapExpPort = "ofmapExpPort";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams, Map<String, Integer> MemParams) {

        // A missing "loopSize" or "ifmapInc" key throws NullPointerException on unboxing.
        int loopSize = opParams.get("loopSize"); 
        int ifmapInc = opParams.get("ifmapInc"); 
        int ifmap0Base = (int)MemParams.get(input);
        int ifmap1Base = (int)MemParams.get(ifmapPort1);
        int lutBase = (int)MemParams.get(lut);
        int ofmapMantBase = (int)MemParams.get(output);
        int ofmapExpBase = (int)MemParams.get(ofmapExpPort);

        setMem("MODE_TYPE", 0x0001);
        setMem("LUT_BASE", lutBase);
        setMem("LOOP_SIZE", loopSize);
        
        setMem("IFMAP_0_BASE", ifmap0Base);
        setMem("IFMAP_1_BASE", ifmap1Base);

        setMem("OFMAP_MANT_BASE", ofmapMantBase);
        setMem("OFMAP_EXP_BASE", ofmapExpBase);

        // The output is always written with stride 1, independent of ifmapInc.
        setMem("OFMAP_INC", 1);
        setMem("IFMAP_INC_1D", ifmapInc);
        // The 1D repeat count is tied to the loop count, and the 2D stride and repeat below are
        // both zeroed.
        setMem("IFMAP_RPT_1D", loopSize);
 
        setMem("IFMAP_INC_2D", 0);
        setMem("IFMAP_RPT_2D", 0);

        
        return getFinalConfig(); 

    }
}
