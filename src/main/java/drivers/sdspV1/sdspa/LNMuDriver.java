/*
 * Configures the LNMu routine with a multiplier of 1/C and an accumulation block of C elements,
 * where C comes from the "c_size" attribute. getConfig turns 1/C into a 16-bit fixed-point
 * multiplier, picks multiplier settings by signedness, and derives the accumulator shift and block
 * gating from C. It splits the element count into two 15-bit fields and hands everything to setMem
 * or setSigned before returning getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.FixedPoint;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.LNMu;

import utils.RoutineDriver;

public class LNMuDriver extends RoutineDriver {

    // Port Names
    public static final String ifmap = "ifmap";
    public static final String ofmapL = "ofmapL";
    public static final String ofmapR = "ofmapR";

    public LNMuDriver() {
        setRoutine(new LNMu());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        // 1. Extraction of Etensor Parameters
        TensorDescriptor ifmap_Mant = ports.get("ifmap").getMant();

        // 2. Extraction of Operator Attributes
        int C = opParams.get("c_size");

        // 3. Extraction of Memory Mapping Address
        int ifmap_Base = MemParams.get("ifmap");
        int ofmap_L_Base = MemParams.get("ofmapL");
        int ofmap_R_Base = MemParams.get("ofmapR");

        // 4. Calculation of Looping and Shift parameters 
        int loop_size = ifmap_Mant.getShape().getTotalSize();
        double mul_value = 1.0 / C;

        int mul_exp = (int) Math.ceil(Calc.log2(mul_value));
        int mul_mant = FixedPoint.float2fxp(mul_value, Math.pow(2, mul_exp), 16, false);

        int mul_L_mt = 7;
        int mul_R_mt = 8;
        if (ifmap_Mant.getUnsigned()) {
            mul_L_mt = 9;
            mul_R_mt = 10;
        }

        // deltaExp is 0 when Calc.log2(1/C) is a whole number and -1 otherwise, since it negates
        // the gap between its ceiling and floor. shiftFU then adds that 1 back: a rounded-up log
        // of C equal to 3 with deltaExp -1 gives 16 - 2 = 14.
        int deltaExp = -((int) (Math.ceil(Calc.log2(mul_value)) - Math.floor(Calc.log2(mul_value))));

        int log2SilBlock = (int) Math.ceil(Calc.log2(C));
        int shiftFU = 16 - (log2SilBlock + deltaExp);

        int scmu_dis_first_mode = 1;
        int scmu_num_of_en = 1;
        int scmu_num_of_dis = C - 1;
        // For C of 1 the gating falls back to dis-first 0, enable 65535 and disable 0; otherwise
        // one cycle is enabled after C - 1 disabled.
        if (C == 1) {
            scmu_dis_first_mode = 0;
            scmu_num_of_en = 65535;

        }

        // 5. Setting of Memory Addresses
        setMem("IFMAP_BASE", ifmap_Base);
        setMem("OFMAP_L_BASE", ofmap_L_Base);
        setMem("OFMAP_R_BASE", ofmap_R_Base);

        // 6. Setting of Constant and Size Parameters
        setSigned("MUL_VALUE", mul_mant);
        // The count is split into a high field of bits 15-30 and a low field of bits 0-14, so
        // 40000 gives 1 and 7232.
        setSigned("LOOP_SIZE_H", (loop_size & 0x7FFF8000) >> 15);
        setSigned("LOOP_SIZE_L", loop_size & 0x7FFF);
        setSigned("VMUL_L_MODE_TYPE", mul_L_mt);
        setSigned("VMUL_R_MODE_TYPE", mul_R_mt);
        setSigned("VACCU_SIL_BLOCK", C);
        setSigned("VACCU_SHIFT", shiftFU);
        setSigned("SCMU_DIS_FIRST_MODE", scmu_dis_first_mode);
        setSigned("SCMU_NUM_OF_EN", scmu_num_of_en);
        setSigned("SCMU_NUM_OF_DIS", scmu_num_of_dis);
        setSigned("OFMAP_SIZE", loop_size / C);

        // 7. Return Final Configuration
        return getFinalConfig();
    }
}
