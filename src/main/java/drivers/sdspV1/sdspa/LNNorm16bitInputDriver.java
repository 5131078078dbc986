/*
 * Configures the LNNorm16bitInput routine with input, norm-factor, norm-factor exponent, mu and
 * output bases from MemParams. getConfig reads the input and norm-factor descriptors for their
 * element counts, takes the two exponents from opParams and fixes the promote shift at 16. It
 * hands everything to setMem or setSigned before returning getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.LNNorm16bitInput;

import utils.RoutineDriver;

public class LNNorm16bitInputDriver extends RoutineDriver {

    // Port Names
    public static final String ifmapPort = "ifmapPort";
    public static final String normFactorPort = "normFactorPort";
    public static final String normFactorExpPort = "normFactorExpPort";
    public static final String muPort = "muPort";

    public static final String ofmapPort = "ofmapPort";

    public LNNorm16bitInputDriver() {
        setRoutine(new LNNorm16bitInput());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        // 1. Extraction of Etensor Parameters
        TensorDescriptor ifmap_Mant = ports.get("ifmapPort").getMant();
        TensorDescriptor normFactor_Mant = ports.get("normFactorPort").getMant();

        // 2. Extraction of Operator Attributes
        int outExp = opParams.get("outExp");
        // The input exponent is offset by 2 before use, so an attribute of 5 is sent as 7.
        int inExp = opParams.get("inExp") + 2;

        // 3. Extraction of Memory Mapping Address
        int ifmap_Base = MemParams.get("ifmapPort");
        int normFactor_Base = MemParams.get("normFactorPort");
        int normFactorExp_Base = MemParams.get("normFactorExpPort");
        int mu_Base = MemParams.get("muPort");
        int ofmap_Base = MemParams.get("ofmapPort");

        // 4. Calculation of Looping and Shift parameters 
        int loop_size = ifmap_Mant.getShape().getTotalSize();
        int shiftFU = 16;

        // 5. Setting of Memory Addresses
        setMem("IFMAP_BASE", ifmap_Base);
        setMem("NORM_FACTOR_BASE", normFactor_Base);
        setMem("NORM_FACTOR_EXP_BASE", normFactorExp_Base);
        setMem("MU_BASE", mu_Base);
        setMem("OFMAP_BASE", ofmap_Base);

        // 6. Setting of Constant and Size Parameters
        setSigned("LOOP_SIZE", loop_size);
        setSigned("IFMAP_EXP", inExp);
        setSigned("OUT_EXP", outExp);
        setSigned("PROMOTE_SHIFT", shiftFU);
        // The norm factor's total element count is sent separately from the input loop count
        // above.
        setSigned("X_DIM_SIZE", normFactor_Mant.getShape().getTotalSize());

        return getFinalConfig();
    }
}
