/*
 * Builds the SDSPA parameter table for NonlinInOut16, giving eleven string keys, each equal to its
 * own name, positions 0 to 10 in the constructor.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class NonlinInOut16 extends AcmlBase {
    public static final String MODE_TYPE = "MODE_TYPE";
    public static final String LUT_BASE = "LUT_BASE";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IN_VEC_BASE = "IN_VEC_BASE";
    public static final String OUT_VEC_BASE = "OUT_VEC_BASE";
    public static final String DELTA_SHIFT_IN_ML_POS = "DELTA_SHIFT_IN_ML_POS";
    public static final String DELTA_SHIFT_IN_ML_NEG = "DELTA_SHIFT_IN_ML_NEG";
    public static final String DELTA_SHIFT_OUT_ML_POS = "DELTA_SHIFT_OUT_ML_POS";
    public static final String DELTA_SHIFT_OUT_ML_NEG = "DELTA_SHIFT_OUT_ML_NEG";
    public static final String INPUT_INC = "INPUT_INC";
    public static final String OUTPUT_INC = "OUTPUT_INC";

    public NonlinInOut16() {
        super(sdspType.SDSPA, "NonlinInOut16");
        // MODE_TYPE and LUT_BASE take the first two positions, ahead of LOOP_SIZE and the two
        // vector bases.
        this.put(MODE_TYPE, 0);
        this.put(LUT_BASE, 1);
        this.put(LOOP_SIZE, 2);
        this.put(IN_VEC_BASE, 3);
        this.put(OUT_VEC_BASE, 4);
        // The four delta-shift keys occupy 5 to 8 in the order input positive, input negative,
        // output positive, output negative; the two increments close the table at 9 and 10.
        this.put(DELTA_SHIFT_IN_ML_POS, 5);
        this.put(DELTA_SHIFT_IN_ML_NEG, 6);
        this.put(DELTA_SHIFT_OUT_ML_POS, 7);
        this.put(DELTA_SHIFT_OUT_ML_NEG, 8);
        this.put(INPUT_INC, 9);
        this.put(OUTPUT_INC, 10);
    }
}
