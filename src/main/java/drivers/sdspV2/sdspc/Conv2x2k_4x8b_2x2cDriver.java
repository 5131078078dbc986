/*
 * Builds the register configuration for the Conv2x2k_4x8b_2x2c routine, which takes two ifmap
 * bases and two ofmap bases. getConfig takes shape and signedness only from ifmapPort0, ofmapPort0
 * and coeffPort0, fetches every port's base address from MemParams, and derives output sizes and
 * loop counts. It writes these through setMem before returning the base class's final config.
 * Unlike the 1x4c driver, its MVPU and VSUMU settings do not depend on the ifmap bit width.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv2x2k_4x8b_2x2c;

import utils.Const;
import utils.RoutineDriver;

public class Conv2x2k_4x8b_2x2cDriver extends RoutineDriver{

  /**
   * Keys into MemParams for base addresses, and for the port-0 entries also into ports; a
   * MemParams key that is absent unboxes null and throws NullPointerException.
   */
  public static final String ifmapPort0 = "ifmapPort0";
  public static final String ifmapPort1 = "ifmapPort1";
  public static final String coeffPort0 = "coeffPort0";
  public static final String coeffPort1 = "coeffPort1";
  public static final String coeffPort2 = "coeffPort2";
  public static final String coeffPort3 = "coeffPort3";
  public static final String ofmapPort0 = "ofmapPort0";
  public static final String ofmapPort1 = "ofmapPort1";
  public static final String kh = "kh";                 // filter height
  public static final String kw = "kw";                 // filter width
  public static final String takeLeftCh = "takeLeftCh"; // take the left channel?

  public Conv2x2k_4x8b_2x2cDriver() {
    setRoutine(new Conv2x2k_4x8b_2x2c());
  }

  // Fixed-point convolution routine configuration
  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports, 
      Map<String, Integer> opParams, 
      Map<String, Integer> MemParams){
    
    // Height and width come from ifmapPort0 alone: the second ifmap gets only a base address, and
    // no separate increments or repeats are written for it.
    TensorDescriptor ifmapMant = ports.get(ifmapPort0).getMant();
    TensorDescriptor ofmapMant = ports.get(ofmapPort0).getMant();
    TensorDescriptor coeffMant = ports.get(coeffPort0).getMant();
    int ifmapBase0 = MemParams.get(ifmapPort0);
    int ifmapBase1 = MemParams.get(ifmapPort1);
    int coeffBaseCh0 = MemParams.get(coeffPort0);
    int coeffBaseCh1 = MemParams.get(coeffPort1);
    int coeffBaseCh2 = MemParams.get(coeffPort2);
    int coeffBaseCh3 = MemParams.get(coeffPort3);
    int ofmapBaseCh0 = MemParams.get(ofmapPort0);
    int ofmapBaseCh1 = MemParams.get(ofmapPort1);
    // ifmap's information
    int ifmapWInc = ifmapMant.getDimInc(1);
    int W = ifmapMant.getDimSize(1);
    int ifmapHInc = ifmapMant.getDimInc(0);
    int H = ifmapMant.getDimSize(0);
    // ofmap's information
    int K_COEFF = 2;
    // this.kh selects the static key string, because the int local kh being declared shadows it.
    int kh = opParams.get(this.kh);
    int kw = opParams.get(this.kw);
    // With H=6, W=6 and kh=kw=2, Ho=5 and Wo=5, giving convLoopSize 30 and OFMAP_NOFRES 25;
    // DELAY_LOOP_SIZE above is 6 from the fixed K_COEFF.
    int Ho = H - kh + 1;
    int Wo = W - kw + 1;
    int convLoopSize = H * Wo;
    // Memory setting - coeff
    super.setMem("COEFF_COL0ROW0_BASE", coeffBaseCh0);
    super.setMem("COEFF_COL0ROW1_BASE", coeffBaseCh1);
    super.setMem("COEFF_COL1ROW0_BASE", coeffBaseCh2);
    super.setMem("COEFF_COL1ROW1_BASE", coeffBaseCh3);
    super.setMem("DELAY_LOOP_SIZE", (K_COEFF - 1) * H);
    super.setMem("COEFF_INC1", 1);
    super.setMem("COEFF_RPT1", 32);
    super.setMem("COEFF_INC2", 0);
    super.setMem("COEFF_RPT2", 0);
    super.setMem("COEFF_INC3", 0);
    super.setMem("CONV_LOOP_SIZE", convLoopSize);
    // Memory setting - ifmap
    super.setMem("IFMAP_C0_BASE", ifmapBase0);
    super.setMem("IFMAP_C1_BASE", ifmapBase1);
    super.setMem("OFMAP_NOFRES", Ho*Wo);
    super.setMem("IFMAP_INC_W", ifmapWInc);
    // The width repeat is W-1 while the height repeat is the full H, so 5 and 6 in the example
    // above.
    super.setMem("IFMAP_RPT_W", W - 1);
    super.setMem("IFMAP_INC_H", ifmapHInc);
    super.setMem("IFMAP_RPT_H", H);
    // Memory setting - ofmap
    super.setMem("PSUM_OUT_INC_D1", ofmapMant.getDimInc(0));
    super.setMem("PSUM_OUT_RPT_D1", Ho);
    super.setMem("PSUM_OUT_INC_D2", ofmapMant.getDimInc(1));
    super.setMem("PSUM_OUT_RPT_D2", Wo);
    // Memory setting - scmu
    super.setMem("INVERT_MSB_MODE", 0);
    // The two counts sum to H, so with kh=2 the disable count is 1.
    super.setMem("SCMU_ENABLE_PATTERN", Ho);
    super.setMem("SCMU_DISABLE_PATTERN", H - Ho);
    super.setMem("SCMU_PHASE_ENABLE_PATTERN", 32767);
    super.setMem("SCMU_PHASE_DISABLE_PATTERN", 0);
    // Memory setting - MVPU and VSUMU
    super.setMem("PSUM_OUTPUT_OCH0_BASE", ofmapBaseCh0);
    super.setMem("PSUM_OUTPUT_OCH1_BASE", ofmapBaseCh1);
    int takeLeftCh = opParams.get(this.takeLeftCh);
    int mvpuSetMode;
    // Only exactly 1 picks the left channel; any other value goes to the right.
    if(takeLeftCh == 1){ // take the left channel
      mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 1, 1);
    }
    else{ // take the right channel
      mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 1, 0);
    }
    super.setMem("MVPU_MODE", mvpuSetMode);
    super.setMem("VSUMU_MODE0", 4);
    super.setMem("VSUMU_MODE1", 2);
    super.setMem("COEFF_LOOP_SIZE", 32);
    
    // The returned map comes from the base class once every setMem above has been issued.
    return super.getFinalConfig();
  }

  
}
