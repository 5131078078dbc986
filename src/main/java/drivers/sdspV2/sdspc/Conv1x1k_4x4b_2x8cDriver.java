/*
 * Turns the descriptors and memory placements of a 1x1-kernel convolution into register settings
 * for the Conv1x1k_4x4b_2x8c routine. It uses four coefficient bases and eight output bases.
 * getConfig derives the output size from the input size and the kernel size in opParams, then
 * walks the input over its full extent and the output over the reduced extent. The input predicate
 * depends on whether the output is larger than the input. The MVPU mode comes from the signedness
 * of coefficients and input. All values are set through setMem before getFinalConfig is called and
 * its map returned.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv1x1k_4x4b_2x8c;

import utils.Const;
import utils.RoutineDriver;

public class Conv1x1k_4x4b_2x8cDriver extends RoutineDriver{

    public static final String ifmap = "ifmap";
    public static final String coeff = "coeff";
    public static final String ofmap = "ofmap";

    public static final String ifmapPort0 = "ifmapPort0";
    public static final String coeffPort0 = "coeffPort0";
    public static final String coeffPort1 = "coeffPort1";
    public static final String coeffPort2 = "coeffPort2";
    public static final String coeffPort3 = "coeffPort3";
    public static final String ofmapPort0 = "ofmapPort0";
    public static final String ofmapPort1 = "ofmapPort1";
    public static final String ofmapPort2 = "ofmapPort2";
    public static final String ofmapPort3 = "ofmapPort3";
    public static final String ofmapPort4 = "ofmapPort4";
    public static final String ofmapPort5 = "ofmapPort5";
    public static final String ofmapPort6 = "ofmapPort6";
    public static final String ofmapPort7 = "ofmapPort7";


    public static final String kh = "kh";
    public static final String kw = "kw";
    public static final String coeffInc = "coeffInc";

    public Conv1x1k_4x4b_2x8cDriver(){
        setRoutine(new Conv1x1k_4x4b_2x8c());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
            Map<String, Integer> MemParams){
        // Descriptors are looked up under the keys "ifmap", "coeff" and "ofmap", while addresses
        // come from MemParams under the per-port names. A missing entry throws
        // NullPointerException, either on getMant or on unboxing.
        TensorDescriptor ifmapMant = ports.get(ifmap).getMant();
        TensorDescriptor coeffMant = ports.get(coeff).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmap).getMant();

        int ifmapBase = MemParams.get(ifmapPort0);
        
        int coeffBaseCh0 = MemParams.get(coeffPort0);
        int coeffBaseCh1 = MemParams.get(coeffPort1);
        int coeffBaseCh2 = MemParams.get(coeffPort2);
        int coeffBaseCh3 = MemParams.get(coeffPort3);

        int ofmapBaseCh0 = MemParams.get(ofmapPort0);
        int ofmapBaseCh1 = MemParams.get(ofmapPort1);
        int ofmapBaseCh2 = MemParams.get(ofmapPort2);
        int ofmapBaseCh3 = MemParams.get(ofmapPort3);
        int ofmapBaseCh4 = MemParams.get(ofmapPort4);
        int ofmapBaseCh5 = MemParams.get(ofmapPort5);
        int ofmapBaseCh6 = MemParams.get(ofmapPort6);
        int ofmapBaseCh7 = MemParams.get(ofmapPort7);

        int ifmapWInc = ifmapMant.getDimInc(1);
        int W = ifmapMant.getDimSize(1);
        int ifmapHInc = ifmapMant.getDimInc(0);
        int H = ifmapMant.getDimSize(0);
        int kh = opParams.get("kh");
        int kw = opParams.get("kw");
        // Output size of a stride-1 window: H=8 with kh=1 gives Ho=8, and kh=3 gives 6.
        // convLoopSize is Ho*Wo, so an 8x8 output gives 64 positions.
        int Ho = H-kh+1;
        int Wo = W-kw+1;
        int ofmapWInc = ofmapMant.getDimInc(1);
        int ofmapHInc = ofmapMant.getDimInc(0);
        int convLoopSize = Ho*Wo;

        // This is true only when kh or kw is below 1, which makes the output larger than the
        // input. It selects an input predicate of 1 instead of convLoopSize below.
        boolean ifmapBroadCastMode = (Ho>H || Wo>W);


        int coeffInc = opParams.get("coeffInc");

        setMem("COEFF_OCH01_ICH0_BASE", coeffBaseCh0);
        setMem("COEFF_OCH01_ICH1_BASE", coeffBaseCh1);
        setMem("COEFF_OCH23_ICH0_BASE", coeffBaseCh2);
        setMem("COEFF_OCH23_ICH1_BASE", coeffBaseCh3);
        setMem("NUM_OF_REPITIONS", convLoopSize);
        setMem("FMAP_INPUT_ICH0_BASE", ifmapBase);
        setMem("FMAP_OFFSET_IN_INC", (int)ifmapMant.getMeminc().get(2));

        // Only the first coefficient level has a stride chosen by the caller, read from opParams
        // under "coeffInc". That level repeats 32 times, matching COEFF_LOOP_SIZE, while the
        // second and third levels are zeroed.
        setMem("COEFF_INC1", coeffInc);
        setMem("COEFF_RPT1", 32);
        setMem("COEFF_INC2", 0);
        setMem("COEFF_RPT2", 0);
        setMem("COEFF_INC3", 0);
        
        // The input is walked over H by W and the output over Ho by Wo. Each uses its own strides,
        // with dimension 1 for width and dimension 0 for height.
        setMem("IFMAP_INC_W", ifmapWInc);
        setMem("IFMAP_RPT_W", W);
        setMem("IFMAP_INC_H", ifmapHInc);
        setMem("IFMAP_RPT_H", H);

        setMem("OFMAP_INC_W", ofmapWInc);
        setMem("OFMAP_RPT_W", Wo);
        setMem("OFMAP_INC_H", ofmapHInc);
        setMem("OFMAP_RPT_H", Ho);

        setMem("INVERT_MSB_MODE_ICH0", 0);
        setMem("INVERT_MSB_MODE_ICH1", 0);

        setMem("FSUM_OUTPUT_OCH0_BASE", ofmapBaseCh0);
        setMem("FSUM_OUTPUT_OCH1_BASE", ofmapBaseCh1);
        setMem("FSUM_OUTPUT_OCH2_BASE", ofmapBaseCh2);
        setMem("FSUM_OUTPUT_OCH3_BASE", ofmapBaseCh3);
        setMem("FSUM_OUTPUT_OCH4_BASE", ofmapBaseCh4);
        setMem("FSUM_OUTPUT_OCH5_BASE", ofmapBaseCh5);
        setMem("FSUM_OUTPUT_OCH6_BASE", ofmapBaseCh6);
        setMem("FSUM_OUTPUT_OCH7_BASE", ofmapBaseCh7);

        if(ifmapBroadCastMode){
            setMem("IFMAP_PREDICATE", 1);
        }
        else{
            setMem("IFMAP_PREDICATE", convLoopSize);

        }

        // The mode combines the signedness of the coefficient and input descriptors with fixed
        // arguments. This driver passes six arguments, while the other convolution drivers here
        // pass five.
        int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(),0,ifmapMant.getUnsigned(),0,0,1);
        setMem("MVPU_MODE", mvpuSetMode);

        setMem("VSUMU_MODE", 1);
        setMem("OFMAP_PREDICATE", convLoopSize);
        setMem("SIMD_OUT", 16);
        setMem("COEFF_LOOP_SIZE", 32);

        return getFinalConfig();
    }

}
