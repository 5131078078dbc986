/*
 * Declares and numbers the parameter keys of the SDSPC routine named Conv3x3k_8x8b_1x1c. The
 * constructor hands the routine type and name to AcmlBase, then pairs 34 key strings with slots 0
 * through 33, in the same order as the fields. The class holds no other state or behavior, so the
 * whole contract is the name-to-number table built at construction.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv3x3k_8x8b_1x1c extends AcmlBase{

  /**
   * Every constant's value is identical to its field name, so the Java identifier and the key text
   * cannot drift apart unless one is edited alone.
   */
  public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
  public static final String COEFF_COL0_BASE = "COEFF_COL0_BASE";
  public static final String COEFF_COL1_BASE = "COEFF_COL1_BASE";
  public static final String COEFF_COL2_BASE = "COEFF_COL2_BASE";
  public static final String COEFF_SCMU_PATTERN = "COEFF_SCMU_PATTERN";
  public static final String VSUMU_MODE = "VSUMU_MODE";
  public static final String MVPU_MODE = "MVPU_MODE";
  /**
   * The coefficient step keys alternate INC1, RPT1, INC2, RPT2, INC3 at slots 7 to 11. The last
   * increment has no repeat partner.
   */
  public static final String COEFF_INC1 = "COEFF_INC1";
  public static final String COEFF_RPT1 = "COEFF_RPT1";
  public static final String COEFF_INC2 = "COEFF_INC2";
  public static final String COEFF_RPT2 = "COEFF_RPT2";
  public static final String COEFF_INC3 = "COEFF_INC3";
  public static final String IFMAP_BASE = "IFMAP_BASE";
  public static final String IFMAP_INC_W = "IFMAP_INC_W";
  public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
  public static final String IFMAP_INC_H = "IFMAP_INC_H";
  public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
  public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
  public static final String DELAY_LOOP_SIZE = "DELAY_LOOP_SIZE";
  public static final String DELAY_LINE_DEPTH = "DELAY_LINE_DEPTH";
  public static final String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
  public static final String PSUM_OUT0_BASE = "PSUM_OUT0_BASE";
  public static final String PSUM_OUT1_BASE = "PSUM_OUT1_BASE";
  public static final String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
  public static final String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
  public static final String SCMU_PHASE_ENABLE_PATTERN = "SCMU_PHASE_ENABLE_PATTERN";
  public static final String SCMU_PHASE_DISABLE_PATTERN = "SCMU_PHASE_DISABLE_PATTERN";
  public static final String OUTPUT0_PREDICATE = "OUTPUT0_PREDICATE";
  public static final String OUTPUT1_PREDICATE = "OUTPUT1_PREDICATE";
  public static final String PSUM_OUT_INC_D1 = "PSUM_OUT_INC_D1";
  public static final String PSUM_OUT_INC_D2 = "PSUM_OUT_INC_D2";
  public static final String PSUM_OUT_RPT_D1 = "PSUM_OUT_RPT_D1";
  public static final String PSUM_OUT_RPT_D2 = "PSUM_OUT_RPT_D2";
  public static final String SHIFT_VALUE_OUTPUT = "SHIFT_VALUE_OUTPUT";

  public Conv3x3k_8x8b_1x1c() {
    super(sdspType.SDSPC,"Conv3x3k_8x8b_1x1c");
    // Numbers follow field order one to one. For example, IFMAP_BASE is the thirteenth field and
    // gets slot 12.
    put(COEFF_LOOP_SIZE,   0);
    put(COEFF_COL0_BASE,   1);
    put(COEFF_COL1_BASE,   2);
    put(COEFF_COL2_BASE,   3);
    put(COEFF_SCMU_PATTERN,   4);
    put(VSUMU_MODE,   5);
    put(MVPU_MODE,   6);
    put(COEFF_INC1,   7);
    put(COEFF_RPT1,   8);
    put(COEFF_INC2,   9);
    put(COEFF_RPT2,   10);
    put(COEFF_INC3,   11);
    put(IFMAP_BASE,   12);
    put(IFMAP_INC_W,   13);
    put(IFMAP_RPT_W,   14);
    put(IFMAP_INC_H,   15);
    put(IFMAP_RPT_H,   16);
    put(INVERT_MSB_MODE,   17);
    put(DELAY_LOOP_SIZE,   18);
    put(DELAY_LINE_DEPTH,   19);
    put(CONV_LOOP_SIZE,   20);
    // Output keys come in 0/1 pairs. PSUM_OUT0_BASE and PSUM_OUT1_BASE take 21 and 22, and
    // OUTPUT0_PREDICATE and OUTPUT1_PREDICATE take 27 and 28. The PSUM_OUT increment and repeat
    // keys at 29 to 32 have one entry each, shared by name across both.
    put(PSUM_OUT0_BASE,   21);
    put(PSUM_OUT1_BASE,   22);
    put(SCMU_ENABLE_PATTERN,   23);
    put(SCMU_DISABLE_PATTERN,   24);
    put(SCMU_PHASE_ENABLE_PATTERN,   25);
    put(SCMU_PHASE_DISABLE_PATTERN,   26);
    put(OUTPUT0_PREDICATE,   27);
    put(OUTPUT1_PREDICATE,   28);
    put(PSUM_OUT_INC_D1,   29);
    put(PSUM_OUT_INC_D2,   30);
    put(PSUM_OUT_RPT_D1,   31);
    put(PSUM_OUT_RPT_D2,   32);
    // SHIFT_VALUE_OUTPUT closes the run at 33. With 34 keys, the highest slot here is one less
    // than the key count.
    put(SHIFT_VALUE_OUTPUT,   33);
  }
}
