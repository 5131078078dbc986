/*
 * Configures the LNNorm routine from the input descriptor, the mu port's shape, five memory bases
 * and two exponents. The input's signedness picks the promote shift and adds one to the input
 * exponent. The two multiplier modes and the quant mode are fixed. The loop runs over twice the
 * input's element count, with a predicate at the halfway point.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.LNNorm;

import utils.RoutineDriver;

public class NormDriver extends RoutineDriver{
    public NormDriver() {
        this.setRoutine(new LNNorm());
    }
    public static final String outExp = "outExp";
    public static final String inExp = "inExp";
    public static final String ifmapPort = "ifmapPort";
    public static final String muPort = "muPort";
    public static final String normFactorPort = "normFactorPort";
    public static final String normFactorExpPort = "normFactorExpPort";
    public static final String ofmapPort = "ofmapPort";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams, Map<String, Integer> MemParams) {

        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
        int outExp = opParams.get("outExp");
        int inExp = opParams.get("inExp");
        // LOOP_SIZE is the doubled element count, e.g. 64 elements give 128; IFMAP_PREDICATE below
        // halves it back to 64.
        int loop_size = ((int)(ifmapMant.getShape().getTotalSize()))*2;

        int ifmapBase = (int)MemParams.get(ifmapPort);
        int ofmapBase = (int)MemParams.get(ofmapPort);
        int muBase = (int)MemParams.get(muPort);
        int normFactorBase = (int)MemParams.get(normFactorPort);
        int normFactorExpBase = (int)MemParams.get(normFactorExpPort);
        int mul0NodeType = 0xc; //S16*U8
        int mul1NodeType = 0xb; //U8*S16 
        int quantModeType = 1;
        boolean inputUnsigned = ifmapMant.getUnsigned();
        // Unsigned input uses shift 15 and signed input uses 16.
        int promoteShiftValue = inputUnsigned? 15:16;
        int USFactor =  inputUnsigned ? 1:0;
        
        setMem("IFMAP_BASE",         ifmapBase);
        // The exponent written is inExp - 6 for signed input and inExp - 5 for unsigned input,
        // e.g. inExp 3 gives -3 or -2.
        setMem("IFMAP_EXP",         inExp-8+USFactor+2);
        setMem("MU_BASE",            muBase);
        setMem("NORM_FACTOR_BASE",   normFactorBase);
        setMem("NORM_FACTOR_EXP_BASE",normFactorExpBase);
        setMem("OFMAP_BASE",         ofmapBase);
        setMem("OUT_EXP",            outExp);
        // The x dimension comes from the mu tensor's first dimension, not from the input.
        setMem("X_DIM_SIZE",         ports.get(muPort).getMant().getShape().getDimSizes(0));
        setMem("MUL0_MODE_TYPE",     mul0NodeType);
        setMem("MUL1_MODE_TYPE",     mul1NodeType);
        setMem("QUANT_MODE_TYPE",    quantModeType);
        setMem("IFMAP_MODE_TYPE",    ifmapMant.getModeType());
        setMem("PROMOTE_SHIFT",      promoteShiftValue); //U8-->15; S8-->16
        setSigned("LOOP_SIZE",loop_size);
        setSigned("IFMAP_PREDICATE",loop_size/2);

        return getFinalConfig(); 

    }
}
