/*
 * Configures a routine that promotes an 8-bit residue to 16 bits, combines it with a second path,
 * applies a ReLU threshold and requantises to 8 bits. getConfig takes the mantissa descriptors of
 * ifmapPort0, the residue and the output, and aligns both exponents to their maximum. From that it
 * derives the promote and quantise shifts and a clamped ReLU threshold. It then writes base
 * addresses and values through setMem and setSigned before returning getFinalConfig. Only
 * ifmapPort0's strides and dimension sizes drive the feature-map walk.
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.AddRelu_1Path;

import utils.RoutineDriver;

public class AddRelu_1PathDriver extends RoutineDriver {

  public final static String inputUnsigned = "inputUnsigned";
  public final static String vquantOutExp = "vquantOutExp";
  public final static String resExp = "resExp";
  public final static String addOutputExp = "addOutputExp";
  public final static String outExp = "outExp";
  public final static String reluThHigh = "reluThHigh";
  public final static String cyclicShiftVal = "cyclicShiftVal";

  public final static String ifmapPort0 = "ifmapPort0";
  public final static String ifmapPort1 = "ifmapPort1";
  public final static String ifmapPort2 = "ifmapPort2";
  public final static String ifmapPort3 = "ifmapPort3";


  public final static String mlRefactor = "mlRefactor";
  public final static String residue8Bit = "residue8Bit";
  public final static String convDeltaExp = "convDeltaExp";
  public final static String ofmap = "ofmap";

  public AddRelu_1PathDriver() {
    setRoutine(new AddRelu_1Path());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports,
      Map<String, Integer> opParams,
      Map<String, Integer> memParams) {

    TensorDescriptor ifmap0_desc = ports.get(ifmapPort0).getMant();
    TensorDescriptor residue8Bit_desc = ports.get(residue8Bit).getMant();
    TensorDescriptor ofmap_desc = ports.get(ofmap).getMant();

    // These are kept as Integer; Math.max and the arithmetic below unbox them, so a missing key
    // fails with NullPointerException.
    Integer vquantOutExpV = opParams.get(vquantOutExp);
    Integer resExpV = opParams.get(resExp);
    Integer addOutputExpV = opParams.get(addOutputExp);
    Integer outExpV = opParams.get(outExp);

    Integer reluThHighV = opParams.get(reluThHigh);
    Integer cyclicShiftValV = opParams.get(cyclicShiftVal);

    int ifmap0Base = memParams.get(ifmapPort0);
    int ifmap1Base = memParams.get(ifmapPort1);
    int mlRefactorBase = memParams.get(mlRefactor);
    int residue8BitBase = memParams.get(residue8Bit);
    int convDeltaExpBase = memParams.get(convDeltaExp);
    int ofmapBase = memParams.get(ofmap);

    // Loop size along ofmap's outer dimensions
    int loop_size = ofmap_desc.getShape().getTotalSize()
        / ofmap_desc.getDimSize(0);

    int residue8BitIsUnsigned = residue8Bit_desc.getUnsigned() ? 1 : 0;
    int residue8Bit_modeType = residue8Bit_desc.getModeType();

    // Both operands are aligned to the larger exponent: resExp -3 and vquantOutExp -5 give maxExp
    // -3.
    int maxExp = Math.max(resExpV, vquantOutExpV);

    // promote 8-bit residue to 16 bits
    int residuePromote8To16ShiftV =16 + (resExpV - maxExp) - residue8BitIsUnsigned;
    // This shifts from the 16-bit sum, whose exponent is maxExp + 1, to the output exponent. With
    // maxExp -3, outExp -4 and signed output it gives -2 + 4 = 2, and unsigned output adds one.
    // With the same numbers, the residue shift above is 16 when signed and 15 when unsigned.
    int quant16to8ShiftV = (maxExp + 1) - outExpV + (ofmap_desc.getUnsigned()?1:0);

    // Rescales the threshold from the output exponent to the sum exponent, truncating toward zero:
    // reluThHigh 100, outExp -4 and maxExp -3 give (int)(100 * 0.0625 / 0.25) = 25.
    int reluThAlignMlV = (int)(reluThHighV*((Math.pow(2,outExpV)/Math.pow(2,maxExp + 1))));
    double maxInt16 = Math.pow(2, 15);

    double addOutputExpVd = Math.pow(2, addOutputExpV);
    double outExpVd = Math.pow(2, outExpV);
    double addOutMl = Math.pow(2, (maxExp + 1));
    // Expresses that threshold as a real value at the sum scale so it can be compared with
    // 2^addOutputExp and 2^outExp; 25 gives 25 / 32768 * 0.25.
    double reluThScale = reluThAlignMlV/maxInt16*addOutMl;
    
    double[] arrVal = {addOutputExpVd, outExpVd,reluThScale};
    
    // The smallest of the three real limits wins, so the threshold never exceeds either exponent's
    // range. For example, reluThHigh 2^20 would give a scale of 2, and 2^-4 is chosen instead.
    double reluThrCalcf = Calc.min(arrVal);
    // Maps the chosen real value back to a 16-bit integer at the sum scale. Continuing the
    // examples, 25 stays 25 and 2^-4 becomes 0.0625 / 0.25 * 32768 = 8192.
    int reluThrCalc = (int)(Math.round((reluThrCalcf/Math.pow(2,maxExp + 1))*maxInt16));
    
    // Clamps to the largest signed 16-bit value, which is needed when the minimum reaches
    // 2^(maxExp+1) and would otherwise round to 32768.
    reluThrCalc = Math.min(reluThrCalc,(int)Math.pow(2,15) - 1);

    // write mmr to adres
    setMem("IFMAP0_BASE", ifmap0Base);
    setMem("IFMAP1_BASE", ifmap1Base);
    setMem("ML_REFACTOR_BASE", mlRefactorBase);
    setMem("RESIDUE_BASE", residue8BitBase);
    setMem("CONV_DELTA_EXP_BASE", convDeltaExpBase);
    setMem("OFMAP_BASE", ofmapBase);    

    setSigned("LOOP_SIZE", loop_size);
    setSigned("RESIDUE_PROMOTE_8_TO_16_SHIFT", residuePromote8To16ShiftV);
    setSigned("RESIDUE_MODE_TYPE", residue8Bit_modeType);

    setSigned("RELU_THR", reluThrCalc);
    setSigned("QUANT_16_TO_8_SHIFT", quant16to8ShiftV);

    setSigned("OFMAP_MODE_TYPE", ofmap_desc.getModeType());

    // The strides and repeat counts of the first two dimensions of ifmapPort0 set the walk over
    // the input.
    setSigned("FMAP_INC_D1", (int) ifmap0_desc.getMeminc().get(0));
    setSigned("FMAP_INC_D2", (int) ifmap0_desc.getMeminc().get(1));

    setSigned("FMAP_RPT_D1",ifmap0_desc.getShape().getDimSizes(0));
    setSigned("FMAP_RPT_D2",ifmap0_desc.getShape().getDimSizes(1));

    // This is non-zero only when the path exponent is the smaller one: vquantOutExp -5 against
    // resExp -3 gives -2.
    setSigned("ALIGN_ML_SHIFT",((vquantOutExpV<resExpV)?(vquantOutExpV - resExpV):0));

    setSigned("CYCLIC_SHIFT_VAL", cyclicShiftValV);

    return getFinalConfig();
  }
}
