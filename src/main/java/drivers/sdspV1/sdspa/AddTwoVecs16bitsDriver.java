/*
 * Configures an element-wise add of two 16-bit vectors with a ReLU threshold and an output shift.
 * getConfig reads the three mantissa descriptors and converts the per-input shifts. It chooses
 * strides and repeat counts per port from the DFM flags and tensor sizes, and splits the output
 * shift into a direction flag and a magnitude. It then writes all registers by name and returns
 * getFinalConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.AddTwoVecs16bits;

import utils.RoutineDriver;

public class AddTwoVecs16bitsDriver extends RoutineDriver {

  public final static String ifmapPort0 = "input0";
  public final static String ifmapPort1 = "input1";
  public final static String ofmapPort = "output0";

  public final static String ifmapAShift = "input0Shift";
  public final static String ifmapBShift = "input1Shift";
  public final static String reluTh = "reluThr";
  public final static String outputShift = "outputShift";
  public final static String isIfmapADfm = "isDfmInput0";
  public final static String isIfmapBDfm = "isDfmInput1";
  public final static String isOfmapDfm = "isDfmOutput0";


  public AddTwoVecs16bitsDriver() {
    setRoutine(new AddTwoVecs16bits());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports,
      Map<String, Integer> opParams,
      Map<String, Integer> memParams) {

    TensorDescriptor ifmap_descA = ports.get(ifmapPort0).getMant();
    TensorDescriptor ifmap_descB = ports.get(ifmapPort1).getMant();
    TensorDescriptor ofmap_desc = ports.get(ofmapPort).getMant();

    int ifmapAShiftVal = opParams.get(ifmapAShift);
    int ifmapBShiftVal = opParams.get(ifmapBShift);
    int outputShiftVal = opParams.get(outputShift);

    int reluThVal = opParams.get(reluTh);

    // find memory base addresses
    int ifmapA_base = memParams.get(ifmapPort0);
    int ifmapB_base = memParams.get(ifmapPort1);
    int ofmap_base = memParams.get(ofmapPort);

    // The value is sixteen plus the input shift, one less for unsigned input: shift -2 gives 14
    // when signed and 13 when unsigned.
    int ifmapAshiftVal = 16 + ifmapAShiftVal - (ifmap_descA.getUnsigned()? 1 : 0);
    int ifmapBshiftVal = 16 + ifmapBShiftVal - (ifmap_descB.getUnsigned()? 1 : 0);
    
    int dfm_in_a = opParams.get(isIfmapADfm); 
    int dfm_in_b = opParams.get(isIfmapBDfm);

    int dfm_out = opParams.get(isOfmapDfm);

    // A DFM flag of 1 forces a zero stride; any other value uses the descriptor's first memory
    // increment.
    int ifmapA_inc = dfm_in_a == 1? 0 : ifmap_descA.getMeminc().get(0);
    int ifmapB_inc = dfm_in_b == 1? 0 : ifmap_descB.getMeminc().get(0);

    int ofmap_inc = dfm_out == 1? 0 : ofmap_desc.getMeminc().get(0);

    // The loop runs over every output element, and each input is read according to its stride and
    // predicate below.
    int loop_size = ofmap_desc.getShape().getTotalSize();
    
    // A non-DFM input holding a single element gets a predicate of 1 so its value is reused across
    // the loop; otherwise the input repeats for every output element.
    int rptA = (dfm_in_a==0 && (ifmap_descA.getShape().getTotalSize()==1))? 1:loop_size;
    int rptB = (dfm_in_b==0 && (ifmap_descB.getShape().getTotalSize()==1))? 1:loop_size;

    int mode_ml = 0;
    // A negative shift selects the left-shift path and is moved one step toward zero: -3 becomes
    // -2 with MODE_ML 1. Zero and positive shifts pass through with MODE_ML 0.
    if (outputShiftVal < 0) {
      mode_ml = 1;
      outputShiftVal = outputShiftVal + 1;
    }

    // write mmr to adres
    setMem("IFMAP0_BASE", ifmapA_base);
    setMem("IFMAP1_BASE", ifmapB_base);
    setMem("OFMAP_BASE", ofmap_base);

    setMem("IFMAPA_INC", ifmapA_inc);
    setMem("IFMAPB_INC", ifmapB_inc);

    setMem("IFMAP_MOD", 0);//modulo - no support

    setMem("OFMAP_INC", ofmap_inc);
    setMem("OFMAP_MOD", 0);//modulo - no support

    setMem("LOOP_SIZE", loop_size);

    setMem("SHIFT_IN_A", ifmapAshiftVal);
    setMem("SHIFT_IN_B", ifmapBshiftVal);

    setMem("RELU_THR", reluThVal);

    setMem("DELTA_SHIFT", outputShiftVal);

    setMem("VACCU_SIZE_OUT", 0);

    // mode_ml is data path. 0 is right shift depend on delta exp, 1 is left shift.
    setMem("MODE_ML", mode_ml);
    
    setMem("IFMAP_A_PREDICAT_VALUE",rptA);
    
    setMem("IFMAP_B_PREDICAT_VALUE",rptB);

    return getFinalConfig();
  }
}
