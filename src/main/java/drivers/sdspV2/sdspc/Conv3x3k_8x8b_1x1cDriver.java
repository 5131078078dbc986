/*
 * Turns the input and coefficient tensor descriptors, the operation parameters and the memory base
 * addresses into named settings for a 3x3-kernel convolution with eight output channels and one
 * input channel. getConfig stores each setting through setMem and returns the collected result
 * from getFinalConfig, both inherited from RoutineDriver. It first picks one of three loop
 * layouts, depending on whether kh or kw equals 1. It then writes the coefficient, delay-line,
 * ifmap-walk and output-enable values. Last, it sets control values that depend on precision:
 * 8-bit by 8-bit uses the caller's outShiftVal, and every other bit mix needs takeLeftCh and uses
 * a shift of 0.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv3x3k_8x8b_1x1c;

import utils.Const;
import utils.RoutineDriver;

public class Conv3x3k_8x8b_1x1cDriver extends RoutineDriver  {
    /**
     * The ifmap and coeff keys index the ports map; the Port keys index MemParams, which holds
     * base addresses; the remaining keys index opParams. A key that is absent unboxes null into an
     * int and throws NullPointerException.
     */
    public static final String ifmap = "ifmap" ;
    public static final String coeff = "coeff"  ;
    public static final String ofmap  = "ofmap"  ;
    public static final String ifmapPort0 = "ifmapPort0" ;
    public static final String coeffPort0  = "coeffPort0" ;
    public static final String coeffPort1  = "coeffPort1" ;
    public static final String coeffPort2  = "coeffPort2" ;
    public static final String ofmapPort0  = "ofmapPort0" ;
    public static final String ofmapPort1  = "ofmapPort1" ;
    public static final String kh  = "kh"  ;
    public static final String kw  = "kw"  ;
    public static final String takeLeftCh  = "takeLeftCh"  ;
    public static final String outShiftVal  = "outShiftVal"  ;
    public static final String coeff_inc1  = "coeff_inc1"  ;
    public static final String coeff_rpt1  = "coeff_rpt1"  ;
    public static final String coeff_inc2  = "coeff_inc2"  ;
    public static final String coeff_rpt2  = "coeff_rpt2"  ;


    public Conv3x3k_8x8b_1x1cDriver() {
        super();
        // Binds the routine object whose settings this driver fills in.
        setRoutine(new Conv3x3k_8x8b_1x1c());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // Only shape, strides, bit width and signedness are read from these mantissa descriptors.
        TensorDescriptor ifmapMant = ports.get(ifmap).getMant();
        TensorDescriptor coeffMant = ports.get(coeff).getMant();

        int ifmapBase = MemParams.get(ifmapPort0);
        int coeffBaseCh0 = MemParams.get(coeffPort0);
        int coeffBaseCh1 = MemParams.get(coeffPort1);
        int coeffBaseCh2 = MemParams.get(coeffPort2);
        int ofmapBaseCh0 = MemParams.get(ofmapPort0);
        int ofmapBaseCh1 = MemParams.get(ofmapPort1);

        // Dimension 1 is width and dimension 0 is height; each Inc is the address stride along
        // that dimension.
        int ifmapWInc = ifmapMant.getDimInc(1);
        int W =      ifmapMant.getDimSize(1);
        int ifmapHInc = ifmapMant.getDimInc(0);
        int H =      ifmapMant.getDimSize(0);

        int kh = opParams.get(Conv3x3k_8x8b_1x1cDriver.kh);
        int kw =  opParams.get(Conv3x3k_8x8b_1x1cDriver.kw);


        int outShiftVal = opParams.get(Conv3x3k_8x8b_1x1cDriver.outShiftVal);
        int coeff_inc1 = opParams.get(Conv3x3k_8x8b_1x1cDriver.coeff_inc1);
        int coeff_rpt1 = opParams.get(Conv3x3k_8x8b_1x1cDriver.coeff_rpt1);

        int coeff_inc2 = opParams.get(Conv3x3k_8x8b_1x1cDriver.coeff_inc2);
        int coeff_rpt2 = opParams.get(Conv3x3k_8x8b_1x1cDriver.coeff_rpt2);



        //convolution params
        int Ho= H- kh+1;
        // Valid (unpadded) output size, and Ho above follows the same rule: W=16 with kw=3 gives
        // Wo=14.
        int Wo= W- kw+1;
        int NOF_ICH=1;
        int NOF_OCH=8;
        int K_COEFF=3;
        // 1*8*3 = 24; this value is written only in the 8-bit by 8-bit branch.
        int coeffLoopSize=NOF_ICH*NOF_OCH*K_COEFF;

        int delayDepth;
        int scmuOutEn;
        int scmuOutDis;

        int ifmapInc1d;
        int ifmapRpt1d;
        int ifmapInc2d;
        int ifmapRpt2d;
        int convLoopSize;

        // Row kernel: the inner walk runs along width, and the delay depth is 3. With W=16, kw=3
        // and H=10: 14 outputs enabled, 2 disabled per row, and convLoopSize=16*10=160. When kh
        // and kw are both 1, this branch is the one taken.
        if(kh==1){
            delayDepth=kh*3;
            scmuOutEn=W-kw+1;
            scmuOutDis=kw-1;

            ifmapInc1d=ifmapWInc;
            ifmapRpt1d=W;

            ifmapInc2d=ifmapHInc;
            ifmapRpt2d=H;
            convLoopSize=W*(H-kh+1);
        }else if(kw==1){
            delayDepth=3;
            scmuOutEn=H-kh+1;
            scmuOutDis=kh-1;

            ifmapInc1d=ifmapHInc;
            ifmapRpt1d=H;

            ifmapInc2d=ifmapWInc;
            ifmapRpt2d=W;
            convLoopSize=H*(W-kw+1);
        }else{
            delayDepth= H;
            scmuOutEn=H-kh+1;
            scmuOutDis=H-scmuOutEn;

            ifmapInc1d=ifmapHInc;
            ifmapRpt1d=H;

            ifmapInc2d=ifmapWInc;
            ifmapRpt2d=W;
            convLoopSize=H*Wo;
        }

        setMem("COEFF_COL0_BASE",coeffBaseCh0);
        setMem("COEFF_COL1_BASE",coeffBaseCh1);
        setMem("COEFF_COL2_BASE",coeffBaseCh2);
        // (3-1)*delayDepth: 2*10=20 in the general case with H=10, and 2*3=6 in both 1-sized
        // kernel cases.
        setMem("DELAY_LOOP_SIZE",(K_COEFF-1)*delayDepth);

        setMem("COEFF_INC1",coeff_inc1);
        setMem("COEFF_RPT1",coeff_rpt1);
        setMem("COEFF_INC2",coeff_inc2);
        setMem("COEFF_RPT2",coeff_rpt2);
        setMem("COEFF_INC3",0);

        setMem("DELAY_LINE_DEPTH", delayDepth);
        setMem("CONV_LOOP_SIZE", convLoopSize);


        setMem("IFMAP_BASE", ifmapBase);
        // Total number of outputs produced, Ho*Wo.
        setMem("OUTPUT0_PREDICATE", Ho*Wo);
        // The inner-walk values always go to the _H keys and the outer ones to the _W keys, so in
        // the kh==1 case the _H keys carry the width stride and W.
        setMem("IFMAP_INC_W", ifmapInc2d);
        setMem("IFMAP_RPT_W", ifmapRpt2d);
        setMem("IFMAP_INC_H", ifmapInc1d);
        setMem("IFMAP_RPT_H", ifmapRpt1d);
        setMem("INVERT_MSB_MODE", 0);
        setMem("SCMU_ENABLE_PATTERN", scmuOutEn);
        setMem("SCMU_DISABLE_PATTERN", scmuOutDis);
        // The phase patterns are constants and do not depend on the tensor shape.
        setMem("SCMU_PHASE_ENABLE_PATTERN" ,0x7fff);
        setMem("SCMU_PHASE_DISABLE_PATTERN" , 0);
        setMem("PSUM_OUT0_BASE", ofmapBaseCh0);
        setMem("PSUM_OUT1_BASE", ofmapBaseCh1);



        //SDP_CONTROL part
        if ((ifmapMant.getBits()==8) && (coeffMant.getBits()==8)){
            Boolean isCoeffUnsigned  =coeffMant.getUnsigned();
            Boolean isIfmapUnsigned  =ifmapMant.getUnsigned();

            int mvpuMode= Const.getMvpuSetMode(isCoeffUnsigned,1,isIfmapUnsigned,1,0);
            setMem("MVPU_MODE",  mvpuMode);
            setMem("VSUMU_MODE", 0x2);
            setMem("OUTPUT1_PREDICATE", 0);
            setMem("COEFF_SCMU_PATTERN", 8);
            setMem("COEFF_LOOP_SIZE", coeffLoopSize);

            setMem("SHIFT_VALUE_OUTPUT",  outShiftVal);
        }else{
            // takeLeftCh is read only in this branch, so only non-8x8 calls require it in
            // opParams.
            int takeLeftCh  = opParams.get(Conv3x3k_8x8b_1x1cDriver.takeLeftCh);
            setMem("VSUMU_MODE", 0x2);
            setMem("OUTPUT1_PREDICATE", Ho*Wo);
            setMem("COEFF_SCMU_PATTERN", 16);
            setMem("COEFF_LOOP_SIZE", 48);

            Boolean isCoeffUnsigned  =coeffMant.getUnsigned();
            int mvpuMode;
            // 4-bit ifmap with 8-bit coeff sets the coefficient flag to 1 and the ifmap flag to 0;
            // any other mix falls to the else, which sets them the other way. takeLeftCh==1 makes
            // the last argument 1; any other value makes it 0.
            if(ifmapMant.getBits()==4 && coeffMant.getBits()==8){
                Boolean isIfmapUnsigned  =ifmapMant.getUnsigned();
                if(takeLeftCh==1)
                    mvpuMode= Const.getMvpuSetMode(isCoeffUnsigned,1,isIfmapUnsigned,0,1);
                else
                    mvpuMode= Const.getMvpuSetMode(isCoeffUnsigned,1,isIfmapUnsigned,0,0);

            }else{
                    Boolean isIfmapUnsigned  =ifmapMant.getUnsigned();
                if(takeLeftCh==1)
                    mvpuMode= Const.getMvpuSetMode(isCoeffUnsigned,0,isIfmapUnsigned,1,1);
                else{
                    mvpuMode= Const.getMvpuSetMode(isCoeffUnsigned,0,isIfmapUnsigned,1,0);
                }
            }
            setMem("MVPU_MODE",  mvpuMode);

            // The shift is 0 in this branch, whatever outShiftVal holds.
            setMem("SHIFT_VALUE_OUTPUT", 0);
        }

        return getFinalConfig();
    }
}
