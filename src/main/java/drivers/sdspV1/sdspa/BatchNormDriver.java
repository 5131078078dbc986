/*
 * Configures the BatchNorm routine. It takes the input and output exponents, output signedness and
 * ReLU threshold from opParams, and the bases of the two inputs, the alpha and beta mantissas and
 * exponents, and the output from MemParams. The loop count is the first input's element count.
 * These are written with fixed multiplier mode types and a quantization mode chosen by output
 * signedness, and getFinalConfig() is returned.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.BatchNorm;

import utils.RoutineDriver;

public class BatchNormDriver extends RoutineDriver {
    public static final String outExp = "outExp";
    public static final String inExp = "inExp";
    public static final String outputUnsigned = "outputUnsigned";
    public static final String reluThHigh = "reluThHigh";
    public static final String ifmapPort0 = "ifmapPort0";
    public static final String ifmapPort1 = "ifmapPort1";
    public static final String alphaPort = "alphaPort";
    public static final String alphaExpPort = "alphaExpPort";
    public static final String betaPort = "betaPort";
    public static final String betaExpPort = "betaExpPort";
    public static final String ofmapPort = "ofmapPort";

    public BatchNormDriver() {
        setRoutine(new BatchNorm());
    }
    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams
    ) {

        TensorDescriptor ifmapMant0 = ports.get(ifmapPort0).getMant();
        // These opParams reads use literal keys equal to the values of the class constants.
        int outExp = opParams.get("outExp");
        int inExp = opParams.get("inExp");
        // Used as a 0/1 integer: it is subtracted from outExp and compared with 1.
        int outputUnsigned = opParams.get("outputUnsigned");
        int reluThHigh = opParams.get("reluThHigh");
        int loop_size = ifmapMant0.getShape().getTotalSize();
        int ifmapBase0 = MemParams.get(ifmapPort0);
        int ifmapBase1 = MemParams.get(ifmapPort1);
        int ofmapBase = MemParams.get(ofmapPort);
        int alphaBase = MemParams.get(alphaPort);
        int alphaExpBase = MemParams.get(alphaExpPort);
        int betaBase = MemParams.get(betaPort);
        int betaExpBase = MemParams.get(betaExpPort);

        setMem("IFMAP0_BASE", ifmapBase0);
        setMem("IFMAP1_BASE", ifmapBase1);
        setMem("IN_EXP", inExp);
        setMem("ALPHA_BASE", alphaBase);
        setMem("ALPHA_EXP_BASE", alphaExpBase);
        setMem("BETA_BASE", betaBase);
        setMem("BETA_EXP_BASE", betaExpBase);
        setMem("OFMAP_BASE", ofmapBase);
        setMem("OUT_EXP", outExp);

        // An unsigned output lowers the quantization shift by one
        setMem("VQUANT_SHIFT", outExp - outputUnsigned);
        // The two multiplier mode types are fixed at 8 and 7 whatever the input descriptors say.
        int mul0NodeType = 8;
        setMem("MUL0_MODE_TYPE", mul0NodeType);
        int mul1NodeType = 7;
        setMem("MUL1_MODE_TYPE", mul1NodeType);

        // An output flag of 1 selects quantization mode 3; any other value selects 0.
        int quantModeType = outputUnsigned == 1 ? 3 : 0; //TODO - add surpoort for all quant modes
        setMem("QUANT_MODE_TYPE", quantModeType);

        // Example: 100000 elements give LOOP_SIZE_H 3 and LOOP_SIZE_L 1696, since 3 × 32768 + 1696
        // = 100000.
        setSigned("LOOP_SIZE_H", (loop_size & 0x7FFF8000) >> 15);
        setSigned("LOOP_SIZE_L", loop_size & 0x7FFF);

        // A zero threshold on an unsigned output becomes 32767; in all other cases the threshold
        // is written as given, including 0.
        if (outputUnsigned == 1 && reluThHigh == 0) {
            reluThHigh = 32767;
        }
        setMem("RELU_THR", reluThHigh);
        return getFinalConfig();
    }
}
