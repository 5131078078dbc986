/*
 * Configures the BatchNormOpt routine from six port descriptors, their base addresses, a ReLU
 * threshold and a flag for the stat shift tensor. When the flag is 0, it walks the input's
 * dimensions against the stat shift tensor's to get a per-dimension increment and repeat,
 * broadcasting dimensions of size 1. It checks the mode types of the input, gamma, beta and the
 * shift tensors against each other with assertions. From those mode types it derives the
 * multiplier modes, promote shifts, ReLU thresholds and bypass flags, writes every field with
 * setMem, and returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import routine.sdspV1.api.sdspa.BatchNormOpt;

import utils.RoutineDriver;

public class BatchNormOptDriver extends RoutineDriver {

    public static final String ifmapPort = "input";
    public static final String gammaPort = "gamma";
    public static final String betaPort = "beta";
    public static final String mulAndBetaShiftPort = "mulAndBetaShift";
    public static final String ststMlShiftPort = "ststMlShift";
    public static final String ofmapPort = "output";
    public static final String reluTH = "reluThr";
    public static final String outExp = "outExp";
    public static final String isDfmStstMlShift = "isDfmStstMlShift";


    public BatchNormOptDriver() {
        setRoutine(new BatchNormOpt());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams
    ) {

        //Get tensorDiscriptor for input, next step is to get the atributes of the tensorDiscriptor as Items of a Map
        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
        TensorDescriptor gammaMant = ports.get(gammaPort).getMant();
        TensorDescriptor betaMant = ports.get(betaPort).getMant();
        TensorDescriptor mulAndBetaShiftMant = ports.get(mulAndBetaShiftPort).getMant();
        TensorDescriptor statMlShiftMant = ports.get(ststMlShiftPort).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();

        int ifmapBase = MemParams.get(ifmapPort);
        int gammaBase = MemParams.get(gammaPort);
        int betaBase = MemParams.get(betaPort);
        int mulAndBetaShiftBase = MemParams.get(mulAndBetaShiftPort);
        int statMlShiftBase = MemParams.get(ststMlShiftPort);
        int ofmapBase = MemParams.get(ofmapPort);

        int isStstMlShiftDfm = opParams.get(isDfmStstMlShift);

        // Each list has one entry per stat-shift dimension, up to three. Entries the loop does not
        // write stay 0, so a nonzero flag, or an input with fewer than three dimensions, leaves
        // those increments and repeats at 0.
        List<Integer> memInc2set = Arrays.asList(0,0,0);
        List<Integer> rpt2set = Arrays.asList(0,0,0);

        // The stat shift layout is compared with the input's, dimension by dimension, only when
        // the flag is 0.
        if (isStstMlShiftDfm == 0){
            // in case of broadcast dimension, the mem_inc should be 0 for the calculation of mem_tilder
            for (int i = 0 ; i < ifmapMant.getShape().getNumOfDim();i++){
                int ifmapDimSize = ifmapMant.getShape().getDimSizes(i);
                int statMlDimSize = statMlShiftMant.getShape().getDimSizes(i);
                int statMlmemInc = statMlShiftMant.getMeminc().get(i);
                // the broadcast happens here when the staticmnl dim size is 1
                if (ifmapDimSize != statMlDimSize && statMlDimSize == 1){
                    memInc2set.set(i,0);
                    //rpt2Set stand for "repeat to set" set as broadcast dim size
                    rpt2set.set(i,ifmapDimSize);
                }
                else if (ifmapDimSize != statMlDimSize){ //other non broadcast case make throw exception
                    throw new RuntimeException("Error ifmapDimSize not equal to statMlDimSize");
                }
                else {
                    memInc2set.set(i,statMlmemInc);
                    rpt2set.set(i,statMlDimSize);
                }

            }
        }
        // The first two dimensions get an increment and a repeat, the third an increment only.
        int ststMlShift_inc1D = memInc2set.get(0);
        int ststMlShift_rpt1D = rpt2set.get(0);
        int ststMlShift_inc2D = memInc2set.get(1);
        int ststMlShift_rpt2D = rpt2set.get(1);
        // the third dimension advances the stat shift pointer by its increment
        int ststMlShift_inc3D = memInc2set.get(2);


        boolean isOfmapUnsigned = ofmapMant.getUnsigned();

        // Read by the literal key "reluThr", which equals the value of the reluTH constant.
        int reluTH = opParams.get("reluThr");
        // if the output is unsigned and the reluTH is 0, then the reluTH should be set to 32767
        reluTH = (isOfmapUnsigned && reluTH == 0) ? 32767 : reluTH;

        // The loop count is the output's element count.
        int loopSize = ofmapMant.getShape().getTotalSize();

        int inputMT = ifmapMant.getModeType();
        int ofmapMT = ofmapMant.getModeType();
        int gammaMT = gammaMant.getModeType();
        int betaMt = betaMant.getModeType();
        int mulandBetaShiftMt = mulAndBetaShiftMant.getModeType();
        int statMlShiftMt = statMlShiftMant.getModeType();

        // These checks run only when assertions are enabled. The permitted combinations are input
        // 0 or 3 with gamma and beta 0 or 3 and shifts 0, or input 1 with gamma, beta and shifts
        // all 1.
        assert inputMT == 0 || inputMT == 3 || inputMT == 1 : "Input mode type not supported";
        assert ((inputMT == 0 || inputMT == 3) && (gammaMT == 0 || gammaMT == 3))
                || (inputMT == 1 && gammaMT == 1) : "Gamma mode type not supported with selected input mode type";
        assert ((inputMT == 0 || inputMT == 3) && (betaMt == 0 || betaMt == 3))
                || (inputMT == 1 && betaMt == 1) : "Beta mode type not supported with selected input mode type";
        assert mulandBetaShiftMt == statMlShiftMt : "All shifts tensors must have the same Mode type";

        // which means All the tensors, shift and static ML shift needs to have the same mode type
        int shiftsMt = mulandBetaShiftMt;

        assert ((inputMT == 0 || inputMT == 3) && shiftsMt == 0 )
                || (inputMT == 1 && shiftsMt == 1) : "shifts mode type not supported with selected input mode type";

        int s2v_mt = shiftsMt;

        // gamma mode type 3 lowers the promote shift by one
        int promote_shift_gamma = 16 + ((gammaMT == 3) ? -1 : 0);

        // Beta follows the same rule as gamma: 15 for mode type 3, otherwise 16.
        int promote_shift_beta = 16 + ((betaMt == 3) ? -1 : 0);

        // Shift mode type 1 gets promote shift 0; any other mode type gets 8.
        int promote_shift_shifts = (shiftsMt == 1) ? 0 : 8;

        // Gamma bypass is on only for gamma mode type 1, which the assertions pair with input mode
        // type 1.
        int enable_gamma_bypass = (gammaMT == 1) ? 1 : 0;

        // Input mode type 1 selects FU shift mode 2; any other input mode type selects 1.
        int FU_shift_mt = (inputMT == 1) ? 2 : 1;

        // The quantization shift is 1 only for output mode type 3.
        int vquantShift = (ofmapMT == 3) ? 1 : 0;

        // The threshold before quantization is 0 for output mode type 1 and reluTH otherwise. The
        // threshold after quantization is reluTH only for input mode type 1. Below, VRELU_1_THR
        // gets the first and VRELU_0_THR the second.
        int beforVquantReluThr = (ofmapMT == 1) ? 0 : reluTH;

        int afterVquantReluThr = (inputMT == 1) ? reluTH : 0;



        // The default pair 11/12 covers input mode type 1 and any other value not matched below;
        // type 0 selects 7/8 and type 3 selects 9/10.
        int mul_L_mt = 11;
        int mul_R_mt = 12;
        if (inputMT == 0 ){
            mul_L_mt = 7;
            mul_R_mt = 8;
        }
        else if (inputMT == 3) {
            mul_L_mt = 9;
            mul_R_mt = 10;
        }


        setMem("IFMAP_BASE",ifmapBase);
        setMem("GAMMA_BASE",gammaBase);
        setMem("BETA_BASE",betaBase);
        setMem("SHIFT_BASE",mulAndBetaShiftBase);
        setMem("STAT_ML_SHIFT_BASE",statMlShiftBase);
        setMem("OFMAP_BASE",ofmapBase);
        setMem("LOOP_SIZE", loopSize);
        // Example: 512 elements write 1024.
        setMem("LOOP_SIZE_MUL_BY_2", loopSize * 2);

        setMem("S2V_MT",s2v_mt);
        setMem("MUL_L_MT",mul_L_mt);
        setMem("MUL_R_MT",mul_R_mt);
        setMem("FU_SHIFT_MT",FU_shift_mt);
        setMem("VRELU_0_THR",afterVquantReluThr);
        setMem("VRELU_1_THR",beforVquantReluThr);
        setMem("VQUANT_SHIFT",vquantShift);
        setMem("OFMAP_MT",ofmapMT);
        setMem("GAMMA_MT",gammaMT);
        setMem("BETA_MT",betaMt);
        setMem("SHIFTS_MT",shiftsMt);
        setMem("EN_GAMMA_BYPASS",enable_gamma_bypass);
        setMem("PROMOTE_SHIFT_GAMMA",promote_shift_gamma);
        setMem("PROMOTE_SHIFT_BETA",promote_shift_beta);
        setMem("PROMOTE_SHIFTS",promote_shift_shifts);
        setMem("STAT_SHIFT_INC_D1",ststMlShift_inc1D);
        setMem("STAT_SHIFT_RPT_D1",ststMlShift_rpt1D);
        setMem("STAT_SHIFT_INC_D2",ststMlShift_inc2D);
        setMem("STAT_SHIFT_RPT_D2",ststMlShift_rpt2D);
        setMem("STAT_SHIFT_INC_D3",ststMlShift_inc3D);

        return getFinalConfig();
    }
}
