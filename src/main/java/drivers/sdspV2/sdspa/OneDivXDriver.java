/*
 * Drives the OneDivX routine end to end. getDataIn maps incoming tensors onto the four input
 * ports, taking both LUT ports from one split "lutQ" tensor. getConfig writes addresses, strides
 * and an expected cycle count. getInPortsInfo and getOutPortsInfo list the four inputs and two
 * outputs, each flagged false, and getResults reorders the produced tensors. The port constants
 * key every one of these maps, so changing one changes every lookup.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.OneDivX;

import utils.RoutineDriver;

public class OneDivXDriver extends RoutineDriver {
  public final static String loopSize      = "loopSize"        ;
  public final static String ifmapInc     = "ifmapInc"         ;
  public final static String input0  = "input0"          ;
  public final static String input1  = "input1"          ;
  public final static String lut0   = "lut0"           ;
  public final static String lut1   = "lut1"           ;

  public final static String output   = "output"         ;
  public final static String ofmapExpPort  = "ofmapExpPort"         ;

  public OneDivXDriver() {
    setRoutine(new OneDivX());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                         Map<String, Integer> opParams,
                                                         Map<String, Integer> MemParams) {
    capture(ports,opParams,MemParams);
    int loopSize = opParams.get(this.loopSize).intValue();
    int ifmapInc = opParams.get(this.ifmapInc).intValue();
    int ifmap0Base = MemParams.get(input0).intValue();
    int ifmap1Base = MemParams.get(input1).intValue();
    int lutBase0 = MemParams.get(lut0).intValue();
    int lutBase1 = MemParams.get(lut1).intValue();

    int ofmapMantBase = MemParams.get(output).intValue();
    int ofmapExpBase  = MemParams.get(ofmapExpPort).intValue();

    // LUT_MODE is 9 here, while the other drivers in this package write 8.
    setMem("LUT_MODE" ,9);
    setMem("LUT_INC" ,1);
    setMem("INIT_LUT_LOOP_SIZE" ,5);

    setMem("LUT0_BASE" ,lutBase0);
    setMem("LUT1_BASE" ,lutBase1);

    setMem("LOOP_SIZE" ,loopSize);
    setMem("IFMAP_0_BASE" ,ifmap0Base);
    setMem("IFMAP_1_BASE" ,ifmap1Base);
    setMem("OFMAP_MANT_BASE" ,ofmapMantBase);
    setMem("OFMAP_EXP_BASE" ,ofmapExpBase);

    // The output stride is fixed at 1; only the input stride comes from opParams.
    setMem("OFMAP_INC" ,1);
    setMem("IFMAP_INC_1D" ,ifmapInc);
    setMem("IFMAP_RPT_1D" ,loopSize);
    setMem("IFMAP_INC_2D" ,0);
    setMem("IFMAP_RPT_2D" ,0);

    // The cycle estimate grows by one per loop iteration; for example, loopSize 256 gives
    // defaultOverhead + 256.
    setExpectedCycles((defaultOverhead +  loopSize));

     return getFinalConfig();
  }

  /**
   * The list gives the port order: input0 and input1, then lut0 and lut1.
   */
  @Override
  public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
    List<Tuple2<String, Boolean>> out = new ArrayList<>();

    Tuple2<String, Boolean> cur0 = new Tuple2<>(input0, false);
    Tuple2<String, Boolean> cur1 = new Tuple2<>(input1, false);
    Tuple2<String, Boolean> cur2 = new Tuple2<>(lut0, false);
    Tuple2<String, Boolean> cur3 = new Tuple2<>(lut1, false);

    out.add(cur0);
    out.add(cur1);
    out.add(cur2);
    out.add(cur3);

    return out;
  }

  /**
   * Lists the port written at OFMAP_MANT_BASE before the one written at OFMAP_EXP_BASE.
   */
  @Override
  public  List<Tuple2<String, Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc) {
    List<Tuple2<String, Boolean>> out = new ArrayList<>();

    Tuple2<String, Boolean> cur0 = new Tuple2<>(output, false);
    Tuple2<String, Boolean> cur1 = new Tuple2<>(ofmapExpPort, false);

    out.add(cur0);
    out.add(cur1);

    return out;
  }

  /**
   * Maps both output ports to the descriptor of the mantissa output.
   * @param desc output descriptors
   * @return map: port name to port descriptor
   */
  @Override
  public Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc) {
    Map<String, EtensorDescriptor> out = new HashMap<>();

    EtensorDescriptor ofmap = desc.get(output);

    out.put(output, ofmap);
    out.put(ofmapExpPort, ofmap);

    return out;
  }

  @Override
  public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params,
                                  Map<String, Etensor> inPorts,
                                 Map<String, EtensorDescriptor> outPort)  {
    // Returns the second entry of outData before its first. Entries past index 1 are dropped, and
    // fewer than two throw IndexOutOfBoundsException.
    List<Etensor> out = new ArrayList<>();
    out.add(outData.get(1));
    out.add(outData.get(0));
    return out;
  }

  @Override
  public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
    Etensor lut = data.get("lutQ");

    // The split result must have at least four entries; only the first goes to lut0 and only the
    // fourth to lut1.
    List<Etensor> lutList = Etensor.split(lut, 3,4);
    Map<String, Etensor> out = new HashMap<>();

    // The caller's keys "ifmap0" and "ifmap1" become the input0 and input1 ports; a missing key
    // stores null.
    out.put(input0, data.get("ifmap0"));
    out.put(input1, data.get("ifmap1"));
    out.put(lut0, lutList.get(0));
    out.put(lut1, lutList.get(3));

    return out;
  }
}
