/*
 * Turns one two-input elementwise arithmetic request into named memory settings for the
 * ArithmeticTwoVecs16bits routine set in the constructor. getConfig reads tensor descriptors from
 * ports, shifts and the operation code from opParams, and base addresses from MemParams, all
 * looked up by the string constants below. It then passes each value to setMem and returns what
 * getFinalConfig builds. The remaining overrides report no ports, no renames and no results, and
 * pass input data through untouched.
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

import routine.sdspV2.api.sdspa.ArithmeticTwoVecs16bits;

import utils.RoutineDriver;

public class ArithmeticTwoVecs16bitsDriver extends RoutineDriver {

    /**
     * Each port name is the key for both the tensor descriptor in ports and the base address in
     * MemParams.
     */
    public static final String ifmap0Port = "ifmap0Port";
    public static final String ifmap1Port = "ifmap1Port";
    public static final String ofmapPort = "ofmapPort";

    public static final String lutPort = "lutPort";

    /**
     * Keys into opParams. A missing key makes the int unboxing in getConfig throw
     * NullPointerException.
     */
    public static final String shiftOut = "shiftOut";
    public static final String shiftIn0 = "shiftIn0";
    public static final String shiftIn1 = "shiftIn1";

    public static final String arithmeticType = "arithmeticType";

    public ArithmeticTwoVecs16bitsDriver(){
        this.setRoutine(new ArithmeticTwoVecs16bits());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // Passes the three input maps to the base class's capture before any setting is made.
        this.capture(ports,opParams,MemParams);
        TensorDescriptor ifmap0Mant=ports.get(ifmap0Port).getMant();
        TensorDescriptor ifmap1Mant=ports.get(ifmap1Port).getMant();
        TensorDescriptor ofmapMant=ports.get(ofmapPort).getMant();

        int shiftIn0=opParams.get(ArithmeticTwoVecs16bitsDriver.shiftIn0);
        int shiftIn1=opParams.get(ArithmeticTwoVecs16bitsDriver.shiftIn1);
        int shiftOut=opParams.get(ArithmeticTwoVecs16bitsDriver.shiftOut);

        int arithmeticType=opParams.get(ArithmeticTwoVecs16bitsDriver.arithmeticType);

        int ifmap0Base=MemParams.get(ifmap0Port);
        int ifmap1Base=MemParams.get(ifmap1Port);
        int ofmapBase=MemParams.get(ofmapPort);
        int lutBase=MemParams.get(lutPort);

        // Only ifmap0's mantissa shape sets the loop count; the shapes of ifmap1 and the output
        // are not consulted.
        int loopSize=(int)ifmap0Mant.getShape().getTotalSize();

        int ifmap0ModeType=(int)ifmap0Mant.getModeType();
        int ifmap1ModeType=(int)ifmap1Mant.getModeType();
        int ofmapModeType=(int)ofmapMant.getModeType();

        int mlType=0;

        // Only for operation codes 7 and 8 does a negative output shift set ML_TYPE to 1 and get
        // raised by one before it is stored. For example, shiftOut -3 gives VQUANT_SHIFT -2 with
        // ML_TYPE 1. A shift of 0 or more, or any other code, leaves ML_TYPE 0 and the shift as
        // given.
        if (arithmeticType == 7 ||
                arithmeticType == 8) {
            if (shiftOut < 0) {
                mlType = 1;
                shiftOut = shiftOut + 1;
            }
        }

        setMem("LUT_BASE",lutBase);
        setMem("IFMAP0_BASE",ifmap0Base);
        setMem("IFMAP1_BASE",ifmap1Base);
        setMem("OFMAP_BASE",ofmapBase);

        setMem("LOOP_SIZE",loopSize);

        setMem("IFMAPA_MODE_TYPE",ifmap0ModeType);
        setMem("IFMAPB_MODE_TYPE",ifmap1ModeType);
        setMem("OFMAP_MODE_TYPE",ofmapModeType);

        setMem("IFMAPA_SHIFT",shiftIn0);
        setMem("IFMAPB_SHIFT",shiftIn1);
        setMem("VQUANT_SHIFT",shiftOut);

        // Only the first meminc entry of each input is used as its step, cast to Integer; the
        // modulo settings are fixed at 0 and the output step at 1.
        setMem("IFMAPA_INC", (Integer) ifmap0Mant.getMeminc().get(0));
        setMem("IFMAPA_MOD",0);

        setMem("IFMAPB_INC", (Integer) ifmap1Mant.getMeminc().get(0));
        setMem("IFMAPB_MOD",0);

        setMem("OFMAP_INC",1);
        setMem("OFMAP_MOD",0);

        setMem("ML_TYPE",mlType);
        setMem("ARITHMETIC_MODE_TYPE",arithmeticType);

        return this.getFinalConfig();

    }

    @Override
    public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
        // Reports no input ports: a new empty list on every call.
        List<Tuple2<String, Boolean>> out=new ArrayList<>();
        return out;
    }

    @Override
    public List<Tuple2<String, Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc) {
        List<Tuple2<String, Boolean>> out=new ArrayList<>();
        return out;
    }

    @Override
    public Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc) {
        Map<String, EtensorDescriptor> out=new HashMap<>();
        return out;
    }

    @Override
    public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params, Map<String, Etensor> inPorts, Map<String, EtensorDescriptor> outPort) {
        // Returns an empty list whatever arguments are given; outData is not read.
        List<Etensor> out=new ArrayList<>();
        return out;
    }

    @Override
    public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
        // Input data passes through as the same map object.
        return data;
    }

}
