/*
 * Builds the register configuration for a routine that multiplies two input vectors with a vector
 * exponent and writes an 8- or 16-bit output. getConfig reads the mantissa descriptors of both
 * inputs and the output, takes one input's exponent tensor as the shift operand, and derives
 * mode-type registers from their mode types, widths and signedness. For each operand it gets
 * per-dimension increments and repeat counts from calcIncAndLength, measured against the output
 * shape, or zeros when that operand's DFM flag is 1. It passes each value to setMem and then
 * returns getFinalConfig(), while the static calcReluThFxp converts a floating-point ReLU
 * threshold into a 16-bit fixed-point value.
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

import routine.sdspV2.api.sdspa.MulTwoVecsVecExpInAndOut8or16bits;

import utils.RoutineDriver;

/**
 * Port and op-parameter keys are public constants so callers can fill the ports, opParams and
 * MemParams maps with the same strings getConfig reads.
 */
public class MulTwoVecsVecExpInAndOut8or16bitsDriver extends RoutineDriver {

    // Ports
    public static final String ifmapAPort = "input0";
    public static final String ifmapBPort = "input1";
    /**
     * Used only as a MemParams key for the shift base address; the shift descriptor itself comes
     * from the exponent of input A or B.
     */
    public static final String shiftPort = "input2";
    public static final String ofmapPort = "output0";
    // Op params
    public static final String isIfmapADfm = "isDfmInput0";
    public static final String isIfmapBDfm = "isDfmInput1";
    public static final String isVecExpDfm = "isDfmInput2";
    public static final String isOfmapDfm = "isDfmOutput0";
    public static final String reluTH = "reluThr";
    public static final String vquantShift = "outputShift";

    public MulTwoVecsVecExpInAndOut8or16bitsDriver () {
        setRoutine(new MulTwoVecsVecExpInAndOut8or16bits());
    }

    /**
     * Every key read must be present: a missing port makes getMant throw on null, and a missing
     * opParams or MemParams entry throws NullPointerException when unboxed to int. opParams must
     * also hold "vectorExponentIndicator", which has no constant here.
     */
    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                           Map<String, Integer> opParams,
                                                           Map<String, Integer> MemParams) {
        // Get tensors info
        TensorDescriptor ifmapAMant = ports.get(ifmapAPort).getMant();
        TensorDescriptor ifmapBMant = ports.get(ifmapBPort).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
        int vectorExponentIndicator = opParams.get("vectorExponentIndicator");
        // An indicator of 1 selects input A's exponent tensor; any other value selects input B's.
        TensorDescriptor shiftMant = vectorExponentIndicator == 1 ? ports.get(ifmapAPort).getExp() : ports.get(ifmapBPort).getExp();

        // Get mem params
        int ifmapABase = MemParams.get(ifmapAPort);
        int ifmapBBase = MemParams.get(ifmapBPort);
        int shiftBase = MemParams.get(shiftPort);
        int ofmapBase = MemParams.get(ofmapPort);
        // Op params
        int isIfmapADfm = opParams.get(MulTwoVecsVecExpInAndOut8or16bitsDriver.isIfmapADfm);
        int isIfmapBDfm = opParams.get(MulTwoVecsVecExpInAndOut8or16bitsDriver.isIfmapBDfm);
        int isVecExpDfm = opParams.get(MulTwoVecsVecExpInAndOut8or16bitsDriver.isVecExpDfm);
        int isOfmapDfm = opParams.get(MulTwoVecsVecExpInAndOut8or16bitsDriver.isOfmapDfm);
        // loop predicate should be the output of the operation
        int loopSize = ofmapMant.getShape().getTotalSize();
        int reluTH = opParams.get(MulTwoVecsVecExpInAndOut8or16bitsDriver.reluTH);
        /*
        Calculate the register values
         */
        // VACCU_BYPASS_B_EN
        boolean EnIfmapBPromote = ifmapBMant.getModeType() != 1;
        // SHIFT_MT
        int shiftMT = (shiftMant.getModeType() != 1) ? 1 : 2;
        // VQUANT_SHIFT
        int vquantShift = ofmapMant.getModeType() == 1 ? 1 : 0;  // only those needed backshifts need to be added here

        // The defaults 11 and 12 stay when input A's mode type is 1; otherwise the pair becomes 9
        // and 10 for an unsigned input A, or 7 and 8 for a signed one.
        int vmul0MT = 11;
        int vmul1MT = 12;
        if (ifmapAMant.getModeType() != 1) {
            vmul0MT = ifmapAMant.getUnsigned() ? 9 : 7;
            vmul1MT = ifmapAMant.getUnsigned() ? 10 : 8;
        }

        // Calculate operation increments and repeats
        List<int[]> zeroList = new ArrayList<>(Arrays.asList(new int[3], new int[3]));
        // The same zeroList instance can back several operands, which is fine because it is only
        // read, giving each DFM operand three zero increments and zero repeats.
        List<int[]> ifmapA_incAndLen = (isIfmapADfm == 1) ? zeroList : calcIncAndLength(ifmapAMant, ofmapMant);
        List<int[]> ifmapB_incAndLen = (isIfmapBDfm == 1) ? zeroList : calcIncAndLength(ifmapBMant, ofmapMant);
        List<int[]> vecExp_incAndLen = (isVecExpDfm == 1) ? zeroList : calcIncAndLength(shiftMant, ofmapMant);
        // The output is measured against itself, so each dimension matches and keeps its own
        // memory increment and size.
        List<int[]> ofmap_incAndLen = (isOfmapDfm == 1) ? zeroList : calcIncAndLength(ofmapMant, ofmapMant);
        /*
        Set config
         */
        setMem("IFMAPA_BASE", ifmapABase);
        setMem("IFMAPB_BASE", ifmapBBase);
        setMem("VEC_EXP_BASE", shiftBase);
        setMem("OFMAP_BASE", ofmapBase);
        setMem("IFMAP_B_MT", ifmapBMant.getModeType());
        setMem("VEC_EXP_MT", shiftMant.getModeType());
        setMem("OFMAP_MT", ofmapMant.getModeType());
        setMem("RELU_MT", ofmapMant.getModeType());
        // Any width of input B other than 8 selects the second setting, here and for
        // VACCU_SHIFT_VEC_EXP below, which gets -16 instead of -8.
        setMem("S2V_MT", ifmapBMant.getBits() == 8 ? 0 : 1);
        // The bypass enable is the inverse of EnIfmapBPromote, so it is 1 only when input B's mode
        // type is 1.
        setMem("VACCU_BYPASS_B_EN", EnIfmapBPromote ? 0 : 1);
        setMem("VACCU_SHIFT_B", 0);
        setMem("VACCU_SHIFT_VEC_EXP", ifmapBMant.getBits() == 8 ? -8 : -16);
        setMem("LOOP_SIZE", loopSize);
        setMem("RELU_THR", reluTH);
        setMem("VQUANT_SHIFT", vquantShift);
        setMem("VMUL0_MT", vmul0MT);
        setMem("VMUL1_MT", vmul1MT);
        setMem("SHIFT_MT", shiftMT);
        // All three increments are written per operand, but only the first two repeat counts.
        setMem("INC_D1_A", ifmapA_incAndLen.get(0)[0]);
        setMem("INC_D2_A",  ifmapA_incAndLen.get(0)[1]);
        setMem("INC_D3_A",  ifmapA_incAndLen.get(0)[2]);
        setMem("RPT_D1_A",  ifmapA_incAndLen.get(1)[0]);
        setMem("RPT_D2_A",  ifmapA_incAndLen.get(1)[1]);
        setMem("INC_D1_B", ifmapB_incAndLen.get(0)[0]);
        setMem("INC_D2_B",  ifmapB_incAndLen.get(0)[1]);
        setMem("INC_D3_B",  ifmapB_incAndLen.get(0)[2]);
        setMem("RPT_D1_B",  ifmapB_incAndLen.get(1)[0]);
        setMem("RPT_D2_B",  ifmapB_incAndLen.get(1)[1]);
        setMem("INC_D1_EXP", vecExp_incAndLen.get(0)[0]);
        setMem("INC_D2_EXP",  vecExp_incAndLen.get(0)[1]);
        setMem("INC_D3_EXP",  vecExp_incAndLen.get(0)[2]);
        setMem("RPT_D1_EXP",  vecExp_incAndLen.get(1)[0]);
        setMem("RPT_D2_EXP",  vecExp_incAndLen.get(1)[1]);
        setMem("INC_D1_OFMAP", ofmap_incAndLen.get(0)[0]);
        setMem("INC_D2_OFMAP",  ofmap_incAndLen.get(0)[1]);
        setMem("INC_D3_OFMAP",  ofmap_incAndLen.get(0)[2]);
        setMem("RPT_D1_OFMAP",  ofmap_incAndLen.get(1)[0]);
        setMem("RPT_D2_OFMAP",  ofmap_incAndLen.get(1)[1]);
        return getFinalConfig();
    }

    /**
     * Returns two three-slot arrays, increments at index 0 and repeat lengths at index 1, so the
     * reference tensor must have at most three dimensions. A one-element 1-D tensor gets increment
     * 0 over the whole reference size. Otherwise a dimension equal to the reference keeps its own
     * increment and size, and any other gets increment 0 with the reference size: shape [1,8]
     * against [4,8] gives inc [0, meminc[1], 0] and len [4, 8, 0]. A tensor larger in total than
     * the reference leaves both arrays all zero.
     */
    private List<int[]> calcIncAndLength(TensorDescriptor currentTensor, TensorDescriptor refTensor) {
        int bitsFactor = 1;
        Shape currentShape = currentTensor.getShape();
        Shape currentMeminc = new Shape(currentTensor.getMeminc());
        int currentNumofDims = currentShape.getNumOfDim();
        Shape refShape = refTensor.getShape();
        int refNumofDims = refShape.getNumOfDim();

        // Outputs
        int[] inc = new int[3];
        int[] len = new int[3];

        // If we have vector exponent tensor
        if ((currentNumofDims == 1) && (currentShape.getTotalSize() == 1)) {
            inc[0] = 0;
            len[0] = refShape.getTotalSize() / bitsFactor;
        }
        // Check if the size of the tensor is allowed to be issued by the vectorUnit
        else if (currentShape.getTotalSize() * bitsFactor <= refShape.getTotalSize()) {
            for (int k = 0; k < refNumofDims; k++) {
                // Only the reference's SIMD dimension is scaled by bitsFactor, and since
                // bitsFactor stays 1 every size comparison and division here is unscaled.
                int currentBitsFactor = (k == refTensor.getSimdIdx()) ? bitsFactor : 1;
                if (currentShape.getDimSizes(k) * currentBitsFactor == refTensor.getDimSize(k)) {
                    inc[k] = currentMeminc.getDimSizes(k);
                    len[k] = currentShape.getDimSizes(k);
                }
                else {
                    inc[k] = 0;
                    len[k] = refTensor.getDimSize(k) / currentBitsFactor;
                }
            }
        }
        // Gather results
        List<int[]> out = new ArrayList<>();
        out.add(inc);
        out.add(len);
        return out;
        }

    /**
     * Function to calculate the fixed-point integer that corresponds to a floating-point threshold according to the
     * following equation:
     * reluTH = ( double(intTH) / 2^15 ) * 2^exp
     *
     * @param reluThHigh Floating-point threshold to convert to integer.
     * @param exp Exponent of the output tensor exponent.
     * @param outputUnsigned If the output is unsigned.
     * @return Integer threshold.
     */
    public static int calcReluThFxp(double reluThHigh, int exp, boolean outputUnsigned) {
        // When the output is unsigned the high threshold can be saturated to the maximum 16bits
        // value if it is set to something bigger than that.
        int reluThHighFxp = outputUnsigned ? (int) Short.MAX_VALUE : 0;

        // A threshold of zero or below, or NaN, keeps the default of 32767 for unsigned output or
        // 0 for signed output.
        if (reluThHigh > 0.0) {
            double ml = Math.pow(2.0, exp);
            // Anything at or above 2^exp saturates to 32767; with exp 3, that is every threshold
            // from 8.0 up.
            if (reluThHigh >= ml) {
                reluThHighFxp = (int) Short.MAX_VALUE;
            }
            else {
                // (1 sign bit + 15 nsb)
                reluThHighFxp = (int) Math.min((long) Short.MAX_VALUE, Math.round( (reluThHigh/ml) * Math.pow(2.0, (Short.SIZE - 1))));
            }
            // Scaling by 2^15 can round a value just below 2^exp up to 32768, hence the cap. The
            // max stops a small positive threshold from becoming 0: 1e-6 with exp 0 rounds to 0
            // and is raised to 1, while 0.5 with exp 1 gives round(0.25 * 32768) = 8192 and is
            // left unchanged.
            reluThHighFxp = Math.max(1, reluThHighFxp);
        }
        return reluThHighFxp;
    }
}
