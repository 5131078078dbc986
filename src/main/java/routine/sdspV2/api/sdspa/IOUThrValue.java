/*
 * Holds the parameter layout of the SDSPA routine "IOUThrValue": seventeen string constants, each
 * equal to its own name, which the constructor registers with numbers through AcmlBase's put.
 * Blank lines split the constants into five groups: loop and memory pointers, IN_VEC and
 * OUT_SCALAR pointers, three VMUL modes with THR_IOU, one quantize mode, and NUM_OF_OUTPUTS with
 * INC_IN.
 */
package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class IOUThrValue extends AcmlBase{

    public static final String LOOP_SIZE_PTR = "LOOP_SIZE_PTR";
    public static final String MEM_READ_INC_PTR = "MEM_READ_INC_PTR";
    public static final String MEM_READ_MOD_PTR = "MEM_READ_MOD_PTR";
    public static final String MEM_WRITE_INC_PTR = "MEM_WRITE_INC_PTR";
    public static final String MEM_WRITE_MOD_PTR = "MEM_WRITE_MOD_PTR";

    public static final String IN_VEC_INTRS_SQR_LENGTH_PTR = "IN_VEC_INTRS_SQR_LENGTH_PTR";
    public static final String IN_VEC_INTRS_SQR_HEIGHT_PTR = "IN_VEC_INTRS_SQR_HEIGHT_PTR";
    public static final String IN_VEC_SQR_A_SIZE_PTR = "IN_VEC_SQR_A_SIZE_PTR";
    public static final String IN_VEC_MAX_SQR_A_SIZE_PTR = "IN_VEC_MAX_SQR_A_SIZE_PTR";
    public static final String OUT_SCALAR_IOU_CONDITION_PTR = "OUT_SCALAR_IOU_CONDITION_PTR";

    public static final String VMUL_MODE_16L = "VMUL_MODE_16L";
    public static final String VMUL_MODE_16R = "VMUL_MODE_16R";
    public static final String VMUL_MODE_8UX16S = "VMUL_MODE_8UX16S";
    public static final String THR_IOU = "THR_IOU";

    public static final String VQUANTU16TO8_MODE_TYPE = "VQUANTU16TO8_MODE_TYPE";

    public static final String NUM_OF_OUTPUTS = "NUM_OF_OUTPUTS";
    public static final String INC_IN = "INC_IN";

    /**
     * The numbers run from 0 to 16 straight across the groups, so THR_IOU, the fourteenth name,
     * gets 13. Inserting a name in mid-list means renumbering every later put to keep the run
     * unbroken.
     */
    public IOUThrValue(){
        super(sdspType.SDSPA, "IOUThrValue");

        this.put(LOOP_SIZE_PTR, 0);
        this.put(MEM_READ_INC_PTR, 1);
        this.put(MEM_READ_MOD_PTR, 2);
        this.put(MEM_WRITE_INC_PTR, 3);
        this.put(MEM_WRITE_MOD_PTR, 4);
        this.put(IN_VEC_INTRS_SQR_LENGTH_PTR, 5);
        this.put(IN_VEC_INTRS_SQR_HEIGHT_PTR, 6);
        this.put(IN_VEC_SQR_A_SIZE_PTR, 7);
        this.put(IN_VEC_MAX_SQR_A_SIZE_PTR, 8);
        this.put(OUT_SCALAR_IOU_CONDITION_PTR, 9);
        this.put(VMUL_MODE_16L, 10);
        this.put(VMUL_MODE_16R, 11);
        this.put(VMUL_MODE_8UX16S, 12);
        this.put(THR_IOU, 13);
        this.put(VQUANTU16TO8_MODE_TYPE, 14);
        this.put(NUM_OF_OUTPUTS, 15);
        this.put(INC_IN, 16);

    }
}
