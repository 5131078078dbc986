/*
 * Builds register values for the Conv2x2k_8x8b_1x2c routine, installed by the constructor, from
 * one ifmap port, four coefficient ports and four output ports. getConfig takes the ifmap shape
 * and strides, the ofmap strides and the coefficient signedness from the descriptors. It takes
 * base addresses from MemParams and kernel size, shift and coeffInc from opParams. After the
 * shared writes it branches on an 8-bit ifmap mantissa to set mode, second result count,
 * coefficient pattern and output shift. It then records an expected cycle count and returns
 * getFinalConfig.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv2x2k_8x8b_1x2c;

import utils.Const;
import utils.RoutineDriver;

public class Conv2x2k_8x8b_1x2cDriver extends RoutineDriver {

    // Definition of arguments of the Conv2x2k_8x8b_1x2c Routine
    public static final String ifmap = "ifmap";
    public static final String coeff = "coeff";
    public static final String ofmap = "ofmap";
    
    /**
     * MemParams keys: a single ifmap base address plus four base addresses each for the
     * coefficient and output channels.
     */
    public static final String ifmapPort0 = "ifmapPort0";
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
    public static final String outShiftVal = "outShiftVal";
    public static final String coeffInc = "coeffInc";

    public Conv2x2k_8x8b_1x2cDriver() {
        setRoutine(new Conv2x2k_8x8b_1x2c());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        
        // descriptor of the tensors
        TensorDescriptor ifmapMant = ports.get(ifmap).getMant();
        // The ofmap descriptor supplies only the output increments for PSUM_OUT_INC_D1 and D2; the
        // coefficient descriptor supplies only its signedness.
        TensorDescriptor ofmapMant = ports.get(ofmap).getMant();
        TensorDescriptor coeffMant = ports.get(coeff).getMant();
        
        // absolute addressed
        int ifmapBase       = MemParams.get(ifmapPort0).intValue();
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
        int W               = ifmapMant.getDimSize(1);
        int ifmapHInc       = ifmapMant.getDimInc(0);
        // Dimension 0 is height and dimension 1 is width, for both sizes and increments.
        int H               = ifmapMant.getDimSize(0);
        
        // constants for this routine
        final int K_COEFF   = 2;
        
        // useful operation parameters
        int kh              = opParams.get(this.kh).intValue();
        int kw              = opParams.get(this.kw).intValue();
        int outShiftVal     = opParams.get(this.outShiftVal).intValue();
        
        // useful variables
        int Ho		        = H - kh + 1;	       // height of the output map
        // With H = W = 8 and kh = kw = 2, Ho = Wo = 7 and convLoopSize = 8 * 7 = 56; OFMAP0_NOFRES
        // becomes 49 and the SCMU split is 7 enabled and 1 disabled.
        int Wo		        = W - kw + 1;	       // width of the output map
        int convLoopSize    = H * Wo; 
        // This lookup uses a literal key equal to the coeffInc constant; a missing entry makes
        // intValue throw NullPointerException.
        int coeffInc        = opParams.get("coeffInc").intValue();
        
        // CONFIGURATION
        //  -- routine specific
        setMem("COEFF_COL0ROW0_BASE", coeffBaseCh0);
        setMem("COEFF_COL0ROW1_BASE", coeffBaseCh1);
        setMem("COEFF_COL1ROW0_BASE", coeffBaseCh2);
        setMem("COEFF_COL1ROW1_BASE", coeffBaseCh3);
        // With K_COEFF fixed at 2 the delay loop always equals H, e.g. 8 when H = 8.
        setMem("DELAY_LOOP_SIZE", (K_COEFF-1)*H);
        setMem("COEFF_INC1", coeffInc);
        setMem("COEFF_RPT1", 32);
        setMem("COEFF_INC2", 0);
        setMem("COEFF_RPT2", 0);
        setMem("COEFF_INC3", 0);
        
        setMem("CONV_LOOP_SIZE",            convLoopSize);
        
        setMem("IFMAP_BASE",                ifmapBase);
        setMem("OFMAP0_NOFRES",             Ho*Wo);
        setMem("IFMAP_INC_W",               ifmapWInc);
        // The width repeat is plain W - 1 with no lower bound, so W = 8 gives 7 and W = 1 gives 0.
        setMem("IFMAP_RPT_W",               W-1);
        setMem("IFMAP_INC_H",               ifmapHInc);
        setMem("IFMAP_RPT_H",               H);
        // Output rows step by the ofmap dimension 0 increment Ho times, and columns by the
        // dimension 1 increment Wo times.
        setMem("PSUM_OUT_INC_D1",           ofmapMant.getDimInc(0));
        setMem("PSUM_OUT_RPT_D1",           Ho);
        setMem("PSUM_OUT_INC_D2",           ofmapMant.getDimInc(1));
        setMem("PSUM_OUT_RPT_D2",           Wo);
        
        setMem("INVERT_MSB_MODE",           0);
        setMem("SCMU_ENABLE_PATTERN",       Ho);
        setMem("SCMU_DISABLE_PATTERN",      H-Ho);
        setMem("SCMU_PHASE_ENABLE_PATTERN", 32767);
        setMem("SCMU_PHASE_DISABLE_PATTERN",0);
        
        // Each ofmap port maps to its own output channel base in both modes, so these writes sit
        // outside the bit-width branch.
        setMem("PSUM_OUTPUT_OCH0_BASE",     ofmapBaseCh0);
        setMem("PSUM_OUTPUT_OCH1_BASE",     ofmapBaseCh1);
        setMem("PSUM_OUTPUT_OCH2_BASE",     ofmapBaseCh2);
        setMem("PSUM_OUTPUT_OCH3_BASE",     ofmapBaseCh3);
         
        // In 8-bit mode the second result count is 0 and the caller's outShiftVal is applied.
        // Otherwise OFMAP1_NOFRES is Ho * Wo, the coefficient pattern and loop size double to 16
        // and 32, and the shift is forced to 0 whatever outShiftVal holds.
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
            setMem("SHIFT_VALUE_OUTPUT", outShiftVal);
        } else {
            //SET MODE BITS 
            int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 0,0,1);
            setMem("MVPU_MODE", mvpuSetMode);
            
            setMem("VSUMU_MODE0",0);
            setMem("VSUMU_MODE1",1);
            
            // SPECIFIC 
            setMem("OFMAP1_NOFRES", Ho*Wo);
            setMem("COEFF_SCMU_PATTERN", 16);
            setMem("COEFF_LOOP_SIZE", 32);
            setMem("SHIFT_VALUE_OUTPUT", 0); // no shift
         }
        
        // The estimate adds 32 and the conv loop count to the inherited defaultOverhead, e.g.
        // defaultOverhead + 88 when convLoopSize = 56; it is the same for both branches.
        setExpectedCycles(defaultOverhead + 32 + convLoopSize);
        
       
        // getFinalConfig runs only after all register writes and the cycle estimate are recorded.
        return getFinalConfig();
    }
}
