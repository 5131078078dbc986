/*
 * Holds the parameter layout of the DivTwoVecs8bitsVecExp routine on SDSPA, pairing nineteen keys
 * with numbers 0 to 18 after AcmlBase receives the target and routine name. Compared with
 * DivTwoVecs8bits it adds IFMAPA_EXP_BASE and IFMAPA_EXP_MODE_TYPE and drops the two SCALAR_SHIFT
 * keys, so the total stays at nineteen.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: DivTwoVecs8bitsVecExp
 * @Description: DivTwoVecs8bitsVecExp acml class.
 *
 ****************************************************************************************************************/
public class DivTwoVecs8bitsVecExp extends AcmlBase {
    public final static String LUT_BASE = "LUT_BASE";
    public final static String IFMAPA_BASE = "IFMAPA_BASE";
    public final static String IFMAPB_BASE = "IFMAPB_BASE";
    public final static String IFMAPA_EXP_BASE = "IFMAPA_EXP_BASE";
    public final static String OFMAP_BASE = "OFMAP_BASE";
    public final static String IFMAPA_INC = "IFMAPA_INC";
    public final static String IFMAPA_MOD = "IFMAPA_MOD";
    public final static String IFMAPB_INC = "IFMAPB_INC";
    public final static String IFMAPB_MOD = "IFMAPB_MOD";
    public final static String OFMAP_INC = "OFMAP_INC";
    public final static String OFMAP_MOD = "OFMAP_MOD";
    public final static String LOOP_SIZE = "LOOP_SIZE";
    public final static String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public final static String IFMAPA_EXP_MODE_TYPE = "IFMAPA_EXP_MODE_TYPE";
    public final static String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public final static String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public final static String RELU_THR = "RELU_THR";
    public final static String VMUL0_MODE_TYPE = "VMUL0_MODE_TYPE";
    public final static String VQUANT_SHIFT = "VQUANT_SHIFT";
	public DivTwoVecs8bitsVecExp(){
		super(sdspType.SDSPA, "DivTwoVecs8bitsVecExp");
		put(LUT_BASE, 0 );
		put(IFMAPA_BASE, 1 );
		put(IFMAPB_BASE, 2 );
		// Inserting IFMAPA_EXP_BASE at 3 moves OFMAP_BASE through IFMAPB_MODE_TYPE up by one
		// compared with DivTwoVecs8bits; for example, LOOP_SIZE becomes 11 instead of 10.
		put(IFMAPA_EXP_BASE, 3 );
		put(OFMAP_BASE, 4 );
		put(IFMAPA_INC, 5 );
		put(IFMAPA_MOD, 6 );
		put(IFMAPB_INC, 7 );
		put(IFMAPB_MOD, 8 );
		put(OFMAP_INC, 9 );
		put(OFMAP_MOD, 10 );
		put(LOOP_SIZE, 11 );
		put(IFMAPB_MODE_TYPE, 12 );
		put(IFMAPA_EXP_MODE_TYPE, 13 );
		// With IFMAPA_EXP_MODE_TYPE also inserted, OFMAP_MODE_TYPE through VMUL0_MODE_TYPE sit two
		// above their DivTwoVecs8bits numbers, such as RELU_THR at 16 against 14. VQUANT_SHIFT
		// still lands on 18 because the two SCALAR_SHIFT keys are absent.
		put(OFMAP_MODE_TYPE, 14 );
		put(IFMAPB_SHIFT, 15 );
		put(RELU_THR, 16 );
		put(VMUL0_MODE_TYPE, 17 );
		put(VQUANT_SHIFT, 18 );
        }
        

}
