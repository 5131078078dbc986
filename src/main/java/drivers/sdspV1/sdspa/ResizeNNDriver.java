/*
 * Configures the ResizeNearestN routine. getConfig reads two rates and two start values from
 * opParams and writes the input and output base addresses. It also writes a loop size of
 * nItemsOutX*nItemsOutY and splits each rate and start into two 16-bit fields.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.ResizeNearestN;

import utils.RoutineDriver;

public class ResizeNNDriver extends RoutineDriver {

  // Op params
  static final public String       rateX  = "rateX";
  static final public String       rateY  = "rateY";
  static final public String      startX  = "startX";
  static final public String      startY  = "startY";
  static final public String   nItemsOutX  = "nItemsOutX";
  static final public String   nItemsOutY  = "nItemsOutY";

  // Port names
  static final public String ifmapPort = "input0";
  /**
   * The output base is looked up under the key outPort and the input under input0, so the caller's
   * MemParams must use these exact strings.
   */
  static final public String ofmapPort = "outPort";

  public ResizeNNDriver(){
    setRoutine(new ResizeNearestN());
  }


  /**
   * Get routine-specific config
   * Return map<ConfigParamName, Tuple2<Base, Offset>>
   */
  @Override
  public Map<String, Tuple2<Integer,Integer>>
  getConfig(Map<String,EtensorDescriptor> ports, Map<String,Integer> opParams,
            Map<String,Integer> MemParams){

    // Extract op parameters
    int rateX_val = opParams.get(rateX);
    int rateY_val = opParams.get(rateY);
    int startX_val=opParams.get(startX);
    int startY_val=opParams.get(startY);

    // Extract ifmap config params
    int ifmap_base = MemParams.get(ifmapPort);
    int ofmap_base = MemParams.get(ofmapPort);

    // Set config into mem
    setMem("IN_VEC_BASE" , ifmap_base);
    setMem("OUT_VEC_BASE", ofmap_base);

    // Split each 32-bit value into its high and low 16-bit halves
    setSigned("LOOP_SIZE"   , opParams.get(nItemsOutX)*opParams.get(nItemsOutY));
    // The mask keeps the sign bit and >> is arithmetic, so a negative value yields a negative high
    // half: -1 gives HIGH -1 and LOW 65535. A positive example is 0x00018000, which gives HIGH 1
    // and LOW 32768.
    setSigned("RATE_X_HIGH" , (rateX_val & 0xffff0000 ) >> 16);
    setSigned("RATE_X_LOW"  , (rateX_val & 0xffff));
    setSigned("RATE_Y_HIGH" , (rateY_val & 0xffff0000 ) >> 16);
    setSigned("RATE_Y_LOW"  , (rateY_val & 0xffff));
    setSigned("START_X_HIGH", (startX_val & 0xffff0000 ) >> 16);
    setSigned("START_X_LOW" , (startX_val & 0xffff));
    setSigned("START_Y_HIGH", (startY_val & 0xffff0000 ) >> 16);
    setSigned("START_Y_LOW" , (startY_val & 0xffff));


    return (getFinalConfig());
  }

}
