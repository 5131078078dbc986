/*
 * Configures a routine that multiplies the vectors on input0 and input1 into output0. getConfig
 * reads base addresses from MemParams, and DFM flags, ReLU threshold and output shift from
 * opParams. From these it derives multiply mode types and per-dimension address increments and
 * repeat lengths, writes them all through setMem, and returns getFinalConfig. calcIncAndLength
 * supplies those increments and puts a zero increment on dimensions that broadcast. calcReluThFxp
 * is a separate static helper that converts a ReLU threshold to a 15-bit fixed-point value.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.MulTwoVecsInAndOut8or16bits;

import utils.RoutineDriver;

public class MulTwoVecsInAndOut8or16bitsDriver extends RoutineDriver {
    /**
     * Port names are keys into ports and MemParams; the remaining names are opParams keys for DFM
     * flags, the ReLU threshold and the shift.
     */
    public final static String ifmapAPort = "input0";
    public final static String ifmapBPort = "input1";
    public final static String shiftPort = "input2";
    public final static String ofmapPort = "output0";
    public final static String isIfmapADfm = "isDfmInput0";
    public final static String isIfmapBDfm = "isDfmInput1";
    public final static String isVecExpDfm = "isDfmInput2";
    public final static String isOfmapDfm = "isDfmOutput0";
    public final static String reluTH = "reluThr";
    public final static String vquantShift = "outputShift";
    
    public MulTwoVecsInAndOut8or16bitsDriver() {
        super();
        setRoutine(new MulTwoVecsInAndOut8or16bits());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        TensorDescriptor ifmapAMant = ports.get("input0").getMant();
        TensorDescriptor ifmapBMant = ports.get("input1").getMant();
        TensorDescriptor ofmapMant = ports.get("output0").getMant();

        int ifmapABase = MemParams.get("input0");
        int ifmapBBase = MemParams.get("input1");
        int ofmapBase = MemParams.get("output0");
        int isIfmapADfm = opParams.get(MulTwoVecsInAndOut8or16bitsDriver.isIfmapADfm);
        int isIfmapBDfm = opParams.get(MulTwoVecsInAndOut8or16bitsDriver.isIfmapBDfm);
        int isOfmapDfm = opParams.get(MulTwoVecsInAndOut8or16bitsDriver.isOfmapDfm);
        // The loop count is the total output size; smaller inputs are walked with the zero
        // increments calcIncAndLength gives broadcast dimensions.
        int loopSize = ofmapMant.getShape().getTotalSize();
        int reluTH = opParams.get(MulTwoVecsInAndOut8or16bitsDriver.reluTH);
        boolean EnIfmapBPromote = ifmapBMant.getModeType() != 1;
        int vquantShift = opParams.get(MulTwoVecsInAndOut8or16bitsDriver.vquantShift);
        // An output of mode type 1 adds one to the shift, so an opParams shift of 3 becomes 4.
        vquantShift += ofmapMant.getModeType() == 1 ? 1 : 0;
        // The defaults 11 and 12 hold when input A has mode type 1. Otherwise unsigned A gives 9
        // and 10, and signed A gives 7 and 8.
        int vmul0MT = 11;
        int vmul1MT = 12;
        if (ifmapAMant.getModeType() != 1 ){
            vmul0MT = ifmapAMant.getUnsigned()?9:7;
            vmul1MT = ifmapAMant.getUnsigned()?10:8;
        }

        // Both arrays are zero-filled, so any port flagged as DFM gets all-zero increments and
        // repeats; one list can serve several ports because it is only read.
        List<int[]> zeroList = new ArrayList<>(Arrays.asList(new int[3], new int[3]));
        
        List<int[]> ifmapA_incAndLen = isIfmapADfm == 1 ? zeroList : calcIncAndLength(ifmapAMant, ofmapMant);
        List<int[]> ifmapB_incAndLen = isIfmapBDfm == 1 ? zeroList : calcIncAndLength(ifmapBMant, ofmapMant);
        List<int[]> ofmap_incAndLen = isOfmapDfm == 1 ? zeroList : calcIncAndLength(ofmapMant, ofmapMant);

        setMem("IFMAPA_BASE", ifmapABase);
        setMem("IFMAPB_BASE", ifmapBBase);
        setMem("OFMAP_BASE", ofmapBase);

        setMem("IFMAP_B_MT", ifmapBMant.getModeType());
        setMem("OFMAP_MT", ofmapMant.getModeType());
        setMem("RELU_MT", ofmapMant.getModeType());
        setMem("S2V_MT", ifmapBMant.getBits() == 8 ? 0 : 1);

        // The bypass is 1 exactly when B's mode type is 1, and 0 otherwise.
        setMem("VACCU_BYPASS_B_EN", EnIfmapBPromote ? 0 : 1);
        setMem("VACCU_SHIFT_B", 0);
        setMem("LOOP_SIZE", loopSize);
        setMem("RELU_THR", reluTH);
        setMem("VQUANT_SHIFT", vquantShift);

        setMem("VMUL0_MT", vmul0MT);
        setMem("VMUL1_MT", vmul1MT);
        setMem("INC_D1_A", ifmapA_incAndLen.get(0)[0]);
        setMem("INC_D2_A", ifmapA_incAndLen.get(0)[1]);
        setMem("INC_D3_A", ifmapA_incAndLen.get(0)[2]);
        // Only the first two lengths become repeat counts; the third length from calcIncAndLength
        // is not written.
        setMem("RPT_D1_A", ifmapA_incAndLen.get(1)[0]);
        setMem("RPT_D2_A", ifmapA_incAndLen.get(1)[1]);
        setMem("INC_D1_B", ifmapB_incAndLen.get(0)[0]);
        setMem("INC_D2_B", ifmapB_incAndLen.get(0)[1]);
        setMem("INC_D3_B", ifmapB_incAndLen.get(0)[2]);
        setMem("RPT_D1_B", ifmapB_incAndLen.get(1)[0]);
        setMem("RPT_D2_B", ifmapB_incAndLen.get(1)[1]);
        setMem("INC_D1_OFMAP", ofmap_incAndLen.get(0)[0]);
        setMem("INC_D2_OFMAP", ofmap_incAndLen.get(0)[1]);
        setMem("INC_D3_OFMAP", ofmap_incAndLen.get(0)[2]);
        setMem("RPT_D1_OFMAP", ofmap_incAndLen.get(1)[0]);
        setMem("RPT_D2_OFMAP", ofmap_incAndLen.get(1)[1]);

        return getFinalConfig();
    }

    /**
     * Builds three increments and three lengths for walking currentTensor over refTensor's shape,
     * so refTensor may have at most three dimensions. With bitsFactor fixed at 1, each dimension
     * compares sizes directly.
     */
    private List<int[]> calcIncAndLength(TensorDescriptor currentTensor, TensorDescriptor refTensor) {
        int bitsFactor = 1;
        Shape currentShape = currentTensor.getShape();
        Shape currentMeminc = new Shape(currentTensor.getMeminc());
        int currentNumofDims = currentShape.getNumOfDim();
        Shape refShape = refTensor.getShape();
        int refNumofDims = refShape.getNumOfDim();
        int[] inc = new int[3];
        int[] len = new int[3];
        // A single-element tensor is read with increment 0 across the whole reference size:
        // against 24 outputs it gets inc[0] 0 and len[0] 24, and the other slots stay 0.
        if(currentNumofDims==1 && currentShape.getTotalSize()==1){
            inc[0] = 0;
            len[0] = (int) refShape.getTotalSize() / bitsFactor;
        }
        else if(currentShape.getTotalSize() * bitsFactor <= refShape.getTotalSize()){
            for(int k = 0 ; k < refNumofDims ; k++){
                int currentBitsFactor = k == refTensor.getSimdIdx() ? bitsFactor: 1;
                if(currentShape.getDimSizes(k)*currentBitsFactor == refTensor.getDimSize(k)){
                    inc[k] = currentMeminc.getDimSizes(k);
                    len[k] = (int) currentShape.getDimSizes(k);
                }
                else{
                    // broadcast along this dimension
                    inc[k] = 0;
                    len[k] = (int) refTensor.getDimSize(k)/currentBitsFactor;
                }
            }
        }
        List<int[]> out = new ArrayList<>();
        out.add(inc);
        out.add(len);
        return out;
    }
    // Converts the ReLU threshold to Q15 fixed point relative to 2^exp.
    public static int calcReluThFxp(double reluThHigh, int exp, boolean outputUnsigned) {

        int reluThHighFxp;
        // A threshold of zero or below leaves 32767 for unsigned output and 0 for signed output.
        reluThHighFxp = outputUnsigned ? 32767 : 0;

        if (reluThHigh > 0) {
            double ml = Math.pow(2, exp);
            // Thresholds at or above 2^exp, or that round up to 32768, saturate to 32767. Otherwise,
            // 1.0 with exp 2 gives 1.0/4*32768 = 8192.
            reluThHighFxp = reluThHigh >= ml ? 32767 : Math.min(32767, (int) Math.round(reluThHigh / ml * Math.pow(2, 15)));
            // A positive threshold never maps to 0: 0.00001 with exp 0 gives 0.33, which rounds to
            // 0 and is raised to 1.
            reluThHighFxp = Math.max(1, reluThHighFxp);

        }
        return reluThHighFxp;
    }

}
