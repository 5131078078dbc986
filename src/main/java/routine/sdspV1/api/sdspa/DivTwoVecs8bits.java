/*
 * Declares the parameter layout of the DivTwoVecs8bits routine on SDSPA. AcmlBase gets the target
 * and routine name, then nineteen keys are paired with numbers 0 to 18 in declaration order. The
 * first eleven keys match DivTwoVecs16bits position for position, so only the tail of the layout
 * differs between the two widths.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: DivTwoVecs8bits
 * @Description: DivTwoVecs8bits acml class.
 *
 ****************************************************************************************************************/
public class DivTwoVecs8bits extends AcmlBase {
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
    /**
     * Of the keys from here on, only RELU_THR and VQUANT_SHIFT also appear in DivTwoVecs16bits,
     * and both sit at different numbers there.
     */
    public final static String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
    public final static String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public final static String IFMAPB_SHIFT = "IFMAPB_SHIFT";
    public final static String RELU_THR = "RELU_THR";
    public final static String VMUL0_MODE_TYPE = "VMUL0_MODE_TYPE";
    /**
     * SCALAR_SHIFT_POS and SCALAR_SHIFT_NEG appear only in this class and are absent from
     * DivTwoVecs8bitsVecExp.
     */
    public final static String SCALAR_SHIFT_POS = "SCALAR_SHIFT_POS";
    public final static String SCALAR_SHIFT_NEG = "SCALAR_SHIFT_NEG";
    public final static String VQUANT_SHIFT = "VQUANT_SHIFT";
	public DivTwoVecs8bits(){
		super(sdspType.SDSPA, "DivTwoVecs8bits");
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
		put(LOOP_SIZE, 10 );
		put(IFMAPB_MODE_TYPE, 11 );
		put(OFMAP_MODE_TYPE, 12 );
		put(IFMAPB_SHIFT, 13 );
		put(RELU_THR, 14 );
		put(VMUL0_MODE_TYPE, 15 );
		put(SCALAR_SHIFT_POS, 16 );
		put(SCALAR_SHIFT_NEG, 17 );
		// VQUANT_SHIFT takes the last number, 18. That is also its number in
		// DivTwoVecs8bitsVecExp, while in DivTwoVecs16bits it is 11.
		put(VQUANT_SHIFT, 18 );
        }
        

}
