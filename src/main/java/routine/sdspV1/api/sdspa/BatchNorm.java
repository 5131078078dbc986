/*
 * Maps the sixteen arguments of the SDSPA routine "BatchNorm" to slots 0 through 15. The
 * constructor first passes the routine kind and name to AcmlBase, then calls the inherited put for
 * each name. The alpha and beta entries are not grouped by slot: BETA_EXP_BASE is 1,
 * ALPHA_EXP_BASE is 2, BETA_BASE is 3, and ALPHA_BASE comes only at 13.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class BatchNorm extends AcmlBase {
    public static final String IN_EXP = "IN_EXP";
    public static final String BETA_EXP_BASE = "BETA_EXP_BASE";
    public static final String ALPHA_EXP_BASE = "ALPHA_EXP_BASE";
    public static final String BETA_BASE = "BETA_BASE";
    public static final String OUT_EXP = "OUT_EXP";
    public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String QUANT_MODE_TYPE = "QUANT_MODE_TYPE";
    public static final String MUL0_MODE_TYPE = "MUL0_MODE_TYPE";
    public static final String MUL1_MODE_TYPE = "MUL1_MODE_TYPE";
    public static final String RELU_THR = "RELU_THR";
    public static final String ALPHA_BASE = "ALPHA_BASE";
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";

    public BatchNorm() {
        super(sdspType.SDSPA, "BatchNorm");
        put(IN_EXP, 0);
        put(BETA_EXP_BASE, 1);
        put(ALPHA_EXP_BASE, 2);
        put(BETA_BASE, 3);
        put(OUT_EXP, 4);
        put(VQUANT_SHIFT, 5);
        // The two input map bases, 0 and 1, sit at slots 6 and 7, directly ahead of the single
        // output base at 8.
        put(IFMAP0_BASE, 6);
        put(IFMAP1_BASE, 7);
        put(OFMAP_BASE, 8);
        put(QUANT_MODE_TYPE, 9);
        put(MUL0_MODE_TYPE, 10);
        put(MUL1_MODE_TYPE, 11);
        put(RELU_THR, 12);
        put(ALPHA_BASE, 13);
        // The loop size uses the suffixes H and L instead of HIGH and LOW, with H at 14 before L
        // at 15.
        put(LOOP_SIZE_H, 14);
        put(LOOP_SIZE_L, 15);
    }
}
