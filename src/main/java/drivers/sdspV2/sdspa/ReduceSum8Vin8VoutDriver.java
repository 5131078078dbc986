/*
 * Configures the ReduceSum8Vin8Vout routine: getConfig records the input and output bases and
 * sizes, the count of vectors summed and the accumulator enable pattern. It also sets mode types
 * chosen by signedness and signed shifts split into positive and negative parts. Finally it sets
 * the expected cycles to defaultOverhead plus the input element count.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.ReduceSum8Vin8Vout;

import utils.RoutineDriver;

public class ReduceSum8Vin8VoutDriver extends RoutineDriver {

  /* ------- Parameters Fields ------------------------*/
  public static final String nofVectorsSum = "nofVectorsSum";
  public static final String normFactor = "normFactor";
  public static final String vaccuExpDelta = "vaccuExpDelta";
  public static final String shiftOut = "shiftOut";

  /* ------- Input Port Fields ------------------------*/
  public final static String ifmapPort = "input0";

  /* ------- Output Port Fields ------------------------*/
  public final static String ofmapPort = "output0";

  public ReduceSum8Vin8VoutDriver() {
    super();
    setRoutine(new ReduceSum8Vin8Vout());
  }


  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
      Map<String, Integer> MemParams) {

    TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
    TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
    // signedness
    boolean ifmapUnsigned = ifmapMant.getUnsigned();
    boolean ofmapUnsigned = ofmapMant.getUnsigned();
    // Memory port base address
    int ifmapBase = MemParams.get(ReduceSum8Vin8VoutDriver.ifmapPort);
    int ofmapBase = MemParams.get(ReduceSum8Vin8VoutDriver.ofmapPort);

    int loopSize = ifmapMant.getShape().getTotalSize();
    int nofVectorsSum = opParams.get(ReduceSum8Vin8VoutDriver.nofVectorsSum);
    int normFactor = opParams.get(ReduceSum8Vin8VoutDriver.normFactor);
    int vaccuExpDelta = opParams.get(ReduceSum8Vin8VoutDriver.vaccuExpDelta);
    int shiftOut = opParams.get(ReduceSum8Vin8VoutDriver.shiftOut);

    setMem("LOOP_SIZE", loopSize);
    setMem("OFMAP_SIZE", ofmapMant.getShape().getTotalSize());
    setMem("IN_BASE", ifmapBase);
    setMem("OUT_BASE", ofmapBase);

    //Scmu
    setMem("SUMMATION_SIZE", nofVectorsSum);
    setMem("NORM_FACTOR", normFactor);

    // Summing more than one vector disables the first nofVectorsSum - 1 cycles and enables one, so
    // 4 vectors give 1, 3 and 1. A single vector gives 0, with both counts at 32767.
    setMem("DISABLE_FIRST", nofVectorsSum > 1
        ? 1
        : 0);
    setMem("NUM_OF_DIS_CYC", nofVectorsSum > 1
        ? nofVectorsSum - 1
        : 32767);
    setMem("NUM_OF_EN_CYC", nofVectorsSum > 1
        ? 1
        : 32767);

    //vaccu
    setMem("VACCU_MODE_TYPE", ifmapUnsigned
        ? 3
        : 0);
    // Unsigned input selects mode type 3 for both the accumulator and promote stages; signed input
    // selects 0.
    setMem("PROMOTE_MODE_TYPE", ifmapUnsigned
        ? 3
        : 0);
    setMem("PROMOTE_DELTA_EXP", 0);
    // The signed delta is split into two non-negative fields, so -2 gives POS 0 and NEG 2, and 3
    // gives POS 3 and NEG 0.
    setMem("VACCU_ML_OUT_POS", Math.max(vaccuExpDelta, 0));
    setMem("VACCU_ML_OUT_NEG", Math.max(-vaccuExpDelta, 0));

    setMem("QUANT_MODE_TYPE_OUT", ofmapUnsigned
        ? 3
        : 0);
    setMem("RELU_THR", ofmapMant.getUnsigned()
        ? 32767
        : 0);
    // Unsigned output uses mode type 3 and a threshold of 32767, while signed output uses 0 for
    // both. shiftOut is split into POS and NEG the same way as the accumulator delta.
    setMem("QUANT_SHIFT_OUT_POS", Math.max(shiftOut, 0));
    setMem("QUANT_SHIFT_OUT_NEG", Math.max(-shiftOut, 0));

    setExpectedCycles(defaultOverhead + loopSize);

    return getFinalConfig();
  }
}
