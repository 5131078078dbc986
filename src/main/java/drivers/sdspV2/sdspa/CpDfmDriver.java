/*
 * Sets up the CpDfm routine with input and output base addresses, plus a loop count taken from a
 * slice of the output descriptor along the dimension named by simdOutIdx.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.CpDfm;

import utils.RoutineDriver;

public class CpDfmDriver extends RoutineDriver {

    public final static String expin = "expin";
    public final static String expout = "expout";
    public final static String simdOutIdx = "simdOutIdx";
    public final static String simdOutPhySize = "simdOutPhySize";
    public final static String reluThHigh = "highBound";

    public final static String deltaExp = "deltaExp";

    public final static String input1Base = "input1Base";

    public CpDfmDriver(){
        setRoutine(new CpDfm());
    }
    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams
    ){

        int ifmapBase = MemParams.get("input0");
        int ofmapBase = MemParams.get("output0");


        TensorDescriptor ofmapMant = ports.get("output0").getMant();

        int simdIndex = opParams.get(CpDfmDriver.simdOutIdx);

        Shape AguSrcOffset = new Shape(ofmapMant.getShape().getDimSizesArray());
        // The slice is taken at the chosen dimension's last index (its size minus 1), with two
        // further arguments of 1. LOOP_SIZE is the slice's total element count.
        TensorDescriptor slice = ofmapMant.getSlice(simdIndex,AguSrcOffset.getDimSizes(simdIndex)-1,1,1);

        setMem("INPUT_BASE", ifmapBase);
        setMem("OUTPUT_BASE", ofmapBase);

        setSigned("LOOP_SIZE", slice.getShape().getTotalSize());

        return getFinalConfig();
    }


    /**
     * Multiplies the mantissa dimension sizes from 0 through dimIdx. Sizes [4,3,2] with dimIdx 1
     * give 12, and a negative dimIdx gives 1. Products beyond int range wrap under int arithmetic.
     */
    protected Integer getTotalSize(EtensorDescriptor in, int dimIdx) {
        int numOfEn = 1;
        for (int i = 0; i <= dimIdx; i++) {
            numOfEn *= in.getMant().getDimSize(i);
        }
        return numOfEn;
    }
}
