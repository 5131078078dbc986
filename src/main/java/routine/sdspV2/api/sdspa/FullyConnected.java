/*
 * Defines the 31 parameter keys of the SDSPA routine FullyConnected. The constructor passes the
 * routine type and name to AcmlBase, then numbers the keys 0 to 30 in declaration order. Unlike
 * the other routines in this package, LOOP_SIZE comes first at 0. The output base keys sit near
 * the end rather than next to the input bases.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class FullyConnected extends AcmlBase {

    public static final String LOOP_SIZE = "LOOP_SIZE";
    /**
     * Four coefficient base keys take 1 to 4, an L and an R for each of VECA and VECB. The single
     * input vector base follows at 5.
     */
    public static final String IN_VECA_COEFF_L_BASE = "IN_VECA_COEFF_L_BASE";
    public static final String IN_VECA_COEFF_R_BASE = "IN_VECA_COEFF_R_BASE";
    public static final String IN_VECB_COEFF_L_BASE = "IN_VECB_COEFF_L_BASE";
    public static final String IN_VECB_COEFF_R_BASE = "IN_VECB_COEFF_R_BASE";
    public static final String IN_VEC_BASE = "IN_VEC_BASE";
    /**
     * IFMAP and OFMAP each get their own read EN_CYC and DIS_CYC keys, which together take 6 to 9.
     */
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
    /**
     * Input stepping uses the pairs INPUT_INC1/INPUT_RPT1 and INPUT_INC2/INPUT_RPT2, at 21 to 24.
     * These are numbered from 1, unlike the _0/_1/_2 suffixes of the stream routines.
     */
    public static final String INPUT_INC1 = "INPUT_INC1";
    public static final String INPUT_RPT1 = "INPUT_RPT1";
    public static final String INPUT_INC2 = "INPUT_INC2";
    public static final String INPUT_RPT2 = "INPUT_RPT2";
    public static final String S2V_SHIFT_MOD = "S2V_SHIFT_MOD";
    /**
     * The four output base keys, OUT_VEC0 to OUT_VEC3, take 26 to 29. OFMAP_PREDICATE then closes
     * the table at 30, matching IFMAP_PREDICATE at 19.
     */
    public static final String OUT_VEC0_BASE = "OUT_VEC0_BASE";
    public static final String OUT_VEC1_BASE = "OUT_VEC1_BASE";
    public static final String OUT_VEC2_BASE = "OUT_VEC2_BASE";
    public static final String OUT_VEC3_BASE = "OUT_VEC3_BASE";
    public static final String OFMAP_PREDICATE = "OFMAP_PREDICATE";

    public FullyConnected() {
        super(sdspType.SDSPA, "FullyConnected");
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
        put(INPUT1_OFFSET, 20);
        put(INPUT_INC1, 21);
        put(INPUT_RPT1, 22);
        put(INPUT_INC2, 23);
        put(INPUT_RPT2, 24);
        put(S2V_SHIFT_MOD, 25);
        put(OUT_VEC0_BASE, 26);
        put(OUT_VEC1_BASE, 27);
        put(OUT_VEC2_BASE, 28);
        put(OUT_VEC3_BASE, 29);
        put(OFMAP_PREDICATE, 30);
    }
}
