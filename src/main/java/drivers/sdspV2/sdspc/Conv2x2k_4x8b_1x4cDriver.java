/*
 * Builds the register configuration for the Conv2x2k_4x8b_1x4c routine from tensor descriptors,
 * operation parameters and memory base addresses. The constructor binds the routine, and getConfig
 * reads shape and signedness only from ifmapPort, ofmapPort0 and coeffPort0. It pulls the base
 * address of every port from MemParams, derives output sizes and loop counts, and writes each
 * value through setMem on the RoutineDriver base before returning the base class's final config.
 * The ifmap bit width picks one of two layouts for the eight output bases and for the MVPU, VSUMU
 * and coefficient loop settings.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv2x2k_4x8b_1x4c;

import utils.Const;
import utils.RoutineDriver;

public class Conv2x2k_4x8b_1x4cDriver extends RoutineDriver{

  /**
   * Keys into MemParams for base addresses, and for ifmapPort, coeffPort0 and ofmapPort0 also into
   * ports; a MemParams key that is absent unboxes null into an int and throws
   * NullPointerException.
   */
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
  /**
   * These are opParams keys, and each must be present for the same unboxing reason as the port
   * keys.
   */
  public static final String kh = "kh";                 // filter height
  public static final String kw = "kw";                 // filter width
  public static final String takeLeftCh = "takeLeftCh"; // take the left channel?

  /**
   * Binds a new Conv2x2k_4x8b_1x4c routine, one per driver instance.
   */
  public Conv2x2k_4x8b_1x4cDriver() {
    setRoutine(new Conv2x2k_4x8b_1x4c());
  }

  // Fixed-point convolution routine configuration
  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports, 
      Map<String, Integer> opParams, 
      Map<String, Integer> MemParams){
    
    // Only the first ifmap, ofmap and coeff descriptors are read, with dimension 0 taken as height
    // and dimension 1 as width; the other ports contribute nothing but base addresses.
    TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
    TensorDescriptor ofmapMant = ports.get(ofmapPort0).getMant();
    TensorDescriptor coeffMant = ports.get(coeffPort0).getMant();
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
    // ifmap's information
    int ifmapWInc = ifmapMant.getDimInc(1);
    int W = ifmapMant.getDimSize(1);
    int ifmapHInc = ifmapMant.getDimInc(0);
    int H = ifmapMant.getDimSize(0);
    // ofmap's information
    int K_COEFF = 2;
    // this.kh names the static key string, because a bare kh here would mean the int local being
    // declared.
    int kh = opParams.get(this.kh);
    int kw = opParams.get(this.kw);
    // Valid-convolution output size: H=8, W=10 and kh=kw=2 give Ho=7 and Wo=9, so convLoopSize is
    // 8*9=72 and OFMAP_NOFRES_0 below is 63.
    int Ho = H - kh + 1;
    int Wo = W - kw + 1;
    int convLoopSize = H * Wo;
    // Memory setting - coeff
    super.setMem("COEFF_COL0ROW0_BASE", coeffBaseCh0);
    super.setMem("COEFF_COL0ROW1_BASE", coeffBaseCh1);
    super.setMem("COEFF_COL1ROW0_BASE", coeffBaseCh2);
    super.setMem("COEFF_COL1ROW1_BASE", coeffBaseCh3);
    // Uses the fixed K_COEFF of 2 rather than kh, so with H=8 this is 8 whatever kh holds.
    super.setMem("DELAY_LOOP_SIZE", (K_COEFF - 1) * H);
    super.setMem("COEFF_INC1", 1);
    super.setMem("COEFF_RPT1", 64);
    super.setMem("COEFF_INC2", 0);
    super.setMem("COEFF_RPT2", 0);
    super.setMem("COEFF_INC3", 0);
    super.setMem("CONV_LOOP_SIZE", convLoopSize);
    // Memory setting - ifmap
    super.setMem("IFMAP_BASE", ifmapBase);
    super.setMem("OFMAP_NOFRES_0", Ho*Wo);
    super.setMem("IFMAP_INC_W", ifmapWInc);
    // The width repeat is W-1 while the height repeat is the full H; with W=10 and H=8 these are 9
    // and 8.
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
    // The enable and disable counts sum to H, and H-Ho always equals kh-1, e.g. 7 and 1 for H=8
    // and kh=2.
    super.setMem("SCMU_ENABLE_PATTERN", Ho);
    super.setMem("SCMU_DISABLE_PATTERN", H - Ho);
    super.setMem("SCMU_PHASE_ENABLE_PATTERN", 32767);
    super.setMem("SCMU_PHASE_DISABLE_PATTERN", 0);
    // Only exactly 1 selects the left channel below; 0 or any other value falls to the right
    // channel.
    int takeLeftCh = opParams.get(this.takeLeftCh);
    // Memory setting - MVPU and VSUMU
    if(ifmapMant.getBits() == 4) { // 4-bit ifmap
      super.setMem("PSUM_OUTPUT_OCH0_0_BASE", ofmapBaseCh0);
      super.setMem("PSUM_OUTPUT_OCH1_0_BASE", ofmapBaseCh1);
      super.setMem("PSUM_OUTPUT_OCH0_1_BASE", ofmapBaseCh2);
      super.setMem("PSUM_OUTPUT_OCH1_1_BASE", ofmapBaseCh3);
      super.setMem("PSUM_OUTPUT_OCH0_2_BASE", ofmapBaseCh4);
      super.setMem("PSUM_OUTPUT_OCH1_2_BASE", ofmapBaseCh5);
      super.setMem("PSUM_OUTPUT_OCH0_3_BASE", ofmapBaseCh6);
      super.setMem("PSUM_OUTPUT_OCH1_3_BASE", ofmapBaseCh7);
      if(takeLeftCh == 1){ // take the left channel
        int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 0, 1, 2);
        super.setMem("MVPU_MODE", mvpuSetMode);
      }
      else{ // take the right channel
        int mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 0, 0, 2);
        super.setMem("MVPU_MODE", mvpuSetMode);
      }
      super.setMem("VSUMU_MODE0", 3);
      super.setMem("VSUMU_MODE1", 1);
      super.setMem("OFMAP_NOFRES_1", Ho*Wo);
      super.setMem("COEFF_LOOP_SIZE", 64);
      super.setMem("COEFF_SCMU_PATTERN", 32);
    }
    else {
      super.setMem("PSUM_OUTPUT_OCH0_0_BASE", ofmapBaseCh0);
      super.setMem("PSUM_OUTPUT_OCH0_1_BASE", ofmapBaseCh1);
      super.setMem("PSUM_OUTPUT_OCH0_2_BASE", ofmapBaseCh2);
      super.setMem("PSUM_OUTPUT_OCH0_3_BASE", ofmapBaseCh3);
      super.setMem("PSUM_OUTPUT_OCH1_0_BASE", ofmapBaseCh4);
      super.setMem("PSUM_OUTPUT_OCH1_1_BASE", ofmapBaseCh5);
      super.setMem("PSUM_OUTPUT_OCH1_2_BASE", ofmapBaseCh6);
      super.setMem("PSUM_OUTPUT_OCH1_3_BASE", ofmapBaseCh7);
      int mvpuSetMode;
      if(takeLeftCh == 1){ // take the left channel
        mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 1, 1);
      }
      else{ // take the right channel
        mvpuSetMode = Const.getMvpuSetMode(coeffMant.getUnsigned(), 0, ifmapMant.getUnsigned(), 1, 0);
      }
      super.setMem("MVPU_MODE", mvpuSetMode);
      super.setMem("VSUMU_MODE0", 4);
      super.setMem("VSUMU_MODE1", 2);
      super.setMem("OFMAP_NOFRES_1", 0);
      super.setMem("COEFF_LOOP_SIZE", 32);
      super.setMem("COEFF_SCMU_PATTERN", 16);
    }
    
    // The returned map comes from the base class once every setMem above has been issued.
    return super.getFinalConfig();
  }

  
}
