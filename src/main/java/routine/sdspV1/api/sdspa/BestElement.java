/*
 * Registers the argument slots of the SDSPA routine "BestElement". After passing the routine kind
 * and name to AcmlBase, the constructor assigns fifteen names to slots 0 through 14 through the
 * inherited put, in declaration order. The MEM_READ and MEM_WRITE INC and MOD entries take the
 * first four slots, read before write. The input vector and the two score outputs follow at 4 to
 * 6.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class BestElement extends AcmlBase {
    public static final String MEM_READ_INC_PTR = "MEM_READ_INC_PTR";
    public static final String MEM_READ_MOD_PTR = "MEM_READ_MOD_PTR";
    public static final String MEM_WRITE_INC_PTR = "MEM_WRITE_INC_PTR";
    public static final String MEM_WRITE_MOD_PTR = "MEM_WRITE_MOD_PTR";
    public static final String IN_VEC_ADDR_PTR = "IN_VEC_ADDR_PTR";
    public static final String OUT_SCORE_INX_PTR = "OUT_SCORE_INX_PTR";
    public static final String OUT_SCORE_PTR = "OUT_SCORE_PTR";
    public static final String NUM_OF_EN_CYC_PTR = "NUM_OF_EN_CYC_PTR";
    public static final String NUM_OF_DIS_CYC_PTR = "NUM_OF_DIS_CYC_PTR";
    public static final String VSLIDE_SEL_MOD_PTR = "VSLIDE_SEL_MOD_PTR";
    public static final String VARU_SIL_BLOCK_PTR = "VARU_SIL_BLOCK_PTR";
    public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";
    public static final String ARGUMENT_PLACE_HOLDER = "ARGUMENT_PLACE_HOLDER";
    public static final String WRITE_PTR_OFFSET_ARGUMENT = "WRITE_PTR_OFFSET_ARGUMENT";
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";

    public BestElement() {
        super(sdspType.SDSPA, "BestElement");
        put(MEM_READ_INC_PTR, 0);
        put(MEM_READ_MOD_PTR, 1);
        put(MEM_WRITE_INC_PTR, 2);
        put(MEM_WRITE_MOD_PTR, 3);
        put(IN_VEC_ADDR_PTR, 4);
        put(OUT_SCORE_INX_PTR, 5);
        put(OUT_SCORE_PTR, 6);
        put(NUM_OF_EN_CYC_PTR, 7);
        put(NUM_OF_DIS_CYC_PTR, 8);
        put(VSLIDE_SEL_MOD_PTR, 9);
        put(VARU_SIL_BLOCK_PTR, 10);
        put(VARU_MODE_TYPE, 11);
        // ARGUMENT_PLACE_HOLDER takes slot 12 like any other name; WRITE_PTR_OFFSET_ARGUMENT and
        // LOOP_SIZE_PTR follow at 13 and 14, which puts the loop size last in this routine.
        put(ARGUMENT_PLACE_HOLDER, 12);
        put(WRITE_PTR_OFFSET_ARGUMENT, 13);
        put(LOOP_SIZE_PTR, 14);
    }
}
