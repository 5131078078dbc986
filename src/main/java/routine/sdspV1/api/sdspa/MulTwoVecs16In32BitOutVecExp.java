/*
 * Builds the SDSPA parameter table for MulTwoVecs16In32BitOutVecExp, mapping fourteen name-valued
 * string keys to positions 0 to 13 in the constructor.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs16In32BitOutVecExp extends AcmlBase {
    public static final String IFMAPA_BASE = "IFMAPA_BASE";
    public static final String IFMAPB_BASE = "IFMAPB_BASE";
    public static final String VEC_EXP_BASE = "VEC_EXP_BASE";
    public static final String OFMAPL_BASE = "OFMAPL_BASE";
    public static final String OFMAPR_BASE = "OFMAPR_BASE";
    public static final String IFMAPA_INC = "IFMAPA_INC";
    public static final String IFMAPA_MOD = "IFMAPA_MOD";
    public static final String IFMAPB_INC = "IFMAPB_INC";
    public static final String IFMAPB_MOD = "IFMAPB_MOD";
    public static final String OFMAP_INC_1D = "OFMAP_INC_1D";
    public static final String OFMAP_RPT_1D = "OFMAP_RPT_1D";
    public static final String OFMAP_INC_2D = "OFMAP_INC_2D";
    public static final String OFMAP_RPT_2D = "OFMAP_RPT_2D";
    public static final String LOOP_SIZE = "LOOP_SIZE";

    public MulTwoVecs16In32BitOutVecExp() {
        super(sdspType.SDSPA, "MulTwoVecs16In32BitOutVecExp");
        // The five base keys come first at 0 to 4, including separate OFMAPL_BASE and OFMAPR_BASE
        // slots, followed by the increment and modulus pair for each input.
        this.put(IFMAPA_BASE, 0);
        this.put(IFMAPB_BASE, 1);
        this.put(VEC_EXP_BASE, 2);
        this.put(OFMAPL_BASE, 3);
        this.put(OFMAPR_BASE, 4);
        this.put(IFMAPA_INC, 5);
        this.put(IFMAPA_MOD, 6);
        this.put(IFMAPB_INC, 7);
        this.put(IFMAPB_MOD, 8);
        // The output uses increment and repeat pairs on two levels, 1D at 9 and 10 and 2D at 11
        // and 12, instead of the single increment and modulus the inputs use; LOOP_SIZE closes the
        // table at 13.
        this.put(OFMAP_INC_1D, 9);
        this.put(OFMAP_RPT_1D, 10);
        this.put(OFMAP_INC_2D, 11);
        this.put(OFMAP_RPT_2D, 12);
        this.put(LOOP_SIZE, 13);
    }
}
