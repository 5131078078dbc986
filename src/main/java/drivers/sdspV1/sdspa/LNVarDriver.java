/*
 * Configures the LNVar routine from an input, its copy, a mu input and four output bases, with
 * block size C from "c_size". getConfig turns the square root of 1/C into an 8-bit fixed-point
 * multiplier, derives the accumulator shift and block gating from C, and splits the element count
 * into two 15-bit fields. It also sets a promote shift from the input's signedness and hands
 * everything to setMem or setSigned before returning getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.FixedPoint;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.LNVar;

import utils.RoutineDriver;

public class LNVarDriver extends RoutineDriver {

    // Port Names
    public static final String ifmap = "ifmap";
    public static final String ifmap_copy = "ifmap_copy";
    public static final String mu = "mu";
    public static final String ofmapLL = "ofmapLL";
    public static final String ofmapLR = "ofmapLR";
    public static final String ofmapRL = "ofmapRL";
    public static final String ofmapRR = "ofmapRR";

    // Operator Attributes
    public static final String c_size = "c_size";

    public LNVarDriver() {
        setRoutine(new LNVar());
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
        int ifmap_copy_Base = MemParams.get("ifmap_copy");
        int mu_Base = MemParams.get("mu");
        int ofmap_LL_Base = MemParams.get("ofmapLL");
        int ofmap_LR_Base = MemParams.get("ofmapLR");
        int ofmap_RL_Base = MemParams.get("ofmapRL");
        int ofmap_RR_Base = MemParams.get("ofmapRR");

        // 4. Calculation of Looping and Shift parameters 
        int loop_size = ifmap_Mant.getShape().getTotalSize();

        int ifmapMT = ifmap_Mant.getModeType();
        boolean isUnsigned = ifmap_Mant.getUnsigned();
        double mul_value = Math.sqrt(1.0 / C);

        int mul_exp = (int) Math.ceil(Calc.log2(mul_value));
        int mul_mant = FixedPoint.float2fxp(mul_value, Math.pow(2, mul_exp), 8, true);

        // Unlike LNMuDriver, the ceiling term is doubled and the floor comes from Calc.log2(1/C).
        // A ceiling of -1 and a floor of -3 give deltaExp -(-2 + 3) = -1, and with a rounded-up
        // log of C equal to 3, shiftFU becomes 16 - 2 = 14.
        int deltaExp = -((int) (2 * Math.ceil(Calc.log2(mul_value)) - (Math.floor(Calc.log2(1.0 / C)))));

        int log2SilBlock = (int) Math.ceil(Calc.log2(C));
        int shiftFU = 16 - (log2SilBlock + deltaExp);

        // Gating matches LNMuDriver: one enabled cycle after C - 1 disabled, or, for C of 1,
        // dis-first 0, enable 65535 and disable 0.
        int scmu_dis_first_mode = 1;
        int scmu_num_of_en = 1;
        int scmu_num_of_dis = C - 1;
        if (C == 1) {
            scmu_dis_first_mode = 0;
            scmu_num_of_en = 65535;

        }

        // 5. Setting of Memory Addresses
        setMem("IFMAP_BASE", ifmap_Base);
        setMem("IFMAP_COPY_BASE", ifmap_copy_Base);
        setMem("MU_BASE", mu_Base);
        setMem("OFMAP_LL_BASE", ofmap_LL_Base);
        setMem("OFMAP_LR_BASE", ofmap_LR_Base);
        setMem("OFMAP_RL_BASE", ofmap_RL_Base);
        setMem("OFMAP_RR_BASE", ofmap_RR_Base);

        // 6. Setting of Constant and Size Parameters
        setSigned("IFMAP_MT", ifmapMT);
        // Unsigned input lowers the promote shift to 15; signed input keeps 16.
        setSigned("IFMAP_PROMOTE_SHIFT", 16 - (isUnsigned ? 1 : 0));
        setSigned("MUL_VALUE", mul_mant);
        // The high field holds bits 15-30 and the low field bits 0-14, so a count of 40000 gives 1
        // and 7232.
        setSigned("LOOP_SIZE_H", (loop_size & 0x7FFF8000) >> 15);
        setSigned("LOOP_SIZE_L", loop_size & 0x7FFF);
        setSigned("VACCU_SIL_BLOCK", C);
        setSigned("VACCU_SHIFT", shiftFU);
        setSigned("SCMU_DIS_FIRST_MODE", scmu_dis_first_mode);
        setSigned("SCMU_NUM_OF_EN", scmu_num_of_en);
        setSigned("SCMU_NUM_OF_DIS", scmu_num_of_dis);
        setSigned("OFMAP_SIZE", loop_size / C);
        // MU_DIS is C - 1 even for C of 1, where it is 0, the same count as SCMU_NUM_OF_DIS.
        setSigned("MU_DIS", C - 1);

        // 7. Return Final Configuration
        return getFinalConfig();
    }
}
