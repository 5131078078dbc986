/*
 * Configures an element-wise add of two 8-bit vectors with per-input shifts, an output shift and a
 * ReLU threshold. Port keys come from the inherited getInputPortName, getOutputPortName and DFM
 * flag helpers, with indices 0 and 1 for the inputs and 0 for the output. getConfig derives
 * strides, repeat counts and shift registers from those descriptors and parameters. It writes them
 * by name and returns getFinalConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.AddTwoVecs8bits;

import utils.RoutineDriver;

public class AddTwoVecs8bitsDriver extends RoutineDriver {

    public final static String input0Shift = "input0Shift";
    public final static String input1Shift = "input1Shift";
    public final static String outputShift = "outputShift";
    public final static String mlType = "mlType";
    public final static String reluThrName = "reluThr";
    
   public AddTwoVecs8bitsDriver() {
    setRoutine(new AddTwoVecs8bits());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports,
      Map<String, Integer> opParams,
      Map<String, Integer> memParams) {



    TensorDescriptor input0_descA = ports.get(getInputPortName(0)).getMant();
    TensorDescriptor input1_descB = ports.get(getInputPortName(1)).getMant();
    TensorDescriptor output0_desc = ports.get(getOutputPortName(0)).getMant();
    
    int inputA_base = memParams.get(getInputPortName(0));
    int inputB_base = memParams.get(getInputPortName(1));
    int output0_base = memParams.get(getOutputPortName(0));
    
    int dfm_in_a = opParams.get(getIsDfmInPortName(0)); 
    int dfm_in_b = opParams.get(getIsDfmInPortName(1));
    int dfm_out_0 = opParams.get(getIsDfmOutPortName(0));

    // read params from op desc
    int input0Shift_val = opParams.get(input0Shift);
    int input1Shift_val = opParams.get(input1Shift);
    int output0Shift_val = opParams.get(outputShift);
    int reluThr_val = opParams.get(reluThrName );

    
    // A DFM flag of 1 means no stride; otherwise the descriptor's first memory increment is used.
    int ifmapA_inc = dfm_in_a == 1? 0 : input0_descA.getMeminc().get(0);
    int ifmapB_inc = dfm_in_b == 1? 0 : input1_descB.getMeminc().get(0);

    int ofmap_inc = dfm_out_0 == 1? 0 : output0_desc.getMeminc().get(0);

    int loop_size = output0_desc.getShape().getTotalSize();
    
    // A single-element non-DFM input is read once and reused; any other input repeats for the full
    // loop size.
    int rptA = (dfm_in_a == 0 && (input0_descA.getShape().getTotalSize() == 1))? 1:loop_size;
    int rptB = (dfm_in_b == 0 && (input1_descB.getShape().getTotalSize() == 1))? 1:loop_size;

    int mode_ml = 0;
    // The direction is decided before the unsigned adjustment: -3 becomes -2 with MODE_ML 1, and
    // unsigned output then makes it -1. An unsigned -1 likewise keeps MODE_ML 1 but ends as +1.
    if (output0Shift_val < 0) {
      mode_ml = 1;
      output0Shift_val = output0Shift_val + 1;
    }
    if (output0_desc.getUnsigned()) {
      output0Shift_val += 1;
    }
   
    setMem("IFMAP_ch0_BASE_PTR",inputA_base);  
    setMem("IFMAP_ch1_BASE_PTR",inputB_base);
    setMem("IFMAPA_INC_PTR",ifmapA_inc);
    setMem("IFMAPB_INC_PTR",ifmapB_inc);
    setMem("IFMAP_MOD_PTR",0);
    
    // Unsigned inputs use fifteen plus the shift and signed ones sixteen plus the shift, so input
    // shift 2 gives 17 or 18.
    setMem("SHIFT_IN_A_PTR",input0_descA.getUnsigned() ? 15 + input0Shift_val : 16 + input0Shift_val);
    setMem("SHIFT_IN_B_PTR",input1_descB.getUnsigned() ? 15 + input1Shift_val : 16 + input1Shift_val);

    // positive shift goes to the POS register, negative shift to the NEG register
    setMem("DELTA_SHIFT_IN_ML_POS", Math.max(output0Shift_val, 0));
    // The two registers are never both non-zero: -1 gives POS 0 and NEG 1, and 2 gives POS 2 and
    // NEG 0.
    setMem("DELTA_SHIFT_IN_ML_NEG", Math.max(-output0Shift_val, 0));

    setMem("LOOP_SIZE_PTR",loop_size);  

    // The mode types come straight from each descriptor's getModeType, not from its unsigned flag.
    setMem("IN_A_MODE_TYPE_PTR", input0_descA.getModeType());
    setMem("IN_B_MODE_TYPE_PTR", input1_descB.getModeType());
    setMem("OUT_MODE_TYPE_PTR", output0_desc.getModeType());

    // mode_ml is data path. 0 is right shift depend on delta exp, 1 is left shift.
    setMem("MODE_ML_PTR",mode_ml);
    
    setMem("OFMAP_BASE_PTR",output0_base);  
    setMem("OFMAP_INC_PTR",ofmap_inc);
    setMem("OFMAP_MOD_PTR",0);  

    setMem("IFMAP_A_PREDICAT_VALUE",rptA);
    setMem("IFMAP_B_PREDICAT_VALUE",rptB);

    setMem("RELU_THR",reluThr_val);
    
    return getFinalConfig();
  }
}
