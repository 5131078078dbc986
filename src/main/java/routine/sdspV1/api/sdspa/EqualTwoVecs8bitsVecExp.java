/*
 * Holds the parameter layout of the EqualTwoVecs8bitsVecExp routine on SDSPA, pairing fifteen keys
 * with numbers 0 to 14 after AcmlBase receives the target and routine name. It matches
 * EqualTwoVecs8bits except for one added key, IFMAPB_EXP_BASE.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: EqualTwoVecs8bitsVecExp
 * @Description: EqualTwoVecs8bitsVecExp acml class.
 *
 ****************************************************************************************************************/
public class EqualTwoVecs8bitsVecExp extends AcmlBase {
    public final static String IFMAPA_BASE = "IFMAPA_BASE";
    public final static String IFMAPB_BASE = "IFMAPB_BASE";
    /**
     * The added exponent base belongs to input B here, whereas DivTwoVecs8bitsVecExp adds one for
     * input A.
     */
    public final static String IFMAPB_EXP_BASE = "IFMAPB_EXP_BASE";
    public final static String OFMAP_BASE = "OFMAP_BASE";
    public final static String IFMAPA_INC = "IFMAPA_INC";
    public final static String IFMAPA_MOD = "IFMAPA_MOD";
    public final static String IFMAPB_INC = "IFMAPB_INC";
    public final static String IFMAPB_MOD = "IFMAPB_MOD";
    public final static String OFMAP_INC = "OFMAP_INC";
    public final static String OFMAP_MOD = "OFMAP_MOD";
    public final static String LOOP_SIZE = "LOOP_SIZE";
    public final static String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
    public final static String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public final static String IFMAPA_SHIFT = "IFMAPA_SHIFT";
    public final static String IFMAPB_SHIFT = "IFMAPB_SHIFT";
	public EqualTwoVecs8bitsVecExp(){
		super(sdspType.SDSPA, "EqualTwoVecs8bitsVecExp");
		put(IFMAPA_BASE, 0 );
		put(IFMAPB_BASE, 1 );
		// IFMAPB_EXP_BASE takes 2, so OFMAP_BASE and every key after it sit one above their
		// EqualTwoVecs8bits numbers; for example, LOOP_SIZE is 10 instead of 9.
		put(IFMAPB_EXP_BASE, 2 );
		put(OFMAP_BASE, 3 );
		put(IFMAPA_INC, 4 );
		put(IFMAPA_MOD, 5 );
		put(IFMAPB_INC, 6 );
		put(IFMAPB_MOD, 7 );
		put(OFMAP_INC, 8 );
		put(OFMAP_MOD, 9 );
		put(LOOP_SIZE, 10 );
		put(IFMAPA_MODE_TYPE, 11 );
		put(IFMAPB_MODE_TYPE, 12 );
		put(IFMAPA_SHIFT, 13 );
		put(IFMAPB_SHIFT, 14 );
        }
        

}
