/*
 * Describes the argument layout of the SDSPA routine named "AvgPooling". After the constructor
 * hands the type and name to AcmlBase, it registers the 16 key constants through the inherited put
 * at positions 0 to 15.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 AvgPooling argument list.
 **/

public class AvgPooling extends AcmlBase {
    public static final String IFMAP_BASE		         = "IFMAP_BASE";
    public static final String OFMAP_BASE		         = "OFMAP_BASE";
    public static final String OFMAP_SIZE	             = "OFMAP_SIZE";

    /**
     * The two NF_BASE keys take consecutive positions, with H at 3 before W at 4.
     */
    public static final String NF_BASE_H			     = "NF_BASE_H";
    public static final String NF_BASE_W			     = "NF_BASE_W";

    public static final String KERNEL_SIZE	             = "KERNEL_SIZE";
    public static final String OFMAP_H	                 = "OFMAP_H";
    public static final String VACCU_OUT_ML	             = "VACCU_OUT_ML";
    public static final String SCMU_NUM_ENABLE	         = "SCMU_NUM_ENABLE";
    public static final String SCMU_NUM_DISABLE	         = "SCMU_NUM_DISABLE";
    public static final String SCMU_DISABLE_FISRT	     = "SCMU_DISABLE_FISRT";
    public static final String IFMAP_MODE_TYPE	         = "IFMAP_MODE_TYPE";
    public static final String OFMAP_MODE_TYPE	         = "OFMAP_MODE_TYPE";

    public static final String OFMAP_SHIFT	             = "OFMAP_SHIFT";
    /**
     * The loop size is carried by two keys, with LOW registered at 14 before HIGH at 15. BatchNorm
     * in this package registers its pair the other way round, with H at 14 before L at 15.
     */
    public static final String LOOP_SIZE_LOW	         = "LOOP_SIZE_LOW";
    public static final String LOOP_SIZE_HIGH	         = "LOOP_SIZE_HIGH";

    public AvgPooling() {
        super(sdspType.SDSPA, "AvgPooling");
        put(IFMAP_BASE,             0);
        put(OFMAP_BASE,             1);
        put(OFMAP_SIZE,             2);
        put(NF_BASE_H,              3);
        put(NF_BASE_W,              4);
        put(KERNEL_SIZE,            5);
        put(OFMAP_H,                6);
        put(VACCU_OUT_ML,           7);
        put(SCMU_NUM_ENABLE,        8);
        put(SCMU_NUM_DISABLE,       9);
        put(SCMU_DISABLE_FISRT,     10);
        put(IFMAP_MODE_TYPE,        11);
        put(OFMAP_MODE_TYPE,        12);
        put(OFMAP_SHIFT,            13);
        put(LOOP_SIZE_LOW,          14);
        put(LOOP_SIZE_HIGH,         15);
    }
}
