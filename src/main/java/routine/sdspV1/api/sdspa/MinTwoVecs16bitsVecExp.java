/*
 * Registers eighteen keys for the SDSPA routine MinTwoVecs16bitsVecExp, pairing each through put
 * with slots 0 to 17 in declaration order after the base constructor receives the processor type
 * and routine name. Slots 0 to 8 follow the MinTwoVecs layout, with IFMAPA_BASE in place of
 * IFMAP0_BASE. The list ends with three predicate keys for A, B and EXP.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MinTwoVecs16bitsVecExp  extends AcmlBase {

    public  static final String IFMAPA_BASE = "IFMAPA_BASE";
    public  static final String OFMAP_BASE = "OFMAP_BASE";
    public  static final String IFMAPA_INC = "IFMAPA_INC";
    public  static final String IFMAPA_MOD = "IFMAPA_MOD";
    public  static final String IFMAPB_INC = "IFMAPB_INC";
    public  static final String IFMAPB_MOD = "IFMAPB_MOD";
    public  static final String OFMAP_INC = "OFMAP_INC";
    public  static final String OFMAP_MOD = "OFMAP_MOD";
    public  static final String LOOP_SIZE = "LOOP_SIZE";

    public  static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public  static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";

    public  static final String RELU_THR = "RELU_THR";

    public  static final String IFMAPB_BASE = "IFMAPB_BASE";
    public  static final String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public  static final String VQUANT_SHIFT = "VQUANT_SHIFT";

    public  static final String IFMAP_A_PREDICAT_VALUE = "IFMAP_A_PREDICAT_VALUE";
    public  static final String IFMAP_B_PREDICAT_VALUE = "IFMAP_B_PREDICAT_VALUE";
    public  static final String IFMAP_EXP_PREDICAT_VALUE = "IFMAP_EXP_PREDICAT_VALUE";


    public MinTwoVecs16bitsVecExp() {
        super(sdspType.SDSPA, "MinTwoVecs16bitsVecExp");
        put( IFMAPA_BASE,0);
        put( OFMAP_BASE,1);
        put( IFMAPA_INC,2);
        put( IFMAPA_MOD,3);
        put( IFMAPB_INC,4);
        put( IFMAPB_MOD,5);
        put( OFMAP_INC,6);
        put( OFMAP_MOD,7);
        put( LOOP_SIZE,8);
        put( IFMAPA_SHIFT,9);
        put( IFMAPB_SHIFT,10);
        put( RELU_THR,11);
        // IFMAPB_BASE comes at slot 12, after RELU_THR, rather than next to IFMAPA_BASE at 0.
        // IFMAPB_EXP_BASE and VQUANT_SHIFT follow at 13 and 14, against 17 and 18 in
        // MaxTwoVecs8bitsVecExp.
        put( IFMAPB_BASE,12);
        put( IFMAPB_EXP_BASE,13);
        put( VQUANT_SHIFT,14);
        put( IFMAP_A_PREDICAT_VALUE,15);
        put( IFMAP_B_PREDICAT_VALUE,16);
        put( IFMAP_EXP_PREDICAT_VALUE,17);
    }

    
}
