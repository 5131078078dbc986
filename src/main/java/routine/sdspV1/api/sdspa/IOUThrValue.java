/*
 * Names the seventeen parameters of the SDSPA routine IOUThrValue. The constructor passes the
 * routine type and the name "IOUThrValue" to AcmlBase, then calls put for each key with a position
 * from 0 to 16, in declaration order. The constant values repeat the field names, so a string key
 * and its constant can be used interchangeably.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class IOUThrValue extends AcmlBase {
        /**
         * The five memory read and write keys come first, at positions 0 to 4. InterSTwoLines uses
         * the same five names at the same positions.
         */
        public static final String LOOP_SIZE_PTR= "LOOP_SIZE_PTR";
        public static final String MEM_READ_INC_PTR= "MEM_READ_INC_PTR";
        public static final String MEM_READ_MOD_PTR= "MEM_READ_MOD_PTR";
        public static final String MEM_WRITE_INC_PTR= "MEM_WRITE_INC_PTR";
        public static final String MEM_WRITE_MOD_PTR= "MEM_WRITE_MOD_PTR";
        public static final String IN_VEC_INTRS_SQR_LENGTH_PTR= "IN_VEC_INTRS_SQR_LENGTH_PTR";
        public static final String IN_VEC_INTRS_SQR_HEIGHT_PTR= "IN_VEC_INTRS_SQR_HEIGHT_PTR";
        public static final String IN_VEC_SQR_A_SIZE_PTR= "IN_VEC_SQR_A_SIZE_PTR";
        public static final String IN_VEC_MAX_SQR_A_SIZE_PTR= "IN_VEC_MAX_SQR_A_SIZE_PTR";
        public static final String OUT_SCALAR_IOU_CONDITION_PTR= "OUT_SCALAR_IOU_CONDITION_PTR";
        public static final String VMUL_MODE_16L= "VMUL_MODE_16L";
        public static final String VMUL_MODE_16R= "VMUL_MODE_16R";
        public static final String VMUL_MODE_8UX16S= "VMUL_MODE_8UX16S";
        public static final String THR_IOU= "THR_IOU";
        public static final String VQUANTU16TO8_MODE_TYPE= "VQUANTU16TO8_MODE_TYPE";
        public static final String NUM_OF_OUTPUTS= "NUM_OF_OUTPUTS";
        public static final String INC_IN= "INC_IN";

        public IOUThrValue(){
            super(sdspType.SDSPA,"IOUThrValue");
            // LOOP_SIZE_PTR takes position 0 here, and the input vector pointers follow at 5 to 8.
            // OUT_SCALAR_IOU_CONDITION_PTR comes right after them at 9.
            put(LOOP_SIZE_PTR,0);
            put(MEM_READ_INC_PTR,1);
            put(MEM_READ_MOD_PTR,2);
            put(MEM_WRITE_INC_PTR,3);
            put(MEM_WRITE_MOD_PTR,4);
            put(IN_VEC_INTRS_SQR_LENGTH_PTR,5);
            put(IN_VEC_INTRS_SQR_HEIGHT_PTR,6);
            put(IN_VEC_SQR_A_SIZE_PTR,7);
            put(IN_VEC_MAX_SQR_A_SIZE_PTR,8);
            put(OUT_SCALAR_IOU_CONDITION_PTR,9);
            // The three VMUL mode keys sit together at 10, 11 and 12. THR_IOU follows at 13, and
            // INC_IN closes the layout at 16.
            put(VMUL_MODE_16L,10);
            put(VMUL_MODE_16R,11);
            put(VMUL_MODE_8UX16S,12);
            put(THR_IOU,13);
            put(VQUANTU16TO8_MODE_TYPE,14);
            put(NUM_OF_OUTPUTS,15);
            put(INC_IN,16);
        }
}
