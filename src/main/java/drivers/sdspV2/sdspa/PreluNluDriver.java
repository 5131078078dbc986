/*
 * Configures the PreluNlu routine: getConfig reads the input, lut and output bases from MemParams
 * and takes the element count from the input shape. It records these with a table increment of 1
 * and a table init loop size of 2 before returning getFinalConfig.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.PreluNlu;

import utils.RoutineDriver;

public class PreluNluDriver extends RoutineDriver {

  /* ------- Base Fields ------------------------*/
  public static final String input0 = "input0";
  public static final String lut = "lut";
  public static final String output0 = "output0";

  public PreluNluDriver() {
    super();
    setRoutine(new PreluNlu());
  }


  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
      Map<String, Integer> MemParams) {
    TensorDescriptor ifmapMant = ports.get(input0).getMant();
    // Each base lookup unboxes to int, so a missing key throws NullPointerException.
    int ifmapBase = MemParams.get(PreluNluDriver.input0);
    int lutBase = MemParams.get(PreluNluDriver.lut);
    int ofmapBase = MemParams.get(PreluNluDriver.output0);
    int loopSize = ifmapMant.getShape().getTotalSize();


    setMem("LUT_BASE", lutBase);
    setMem("LUT_INC", 1);
    setSigned("INIT_LUT_LOOP_SIZE", 2);
    setSigned("IFMAP_BASE", ifmapBase);
    setSigned("OFMAP_BASE", ofmapBase);
    setSigned("LOOP_SIZE", loopSize);

    return getFinalConfig();
  }

}
