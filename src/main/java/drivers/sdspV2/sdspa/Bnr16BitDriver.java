/*
 * Computes register values for the BatchNorm routine. getConfig reads the input, beta and output
 * descriptors, seven base addresses and three operator parameters. It checks the input and beta
 * mode types, derives the quantization settings and writes everything through setMem before
 * returning getFinalConfig(). The input mode type comes from the "input" descriptor, while the
 * base addresses come from "input0" and "input1". The other overrides report no ports and pass
 * data through unchanged.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.BatchNorm;

import utils.RoutineDriver;

public class Bnr16BitDriver extends RoutineDriver {

    /**
     * input is used only for the descriptor lookup, and input0 and input1 only for base addresses.
     */
    public final static String input = "input";
    public final static String input0 = "input0";
    public final static String input1 = "input1";
    public final static String alphaPort = "alpha";
    public final static String alphaExpPort = "alphaExp";
    public final static String betaPort = "beta";
    public final static String betaExpPort = "betaExp";
    public final static String output = "output";
    public final static String reluTH = "reluThr";
    public final static String outExp = "outExp";
    public final static String inExp = "InExp";

    public Bnr16BitDriver() {
        setRoutine(new BatchNorm());
    }


    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        capture(ports, opParams, MemParams);

        TensorDescriptor ifmapMant = ports.get(input).getMant();
        TensorDescriptor betaMant = ports.get(betaPort).getMant();

        TensorDescriptor ofmapMant = ports.get(output).getMant();

        int ifmap0Base = MemParams.get(input0);
        int ifmap1Base = MemParams.get(input1);
        int betaBase = MemParams.get(betaPort);
        int betaExpBase = MemParams.get(betaExpPort);
        int alphaBase = MemParams.get(alphaPort);
        int alphaExpBase = MemParams.get(alphaExpPort);
        int ofmapBase = MemParams.get(output);

        boolean isOfmapUnsigned = ofmapMant.getUnsigned();
        // The threshold is written unchanged, even when it is 0 and the output is unsigned.
        int reluTH = opParams.get(Bnr16BitDriver.reluTH);

        int outExp = opParams.get(Bnr16BitDriver.outExp);

        int inExp = opParams.get(Bnr16BitDriver.inExp);


        int loopSize = (int) ofmapMant.getShape().getTotalSize();

        int inputMT = ifmapMant.getModeType();

        int betaMt = betaMant.getModeType();

        // Input mode 0 or 3 requires beta 0 or 3, and input mode 1 requires beta 1. These checks
        // run only with assertions enabled.
        assert inputMT == 0 || inputMT == 3 || inputMT == 1: "Input mode type not supported";
        assert (((inputMT == 0) || (inputMT == 3)) && ((betaMt == 0) || (betaMt == 3))) || ((inputMT == 1) && (betaMt == 1)) : "Beta mode type not supported with selected input mode type";

        // An unsigned output selects quant mode type 3 and a 1-bit offset. A signed output selects
        // 0 and no offset.
        int quantModeType = isOfmapUnsigned ? 3 : 0;

        // The two multiplier mode types are fixed, whatever the port modes are.
        int mul0NodeType = 8;
        int mul1NodeType = 7;

        int quantBitOffset = isOfmapUnsigned ? 1 : 0;

        // The offset is subtracted from the output exponent. With outExp 5, an unsigned output
        // gives VQUANT_SHIFT 4 and a signed output gives 5.
        int vquantShift = outExp - quantBitOffset;

        setMem("IFMAP0_BASE", ifmap0Base);
        setMem("IFMAP1_BASE", ifmap1Base);

        setMem("BETA_BASE", betaBase);
        setMem("BETA_EXP_BASE", betaExpBase);

        setMem("ALPHA_BASE", alphaBase);
        setMem("ALPHA_EXP_BASE", alphaExpBase);

        setMem("OFMAP_BASE", ofmapBase);

        // loop size split into high and low 15-bit parts
        setMem("LOOP_SIZE_H", (loopSize & 0x7FFF8000) >> 15);
        // The high part keeps bits 15 to 30 shifted down, and the low part keeps bits 0 to 14. For
        // loopSize 40000 that gives LOOP_SIZE_H 1 and LOOP_SIZE_L 7232, since 1*32768 + 7232 =
        // 40000.
        setMem("LOOP_SIZE_L", (loopSize & 0x00007FFF));

        setMem("IN_EXP", inExp);
        setMem("OUT_EXP", outExp);

        setMem("MUL0_MODE_TYPE", mul0NodeType);
        setMem("MUL1_MODE_TYPE", mul1NodeType);

        setMem("RELU_THR", reluTH);

        setMem("QUANT_MODE_TYPE", quantModeType);
        setMem("VQUANT_SHIFT", vquantShift);

        return getFinalConfig();
    }

    /**
     * Returns a new empty list. The other port methods and getResults also return empty
     * collections.
     */
    @Override
    public List<Tuple2<String,Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc){
        List<Tuple2<String,Boolean>> out = new ArrayList<>();
        return out;
    }

    @Override
    public List<Tuple2<String,Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc){
        List<Tuple2<String,Boolean>> out = new ArrayList<>();
        return out;
    }
    @Override
    public Map<String,EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc){
        Map<String,EtensorDescriptor> out = new HashMap<>();
        return out;
    }

    @Override
    public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params, Map<String, Etensor> inPorts, Map<String, EtensorDescriptor> outPort) {
        List<Etensor> out = new ArrayList<>();
        return out;
    }

    /**
     * Returns the given map itself.
     */
    @Override
    public Map<String,Etensor> getDataIn(Map<String, Etensor> data){
        return data;
    }
}
