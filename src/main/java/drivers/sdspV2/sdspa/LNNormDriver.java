/*
 * Configures the LNNorm routine. It copies the caller's exponents, sizes and five memory bases
 * into named settings with setMem and setSigned. It adds fixed mode values and two values derived
 * from the input mantissa, then returns getFinalConfig(). Unlike LNMuDriver and LNVarDriver it
 * computes no multiplier; the factor data and the factor-exponent data are given only as memory
 * bases.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.LNNorm;

import utils.RoutineDriver;

public class LNNormDriver extends RoutineDriver {

    public static final String input = "input";
    public static final String ofmap = "ofmap";
    public static final String mu = "mu";
    public static final String normFactorBase = "normFactorBase";
    public static final String normFactorExpBase = "normFactorExpBase";
    public static final String loopSize = "loopSize";
    public static final String expOut = "expOut";
    public static final String expIn = "expIn";
    public static final String muDimSize = "muDimSize";

    public LNNormDriver() {
        setRoutine(new LNNorm());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // The input mantissa supplies the mode type and signedness. A missing "input" port makes
        // getMant() throw NullPointerException.
        TensorDescriptor ifmap_Mant = ports.get(input).getMant();

        // Extract parameters
        int loop_size = opParams.get(loopSize);
        int expOut = opParams.get(LNNormDriver.expOut);
        int expIn = opParams.get(LNNormDriver.expIn);
        int muDimSize = opParams.get(LNNormDriver.muDimSize);

        // Extract input memory base
        int ifmapBase = MemParams.get(input);
        int muBase = MemParams.get(mu);
        int normFactorBase = MemParams.get(LNNormDriver.normFactorBase);
        int normFactorExpBase = MemParams.get(LNNormDriver.normFactorExpBase);

        // Extract output memory bases
        int ofmapBase = MemParams.get(ofmap);

        int ifmapMT = ifmap_Mant.getModeType();
        boolean isUnsigned = ifmap_Mant.getUnsigned();
        // Multiplier 0 uses mode 12 and multiplier 1 uses mode 11, the reverse of
        // IntersectionDriver's 16L/16R pair. Quantization uses mode 1.
        int mul0NodeType = 12;
        int mul1NodeType = 11;
        int quantModeType = 1;

        // Unsigned input gets a promote shift of 15 and signed input 16, the same values
        // LNVarDriver computes as 16 minus 1 or 0.
        int promoteShiftValue = isUnsigned ? 15 : 16;

        setMem("IFMAP_BASE", ifmapBase);
        setMem("MU_BASE", muBase);
        setMem("NORM_FACTOR_BASE", normFactorBase);
        setMem("NORM_FACTOR_EXP_BASE", normFactorExpBase);
        setMem("OFMAP_BASE", ofmapBase);
        // LOOP_SIZE is twice the element count while IFMAP_PREDICATE stays at the count. For
        // example, 64 elements give 128 and 64.
        setSigned("LOOP_SIZE", loop_size * 2);
        setSigned("IFMAP_PREDICATE", loop_size);
        setSigned("MUL0_MODE_TYPE", mul0NodeType);
        setSigned("MUL1_MODE_TYPE", mul1NodeType);
        setSigned("QUANT_MODE_TYPE", quantModeType);
        setSigned("OUT_EXP", expOut);
        // The input exponent is raised by 2 before it is written, while OUT_EXP is passed through
        // unchanged.
        setSigned("IFMAP_EXP", expIn + 2);
        setSigned("X_DIM_SIZE", muDimSize);
        setSigned("IFMAP_MODE_TYPE", ifmapMT);
        setSigned("PROMOTE_SHIFT", promoteShiftValue);

        return getFinalConfig();
    }
}
