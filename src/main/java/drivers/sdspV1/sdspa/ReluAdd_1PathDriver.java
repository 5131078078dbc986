/*
 * Builds the register configuration for the ReluAdd_1Path routine that the constructor attaches.
 * getConfig reads the mantissa descriptors of ifmapPort0, residue8Bit and ofmap, the op parameters
 * and the base addresses, and derives a shared exponent, two shift amounts and a 16-bit ReLU
 * threshold from them. It records each value through setMem or setSigned and returns
 * getFinalConfig(). Every key read must be present, since a missing Integer fails when unboxed to
 * int.
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.ReluAdd_1Path;

import utils.RoutineDriver;

public class ReluAdd_1PathDriver extends RoutineDriver {

  // Op params
  static final public String vquantOutExp = "vquantOutExp";
  static final public String resExp       = "resExp";
  static final public String addOutputExp = "addOutputExp";
  static final public String reluOutputExp= "reluOutputExp";
  static final public String outExp       = "outExp";
  static final public String reluThHigh   = "reluThHigh";
  static final public String cyclicShiftVal= "cyclicShiftVal";

  // ifmap ports
  static final public String ifmapPort0 = "ifmapPort0";
  static final public String ifmapPort1 = "ifmapPort1";

  static final public String mlRefactor = "mlRefactor";
  static final public String residue8Bit = "residue8Bit";
  static final public String convDeltaExp = "convDeltaExp";
  static final public String ofmap = "ofmap";

  public ReluAdd_1PathDriver(){
    setRoutine(new ReluAdd_1Path());
  }


  /**
   * Get routine-specific config
   * Return map<ConfigParamName, Tuple2<Base, Offset>>
   */
  @Override
  public Map<String, Tuple2<Integer,Integer>>
  getConfig(Map<String,EtensorDescriptor> ports, Map<String,Integer> opParams,
            Map<String,Integer> MemParams){

    TensorDescriptor   ifmap0_Mant                   = ports.get(ifmapPort0).getMant();
    TensorDescriptor   residue8Bit_Mant             = ports.get(residue8Bit).getMant();
    TensorDescriptor   ofmap_Mant                  = ports.get(ofmap).getMant();

    // Extract op parameters
    int vquantOutExp_val                = opParams.get(vquantOutExp);
    int resExp_val                = opParams.get(resExp);
    int addOutputExp_val          = opParams.get(addOutputExp);
    int reluOutputExp_val          = opParams.get(reluOutputExp);
    int outExp_val                = opParams.get(outExp);
    int reluThHigh_val            = opParams.get(reluThHigh);
    int cyclicShiftVal_val        = opParams.get(cyclicShiftVal);
    // Extract ifmap config params
    int ifmap0_Base  = MemParams.get(ifmapPort0);
    int ifmap1_Base  = MemParams.get(ifmapPort1);
    int ml_refactor_base  = MemParams.get(mlRefactor);
    int residue8Bit_Base  = MemParams.get(residue8Bit);
    int convDeltaExp_base  = MemParams.get(convDeltaExp);
    int ofmap_Base  = MemParams.get(ofmap);
    // The loop count is the product of the first two dimension sizes of input 0, so an 8x16 map
    // gives 128. The same two sizes are written later as FMAP_RPT_D1 and FMAP_RPT_D2; dimensions
    // beyond the first two do not enter the count.
    int loopSize = ifmap0_Mant.getShape().getDimSizes(0)*ifmap0_Mant.getShape().getDimSizes(1);

    // Conversions
    int resIdue_modeUnsigned = residue8Bit_Mant.getUnsigned()?1:0;
    int resIdue_modeType = residue8Bit_Mant.getModeType();
    // maxExp is the larger of resExp and the smaller of vquantOutExp and reluOutputExp. For
    // example, resExp=4, vquantOutExp=6 and reluOutputExp=5 give max(4, 5) = 5. The residue shift,
    // output shift, DELTA_TO_MAX_EXP and threshold are all measured against it.
    int maxExp = Math.max(resExp_val,Math.min(vquantOutExp_val,reluOutputExp_val));
    // With the example above and a signed residue, 16+(4-5)-0 = 15; an unsigned residue lowers it
    // to 14.
    int resIdue_promote_8_to_16_shift = 16+(resExp_val-maxExp)-resIdue_modeUnsigned;
    // Continuing with outExp=3 and a signed output gives 5+1-3+0 = 3; an unsigned output adds one.
    int quant_16_to_8_shift = maxExp+1-outExp_val+(ofmap_Mant.getUnsigned()?1:0);

    double maxInt = Math.pow(2,15);
    double reluOutputScale = Math.pow(2,reluOutputExp_val);
    double vquantOutScale = Math.pow(2,vquantOutExp_val);
    double reluOutMl = Math.pow(2,addOutputExp_val);
    // reluThHigh is taken as a fraction of 2^15 and scaled by 2^addOutputExp. For example, 16384
    // with addOutputExp=6 gives 0.5*64 = 32.
    double reluThrScale = (reluThHigh_val/maxInt)*reluOutMl;
    double[] arrVal = {reluOutputScale,vquantOutScale,reluThrScale};
    double  reluThrCalcf = Calc.min(arrVal);
    // The value Calc.min picks from the three scales is rescaled into 16-bit units relative to
    // 2^maxExp. With 32 and maxExp=5 this is round(32/32*32768) = 32768, which the next line caps
    // to 32767.
    int reluThrCalc = (int) Math.round((reluThrCalcf/Math.pow(2,maxExp)*maxInt));
    reluThrCalc = Math.min(reluThrCalc,32767);
    // Set config into mem
    setMem("IFMAP0_BASE", ifmap0_Base);
    // Input 1 contributes only its base address; all strides and repeat counts below come from
    // input 0's descriptor.
    setMem("IFMAP1_BASE", ifmap1_Base);
    setMem("ML_REFACTOR_BASE", ml_refactor_base);
    setMem("RESIDUE_BASE", residue8Bit_Base);
    setMem("CONV_DELTA_EXP_BASE", convDeltaExp_base);
    setMem("OFMAP_BASE", ofmap_Base );


    // For example, vquantOutExp=6 and maxExp=5 give 6-5+9 = 10.
    setSigned("DELTA_TO_MAX_EXP", vquantOutExp_val-maxExp + 9);
    setSigned("PARAM_FOR_2ST_RELU", ofmap_Mant.getUnsigned()?0x8000:0);
    setSigned("LOOP_SIZE", loopSize);
    setSigned("RESIDUE_PROMOTE_8_TO_16_SHIFT", resIdue_promote_8_to_16_shift);
    setSigned("RESIDUE_MODE_TYPE", resIdue_modeType);
    setSigned("RELU_THR", reluThrCalc);
    setSigned("QUANT_16_TO_8_SHIFT", quant_16_to_8_shift);
    setSigned("OFMAP_MODE_TYPE", ofmap_Mant.getModeType());
    setSigned("FMAP_INC_D1", ifmap0_Mant.getMeminc().get(0));
    setSigned("FMAP_INC_D2", ifmap0_Mant.getMeminc().get(1));
    setSigned("FMAP_RPT_D1", ifmap0_Mant.getShape().getDimSizes(0));
    setSigned("FMAP_RPT_D2", ifmap0_Mant.getShape().getDimSizes(1));
    setSigned("VADD_16BIT_ML_TYPE", 1);
    setSigned("CYCLIC_SHIFT_VAL", cyclicShiftVal_val);

    return (getFinalConfig());
  }

}
