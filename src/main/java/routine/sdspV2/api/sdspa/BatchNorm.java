/*
 * Describes the argument layout of the SDSPA routine named "BatchNorm". Once the constructor has
 * passed the type and name to AcmlBase, it registers the 16 key constants through the inherited
 * put at positions 0 to 15.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 BatchNorm argument list.
 **/

public class BatchNorm extends AcmlBase {
    /**
     * The exponent and beta base keys come first, at positions 0 to 3, ahead of the IFMAP and
     * OFMAP base keys at 6 to 8. ALPHA_BASE is placed late, at 13.
     */
    public static final String IN_EXP			    = "IN_EXP";
    public static final String BETA_EXP_BASE		= "BETA_EXP_BASE";
    public static final String ALPHA_EXP_BASE       = "ALPHA_EXP_BASE";
    public static final String BETA_BASE			= "BETA_BASE";
    public static final String OUT_EXP			    = "OUT_EXP";
    public static final String VQUANT_SHIFT		    = "VQUANT_SHIFT";
    public static final String IFMAP0_BASE		    = "IFMAP0_BASE";
    public static final String IFMAP1_BASE		    = "IFMAP1_BASE";
    public static final String OFMAP_BASE		    = "OFMAP_BASE";
    public static final String QUANT_MODE_TYPE		= "QUANT_MODE_TYPE";
    public static final String MUL0_MODE_TYPE		= "MUL0_MODE_TYPE";
    public static final String MUL1_MODE_TYPE		= "MUL1_MODE_TYPE";
    public static final String RELU_THR		        = "RELU_THR";
    public static final String ALPHA_BASE           = "ALPHA_BASE";
    public static final String LOOP_SIZE_H		    = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L		    = "LOOP_SIZE_L";

    public BatchNorm() {
        super(sdspType.SDSPA, "BatchNorm");
        put(IN_EXP,             0);
        put(BETA_EXP_BASE,      1);
        put(ALPHA_EXP_BASE,     2);
        put(BETA_BASE,          3);
        put(OUT_EXP,            4);
        put(VQUANT_SHIFT,       5);
        put(IFMAP0_BASE,        6);
        put(IFMAP1_BASE,        7);
        put(OFMAP_BASE,         8);
        put(QUANT_MODE_TYPE,    9);
        put(MUL0_MODE_TYPE,     10);
        put(MUL1_MODE_TYPE,     11);
        put(RELU_THR,           12);
        put(ALPHA_BASE,         13);
        // LOOP_SIZE_H is registered before LOOP_SIZE_L, at 14 and 15, which is the reverse of the
        // LOW-then-HIGH order used in AvgPooling.
        put(LOOP_SIZE_H,        14);
        put(LOOP_SIZE_L,        15);
    }
}
