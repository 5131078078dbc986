/*
 * Describes the argument layout of the SDSPA routine named "BestElement". After passing the type
 * and name to AcmlBase, the constructor registers the nine key constants through the inherited put
 * at positions 0 to 8.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/*
 BestElement argument list.
 */

public class BestElement extends AcmlBase {
    public static final String MEM_READ_INC              = "MEM_READ_INC";
    public static final String MEM_READ_MOD              = "MEM_READ_MOD";
    public static final String MEM_WRITE_INC             = "MEM_WRITE_INC";
    public static final String MEM_WRITE_MOD             = "MEM_WRITE_MOD";

    /**
     * The memory read and write INC/MOD keys take the first four positions. So the vector and
     * output base keys start at 4, and LOOP_SIZE ends the list at 8.
     */
    public static final String IN_VEC_BASE               = "IN_VEC_BASE";
    public static final String OUT_SCORE_INDEX_BASE      = "OUT_SCORE_INDEX_BASE";
    public static final String OUT_SCORE_BASE            = "OUT_SCORE_BASE";
    public static final String WRITE_PTR_OFFSET_ARGUMENT = "WRITE_PTR_OFFSET_ARGUMENT";
    public static final String LOOP_SIZE                 = "LOOP_SIZE";

    public BestElement() {
        super(sdspType.SDSPA, "BestElement");
        put(MEM_READ_INC,                0);
        put(MEM_READ_MOD,                1);
        put(MEM_WRITE_INC,               2);
        put(MEM_WRITE_MOD,               3);
        put(IN_VEC_BASE,                 4);
        put(OUT_SCORE_INDEX_BASE,        5);
        put(OUT_SCORE_BASE,              6);
        put(WRITE_PTR_OFFSET_ARGUMENT,   7);
        put(LOOP_SIZE,                   8);
    }
}
