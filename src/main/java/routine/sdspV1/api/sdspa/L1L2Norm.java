/*
 * Names the twenty parameters of the SDSPA routine L1L2Norm. The constructor hands the routine
 * type and the name "L1L2Norm" to AcmlBase, then calls put for each key with a position from 0 to
 * 19, in declaration order. Each constant's value is its own field name.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class L1L2Norm extends AcmlBase {
    public static final String LUT_BASE = "LUT_BASE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String IFMAP_MT = "IFMAP_MT";
    public static final String VMUL0_MT = "VMUL0_MT";
    public static final String VMUL1_MT = "VMUL1_MT";
    public static final String LOGIC_SHIFT_MT = "LOGIC_SHIFT_MT";
    public static final String LOGIC_SHIFT_VALUE = "LOGIC_SHIFT_VALUE";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String VQUANT_32S_TO_16S_SHIFT = "VQUANT_32S_TO_16S_SHIFT";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    /**
     * Each output base OFMAPn sits at position 10+n, and its matching EN_OFMAPn sits six places
     * later at 16+n. For example, OFMAP2_BASE is 12 and EN_OFMAP2 is 18.
     */
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String OFMAP2_BASE = "OFMAP2_BASE";
    public static final String OFMAP3_BASE = "OFMAP3_BASE";
    public static final String VQUANT_16S_TO_8_SHIFT = "VQUANT_16S_TO_8_SHIFT";
    public static final String VQUANT_16S_TO_8_MT = "VQUANT_16S_TO_8_MT";
    public static final String EN_OFMAP0 = "EN_OFMAP0";
    public static final String EN_OFMAP1 = "EN_OFMAP1";
    public static final String EN_OFMAP2 = "EN_OFMAP2";
    public static final String EN_OFMAP3 = "EN_OFMAP3";

    public L1L2Norm(){
        super(sdspType.SDSPA,"L1L2Norm");
        // LUT_BASE is 0 and IFMAP_BASE is 1. The mode and shift keys come next at 2 to 8,
        // LOOP_SIZE at 9, the output bases at 10 to 13, the 16-to-8 quantizer keys at 14 and 15,
        // and the enables at 16 to 19.
        put(LUT_BASE,0);
        put(IFMAP_BASE,1);
        put(IFMAP_MT,2);
        put(VMUL0_MT,3);
        put(VMUL1_MT,4);
        put(LOGIC_SHIFT_MT,5);
        put(LOGIC_SHIFT_VALUE,6);
        put(VACCU_SHIFT,7);
        put(VQUANT_32S_TO_16S_SHIFT,8);
        put(LOOP_SIZE,9);
        put(OFMAP0_BASE,10);
        put(OFMAP1_BASE,11);
        put(OFMAP2_BASE,12);
        put(OFMAP3_BASE,13);
        put(VQUANT_16S_TO_8_SHIFT,14);
        put(VQUANT_16S_TO_8_MT,15);
        put(EN_OFMAP0,16);
        put(EN_OFMAP1,17);
        put(EN_OFMAP2,18);
        put(EN_OFMAP3,19);
    }
}
