/*
 * Declares an SDSPA routine named "ReduceMax" and pairs ten parameter keys with 0 through 9.
 * LOOP_SIZE comes first here, while in Prelu it is 2, so key numbers cannot be carried from one
 * routine to another.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class ReduceMax extends AcmlBase {

    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IN_BASE = "IN_BASE";
    public static final String OUT_BASE = "OUT_BASE";
    public static final String OFMAP_SIZE = "OFMAP_SIZE";
    public static final String NUM_OF_DIS_CYC = "NUM_OF_DIS_CYC";
    public static final String NUM_OF_EN_CYC = "NUM_OF_EN_CYC";
    public static final String DISABLE_FIRST = "DISABLE_FIRST";
    public static final String VARU_SIL_BLOCK = "VARU_SIL_BLOCK";
    public static final String VARU_MODE_TYPE = "VARU_MODE_TYPE";
    public static final String SIMD_SUM = "SIMD_SUM";


    public ReduceMax() {
        super(sdspType.SDSPA, "ReduceMax");
        this.put(LOOP_SIZE, 0);
        this.put(IN_BASE, 1);
        this.put(OUT_BASE, 2);
        this.put(OFMAP_SIZE, 3);
        // The DIS/EN cycle counts and DISABLE_FIRST take 4 to 6. The VARU and SIMD keys follow at
        // 7 to 9.
        this.put(NUM_OF_DIS_CYC, 4);
        this.put(NUM_OF_EN_CYC, 5);
        this.put(DISABLE_FIRST, 6);
        this.put(VARU_SIL_BLOCK, 7);
        this.put(VARU_MODE_TYPE, 8);
        this.put(SIMD_SUM, 9);
    }

}
