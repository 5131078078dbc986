/*
 * Configures the Prelu routine: getConfig reads the input mantissa and three shift and slope
 * parameters, then records the base addresses, element count and constants by name before
 * returning getFinalConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.Prelu;

import utils.RoutineDriver;

public class PreluDriver extends RoutineDriver {

  /* ------- Base Fields ------------------------*/
  public static final String input0Base = "input0";
  /**
   * input0Base and output0Base hold the same strings as input0 and output0, so either pair can key
   * MemParams.
   */
  public static final String output0Base = "output0";

  /* ------- Port Fields ------------------------*/
  public static final String input0 = "input0";
  public static final String output0 = "output0";


  public PreluDriver() {
    super();
    setRoutine(new Prelu());
  }


  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
      Map<String, Integer> MemParams) {

    TensorDescriptor ifmapMant = ports.get(input0).getMant();
    // alphaShift, inputShift and alpha must all be in opParams; a missing key makes unboxing throw
    // NullPointerException.
    int alphaShift = opParams.get("alphaShift");
    int inputShift = opParams.get("inputShift");
    int alpha = opParams.get("alpha");

    setMem("IFMAP_BASE", MemParams.get(input0));
    setMem("OFMAP_BASE", MemParams.get(output0));

    setSigned("LOOP_SIZE", ifmapMant.getShape().getTotalSize());
    setSigned("ALPHA_CONST", alpha);
    setSigned("ALPHA_SHIFT", alphaShift);
    setSigned("INPUT_SHIFT", inputShift);

    return getFinalConfig();
  }

}
