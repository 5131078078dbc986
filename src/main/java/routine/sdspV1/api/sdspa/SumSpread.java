/*
 * Lays out the twenty-six arguments of the SDSPA routine "SumSpread". Each key constant is bound
 * with the inherited put to a position from 0 to 25, in the order declared. Code that sets the
 * routine's arguments can then refer to each slot by key. Because the numbering is positional,
 * moving or inserting one key renumbers every key after it.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SumSpread extends AcmlBase {
    public static final String LOOP_SIZE = "LOOP_SIZE";
    /**
     * IN_OUT_PREDICAT and PAD_IN_PREDICAT are spelled without a final E in both the name and the
     * value, so any caller passing literal text must use that spelling.
     */
    public static final String IN_OUT_PREDICAT = "IN_OUT_PREDICAT";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String IFMAP_BASE = "IFMAP_BASE";
    /**
     * The four OFMAP base keys are declared together and take positions 4 through 7 in numeric
     * order.
     */
    public static final String OFMAP0_BASE = "OFMAP0_BASE";
    public static final String OFMAP1_BASE = "OFMAP1_BASE";
    public static final String OFMAP2_BASE = "OFMAP2_BASE";
    public static final String OFMAP3_BASE = "OFMAP3_BASE";
    public static final String CYCLIC_SHIFT_MOD = "CYCLIC_SHIFT_MOD";
    public static final String SIL_VACCU = "SIL_VACCU";
    public static final String DELTA_EXP = "DELTA_EXP";
    /**
     * The SCMU count keys take positions 11 to 14: first the DIS and EN pair for input, then the
     * OUT_DIS and OUT_EN pair.
     */
    public static final String SCMU_DIS_CNT = "SCMU_DIS_CNT";
    public static final String SCMU_EN_CNT = "SCMU_EN_CNT";
    public static final String SCMU_OUT_DIS_CNT = "SCMU_OUT_DIS_CNT";
    public static final String SCMU_OUT_EN_CNT = "SCMU_OUT_EN_CNT";
    public static final String IS_DISABLE_FIRST = "IS_DISABLE_FIRST";
    public static final String OFMAP_INC = "OFMAP_INC";
    public static final String PAD_LOGIC_IDX = "PAD_LOGIC_IDX";
    public static final String PAD_IN_PREDICAT = "PAD_IN_PREDICAT";
    public static final String EXP_BASE = "EXP_BASE";
    public static final String CORRECTION_FACTOR_LOOP_SIZE = "CORRECTION_FACTOR_LOOP_SIZE";
    public static final String PAD_IN_INC = "PAD_IN_INC";
    public static final String EXP_MODE_TYPE = "EXP_MODE_TYPE";
    public static final String VMULU_MODE_TYPE_L16X16 = "VMULU_MODE_TYPE_L16X16";
    public static final String PAD_LENGTH = "PAD_LENGTH";
    public static final String SHIFT_VAL_FOR_PAD_CORR = "SHIFT_VAL_FOR_PAD_CORR";

    public SumSpread() {
        super(sdspType.SDSPA, "SumSpread");
        // In this layout LOOP_SIZE takes position 0, while IFMAP_BASE is at 3.
        super.put(LOOP_SIZE, 0);
        super.put(IN_OUT_PREDICAT, 1);
        super.put(IFMAP_MODE_TYPE, 2);
        super.put(IFMAP_BASE, 3);
        super.put(OFMAP0_BASE, 4);
        super.put(OFMAP1_BASE, 5);
        super.put(OFMAP2_BASE, 6);
        super.put(OFMAP3_BASE, 7);
        super.put(CYCLIC_SHIFT_MOD, 8);
        super.put(SIL_VACCU, 9);
        super.put(DELTA_EXP, 10);
        super.put(SCMU_DIS_CNT, 11);
        super.put(SCMU_EN_CNT, 12);
        super.put(SCMU_OUT_DIS_CNT, 13);
        super.put(SCMU_OUT_EN_CNT, 14);
        super.put(IS_DISABLE_FIRST, 15);
        super.put(OFMAP_INC, 16);
        super.put(PAD_LOGIC_IDX, 17);
        super.put(PAD_IN_PREDICAT, 18);
        super.put(EXP_BASE, 19);
        super.put(CORRECTION_FACTOR_LOOP_SIZE, 20);
        super.put(PAD_IN_INC, 21);
        super.put(EXP_MODE_TYPE, 22);
        super.put(VMULU_MODE_TYPE_L16X16, 23);
        super.put(PAD_LENGTH, 24);
        // SHIFT_VAL_FOR_PAD_CORR is last at 25, so the layout has twenty-six slots.
        super.put(SHIFT_VAL_FOR_PAD_CORR, 25);
    }
}
