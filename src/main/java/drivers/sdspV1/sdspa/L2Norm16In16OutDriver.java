/*
 * Configures the L2Norm16In16Out routine, which reads "input0" and a table at "lut" and writes
 * "output0". getConfig takes four exponent and block attributes, fixes the multiplier settings at
 * 16 and 15, and splits an exponent gap between an accumulator shift and a quantiser shift. It
 * also derives cycle-gating values from sil and passes everything to setMem or setSigned before
 * returning getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.L2Norm16In16Out;

import utils.RoutineDriver;

public class L2Norm16In16OutDriver extends RoutineDriver {

    // Port Names
    public static final String lut = "lut";

    public static final String sil = "sil";
    public static final String lutExpOut = "lutExpOut";
    public static final String expout = "expOut";
    public static final String expIn = "expIn";

    public L2Norm16In16OutDriver() {
        setRoutine(new L2Norm16In16Out());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        // 1. Extraction of Etensor Parameters
        TensorDescriptor ifmapMant = ports.get("input0").getMant(); // Ex='input0'

        // 2. Extraction of Operator Attributes
        int outputExp = opParams.get(L2Norm16In16OutDriver.expout);
        int inputExp = opParams.get(L2Norm16In16OutDriver.expIn);
        int sil = opParams.get(L2Norm16In16OutDriver.sil);
        int lutExpOut = opParams.get(L2Norm16In16OutDriver.lutExpOut);

        // 3. submode calculate
        int MulMT0 = 16;
        int MulMT1 = 15;
        int vshiftVal = lutExpOut - outputExp;

        // 4. Calculation of Looping and Shift parameters 
        int loopSize = ifmapMant.getShape().getTotalSize();
        int lutExpIn = lutExpOut * 2;
        int multOutExp = inputExp * 2 + 1;
        // deltaExp is clamped to 0..16 for the accumulator, and the quantiser takes the remainder,
        // so vaccuShiftPart - VquantShift always equals deltaExp. For example, lutExpOut 3 and
        // inputExp 2 give 6 - 5 = 1, an accumulator shift of 15 and a quantiser shift of 0; a
        // deltaExp of -2 gives 16 and 2.
        int deltaExp = lutExpIn - multOutExp;
        int vaccuShiftPart = Math.min(Math.max(deltaExp, 0), 16);
        int VquantShift = vaccuShiftPart - deltaExp;
        int VaccuShiftFinal = 16 - (vaccuShiftPart);

        // 5. Extraction of Memory Mapping Address
        int ifmapBase = MemParams.get("input0");
        int lutBase = MemParams.get("lut");
        int ofmap_base = MemParams.get("output0");

        // 7. Setting of Memory Addresses
        setMem("LUT_BASE", lutBase);
        setMem("IFMAP_BASE", ifmapBase);
        setMem("OFMAP_BASE", ofmap_base);

        // 8. Setting of Constant and Size Parameters
        setSigned("VMUL0_MT", MulMT0);
        setSigned("VMUL1_MT", MulMT1);
        setSigned("SHIFT_VALUE", vshiftVal);
        setSigned("VACCU_SHIFT", VaccuShiftFinal);
        setSigned("VACCU_Sil", sil);
        // With sil above 1, the first sil - 1 cycles are disabled and one is enabled (sil 4 gives
        // 3 and 1). Otherwise both counts are 32767 and the first cycle is not disabled.
        setMem("DISABLE_FIRST", ((sil > 1) ? 1 : 0));
        setMem("NUM_OF_DIS_CYC", ((sil > 1) ? (sil - 1) : 32767));
        setMem("NUM_OF_EN_CYC", ((sil > 1) ? 1 : 32767));
        setSigned("VQUANT_32S_TO_16S_SHIFT", VquantShift);
        setSigned("LOOP_SIZE", loopSize);
        // sil must be non-zero here because of the integer division; 64 elements with sil 4 give
        // 16.
        setSigned("OFMAP_PREDICAT", (loopSize / sil));


        // 9. Return Final Configuration
        return getFinalConfig();
    }
}
