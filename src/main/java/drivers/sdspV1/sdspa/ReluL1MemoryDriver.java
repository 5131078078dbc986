package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.ReluL1Memory;

import utils.RoutineDriver;

/**
 * ReluL1Memory routine-specific Driver
 */
public class ReluL1MemoryDriver extends RoutineDriver {


  static final public String reluThHigh  = "reluThHigh";
  static final public String shiftMlOut       = "shiftMlOut";


  // Port names
  static final public String ifmapBase   = "ifmapBase";
  static final public String ofmapBase   = "ofmapBase";
  static final public String ifmapPort         = "ifmapPort";
  static final public String ofmapPort         = "ofmapPort";


  public ReluL1MemoryDriver(){
    setRoutine(new ReluL1Memory());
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
    TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
    TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();


    // Extract op parameters
    int reluThHigh_val   = opParams.get(reluThHigh);
    // Both params are required; a missing key fails with a NullPointerException on unboxing.
    int mlOut            = opParams.get(shiftMlOut);

    // Extract Base addresses from MemParams
    int ifmap_base   = MemParams.get(ifmapPort);
    // Base addresses are looked up under the port-name keys.
    int ofmap_base   = MemParams.get(ofmapPort);


    // Set config into mem
    setMem   ("IFMAP_BASE"     , ifmap_base  );
    setMem   ("OFMAP_BASE"     , ofmap_base  );
    setMem   ("INC_D1"         , 1           );

    // The loop length is the total size of the ifmap's getSubShape(1), not of the whole tensor.
    setSigned("LOOP_SIZE"  , ifmapMant.getShape().getSubShape(1).getTotalSize());
    setSigned("RELU_THR"   , reluThHigh_val    );

    setSigned("RELU_MODE_TYPE",ifmapMant.getModeType());

    // Set the S2V mode type according to the input type
    int s2vModeType = ifmapMant.getModeType();
    // Mode type 3 is passed to S2V as 0; other modes are unchanged.
    if (ifmapMant.getModeType()==3)
      s2vModeType=0;
    set("S2V_ML_MODE_TYPE",s2vModeType);

    // Set the mode type and also set the shift in case it's unsigned/signed inconsistent between input and output
    int shiftMlOutMode= ifmapMant.getModeType();
    // For example, mlOut=2 gives -2, which becomes SHIFT_ML_OUT_NEG=2. Signed in with unsigned out
    // raises it to -1.
    int shiftMlOut   = -mlOut;
    // Only the signed-to-unsigned case changes the shift. Unsigned-to-signed changes just the
    // mode.
    if ( (ofmapMant.getUnsigned()) && (!ifmapMant.getUnsigned()) ) {
      shiftMlOutMode= 3;
      shiftMlOut ++;
    } else if ( (ifmapMant.getUnsigned()) && (!ofmapMant.getUnsigned()) )
      shiftMlOutMode= 0;
    setSigned("SHIFT_ML_OUT_MODE_TYPE",shiftMlOutMode);
    // At least one of POS and NEG is always 0.
    setSigned("SHIFT_ML_OUT_POS",  Math.max(0,shiftMlOut));
    setSigned("SHIFT_ML_OUT_NEG",  Math.max(0,-shiftMlOut));

    return (getFinalConfig());
  }

}
