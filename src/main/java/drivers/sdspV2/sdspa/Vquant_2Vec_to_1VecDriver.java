package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.Vquant_2Vec_to_1Vec;

import utils.RoutineDriver;

/**
 * Driver for routine Vquant_2Vec_to_1Vec
 *
 */
public class Vquant_2Vec_to_1VecDriver extends RoutineDriver {

    // names of ports/parameters
    public static final String expin="expin";
    public static final String expout="expout";
    public static final String simdOutIdx="simdOutIdx";
    public static final String simdOutPhySize="simdOutPhySize";
    public static final String reluThHigh="highBound";
    public static final String deltaExp="deltaExp";
    public static final String input1Base="input1Base";
    public static final String input1="input1";

    public Vquant_2Vec_to_1VecDriver(){
        setRoutine(new Vquant_2Vec_to_1Vec());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        // get all the input/output/memory ports from the maps
        int ifmapBase = MemParams.get("input0");
        int ifmap1Base = MemParams.get("input1");
        int ofmapBase = MemParams.get("output0");
        int expIn = opParams.get(expin);
        int expOut = opParams.get(expout);
        TensorDescriptor ifmapMant = ports.get("input0").getMant();
        TensorDescriptor ofmapMant = ports.get("output0").getMant();
        // data layout parameters from picked default values or input tensor parms
        int simdIndex = opParams.get(simdOutIdx);
        // end of parsing the parameters


        int vquantMT, numOfEn, numOfDis, predicatVal, loopSize;
        TensorDescriptor ifmap0 = ifmapMant;
        TensorDescriptor ifmap1 = ifmapMant;
        vquantMT = ofmapMant.getModeType();
        // Shift applied by the quantizer, e.g. expIn 5 and expOut 3 give 2.
        int deltaExp = expIn - expOut;

        // split the input along the simd dimension into even (ifmap0) and odd (ifmap1) elements
        if (ifmapMant.getShape().getTotalSize() != 1 && ifmapMant.getDimSize(simdIndex) != 1) {
            // The even slice takes ceil(n/2) elements and the odd slice floor(n/2), so n = 7 gives
            // 4 and 3.
            ifmap0 = ifmapMant.getSlice(simdIndex,0,2,(ifmapMant.getDimSize(simdIndex)+1)/2);
            ifmap1 = ifmapMant.getSlice(simdIndex, 1,2,ifmapMant.getDimSize(simdIndex)/2);
        }

        // The loop covers the even slice, so an odd n includes the unpaired last element.
        loopSize = ifmap0.getShape().getTotalSize();

        // Product of the dimensions before the SIMD dimension, e.g. shape [3, 7] with simdIndex 1
        // gives 3.
        numOfDis = 1;
        for (int i=0; i< simdIndex ;i++) {
                numOfDis *= ifmap1.getShape().getDimSizes(i);
        }
        // Equal shapes (even n) enable every iteration. For [3, 7] the even slice is [3, 4] (12)
        // and the odd [3, 3] (9), so numOfEn = 3 * (4 - 1) = 9 and the predicate is 9.
        if (ifmap0.getShape().isEqual(ifmap1.getShape())) {
            numOfEn = loopSize;
            predicatVal = loopSize;
        } else {
            numOfEn = numOfDis * (ifmap0.getShape().getDimSizes(simdIndex) - 1);
            predicatVal = ifmap1.getShape().getTotalSize();
        }

        setMem("IFMAP0_BASE", ifmapBase);
        setMem("IFMAP1_BASE", ifmap1Base);
        setMem("OFMAP_BASE", ofmapBase);
        setSigned("IFMAP_INC_D1", 0);
        setSigned("IFMAP_INC_D2", 0);
        setSigned("IFMAP_INC_D3", 0);
        setSigned("IFMAP_RPT_D1", 0);
        setSigned("IFMAP_RPT_D2", 0);
        setSigned("OFMAP_INC", 0);

        // 8-bit output selects 0, 16-bit selects 1, and any other width selects 2.
        setSigned("S2V_MODE_TYPE", ofmapMant.getBits() == 8 ? 0 : ofmapMant.getBits() == 16 ? 1 : 2);
        setSigned("VMANIPU_MODE", vquantMT);
        setSigned("VQUANT_SHIFT_DELTA_ML", deltaExp);

        setMem("RELU_MODE_TYPE", ifmapMant.getModeType());
        setMem("RELU_THR", 0);
        setSigned("INPUT1_NUM_OF_EN", numOfEn);
        setSigned("INPUT1_NUM_OF_DIS", numOfDis);
        setSigned("INPUT1_PREDICAT_VAL", predicatVal);

        setSigned("LOOP_SIZE", loopSize);

        return getFinalConfig();
    }

    /**
     * Function that gets the number of physical data bins when starting the tensor loop
     * @param in - input tensor
     * @param dimIdx - dimension index for start
     * @return number of physical data bins
     */
    protected Integer getTotalSize(EtensorDescriptor in, int dimIdx){
        // Product of dimensions 0 through dimIdx inclusive, e.g. [2, 3, 4] with dimIdx 1 gives 6.
        int numOfEn = 1;
        for(int i=0;i<=dimIdx;i++) numOfEn *= in.getMant().getDimSize(i);
        return numOfEn;
    }
}
