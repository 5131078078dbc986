/*
 * Configures the ArithmeticTwoVecs16bitsVecExpWithParam routine with per-dimension increment and
 * repeat counts, so inputs smaller than the output can be reread (broadcast). getConfig first
 * reads descriptors, shifts, codes, flags, a threshold and base addresses, and applies the same
 * negative-shift rule for codes 7 and 8. For each tensor whose flag is 0, it then compares
 * dimensions against the output shape to derive increments and repeats. The A/B settings are
 * swapped when vectorExponentIndicator is 1 before everything is written through setMem.
 * getFinalConfig's result is returned.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.ArithmeticTwoVecs16bitsVecExpWithParam;

import utils.RoutineDriver;

public class ArithmeticTwoVecs16bitsVecExpWithParamDriver extends RoutineDriver {

    /**
     * Each port key looks up both a descriptor in ports and a base address in MemParams. The
     * string values differ from the constant names, e.g. ifmap0Port is "input0".
     */
    public static final String ifmap0Port = "input0";
    public static final String ifmap1Port = "input1";
    public static final String ifmap1ExpPort = "input2";
    public static final String ofmapPort = "output0";
    public static final String shiftOut = "outputShift";
    public static final String shiftIn0 = "input0Shift";
    public static final String shiftIn1 = "input1Shift";
    public static final String vectorExponentIndicator = "vectorExponentIndicator";
    public static final String arithmeticType = "arithmeticType";
    /**
     * opParams keys. reluThr goes straight to RELU_TH_HIGH. For each isDfm flag, 0 makes getConfig
     * derive that tensor's strides from its shape, and any other value keeps the defaults.
     */
    public static final String reluThHigh = "reluThr";
    public static final String isIfmapADfm = "isDfmInput0";
    public static final String isIfmapBDfm = "isDfmInput1";
    public static final String isOfmapDfm = "isDfmOutput0";
    public static final String isIfmapBExpDfm = "isDfmInput2";

    public ArithmeticTwoVecs16bitsVecExpWithParamDriver(){
        this.setRoutine(new ArithmeticTwoVecs16bitsVecExpWithParam());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        TensorDescriptor ifmap0Mant=ports.get(ifmap0Port).getMant();
        TensorDescriptor ifmap1Mant=ports.get(ifmap1Port).getMant();
        // The exponent descriptor comes from the ifmap1Port entry; only its mode type is read.
        TensorDescriptor ifmap1Exp=ports.get(ifmap1Port).getExp();
        TensorDescriptor ofmapMant=ports.get(ofmapPort).getMant();

        int shiftIn0Var=opParams.get(shiftIn0);
        int shiftIn1Var=opParams.get(shiftIn1);
        int shiftOutVar=opParams.get(shiftOut);

        int arithmeticType=opParams.get(ArithmeticTwoVecs16bitsVecExpWithParamDriver.arithmeticType);
        int vectorExponentIndicator=opParams.get(ArithmeticTwoVecs16bitsVecExpWithParamDriver.vectorExponentIndicator);

        int reluTh=opParams.get(ArithmeticTwoVecs16bitsVecExpWithParamDriver.reluThHigh);

        int ifmap0Base=MemParams.get(ifmap0Port);
        int ifmap1Base=MemParams.get(ifmap1Port);
        int ifmap1ExpBase=MemParams.get(ifmap1ExpPort);
        int ofmapBase=MemParams.get(ofmapPort);

        // Each flag must be present in opParams, or unboxing to int throws NullPointerException.
        int isIfmapADfmVar=opParams.get(ArithmeticTwoVecs16bitsVecExpWithParamDriver.isIfmapADfm);
        int isIfmapBDfmVar=opParams.get(ArithmeticTwoVecs16bitsVecExpWithParamDriver.isIfmapBDfm);
        int isOfmapDfmVar=opParams.get(ArithmeticTwoVecs16bitsVecExpWithParamDriver.isOfmapDfm);

        // The loop count is the output's element count, so a broadcast input still runs the full
        // output length.
        int loopSize=(int)ofmapMant.getShape().getTotalSize();

        int ifmap0ModeType=(int)ifmap0Mant.getModeType();
        int ifmap1ModeType=(int)ifmap1Mant.getModeType();
        int ifmap1ExpModeType=(int)ifmap1Exp.getModeType();
        int ofmapModeType=(int)ofmapMant.getModeType();

        int mlType=0;

        // For codes 7 and 8 only, a negative output shift sets ML_TYPE to 1 and is raised by one,
        // e.g. -4 becomes -3.
        if (arithmeticType == 7 ||
                arithmeticType == 8) {
            if (shiftOutVar < 0) {
                mlType = 1;
                shiftOutVar=shiftOutVar + 1;
            }
        }

        // Indicator 1 swaps the A and B bases, mode types and shifts; the exponent base and
        // exponent mode type are never swapped.
        setMem("IFMAP0_BASE",vectorExponentIndicator==1?ifmap1Base:ifmap0Base);
        setMem("IFMAP1_BASE",vectorExponentIndicator==1?ifmap0Base:ifmap1Base);
        setMem("IFMAP1_EXP_BASE",ifmap1ExpBase);
        setMem("OFMAP_BASE",ofmapBase);

        setMem("LOOP_SIZE",loopSize);

        setMem("IFMAPA_MODE_TYPE",vectorExponentIndicator==1?ifmap1ModeType:ifmap0ModeType);
        setMem("IFMAPB_MODE_TYPE",vectorExponentIndicator==1?ifmap0ModeType:ifmap1ModeType);
        setMem("IFMAPB_EXP_MODE_TYPE",ifmap1ExpModeType);
        setMem("OFMAP_MODE_TYPE",ofmapModeType);

        setMem("IFMAPA_SHIFT",vectorExponentIndicator==1?shiftIn1Var:shiftIn0Var);
        setMem("IFMAPB_SHIFT",vectorExponentIndicator==1?shiftIn0Var:shiftIn1Var);
        setMem("VQUANT_SHIFT",shiftOutVar);

        setMem("ML_TYPE",mlType);
        setMem("ARITHMETIC1_MODE_TYPE",arithmeticType);
        if(vectorExponentIndicator==1 && arithmeticType == 8){
            setMem("ARITHMETIC2_MODE_TYPE",8);
        }else{
            setMem("ARITHMETIC2_MODE_TYPE",7);
        }

        setMem("RELU_TH_HIGH",reluTh);

        // Defaults are zero increments, a first repeat equal to the output's element count and a
        // second repeat of 0. They stay for a flagged tensor or a single-element 1-D tensor, which
        // is then read at one address for every output element.
        int ifmapAinc0=0;
        int ifmapAinc1=0;
        int ifmapAinc2=0;
        int ifmapArpt0=(int)ofmapMant.getShape().getTotalSize();
        int ifmapArpt1=0;
        int ifmapBinc0=0;
        int ifmapBinc1=0;
        int ifmapBinc2=0;
        int ifmapBrpt0=(int)ofmapMant.getShape().getTotalSize();
        int ifmapBrpt1=0;
        int ofmapInc0=0;
        int ofmapInc1=0;
        int ofmapInc2=0;
        int ofmapRpt0=(int)ofmapMant.getShape().getTotalSize();
        int ofmapRpt1=0;

        // The output's dimension count decides how many dimensions are compared for every tensor.
        Shape refShape=(Shape)ofmapMant.getShape();

        if(isIfmapADfmVar==0){
            Shape currentShape=(Shape)ifmap0Mant.getShape();
            Shape currentMeminc=new Shape(ifmap0Mant.getMeminc());
            int nofDims=refShape.getNumOfDim();
            if(!(currentShape.getNumOfDim()==1 && currentShape.getTotalSize()==1)){
                // When a dimension matches the output, the input's stride and size are used.
                // Otherwise the increment is 0 and the repeat is the output's size, e.g. input
                // [1,4] against output [8,4] gives inc0 0, rpt0 8, inc1 = meminc[1] and rpt1 4.
                if(currentShape.getDimSizes(0)==ofmapMant.getDimSize(0)) {
                    ifmapAinc0 = currentMeminc.getDimSizes(0);
                    ifmapArpt0=currentShape.getDimSizes(0);
                }else {
                    ifmapAinc0 = 0;
                    ifmapArpt0=ofmapMant.getDimSize(0);
                }
                if(nofDims>1){
                    if(currentShape.getDimSizes(1)==ofmapMant.getDimSize(1)) {
                        ifmapAinc1 = currentMeminc.getDimSizes(1);
                        ifmapArpt1=currentShape.getDimSizes(1);
                    }else {
                        ifmapAinc1 = 0;
                        ifmapArpt1=ofmapMant.getDimSize(1);
                    }
                }
                // The third dimension sets only an increment; there is no third repeat setting.
                if(nofDims>2){
                    if(currentShape.getDimSizes(2)==ofmapMant.getDimSize(2)) {
                        ifmapAinc2 = currentMeminc.getDimSizes(2);
                    }else{
                        ifmapAinc2=0;
                    }
                }
            }
        }

        // Same match-or-broadcast rule for ifmap1, kept apart from A so the swap below can choose
        // between them.
        if(isIfmapBDfmVar==0){
            Shape currentShape=(Shape)ifmap1Mant.getShape();
            Shape currentMeminc=new Shape(ifmap1Mant.getMeminc());
            int nofDims=refShape.getNumOfDim();
            if(!(currentShape.getNumOfDim()==1 && currentShape.getTotalSize()==1)){
                if(currentShape.getDimSizes(0)==ofmapMant.getDimSize(0)) {
                    ifmapBinc0 = currentMeminc.getDimSizes(0);
                    ifmapBrpt0=currentShape.getDimSizes(0);
                }else {
                    ifmapBinc0 = 0;
                    ifmapBrpt0=ofmapMant.getDimSize(0);
                }
                if(nofDims>1){
                    if(currentShape.getDimSizes(1)==ofmapMant.getDimSize(1)) {
                        ifmapBinc1 = currentMeminc.getDimSizes(1);
                        ifmapBrpt1=currentShape.getDimSizes(1);
                    }else {
                        ifmapBinc1 = 0;
                        ifmapBrpt1=ofmapMant.getDimSize(1);
                    }
                }
                if(nofDims>2){
                    if(currentShape.getDimSizes(2)==ofmapMant.getDimSize(2)) {
                        ifmapBinc2 = currentMeminc.getDimSizes(2);
                    }else {
                        ifmapBinc2 = 0;
                    }
                }
            }
        }

        // The output takes its own strides and sizes with no comparison; a single-element 1-D
        // output keeps the defaults.
        if(isOfmapDfmVar==0){
            Shape currentShape=(Shape)ofmapMant.getShape();
            Shape currentMeminc=new Shape(ofmapMant.getMeminc());
            int nofDims=refShape.getNumOfDim();
            if(!(currentShape.getNumOfDim()==1 && currentShape.getTotalSize()==1)){
                ofmapInc0=currentMeminc.getDimSizes(0);
                ofmapRpt0=currentShape.getDimSizes(0);
                if(nofDims>1){
                    ofmapInc1=currentMeminc.getDimSizes(1);
                    ofmapRpt1=currentShape.getDimSizes(1);
                }
                if(nofDims>2){
                    ofmapInc2=currentMeminc.getDimSizes(2);
                }
            }
        }

        // Indicator 1 sends ifmap1's counts to the A settings and ifmap0's to the B settings.
        setMem("IFMAPA_INC_0",vectorExponentIndicator==1?ifmapBinc0:ifmapAinc0);
        setMem("IFMAPA_INC_1",vectorExponentIndicator==1?ifmapBinc1:ifmapAinc1);
        setMem("IFMAPA_INC_2",vectorExponentIndicator==1?ifmapBinc2:ifmapAinc2);
        setMem("IFMAPA_RPT_0",vectorExponentIndicator==1?ifmapBrpt0:ifmapArpt0);
        setMem("IFMAPA_RPT_1",vectorExponentIndicator==1?ifmapBrpt1:ifmapArpt1);
        setMem("IFMAPB_INC_0",vectorExponentIndicator==1?ifmapAinc0:ifmapBinc0);
        setMem("IFMAPB_INC_1",vectorExponentIndicator==1?ifmapAinc1:ifmapBinc1);
        setMem("IFMAPB_INC_2",vectorExponentIndicator==1?ifmapAinc2:ifmapBinc2);
        setMem("IFMAPB_RPT_0",vectorExponentIndicator==1?ifmapArpt0:ifmapBrpt0);
        setMem("IFMAPB_RPT_1",vectorExponentIndicator==1?ifmapArpt1:ifmapBrpt1);

        // The exponent counts copy whatever the B settings receive, so the exponent is walked in
        // step with operand B's mantissa, including after a swap.
        setMem("IFMAPB_EXP_INC_0",vectorExponentIndicator==1?ifmapAinc0:ifmapBinc0);
        setMem("IFMAPB_EXP_INC_1",vectorExponentIndicator==1?ifmapAinc1:ifmapBinc1);
        setMem("IFMAPB_EXP_INC_2",vectorExponentIndicator==1?ifmapAinc2:ifmapBinc2);
        setMem("IFMAPB_EXP_RPT_0",vectorExponentIndicator==1?ifmapArpt0:ifmapBrpt0);
        setMem("IFMAPB_EXP_RPT_1",vectorExponentIndicator==1?ifmapArpt1:ifmapBrpt1);

        // Output settings are written as derived and are never swapped.
        setMem("OFMAP_INC_0",ofmapInc0);
        setMem("OFMAP_INC_1",ofmapInc1);
        setMem("OFMAP_INC_2",ofmapInc2);
        setMem("OFMAP_RPT_0",ofmapRpt0);
        setMem("OFMAP_RPT_1",ofmapRpt1);

        return this.getFinalConfig();

    }

}
