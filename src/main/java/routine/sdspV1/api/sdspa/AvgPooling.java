/*
 * Defines the slot layout for the SDSPA routine "AvgPooling". The constructor names the routine to
 * AcmlBase, then assigns twenty argument names to slots 0 through 19 through the inherited put,
 * one call per constant in declaration order. Several values come in pairs: the NF base for H and
 * W, positive and negative output shifts, and a loop size split into low and high parts.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class AvgPooling extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String NF_BASE_H = "NF_BASE_H";
    public static final String NF_BASE_W = "NF_BASE_W";
    public static final String KERNEL_SIZE = "KERNEL_SIZE";
    public static final String OFMAP_H = "OFMAP_H";
    public static final String RELU_THR = "RELU_THR";
    public static final String VACCU_OUT_ML = "VACCU_OUT_ML";
    public static final String SCMU_NUM_ENABLE = "SCMU_NUM_ENABLE";
    public static final String SCMU_NUM_DISABLE = "SCMU_NUM_DISABLE";
    /**
     * The key text is SCMU_DISABLE_FISRT exactly as written, in both the field name and its value,
     * so a lookup by literal string has to match this spelling.
     */
    public static final String SCMU_DISABLE_FISRT = "SCMU_DISABLE_FISRT";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP_SHIFT_POS = "OFMAP_SHIFT_POS";
    public static final String OFMAP_SHIFT_NEG = "OFMAP_SHIFT_NEG";
    public static final String LOOP_SIZE_LOW = "LOOP_SIZE_LOW";
    public static final String LOOP_SIZE_HIGH = "LOOP_SIZE_HIGH";
    public static final String ZERO = "ZERO";
    public static final String ONE = "ONE";

    public AvgPooling() {
        super(sdspType.SDSPA, "AvgPooling");
        put(IFMAP_BASE, 0);
        put(OFMAP_BASE, 1);
        put(OFMAP_SIZE, 2);
        put(NF_BASE_H, 3);
        put(NF_BASE_W, 4);
        put(KERNEL_SIZE, 5);
        put(OFMAP_H, 6);
        put(RELU_THR, 7);
        put(VACCU_OUT_ML, 8);
        put(SCMU_NUM_ENABLE, 9);
        put(SCMU_NUM_DISABLE, 10);
        put(SCMU_DISABLE_FISRT, 11);
        put(IFMAP_MODE_TYPE, 12);
        put(OFMAP_MODE_TYPE, 13);
        put(OFMAP_SHIFT_POS, 14);
        put(OFMAP_SHIFT_NEG, 15);
        // LOW is placed at 16 and HIGH at 17, the opposite of the HIGH-then-LOW order in
        // ArgMax16BitIdx.
        put(LOOP_SIZE_LOW, 16);
        put(LOOP_SIZE_HIGH, 17);
        // ZERO and ONE take the last two slots, 18 and 19, and are registered the same way as
        // every other argument.
        put(ZERO, 18);
        put(ONE, 19);
    }
}
