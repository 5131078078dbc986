/*
 * Builds the parameter table of the SDSPC routine Conv5x1x1x1. The constructor passes the routine
 * type and name to AcmlBase, then pairs 22 key strings with slots 0 to 21. The keys cover three
 * coefficient bases, input, output and PSUM bases with predicates, and one stepping triple for
 * each of the three data streams.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv5x1x1x1 extends AcmlBase{

  /**
   * COEFF0_BASE to COEFF2_BASE occupy slots 1 to 3, which puts IFMAP_BASE at 4.
   */
  public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
  public static final String COEFF0_BASE = "COEFF0_BASE";
  public static final String COEFF1_BASE = "COEFF1_BASE";
  public static final String COEFF2_BASE = "COEFF2_BASE";
  public static final String IFMAP_BASE = "IFMAP_BASE";
  public static final String OFMAP_BASE = "OFMAP_BASE";
  public static final String OFMAP_PREDICATE = "OFMAP_PREDICATE";
  public static final String PSUM_BASE = "PSUM_BASE";
  public static final String PSUM_PREDICATE = "PSUM_PREDICATE";
  public static final String SCMU_ENABLE = "SCMU_ENABLE";
  public static final String SCMU_DISABLE = "SCMU_DISABLE";
  public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
  /**
   * LOOP_SIZE at 12 is a separate key from COEFF_LOOP_SIZE at 0.
   */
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

  public Conv5x1x1x1() {
    super(sdspType.SDSPC,"Conv5x1x1x1");
    // These slot numbers belong to this class alone. Conv7x1x1x1 uses the same key names but
    // inserts COEFF3_BASE at 4, so IFMAP_BASE is 4 here and 5 there.
    put(COEFF_LOOP_SIZE,   0);
    put(COEFF0_BASE,   1);
    put(COEFF1_BASE,   2);
    put(COEFF2_BASE,   3);
    put(IFMAP_BASE,   4);
    put(OFMAP_BASE,   5);
    put(OFMAP_PREDICATE,   6);
    put(PSUM_BASE,   7);
    put(PSUM_PREDICATE,   8);
    put(SCMU_ENABLE,   9);
    put(SCMU_DISABLE,   10);
    put(INVERT_MSB_MODE,   11);
    put(LOOP_SIZE,   12);
    // IFMAP, PSUM and OFMAP each get a LENGTH_D1, INC_D1, INC_D2 triple, placed in that order at
    // 13 to 15, 16 to 18 and 19 to 21.
    put(IFMAP_LENGTH_D1,   13);
    put(IFMAP_INC_D1,   14);
    put(IFMAP_INC_D2,   15);
    put(PSUM_LENGTH_D1,   16);
    put(PSUM_INC_D1,   17);
    put(PSUM_INC_D2,   18);
    put(OFMAP_LENGTH_D1,   19);
    put(OFMAP_INC_D1,   20);
    put(OFMAP_INC_D2,   21);
  }
}
