/*
 * Computes register values for the YMultX routine from the Y input descriptor, opParams and the
 * memory bases keyed by port name, then returns getFinalConfig. The channel count is halved when
 * channelsInSimd is 1, and it drives both the exponent delta and the Y-input strides and repeats.
 * The loop size is the total Y element count. Every param and memory entry is unboxed to int, so
 * each key must be present.
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.YMultX;

import utils.RoutineDriver;

public class YMultXDriver extends RoutineDriver {
    public static final String outputUnsigned = "outputUnsigned";
    public static final String channelsInSimd = "channelsInSimd";
    public static final String reluThHigh = "reluThHigh";
    public static final String outputExp = "outputExp";
    public static final String ifmapYPort = "inputY";
    public static final String ifmapXPort = "inputX";
    public static final String ifmapXExpPort = "ifmapXExpPort";
    public static final String ofmapPort = "output";

    public YMultXDriver() {
        setRoutine(new YMultX());
    }

    public Map<String, Tuple2<Integer,Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams
    ) {

        TensorDescriptor ifmapYMant = ports.get(ifmapYPort).getMant();
        int outputExp= opParams.get(YMultXDriver.outputExp);
        int numberOfChannels = 0;
        if(opParams.get(YMultXDriver.channelsInSimd)==1){
            numberOfChannels=ifmapYMant.getDimSize(0)/2;
        }
        else
            numberOfChannels=ifmapYMant.getDimSize(0);

        // The delta subtracts ceil(Calc.log2(channels)) and the output exponent and adds 2. Taking
        // Calc.log2(16) as 4, 16 channels and outputExp 3 give -4+1-3+1 = -5. When channelsInSimd
        // is 1, a further 5 is subtracted.
        int deltaExp = -(int)Math.ceil(Calc.log2(numberOfChannels)) + 1 - outputExp +1;
        int channelsInSimd = opParams.get(YMultXDriver.channelsInSimd);
        if(channelsInSimd ==1)
            deltaExp= deltaExp-5;
        int outputUnsigned=opParams.get(YMultXDriver.outputUnsigned);
        // Unsigned output selects mode 3 and signed output selects 0; the same value feeds
        // QUANT_MODE_TYPE and S2V_MODE_TYPE, and the raw flag becomes VQUANT_SHIFT.
        int modeTypeOfmap=outputUnsigned==1?3:0;
        int reluThHigh=opParams.get(YMultXDriver.reluThHigh);
        int loop_size=ifmapYMant.getShape().getTotalSize();
        int ifmapYBase = MemParams.get(YMultXDriver.ifmapYPort);
        int ifmapXBase = MemParams.get(YMultXDriver.ifmapXPort);
        int ifmapXExpBase = MemParams.get(YMultXDriver.ifmapXExpPort);
        int ofmapBase = MemParams.get(YMultXDriver.ofmapPort);
        Integer VMMULU_MODE_TYPE_L16X16=11;
        Integer VMMULU_MODE_TYPE_R16X16=12;
        Integer VQUANT_MODE_TYPE_16SIGNED=1;
        setMem("LOOP_SIZE",loop_size);
        setMem("IFMAP_X_BASE",ifmapXBase);
        setMem("IFMAP_X_EXP_BASE",ifmapXExpBase);
        setMem("IFMAP_Y_BASE",ifmapYBase);
        setMem("OFMAP_BASE",ofmapBase);
        setMem("VMULU_MODE_TYPE_L16X16",VMMULU_MODE_TYPE_L16X16);
        setMem("VMULU_MODE_TYPE_R16X16",VMMULU_MODE_TYPE_R16X16);
        setMem("VQUANT_MODE_TYPE_16SIGNED",VQUANT_MODE_TYPE_16SIGNED);
        setMem("IFMAP_X_INC0",1);
        setMem("IFMAP_X_INC1",0);
        setMem("IFMAP_X_INC2",2);
        // With channels packed in SIMD, Y steps by 1 then 2; otherwise it steps by the channel
        // count then 1. Either way the outer step is twice the channel count, and the inner loops
        // repeat 2 and numberOfChannels times.
        if(channelsInSimd==1){
            setMem("IFMAP_Y_INC0",1);
            setMem("IFMAP_Y_INC1",2);
        }
        else {
            setMem("IFMAP_Y_INC0", numberOfChannels);
            setMem("IFMAP_Y_INC1", 1);
        }
        setMem("IFMAP_Y_INC2",(numberOfChannels)*2);
        setMem("IFMAP_RPT0",2);
        setMem("IFMAP_RPT1",numberOfChannels);
        setMem("OFMAP_MOD",0);
        setMem("OFMAP_INC",1);
        setMem("RELU_THR",reluThHigh);
        setMem("QUANT_MODE_TYPE",modeTypeOfmap);
        setMem("VQUANT_SHIFT",outputUnsigned);
        setMem("S2V_MODE_TYPE",modeTypeOfmap);
        setMem("VQUANT_OUT_ML",0);
        setMem("DELTA_EXP",deltaExp);
        // Half the Y element count, rounded down, so a loop size of 32 gives 16.
        setMem("OFMAP_PREDICATE",(loop_size)/2);



        return getFinalConfig();
    }
}
