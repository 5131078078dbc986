/*
 * Translates a batch-norm request into register values for the BatchNormOpt routine. getConfig
 * reads the mantissa descriptors of six ports, their base addresses from MemParams and flags from
 * opParams. It checks that the mode types form an allowed combination, derives the multiplier,
 * shift and ReLU settings, and writes each value through setMem before returning getFinalConfig().
 * Broadcast of the stat shift tensor over the input is worked out per dimension into increment and
 * repeat counts. The other overrides report no ports and pass input data through unchanged.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.BatchNormOpt;

import utils.RoutineDriver;

public class BatchNormOptDriver extends RoutineDriver {

    /**
     * Each key is looked up in both the ports map and the MemParams map, so a key missing from
     * either one fails with a NullPointerException, on getMant or on unboxing.
     */
    public final static String ifmapPort = "input";
    public final static String gammaPort = "gamma";
    public final static String betaPort = "beta";
    public final static String mulAndBetaShiftPort = "mulAndBetaShift";
    public final static String ststMlShiftPort = "ststMlShift";

    public final static String ofmapPort = "output";

    /**
     * reluTH and isDfmStstMlShift are read from opParams, not from the port maps.
     */
    public final static String reluTH = "reluThr";
    public final static String outExp = "outExp";
    public final static String isDfmStstMlShift = "isDfmStstMlShift";

    public BatchNormOptDriver() {
        setRoutine(new BatchNormOpt());
    }


    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {
        // capture receives the three maps before any value is derived from them.
        capture(ports, opParams, MemParams);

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

        // A non-zero flag skips the broadcast loop below, so every stat shift increment and repeat
        // stays 0.
        int isStstMlShiftDfm = opParams.get(isDfmStstMlShift);


        // STAT_SHIFT_INC_D1-2
        List<Integer> memInc2set = Arrays.asList(0,0,0);
        // STAT_SHIFT_RPT_D1-2
        List<Integer> rpt2set = Arrays.asList(0,0,0);

        // Each input dimension is matched against the stat shift tensor. A size-1 stat dimension
        // is broadcast with step 0 and ifmapDimSize repeats, equal sizes walk the tensor with its
        // own memory increment, and any other mismatch throws. For input [8,16,4] and stat
        // [1,16,1], the increments become [0, meminc(1), 0] and the repeats [8,16,4].
        if (isStstMlShiftDfm == 0){
            for (int i = 0; i < ifmapMant.getShape().getNumOfDim(); i++) {
                int ifmapDimSize = ifmapMant.getShape().getDimSizes(i);
                int statMlDimSize = statMlShiftMant.getShape().getDimSizes(i);
                int statMlmemInc = (Integer) statMlShiftMant.getMeminc().get(i);

                if ((ifmapDimSize != statMlDimSize) && (statMlDimSize == 1)) {
                    // broadcasting case
                    memInc2set.set(i, 0);
                    rpt2set.set(i, ifmapDimSize);
                } else if (ifmapDimSize == statMlDimSize) {
                    // no need to broadcast here
                    memInc2set.set(i, statMlmemInc);
                    rpt2set.set(i, statMlDimSize);
                } else {
                    throw new RuntimeException("Error ifmapDimSize not equal to statMlDimSize");
                }
            }
        }

        int ststMlShift_inc1D = memInc2set.get(0);
        int ststMlShift_rpt1D = rpt2set.get(0);
        int ststMlShift_inc2D = memInc2set.get(1);
        int ststMlShift_rpt2D = rpt2set.get(1);
        // The third dimension advances the stat shift pointer by its computed increment.
        int ststMlShift_inc3D = memInc2set.get(2);

        boolean isOfmapUnsigned = ofmapMant.getUnsigned();
        int reluTH = opParams.get(BatchNormOptDriver.reluTH);
        // An unsigned output with threshold 0 gets 32767, the largest signed 16-bit value. A
        // signed output, or any non-zero threshold, keeps the given value.
        reluTH = (isOfmapUnsigned && reluTH == 0) ? 32767 : reluTH;


        // The loop covers every output element, and the long total is narrowed to int.
        int loopSize = (int) ofmapMant.getShape().getTotalSize();

        int inputMT = ifmapMant.getModeType();
        int ofmapMT = ofmapMant.getModeType();

        int gammaMT = gammaMant.getModeType();
        int betaMt = betaMant.getModeType();

        int mulandBetaShiftMt = mulAndBetaShiftMant.getModeType();
        int statMlShiftMt = statMlShiftMant.getModeType();

        // all allowed combination Input/(Gamma = Beta)/mulAndBetaShift/ststMlShift

        assert inputMT == 0 || inputMT == 3 || inputMT == 1 : "Input mode type not supported";
        // The allowed combinations are input mode 0 or 3 with gamma and beta each 0 or 3 and
        // shifts 0, or input mode 1 with gamma, beta and shifts all 1. These checks run only when
        // Java assertions are enabled.
        assert (((inputMT == 0) || (inputMT == 3)) && ((gammaMT == 0) || (gammaMT == 3))) || ((inputMT == 1) && (gammaMT == 1)) : "Gamma mode type not supported with selected input mode type";
        assert (((inputMT == 0) || (inputMT == 3)) && ((betaMt == 0) || (betaMt == 3))) || ((inputMT == 1) && (betaMt == 1)) : "Beta mode type not supported with selected input mode type";
        // Both shift tensors must share one mode type, which then stands for all the shift
        // settings below.
        assert mulandBetaShiftMt == statMlShiftMt : "All shifts tensors must have the same Mode type";

        int shiftsMt = mulandBetaShiftMt;
        assert (((inputMT == 0) || (inputMT == 3)) && (shiftsMt == 0)) || ((inputMT == 1) && (shiftsMt == 1)) : "shifts mode type not supported with selected input mode type";

        int s2v_mt = shiftsMt;

        int promote_shift_gamma = 0;
        int promote_shift_beta = 0;
        // Shift tensors of mode 1 get a promotion shift of -16 and all others get -8. Gamma and
        // beta are always left at 0.
        int promote_shift_shifts = (shiftsMt == 1) ? -16 : -8;

        // Gamma bypass is enabled only for gamma mode 1. FU_shift_mt is 2 for input mode 1 and 1
        // otherwise.
        int enable_gamma_bypass = (gammaMT == 1) ? 1 : 0;

        int FU_shift_mt = (inputMT == 1) ? 2 : 1;

        // only care about signedness
        int vquantShift = (ofmapMT == 3) ? 1 : 0;

        // The multiplier pair defaults to 11/12, which input mode 1 keeps. Input modes 0 and 3
        // select 7/8 and 9/10.
        int mul_L_mt = 11;
        int mul_R_mt = 12;

        if (inputMT == 0){
            mul_L_mt = 7;
            mul_R_mt = 8;
        } else if (inputMT == 3){
            mul_L_mt = 9;
            mul_R_mt = 10;
        }


        setMem("IFMAP_BASE", ifmapBase);
        setMem("GAMMA_BASE", gammaBase);
        setMem("BETA_BASE", betaBase);
        setMem("SHIFT_BASE", mulAndBetaShiftBase);
        setMem("STAT_ML_SHIFT_BASE", statMlShiftBase);
        setMem("OFMAP_BASE", ofmapBase);

        setMem("LOOP_SIZE", loopSize);

        setMem("S2V_MT", s2v_mt);
        setMem("MUL_L_MT", mul_L_mt);
        setMem("MUL_R_MT", mul_R_mt);
        setMem("FU_SHIFT_MT", FU_shift_mt);
        // The output mode type drives both VRELU_MT and OFMAP_MT.
        setMem("VRELU_MT", ofmapMT);
        setMem("VRELU_THR", reluTH);
        setMem("VQUANT_SHIFT", vquantShift);

        setMem("OFMAP_MT", ofmapMT);

        setMem("GAMMA_MT", gammaMT);
        setMem("BETA_MT", betaMt);
        setMem("SHIFTS_MT", shiftsMt);

        setMem("EN_GAMMA_BYPASS", enable_gamma_bypass);

        setMem("PROMOTE_SHIFT_GAMMA", promote_shift_gamma);
        setMem("PROMOTE_SHIFT_BETA", promote_shift_beta);
        setMem("PROMOTE_SHIFTS", promote_shift_shifts);

        // stats here
        setMem("STAT_SHIFT_INC_D1", ststMlShift_inc1D);
        setMem("STAT_SHIFT_RPT_D1", ststMlShift_rpt1D);
        setMem("STAT_SHIFT_INC_D2", ststMlShift_inc2D);
        setMem("STAT_SHIFT_RPT_D2", ststMlShift_rpt2D);
        setMem("STAT_SHIFT_INC_D3", ststMlShift_inc3D);

        return getFinalConfig();
    }

    /**
     * Returns a new empty list, so no input ports are reported. getOutPortsInfo, getOutPortsRename
     * and getResults below likewise return empty collections.
     */
    @Override
    public List<Tuple2<String,Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc){
        List<Tuple2<String,Boolean>> out = new ArrayList<>();
        return out;
    }

    @Override
    public List<Tuple2<String,Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc){
        List<Tuple2<String,Boolean>> out = new ArrayList<>();
        return out;
    }
    @Override
    public Map<String,EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc){
        Map<String,EtensorDescriptor> out = new HashMap<>();
        return out;
    }

    @Override
    public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params, Map<String, Etensor> inPorts, Map<String, EtensorDescriptor> outPort) {
        List<Etensor> out = new ArrayList<>();
        return out;
    }

    /**
     * Returns the same map it receives, without copying.
     */
    @Override
    public Map<String,Etensor> getDataIn(Map<String, Etensor> data){
        return data;
    }

}
