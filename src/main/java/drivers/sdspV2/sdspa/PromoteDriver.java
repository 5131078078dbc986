/*
 * Configures the Promote routine, which writes an input tensor to one or two output bases with an
 * exponent shift. getConfig derives cycle counts from the dimension sizes before and after the
 * simd dimension. It uses getTotalSize, which multiplies the sizes of dimensions 0 through a given
 * index. It then picks between two write patterns depending on whether the simd output physical
 * size is even.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.Promote;

import utils.RoutineDriver;

public class PromoteDriver extends RoutineDriver {

  /* ------- Parameters Fields ------------------------*/
  public static final String expin = "expin";
  public static final String expout = "expout";
  public static final String simdOutIdx = "simdOutIdx";
  public static final String simdOutPhySize = "simdOutPhySize";

  /* ------- Base Fields ------------------------*/
  public static final String output1Base = "output1Base";

  /* ------- Port Fields ------------------------*/
  public static final String output1 = "output1";


  public PromoteDriver() {
    super();
    setRoutine(new Promote());
  }


  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
      Map<String, Integer> MemParams) {

    TensorDescriptor ifmapMant = ports.get("input0").getMant();
    TensorDescriptor ofmapMant = ports.get("output0").getMant();
    int loopSize = ifmapMant.getShape().getTotalSize();
    int simdIndex = opParams.get(PromoteDriver.simdOutIdx);
    int simdOutSize = opParams.get(PromoteDriver.simdOutPhySize);
    int expIn = opParams.get(PromoteDriver.expin);
    int expOut = opParams.get(PromoteDriver.expout);
    // The output shift is the input exponent minus the output exponent, so expin 5 and expout 3
    // give 2.
    int deltaExp = expIn - expOut;
    int ifmapBase = MemParams.get("input0");
    int ofmapBase0 = MemParams.get("output0");
    // With a simd output size of 1, both output bases are the same address and no output1 entry is
    // needed in MemParams.
    int ofmapBase1 =
        simdOutSize == 1 ? ofmapBase0 : MemParams.get(PromoteDriver.output1);

    int vaccuShift = 0;

    boolean isOutSimdEven = simdOutSize % 2 == 0;

    int dimTotalSizeBeforeSimd =
        getTotalSize(ports.get("input0"), simdIndex - 1);

    // Worked case: shape [2,3,4] with simdIndex 1 gives 2 elements before the simd dimension, chEn
    // 2, numOfEn 4, numOfDis 2 and 4 elements after it. The predicate is then 24 - 2 * 4 = 16.
    // With simdIndex 0 the before-count is 1, because the loop runs no times.
    int chEn = ifmapMant.getDimSize(simdIndex) - 1;
    int numOfEn = dimTotalSizeBeforeSimd * chEn;
    int numOfDis = dimTotalSizeBeforeSimd;

    int dimTotalSize =
        getTotalSize(ports.get("input0"), ifmapMant.getNofDim() - 1);
    int dimTotalSizeIncludeSimd =
        getTotalSize(ports.get("input0"), simdIndex);
    int dimTotalSizeAfterSimd = dimTotalSize / (dimTotalSizeIncludeSimd);

    int predicate =
        loopSize - dimTotalSizeBeforeSimd * dimTotalSizeAfterSimd;

    setSigned("LOOP_SIZE", loopSize);

    /*
    Base Address
     */
    setMem("IFMAP_BASE", ifmapBase);
    setMem("OFMAP0_BASE", ofmapBase0);
    setMem("OFMAP1_BASE", ofmapBase1);

    setSigned("OFMAP_INC_D1", 0);
    setSigned("IFMAP_INC_D1", 0);

    setSigned("SHIFT_IN_CONST", vaccuShift);
    setSigned("SHIFT_OUT_CONST", deltaExp);

    setSigned("IN_MODE_TYPE", ifmapMant.getModeType());
    setSigned("OUT_MODE_TYPE", ofmapMant.getModeType());

    // An even simd output size writes on every cycle, with no disabled cycles and a predicate
    // equal to loopSize. An odd size, including 1, uses the computed counts.
    setSigned("IFMAP_WRITE_EN_CYC", isOutSimdEven ? loopSize : numOfEn);
    setSigned("IFMAP_WRITE_DIS_CYC", isOutSimdEven ? 0 : numOfDis);
    setSigned("OUTPUT1_PREDICATE_VAL", isOutSimdEven ? loopSize : predicate);
    setSigned("S2V_MODE_TYPE", ifmapMant.getBits() == 8 ? 0 : 1);

    return getFinalConfig();
  }

  protected int getTotalSize(EtensorDescriptor in, int dimIdx) {
    int numOfEn = 1;
    for (int i = 0; i <= dimIdx; i++) {
      numOfEn *= in.getMant().getDimSize(i);
    }
    return numOfEn;
  }
}
