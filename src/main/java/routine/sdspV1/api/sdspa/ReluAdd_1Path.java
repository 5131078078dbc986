/*
 * Describes the argument layout of the SDSPA routine ReluAdd_1Path. The constructor hands the
 * routine type and name to AcmlBase, then pairs each of twenty argument names with a consecutive
 * index from 0 to 19 through put, in the order the constants are declared. Each public constant
 * holds a string equal to its own name, so callers can name an argument by constant rather than by
 * a typed literal.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ReluAdd_1Path extends AcmlBase{

    // Named constants
    public static final String CONV_DELTA_EXP_BASE = "CONV_DELTA_EXP_BASE";
    public static final String DELTA_TO_MAX_EXP = "DELTA_TO_MAX_EXP";
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IFMAP0_BASE = "IFMAP0_BASE";
    public static final String IFMAP1_BASE = "IFMAP1_BASE";
    public static final String RESIDUE_BASE = "RESIDUE_BASE";
    public static final String ML_REFACTOR_BASE = "ML_REFACTOR_BASE";
    public static final String RESIDUE_PROMOTE_8_TO_16_SHIFT = "RESIDUE_PROMOTE_8_TO_16_SHIFT";
    public static final String RESIDUE_MODE_TYPE = "RESIDUE_MODE_TYPE";
    public static final String RELU_THR = "RELU_THR";
    public static final String QUANT_16_TO_8_SHIFT = "QUANT_16_TO_8_SHIFT";
    public static final String OFMAP_MODE_TYPE = "OFMAP_MODE_TYPE";
    public static final String OFMAP_BASE = "OFMAP_BASE";
    public static final String FMAP_INC_D1 = "FMAP_INC_D1";
    public static final String FMAP_RPT_D1 = "FMAP_RPT_D1";
    public static final String FMAP_INC_D2 = "FMAP_INC_D2";
    public static final String FMAP_RPT_D2 = "FMAP_RPT_D2";
    public static final String VADD_16BIT_ML_TYPE = "VADD_16BIT_ML_TYPE";
    public static final String PARAM_FOR_2ST_RELU = "PARAM_FOR_2ST_RELU";
    public static final String CYCLIC_SHIFT_VAL = "CYCLIC_SHIFT_VAL";


    public ReluAdd_1Path(){

        super(sdspType.SDSPA, "ReluAdd_1Path");

        // The keys here are string literals, not the constants above. They line up only because
        // each constant's value equals its name, so changing a constant's value without changing
        // the matching literal would leave the constant and its entry out of step.
        put("CONV_DELTA_EXP_BASE",0);
        put("DELTA_TO_MAX_EXP",1);
        put("LOOP_SIZE",2);
        put("IFMAP0_BASE",3);
        put("IFMAP1_BASE",4);
        put("RESIDUE_BASE",5);
        put("ML_REFACTOR_BASE",6);
        put("RESIDUE_PROMOTE_8_TO_16_SHIFT",7);
        put("RESIDUE_MODE_TYPE",8);
        put("RELU_THR",9);
        put("QUANT_16_TO_8_SHIFT",10);
        put("OFMAP_MODE_TYPE",11);
        put("OFMAP_BASE",12);
        put("FMAP_INC_D1",13);
        put("FMAP_RPT_D1",14);
        put("FMAP_INC_D2",15);
        put("FMAP_RPT_D2",16);
        put("VADD_16BIT_ML_TYPE",17);
        put("PARAM_FOR_2ST_RELU",18);
        put("CYCLIC_SHIFT_VAL",19);
    }

}
