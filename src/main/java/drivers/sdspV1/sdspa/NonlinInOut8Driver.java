/*
 * Builds the register settings for the NonlinInOut8 table-lookup routine from the input and output
 * descriptors, three memory bases and four exponent parameters. The exponent differences between
 * the data and the lookup table are folded into two shift values. The output's signedness picks
 * the relu threshold and also trims the output shift by one.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.NonlinInOut8;

import utils.RoutineDriver;

public class NonlinInOut8Driver extends RoutineDriver {
    public NonlinInOut8Driver() {
        this.setRoutine(new NonlinInOut8());
    }
    public static final String ifmapPort = "ifmapPort";
    public static final String lutPort = "lutPort";
    public static final String ofmapPort = "ofmapPort";
    /**
     * These exponent constants equal the literal keys read from opParams below; the locals of the
     * same names shadow them inside getConfig.
     */
    public static final String inputExp = "inputExp";
    public static final String outputExp = "outputExp";
    public static final String inLutExp = "inLutExp";
    public static final String outLutExp = "outLutExp";


    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams, Map<String, Integer> MemParams) {

        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
        int inputExp = opParams.get("inputExp");
        int outputExp = opParams.get("outputExp");
        int inLutExp = opParams.get("inLutExp");
        int outLutExp = opParams.get("outLutExp");
        int ifmapBase = MemParams.get(ifmapPort);
        int lutBase   = MemParams.get(lutPort);
        int ofmapBase = MemParams.get(ofmapPort);
        int loopSize  = ifmapMant.getShape().getTotalSize();
        boolean isOfmapUnsigned = ofmapMant.getUnsigned();
        // Unsigned output uses threshold 32767; signed output uses 0.
        int reluTH = isOfmapUnsigned? 32767:0;
        // Example: outputExp 5, outLutExp 7 and unsigned output give 5-7-1 = -3, which is written
        // negated as OUTPUT_DEXP 3.
        int dexpOut = outputExp - outLutExp -(isOfmapUnsigned?1:0);
        // Input mode type 3 lowers VACCU_ML_OUT from 16 to 15; every other mode keeps 16.
        int expDelta = ifmapMant.getModeType() == 3? 1 : 0;
        
        setMem("INPUT_BASE",         ifmapBase);
        setMem("IFMAP_MODE_TYPE",    ifmapMant.getModeType());
        setMem("LUT_BASE",           lutBase);
        // The table is always read with stride 1.
        setMem("LUT_INC",            1);
        setMem("OUTPUT_BASE",        ofmapBase);
        setMem("OFMAP_MODE",         ofmapMant.getModeType());
        setMem("INPUT_DEXP",         inputExp - inLutExp);
        setMem("OUTPUT_DEXP",        -dexpOut);
        setMem("LOOP_SIZE",          loopSize);
        setMem("VACCU_ML_OUT",       16-expDelta);
        setMem("RELU_THR",           reluTH);

        return getFinalConfig();
    }
}
