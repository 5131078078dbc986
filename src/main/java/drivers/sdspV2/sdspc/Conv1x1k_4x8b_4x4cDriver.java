/*
 * Turns the descriptors and memory placements of a 1x1-kernel convolution into register settings
 * for the Conv1x1k_4x8b_4x4c routine. It uses four coefficient bases, all under OCH01 names, and
 * four output bases. getConfig derives the output extent from the input size and kernel size. It
 * picks broadcast predicates for the input and for the coefficients, and chooses the MVPU mode
 * from the takeLeftCh parameter. All values go through setMem before getFinalConfig's map is
 * returned.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv1x1k_4x8b_4x4c;

import utils.Const;
import utils.RoutineDriver;

public class Conv1x1k_4x8b_4x4cDriver extends RoutineDriver{

    public static final String ifmapPort = "ifmapPort";
    public static final String coeffPort0 = "coeffPort0";
    public static final String coeffPort1 = "coeffPort1";
    public static final String coeffPort2 = "coeffPort2";
    public static final String coeffPort3 = "coeffPort3";
    
    public static final String ofmapPort0 = "ofmapPort0";
    public static final String ofmapPort1 = "ofmapPort1";
    public static final String ofmapPort2 = "ofmapPort2";
    public static final String ofmapPort3 = "ofmapPort3";

    public static final String kh = "kh";
    public static final String kw = "kw";
    public static final String takeLeftCh = "takeLeftCh";

    public Conv1x1k_4x8b_4x4cDriver(){
        setRoutine(new Conv1x1k_4x8b_4x4c());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
            Map<String, Integer> MemParams){
        // Coefficient and output descriptors come from port 0 only; the other ports contribute
        // only base addresses.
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

        int ifmapWInc = ifmapMant.getDimInc(1);
        int W = ifmapMant.getDimSize(1);
        int ifmapHInc = ifmapMant.getDimInc(0);
        int H = ifmapMant.getDimSize(0);
        int kh = opParams.get("kh");
        int kw = opParams.get("kw");
        int Ho = H-kh+1;
        int Wo = W-kw+1;
        int ofmapWInc = ofmapMant.getDimInc(1);
        int ofmapHInc = ofmapMant.getDimInc(0);
        int convLoopSize = Ho*Wo;

        // This is true only when kh or kw is below 1, since the output then exceeds the input.
        boolean ifmapBroadCastMode = (Ho>H || Wo>W);
        // Coefficients are broadcast when their dimension 3 has fewer than 16 entries. A size of 8
        // gives COEFFS_PREDICATE 1, and a size of 16 or more gives 32.
        boolean coeffBroadCastMode = (16>coeffMant.getDimSize(3));

        setMem("COEFF_OCH01_ICH0_BASE", coeffBaseCh0);
        setMem("COEFF_OCH01_ICH1_BASE", coeffBaseCh1);
        setMem("COEFF_OCH01_ICH2_BASE", coeffBaseCh2);
        setMem("COEFF_OCH01_ICH3_BASE", coeffBaseCh3);
        setMem("COEFF_INVERT_MSB_MODE", 0);

        if(coeffBroadCastMode){
            setMem("COEFFS_PREDICATE", 1);
        }
        else{
            setMem("COEFFS_PREDICATE", 32);
        }
        setMem("NUM_OF_REPITIONS", convLoopSize);
        setMem("FMAP_INPUT_ICH0_BASE", ifmapBase);
        setMem("FMAP_OFFSET_IN_INC", (int)ifmapMant.getMeminc().get(2));

        // The coefficient stride is fixed at 1 here, with 32 repeats and the outer levels zeroed.
        setMem("COEFF_INC1", 1);
        setMem("COEFF_RPT1", 32);
        setMem("COEFF_INC2", 0);
        setMem("COEFF_RPT2", 0);
        setMem("COEFF_INC3", 0);
        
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
        setMem("INVERT_MSB_MODE_ICH2", 0);
        setMem("INVERT_MSB_MODE_ICH3", 0);

        // The four outputs are written to PSUM bases, not the FSUM bases used by the other
        // drivers, and VSUMU_MODE is 2.
        setMem("PSUM_OUTPUT_OCH0_BASE", ofmapBaseCh0);
        setMem("PSUM_OUTPUT_OCH1_BASE", ofmapBaseCh1);
        setMem("PSUM_OUTPUT_OCH2_BASE", ofmapBaseCh2);
        setMem("PSUM_OUTPUT_OCH3_BASE", ofmapBaseCh3);

        if(ifmapBroadCastMode){
            setMem("IFMAP_PREDICATE", 1);
        }
        else{
            setMem("IFMAP_PREDICATE", convLoopSize);

        }

        // this.takeLeftCh is the static key "takeLeftCh". A value of 1 sets the last mode argument
        // to 1, and any other value, including 0, sets it to 0. A missing key throws on unboxing.
        int takeLeftCh = opParams.get(this.takeLeftCh);
        int mvpuSetMode;
        if(takeLeftCh==1){
            mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(),0,ifmapMant.getUnsigned(),1,1);
        }
        else{
            mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(),0,ifmapMant.getUnsigned(),1,0);
        }
        setMem("MVPU_MODE", mvpuSetMode);

        setMem("VSUMU_MODE", 2);

        return getFinalConfig();
    }

}
