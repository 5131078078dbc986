/*
 * Configures the ArithmeticTwoVecs16bitsVecExp routine by the same flow as the plain two-vector
 * driver, adding an exponent stream for the second operand and a flag that can swap the operand
 * roles. getConfig gathers descriptors, shifts, the operation code and base addresses, then
 * applies the negative-shift rule for codes 7 and 8. It writes each value through setMem and
 * returns getFinalConfig's result. When vectorExponentIndicator is 1, every A/B pair of base, mode
 * type, shift and step is exchanged, while the exponent base and mode type never move. A second
 * operation code is chosen from the first one and the flag.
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

import routine.sdspV2.api.sdspa.ArithmeticTwoVecs16bitsVecExp;

import utils.RoutineDriver;

public class ArithmeticTwoVecs16bitsVecExpDriver extends RoutineDriver {

    public static final String ifmap0Port = "ifmap0Port";
    public static final String ifmap1Port = "ifmap1Port";
    /**
     * Used only as a MemParams key for the exponent base address; no descriptor is looked up under
     * it.
     */
    public static final String ifmap1ExpPort = "ifmap1ExpPort";
    public static final String ofmapPort = "ofmapPort";

    public static final String lutPort = "lutPort";

    public static final String shiftOut = "shiftOut";
    public static final String shiftIn0 = "shiftIn0";
    public static final String shiftIn1 = "shiftIn1";
    /**
     * opParams key: the value 1 swaps operands A and B in the settings, and any other value keeps
     * ifmap0 as A.
     */
    public static final String vectorExponentIndicator = "vectorExponentIndicator";

    public static final String arithmeticType = "arithmeticType";

    public ArithmeticTwoVecs16bitsVecExpDriver(){
        this.setRoutine(new ArithmeticTwoVecs16bitsVecExp());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        this.capture(ports,opParams,MemParams);
        TensorDescriptor ifmap0Mant=ports.get(ifmap0Port).getMant();
        TensorDescriptor ifmap1Mant=ports.get(ifmap1Port).getMant();
        // The exponent descriptor is taken from the ifmap1Port entry, and only its mode type is
        // used.
        TensorDescriptor ifmap1Exp=ports.get(ifmap1Port).getExp();
        TensorDescriptor ofmapMant=ports.get(ofmapPort).getMant();

        int shiftIn0=opParams.get(ArithmeticTwoVecs16bitsVecExpDriver.shiftIn0);
        int shiftIn1=opParams.get(ArithmeticTwoVecs16bitsVecExpDriver.shiftIn1);
        int shiftOut=opParams.get(ArithmeticTwoVecs16bitsVecExpDriver.shiftOut);

        int arithmeticType=opParams.get(ArithmeticTwoVecs16bitsVecExpDriver.arithmeticType);
        int vectorExponentIndicator=opParams.get(ArithmeticTwoVecs16bitsVecExpDriver.vectorExponentIndicator);

        int ifmap0Base=MemParams.get(ifmap0Port);
        int ifmap1Base=MemParams.get(ifmap1Port);
        int ifmap1ExpBase=MemParams.get(ifmap1ExpPort);
        int ofmapBase=MemParams.get(ofmapPort);
        int lutBase=MemParams.get(lutPort);

        int loopSize=(int)ifmap0Mant.getShape().getTotalSize();

        int ifmap0ModeType=(int)ifmap0Mant.getModeType();
        int ifmap1ModeType=(int)ifmap1Mant.getModeType();
        int ifmap1ExpModeType=(int)ifmap1Exp.getModeType();
        int ofmapModeType=(int)ofmapMant.getModeType();

        int mlType=0;

        // For codes 7 and 8 only, a negative output shift sets ML_TYPE to 1 and is raised by one,
        // e.g. -1 becomes 0 with ML_TYPE 1. Other codes, or shifts of 0 and above, pass through
        // with ML_TYPE 0.
        if (arithmeticType == 7 ||
                arithmeticType == 8) {
            if (shiftOut < 0) {
                mlType = 1;
                shiftOut=shiftOut + 1;
            }
        }

        setMem("LUT_BASE",lutBase);
        // Swapped when the indicator is 1: ifmap0 at 100 and ifmap1 at 200 give IFMAP0_BASE 200
        // and IFMAP1_BASE 100. IFMAP1_EXP_BASE always comes from ifmap1ExpBase.
        setMem("IFMAP0_BASE",vectorExponentIndicator==1?ifmap1Base:ifmap0Base);
        setMem("IFMAP1_BASE",vectorExponentIndicator==1?ifmap0Base:ifmap1Base);
        setMem("IFMAP1_EXP_BASE",ifmap1ExpBase);
        setMem("OFMAP_BASE",ofmapBase);

        setMem("LOOP_SIZE",loopSize);

        setMem("IFMAPA_MODE_TYPE",vectorExponentIndicator==1?ifmap1ModeType:ifmap0ModeType);
        setMem("IFMAPB_MODE_TYPE",vectorExponentIndicator==1?ifmap0ModeType:ifmap1ModeType);
        // Always ifmap1's exponent mode type, whatever the indicator.
        setMem("IFMAPB_EXP_MODE_TYPE",ifmap1ExpModeType);
        setMem("OFMAP_MODE_TYPE",ofmapModeType);

        setMem("IFMAPA_SHIFT",vectorExponentIndicator==1?shiftIn1:shiftIn0);
        setMem("IFMAPB_SHIFT",vectorExponentIndicator==1?shiftIn0:shiftIn1);
        setMem("VQUANT_SHIFT",shiftOut);

        // Steps follow the same swap, each taken from the first meminc entry of the chosen input.
        setMem("IFMAPA_INC",vectorExponentIndicator==1?(Integer)ifmap1Mant.getMeminc().get(0):(Integer)ifmap0Mant.getMeminc().get(0));
        setMem("IFMAPA_MOD",0);

        setMem("IFMAPB_INC",vectorExponentIndicator==1?(Integer)ifmap0Mant.getMeminc().get(0):(Integer)ifmap1Mant.getMeminc().get(0));
        setMem("IFMAPB_MOD",0);

        setMem("OFMAP_INC",1);
        setMem("OFMAP_MOD",0);

        setMem("ML_TYPE",mlType);
        setMem("ARITHMETIC1_MODE_TYPE",arithmeticType);
        // The second code is 8 only when the indicator is 1 and the first code is 8. Every other
        // combination, including code 8 with indicator 0, gives 7.
        if(vectorExponentIndicator==1 && arithmeticType == 8){
            setMem("ARITHMETIC2_MODE_TYPE",8);
        }else{
            setMem("ARITHMETIC2_MODE_TYPE",7);
        }


        return this.getFinalConfig();

    }

    @Override
    public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
        // No input ports are reported; a fresh empty list is returned.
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
        List<Etensor> out=new ArrayList<>();
        return out;
    }

    @Override
    public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
        // Pass-through: the same map comes back unchanged.
        return data;
    }

}
