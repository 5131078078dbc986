/*
 * Configures the SubTwoVecs16bits routine over inputs input0 and input1 and output output0.
 * getConfig derives per-input shifts, per-port address increments and repeat counts from the
 * mantissa descriptors and the DFM flags in opParams. It folds a negative output shift into
 * MODE_ML and records every value with setMem before returning getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.SubTwoVecs16bits;

import utils.RoutineDriver;

public class SubTwoVecs16bitsDriver extends RoutineDriver {

  // Ports
  static final public String ifmapPort0     = "input0";
  static final public String ifmapPort1     = "input1";
  static final public String ofmapPort      = "output0";
  // Params
  static final public String ifmapAShift    = "input0Shift";
  static final public String ifmapBShift    = "input1Shift";
  static final public String reluTh         = "reluThr";
  static final public String outputShift    = "outputShift";

  static final public String isIfmapADfm    = "isDfmInput0";
  static final public String isIfmapBDfm    = "isDfmInput1";
  static final public String isOfmapDfm     = "isDfmOutput0";


  public SubTwoVecs16bitsDriver(){
    setRoutine(new SubTwoVecs16bits());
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
    TensorDescriptor   ifmap0Mant   = ports.get(ifmapPort0).getMant();
    TensorDescriptor   ifmap1Mant   = ports.get(ifmapPort1).getMant();
    TensorDescriptor   ofmapMant    = ports.get(ofmapPort).getMant();

    // Extract op parameters
    int ifmapAShift_val =  opParams.get(ifmapAShift);
    int ifmapBShift_val =  opParams.get(ifmapBShift);
    int outputShift_val =  opParams.get(outputShift);
    int reluTh_val      =  opParams.get(reluTh);

    // Extract ifmap config params
    int ifmapBase0    = MemParams.get(ifmapPort0);
    int ifmapBase1    = MemParams.get(ifmapPort1);
    int ofmapBase     = MemParams.get(ofmapPort);

    // Diff exponents
    int ifmap0Shift = 16 + ifmapAShift_val - (ifmap0Mant.getUnsigned()?1:0);
    // The same rule applies to input 0: 16 plus the requested shift, minus one when unsigned. For
    // example, a shift of 2 on an unsigned input gives 17, and on a signed input 18.
    int ifmap1Shift = 16 + ifmapBShift_val - (ifmap1Mant.getUnsigned()?1:0);

    int isIfmapADfm_val = opParams.get(isIfmapADfm);
    int isIfmapBDfm_val = opParams.get(isIfmapBDfm);
    int isOfmapDfm_val  = opParams.get(isOfmapDfm);


    // A DFM flag of exactly 1 forces that port's increment to 0; any other flag value uses the
    // descriptor's first memory increment.
    int ifmap0inc = isIfmapADfm_val==1?0:ifmap0Mant.getMeminc().get(0);
    int ifmap1inc = isIfmapBDfm_val==1?0:ifmap1Mant.getMeminc().get(0);


    int ofmapInc = isOfmapDfm_val==1?0:ofmapMant.getMeminc().get(0);


    // Loop size according to the output size
    int loopSize=ofmapMant.getShape().getTotalSize();

    // For the case that the input is scalar -> directly read in the first iteration only
    int rpt0 = ifmap0Mant.getShape().getTotalSize()==1&&isIfmapADfm_val==0?1:loopSize;
    // Input 1 follows the same rule. With an 8-element output, a one-element non-DFM input gets 1,
    // and any other input, including a DFM scalar, gets 8.
    int rpt1 = ifmap1Mant.getShape().getTotalSize()==1&&isIfmapBDfm_val==0?1:loopSize;

    int modeMl = 0;
    // A negative output shift selects MODE_ML=1 and moves one step toward zero, so -3 becomes -2.
    // A zero or positive shift leaves MODE_ML=0 and the shift unchanged.
    if (outputShift_val <0){
      modeMl=1;
      outputShift_val=outputShift_val+1;
    }
    // Set config into mem
    setMem("IFMAP0_BASE", ifmapBase0);
    setMem("IFMAP1_BASE", ifmapBase1);
    setMem("OFMAP_BASE" , ofmapBase);
    setMem("IFMAPA_INC" , ifmap0inc);
    setMem("IFMAPB_INC" , ifmap1inc);
    // The modulo fields and VACCU_SIZE_OUT are fixed at 0 whatever the inputs.
    setMem("IFMAP_MOD"  , 0);
    setMem("OFMAP_INC"  , ofmapInc);
    setMem("OFMAP_MOD"  , 0);
    setMem("LOOP_SIZE"  , loopSize);
    setMem("SHIFT_IN_A" , ifmap0Shift);
    setMem("SHIFT_IN_B" , ifmap1Shift);
    setMem("RELU_THR"   , reluTh_val);
    setMem("DELTA_SHIFT", outputShift_val);
    setMem("VACCU_SIZE_OUT", 0);
    setMem("MODE_ML" , modeMl);
    setMem("IFMAP_A_PREDICAT_VALUE", rpt0);
    setMem("IFMAP_B_PREDICAT_VALUE", rpt1);
    return (getFinalConfig());
  }

}
