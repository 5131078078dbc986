/*
 * Builds the register configuration for the two-path Conv2x2k_4x8b_1x2c_2p routine, which the
 * constructor installs. getConfig reads the mantissa layouts of input port 0, coefficient port 0
 * and output port 0. It takes base addresses for two input paths, four coefficient and eight
 * output ports, plus kh and kw, and emits geometry and loop settings shared by all precisions. A
 * final branch on the input and coefficient bit widths picks the MVPU and VSUMU modes, and the two
 * mixed-width cases also read takeLeftCh. getFinalConfig turns the accumulated setMem calls into
 * the returned map.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv2x2k_4x8b_1x2c_2p;

import utils.Const;
import utils.RoutineDriver;

public class Conv2x2k_4x8b_1x2c_2pDriver extends RoutineDriver {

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
  public static final String ofmapPort4 = "ofmapPort4";
  public static final String ofmapPort5 = "ofmapPort5";
  public static final String ofmapPort6 = "ofmapPort6";
  public static final String ofmapPort7 = "ofmapPort7";
  public static final String kh = "kh";
  public static final String kw = "kw";
  public static final String takeLeftCh = "takeLeftCh";

  public Conv2x2k_4x8b_1x2c_2pDriver() {
    setRoutine(new Conv2x2k_4x8b_1x2c_2p());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> etDespMap,
      Map<String, Integer> opParams,
      Map<String, Integer> MemParams
  ) {
    TensorDescriptor iFmapMant  = etDespMap.get(ifmapPort0).getMant();
    TensorDescriptor coeffMant  = etDespMap.get(coeffPort0).getMant();
    TensorDescriptor ofmapMant  = etDespMap.get(ofmapPort0).getMant();
    int ifmap0Base     = MemParams.get(ifmapPort0);
    int ifmap1Base     = MemParams.get(ifmapPort1);
    int coeffBaseCh0   = MemParams.get(coeffPort0);
    int coeffBaseCh1   = MemParams.get(coeffPort1);
    int coeffBaseCh2   = MemParams.get(coeffPort2);
    int coeffBaseCh3   = MemParams.get(coeffPort3);
    int ofmapBaseCh0   = MemParams.get(ofmapPort0);
    int ofmapBaseCh1   = MemParams.get(ofmapPort1);
    int ofmapBaseCh2   = MemParams.get(ofmapPort2);
    int ofmapBaseCh3   = MemParams.get(ofmapPort3);
    int ofmapBaseCh4   = MemParams.get(ofmapPort4);
    int ofmapBaseCh5   = MemParams.get(ofmapPort5);
    int ofmapBaseCh6   = MemParams.get(ofmapPort6);
    int ofmapBaseCh7   = MemParams.get(ofmapPort7);
    int ifmapWInc      = iFmapMant.getDimInc(1);
    int W              = iFmapMant.getDimSize(1);
    int ifmapHInc      = iFmapMant.getDimInc(0);
    int H              = iFmapMant.getDimSize(0);

    // The delay between the two input paths uses this fixed extent of 2 rather than kh, so
    // DELAY_LOOP_SIZE always equals H; for example, H=6 gives 6.
    int K_COEFF        = 2;
    int kh = opParams.get(Conv2x2k_4x8b_1x2c_2pDriver.kh);
    int kw = opParams.get(Conv2x2k_4x8b_1x2c_2pDriver.kw);
    int Ho = H - kh + 1;
    int Wo = W - kw + 1;
    // The loop spans all H input rows times Wo output columns, not Ho*Wo. For H=W=6 and kh=kw=2,
    // Ho=Wo=5, so CONV_LOOP_SIZE is 30 while OUTPUT_PREDICATE0 is 25.
    int convLoopSize   = H*Wo;

    setMem("COEFF_COL0ROW0_BASE",coeffBaseCh0);
    setMem("COEFF_COL0ROW1_BASE",coeffBaseCh1);
    setMem("COEFF_COL1ROW0_BASE",coeffBaseCh2);
    setMem("COEFF_COL1ROW1_BASE",coeffBaseCh3);
    setMem("DELAY_LOOP_SIZE",(K_COEFF-1)*H);//delay between the two paths
    setMem("COEFF_INC1",1);
    setMem("COEFF_RPT1",32);
    setMem("COEFF_INC2",0);
    setMem("COEFF_RPT2",0);
    setMem("COEFF_INC3",0);
    setMem("CONV_LOOP_SIZE",convLoopSize);
    setMem("IFMAP_PATH0_BASE",ifmap0Base);
    setMem("IFMAP_PATH1_BASE",ifmap1Base);
    setMem("OUTPUT_PREDICATE0",Ho*Wo);
    setMem("IFMAP_INC_W",ifmapWInc);
    // Floored at 2, so a width of 2 or less still gives two repetitions; W=6 gives 5.
    setMem("IFMAP_RPT_W",Math.max(2,W-1));
    setMem("IFMAP_INC_H",ifmapHInc);
    setMem("IFMAP_RPT_H",H);
    setMem("PSUM_OUT_INC_D1",ofmapMant.getDimInc(0));
    setMem("PSUM_OUT_RPT_D1",Ho);
    setMem("PSUM_OUT_INC_D2",ofmapMant.getDimInc(1));
    setMem("PSUM_OUT_RPT_D2",Wo);
    setMem("INVERT_MSB_MODE",0);

    // The enable and disable counts always sum to H: Ho and H-Ho, for example 5 and 1 for H=6 and
    // kh=2.
    setMem("SCMU_ENABLE_PATTERN",Ho);
    setMem("SCMU_DISABLE_PATTERN",(H-Ho));

    setMem("SCMU_PHASE_ENABLE_PATTERN",0x7fff);
    setMem("SCMU_PHASE_DISABLE_PATTERN",0);

    setMem("COEFF_LOOP_SIZE",32);
    setMem("COEFF_SCMU_PATTERN",16);

    // Zero by default; only the last branch raises it to Ho*Wo, so in the two mixed-width branches
    // only OUTPUT_PREDICATE0 is nonzero.
    setMem("OUTPUT_PREDICATE1",0);

    // The default mapping puts output ports 0 to 3 on OCH0 slots 0 to 3 and ports 4 to 7 on OCH1.
    // The last branch rewrites the same eight keys so consecutive ports alternate between OCH0 and
    // OCH1.
    setMem("PSUM_OUTPUT_OCH0_0_BASE",ofmapBaseCh0);
    setMem("PSUM_OUTPUT_OCH0_1_BASE",ofmapBaseCh1);
    setMem("PSUM_OUTPUT_OCH0_2_BASE",ofmapBaseCh2);
    setMem("PSUM_OUTPUT_OCH0_3_BASE",ofmapBaseCh3);
    setMem("PSUM_OUTPUT_OCH1_0_BASE",ofmapBaseCh4);
    setMem("PSUM_OUTPUT_OCH1_1_BASE",ofmapBaseCh5);
    setMem("PSUM_OUTPUT_OCH1_2_BASE",ofmapBaseCh6);
    setMem("PSUM_OUTPUT_OCH1_3_BASE",ofmapBaseCh7);

    // The two mixed-width cases differ only in which operand gets flag 1 in getMvpuSetMode, always
    // the 8-bit one. A takeLeftCh of 1 selects the left split, and any other value the right.
    if (
        (iFmapMant.getBits() == 8) &&
        (coeffMant.getBits() == 4)
    ){
      // takeLeftCh_ is unboxed by the comparison, so a missing takeLeftCh key throws
      // NullPointerException in these two branches; the last branch never reads it.
      Integer takeLeftCh_ = opParams.get(Conv2x2k_4x8b_1x2c_2pDriver.takeLeftCh);
      int mvpuSetMode;
      if (takeLeftCh_==1){
        mvpuSetMode = Const.getMvpuSetMode(
            coeffMant.getUnsigned(), 0,
            iFmapMant.getUnsigned(), 1,
            1);//leftsplit
      } else {
        mvpuSetMode = Const.getMvpuSetMode(
            coeffMant.getUnsigned(), 0,
            iFmapMant.getUnsigned(), 1,
            0);//rightsplit
      }
      setMem("MVPU_MODE",mvpuSetMode);
      setMem("VSUMU_MODE0",2);
      setMem("VSUMU_MODE1",2);
    } else if (
        (iFmapMant.getBits() == 4) &&
        (coeffMant.getBits() == 8)
    ){
      Integer takeLeftCh_ = opParams.get(Conv2x2k_4x8b_1x2c_2pDriver.takeLeftCh);
      int mvpuSetMode;
      if (takeLeftCh_==1){
        mvpuSetMode = Const.getMvpuSetMode(
            coeffMant.getUnsigned(), 1,
            iFmapMant.getUnsigned(), 0,
            1);//leftsplit
      } else {
        mvpuSetMode = Const.getMvpuSetMode(
            coeffMant.getUnsigned(), 1,
            iFmapMant.getUnsigned(), 0,
            0);//rightsplit
      }
      setMem("MVPU_MODE",mvpuSetMode);
      setMem("VSUMU_MODE0",2);
      setMem("VSUMU_MODE1",2);
    } else {
      // Covers every other width pair, including both 8-bit and both 4-bit. It uses the
      // six-argument getMvpuSetMode form and gives the two paths different VSUMU modes, 0 and 1.
      int mvpuSetMode = Const.getMvpuSetMode(
          coeffMant.getUnsigned(), 0,
          iFmapMant.getUnsigned(), 0,
          0,0);
      setMem("MVPU_MODE",mvpuSetMode);
      setMem("VSUMU_MODE0",0);
      setMem("VSUMU_MODE1",1);
      
      setMem("OUTPUT_PREDICATE1",Ho*Wo); //just set it to conv size
      setMem("PSUM_OUTPUT_OCH0_0_BASE",ofmapBaseCh0);
      setMem("PSUM_OUTPUT_OCH1_0_BASE",ofmapBaseCh1);
      setMem("PSUM_OUTPUT_OCH0_1_BASE",ofmapBaseCh2);
      setMem("PSUM_OUTPUT_OCH1_1_BASE",ofmapBaseCh3);
      setMem("PSUM_OUTPUT_OCH0_2_BASE",ofmapBaseCh4);
      setMem("PSUM_OUTPUT_OCH1_2_BASE",ofmapBaseCh5);
      setMem("PSUM_OUTPUT_OCH0_3_BASE",ofmapBaseCh6);
      setMem("PSUM_OUTPUT_OCH1_3_BASE",ofmapBaseCh7);
    }
    return getFinalConfig();
  }
}
