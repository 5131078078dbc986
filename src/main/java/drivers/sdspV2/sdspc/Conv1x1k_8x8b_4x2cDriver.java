/*
 * Turns tensor descriptors and parameter maps into a register configuration for the
 * Conv1x1k_8x8b_4x2c routine, which the constructor installs. getConfig reads the mantissa layouts
 * of the input, coefficient port 0 and output port 0 tensors. It takes base addresses for one
 * input, four coefficient and four output ports from MemParams, and derives the output size from
 * kh and kw. It then makes a fixed series of setMem calls, splitting on the input bit width, and
 * returns what getFinalConfig builds from them.
 */
package drivers.sdspV2.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspc.Conv1x1k_8x8b_4x2c;

import utils.Const;
import utils.RoutineDriver;

public class Conv1x1k_8x8b_4x2cDriver extends RoutineDriver {
  /**
   * Keys shared by etDespMap, MemParams and opParams. Every MemParams and opParams lookup is
   * unboxed to int, so a missing key throws NullPointerException.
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
  public static final String kh = "kh";
  public static final String kw = "kw";
  public static final String outShiftVal = "outShiftVal";

  public Conv1x1k_8x8b_4x2cDriver() {
    this.setRoutine(new Conv1x1k_8x8b_4x2c());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> etDespMap,
      Map<String, Integer> opParams,
      Map<String, Integer> MemParams
  ) {
    // Only port 0 descriptors are read for coefficients and outputs, so strides, bit widths and
    // signedness for all channels come from port 0 alone.
    TensorDescriptor iFmapMant = etDespMap.get(ifmapPort).getMant();
    TensorDescriptor coeffMant = etDespMap.get(coeffPort0).getMant();
    TensorDescriptor ofmapMant = etDespMap.get(ofmapPort0).getMant();
    int ifmapBase = MemParams.get(ifmapPort);
    int coeffBaseCh0 = MemParams.get(coeffPort0);
    int coeffBaseCh1 = MemParams.get(coeffPort1);
    int coeffBaseCh2 = MemParams.get(coeffPort2);
    int coeffBaseCh3 = MemParams.get(coeffPort3);
    int ofmapBaseCh0 = MemParams.get(ofmapPort0);
    int ofmapBaseCh1 = MemParams.get(ofmapPort1);
    int ofmapBaseCh2 = MemParams.get(ofmapPort2);
    int ofmapBaseCh3 = MemParams.get(ofmapPort3);
    int ifmapWInc = iFmapMant.getDimInc(1);
    int W = iFmapMant.getDimSize(1);
    int ifmapHInc = iFmapMant.getDimInc(0);
    int H = iFmapMant.getDimSize(0);
    int kh = opParams.get(Conv1x1k_8x8b_4x2cDriver.kh);
    int kw = opParams.get(Conv1x1k_8x8b_4x2cDriver.kw);
    int outShiftVal = opParams.get(Conv1x1k_8x8b_4x2cDriver.outShiftVal);
    // Valid-convolution output size: for H=W=8 and kh=kw=1, Ho=Wo=8 and convLoopSize is 64; for
    // kh=kw=3, Ho=Wo=6 and convLoopSize is 36.
    int Ho = H - kh + 1;
    int Wo = W - kw + 1;
    int ofmapWInc = ofmapMant.getDimInc(1);
    int ofmapHInc = ofmapMant.getDimInc(0);
    int convLoopSize = Ho*Wo;
    // True only when kh or kw is below 1, since Ho exceeds H exactly when kh<1; for example, kh=0
    // gives Ho=H+1.
    boolean ifmapBroadCastMode = (Ho>H) || (Wo>W);
    // A coefficient dimension 3 smaller than 16 makes COEFFS_PREDICATE 1 instead of the branch's
    // loop size.
    boolean coeffBroadCastMode = 16>coeffMant.getDimSize(3);

    setMem("COEFF_OCH01_ICH0_BASE",coeffBaseCh0);
    setMem("COEFF_OCH01_ICH1_BASE",coeffBaseCh1);
    setMem("COEFF_OCH01_ICH2_BASE",coeffBaseCh2);
    setMem("COEFF_OCH01_ICH3_BASE",coeffBaseCh3);
    setMem("NUM_OF_REPITIONS",convLoopSize);
    setMem("FMAP_INPUT_ICH0_BASE",ifmapBase);
    setMem("FMAP_OFFSET_IN_INC",iFmapMant.getMeminc().get(2));
    setMem("COEFF_INC1",1);
    setMem("COEFF_RPT1",32);
    setMem("COEFF_INC2",0);
    setMem("COEFF_RPT2",0);
    setMem("COEFF_INC3",0);
    setMem("IFMAP_INC_W",ifmapWInc);
    setMem("IFMAP_RPT_W",W);
    setMem("IFMAP_INC_H",ifmapHInc);
    setMem("IFMAP_RPT_H",H);
    setMem("OFMAP_INC_W",ofmapWInc);
    setMem("OFMAP_RPT_W",Wo);
    setMem("OFMAP_INC_H",ofmapHInc);
    setMem("OFMAP_RPT_H",Ho);
    setMem("INVERT_MSB_MODE_ICH0",0);
    setMem("INVERT_MSB_MODE_ICH1",0);
    setMem("INVERT_MSB_MODE_ICH2",0);
    setMem("INVERT_MSB_MODE_ICH3",0);
    setMem("COEFF_INVERT_MSB_MODE",0);
    setMem("PSUM_OUTPUT_OCH0_BASE",ofmapBaseCh0);
    setMem("PSUM_OUTPUT_OCH1_BASE",ofmapBaseCh1);
    setMem("PSUM_OUTPUT_OCH2_BASE",ofmapBaseCh2);
    setMem("PSUM_OUTPUT_OCH3_BASE",ofmapBaseCh3);
    if (ifmapBroadCastMode){
      setMem("IFMAP_PREDICATE",1);
    }else{
      // Floored at 10: a 2x2 output gives convLoopSize 4 but a predicate of 10, while 64 stays 64.
      setMem("IFMAP_PREDICATE",Math.max(10, convLoopSize));
    }

    // 8-bit inputs use a 16-step coefficient loop and apply outShiftVal. Any other width uses 32
    // steps, sets the 4-channel output predicate to convLoopSize and forces the shift to 0.
    // outShiftVal is still read unconditionally above, so it must be present either way.
    if (iFmapMant.getBits() == 8) {
      int mvpuSetMode = Const.getMvpuSetMode(
          coeffMant.getUnsigned(), 1,
          iFmapMant.getUnsigned(), 1,
          0
      );
      setMem("MVPU_MODE",mvpuSetMode);
      setMem("VSUMU_MODE",2);
      setMem("OFMAP_PREDICATE_4Ch",0);
      setMem("COEFF_SCMU_PATTERN",8);
      setMem("COEFF_LOOP_SIZE",16);
      if (coeffBroadCastMode){
        setMem("COEFFS_PREDICATE",1);
      }else{
        setMem("COEFFS_PREDICATE",16);
      }
      setMem("SHIFT_VALUE_OUTPUT",outShiftVal);
    } else {
      int mvpuSetMode = Const.getMvpuSetMode(
          coeffMant.getUnsigned(), 0,
          iFmapMant.getUnsigned(), 0,
          0, 1
      );
      setMem("MVPU_MODE", mvpuSetMode);
      setMem("VSUMU_MODE", 1);
      setMem("OFMAP_PREDICATE_4Ch",convLoopSize);
      setMem("COEFF_SCMU_PATTERN",16);
      setMem("COEFF_LOOP_SIZE",32);
      if (coeffBroadCastMode){
        setMem("COEFFS_PREDICATE",1);
      }else{
        setMem("COEFFS_PREDICATE",32);
      }
      setMem("SHIFT_VALUE_OUTPUT", 0);
    }
    return getFinalConfig();
  }
}
