/*
 * Configures the PromoteShift routine and offers static helpers that drop singleton dimensions
 * from a tensor descriptor. getConfig reads the shift, increment and mode parameters and records
 * the input base, two output bases, and per-dimension output increments and repeats. It then sets
 * the expected cycles to defaultOverhead plus the element count. getSqueezePattern yields the
 * dimension list that squeezeTensor uses to rebuild a descriptor with only those dimensions.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.PromoteShift;

import utils.RoutineDriver;

public class PromoteShiftDriver extends RoutineDriver {

  /* ------- Parameters Fields ------------------------*/
  public static final String deltaExp = "deltaExp";
  public static final String shiftFlag = "shiftFlag";
  public static final String ofmapIncD1 = "ofmapIncD1";
  public static final String ofmapIncD2 = "ofmapIncD2";
  public static final String ofmapIncD3 = "ofmapIncD3";
  public static final String dfmInMode = "dfmInMode";

  /* ------- Port Fields ------------------------*/
  public static final String ifmapPort = "in";
  public static final String ofmapPort = "out";

  /* ------- Base Fields ------------------------*/
  public static final String ofmapPort0 = "ofmapPort0";
  public static final String ofmapPort1 = "ofmapPort1";


  public PromoteShiftDriver() {
    super();
    setRoutine(new PromoteShift());
  }


  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(
      Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
      Map<String, Integer> MemParams) {

    TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
    boolean dfmInMode = opParams.get(PromoteShiftDriver.dfmInMode) == 1;
    int deltaExp = opParams.get(PromoteShiftDriver.deltaExp);
    boolean shiftFlag = opParams.get(PromoteShiftDriver.shiftFlag) == 1;
    int ofmapIncD1 = opParams.get(PromoteShiftDriver.ofmapIncD1);
    int ofmapIncD2 = opParams.get(PromoteShiftDriver.ofmapIncD2);
    int ofmapIncD3 = opParams.get(PromoteShiftDriver.ofmapIncD3);
    int ifmapBase = MemParams.get(ifmapPort);
    int ofmapBase0 = MemParams.get(ofmapPort0);
    int ofmapBase1 = MemParams.get(ofmapPort1);
    int loopSize = ifmapMant.getShape().getTotalSize();
    int ofmapNofDim = ifmapMant.getNofDim();

    setMem("IFMAP_BASE", ifmapBase);
    setMem("OFMAP0_BASE", ofmapBase0);
    setMem("OFMAP1_BASE", ofmapBase1);

    setMem("OFMAP_INC_D1", ofmapIncD1);
    setMem("OFMAP_INC_D2", ofmapIncD2);
    setMem("OFMAP_INC_D3", ofmapIncD3);

    setMem("OFMAP_RPT_D1", ifmapMant.getDimSize(0));

    // A one-dimensional input has no dimension 1, so its second repeat is 0 and getDimSize(1) is
    // never called.
    setMem("OFMAP_RPT_D2", ofmapNofDim > 1
        ? ifmapMant.getDimSize(1)
        : 0);

    // With shiftFlag set, the constant is the input bit width plus deltaExp, so 8 bits and
    // deltaExp -2 give 6; otherwise it is deltaExp alone.
    if (shiftFlag) {
      setMem("SHIFT_CONST", -(-ifmapMant.getBits()
          - deltaExp));
    } else {
      setMem("SHIFT_CONST", deltaExp);
    }

    setMem("IN_MODE_TYPE_PTR", ifmapMant.getModeType());

    setMem("S2V_MODE_TYPE", ifmapMant.getBits() == 8 ? 0 : 1);

    // The input increment is 0 in dfm input mode and 1 otherwise.
    setMem("IFMAP_INC", dfmInMode ? 0 : 1);
    setMem("OUTPUT1_PREDICATE_VAL", loopSize);

    setMem("LOOP_SIZE_PTR", loopSize);
    setMem("IFMAP_WRITE_EN_CYC_PTR", loopSize);

    setMem("IFMAP_WRITE_DIS_CYC_PTR", 0);
    setExpectedCycles(defaultOverhead + loopSize);

    return getFinalConfig();
  }

  /**
   * Returns an index list of the non-singleton dimensions, or [0] if all
   * dimensions are singletons.
   */
  public static List<Integer> getSqueezePattern(TensorDescriptor t) {
    // For shape [1,4,1,3] the pattern is [1,3], and for [1,1] it is [0], so the list is never
    // empty.
    List<Integer> list = new ArrayList<Integer>();
    for (int i = 0; i < t.getNofDim(); i++) {
      if (t.getDimSize(i) > 1) {
        list.add(i);
      }
    }
    if (list.isEmpty()) {
      list.add(0);
    }
    return list;
  }

  /**
   * Keeps the shape and meminc entries at the given dimensions, in list order; bits, simd, bank
   * name, data path dims, base and signedness carry over. The new simd index is the position of
   * the old simdIdx in dims, so dims [1,3] map simdIdx 3 to 1 and any unlisted index to -1. A
   * dimension past the shape throws IndexOutOfBoundsException.
   */
  public static TensorDescriptor squeezeTensor(TensorDescriptor t,
      List<Integer> dims) {
    List<Integer> shapeIn = t.getShape().getDimSizes();
    List<Integer> shapeOut = new ArrayList<Integer>();

    List<Integer> memincIn = t.getMeminc();
    List<Integer> memincOut = new ArrayList<Integer>();
    for (int dim : dims) {
      shapeOut.add(shapeIn.get(dim));
      memincOut.add(memincIn.get(dim));
    }
    return new TensorDescriptor(new Shape(shapeOut), memincOut,
        t.getBits(),
        t.getSimd(),
        dims.indexOf(t.simdIdx), t.getMemBankName(), t.getDataPathDims(),
        t.getBase(), t.getUnsigned());

  }

}
