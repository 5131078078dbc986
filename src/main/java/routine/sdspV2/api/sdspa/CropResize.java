/*
 * Registers the 48 CropResize register names for the SDSPA target under contiguous indices 0
 * through 47, each assigned once, in the same order as the constants below. The constructor passes
 * the target and routine name to AcmlBase and then calls the inherited put once per register. That
 * makes this the largest table among these routine classes.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Describes the register names of the SDSP routine CropResize.
 */
public class CropResize extends AcmlBase {
    public CropResize() {
        super(sdspType.SDSPA, "CropResize");
        // The start values for X, Y and Z each take a high/low pair, high first. Each axis's high
        // half sits at an even index with its low half one above, so START_Z_HIGH is 4 and
        // START_Z_LOW is 5.
        this.put(START_X_HIGH, 0);
        this.put(START_X_LOW, 1);
        this.put(START_Y_HIGH, 2);
        this.put(START_Y_LOW, 3);
        this.put(START_Z_HIGH, 4);
        this.put(START_Z_LOW, 5);
        // The rate registers keep the same high-then-low pairing from 6 through 23. They are
        // grouped by leading axis X, Y, Z, and within each group the plain rate comes first, then
        // the two mixed-axis names. RATE_YZ is the sixth pair, so it lands at 6 + 2×5 = 16 and 17.
        this.put(RATE_X_HIGH, 6);
        this.put(RATE_X_LOW, 7);
        this.put(RATE_XY_HIGH, 8);
        this.put(RATE_XY_LOW, 9);
        this.put(RATE_XZ_HIGH, 10);
        this.put(RATE_XZ_LOW, 11);
        this.put(RATE_Y_HIGH, 12);
        this.put(RATE_Y_LOW, 13);
        this.put(RATE_YX_HIGH, 14);
        this.put(RATE_YX_LOW, 15);
        this.put(RATE_YZ_HIGH, 16);
        this.put(RATE_YZ_LOW, 17);
        this.put(RATE_Z_HIGH, 18);
        this.put(RATE_Z_LOW, 19);
        this.put(RATE_ZX_HIGH, 20);
        this.put(RATE_ZX_LOW, 21);
        this.put(RATE_ZY_HIGH, 22);
        this.put(RATE_ZY_LOW, 23);
        this.put(NCO_MODE, 24);
        // The four in_VEC bases take 25 to 28 in letter order A to D, directly followed by
        // NCO_OUT_BASE at 29 and OFMAP_BASE at 30.
        this.put(in_VEC_A_BASE, 25);
        this.put(in_VEC_B_BASE, 26);
        this.put(in_VEC_C_BASE, 27);
        this.put(in_VEC_D_BASE, 28);
        this.put(NCO_OUT_BASE, 29);
        this.put(OFMAP_BASE, 30);
        this.put(SMULDIV_ML, 31);
        this.put(SMULDIV_MT, 32);
        this.put(VADD0_ML, 33);
        this.put(VADD1_ML, 34);
        this.put(VACCU_SIL, 35);
        this.put(VACCU_SHIFT, 36);
        this.put(VMUL_MT, 37);
        this.put(OUT_SHIFT, 38);
        this.put(OOB_VALUE, 39);
        this.put(SCMU_DIS_FIRST_MODE, 40);
        this.put(SCMU_NUM_OF_EN, 41);
        this.put(SCMU_NUM_OF_DIS, 42);
        this.put(OFMAP_MT, 43);
        this.put(COUNTER_INC, 44);
        this.put(COUNTER_MOD, 45);
        // LOOP_SIZE lands at 46 here, the highest LOOP_SIZE index among these routines, and
        // LOOP_SIZE_HALF takes the final slot, 47.
        this.put(LOOP_SIZE, 46);
        this.put(LOOP_SIZE_HALF, 47);
    }

    public static final String START_X_HIGH = "START_X_HIGH";
    public static final String START_X_LOW = "START_X_LOW";
    public static final String START_Y_HIGH = "START_Y_HIGH";
    public static final String START_Y_LOW = "START_Y_LOW";
    public static final String START_Z_HIGH = "START_Z_HIGH";
    public static final String START_Z_LOW = "START_Z_LOW";
    public static final String RATE_X_HIGH = "RATE_X_HIGH";
    public static final String RATE_X_LOW = "RATE_X_LOW";
    public static final String RATE_XY_HIGH = "RATE_XY_HIGH";
    public static final String RATE_XY_LOW = "RATE_XY_LOW";
    public static final String RATE_XZ_HIGH = "RATE_XZ_HIGH";
    public static final String RATE_XZ_LOW = "RATE_XZ_LOW";
    public static final String RATE_Y_HIGH = "RATE_Y_HIGH";
    public static final String RATE_Y_LOW = "RATE_Y_LOW";
    public static final String RATE_YX_HIGH = "RATE_YX_HIGH";
    public static final String RATE_YX_LOW = "RATE_YX_LOW";
    public static final String RATE_YZ_HIGH = "RATE_YZ_HIGH";
    public static final String RATE_YZ_LOW = "RATE_YZ_LOW";
    public static final String RATE_Z_HIGH = "RATE_Z_HIGH";
    public static final String RATE_Z_LOW = "RATE_Z_LOW";
    public static final String RATE_ZX_HIGH = "RATE_ZX_HIGH";
    public static final String RATE_ZX_LOW = "RATE_ZX_LOW";
    public static final String RATE_ZY_HIGH = "RATE_ZY_HIGH";
    public static final String RATE_ZY_LOW = "RATE_ZY_LOW";
    public static final String NCO_MODE = "NCO_MODE";
    /**
     * The in_VEC constants keep their lower-case prefix in the string value as well, so the key
     * text matches the identifier character for character.
     */
    public static final String in_VEC_A_BASE = "in_VEC_A_BASE";
    public static final String in_VEC_B_BASE = "in_VEC_B_BASE";
    public static final String in_VEC_C_BASE = "in_VEC_C_BASE";
    public static final String in_VEC_D_BASE = "in_VEC_D_BASE";
    public static final String NCO_OUT_BASE = "NCO_OUT_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String SMULDIV_ML = "SMULDIV_ML";
    public static final String SMULDIV_MT = "SMULDIV_MT";
    public static final String VADD0_ML = "VADD0_ML";
    public static final String VADD1_ML = "VADD1_ML";
    public static final String VACCU_SIL = "VACCU_SIL";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String VMUL_MT = "VMUL_MT";
    public static final String OUT_SHIFT = "OUT_SHIFT";
    public static final String OOB_VALUE = "OOB_VALUE";
    public static final String SCMU_DIS_FIRST_MODE = "SCMU_DIS_FIRST_MODE";
    public static final String SCMU_NUM_OF_EN = "SCMU_NUM_OF_EN";
    public static final String SCMU_NUM_OF_DIS = "SCMU_NUM_OF_DIS";
    public static final String OFMAP_MT = "OFMAP_MT";
    public static final String COUNTER_INC = "COUNTER_INC";
    public static final String COUNTER_MOD = "COUNTER_MOD";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String LOOP_SIZE_HALF = "LOOP_SIZE_HALF";
}
