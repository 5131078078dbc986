/*
 * Sets up the argument layout for an SDSPA routine that is registered with AcmlBase under the
 * routine name given in the super call. It pairs thirteen argument names with indices 0 to 12, in
 * the same order the constants are declared.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class SquareOfSum extends AcmlBase{

    // Named constants
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String IFMAP_MODE_TYPE = "IFMAP_MODE_TYPE";
    public static final String VACCU_SIL_BLOCK = "VACCU_SIL_BLOCK";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String SCMU_NUM_OF_EN = "SCMU_NUM_OF_EN";
    public static final String SCMU_NUM_OF_DIS = "SCMU_NUM_OF_DIS";
    public static final String OFMAP_0_L_BASE = "OFMAP_0_L_BASE";
    public static final String OFMAP_0_R_BASE = "OFMAP_0_R_BASE";
    public static final String OFMAP_1_L_BASE = "OFMAP_1_L_BASE";
    public static final String OFMAP_1_R_BASE = "OFMAP_1_R_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";

    public SquareOfSum(){

        super(sdspType.SDSPA, "SumOfSquares");

        // The literal keys must stay equal to the constants' values, since a caller's constant and
        // this entry would otherwise differ.
        put("IFMAP_BASE",0);
        put("IFMAP_MODE_TYPE",1);
        put("VACCU_SIL_BLOCK",2);
        put("VACCU_SHIFT",3);
        put("SCMU_NUM_OF_EN",4);
        put("SCMU_NUM_OF_DIS",5);
        // Four output base entries follow in the order 0 L, 0 R, 1 L, 1 R at indices 6 to 9, with
        // OFMAP_SIZE after them at 10.
        put("OFMAP_0_L_BASE",6);
        put("OFMAP_0_R_BASE",7);
        put("OFMAP_1_L_BASE",8);
        put("OFMAP_1_R_BASE",9);
        put("OFMAP_SIZE",10);
        // The loop size is split into two entries, LOOP_SIZE_H at 11 and LOOP_SIZE_L at 12, which
        // close the layout.
        put("LOOP_SIZE_H",11);
        put("LOOP_SIZE_L",12);


    }

}
