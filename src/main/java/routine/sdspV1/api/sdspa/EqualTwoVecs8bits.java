/*
 * Declares the parameter layout of the EqualTwoVecs8bits routine on SDSPA. AcmlBase receives the
 * target and routine name, then fourteen keys are paired with numbers 0 to 13 in declaration
 * order.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: EqualTwoVecs8bits
 * @Description: EqualTwoVecs8bits acml class.
 *
 ****************************************************************************************************************/
public class EqualTwoVecs8bits extends AcmlBase {
    /**
     * Unlike the DivTwoVecs classes, there is no LUT_BASE key, so IFMAPA_BASE starts at 0.
     */
    public final static String IFMAPA_BASE = "IFMAPA_BASE";
    public final static String IFMAPB_BASE = "IFMAPB_BASE";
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
	public EqualTwoVecs8bits(){
		super(sdspType.SDSPA, "EqualTwoVecs8bits");
		// The three vector bases take 0 to 2, their INC and MOD pairs take 3 to 8, and LOOP_SIZE
		// takes 9.
		put(IFMAPA_BASE, 0 );
		put(IFMAPB_BASE, 1 );
		put(OFMAP_BASE, 2 );
		put(IFMAPA_INC, 3 );
		put(IFMAPA_MOD, 4 );
		put(IFMAPB_INC, 5 );
		put(IFMAPB_MOD, 6 );
		put(OFMAP_INC, 7 );
		put(OFMAP_MOD, 8 );
		put(LOOP_SIZE, 9 );
		// Mode and shift keys exist for both inputs, A before B in each pair, and none for the
		// output.
		put(IFMAPA_MODE_TYPE, 10 );
		put(IFMAPB_MODE_TYPE, 11 );
		put(IFMAPA_SHIFT, 12 );
		put(IFMAPB_SHIFT, 13 );
        }
        

}
