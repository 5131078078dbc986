/*
 * Configures the MaxElement routine to process its input in vectors of 16 elements. getConfig
 * rounds the unpadded element count up to whole vectors and works out how many real elements the
 * last vector holds. It passes these values, with the two bases, to setMem before returning
 * getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxElement;

import utils.RoutineDriver;

public class MaxElementDriver extends RoutineDriver {

    // Port Names
    public static final String ifmapPort = "ifmapPort";
    public static final String ofmapPort = "ofmapPort";

    public MaxElementDriver() {
        setRoutine(new MaxElement());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        // 1. Extraction of Operator Attributes
        int unpaddedNumOfElements = opParams.get("unpaddedNumOfElements");

        // 3. Extraction of Memory Mapping Address
        int ifmapBase = MemParams.get("ifmapPort");
        int ofmapBase = MemParams.get("ofmapPort");

        // 4. Calculation of Looping and Shift parameters 
        int ifmapSimd = 16;
        int loopSize = (unpaddedNumOfElements + ifmapSimd - 1) / ifmapSimd;
        int numOfElementToPad = ifmapSimd;

        // 37 elements give 3 vectors with 48 - 37 = 11 padded slots, so 5 are real. 32 elements
        // give 2 vectors with a full last vector of 16, and 0 elements give 0 vectors and 16.
        int numOfRealElementInLastVec = ifmapSimd - ((ifmapSimd * ((unpaddedNumOfElements + ifmapSimd - 1) / ifmapSimd)) - unpaddedNumOfElements);

        // 5. Setting of Memory Addresses
        setMem("IN_VEC_BASE", ifmapBase);
        setMem("LOOP_SIZE", loopSize);
        setMem("OUT_VEC_BASE", ofmapBase);

        // 6. Setting of Constant and Size Parameters
        setMem("NUM_OF_ELEMENTS_TO_PAD", numOfElementToPad);
        setMem("NUM_OF_REAL_ELEMENTS_IN_LAST_VEC", numOfRealElementInLastVec);

       // 7. Return Final Configuration
        return getFinalConfig();
    }
}
