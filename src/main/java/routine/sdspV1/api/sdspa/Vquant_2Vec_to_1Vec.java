/*
 * Sets out the eighteen arguments of the SDSPA routine "Vquant_2Vec_to_1Vec". Each key constant is
 * bound with the inherited put to a position from 0 to 17, in declaration order, so callers can
 * address a slot by key.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/*
Quantizes two input vectors into one output vector.
 */
public class Vquant_2Vec_to_1Vec extends AcmlBase {
    /**
     * The two input pointers come first, at positions 0 and 1.
     */
    public static final String IFMAP0_PTR = "IFMAP0_PTR";
    public static final String IFMAP1_PTR = "IFMAP1_PTR";

    /**
     * Three INC keys and two RPT keys take consecutive positions 2 to 6, before OFMAP_PTR at 7.
     */
    public static final String IFMAP_INC_D1 = "IFMAP_INC_D1";
    public static final String IFMAP_INC_D2 = "IFMAP_INC_D2";
    public static final String IFMAP_INC_D3= "IFMAP_INC_D3";
    public static final String IFMAP_RPT_D1 = "IFMAP_RPT_D1";
    public static final String IFMAP_RPT_D2 = "IFMAP_RPT_D2";

    public static final String OFMAP_PTR = "OFMAP_PTR";
    public static final String VMANIPU_MODE_PTR = "VMANIPU_MODE_PTR";
    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
    /**
     * The POS and NEG shift keys are adjacent, at 10 and 11.
     */
    public static final String VQUANT_SHIFT_DELTA_ML_POS = "VQUANT_SHIFT_DELTA_ML_POS";
    public static final String VQUANT_SHIFT_DELTA_ML_NEG = "VQUANT_SHIFT_DELTA_ML_NEG";
    public static final String RELU_MODE_TYPE = "RELU_MODE_TYPE";
    public static final String RELU_THR = "RELU_THR";
    /**
     * The three INPUT1 keys take positions 14 to 16, in EN, DIS, PREDICAT_VAL order.
     */
    public static final String INPUT1_NUM_OF_EN = "INPUT1_NUM_OF_EN";
    public static final String INPUT1_NUM_OF_DIS = "INPUT1_NUM_OF_DIS";
    public static final String INPUT1_PREDICAT_VAL = "INPUT1_PREDICAT_VAL";
    public static final String S2V_MODE_TYPE = "S2V_MODE_TYPE";


    public Vquant_2Vec_to_1Vec() {
        super(sdspType.SDSPA, "Vquant_2Vec_to_1Vec");
        super.put(IFMAP0_PTR, 0);
        super.put(IFMAP1_PTR, 1);
        super.put(IFMAP_INC_D1, 2);
        super.put(IFMAP_INC_D2, 3);
        super.put(IFMAP_INC_D3, 4);
        super.put(IFMAP_RPT_D1, 5);
        super.put(IFMAP_RPT_D2, 6);
        super.put(OFMAP_PTR, 7);
        super.put(VMANIPU_MODE_PTR, 8);
        super.put(LOOP_SIZE_PTR, 9);
        super.put(VQUANT_SHIFT_DELTA_ML_POS, 10);
        super.put(VQUANT_SHIFT_DELTA_ML_NEG, 11);
        super.put(RELU_MODE_TYPE, 12);
        super.put(RELU_THR, 13);
        super.put(INPUT1_NUM_OF_EN, 14);
        super.put(INPUT1_NUM_OF_DIS, 15);
        super.put(INPUT1_PREDICAT_VAL, 16);
        // S2V_MODE_TYPE is last at 17, so the layout has eighteen slots. A key added after it
        // would take 18.
        super.put(S2V_MODE_TYPE, 17);

    }
}
