/*
 * Defines the named parameter slots of the SDSPC routine Conv3x3x1x1NoPsumShift. The constructor
 * gives AcmlBase the routine type and name, then binds 33 key strings to the numbers 0 through 32
 * in field order. The keys cover coefficient bases, input-map stepping, and separate read and
 * write walks over PSUM data. The only state is the table that these put calls build.
 */
package routine.sdspV1.api.sdspc;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Conv3x3x1x1NoPsumShift extends AcmlBase{

  public static final String COEFF_LOOP_SIZE = "COEFF_LOOP_SIZE";
  public static final String COEFF_COL0_BASE = "COEFF_COL0_BASE";
  public static final String COEFF_COL1_BASE = "COEFF_COL1_BASE";
  public static final String COEFF_COL2_BASE = "COEFF_COL2_BASE";
  /**
   * The input-map width and height step keys come before IFMAP_BASE. Because the constructor keeps
   * field order, IFMAP_BASE gets slot 9 rather than a slot next to the coefficient bases at 1 to
   * 3.
   */
  public static final String IFMAP_INC_W = "IFMAP_INC_W";
  public static final String IFMAP_RPT_W = "IFMAP_RPT_W";
  public static final String IFMAP_INC_H = "IFMAP_INC_H";
  public static final String IFMAP_RPT_H = "IFMAP_RPT_H";
  public static final String DELAY_LINE_DEPTH = "DELAY_LINE_DEPTH";
  public static final String IFMAP_BASE = "IFMAP_BASE";
  public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
  public static final String CONV_LOOP_SIZE = "CONV_LOOP_SIZE";
  /**
   * PSUM input and output each have their own base key, at 12 and 13. Each also has its own
   * predicate, OUTPUT_PREDICATE at 16 and PSUM_IN_PREDICATE at 17.
   */
  public static final String PSUM_IN_BASE = "PSUM_IN_BASE";
  public static final String PSUM_OUT_BASE = "PSUM_OUT_BASE";
  public static final String SCMU_ENABLE_PATTERN = "SCMU_ENABLE_PATTERN";
  public static final String SCMU_DISABLE_PATTERN = "SCMU_DISABLE_PATTERN";
  public static final String OUTPUT_PREDICATE = "OUTPUT_PREDICATE";
  public static final String PSUM_IN_PREDICATE = "PSUM_IN_PREDICATE";
  public static final String IFMAP_INC_PHASE = "IFMAP_INC_PHASE";
  /**
   * The PSUM input walk has INC, OFF, MOD and RPT keys for width, but only INC and RPT for height,
   * plus a phase increment. Together these fill slots 19 to 25.
   */
  public static final String PSUM_IN_INC_W = "PSUM_IN_INC_W";
  public static final String PSUM_IN_OFF_W = "PSUM_IN_OFF_W";
  public static final String PSUM_IN_MOD_W = "PSUM_IN_MOD_W";
  public static final String PSUM_IN_RPT_W = "PSUM_IN_RPT_W";
  public static final String PSUM_IN_INC_H = "PSUM_IN_INC_H";
  public static final String PSUM_IN_RPT_H = "PSUM_IN_RPT_H";
  public static final String PSUM_IN_INC_PHASE = "PSUM_IN_INC_PHASE";
  /**
   * The PSUM output walk is named by D1 to D3 rather than width and height. OFF and MOD exist only
   * for D2, and D3 has an increment but no repeat. These keys fill slots 26 to 32.
   */
  public static final String PSUM_OUT_INC_D1 = "PSUM_OUT_INC_D1";
  public static final String PSUM_OUT_RPT_D1 = "PSUM_OUT_RPT_D1";
  public static final String PSUM_OUT_INC_D2 = "PSUM_OUT_INC_D2";
  public static final String PSUM_OUT_OFF_D2 = "PSUM_OUT_OFF_D2";
  public static final String PSUM_OUT_MOD_D2 = "PSUM_OUT_MOD_D2";
  public static final String PSUM_OUT_RPT_D2 = "PSUM_OUT_RPT_D2";
  public static final String PSUM_OUT_INC_D3 = "PSUM_OUT_INC_D3";

  public Conv3x3x1x1NoPsumShift() {
    super(sdspType.SDSPC,"Conv3x3x1x1NoPsumShift");
    // Slots start at 0 and rise by one per key, so the 33 keys end at 32.
    put(COEFF_LOOP_SIZE,   0);
    put(COEFF_COL0_BASE,   1);
    put(COEFF_COL1_BASE,   2);
    put(COEFF_COL2_BASE,   3);
    put(IFMAP_INC_W,   4);
    put(IFMAP_RPT_W,   5);
    put(IFMAP_INC_H,   6);
    put(IFMAP_RPT_H,   7);
    put(DELAY_LINE_DEPTH,   8);
    put(IFMAP_BASE,   9);
    put(INVERT_MSB_MODE,   10);
    put(CONV_LOOP_SIZE,   11);
    put(PSUM_IN_BASE,   12);
    put(PSUM_OUT_BASE,   13);
    put(SCMU_ENABLE_PATTERN,   14);
    put(SCMU_DISABLE_PATTERN,   15);
    put(OUTPUT_PREDICATE,   16);
    put(PSUM_IN_PREDICATE,   17);
    put(IFMAP_INC_PHASE,   18);
    put(PSUM_IN_INC_W,   19);
    put(PSUM_IN_OFF_W,   20);
    put(PSUM_IN_MOD_W,   21);
    put(PSUM_IN_RPT_W,   22);
    put(PSUM_IN_INC_H,   23);
    put(PSUM_IN_RPT_H,   24);
    put(PSUM_IN_INC_PHASE,   25);
    put(PSUM_OUT_INC_D1,   26);
    put(PSUM_OUT_RPT_D1,   27);
    put(PSUM_OUT_INC_D2,   28);
    put(PSUM_OUT_OFF_D2,   29);
    put(PSUM_OUT_MOD_D2,   30);
    put(PSUM_OUT_RPT_D2,   31);
    put(PSUM_OUT_INC_D3,   32);
  }
}
