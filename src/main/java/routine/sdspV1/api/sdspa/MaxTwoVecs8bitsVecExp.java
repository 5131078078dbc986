/*
 * Registers the parameter layout of the SDSPA routine named in the base constructor. Each public
 * key string equals its own identifier. The constructor first hands the processor type and routine
 * name to AcmlBase, then pairs every key with an integer slot through put. The slots run 0 to 18
 * in declaration order with no gaps or repeats, so callers can use the constants in place of raw
 * strings or numbers.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxTwoVecs8bitsVecExp extends AcmlBase {

    public  static final String IFMAP0_BASE = "IFMAP0_BASE";
    public  static final String OFMAP_BASE = "OFMAP_BASE";
    public  static final String IFMAPA_INC = "IFMAPA_INC";
    public  static final String IFMAPA_MOD = "IFMAPA_MOD";
    public  static final String IFMAPB_INC = "IFMAPB_INC";
    public  static final String IFMAPB_MOD = "IFMAPB_MOD";
    public  static final String OFMAP_INC = "OFMAP_INC";
    public  static final String OFMAP_MOD = "OFMAP_MOD";
    public  static final String LOOP_SIZE = "LOOP_SIZE";
    public  static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
    public  static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public  static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public  static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public  static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public  static final String RELU_MODE_TYPE = "RELU_MODE_TYPE";
    public  static final String RELU_THR = "RELU_THR";
    public  static final String IFMAP1_BASE = "IFMAP1_BASE";
    public  static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public  static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public MaxTwoVecs8bitsVecExp() {
        super(sdspType.SDSPA, "MaxTwoVecs8BitsVecExp");
        put( IFMAP0_BASE,0);
        put( OFMAP_BASE,1);
        put( IFMAPA_INC,2);
        put( IFMAPA_MOD,3);
        put( IFMAPB_INC,4);
        put( IFMAPB_MOD,5);
        put( OFMAP_INC,6);
        put( OFMAP_MOD,7);
        put( LOOP_SIZE,8);
        put( IFMAPA_MODE_TYPE,9);
        put( IFMAPB_MODE_TYPE,10);
        put( OFMAP_MODE_TYPE,11);
        put( IFMAPA_SHIFT,12);
        put( IFMAPB_SHIFT,13);
        put( RELU_MODE_TYPE,14);
        put( RELU_THR,15);
        put( IFMAP1_BASE,16);
        // IFMAPB_EXP_BASE takes slot 17, which pushes VQUANT_SHIFT to 18. MinTwoVecs lists the
        // same keys without this one and has VQUANT_SHIFT at 17, so equal key names do not mean
        // equal slots across routines.
        put( IFMAPB_EXP_BASE,17);
        put( VQUANT_SHIFT,18);
    }
}
