/*
 * Describes the parameter layout of the BoxDecodingNew routine for the SDSPA target. The
 * constructor passes the target and the routine name to AcmlBase, then pairs each of the ten key
 * constants with a number from 0 to 9 in declaration order. Callers refer to parameters through
 * these constants.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/****************************************************************************************************************
 * @ClassName: BoxDecodingNew
 * @Description: BoxDecoding(New) acml class.
 *
 ****************************************************************************************************************/
public class BoxDecodingNew extends AcmlBase {
    /**
     * Each constant's value is its own name, so the constant and the literal string name the same
     * key.
     */
    public final static String LUT_BASE = "LUT_BASE";
    public final static String TW_BASE = "TW_BASE";
    public final static String TX_BASE = "TX_BASE";
    public final static String XMAX_BASE = "XMAX_BASE";
    public final static String XMIN_BASE = "XMIN_BASE";
    public final static String WANCHOR_BASE = "WANCHOR_BASE";
    public final static String CANCHOR_BASE = "CANCHOR_BASE";
    public final static String LOOP_SIZE = "LOOP_SIZE";
    public final static String VQUANTU_SHIFT_WHALPH = "VQUANTU_SHIFT_WHALPH";
    public final static String VQUANTU_SHIFT_AN_X_TX = "VQUANTU_SHIFT_AN_X_TX";
	public BoxDecodingNew(){
		super(sdspType.SDSPA, "BoxDecodingNew");
		put(LUT_BASE, 0 );
		put(TW_BASE, 1 );
		put(TX_BASE, 2 );
		put(XMAX_BASE, 3 );
		put(XMIN_BASE, 4 );
		put(WANCHOR_BASE, 5 );
		put(CANCHOR_BASE, 6 );
		put(LOOP_SIZE, 7 );
		put(VQUANTU_SHIFT_WHALPH, 8 );
		put(VQUANTU_SHIFT_AN_X_TX, 9 );
        }
        

}
