/*
 * Declares the named parameters of the ArithmeticTwoVecs16bitsVecExp routine on the SDSPA target,
 * using put to give twenty-two keys the positions 0 through 21 after AcmlBase receives the target
 * type and name. Compared with ArithmeticTwoVecs16bits, it adds an IFMAP1_EXP_BASE input with its
 * own IFMAPB_EXP_MODE_TYPE, splits the single arithmetic mode into ARITHMETIC1 and ARITHMETIC2,
 * and puts all four bases first.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ArithmeticTwoVecs16bitsVecExp extends AcmlBase{
	public ArithmeticTwoVecs16bitsVecExp() {
		super(sdspType.SDSPA, "ArithmeticTwoVecs16bitsVecExp");
		put(IFMAP0_BASE, 0);
		// The same key can sit at different positions in different classes: IFMAP1_BASE is 1 here
		// but 14 in ArithmeticTwoVecs16bits, so a position taken from one routine does not carry
		// over to another.
		put(IFMAP1_BASE, 1);
		// The EXP input has no INC or MOD key of its own; on the B side only IFMAPB_INC and
		// IFMAPB_MOD exist.
		put(IFMAP1_EXP_BASE, 2);
		put(OFMAP_BASE, 3);
		put(IFMAPA_INC, 4);
		put(IFMAPA_MOD, 5);
		put(IFMAPB_INC, 6);
		put(IFMAPB_MOD, 7);
		put(OFMAP_INC, 8);
		put(OFMAP_MOD, 9);
		put(LOOP_SIZE, 10);
		put(IFMAPA_MODE_TYPE, 11);
		put(IFMAPB_MODE_TYPE, 12);
		put(IFMAPB_EXP_MODE_TYPE, 13);
		put(OFMAP_MODE_TYPE, 14);
		put(IFMAPA_SHIFT, 15);
		put(IFMAPB_SHIFT, 16);
		put(VQUANT_SHIFT, 17);
		put(ARITHMETIC1_MODE_TYPE, 18);
		put(ARITHMETIC2_MODE_TYPE, 19);		
		put(ML_TYPE, 20);
		put(LUT_BASE, 21);		
	}
	
	public static final String IFMAP0_BASE = "IFMAP0_BASE";
	public static final String IFMAP1_BASE = "IFMAP1_BASE";	
	public static final String IFMAP1_EXP_BASE = "IFMAP1_EXP_BASE";	
	public static final String OFMAP_BASE = "OFMAP_BASE";
	public static final String IFMAPA_INC = "IFMAPA_INC";
	public static final String IFMAPA_MOD = "IFMAPA_MOD";
	public static final String IFMAPB_INC = "IFMAPB_INC";
	public static final String IFMAPB_MOD = "IFMAPB_MOD";
	public static final String OFMAP_INC = "OFMAP_INC";
	public static final String OFMAP_MOD = "OFMAP_MOD";
	public static final String LOOP_SIZE = "LOOP_SIZE";	
	public static final String IFMAPA_MODE_TYPE = "IFMAPA_MODE_TYPE";
	public static final String IFMAPB_MODE_TYPE = "IFMAPB_MODE_TYPE";
	public static final String IFMAPB_EXP_MODE_TYPE = "IFMAPB_EXP_MODE_TYPE";
	public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
	public static final String IFMAPA_SHIFT = "IFMAPA_SHIFT";
	public static final String IFMAPB_SHIFT = "IFMAPB_SHIFT";
	public static final String VQUANT_SHIFT = "VQUANT_SHIFT";
	public static final String ARITHMETIC1_MODE_TYPE = "ARITHMETIC1_MODE_TYPE";
	public static final String ARITHMETIC2_MODE_TYPE = "ARITHMETIC2_MODE_TYPE";
	public static final String ML_TYPE = "ML_TYPE";
	public static final String LUT_BASE = "LUT_BASE";
	
}
