/*
 * Turns the descriptors and memory placements of a 1x1-kernel convolution into register settings
 * for the Conv1x1k_8x4b_1x8c routine. It uses four coefficient bases split into L and R halves,
 * and eight output bases. getConfig derives the output extent from the input size and kernel size,
 * then walks the input and output with their own strides. It computes two MVPU modes that differ
 * only in their last argument. All values go through setMem before getFinalConfig's map is
 * returned.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv1x1k_8x4b_1x8c;

import utils.Const;
import utils.RoutineDriver;

public class Conv1x1k_8x4b_1x8cDriver extends RoutineDriver{

    public static final String ifmapPort = "ifmapPort";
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

    public Conv1x1k_8x4b_1x8cDriver(){
        setRoutine(new Conv1x1k_8x4b_1x8c());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
            Map<String, Integer> MemParams){
        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
        TensorDescriptor coeffMant = ports.get(coeffPort0).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmapPort0).getMant();

        int ifmapBase = MemParams.get(ifmapPort);
        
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
        // With a 1x1 kernel, kh=kw=1, so Ho=H and Wo=W; a 4x4 input gives a convLoopSize of 16.
        int Ho = H-kh+1;
        int Wo = W-kw+1;
        int ofmapWInc = ofmapMant.getDimInc(1);
        int ofmapHInc = ofmapMant.getDimInc(0);
        int convLoopSize = Ho*Wo;

        // The coefficient ports cross into the L/R pairs. Ports 0 and 1 feed the ICHL bases for
        // OCH01 and OCH23, and ports 2 and 3 feed the ICHR bases.
        setMem("COEFF_OCH01_ICHL_BASE", coeffBaseCh0);
        setMem("COEFF_OCH23_ICHL_BASE", coeffBaseCh1);
        setMem("COEFF_OCH01_ICHR_BASE", coeffBaseCh2);
        setMem("COEFF_OCH23_ICHR_BASE", coeffBaseCh3);
        setMem("NUM_OF_REPITIONS", convLoopSize);
        setMem("FMAP_INPUT_ICH0_BASE", ifmapBase);

        setMem("COEFF_INC1", 1);
        setMem("COEFF_RPT1", 32);
        setMem("COEFF_INC2", 0);
        setMem("COEFF_RPT2", 0);
        setMem("COEFF_INC3", 0);
        
        // No input predicate or input offset increment is set here. The input is walked over H by
        // W and the output over Ho by Wo.
        setMem("IFMAP_INC_W", ifmapWInc);
        setMem("IFMAP_RPT_W", W);
        setMem("IFMAP_INC_H", ifmapHInc);
        setMem("IFMAP_RPT_H", H);

        setMem("OFMAP_INC_W", ofmapWInc);
        setMem("OFMAP_RPT_W", Wo);
        setMem("OFMAP_INC_H", ofmapHInc);
        setMem("OFMAP_RPT_H", Ho);

        setMem("INVERT_MSB_MODE_ICH0", 0);

        setMem("FSUM_OUTPUT_OCH0_BASE", ofmapBaseCh0);
        setMem("FSUM_OUTPUT_OCH1_BASE", ofmapBaseCh1);
        setMem("FSUM_OUTPUT_OCH2_BASE", ofmapBaseCh2);
        setMem("FSUM_OUTPUT_OCH3_BASE", ofmapBaseCh3);
        setMem("FSUM_OUTPUT_OCH4_BASE", ofmapBaseCh4);
        setMem("FSUM_OUTPUT_OCH5_BASE", ofmapBaseCh5);
        setMem("FSUM_OUTPUT_OCH6_BASE", ofmapBaseCh6);
        setMem("FSUM_OUTPUT_OCH7_BASE", ofmapBaseCh7);


        // Both modes pass 1 as the second argument, where the other convolution drivers pass 0.
        // The L mode, with a last argument of 1, is written to MVPU_MODE0. The R mode, with 0, is
        // written to MVPU_MODE1.
        int mvpuSetModeR = Const.getMvpuSetMode(coeffMant.getUnsigned(),1,ifmapMant.getUnsigned(),0,0);
        int mvpuSetModeL = Const.getMvpuSetMode(coeffMant.getUnsigned(),1,ifmapMant.getUnsigned(),0,1);
        setMem("MVPU_MODE0", mvpuSetModeL);
        setMem("MVPU_MODE1", mvpuSetModeR);
    

        setMem("VSUMU_MODE", 4);
        setMem("SIMD_OUT", 16);
        setMem("COEFF_LOOP_SIZE", 32);

        return getFinalConfig();
    }

}
