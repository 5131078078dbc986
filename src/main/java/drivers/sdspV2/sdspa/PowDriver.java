/*
 * Builds the register configuration for the Pow routine from the tensor descriptors, the operation
 * parameters and the memory base addresses. getConfig first hands all three maps to capture, then
 * reads the input mantissa shape. From it, it derives the loop size, the pre-table shift and the
 * accumulator enable and disable counts, records each value by name through setMem and returns
 * getFinalConfig. The other overrides return new empty collections, and getDataIn passes its map
 * back unchanged.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.Pow;

import utils.RoutineDriver;

public class PowDriver extends RoutineDriver {

  /* ------- Parameters Fields ------------------------*/
  /**
   * Exponent of input port
   */
  public static final String inputExp = "inputExp";

  /**
   * lut exponent, used for calculating shift amount
   */
  public static final String lutExp = "lutExp";
  /**
   * Select left or right 16 bit output from 32 bit data of the main scalar unit
   */
  public static final String selectRight = "selectRight";

  /**
   * Output exponent increment and repeat pairs and the accumulator output increment are read from
   * opParams and copied straight into the OFMAP_EXP and OFMAP_ACC entries.
   */
  public static final String expOutInc0 = "expOutInc0";
  public static final String expOutRpt0 = "expOutRpt0";
  public static final String expOutInc1 = "expOutInc1";
  public static final String expOutRpt1 = "expOutRpt1";
  public static final String accOutInc = "accOutInc";

  /* ------- Input Port Fields ------------------------*/
  public static final String ifmapPort = "ifmap";

  /* ------- Memory Port Fields ------------------------*/
  public static final String maxPort = "maxPort";
  /**
   * These are memory port keys; ifmapPort and outputPort also key the ports map. Every key must be
   * present, or unboxing the missing Integer throws NullPointerException.
   */
  public static final String lutPort0 = "lutPort0";
  public static final String lutPort1 = "lutPort1";
  public static final String lutPort2 = "lutPort2";
  public static final String outputPort = "expOutput";
  public static final String outSumPort0 = "accOutput0";
  public static final String outSumPort1 = "accOutput1";

  public PowDriver() {
    super();
    setRoutine(new Pow());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
      Map<String, Integer> MemParams) {
    capture(ports, opParams, MemParams);
    TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
    TensorDescriptor ofmapMant = ports.get(outputPort).getMant();

    int selectRight = opParams.get(PowDriver.selectRight);
    int inExp = opParams.get(PowDriver.inputExp);
    int tableInExp = opParams.get(PowDriver.lutExp);
    // The shift before the table lookup is the input exponent plus one minus the table exponent,
    // so inExp 3 and lutExp 2 give 2; a negative result is passed through unchanged.
    int shiftBeforeLut = inExp + 1 - tableInExp;
    // deltaExp stays 0, so SHIFT_CONST below reduces to minus signedFlag.
    int deltaExp = 0;
    // The predicate count is the size of dimension 1 of the input shape, while loopSize below is
    // the total element count.
    int outSumPredicat =
        ifmapMant.getShape().getDimSizes(1);
    int loopSize = ifmapMant.getShape().getTotalSize();

    int ifmapBase = MemParams.get(PowDriver.ifmapPort);
    int maxBase = MemParams.get(PowDriver.maxPort);
    int lutBase0 = MemParams.get(PowDriver.lutPort0);
    int lutBase1 = MemParams.get(PowDriver.lutPort1);
    int lutBase2 = MemParams.get(PowDriver.lutPort2);
    int ofmapBase = MemParams.get(PowDriver.outputPort);
    int outSumBase0 = MemParams.get(PowDriver.outSumPort0);
    int outSumBase1 = MemParams.get(PowDriver.outSumPort1);

    int silBlock = ifmapMant.getShape().getDimSizes(0);

    int expOutInc0 = opParams.get(PowDriver.expOutInc0);
    int expOutRpt0 = opParams.get(PowDriver.expOutRpt0);
    int expOutInc1 = opParams.get(PowDriver.expOutInc1);
    int expOutRpt1 = opParams.get(PowDriver.expOutRpt1);
    int accOutInc = opParams.get(PowDriver.accOutInc);

    // signedFlag becomes 1 when the input mantissa reports getUnsigned true, which gives
    // SHIFT_CONST -1; otherwise it stays 0 and SHIFT_CONST is 0.
    int signedFlag = 0;
    if (ifmapMant.getUnsigned()) {
      signedFlag = 1;
    }

    /* -- set main parameters */
    setMem("MODE_TYPE", 1);
    setMem("LOOP_SIZE", loopSize);

    /*
    SCMU configuration
    */
    setMem("IN_VEC_BASE", ifmapBase);
    setMem("IN_MAX_VEC_BASE", maxBase);
    setMem("LUT0_BASE", lutBase0);
    setMem("LUT1_BASE", lutBase1);
    setMem("LUT2_BASE", lutBase2);
    setMem("LUT_INC", 1);
    setMem("LUT_MODE", 90);
    setMem("INIT_LUT_LOOP_SIZE", 5);
    setMem("OUT_VEC_BASE", ofmapBase);
    setMem("OUT_SUM_0_BASE", outSumBase0);
    setMem("OUT_SUM_1_BASE", outSumBase1);

    setMem("OFMAP_EXP_INC0", expOutInc0);
    setMem("OFMAP_EXP_RPT0", expOutRpt0);
    setMem("OFMAP_EXP_INC1", expOutInc1);
    setMem("OFMAP_EXP_RPT1", expOutRpt1);
    setMem("OFMAP_ACC_INC", accOutInc);
    setMem("OUT_SUM_PREDICAT", outSumPredicat);

    setMem("DELTA_SHIFT_IN", shiftBeforeLut);

    /*
    Accumulator
     */

    if (silBlock > 1) {
      // When the dimension-0 block is larger than one, the first silBlock - 1 cycles are disabled
      // and one is enabled, so a block of 4 gives counts 3 and 1. A block of 1 disables nothing
      // and uses 32767, the largest signed 16-bit value, as the enable count.
      setMem("IS_DISABLE_FIRST", 1);
      setMem("SCMU_DIS_CNT", silBlock - 1);
      setMem("SCMU_EN_CNT", 1);
    } else {
      setMem("IS_DISABLE_FIRST", 0);
      setMem("SCMU_DIS_CNT", 0);
      setMem("SCMU_EN_CNT", 32767);
    }

    setMem("MODE_TYPE_VACCU", ofmapMant.getModeType());
    setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
    setMem("SIL_VACCU", silBlock);
    // The accumulator exponent delta is the ceiling of Calc.log2 of the block size, cast to int.
    int deltaExpVaccu = (int) Math.ceil(Calc.log2(silBlock));
    setMem("DELTA_EXP", deltaExpVaccu);
    setMem("SHIFT_CONST", -signedFlag - deltaExp);
    setMem("SELECT_LEFT_OR_RIGHT", selectRight);

    return getFinalConfig();
  }

  @Override
  public List<Tuple2<String, Boolean>> getInPortsInfo(
      Map<String, EtensorDescriptor> desc) {
    List<Tuple2<String, Boolean>> out = new ArrayList<Tuple2<String, Boolean>>();
    // The list is empty, so no input port information is reported for this routine.
    return out;
  }

  @Override
  public List<Tuple2<String, Boolean>> getOutPortsInfo(
      Map<String, EtensorDescriptor> desc) {
    List<Tuple2<String, Boolean>> out = new ArrayList<Tuple2<String, Boolean>>();
    return out;
  }

  @Override
  public Map<String, EtensorDescriptor> getOutPortsRename(
      Map<String, EtensorDescriptor> desc) {
    Map<String, EtensorDescriptor> out = new HashMap<String, EtensorDescriptor>();
    return out;
  }

  @Override
  public List<Etensor> getResults(List<Etensor> outData,
      Map<String, Integer> params, Map<String, Etensor> inPorts,
      Map<String, EtensorDescriptor> outPort) {
    List<Etensor> out = new ArrayList<Etensor>();
    return out;
  }

  @Override
  public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
    // The same map is returned as received, with no copy or change.
    return data;
  }
}
