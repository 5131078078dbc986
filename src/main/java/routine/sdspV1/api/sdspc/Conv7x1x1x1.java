/*
 * Builds the parameter table of the SDSPC routine Conv7x1x1x1. The constructor passes the routine
 * type and name to AcmlBase, then pairs 23 key strings with slots 0 to 22. The keys match those of
 * Conv5x1x1x1 plus one more coefficient base. Nothing else is stored, so the class is fully
 * described by these name-to-slot pairs.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv7x1x1x1 extends AcmlBase{

  public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
  public static final String COEFF0_BASE = "COEFF0_BASE";
  public static final String COEFF1_BASE = "COEFF1_BASE";
  public static final String COEFF2_BASE = "COEFF2_BASE";
  /**
   * COEFF3_BASE is the only key with no counterpart in Conv5x1x1x1.
   */
  public static final String COEFF3_BASE = "COEFF3_BASE";
  public static final String IFMAP_BASE = "IFMAP_BASE";
  public static final String OFMAP_BASE = "OFMAP_BASE";
  public static final String OFMAP_PREDICATE = "OFMAP_PREDICATE";
  public static final String PSUM_BASE = "PSUM_BASE";
  public static final String PSUM_PREDICATE = "PSUM_PREDICATE";
  public static final String SCMU_ENABLE = "SCMU_ENABLE";
  public static final String SCMU_DISABLE = "SCMU_DISABLE";
  public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
  public static final String LOOP_SIZE = "LOOP_SIZE";
  public static final String IFMAP_LENGTH_D1 = "IFMAP_LENGTH_D1";
  public static final String IFMAP_INC_D1 = "IFMAP_INC_D1";
  public static final String IFMAP_INC_D2 = "IFMAP_INC_D2";
  public static final String PSUM_LENGTH_D1 = "PSUM_LENGTH_D1";
  public static final String PSUM_INC_D1 = "PSUM_INC_D1";
  public static final String PSUM_INC_D2 = "PSUM_INC_D2";
  public static final String OFMAP_LENGTH_D1 = "OFMAP_LENGTH_D1";
  public static final String OFMAP_INC_D1 = "OFMAP_INC_D1";
  public static final String OFMAP_INC_D2 = "OFMAP_INC_D2";

  public Conv7x1x1x1() {
    super(sdspType.SDSPC,"Conv7x1x1x1");
    // Because COEFF3_BASE takes slot 4, every key after it sits one higher than in Conv5x1x1x1.
    // For example, OFMAP_INC_D2 ends at 22 instead of 21, so a slot number copied between the two
    // classes would be off by one.
    put(COEFF_LOOP_SIZE,   0);
    put(COEFF0_BASE,   1);
    put(COEFF1_BASE,   2);
    put(COEFF2_BASE,   3);
    put(COEFF3_BASE,   4);
    put(IFMAP_BASE,   5);
    put(OFMAP_BASE,   6);
    put(OFMAP_PREDICATE,   7);
    put(PSUM_BASE,   8);
    put(PSUM_PREDICATE,   9);
    put(SCMU_ENABLE,   10);
    put(SCMU_DISABLE,   11);
    put(INVERT_MSB_MODE,   12);
    // LOOP_SIZE is 13 here, and the IFMAP, PSUM and OFMAP stepping triples follow at 14 to 16, 17
    // to 19 and 20 to 22.
    put(LOOP_SIZE,   13);
    put(IFMAP_LENGTH_D1,   14);
    put(IFMAP_INC_D1,   15);
    put(IFMAP_INC_D2,   16);
    put(PSUM_LENGTH_D1,   17);
    put(PSUM_INC_D1,   18);
    put(PSUM_INC_D2,   19);
    put(OFMAP_LENGTH_D1,   20);
    put(OFMAP_INC_D1,   21);
    put(OFMAP_INC_D2,   22);
  }
}
