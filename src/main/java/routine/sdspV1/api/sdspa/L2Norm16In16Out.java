/*
 * Declares the parameter layout of one SDSPA routine. Each parameter name is a public string
 * constant equal to its own identifier, and the constructor registers the routine with AcmlBase,
 * then pairs every name with an integer slot through put.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class L2Norm16In16Out extends AcmlBase {
    public static final String LUT_BASE = "LUT_BASE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String VMUL0_MT = "VMUL0_MT";
    public static final String VMUL1_MT = "VMUL1_MT";
    public static final String SHIFT_VALUE = "SHIFT_VALUE";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String VACCU_Sil = "VACCU_Sil";
    public static final String DISABLE_FIRST = "DISABLE_FIRST";
    public static final String NUM_OF_DIS_CYC = "NUM_OF_DIS_CYC";
    public static final String NUM_OF_EN_CYC = "NUM_OF_EN_CYC";
    public static final String VQUANT_32S_TO_16S_SHIFT = "VQUANT_32S_TO_16S_SHIFT";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String OFMAP_PREDICAT = "OFMAP_PREDICAT";
    public static final String OFMAP_BASE = "OFMAP_BASE";

    /**
     * The fourteen names get slots 0 through 13 in declaration order, one each with no gaps or
     * repeats, so adding a name mid-list renumbers every slot after it.
     */
    public L2Norm16In16Out() {
        super(sdspType.SDSPA, "L2Norm16In16Out");
        put(LUT_BASE, 0);
        put(IFMAP_BASE, 1);
        put(VMUL0_MT, 2);
        put(VMUL1_MT, 3);
        put(SHIFT_VALUE, 4);
        put(VACCU_SHIFT, 5);
        put(VACCU_Sil, 6);
        put(DISABLE_FIRST, 7);
        put(NUM_OF_DIS_CYC, 8);
        put(NUM_OF_EN_CYC, 9);
        put(VQUANT_32S_TO_16S_SHIFT, 10);
        put(LOOP_SIZE, 11);
        put(OFMAP_PREDICAT, 12);
        put(OFMAP_BASE, 13);
    }
}
