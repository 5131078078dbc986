/*
 * Configures the NonlinInOut8Perf routine for one call. getConfig reads the input and output
 * mantissa descriptors from ports, four exponents from opParams and six base addresses from
 * MemParams. It then derives the loop count and exponent differences, writes them with the
 * inherited setMem, and returns what getFinalConfig assembles. The public constants are the keys
 * callers must supply; a missing key makes Map.get return null, so the following intValue or
 * getMant call throws NullPointerException.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.NonlinInOut8Perf;

import utils.RoutineDriver;

public class NonlinInOut8PerfDriver extends RoutineDriver {
  public final static String ifmapPort   = "ifmapPort"   ;
  public final static String lut0Port    = "lut0Port"    ;
  public final static String lut1Port    = "lut1Port"    ;
  public final static String lut2Port    = "lut2Port"    ;
  public final static String lut3Port    = "lut3Port"    ;
  public final static String ofmapPort   = "ofmapPort"   ;

  public final static String inputExp    = "inputExp"   ;
  public final static String outputExp   = "outputExp"   ;
  public final static String inLutExp    = "inLutExp"   ;
  public final static String outLutExp    = "outLutExp"   ;

  public NonlinInOut8PerfDriver()  {
    setRoutine(new NonlinInOut8Perf());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                         Map<String, Integer> opParams,
                                                         Map<String, Integer> MemParams) {

    TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
    TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
    int inputExp = opParams.get(this.inputExp).intValue();
    int outputExp = opParams.get(this.outputExp).intValue();
    int inLutExp = opParams.get(this.inLutExp).intValue();
    int outLutExp = opParams.get(this.outLutExp).intValue();
    int ifmapBase = MemParams.get(ifmapPort).intValue();
    int lut0Base = MemParams.get(lut0Port).intValue();
    int lut1Base = MemParams.get(lut1Port).intValue();
    int lut2Base = MemParams.get(lut2Port).intValue();
    int lut3Base = MemParams.get(lut3Port).intValue();
    int ofmapBase = MemParams.get(ofmapPort).intValue();
    // The loop count is the total element count of the input mantissa shape, not an opParams
    // entry.
    int loopSize = ifmapMant.getShape().getTotalSize();
    // The output exponent difference is negated when written: outputExp 5 and outLutExp 3 give
    // dexpOut 2 and OUTPUT_DEXP -2.
    int dexpOut = outputExp - outLutExp;
    // input mode type 3 shifts the accumulator output by one bit
    int expDelta = (ifmapMant.getModeType() == 3) ? 1 : 0;

    setMem("INPUT_BASE"         ,ifmapBase);

    setMem("IFMAP_MODE_TYPE",ifmapMant.getModeType());

    setMem("LUT0_BASE" ,lut0Base);
    setMem("LUT1_BASE" ,lut1Base);
    setMem("LUT2_BASE" ,lut2Base);
    setMem("LUT3_BASE" ,lut3Base);
    // These three LUT settings are constants and do not depend on any argument.
    setMem("INIT_LUT_LOOP_SIZE" ,5);
    setMem("LUT_INC" ,1);
    setMem("LUT_MODE" ,8);

    setMem("OUTPUT_BASE" ,ofmapBase);
    setMem("OFMAP_MODE" ,ofmapMant.getModeType());

    // For example, inputExp -4 and inLutExp -7 give INPUT_DEXP 3.
    setMem("INPUT_DEXP" ,inputExp - inLutExp);
    setMem("OUTPUT_DEXP" ,-dexpOut);

    setMem("LOOP_SIZE" ,loopSize);
    // Written as 16, or as 15 when the input mode type is 3.
    setMem("VACCU_ML_OUT" ,16 - expDelta);
    setMem("ADD_MODE_TYPE" ,1);
    setMem("ADD_ML_TYPE" ,0);

    return getFinalConfig();
  }
}
