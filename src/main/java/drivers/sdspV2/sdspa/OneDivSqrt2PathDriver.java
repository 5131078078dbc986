/*
 * Configures the OneDivSqrt2Path routine from opParams and MemParams alone. Two input bases, the
 * mantissa and exponent output bases and two LUT bases come from MemParams. The loop count, input
 * stride, epsilon and input exponent come from opParams. Epsilon is split into 16-bit halves
 * before it is written, and getFinalConfig returns the accumulated settings.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.OneDivSqrt2Path;

import utils.RoutineDriver;

public class OneDivSqrt2PathDriver extends RoutineDriver {
  public final static String loopSize    = "loopSize"    ;
  public final static String epsilonMant = "epsilonMant" ;
  public final static String lut0        = "lut0" ;
  public final static String lut1        = "lut1" ;
  public final static String input0      = "input0" ;
  public final static String input1      = "input1" ;
  public final static String output      = "output" ;
  public final static String outputExp   = "outputExp"   ;
  public final static String inExp       = "inExp"   ;
  public final static String ifmapInc    = "ifmapInc" ;

  public OneDivSqrt2PathDriver() {
    setRoutine(new OneDivSqrt2Path());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                         Map<String, Integer> opParams,
                                                         Map<String, Integer> MemParams) {

    int epsilon = opParams.get(this.epsilonMant).intValue();
    int inExp = opParams.get(this.inExp).intValue();

    int varianceBase0 = MemParams.get(input0).intValue();
    int varianceBase1 = MemParams.get(input1).intValue();
    int ofmapMant_Base = MemParams.get(output).intValue();
    int ofmapExp_Base = MemParams.get(outputExp).intValue();

    int lut0Base = MemParams.get(lut0).intValue();
    int lut1Base = MemParams.get(lut1).intValue();

    int epsilon_low  =   epsilon & 0x0000FFFF;
    // The high half uses an arithmetic shift, so a negative epsilon gives a negative high part: -1
    // gives high -1 and low 65535, while 0x00012345 gives high 1 and low 0x2345.
    int epsilon_high = ((epsilon & 0xFFFF0000) >> 16);

    int loopSize = opParams.get(this.loopSize).intValue();
    int varInc = opParams.get(this.ifmapInc).intValue();

    setMem("LUT0_BASE" ,lut0Base);
    setMem("LUT1_BASE" ,lut1Base);
    setMem("LUT_MODE" ,8);

    setMem("LOOP_SIZE" ,loopSize);
    setMem("VARIANCE0_BASE" ,varianceBase0);
    setMem("VARIANCE1_BASE" ,varianceBase1);
    setMem("VAR_INC" ,varInc);

    setMem("OFMAP_MANT_BASE" ,ofmapMant_Base);
    setMem("OFMAP_EXP_BASE" ,ofmapExp_Base);

    setMem("EPSILON_16BIT_HIGH" ,epsilon_high);
    setMem("EPSILON_16BIT_LOW" ,epsilon_low);
    // The output predicate count equals the loop count.
    setMem("OFMAP_PREDICAT" ,loopSize);
    // Written two below the given exponent; for example, inExp 6 becomes 4.
    setMem("IN_EXP" ,inExp - 2);

    setMem("VMANIPU_MODE" ,13);

    return getFinalConfig();
  }
}
