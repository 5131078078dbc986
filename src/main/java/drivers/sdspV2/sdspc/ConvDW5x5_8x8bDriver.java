/*
 * Builds the register configuration for the ConvDW5x5_8x8b depthwise 5x5 convolution routine.
 * getConfig takes the ifmap shape from its mantissa descriptor and derives the valid output size,
 * loop counts and SCMU patterns from it. It writes these values by name with setMem, along with
 * the base addresses from MemParams, and then returns getFinalConfig. Eight coefficient column
 * bases are read and written, but only four ofmap output bases.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.ConvDW5x5_8x8b;

import utils.Const;
import utils.RoutineDriver;

public class ConvDW5x5_8x8bDriver extends RoutineDriver {

    /**
     * ifmapPort and coeffPort index the ports map, and ifmapPort together with the numbered coeff
     * and ofmap names index MemParams.
     */
    public static final String ifmapPort = "ifmap";
    public static final String coeffPort = "coeff";
    public static final String coeffPort0 = "coeffPort0";
    public static final String coeffPort1 = "coeffPort1";
    public static final String coeffPort2 = "coeffPort2";
    public static final String coeffPort3 = "coeffPort3";
    public static final String coeffPort4 = "coeffPort4";
    public static final String coeffPort5 = "coeffPort5";
    public static final String coeffPort6 = "coeffPort6";
    public static final String coeffPort7 = "coeffPort7";
    public static final String ofmapPort0 = "ofmapPort0";
    public static final String ofmapPort1 = "ofmapPort1";
    public static final String ofmapPort2 = "ofmapPort2";
    public static final String ofmapPort3 = "ofmapPort3";




    public ConvDW5x5_8x8bDriver() {
        setRoutine(new ConvDW5x5_8x8b());
    }


    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {


        // Get descriptors
        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
        // Both ports must be present, since a missing entry makes the getMant call throw
        // NullPointerException.
        TensorDescriptor coeffMant = ports.get(coeffPort).getMant();



        // Each key must exist in MemParams, because unboxing a null Integer into an int throws
        // NullPointerException.
        int ifmapBase = MemParams.get(ifmapPort);
        int coeffBaseCh0 = MemParams.get(coeffPort0);
        int coeffBaseCh1 = MemParams.get(coeffPort1);
        int coeffBaseCh2 = MemParams.get(coeffPort2);
        int coeffBaseCh3 = MemParams.get(coeffPort3);
        int coeffBaseCh4 = MemParams.get(coeffPort4);
        int coeffBaseCh5 = MemParams.get(coeffPort5);
        int coeffBaseCh6 = MemParams.get(coeffPort6);
        int coeffBaseCh7 = MemParams.get(coeffPort7);
        int ofmapBaseCh0 = MemParams.get(ofmapPort0);
        int ofmapBaseCh1 = MemParams.get(ofmapPort1);
        int ofmapBaseCh2 = MemParams.get(ofmapPort2);
        int ofmapBaseCh3 = MemParams.get(ofmapPort3);


        //=========== Begin derived parameter assignments ================


        // Derived assignments
        int H = ifmapMant.getDimSize(0);
        // Strides of 1 along dimension 0 and H along dimension 1 place element (h, w) at base + h
        // + w * H.
        int ifmapHInc = 1;
        int W = ifmapMant.getDimSize(1);
        int ifmapWInc = H;
        // For ConvDW5x5, conv kernel size must be 5
        int kh = 5;
        int kw = 5;
        // For H = 10 and W = 12 this gives Ho = 6 and Wo = 8. No check rejects dimensions below 5,
        // so H = 4 gives Ho = 0.
        int Ho = H - kh+1;
        int Wo = W - kw+1;

        // Derived SDSP configuration parameters
        int coeffLoopSize = 8;
        int delayDepth = H;
        // This counts Wo columns of H rows: 8 * 10 = 80 in the example, which is written doubled
        // as CONV_LOOP_SIZE = 160.
        int convLoopSize =  Wo * H;
        int scmuOutEn = Ho;
        int scmuOutDis = kh-1;

        // Derived from user-defined params
        int ifmapInc1d = ifmapHInc;
        int ifmapRpt1d = H;
        int ifmapInc2d =ifmapWInc;
        int ifmapRpt2d = W;
        // Output increments are 0 and only the first dimension repeats, Ho * Wo = 48 times, which
        // matches OUTPUT_PREDICATE.
        int ofmapInc1d = 0;
        int ofmapRpt1d = Ho * Wo;
        int ofmapInc2d = 0;
        int ofmapRpt2d = 0;


        //=========== End derived assignments ================

        //=========== Begin parameter configuration ============

        // Coeff config
        setMem("COEFF_COL0_BASE", coeffBaseCh0);
        setMem("COEFF_COL1_BASE", coeffBaseCh1);
        setMem("COEFF_COL2_BASE", coeffBaseCh2);
        setMem("COEFF_COL3_BASE", coeffBaseCh3);
        setMem("COEFF_COL4_BASE", coeffBaseCh4);
        setMem("COEFF_COL5_BASE", coeffBaseCh5);
        setMem("COEFF_COL6_BASE", coeffBaseCh6);
        setMem("COEFF_COL7_BASE", coeffBaseCh7);
        setMem("DELAY_LOOP_SIZE", 4 * delayDepth);
        setMem("COEFF_INC1", 1); // move to next coeff each time
        setMem("COEFF_RPT1", 48);
        setMem("COEFF_INC2", 0); // reset coeff address
        setMem("COEFF_RPT2", 0); // reset coeff address
        setMem("COEFF_INC3", 0); // reset coeff address
        setMem("CONV_LOOP_SIZE", 2 * convLoopSize);


        // Conv config
        setMem("IFMAP_BASE", ifmapBase);
        setMem("OUTPUT_PREDICATE", Ho * Wo);
        setMem("IFMAP_INC_W", ifmapInc2d);
        setMem("IFMAP_RPT_W", ifmapRpt2d);
        setMem("IFMAP_INC_H", ifmapInc1d);
        setMem("IFMAP_RPT_H", ifmapRpt1d);
        setMem("OFMAP_OUT_INC_D1", ofmapInc1d);
        setMem("OFMAP_OUT_RPT_D1", ofmapRpt1d);
        setMem("OFMAP_OUT_INC_D2", ofmapInc2d);
        setMem("OFMAP_OUT_RPT_D2", ofmapRpt2d);
        setMem("INVERT_MSB_MODE", 0);
        // Both patterns are doubled: Ho = 6 becomes 12, and kh - 1 = 4 becomes 8.
        setMem("SCMU_ENABLE_PATTERN", scmuOutEn * 2);
        setMem("SCMU_DISABLE_PATTERN", scmuOutDis * 2);
        setMem("SCMU_PHASE_ENABLE_PATTERN", 0x7fff);
        setMem("SCMU_PHASE_DISABLE_PATTERN", 0x0000);

        // Generic system config
        int mvpuMode = Const.getMvpuSetMode(
                coeffMant.getUnsigned(), 1,
                ifmapMant.getUnsigned(), 1, 0);
        setMem("MVPU_MODE", mvpuMode);

        // output port configuration
        setMem("OFMAP_OUT0_BASE", ofmapBaseCh0);
        setMem("OFMAP_OUT1_BASE", ofmapBaseCh1);
        setMem("OFMAP_OUT2_BASE", ofmapBaseCh2);
        setMem("OFMAP_OUT3_BASE", ofmapBaseCh3);



        //=========== End parameter configuration ============

        setMem("COEFF_LOOP_SIZE", coeffLoopSize);


        return getFinalConfig();
    }



}
