/*
 * Configures the LNGetVariance routine from an integer epsilon, an input exponent and the muPort,
 * sigmaPow2Port, ofmapMant and ofmapExp bases. getConfig splits epsilon into two 16-bit halves,
 * doubles the exponent, passes every value to setMem and returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.LNGetVariance;

import utils.RoutineDriver;

public class LNGetVarianceDriver extends RoutineDriver {

    // Port Names
    public static final String inExp = "inExp";
    public static final String inputUnsigned = "inputUnsigned";
    public static final String epsilonMant = "epsilonMant";
    public static final String muPort = "muPort";
    public static final String sigmaPow2Port = "sigmaPow2Port";
    public static final String ofmapMant = "ofmapMant";
    public static final String ofmapExp = "ofmapExp";

    public LNGetVarianceDriver() {
        setRoutine(new LNGetVariance());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        // 1. Extraction of Operator Attributes
        int epsilon = opParams.get(LNGetVarianceDriver.epsilonMant);
        // Both opParams keys must be present, because unboxing a missing Integer throws
        // NullPointerException.
        int inExp = opParams.get(LNGetVarianceDriver.inExp);

        // 2. Extraction of Memory Mapping Address
        int mu_Base = MemParams.get("muPort");
        int sigmaPow2_Base = MemParams.get("sigmaPow2Port");
        int ofmapMant_Base = MemParams.get("ofmapMant");
        int ofmapExp_Base = MemParams.get("ofmapExp");

        // 3. Seperating the epsilon into two 16 bit block
        int epsilon_low = epsilon & 0xFFFF;
        int epsilon_high = epsilon >> 16;

        // 4. Setting of Memory Addresses
        setMem("EPSILON_16BIT_LOW", epsilon_low);
        setMem("EPSILON_16BIT_HIGH", epsilon_high);
        // The stored exponent is twice the input exponent, e.g. 3 becomes 6.
        setMem("IFMAP_EXP",inExp*2);
        setMem("IN_MU_BASE", mu_Base);
        setMem("IN_SIGMA_POW_2_BASE", sigmaPow2_Base);
        setMem("VARIANCE_OUT_MANT_BASE", ofmapMant_Base);
        setMem("VARIANCE_OUT_EXP_BASE", ofmapExp_Base);

        // 5. Return Final Configuration
        return getFinalConfig();
    }
}
