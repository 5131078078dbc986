/*
 * Builds the SDSPA parameter table for the Mu routine: nine string keys, each equal to its own
 * name, get positions 0 to 8 in the constructor after the superclass records the type and routine
 * name.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class Mu extends AcmlBase {
    public static final String IFMAP_BASE = "IFMAP_BASE";
    public static final String N_DIV_MANT = "N_DIV_MANT";
    public static final String VMULU_MODE_TYPE_L = "VMULU_MODE_TYPE_L";
    public static final String VMULU_MODE_TYPE_R = "VMULU_MODE_TYPE_R";
    public static final String VACCU_SILBLOCK = "VACCU_SILBLOCK";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String LOOP_SIZE_H = "LOOP_SIZE_H";
    public static final String LOOP_SIZE_L = "LOOP_SIZE_L";
    public static final String OFMAP_BASE = "OFMAP_BASE";

    public Mu() {
        super(sdspType.SDSPA, "Mu");
        // Positions follow declaration order, so LOOP_SIZE_H sits just before LOOP_SIZE_L.
        this.put(IFMAP_BASE, 0);
        this.put(N_DIV_MANT, 1);
        this.put(VMULU_MODE_TYPE_L, 2);
        this.put(VMULU_MODE_TYPE_R, 3);
        this.put(VACCU_SILBLOCK, 4);
        this.put(VACCU_SHIFT, 5);
        this.put(LOOP_SIZE_H, 6);
        this.put(LOOP_SIZE_L, 7);
        this.put(OFMAP_BASE, 8);
    }
}
