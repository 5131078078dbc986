/*
 * Computes the register settings for an 8-bit absolute-value routine from the input and output
 * tensor descriptors, two shift parameters and the memory base addresses. getConfig reads the
 * mantissa descriptors, derives the loop length, sign modes and shift amounts, and writes each
 * value by name through the inherited setMem. It returns getFinalConfig, so every write must
 * happen before that call.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Abs8bits;

import utils.RoutineDriver;

public class Abs8bitsDriver extends RoutineDriver {

  public final static String ifmapPort = "ifmapPort";
  public final static String ofmapPort = "ofmapPort";
    public final static String ifmapShift = "ifmapShift";
    public final static String outputShift = "outputShift";

  public Abs8bitsDriver() {
    setRoutine(new Abs8bits());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports,
      Map<String, Integer> opParams,
      Map<String, Integer> memParams) {

    TensorDescriptor ifmap_desc = ports.get(ifmapPort).getMant();
    TensorDescriptor ofmap_desc = ports.get(ofmapPort).getMant();

    // Unboxing into int throws NullPointerException if the key is absent from opParams.
    int ifmapShiftVal = opParams.get(ifmapShift);
    int outputShiftVal = opParams.get(outputShift);
    
    boolean inputUnsigned = ifmap_desc.getUnsigned();
    boolean outputUnsigned = ofmap_desc.getUnsigned();

    /* find memory base addresses */
    int inputBase = memParams.get(ifmapPort);
    int outputBase = memParams.get(ofmapPort);

    // There is one iteration per input element; the output shape is not consulted.
    int loop_size = ifmap_desc.getShape().getTotalSize();

    /* write mmr to adres */
    setMem("INPUT_BASE", inputBase);
    setMem("OUTPUT_BASE", outputBase);

    setMem("LOOP_SIZE", loop_size);

    // input mode type: 0 - signed, 3 - unsigned
    setMem("IFMAP_MODE_TYPE", inputUnsigned ? 3 : 0);
    // output mode type: 0 - signed, 3 - unsigned
    setMem("OFMAP_MODE_TYPE", outputUnsigned ? 3 : 0);
    
    // Signed input gets one more bit: ifmapShift 3 gives 13 when signed and 12 when unsigned.
    setMem("VACCU_SHIFT", inputUnsigned ? 15 - ifmapShiftVal : 16 - ifmapShiftVal);
    // Unsigned output adds one: outputShift 2 gives -1 for unsigned output and -2 for signed.
    setMem("VQUANT_SHIFT", -outputShiftVal + (ofmap_desc.getUnsigned() ? 1 : 0));

    return getFinalConfig();
  }
}
