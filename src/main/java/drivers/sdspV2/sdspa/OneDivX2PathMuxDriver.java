/*
 * Configures the OneDivX2PathMux routine with the same keys and register writes as
 * OneDivX2PathDriver: four input bases, two LUT bases, mantissa and exponent bases for two
 * outputs, a loop count, and input and output strides. Unlike that driver, getConfig makes no
 * capture call before reading the maps. All values come from opParams and MemParams, none from the
 * port descriptors, and getFinalConfig returns the result.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.OneDivX2PathMux;

import utils.RoutineDriver;

public class OneDivX2PathMuxDriver extends RoutineDriver {
  public final static String loopSize      = "loopSize"      ;
  public final static String ifmapInc      = "ifmapInc"        ;
  public final static String ofmapInc      = "ofmapInc"        ;

  public final static String ifmapPort0     = "ifmapPort0"    ;
  public final static String ifmapPort1     = "ifmapPort1"    ;
  public final static String ifmapPort2    = "ifmapPort2"    ;
  public final static String ifmapPort3    = "ifmapPort3"    ;

  public final static String lut0Port      = "lut0Port"      ;
  public final static String lut1Port      = "lut1Port"      ;

  public final static String ofmapMantPort0 = "ofmapMantPort0" ;
  public final static String ofmapMantPort1 = "ofmapMantPort1" ;

  public final static String ofmapExpPort0  = "ofmapExpPort0"  ;
  public final static String ofmapExpPort1  = "ofmapExpPort1"  ;

  public OneDivX2PathMuxDriver() {
    setRoutine(new OneDivX2PathMux());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                         Map<String, Integer> opParams,
                                                         Map<String, Integer> MemParams) {
    int loopSize = opParams.get(this.loopSize).intValue();
    int ifmapInc = opParams.get(this.ifmapInc).intValue();
    int ofmapInc = opParams.get(this.ofmapInc).intValue();

    int ifmap0Base = MemParams.get(ifmapPort0).intValue();
    int ifmap1Base = MemParams.get(ifmapPort1).intValue();
    int ifmap2Base = MemParams.get(ifmapPort2).intValue();
    int ifmap3Base = MemParams.get(ifmapPort3).intValue();

    int lut0Base = MemParams.get(lut0Port).intValue();
    int lut1Base = MemParams.get(lut1Port).intValue();

    int ofmap0MantBase = MemParams.get(ofmapMantPort0).intValue();
    int ofmap0ExpBase  = MemParams.get(ofmapExpPort0).intValue();

    int ofmap1MantBase = MemParams.get(ofmapMantPort1).intValue();
    int ofmap1ExpBase  = MemParams.get(ofmapExpPort1).intValue();

    // The LUT settings are fixed at mode 8, init loop size 5 and increment 1, independent of the
    // arguments.
    setMem("LUT_MODE", 8);

    setMem("LUT0_BASE" ,lut0Base);
    setMem("LUT1_BASE" ,lut1Base);
    setMem("INIT_LUT_LOOP_SIZE" ,5);
    setMem("LUT_INC" ,1);

    setMem("LOOP_SIZE" ,loopSize);
    setMem("IFMAP_0_BASE" ,ifmap0Base);
    setMem("IFMAP_1_BASE" ,ifmap1Base);
    setMem("IFMAP_2_BASE" ,ifmap2Base);
    setMem("IFMAP_3_BASE" ,ifmap3Base);
    setMem("OFMAP_0_MANT_BASE" ,ofmap0MantBase);
    setMem("OFMAP_0_EXP_BASE" ,ofmap0ExpBase);
    setMem("OFMAP_1_MANT_BASE" ,ofmap1MantBase);
    setMem("OFMAP_1_EXP_BASE" ,ofmap1ExpBase);

    // OFMAP_INC is taken from opParams rather than fixed.
    setMem("OFMAP_INC" ,ofmapInc);
    // Inputs advance by ifmapInc for loopSize repeats, with the 2D increment and repeat at 0. For
    // example, loopSize 64 and ifmapInc 1 give IFMAP_INC_1D 1 and IFMAP_RPT_1D 64.
    setMem("IFMAP_INC_1D" ,ifmapInc);
    setMem("IFMAP_RPT_1D" ,loopSize);
    setMem("IFMAP_INC_2D" ,0);
    setMem("IFMAP_RPT_2D" ,0);
    // Uses the same VMANIPU_MODE 5 as the non-mux driver.
    setMem("VMANIPU_MODE" ,5);

    return getFinalConfig();
  }
}
