/*
 * Describes the SDSPA routine named "QRelu16bit" by sixteen parameter names, registered with put
 * at positions 0 to 15 in declaration order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * sdspa QRelu16bit
 *
 */
public class QRelu16bit extends AcmlBase {

    /**
     * The first six names and their positions, 0 to 5, match Q32ReluQ16 exactly; the two lists
     * diverge from position 6 onward.
     */
    public static final String CONV_DELTA_EXP_BASE      = "CONV_DELTA_EXP_BASE";
    public static final String LOOP_SIZE                = "LOOP_SIZE";
    public static final String IFMAP0_BASE              = "IFMAP0_BASE";
    public static final String IFMAP1_BASE              = "IFMAP1_BASE";
    public static final String IFMAP2_BASE              = "IFMAP2_BASE";
    public static final String IFMAP3_BASE              = "IFMAP3_BASE";

    /**
     * These names use the IFMAP_ prefix where Q32ReluQ16 uses FMAP_, so the keys at positions 6 to
     * 9 are different strings in the two classes.
     */
    public static final String IFMAP_INC_D1             = "IFMAP_INC_D1";
    public static final String IFMAP_RPT_D1             = "IFMAP_RPT_D1";
    public static final String IFMAP_INC_D2             = "IFMAP_INC_D2";
    public static final String IFMAP_RPT_D2             = "IFMAP_RPT_D2";
    public static final String ML_REFACTOR_BASE         = "ML_REFACTOR_BASE";
    public static final String RELU_THR                 = "RELU_THR";
    public static final String OFMAP0_BASE              = "OFMAP0_BASE";
    public static final String OFMAP1_BASE              = "OFMAP1_BASE";
    public static final String OUTPUT_SHIFT             = "OUTPUT_SHIFT";
    public static final String SECOND_PATH_PREDICATE    = "SECOND_PATH_PREDICATE";




    public QRelu16bit() {
        super(sdspType.SDSPA, "QRelu16bit");
        this.put(CONV_DELTA_EXP_BASE, 0);
        this.put(LOOP_SIZE, 1);
        this.put(IFMAP0_BASE, 2);
        this.put(IFMAP1_BASE, 3);
        this.put(IFMAP2_BASE, 4);
        this.put(IFMAP3_BASE, 5);
        this.put(IFMAP_INC_D1, 6);
        this.put(IFMAP_RPT_D1, 7);
        this.put(IFMAP_INC_D2, 8);
        this.put(IFMAP_RPT_D2, 9);
        this.put(ML_REFACTOR_BASE, 10);
        this.put(RELU_THR, 11);
        // Two output bases take 12 and 13, where Q32ReluQ16 has a single OFMAP_BASE.
        this.put(OFMAP0_BASE, 12);
        this.put(OFMAP1_BASE, 13);
        this.put(OUTPUT_SHIFT, 14);
        // SECOND_PATH_PREDICATE fills the last position, 15.
        this.put(SECOND_PATH_PREDICATE, 15);
    }
}
