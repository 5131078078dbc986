/*
 * Turns a two-by-two-kernel convolution request into register values for the Conv2x2k_8x8b_1x1c_2p
 * routine, which the constructor installs. getConfig reads shape, strides and signedness from the
 * ifmap and coeff descriptors, absolute base addresses from MemParams under the port-name
 * constants, and kernel size, shift and coefficient increment from opParams. It derives the output
 * size and loop counts and writes each value through the inherited setMem. It then writes a block
 * that depends on whether the ifmap mantissa is 8 bits wide, and returns getFinalConfig.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv2x2k_8x8b_1x1c_2p;

import utils.Const;
import utils.RoutineDriver;

public class Conv2x2k_8x8b_1x1c_2pDriver extends RoutineDriver {

    // Definition of arguments of the Conv2x2k_8x8b_1x1c_2p Routine
    public static final String ifmap = "ifmap";
    public static final String coeff = "coeff";
    public static final String ofmap = "ofmap";
    
    /**
     * Keys into MemParams, each giving an absolute base address: two ifmap paths, four coefficient
     * channels and four output channels.
     */
    public static final String ifmapPort0 = "ifmapPort0";
    public static final String ifmapPort1 = "ifmapPort1";
    public static final String coeffPort0 = "coeffPort0";
    public static final String coeffPort1 = "coeffPort1";
    public static final String coeffPort2 = "coeffPort2";
    public static final String coeffPort3 = "coeffPort3";
    public static final String ofmapPort0 = "ofmapPort0";
    public static final String ofmapPort1 = "ofmapPort1";
    public static final String ofmapPort2 = "ofmapPort2";
    public static final String ofmapPort3 = "ofmapPort3";
    
    /**
     * Keys into opParams; getConfig must read them as this.kh and so on because its local
     * variables of the same names shadow these constants.
     */
    public static final String kh = "kh";
    public static final String kw = "kw";
    public static final String outShiftVal = "outShiftVal";
    public static final String coeffInc = "coeffInc";

    public Conv2x2k_8x8b_1x1c_2pDriver() {
        setRoutine(new Conv2x2k_8x8b_1x1c_2p());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        
        // descriptor of the tensors
        TensorDescriptor ifmapMant = ports.get(ifmap).getMant();
        // The coefficient descriptor contributes only its signedness, which is passed to
        // getMvpuSetMode below.
        TensorDescriptor coeffMant = ports.get(coeff).getMant();
        
        // absolute addressed
        int ifmap0Base      = MemParams.get(ifmapPort0).intValue();
        // If MemParams has no entry for a port, get returns null and the intValue call throws
        // NullPointerException, so every port name above must be present.
        int ifmap1Base      = MemParams.get(ifmapPort1).intValue();
        int coeffBaseCh0    = MemParams.get(coeffPort0).intValue();
        int coeffBaseCh1    = MemParams.get(coeffPort1).intValue();
        int coeffBaseCh2    = MemParams.get(coeffPort2).intValue();
        int coeffBaseCh3    = MemParams.get(coeffPort3).intValue();
        int ofmapBaseCh0    = MemParams.get(ofmapPort0).intValue();
        int ofmapBaseCh1    = MemParams.get(ofmapPort1).intValue();
        int ofmapBaseCh2    = MemParams.get(ofmapPort2).intValue();
        int ofmapBaseCh3    = MemParams.get(ofmapPort3).intValue();
        
        // useful relative addresses and dimensions
        int ifmapWInc       = ifmapMant.getDimInc(1);
        // Dimension 0 is height and dimension 1 is width; their increments are passed on unchanged
        // as the ifmap walk increments.
        int W               = ifmapMant.getDimSize(1);
        int ifmapHInc       = ifmapMant.getDimInc(0);
        int H               = ifmapMant.getDimSize(0);
        
        // constants for this routine
        final int K_COEFF   = 2;
        
        // useful operation parameters
        int kh              = opParams.get(this.kh).intValue();
        int kw              = opParams.get(this.kw).intValue();
        int outShiftVal     = opParams.get(this.outShiftVal).intValue();
        int coeffInc        = opParams.get(this.coeffInc).intValue();
        
        // useful variables
        int Ho		        = H - kh + 1;	       // height of the output map
        // With H = W = 6 and kh = kw = 2, Ho = Wo = 5 and convLoopSize = 6 * 5 = 30, since the
        // loop covers all H input rows; the SCMU pair below splits those rows into Ho = 5 enabled
        // and H - Ho = 1 disabled.
        int Wo		        = W - kw + 1;	       // width of the output map
        int convLoopSize    = H * Wo; 
        
        // CONFIGURATION
        //  -- routine specific
        setMem("SHIFT_VALUE_OUTPUT", outShiftVal);
        setMem("COEFF_COL0ROW0_BASE", coeffBaseCh0);
        setMem("COEFF_COL0ROW1_BASE", coeffBaseCh1);
        setMem("COEFF_COL1ROW0_BASE", coeffBaseCh2);
        setMem("COEFF_COL1ROW1_BASE", coeffBaseCh3);
        // With K_COEFF fixed at 2 this always equals H, e.g. 6 when H = 6.
        setMem("DELAY_LOOP_SIZE", (K_COEFF-1)*H);
        // Coefficients advance by the caller's coeffInc for 32 repeats; the second and third
        // increment levels are zeroed.
        setMem("COEFF_INC1", coeffInc);
        setMem("COEFF_RPT1", 32);
        setMem("COEFF_INC2", 0);
        setMem("COEFF_RPT2", 0);
        setMem("COEFF_INC3", 0);
        
        setMem("CONV_LOOP_SIZE",            convLoopSize);
        setMem("IFMAP_PATH0_BASE",          ifmap0Base);
        setMem("IFMAP_PATH1_BASE",          ifmap1Base);
        // The first output predicate is the output point count, 25 for a 5 x 5 output.
        setMem("OUTPUT_PREDICATE0",         Ho*Wo);
        setMem("IFMAP_INC_W",               ifmapWInc);
        // The width repeat is W - 1 but never below 2: W = 10 gives 9, while W = 2 gives 2 instead
        // of 1.
        setMem("IFMAP_RPT_W",               Math.max(2, W-1));
        setMem("IFMAP_INC_H",               ifmapHInc);
        setMem("IFMAP_RPT_H",               H);
        // Both output increments are fixed at 0, so only the repeat counts Ho and Wo depend on the
        // shape.
        setMem("PSUM_OUT_INC_D1",           0);
        setMem("PSUM_OUT_RPT_D1",           Ho);
        setMem("PSUM_OUT_INC_D2",           0);
        setMem("PSUM_OUT_RPT_D2",           Wo);
        setMem("INVERT_MSB_MODE",           0);
        setMem("SCMU_ENABLE_PATTERN",       Ho);
        setMem("SCMU_DISABLE_PATTERN",      H-Ho);
        setMem("SCMU_PHASE_ENABLE_PATTERN", 32767);
        setMem("SCMU_PHASE_DISABLE_PATTERN",0);
              
        
        // Any mantissa width other than 8 takes the else branch, where OUTPUT_PREDICATE1 becomes
        // Ho * Wo instead of 0 and the coefficient pattern and loop size double from 8 and 16 to
        // 16 and 32.
        if(ifmapMant.getBits() == 8) {
            // SET MODE BIT
            int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 1, ifmapMant.getUnsigned(),1,0);
            setMem("MVPU_MODE", mvpuSetMode);
            
            // convert the output with VSUMUs
            setMem("VSUMU_MODE0",    2);
            setMem("VSUMU_MODE1",    2);
            
            // SPECIFIC OF THE ROUTINE
            setMem("OUTPUT_PREDICATE1",                 0);
            
            setMem("COEFF_SCMU_PATTERN",                8);
            setMem("COEFF_LOOP_SIZE",                   16);
            // first borrowed channel
            setMem("PSUM_OUTPUT_OCH0_0_BASE", ofmapBaseCh0);
            setMem("PSUM_OUTPUT_OCH1_0_BASE", ofmapBaseCh1);
            // second borrowed channel
            setMem("PSUM_OUTPUT_OCH0_1_BASE", ofmapBaseCh2);
            setMem("PSUM_OUTPUT_OCH1_1_BASE", ofmapBaseCh3);
        } else {
            //SET MODE BITS 
            int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 0,0,1);
            setMem("MVPU_MODE", mvpuSetMode);
            
            // Outside 8-bit mode the two VSUMUs get different modes, 0 and 1, and ports 1 and 2
            // swap output slots compared with the 8-bit branch.
            setMem("VSUMU_MODE0",0);
            setMem("VSUMU_MODE1",1);
            
            // SPECIFIC 
            setMem("OUTPUT_PREDICATE1",                 Ho*Wo);
            // first input, first borrowed channel
            setMem("PSUM_OUTPUT_OCH0_0_BASE", ofmapBaseCh0);
            // first input, second borrowed chanel
            setMem("PSUM_OUTPUT_OCH0_1_BASE", ofmapBaseCh1);
            // second input, first borrowed channel
            setMem("PSUM_OUTPUT_OCH1_0_BASE", ofmapBaseCh2);
            // second input, second borrowed channel
            setMem("PSUM_OUTPUT_OCH1_1_BASE", ofmapBaseCh3);
            setMem("COEFF_SCMU_PATTERN", 16);
            setMem("COEFF_LOOP_SIZE", 32);
        }
        
        // getFinalConfig is called only after every setMem write, including the branch-specific
        // ones.
        return getFinalConfig();
    }
}
