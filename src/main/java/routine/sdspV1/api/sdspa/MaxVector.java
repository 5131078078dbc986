/*
 * Registers nineteen keys for the SDSPA routine MaxVector, giving each a slot through put after
 * the base constructor receives the processor type and routine name. Slots follow declaration
 * order from 0 to 18 without gaps. The loop, mod, sil and vector pointers take 0 to 4, five IFMAP
 * INC/RPT keys take 5 to 9, and five matching OFMAP keys take 10 to 14. The SCMU counts and
 * OFAMP_NUMOFELEMENTS take 15 to 17, and IS_DISABLE_FIRST comes last.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class MaxVector extends AcmlBase {

    public  static final String LOOP_SIZE_BASE = "LOOP_SIZE_BASE";
    public  static final String MOD_PTR = "MOD_PTR";
    public  static final String SIL_PTR = "SIL_PTR";
    public  static final String INPUT_VEC_PTR = "INPUT_VEC_PTR";
    public  static final String OUTPUT_VEC_PTR = "OUTPUT_VEC_PTR";

    public  static final String IFMAP_INC_D1_PTR = "IFMAP_INC_D1_PTR";
    public  static final String IFMAP_RPT_D1_PTR = "IFMAP_RPT_D1_PTR";
    public  static final String IFMAP_INC_D2_PTR = "IFMAP_INC_D2_PTR";
    public  static final String IFMAP_RPT_D2_PTR = "IFMAP_RPT_D2_PTR";
    public  static final String IFMAP_INC_D3_PTR = "IFMAP_INC_D3_PTR";

    public  static final String OFMAP_INC_D1_PTR = "OFMAP_INC_D1_PTR";
    public  static final String OFMAP_RPT_D1_PTR = "OFMAP_RPT_D1_PTR";
    public  static final String OFMAP_INC_D2_PTR = "OFMAP_INC_D2_PTR";
    public  static final String OFMAP_RPT_D2_PTR = "OFMAP_RPT_D2_PTR";
    public  static final String OFMAP_INC_D3_PTR = "OFMAP_INC_D3_PTR";

    public  static final String SCMU_DIS_CNT = "SCMU_DIS_CNT";
    public  static final String SCMU_EN_CNT = "SCMU_EN_CNT";
    public  static final String OFAMP_NUMOFELEMENTS = "OFAMP_NUMOFELEMENTS";

    public  static final String IS_DISABLE_FIRST = "IS_DISABLE_FIRST";


    public MaxVector() {
        super(sdspType.SDSPA, "MaxVector");
        put( LOOP_SIZE_BASE,0);
        put( MOD_PTR,1);
        put( SIL_PTR,2);
        put( INPUT_VEC_PTR,3);
        put( OUTPUT_VEC_PTR,4);

        // The IFMAP block alternates INC and RPT for D1 and D2 and ends with INC_D3 alone. The
        // OFMAP block repeats that pattern five slots later, so IFMAP_INC_D1_PTR at 5 lines up
        // with OFMAP_INC_D1_PTR at 10.
        put(IFMAP_INC_D1_PTR,5);
        put(IFMAP_RPT_D1_PTR,6);
        put(IFMAP_INC_D2_PTR,7);
        put(IFMAP_RPT_D2_PTR,8);
        put(IFMAP_INC_D3_PTR,9);

        put(OFMAP_INC_D1_PTR,10);
        put(OFMAP_RPT_D1_PTR,11);
        put(OFMAP_INC_D2_PTR,12);
        put(OFMAP_RPT_D2_PTR,13);
        put(OFMAP_INC_D3_PTR,14);

        put(SCMU_DIS_CNT,15);
        put(SCMU_EN_CNT,16);
        put(OFAMP_NUMOFELEMENTS,17);

        // IS_DISABLE_FIRST is slot 18 here but slot 13 in MaxVector2Path.
        put(IS_DISABLE_FIRST,18);
    }
}
