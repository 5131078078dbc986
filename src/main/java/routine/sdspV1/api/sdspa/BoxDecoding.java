/*
 * Describes the argument slots of the SDSPA routine "BoxDecoding". The constructor hands AcmlBase
 * the routine kind and name, then registers twenty-nine names through the inherited put, still in
 * declaration order. Unlike the other routines in this package, the slot numbers are not
 * contiguous: names run from 0 to 15, then 17 to 23, then 37 to 42. No name in this class uses
 * slot 16 or slots 24 through 36.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class BoxDecoding extends AcmlBase {
    public static final String LUT_BASE = "LUT_BASE";
    public static final String B0_BASE = "B0_BASE";
    public static final String B2_BASE = "B2_BASE";
    public static final String TX_BASE = "TX_BASE";
    public static final String TW_BASE = "TW_BASE";
    public static final String FINAL_LOW_BASE = "FINAL_LOW_BASE";
    public static final String FINAL_HIGH_BASE = "FINAL_HIGH_BASE";
    public static final String MIDDLEB_C_BASE = "MIDDLEB_C_BASE";
    public static final String MIDDLEB_W_BASE = "MIDDLEB_W_BASE";
    public static final String MIDDLET_X_BASE = "MIDDLET_X_BASE";
    public static final String MIDDLET_W_BASE = "MIDDLET_W_BASE";
    public static final String MIDDLEP_C_BASE = "MIDDLEP_C_BASE";
    public static final String MIDDLEP_W_BASE = "MIDDLEP_W_BASE";
    public static final String REVERSE_LOW_BASE = "REVERSE_LOW_BASE";
    public static final String REVERSE_HIGH_BASE = "REVERSE_HIGH_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String ZERO_OR_ONE = "ZERO_OR_ONE";
    /**
     * ZERO_OR_ONE and ZERO_OR_ONE2 are two distinct keys with their own slots, 17 and 18.
     */
    public static final String ZERO_OR_ONE2 = "ZERO_OR_ONE2";
    public static final String FACTOR_TX = "FACTOR_TX";
    public static final String FACTOR_TW = "FACTOR_TW";
    public static final String THRESH_LOW = "THRESH_LOW";
    public static final String THRESH_HIGH = "THRESH_HIGH";
    public static final String FINAL_AGU_WR_INC = "FINAL_AGU_WR_INC";
    public static final String VQUANTU_SHIFT_X = "VQUANTU_SHIFT_X";
    public static final String VQUANTU_SHIFT_W = "VQUANTU_SHIFT_W";
    public static final String VQUANTU_SHIFT_C_OUT_POS = "VQUANTU_SHIFT_C_OUT_POS";
    public static final String VQUANTU_SHIFT_W_OUT = "VQUANTU_SHIFT_W_OUT";
    public static final String LOOP_PREDICATE = "LOOP_PREDICATE";
    public static final String VQUANTU_SHIFT_C_OUT_NEG = "VQUANTU_SHIFT_C_OUT_NEG";

    public BoxDecoding() {
        super(sdspType.SDSPA, "BoxDecoding");
        put(LUT_BASE, 0);
        put(B0_BASE, 1);
        put(B2_BASE, 2);
        put(TX_BASE, 3);
        put(TW_BASE, 4);
        put(FINAL_LOW_BASE, 5);
        put(FINAL_HIGH_BASE, 6);
        put(MIDDLEB_C_BASE, 7);
        put(MIDDLEB_W_BASE, 8);
        put(MIDDLET_X_BASE, 9);
        put(MIDDLET_W_BASE, 10);
        put(MIDDLEP_C_BASE, 11);
        put(MIDDLEP_W_BASE, 12);
        put(REVERSE_LOW_BASE, 13);
        put(REVERSE_HIGH_BASE, 14);
        // LOOP_SIZE takes 15, and the next name, ZERO_OR_ONE, jumps to 17, which leaves 16
        // unassigned by this class.
        put(LOOP_SIZE, 15);
        put(ZERO_OR_ONE, 17);
        put(ZERO_OR_ONE2, 18);
        put(FACTOR_TX, 19);
        put(FACTOR_TW, 20);
        put(THRESH_LOW, 21);
        put(THRESH_HIGH, 22);
        // FINAL_AGU_WR_INC at 23 is followed by VQUANTU_SHIFT_X at 37, so slots 24 through 36
        // carry no name in this class.
        put(FINAL_AGU_WR_INC, 23);
        put(VQUANTU_SHIFT_X, 37);
        put(VQUANTU_SHIFT_W, 38);
        put(VQUANTU_SHIFT_C_OUT_POS, 39);
        put(VQUANTU_SHIFT_W_OUT, 40);
        // LOOP_PREDICATE sits at 41 among the quantization shifts, which splits
        // VQUANTU_SHIFT_C_OUT_POS at 39 from VQUANTU_SHIFT_C_OUT_NEG at 42, unlike the adjacent
        // POS and NEG pairs in AvgPooling.
        put(LOOP_PREDICATE, 41);
        put(VQUANTU_SHIFT_C_OUT_NEG, 42);
    }
}
