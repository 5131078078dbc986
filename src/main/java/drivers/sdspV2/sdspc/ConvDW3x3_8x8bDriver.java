/*
 * 8-bit by 8-bit version of the depthwise 3x3 driver. It uses the same shape-derived loop sizes
 * and fixed, height-contiguous strides. It has four output bases, coeffLoopSize 8 and a
 * five-argument mode, writes no phase patterns, and records an expected cycle count before
 * returning.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.ConvDW3x3_8x8b;

import utils.Const;
import utils.RoutineDriver;

public class ConvDW3x3_8x8bDriver extends RoutineDriver  {
    public static final String ifmapPort = "ifmap" ;
    public static final String coeffPort  = "coeff" ;
    public static final String coeffPort0 = "coeffPort0" ;
    public static final String coeffPort1  = "coeffPort1" ;
    public static final String coeffPort2  = "coeffPort2" ;
    public static final String coeffPort3  = "coeffPort3" ;
    public static final String coeffPort4  = "coeffPort4" ;
    public static final String coeffPort5  = "coeffPort5" ;
    public static final String coeffPort6  = "coeffPort6" ;
    public static final String coeffPort7  = "coeffPort7" ;
    public static final String ofmapPort0  = "ofmapPort0" ;
    public static final String ofmapPort1  = "ofmapPort1" ;
    public static final String ofmapPort2  = "ofmapPort2" ;
    public static final String ofmapPort3  = "ofmapPort3" ;

    public ConvDW3x3_8x8bDriver() {
        super();
        setRoutine(new ConvDW3x3_8x8b());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
        TensorDescriptor coeffMant = ports.get(coeffPort).getMant();

        int ifmapBase = MemParams.get(ifmapPort);
        int coeffBaseCh0 = MemParams.get(coeffPort0);
        int coeffBaseCh1 = MemParams.get(coeffPort1);
        int coeffBaseCh2 = MemParams.get(coeffPort2);
        int coeffBaseCh3 = MemParams.get(coeffPort3);
        int coeffBaseCh4 = MemParams.get(coeffPort4);
        int coeffBaseCh5 = MemParams.get(coeffPort5);
        int coeffBaseCh6 = MemParams.get(coeffPort6);
        // All eight coefficient base addresses are required, although only four output bases are
        // read.
        int coeffBaseCh7 = MemParams.get(coeffPort7);
        int ofmapBaseCh0 = MemParams.get(ofmapPort0);
        int ofmapBaseCh1 = MemParams.get(ofmapPort1);
        int ofmapBaseCh2 = MemParams.get(ofmapPort2);
        int ofmapBaseCh3 = MemParams.get(ofmapPort3);

        int H =      ifmapMant.getDimSize(0);
        int ifmapHInc = 1;
        int W =      ifmapMant.getDimSize(1);
        // Fixed strides, as in the 4-bit driver: element (h, w) sits at h + w*H, and the
        // descriptor's strides are not consulted.
        int ifmapWInc = H;


        //Driver controlled params
        int kh = 3; //fixed to support 3x3 filters
        int kw = 3; //fixed to support 3x3 filters

        //convolution params
        int Ho= H- kh+1;
        // For H=10 and W=12, Ho=8 and Wo=10, giving 80 outputs.
        int Wo= W- kw+1;

        // Half the 4-bit driver's 16; it also feeds the cycle estimate below.
        int coeffLoopSize=8;
        int delayDepth= H;
        int ifmapInc1d=ifmapHInc;
        int ifmapRpt1d=H;
        int ifmapInc2d=ifmapWInc;
        int ifmapRpt2d=W;
        int ofmapInc1d=0;
        int ofmapRpt1d=Ho*Wo;
        int ofmapInc2d=0;
        int ofmapRpt2d=0;
        // 10*10=100 for H=10, W=12; per column, 8 outputs are emitted and 2 held back by the SCMU
        // patterns.
        int convLoopSize=H*Wo;
        int scmuOutEn=Ho;
        // Only the enable/disable pair is written; this method sets no SCMU_PHASE or VSUMU values.
        int scmuOutDis=kh-1;



        setMem("COEFF_COL0_BASE",coeffBaseCh0);
        setMem("COEFF_COL1_BASE",coeffBaseCh1);
        setMem("COEFF_COL2_BASE",coeffBaseCh2);
        setMem("COEFF_COL3_BASE",coeffBaseCh3);
        setMem("COEFF_COL4_BASE",coeffBaseCh4);
        setMem("COEFF_COL5_BASE",coeffBaseCh5);
        setMem("COEFF_COL6_BASE",coeffBaseCh6);
        setMem("COEFF_COL7_BASE",coeffBaseCh7);
        setMem("DELAY_LOOP_SIZE", (kh-1)*delayDepth);

        setMem("COEFF_INC1",1);
        // The same fixed coefficient walk as the 4-bit driver: stride 1, 48 repeats.
        setMem("COEFF_RPT1",48);
        setMem("COEFF_INC2",0);
        setMem("COEFF_RPT2",0);
        setMem("COEFF_INC3",0);

        setMem("CONV_LOOP_SIZE", convLoopSize);

        setMem("IFMAP_BASE", ifmapBase);
        setMem("OUTPUT_PREDICATE", Ho*Wo);
        setMem("IFMAP_INC_W", ifmapInc2d);
        setMem("IFMAP_RPT_W", ifmapRpt2d);
        setMem("IFMAP_INC_H", ifmapInc1d);
        setMem("IFMAP_RPT_H", ifmapRpt1d);
        setMem("OFMAP_OUT_INC_D1", ofmapInc1d);
        setMem("OFMAP_OUT_RPT_D1", ofmapRpt1d);
        setMem("OFMAP_OUT_INC_D2", ofmapInc2d);
        setMem("OFMAP_OUT_RPT_D2", ofmapRpt2d);
        setMem("INVERT_MSB_MODE", 0);
        setMem("SCMU_ENABLE_PATTERN", scmuOutEn);
        setMem("SCMU_DISABLE_PATTERN", scmuOutDis);



        //SDP_CONTROL part
        int mvpuMode = Const.getMvpuSetMode(coeffMant.getUnsigned(),1,ifmapMant.getUnsigned(),1,0);
        // Five arguments, with both per-operand flags 1 and the last argument 0, matching the 8x8
        // branch of the 3x3k driver; only signedness comes from the descriptors.
        setMem("MVPU_MODE",  mvpuMode);
        setMem("OFMAP_OUT0_BASE", ofmapBaseCh0);
        setMem("OFMAP_OUT1_BASE", ofmapBaseCh1);
        setMem("OFMAP_OUT2_BASE", ofmapBaseCh2);
        setMem("OFMAP_OUT3_BASE", ofmapBaseCh3);
        setMem("COEFF_LOOP_SIZE", coeffLoopSize);

        //update Explicit expectedCycles
        setExpectedCycles(defaultOverhead + coeffLoopSize + convLoopSize);


        // Just before returning, the expected cycle count is set to defaultOverhead plus
        // coeffLoopSize plus convLoopSize, for example defaultOverhead+8+100 for H=10, W=12.
        return getFinalConfig();
    }
}
