/*
 * Sets up the parameter layout of the DivTwoVecs16bits routine on SDSPA. The target and name go to
 * AcmlBase, then fourteen keys are paired with numbers 0 to 13.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: DivTwoVecs16bits
 * @Description: DivTwoVecs16bits acml class.
 *
 ****************************************************************************************************************/
public class DivTwoVecs16bits extends AcmlBase {
    /**
     * Each of the three vectors has a BASE, an INC and a MOD key. The three bases are declared
     * together, followed by the INC and MOD pairs.
     */
    public final static String LUT_BASE = "LUT_BASE";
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
    public final static String VQUANT_SHIFT = "VQUANT_SHIFT";
    public final static String VACCU_SHIFT = "VACCU_SHIFT";
    public final static String RELU_THR = "RELU_THR";
	public DivTwoVecs16bits(){
		super(sdspType.SDSPA, "DivTwoVecs16bits");
		put(LUT_BASE, 0 );
		put(IFMAPA_BASE, 1 );
		put(IFMAPB_BASE, 2 );
		put(OFMAP_BASE, 3 );
		put(IFMAPA_INC, 4 );
		put(IFMAPA_MOD, 5 );
		put(IFMAPB_INC, 6 );
		put(IFMAPB_MOD, 7 );
		put(OFMAP_INC, 8 );
		put(OFMAP_MOD, 9 );
		// LUT_BASE through LOOP_SIZE take 0 to 10 exactly as in DivTwoVecs8bits. The keys from 11
		// on differ from that class; for example, VQUANT_SHIFT is 11 here but 18 there.
		put(LOOP_SIZE, 10 );
		put(VQUANT_SHIFT, 11 );
		put(VACCU_SHIFT, 12 );
		put(RELU_THR, 13 );
        }
        

}
