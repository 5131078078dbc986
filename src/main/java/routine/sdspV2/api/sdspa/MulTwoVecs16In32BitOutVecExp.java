/*
 * Declares fourteen named parameters for an SDSPA routine and binds them to slots 0 through 13 on
 * construction: five bases first, then the stepping values, with the loop size last.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MulTwoVecs16In32BitOutVecExp extends AcmlBase {

    public MulTwoVecs16In32BitOutVecExp() {
        super(sdspType.SDSPA, MulTwoVecs16In32BitOutVecExp.class.getSimpleName());
        // The five base entries fill slots 0 to 4, and the output has two of them, OFMAPL_BASE and
        // OFMAPR_BASE, at 3 and 4.
        put(IFMAPA_BASE, 0);
        put(IFMAPB_BASE, 1);
        put(VEC_EXP_BASE, 2);
        put(OFMAPL_BASE, 3);
        put(OFMAPR_BASE, 4);
        put(IFMAPA_INC, 5);
        put(IFMAPA_MOD, 6);
        put(IFMAPB_INC, 7);
        put(IFMAPB_MOD, 8);
        // Output stepping has 1D and 2D levels, each an INC followed by its RPT (slots 9 to 12),
        // whereas each input has one INC and one MOD.
        put(OFMAP_INC_1D, 9);
        put(OFMAP_RPT_1D, 10);
        put(OFMAP_INC_2D, 11);
        put(OFMAP_RPT_2D, 12);
        put(LOOP_SIZE, 13);
    }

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

}
