/*
 * Builds the name-to-index table for the registers of the BoxDecoding routine on the SDSPA target.
 * The constructor passes the target type and routine name to AcmlBase. It then calls the inherited
 * put once per register, pairing each String constant below with an integer slot, so callers can
 * name registers through these constants instead of raw strings. Indices run from 1 to 49 but are
 * not contiguous: 0, 16 and 24 through 36 get no name here.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Describes the register names of the SDSP routine BoxDecoding.
 */
public class BoxDecoding extends AcmlBase {
    /**
     * Every BoxDecoding object is built by the same 35 put calls, so every instance carries an
     * identical table. The constants it reads are compile-time static values, set before any
     * constructor runs even though they are declared below.
     */
    public BoxDecoding() {
        super(sdspType.SDSPA, "BoxDecoding");
        // Indices 1 through 14 follow declaration order one step at a time, so B0_BASE maps to 1
        // and REVERSE_HIGH_BASE to 14.
        this.put(B0_BASE, 1);
        this.put(B2_BASE, 2);
        this.put(TX_BASE, 3);
        this.put(TW_BASE, 4);
        this.put(FINAL_LOW_BASE, 5);
        this.put(FINAL_HIGH_BASE, 6);
        this.put(MIDDLEB_C_BASE, 7);
        this.put(MIDDLEB_W_BASE, 8);
        this.put(MIDDLET_X_BASE, 9);
        this.put(MIDDLET_W_BASE, 10);
        this.put(MIDDLEP_C_BASE, 11);
        this.put(MIDDLEP_W_BASE, 12);
        this.put(REVERSE_LOW_BASE, 13);
        this.put(REVERSE_HIGH_BASE, 14);
        this.put(LOOP_SIZE, 15);
        // Index 16 is left unassigned between LOOP_SIZE at 15 and ZERO_OR_ONE at 17.
        this.put(ZERO_OR_ONE, 17);
        this.put(ZERO_OR_ONE2, 18);
        this.put(FACTOR_TX, 19);
        this.put(FACTOR_TW, 20);
        this.put(THRESH_LOW, 21);
        this.put(THRESH_HIGH, 22);
        this.put(FINAL_AGU_WR_INC, 23);
        // After FINAL_AGU_WR_INC at 23 the numbering jumps to 37, leaving 24 through 36
        // unassigned. The VQUANTU and LUT entries then run without gaps up to LUT3_BASE at 49.
        this.put(VQUANTU_SHIFT_X, 37);
        this.put(VQUANTU_SHIFT_W, 38);
        this.put(VQUANTU_SHIFT_C_OUT_POS, 39);
        this.put(VQUANTU_SHIFT_W_OUT, 40);
        this.put(LOOP_PREDICATE, 41);
        this.put(VQUANTU_SHIFT_C_OUT_NEG, 42);
        this.put(INIT_LUT_LOOP_SIZE, 43);
        this.put(LUT_MODE, 44);
        this.put(LUT_INC, 45);
        this.put(LUT0_BASE, 46);
        this.put(LUT1_BASE, 47);
        this.put(LUT2_BASE, 48);
        this.put(LUT3_BASE, 49);
    }

    /**
     * Each constant holds its own identifier as its value, so the key handed to put reads exactly
     * like the field name.
     */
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
    public static final String INIT_LUT_LOOP_SIZE = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE = "LUT_MODE";
    public static final String LUT_INC = "LUT_INC";
    public static final String LUT0_BASE = "LUT0_BASE";
    public static final String LUT1_BASE = "LUT1_BASE";
    public static final String LUT2_BASE = "LUT2_BASE";
    public static final String LUT3_BASE = "LUT3_BASE";
}
