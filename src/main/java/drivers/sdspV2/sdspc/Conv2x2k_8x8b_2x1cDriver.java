/*
 * Configures the Conv2x2k_8x8b_2x1c routine, set by the constructor, for two ifmap ports, four
 * coefficient ports and two output ports. The same port-name constants key both ports and
 * MemParams. Shape, strides and signedness all come from the port 0 descriptors. getConfig derives
 * the output size and loop counts, writes the shared registers and the two output bases, branches
 * on an 8-bit ifmap mantissa for mode and result-count settings, and returns getFinalConfig.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv2x2k_8x8b_2x1c;

import utils.Const;
import utils.RoutineDriver;

public class Conv2x2k_8x8b_2x1cDriver extends RoutineDriver {

    // Definition of arguments of the Conv2x2k_8x8b_2x1c Routine
    public static final String ifmapPort0 = "ifmapPort0";
    public static final String ifmapPort1 = "ifmapPort1";
    public static final String coeffPort0 = "coeffPort0";
    public static final String coeffPort1 = "coeffPort1";
    public static final String coeffPort2 = "coeffPort2";
    public static final String coeffPort3 = "coeffPort3";
    public static final String ofmapPort0 = "ofmapPort0";
    public static final String ofmapPort1 = "ofmapPort1";
    /**
     * Keys into opParams; there is no coefficient increment key because COEFF_INC1 is fixed at 1
     * below.
     */
    public static final String kh = "kh";
    public static final String kw = "kw";
    public static final String outShiftVal = "outShiftVal";

    public Conv2x2k_8x8b_2x1cDriver() {
        setRoutine(new Conv2x2k_8x8b_2x1c());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        
        // descriptor of the tensors
        TensorDescriptor ifmapMant = ports.get(ifmapPort0).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmapPort0).getMant();
        // Shape and signedness come from port 0 alone; ifmapPort1 and coefficient ports 1 to 3
        // contribute only base addresses.
        TensorDescriptor coeffMant = ports.get(coeffPort0).getMant();
        
        // absolute addressed
        int ifmap0Base      = MemParams.get(ifmapPort0).intValue();
        int ifmap1Base      = MemParams.get(ifmapPort1).intValue();
        int coeffBaseCh0    = MemParams.get(coeffPort0).intValue();
        int coeffBaseCh1    = MemParams.get(coeffPort1).intValue();
        int coeffBaseCh2    = MemParams.get(coeffPort2).intValue();
        int coeffBaseCh3    = MemParams.get(coeffPort3).intValue();
        int ofmapBaseCh0    = MemParams.get(ofmapPort0).intValue();
        int ofmapBaseCh1    = MemParams.get(ofmapPort1).intValue();
        
        // useful relative addresses and dimensions
        int ifmapWInc       = ifmapMant.getDimInc(1);
        int W               = ifmapMant.getDimSize(1);
        int ifmapHInc       = ifmapMant.getDimInc(0);
        int H               = ifmapMant.getDimSize(0);
        
        // constants for this routine
        final int K_COEFF   = 2;
        
        // useful operation parameters
        int kh              = opParams.get(this.kh).intValue();
        int kw              = opParams.get(this.kw).intValue();
        int outShiftVal     = opParams.get(this.outShiftVal).intValue();
        
        // useful variables
        int Ho		        = H - kh + 1;	       // height of the output map
        int Wo		        = W - kw + 1;	       // width of the output map
        // With H = 5, W = 4 and kh = kw = 2, Ho = 4, Wo = 3 and convLoopSize = 15; OFMAP0_NOFRES
        // becomes 12, the delay loop 5, and the SCMU split 4 enabled and 1 disabled.
        int convLoopSize    = H * Wo; 
        
        // CONFIGURATION
        //  -- routine specific
        setMem("SHIFT_VALUE_OUTPUT", outShiftVal);
        setMem("COEFF_COL0ROW0_BASE", coeffBaseCh0);
        setMem("COEFF_COL0ROW1_BASE", coeffBaseCh1);
        setMem("COEFF_COL1ROW0_BASE", coeffBaseCh2);
        setMem("COEFF_COL1ROW1_BASE", coeffBaseCh3);
        setMem("DELAY_LOOP_SIZE", (K_COEFF-1)*H);
        // The coefficient increment is the constant 1, repeated 32 times, with the higher
        // increment levels zeroed.
        setMem("COEFF_INC1", 1);
        setMem("COEFF_RPT1", 32);
        setMem("COEFF_INC2", 0);
        setMem("COEFF_RPT2", 0);
        setMem("COEFF_INC3", 0);
        
        setMem("CONV_LOOP_SIZE",            convLoopSize);
        
        setMem("IFMAP0_BASE",               ifmap0Base);
        setMem("IFMAP1_BASE",               ifmap1Base);
        setMem("OFMAP0_NOFRES",             Ho*Wo);
        setMem("IFMAP_INC_W",               ifmapWInc);
        // The width repeat is plain W - 1, e.g. 3 when W = 4, with no lower bound.
        setMem("IFMAP_RPT_W",               W-1);
        setMem("IFMAP_INC_H",               ifmapHInc);
        setMem("IFMAP_RPT_H",               H);
        // Output increments come from the ofmap port 0 descriptor, rows over dimension 0 and
        // columns over dimension 1.
        setMem("PSUM_OUT_INC_D1",           ofmapMant.getDimInc(0));
        setMem("PSUM_OUT_RPT_D1",           Ho);
        setMem("PSUM_OUT_INC_D2",           ofmapMant.getDimInc(1));
        setMem("PSUM_OUT_RPT_D2",           Wo);
        setMem("INVERT_MSB_MODE",           0);
        setMem("SCMU_ENABLE_PATTERN",       Ho);
        setMem("SCMU_DISABLE_PATTERN",      H-Ho);
        setMem("SCMU_PHASE_ENABLE_PATTERN", 32767);
        setMem("SCMU_PHASE_DISABLE_PATTERN",0);
        
        // Both output bases are set once, before the branch, so they hold for either mantissa
        // width.
        setMem("PSUM_OUTPUT_CH0_BASE", ofmapBaseCh0);
        setMem("PSUM_OUTPUT_CH1_BASE", ofmapBaseCh1);
        
        // 8-bit mode gives both VSUMUs mode 2, a second result count of 0, and coefficient pattern
        // 8 with loop size 16. Any other width uses VSUMU modes 1 and 2, OFMAP1_NOFRES = Ho * Wo,
        // and doubles the pattern and loop size to 16 and 32.
        if(ifmapMant.getBits() == 8) {
            // SET MODE BIT
            int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 1, ifmapMant.getUnsigned(),1,0);
            setMem("MVPU_MODE", mvpuSetMode);
            
            // convert the output with VSUMUs
            setMem("VSUMU_MODE0",    2);
            setMem("VSUMU_MODE1",    2);
            
            // SPECIFIC OF THE ROUTINE
            setMem("OFMAP1_NOFRES", 0);
            setMem("COEFF_SCMU_PATTERN", 8);
            setMem("COEFF_LOOP_SIZE", 16);
         
        } else {
            //SET MODE BITS 
            int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 0,0,1);
            setMem("MVPU_MODE", mvpuSetMode);
            
            setMem("VSUMU_MODE0",1);
            setMem("VSUMU_MODE1",2);
            
            // SPECIFIC 
            setMem("OFMAP1_NOFRES", Ho*Wo);
            setMem("COEFF_SCMU_PATTERN", 16);
            setMem("COEFF_LOOP_SIZE", 32);
            
        }

       
        // getFinalConfig is called only after every shared and branch-specific setMem write.
        return getFinalConfig();
    }
}
