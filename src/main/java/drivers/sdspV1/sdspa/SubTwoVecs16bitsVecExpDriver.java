/*
 * Configures the SubTwoVecs16bitsVecExp routine from inputs input0 and input1, an exponent vector
 * whose base comes from the input2 entry in MemParams, and output output0. vectorExponentIndicator
 * decides which input fills slot A and which fills slot B. Value 2 puts input0 in A and input1 in
 * B for base, increment and repeat count, and any other value reverses this. Value 1 additionally
 * swaps the two shifts. The DFM, scalar-repeat and negative-output-shift rules match the plain
 * SubTwoVecs16bits driver.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.SubTwoVecs16bitsVecExp;

import utils.RoutineDriver;

public class SubTwoVecs16bitsVecExpDriver extends RoutineDriver {

  // Ports
  static final public String ifmapPort0     = "input0";
  static final public String ifmapPort1     = "input1";
  static final public String ofmapPort      = "output0";
  static final public String ifmapExpBase   = "input2";
  // Params
  static final public String ifmapAShift    = "input0Shift";
  static final public String ifmapBShift    = "input1Shift";
  static final public String reluTh         = "reluThr";
  static final public String outputShift    = "outputShift";
  static final public String vectorExponentIndicator = "vectorExponentIndicator";

  static final public String isIfmapADfm    = "isDfmInput0";
  static final public String isIfmapBDfm    = "isDfmInput1";
  static final public String isOfmapDfm     = "isDfmOutput0";


  public SubTwoVecs16bitsVecExpDriver(){
    setRoutine(new SubTwoVecs16bitsVecExp());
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
    int vectorExponentIndicator_val = opParams.get(vectorExponentIndicator);
    int ifmapAShift_val =  opParams.get(ifmapAShift);
    int ifmapBShift_val =  opParams.get(ifmapBShift);
    int outputShift_val =  opParams.get(outputShift);

    // Diff exponents
    int ifmap0Shift = 16 + ifmapAShift_val - (ifmap0Mant.getUnsigned()?1:0);
    // Each shift is 16 plus the requested shift, minus one for an unsigned mantissa, so
    // input1Shift=-1 on a signed input gives 15.
    int ifmap1Shift = 16 + ifmapBShift_val - (ifmap1Mant.getUnsigned()?1:0);
    int reluTh_val      =  opParams.get(reluTh);

    // Extract ifmap config params
    int ifmap0Base    = MemParams.get(ifmapPort0);
    int ifmap1Base    = MemParams.get(ifmapPort1);
    int ofmapBase     = MemParams.get(ofmapPort);
    int ifmapExpBase_val  = MemParams.get(ifmapExpBase);

    int isIfmapADfm_val = opParams.get(isIfmapADfm);
    int isIfmapBDfm_val = opParams.get(isIfmapBDfm);
    int isOfmapDfm_val  = opParams.get(isOfmapDfm);


    // A DFM flag of exactly 1 forces that port's increment to 0; otherwise the descriptor's first
    // memory increment is used.
    int ifmap0inc = isIfmapADfm_val==1?0:ifmap0Mant.getMeminc().get(0);
    int ifmap1inc = isIfmapBDfm_val==1?0:ifmap1Mant.getMeminc().get(0);


    int ofmapInc = isOfmapDfm_val==1?0:ofmapMant.getMeminc().get(0);


    // Loop size according to the output size
    int loopSize=ofmapMant.getShape().getTotalSize();

    // Swap the input shifts
    if (vectorExponentIndicator_val==1) {
      // Only indicator 1 swaps the shifts. For example, shifts 17 and 15 become IFMAPA_SHIFT 15
      // and IFMAPB_SHIFT 17.
      int shiftInATemp= ifmap1Shift;
      ifmap1Shift = ifmap0Shift;
      ifmap0Shift = shiftInATemp;
    }

    // For the case that the input is scalar -> directly read in the first iteration only
    int rpt0 = ifmap0Mant.getShape().getTotalSize()==1&&isIfmapADfm_val==0?1:loopSize;
    // As for input 0, a one-element non-DFM input repeats once and every other case repeats
    // loopSize times.
    int rpt1 = ifmap1Mant.getShape().getTotalSize()==1&&isIfmapBDfm_val==0?1:loopSize;
    // The exponent vector uses the same repeat count as the input in slot B.
    int rpt2 = vectorExponentIndicator_val==2?rpt1:rpt0;

    int modeMl = 0;
    // A negative output shift sets MODE_ML=1 and moves one step toward zero, so -1 becomes 0.
    if (outputShift_val <0){
      modeMl=1;
      outputShift_val=outputShift_val+1;
    }
    // Set config into mem
    setMem("IFMAPA_BASE", vectorExponentIndicator_val==2?ifmap0Base:ifmap1Base);
    setMem("OFMAP_BASE" , ofmapBase);
    setMem("IFMAPA_INC" , vectorExponentIndicator_val==2?ifmap0inc:ifmap1inc);
    setMem("IFMAPA_MOD"  , 0);
    setMem("IFMAPB_INC" , vectorExponentIndicator_val==2?ifmap1inc:ifmap0inc);
    setMem("IFMAPB_MOD"  , 0);
    setMem("OFMAP_INC"  , ofmapInc);
    setMem("OFMAP_MOD"  , 0);
    setSigned("LOOP_SIZE", loopSize);
    setSigned("IFMAPA_SHIFT" , ifmap0Shift);
    setSigned("IFMAPB_SHIFT" , ifmap1Shift);
    setMem("RELU_THR" , reluTh_val);
    setMem("IFMAPB_BASE" , vectorExponentIndicator_val==2?ifmap1Base:ifmap0Base);
    setMem("IFMAPB_EXP_BASE" , ifmapExpBase_val);
    // An unsigned output adds one after the negative-shift adjustment. For example, outputShift=-1
    // on an unsigned output gives MODE_ML=1 and VQUANT_SHIFT=0+1=1.
    setMem("VQUANT_SHIFT", outputShift_val+(ofmapMant.getUnsigned()?1:0));
    setMem("MODE_ML" , modeMl);
    setMem("IFMAP_A_PREDICAT_VALUE", vectorExponentIndicator_val==2?rpt0:rpt1);
    setMem("IFMAP_B_PREDICAT_VALUE", vectorExponentIndicator_val==2?rpt1:rpt0);
    setMem("IFMAP_EXP_PREDICAT_VALUE", rpt2);
    // Indicator 2 selects +16384 (2^14); any other value selects -16384.
    setMem("MUL_FACTOR",vectorExponentIndicator_val==2?16384:-16384);
    return (getFinalConfig());
  }

}
