/*
 * Computes the configuration for the Relu routine set in the constructor. getConfig uses the
 * input0 and output0 mantissa descriptors and base addresses. It fills in defaults for a zero
 * threshold and for absent exponents, then derives one output shift whose sign is split into two
 * non-negative fields.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Relu;

import utils.RoutineDriver;

public class ReluDriver extends RoutineDriver {


  static final public String reluThHigh  = "reluThHigh";
  static final public String expin       = "expin";
  static final public String expout      = "expout";

  public ReluDriver(){
    setRoutine(new Relu());
  }


  /**
   * Get routine-specific config
   * Return map<ConfigParamName, Tuple2<Base, Offset>>
   */
  @Override
  public Map<String, Tuple2<Integer,Integer>>
  getConfig(Map<String,EtensorDescriptor> ports, Map<String,Integer> opParams,
            Map<String,Integer> MemParams){

    // Extract Tensor mantissa from ports
    TensorDescriptor   ifmapMant   = ports.get("input0").getMant();
    TensorDescriptor   ofmapMant   = ports.get("output0").getMant();

    // Extract op parameters
    int reluThHigh_val   = opParams.get(reluThHigh);
    // reluThHigh is not set - use defaults
    if (reluThHigh_val==0 && ofmapMant.getUnsigned())
      reluThHigh_val=65535;

    // Extract ifmap config params
    int ifmap_base   = MemParams.get("input0Base");
    int ofmap_base = MemParams.get("output0Base");
    // A missing expin or expout counts as 0, so with neither set and no mlOut the shift starts at
    // 0.
    int expIn = opParams.get(expin)==null?0:opParams.get(expin);
    int expOut = opParams.get(expout)==null?0:opParams.get(expout);

    // Set config into mem
    setMem("IFMAP_BASE", ifmap_base);
    setMem("OFMAP_BASE", ofmap_base  );
    setSigned("LOOP_SIZE", ifmapMant.getShape().getTotalSize());
    setSigned("RELU_THR", reluThHigh_val);
    setSigned("RELU_MODE_TYPE",ifmapMant.getModeType());
    int s2vModeType = ifmapMant.getModeType();
    // Mode type 3 becomes 0 only for S2V_ML_MODE_TYPE; RELU_MODE_TYPE above keeps the raw value.
    if (ifmapMant.getModeType()==3)
      s2vModeType=0;
    set("S2V_ML_MODE_TYPE",s2vModeType);

    int shiftMlOutMode= ifmapMant.getModeType();
    // An explicit mlOut takes precedence and is negated; otherwise the shift is expIn-expOut. For
    // example, expIn=3 and expOut=5 give -2, and a signed input with an unsigned output then
    // raises it to -1.
    int shiftMlOut=opParams.get("mlOut")==null? expIn-expOut:-opParams.get("mlOut");

    // Adjust for unsigned
    if ( (!ifmapMant.getUnsigned()) && ofmapMant.getUnsigned())
      shiftMlOut++;
    if ( (ofmapMant.getUnsigned()) && (!ifmapMant.getUnsigned()) )
      shiftMlOutMode= 3;
    else if ( (ifmapMant.getUnsigned()) && (!ofmapMant.getUnsigned()) )
      shiftMlOutMode= 0;
    setSigned("SHIFT_ML_OUT_MODE_TYPE",shiftMlOutMode);
    // At most one of POS and NEG is non-zero: -1 gives POS 0 and NEG 1, while +2 gives POS 2 and
    // NEG 0.
    setSigned("SHIFT_ML_OUT_POS",  Math.max(0,shiftMlOut));
    setSigned("SHIFT_ML_OUT_NEG",  Math.max(0,-shiftMlOut));
    return (getFinalConfig());
  }

}
