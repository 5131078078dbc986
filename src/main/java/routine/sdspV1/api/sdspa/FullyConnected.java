/*
 * Describes the SDSPA routine FullyConnected through thirty-one named parameters. The constructor
 * passes the routine type and the name to AcmlBase, then calls put for each constant with a
 * position from 0 to 30. The numbering follows the declaration order exactly, so every constant's
 * position can be read from where it sits in the list. As in the sibling routine classes, each
 * constant's value is its own field name.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class FullyConnected extends AcmlBase {
    /**
     * Keys are grouped in the list: input bases come first at 1 to 5, then read enable/disable
     * cycle counts at 6 to 9, then mode settings from 10 onward.
     */
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IN_VECA_COEFF_L_BASE = "IN_VECA_COEFF_L_BASE";
    public static final String IN_VECA_COEFF_R_BASE = "IN_VECA_COEFF_R_BASE";
    public static final String IN_VECB_COEFF_L_BASE = "IN_VECB_COEFF_L_BASE";
    public static final String IN_VECB_COEFF_R_BASE = "IN_VECB_COEFF_R_BASE";
    public static final String IN_VEC_BASE = "IN_VEC_BASE";
    public static final String IFMAP_READ_EN_CYC = "IFMAP_READ_EN_CYC";
    public static final String IFMAP_READ_DIS_CYC = "IFMAP_READ_DIS_CYC";
    public static final String OFMAP_READ_EN_CYC = "OFMAP_READ_EN_CYC";
    public static final String OFMAP_READ_DIS_CYC = "OFMAP_READ_DIS_CYC";
    public static final String ACCU_MOD = "ACCU_MOD";
    public static final String ACCU_SIL = "ACCU_SIL";
    public static final String V2SU_MOD = "V2SU_MOD";
    public static final String S2VU_MOD = "S2VU_MOD";
    public static final String VALU_MOD = "VALU_MOD";
    public static final String VALU_ML_OUT = "VALU_ML_OUT";
    public static final String VMULU_MOD = "VMULU_MOD";
    public static final String ACCU_SIZE_OUT = "ACCU_SIZE_OUT";
    public static final String INVERT_MSB_MODE = "INVERT_MSB_MODE";
    public static final String IFMAP_PREDICATE = "IFMAP_PREDICATE";
    public static final String INPUT1_OFFSET = "INPUT1_OFFSET";
    public static final String INPUT_INC1 = "INPUT_INC1";
    public static final String INPUT_RPT1 = "INPUT_RPT1";
    public static final String INPUT_INC2 = "INPUT_INC2";
    public static final String INPUT_RPT2 = "INPUT_RPT2";
    public static final String S2V_SHIFT_MOD = "S2V_SHIFT_MOD";
    public static final String OUT_VEC0_BASE = "OUT_VEC0_BASE";
    public static final String OUT_VEC1_BASE = "OUT_VEC1_BASE";
    public static final String OUT_VEC2_BASE = "OUT_VEC2_BASE";
    public static final String OUT_VEC3_BASE = "OUT_VEC3_BASE";
    public static final String OFMAP_PREDICATE = "OFMAP_PREDICATE";

    public FullyConnected() {
        super(sdspType.SDSPA, "FullyConnected");
        // LOOP_SIZE takes position 0 here, while other routines such as FloatRoot and Gather put
        // it at 2. The same key name carries a different position in each class, so positions must
        // not be copied between classes.
        put(LOOP_SIZE, 0);
        put(IN_VECA_COEFF_L_BASE, 1);
        put(IN_VECA_COEFF_R_BASE, 2);
        put(IN_VECB_COEFF_L_BASE, 3);
        put(IN_VECB_COEFF_R_BASE, 4);
        put(IN_VEC_BASE, 5);
        put(IFMAP_READ_EN_CYC, 6);
        put(IFMAP_READ_DIS_CYC, 7);
        put(OFMAP_READ_EN_CYC, 8);
        put(OFMAP_READ_DIS_CYC, 9);
        put(ACCU_MOD, 10);
        put(ACCU_SIL, 11);
        put(V2SU_MOD, 12);
        put(S2VU_MOD, 13);
        put(VALU_MOD, 14);
        put(VALU_ML_OUT, 15);
        put(VMULU_MOD, 16);
        put(ACCU_SIZE_OUT, 17);
        put(INVERT_MSB_MODE, 18);
        put(IFMAP_PREDICATE, 19);
        // INPUT1_OFFSET through INPUT_RPT2 take positions 20 to 24, with each INC key sitting just
        // before its matching RPT key.
        put(INPUT1_OFFSET, 20);
        put(INPUT_INC1, 21);
        put(INPUT_RPT1, 22);
        put(INPUT_INC2, 23);
        put(INPUT_RPT2, 24);
        put(S2V_SHIFT_MOD, 25);
        // The four output base keys take positions 26 to 29, in the same order as their numeric
        // suffixes 0 to 3. OFMAP_PREDICATE closes the layout at 30.
        put(OUT_VEC0_BASE, 26);
        put(OUT_VEC1_BASE, 27);
        put(OUT_VEC2_BASE, 28);
        put(OUT_VEC3_BASE, 29);
        put(OFMAP_PREDICATE, 30);
    }
}
