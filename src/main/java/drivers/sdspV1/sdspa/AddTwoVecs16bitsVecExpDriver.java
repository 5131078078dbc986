/*
 * Configures a 16-bit vector add in which one operand comes with an exponent vector read from the
 * input2 base. getConfig builds shifts, strides and repeat counts for input0 and input1 as in the
 * plain add. It then uses vectorExponentIndicator to decide which input is bound to the A
 * registers and which to the B registers that sit next to the exponent stream. Register writes go
 * through setMem and setSigned, and the result comes from getFinalConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.AddTwoVecs16bitsVecExp;

import utils.RoutineDriver;

public class AddTwoVecs16bitsVecExpDriver extends RoutineDriver {

  public final static String ifmapPort0 = "input0";
  public final static String ifmapPort1 = "input1";
  public final static String ofmapPort = "output0";

  public final static String ifmapExpBase = "input2";
  public final static String ifmapAShift = "input0Shift";
  public final static String ifmapBShift = "input1Shift";
  public final static String reluTh = "reluThr";
  public final static String outputShift = "outputShift";
  public final static String vectorExponentIndicator = "vectorExponentIndicator";

  public final static String isIfmapADfm = "isDfmInput0";
  public final static String isIfmapBDfm = "isDfmInput1";
  public final static String isOfmapDfm = "isDfmOutput0";

  public AddTwoVecs16bitsVecExpDriver() {
    setRoutine(new AddTwoVecs16bitsVecExp());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports,
      Map<String, Integer> opParams,
      Map<String, Integer> memParams) {

    TensorDescriptor ifmap_descA = ports.get(ifmapPort0).getMant();
    TensorDescriptor ifmap_descB = ports.get(ifmapPort1).getMant();
    TensorDescriptor ofmap_desc = ports.get(ofmapPort).getMant();

    int vector_exponent_indicator = opParams.get(vectorExponentIndicator);

    int ifmapAShiftVal = opParams.get(ifmapAShift);
    int ifmapBShiftVal = opParams.get(ifmapBShift);
    int outputShiftVal = opParams.get(outputShift);

    int reluTh_val = opParams.get(reluTh);

    // find memory base addresses
    int ifmapA_base = memParams.get(ifmapPort0);
    int ifmapB_base = memParams.get(ifmapPort1);
    int ofmap_base = memParams.get(ofmapPort);
    int ifmapExp_base = memParams.get(ifmapExpBase);

    // This is the same conversion as the non-exponent add: sixteen plus the shift, minus one for
    // unsigned input.
    int ifmapAshiftVal = 16 + ifmapAShiftVal - (ifmap_descA.getUnsigned()? 1 : 0);
    int ifmapBshiftVal = 16 + ifmapBShiftVal - (ifmap_descB.getUnsigned()? 1 : 0);
    
    int dfm_in_a = opParams.get(isIfmapADfm); 
    int dfm_in_b = opParams.get(isIfmapBDfm);

    int dfm_out = opParams.get(isOfmapDfm);

    int ifmapA_inc = dfm_in_a == 1? 0 : ifmap_descA.getMeminc().get(0);
    int ifmapB_inc = dfm_in_b == 1? 0 : ifmap_descB.getMeminc().get(0);

    int ofmap_inc = dfm_out == 1? 0 : ofmap_desc.getMeminc().get(0);

    int loop_size = ofmap_desc.getShape().getTotalSize();

    // Shifts are swapped only when the indicator is 1, while the bases, strides and predicates
    // below are swapped for every value other than 2. With indicator 0, input1's base is paired
    // with input0's shift.
    if (vector_exponent_indicator == 1) {//swap shift values
      int shift_in_A_temp = ifmapAshiftVal;
      ifmapAshiftVal = ifmapBshiftVal;
      ifmapBshiftVal = shift_in_A_temp;
    }

    // A single-element non-DFM input repeats once; any other input follows the loop size.
    int rptA = (dfm_in_a==0 && (ifmap_descA.getShape().getTotalSize()==1))? 1:loop_size;
    int rptB = (dfm_in_b==0 && (ifmap_descB.getShape().getTotalSize()==1))? 1:loop_size;
    // The exponent stream repeats with B's predicate, after the swap below.
    int rptEXP = vector_exponent_indicator == 2 ? rptB : rptA;

    int mode_ml = 0;
    // A negative output shift switches MODE_ML to 1 and moves the shift one step toward zero, so
    // -3 becomes -2.
    if (outputShiftVal < 0) {
      mode_ml = 1;
      outputShiftVal += 1;
    }

    // operands A and B are swapped unless vector_exponent_indicator is 2
    setMem("IFMAPA_BASE", vector_exponent_indicator == 2 ? ifmapA_base : ifmapB_base);
    setMem("OFMAP_BASE", ofmap_base);

    setMem("IFMAPA_INC", vector_exponent_indicator == 2 ? ifmapA_inc : ifmapB_inc);
    setMem("IFMAPA_MOD", 0);//modulo - no support

    setMem("IFMAPB_INC", vector_exponent_indicator == 2 ? ifmapB_inc : ifmapA_inc);
    setMem("IFMAPB_MOD", 0);//modulo - no support

    setMem("OFMAP_INC", ofmap_inc);
    setMem("OFMAP_MOD", 0);//modulo - no support

    setSigned("LOOP_SIZE", loop_size);

    setSigned("IFMAPA_SHIFT", ifmapAshiftVal);
    setSigned("IFMAPB_SHIFT", ifmapBshiftVal);

    setMem("RELU_THR", reluTh_val);

    // Traced with indicator 1, IFMAPA gets input1's base, stride, shift and predicate, and IFMAPB
    // gets input0's. With indicator 2, each input keeps its own registers.
    setMem("IFMAPB_BASE", vector_exponent_indicator == 2 ? ifmapB_base : ifmapA_base);
    // The exponent vector always uses the input2 base, whatever the indicator.
    setMem("IFMAPB_EXP_BASE", ifmapExp_base);

    // Unsigned output adds one: a shift of -2 after the MODE_ML adjustment gives -1.
    setMem("VQUANT_SHIFT", outputShiftVal + (ofmap_desc.getUnsigned() ? 1 : 0));
    
    // mode_ml is data path. 0 is right shift depend on delta exp, 1 is left shift.
    setMem("MODE_ML", mode_ml);
    
    // Predicates follow the same pairing as the bases, so a single-element input keeps its repeat
    // count of 1 when it moves to the other register.
    setMem("IFMAP_A_PREDICAT_VALUE",vector_exponent_indicator == 2 ? rptA : rptB);
    setMem("IFMAP_B_PREDICAT_VALUE",vector_exponent_indicator == 2 ? rptB : rptA);
    setMem("IFMAP_EXP_PREDICAT_VALUE",rptEXP);

    return getFinalConfig();
  }
}
