/*
 * Fills the hardware registers for the Vquant_2Vec_to_1Vec routine from the port descriptors,
 * opParams and memory bases, and returns what getFinalConfig collects. getConfig first sets the
 * input and output pointers. It then derives output-format modes and a quantization shift from the
 * exponent difference. Next it splits input0 along the SIMD dimension into two interleaved views
 * and sizes the enable, disable and predicate counters from them, and it ends with the ReLU setup.
 * Required map entries are unboxed to int, so a missing key throws NullPointerException.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Vquant_2Vec_to_1Vec;

import utils.RoutineDriver;

public class Vquant_2Vec_to_1VecDriver extends RoutineDriver {
    // Params
    public static final String expin = "expin";
    public static final String expout = "expout";
    public static final String simdOutIdx = "simdOutIdx";
    public static final String simdOutPhySize = "simdOutPhySize";
    /**
     * The value highBound is the opParams key read for the ReLU bound; it is looked up with a
     * default of 0, so unlike the other params it may be absent.
     */
    public static final String reluThHigh = "highBound";
    public static final String deltaExp = "deltaExp";
    // Memory
    public static final String input1Base = "input1Base";

    public Vquant_2Vec_to_1VecDriver() {
        super();
        setRoutine(new Vquant_2Vec_to_1Vec());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
        Map<String, EtensorDescriptor> ports,
        Map<String, Integer> opParams,
        Map<String, Integer> MemParams
    ) {
        // memory configuration
        int ifmapBase = MemParams.get("input0Base");
        int ifmap1Base = MemParams.get("input1Base");
        int ofmapBase = MemParams.get("output0Base");

        // obtain exponent
        int expIn = opParams.get("expin");
        int expOut = opParams.get("expout");
        // A positive difference goes to the POS shift register and a negative one, as a magnitude,
        // to NEG; expin 3 and expout 5 give -2, so POS is 0 and NEG is 2.
        int deltaExp = expIn - expOut;

        // obtain tensor descriptor
        TensorDescriptor ifmapMant = ports.get("input0").getMant();
        TensorDescriptor ofmapMant = ports.get("output0").getMant();

        // get simd Idx
        int simdIndex = opParams.get("simdOutIdx");

        // set memory
        setMem("IFMAP0_PTR", ifmapBase);
        setMem("IFMAP1_PTR", ifmap1Base);
        setSigned("IFMAP_INC_D1", 0);
        setSigned("IFMAP_INC_D2", 0);
        setSigned("IFMAP_INC_D3", 0);
        setSigned("IFMAP_RPT_D1", 0);
        setSigned("IFMAP_RPT_D2", 0);

        // Output memory mode
        setSigned("S2V_MODE_TYPE", ofmapMant.getBits() == 8 ? 0 : ofmapMant.getBits() == 16 ? 1 : 2);
        setSigned("OFMAP_PTR", ofmapBase);

        // manipulate memory mode
        if (ofmapMant.getBits() == 32) setSigned("VMANIPU_MODE_PTR", 2);
        if (ofmapMant.getBits() == 16) setSigned("VMANIPU_MODE_PTR", 1);
        if (ofmapMant.getBits() == 8 && !ofmapMant.getUnsigned()) setSigned("VMANIPU_MODE_PTR", 0);
        // Unsigned 8-bit output uses mode 3 and raises deltaExp by one before the shift registers
        // are written, so the -2 example becomes NEG 1. Widths other than 8, 16 or 32 leave
        // VMANIPU_MODE_PTR unset.
        if (ofmapMant.getBits() == 8 && ofmapMant.getUnsigned()) {
            setSigned("VMANIPU_MODE_PTR", 3);
            deltaExp++;
        }

        // shift configuration
        setSigned("VQUANT_SHIFT_DELTA_ML_POS", Math.max(0, deltaExp));
        setSigned("VQUANT_SHIFT_DELTA_ML_NEG", Math.max(0, -deltaExp));

        // calculate port array
        TensorDescriptor ifmap0;
        TensorDescriptor ifmap1;
        // A single-element input, or one whose SIMD dimension has size 1, feeds both views from
        // the same descriptor. Otherwise the dimension n is sliced from start 0 and start 1 with
        // step 2, with sizes (n+1)/2 and n/2, so n=5 gives 3 and 2.
        if (ifmapMant.getShape().getTotalSize() == 1 || ifmapMant.getDimSize(simdIndex) == 1) {
            ifmap0 = ifmapMant;
            ifmap1 = ifmapMant;
        }
        else {
            ifmap0 = ifmapMant.getSlice(simdIndex, 0, 2, (ifmapMant.getDimSize(simdIndex)+1)/2);
            ifmap1 = ifmapMant.getSlice(simdIndex, 1, 2, ifmapMant.getDimSize(simdIndex)/2);
        }

        int loopSize = ifmap0.getShape().getTotalSize();
        int numOfDis = 1;
        // product of the dimensions before simdIndex
        for (int i=0; i < simdIndex; i++)
            numOfDis *= ifmap1.getShape().getDimSizes(i);

        int numOfEn;
        int predicatVal;
        // non broadcasting
        if (ifmap0.getShape().isEqual(ifmap1.getShape())) {
            numOfEn = loopSize;
            predicatVal = loopSize;
        }
        else { // broadcast
            numOfEn = numOfDis * (ifmap0.getShape().getDimSizes(simdIndex) - 1);
            predicatVal = ifmap1.getShape().getTotalSize();
        }

        setSigned("INPUT1_NUM_OF_EN", numOfEn);
        setSigned("INPUT1_NUM_OF_DIS", numOfDis);
        setSigned("INPUT1_PREDICAT_VAL", predicatVal);
        setSigned("LOOP_SIZE_PTR", loopSize);

        // ReLU configuration
        int reluMode = ifmapMant.getModeType();
        setSigned("RELU_MODE_TYPE", reluMode);
        // A non-zero highBound sets the bound; otherwise unsigned output clamps at 32767 and signed
        // output at 0.
        setSigned("RELU_THR", getReluThHigh(opParams.getOrDefault(reluThHigh, 0), ofmapMant.getUnsigned()));

        return getFinalConfig();
    }

    /**
     * Multiplies the mantissa dimension sizes from 0 through dimIdx inclusive, so dims [2,3,4]
     * with dimIdx 1 give 6.
     */
    protected Integer getTotalSize(EtensorDescriptor in, int dimIdx) {
        int numOfEn = 1;
        for (int i=0; i <= dimIdx; i++) {
            numOfEn *= in.getMant().getDimSize(i);
        }
        return numOfEn;
    }

    private int getReluThHigh(int reluThHigh, boolean unsigned) {
        if (reluThHigh == 0)
            return (unsigned ? 32767 : 0);
        return reluThHigh;
    }
}
