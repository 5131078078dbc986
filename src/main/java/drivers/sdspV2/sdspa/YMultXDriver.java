/*
 * Configures the YMultX routine. It reads the Y input's mantissa shape to find the channel count,
 * which fixes the element loop, the exponent shift and the Y-input stride pattern. The
 * channelsInSimd flag switches between halving the first dimension and using it whole, and it also
 * adds a fixed offset to the exponent shift. The unsigned-output flag chooses one mode code that
 * is reused for two registers. The remaining base addresses, constant X strides and output
 * settings are written with setMem before the cycle estimate and getFinalConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.YMultX;

import utils.RoutineDriver;

/**
 * Driver for routine YMultX
 *
 */
public class YMultXDriver extends RoutineDriver {

    public static final String outputUnsigned="outputUnsigned";
    public static final String channelsInSimd="channelsInSimd";
    public static final String reluThHigh="reluThHigh";
    public static final String outputExp="outputExp";
    public static final String ifmapYPort="inputY";
    public static final String ifmapXPort="inputX";
    public static final String ifmapXExpPort="ifmapXExpPort";
    public static final String ofmapPort="output";

    public YMultXDriver(){
        setRoutine(new YMultX());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        capture(ports,opParams,MemParams);
        // get all the input/output/memory ports from the maps
        TensorDescriptor ifmapYMant = ports.get(ifmapYPort).getMant();
        int outputExp = opParams.get(YMultXDriver.outputExp);
        // data layout parameters from picked default values or input tensor parms
        // end of parsing the parameters

        int numberOfChannels, deltaExp;

        // When channels are packed in SIMD, the first dimension is halved, so 8 becomes 4;
        // otherwise it is taken whole.
        if(opParams.get(YMultXDriver.channelsInSimd) == 1){
            numberOfChannels = ifmapYMant.getDimSize(0) / 2;
        }else{
            numberOfChannels = ifmapYMant.getDimSize(0);
        }
        // Simplifies to ceil(Calc.log2(n)) - 2 + outputExp; with that ceiling equal to 3 and
        // outputExp 4, deltaExp is 5.
        deltaExp = -(-(int) Math.ceil(Calc.log2(numberOfChannels)) + 1 - outputExp + 1);
        int channelsInSimd = opParams.get(YMultXDriver.channelsInSimd);
        // The SIMD-packed layout adds 5, so the example above becomes 10.
        if(channelsInSimd == 1)
            deltaExp += 5;

        int outputUnsigned = opParams.get(YMultXDriver.outputUnsigned);

        // The same code, 3 for unsigned output and 0 otherwise, is written to both QUANT_MODE_TYPE
        // and S2V_MODE_TYPE.
        int modeTypeOfmap = (outputUnsigned == 1 ? 3 : 0);
        int reluThHigh = opParams.get(YMultXDriver.reluThHigh);

        int loop_size = ifmapYMant.getShape().getTotalSize();

        int ifmapYBase                              = MemParams.get(YMultXDriver.ifmapYPort);
        int ifmapXBase                              = MemParams.get(YMultXDriver.ifmapXPort);
        int ifmapXExpBase                           = MemParams.get(YMultXDriver.ifmapXExpPort);
        int ofmapBase                               = MemParams.get(YMultXDriver.ofmapPort);

        setMem("LOOP_SIZE",                 loop_size);

        setMem("IFMAP_X_BASE",              ifmapXBase);
        setMem("IFMAP_X_EXP_BASE",          ifmapXExpBase);
        setMem("IFMAP_Y_BASE",              ifmapYBase);
        setMem("OFMAP_BASE",                ofmapBase);

        setMem("VMULU_MODE_TYPE_L16X16",    0b1011);
        setMem("VMULU_MODE_TYPE_R16X16",    0b1100);
        setMem("VQUANT_MODE_TYPE_16SIGNED", 0b0001);

        // The X increments are constant whatever the layout; only the Y increments below depend on
        // channelsInSimd.
        setMem("IFMAP_X_INC0",              1);
        setMem("IFMAP_X_INC1",              0);
        setMem("IFMAP_X_INC2",              2);

        // With 4 channels on physical bins, the Y increments are 4, 1 and 8; packed into SIMD they
        // are 1, 2 and 8, because the outer increment is always twice the channel count.
        if(channelsInSimd == 1) {                   // channels in simd
            setMem("IFMAP_Y_INC0", 1);
            setMem("IFMAP_Y_INC1", 2);
        }else {                                     // channels on physical bins
            setMem("IFMAP_Y_INC0", numberOfChannels);
            setMem("IFMAP_Y_INC1", 1);
        }
        setMem("IFMAP_Y_INC2",              numberOfChannels*2);
        setMem("IFMAP_RPT0",         2);            // simd 0 and simd 1
        setMem("IFMAP_RPT1",         numberOfChannels);         // channels inside simd 0 and simd 1

        setMem("OFMAP_MOD",                 0);
        setMem("OFMAP_INC",                 0);
        setMem("RELU_THR",                  reluThHigh);
        setMem("QUANT_MODE_TYPE",           modeTypeOfmap);
        setMem("VQUANT_SHIFT",              0);
        setMem("S2V_MODE_TYPE",             modeTypeOfmap);
        setMem("VQUANT_OUT_ML",             0);                     // 16x16
        setMem("DELTA_EXP",                 deltaExp);
        // Half the input element count, truncated for odd sizes, so 10 elements give 5.
        setMem("OFMAP_PREDICATE",           loop_size/2);            // number of valid data bins

        // The cycle estimate grows with the full element count, not with the halved predicate.
        setExpectedCycles(defaultOverhead + loop_size);
        return getFinalConfig();
    }
}
