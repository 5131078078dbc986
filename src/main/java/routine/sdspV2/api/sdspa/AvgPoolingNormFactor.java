/*
 * Describes the argument layout of the SDSPA routine named "AvgPoolingNormFactor". After the
 * constructor passes that type and name to AcmlBase, each of the 17 key constants is registered
 * through the inherited put at one position from 0 to 16.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 AvgPoolingNormFactor argument list.
 **/

public class AvgPoolingNormFactor extends AcmlBase {
    public static final String INIT_LUT_LOOP_SIZE              = "INIT_LUT_LOOP_SIZE";
    public static final String LUT_MODE                        = "LUT_MODE";
    public static final String LUT_INC                         = "LUT_INC";
    /**
     * The four LUT base keys, numbered 0 through 3, hold consecutive positions 3 to 6 in numeric
     * order. They come directly after the loop size, mode and increment keys at positions 0 to 2.
     */
    public static final String LUT0_BASE                       = "LUT0_BASE";
    public static final String LUT1_BASE                       = "LUT1_BASE";
    public static final String LUT2_BASE                       = "LUT2_BASE";
    public static final String LUT3_BASE                       = "LUT3_BASE";
    /**
     * PAD_BEFORE and PAD_BEFORE_PLUS_SIDE are separate keys at 7 and 8, and nothing in this class
     * derives one from the other.
     */
    public static final String PAD_BEFORE                      = "PAD_BEFORE";
    public static final String PAD_BEFORE_PLUS_SIDE            = "PAD_BEFORE_PLUS_SIDE";
    public static final String NF_ML                           = "NF_ML";
    public static final String OUT_SHIFT                       = "OUT_SHIFT";
    public static final String STRIDE                          = "STRIDE";
    public static final String KERNEL                          = "KERNEL";
    /**
     * NF_BASE, at 13, is the only base key in this class that lies outside the LUT group.
     */
    public static final String NF_BASE                         = "NF_BASE";
    public static final String OFMAP_SIZE                      = "OFMAP_SIZE";
    public static final String OUT_MODE_TYPE                   = "OUT_MODE_TYPE";
    public static final String MAX_INT_NUMBER                  = "MAX_INT_NUMBER";

    public AvgPoolingNormFactor() {
        super(sdspType.SDSPA, "AvgPoolingNormFactor");
        put(INIT_LUT_LOOP_SIZE,            0);
        put(LUT_MODE,                      1);
        put(LUT_INC,                       2);
        put(LUT0_BASE,                     3);
        put(LUT1_BASE,                     4);
        put(LUT2_BASE,                     5);
        put(LUT3_BASE,                     6);
        put(PAD_BEFORE,                    7);
        put(PAD_BEFORE_PLUS_SIDE,          8);
        put(NF_ML,                         9);
        put(OUT_SHIFT,                     10);
        put(STRIDE,                        11);
        put(KERNEL,                        12);
        put(NF_BASE,                       13);
        put(OFMAP_SIZE,                    14);
        put(OUT_MODE_TYPE,                 15);
        put(MAX_INT_NUMBER,                16);
    }
}
