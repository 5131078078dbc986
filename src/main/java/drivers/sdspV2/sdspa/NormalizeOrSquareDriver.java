/*
 * Configures the NormalizeOrSquare routine. getConfig takes the loop count from the input mantissa
 * shape, four base addresses from MemParams, and the OneDivN_Mant value plus three
 * increment/modulo pairs from opParams. It writes the bases with setMem and every other value with
 * setSigned, then returns getFinalConfig. Each constant is a key that must be present in its map,
 * or unboxing a null throws NullPointerException.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.NormalizeOrSquare;

import utils.RoutineDriver;

public class NormalizeOrSquareDriver extends RoutineDriver {
  public final static String ifmapPort    = "ifmapPort"    ;
  public final static String ofmap0LPort  = "ofmap0LPort"  ;
  public final static String ofmap0RPort  = "ofmap0RPort"  ;
  public final static String ofmap1Port   = "ofmap1Port"   ;
  public final static String OneDivN_Mant = "OneDivN_Mant" ;

  public final static String ifmapInc = "ifmapInc";
  public final static String ifmapMod = "ifmapMod";

  public final static String ofmap0Inc = "ofmap0Inc";
  public final static String ofmap0Mod = "ofmap0Mod";

  public final static String ofmap1Inc = "ofmap1Inc";
  public final static String ofmap1Mod = "ofmap1Mod";

  public NormalizeOrSquareDriver() {
    setRoutine(new NormalizeOrSquare());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
                                                         Map<String, Integer> opParams,
                                                         Map<String, Integer> MemParams) {

    TensorDescriptor ifmap_Mant = ports.get(ifmapPort).getMant();

    int OneDivN_Mant = opParams.get(this.OneDivN_Mant).intValue();

    int ifmap_Base = MemParams.get(ifmapPort).intValue();
    int ofmap_0_L_Base = MemParams.get(ofmap0LPort).intValue();
    int ofmap_0_R_Base = MemParams.get(ofmap0RPort).intValue();

    int ofmap_1_Base = MemParams.get(ofmap1Port).intValue();

    int loop_size = ifmap_Mant.getShape().getTotalSize();

    int ifmapInc = opParams.get(this.ifmapInc).intValue();
    int ifmapMod = opParams.get(this.ifmapMod).intValue();

    int ofmap0Inc = opParams.get(this.ofmap0Inc).intValue();
    int ofmap0Mod = opParams.get(this.ofmap0Mod).intValue();

    int ofmap1Inc = opParams.get(this.ofmap1Inc).intValue();
    int ofmap1Mod = opParams.get(this.ofmap1Mod).intValue();

    setMem("IFMAP_BASE" ,ifmap_Base);
    setMem("SQUARE_L_BASE" ,ofmap_0_L_Base);
    setMem("SQUARE_R_BASE" ,ofmap_0_R_Base);
    setMem("NORM_BASE" ,ofmap_1_Base);

    // The loop count is split into two 15-bit fields: the high mask keeps bits 15 to 30 and the
    // low mask keeps bits 0 to 14. Bit 31 is dropped, so the high part is never negative; for
    // example, 40000 gives LOOP_SIZE_H 1 and LOOP_SIZE_L 7232.
    setSigned("LOOP_SIZE_H" ,(loop_size & 0x7FFF8000) >> 15);
    setSigned("LOOP_SIZE_L" ,loop_size & 0x00007FFF);
    setSigned("ONE_DIV_N" ,OneDivN_Mant);
    // OFMAP_SIZE receives the unsplit count.
    setSigned("OFMAP_SIZE" ,loop_size);

    // Increment and modulo values pass through from opParams unchanged.
    setSigned("IFMAP_INC", ifmapInc);
    setSigned("IFMAP_MOD", ifmapMod);

    setSigned("OFMAP_SQUARE_INC", ofmap0Inc);
    setSigned("OFMAP_SQUARE_MOD", ofmap0Mod);

    setSigned("OFMAP_NORM_INC", ofmap1Inc);
    setSigned("OFMAP_NORM_MOD", ofmap1Mod);

    return getFinalConfig();
  }
}
