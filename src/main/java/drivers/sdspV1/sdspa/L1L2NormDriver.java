/*
 * Configures the L1L2Norm routine from one input tensor at "input0", a table at "lut" and four
 * output maps. getConfig picks multiplier and logic-shift settings from the input's mode type and
 * the isL1Norm flag, derives an accumulator shift from the element count, and enables each output
 * whose shape has a dimension. It hands all values to setMem or setSigned before returning
 * getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.L1L2Norm;

import utils.RoutineDriver;

public class L1L2NormDriver extends RoutineDriver {

    // Port Names
    public static final String ofmap0 = "ofmap0";
    public static final String ofmap1 = "ofmap1";
    public static final String ofmap2 = "ofmap2";
    public static final String ofmap3 = "ofmap3";
    public static final String lut = "lut";
    
    // Operator Attributes
    public static final String isL1Norm = "isL1Norm";

    public L1L2NormDriver() {
        setRoutine(new L1L2Norm());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        // 1. Extraction of Etensor Parameters
        TensorDescriptor ifmapMant = ports.get("input0").getMant(); // Ex='input0'

        // 2. Extraction of Operator Attributes
        boolean isL1Norm1 = (opParams.get(L1L2NormDriver.isL1Norm) == 1);

        // 3. submode calculate
        int ifmapMT = ifmapMant.getModeType();
        // Trace: ifmapMT 0 gives MulMT0/MulMT1 of 14/14 for L2 and 8/7 for L1; 3 gives 13/13 or
        // 10/9; any other mode type gives 16/15 or 12/11.
        int MulMT0 = (ifmapMT == 0) ? 14 : (ifmapMT == 3) ? 13 : 16;
        int MulMT1 = (ifmapMT == 0) ? 14 : (ifmapMT == 3) ? 13 : 15;
        MulMT0 = isL1Norm1 ? ((ifmapMT == 0) ? 8 : (ifmapMT == 3) ? 10 : 12) : MulMT0;
        MulMT1 = isL1Norm1 ? ((ifmapMT == 0) ? 7 : (ifmapMT == 3) ? 9 : 11) : MulMT1;
        // Only the L2 path with ifmapMT 3 yields MulMT0 of 13, so that is the sole case with a
        // shift value of -1.
        int vshiftVal = (MulMT0 == 13) ? -1 : 0;
        // For the MulMT0 values chosen above, shiftMT is 1 whenever ifmapMT is 0 or 3 and 2
        // otherwise, in either norm mode.
        int shiftMT = ((MulMT0 == 14) || (MulMT0 == 13) || (MulMT0 == 8) || (MulMT0 == 10)) ? 1 : ((MulMT0 == 16) || (MulMT0 == 12)) ? 2 : 0;

        // 4. Calculation of Looping and Shift parameters 
        int loopSize = ifmapMant.getShape().getTotalSize();

        // BO is Calc.log2 of the element count rounded up, and VaccuShift is what remains of 16,
        // so a BO of 10 gives 6.
        int BO = (int) Math.ceil(Calc.log2(loopSize));
        int VaccuShift = 16 - BO;

        // 5. Extraction of Memory Mapping Address
        int ifmapBase = MemParams.get("input0"); 
        int lutBase = MemParams.get("lut");
        int ofmap0_base = MemParams.get("ofmap0");
        int ofmap1_base = MemParams.get("ofmap1");
        int ofmap2_base = MemParams.get("ofmap2");
        int ofmap3_base = MemParams.get("ofmap3");

        // An output is enabled only when its shape lists at least one dimension. Its base key is
        // read from MemParams above either way, so all four keys must exist.
        int ofmap0_en = (ports.get("ofmap0").getMant().getShape().getDimSizes().size() > 0) ? 1: 0;
        int ofmap1_en = (ports.get("ofmap1").getMant().getShape().getDimSizes().size() > 0) ? 1: 0;
        int ofmap2_en = (ports.get("ofmap2").getMant().getShape().getDimSizes().size() > 0) ? 1: 0;
        int ofmap3_en = (ports.get("ofmap3").getMant().getShape().getDimSizes().size() > 0) ? 1: 0;

        // 7. Setting of Memory Addresses
        setMem("LUT_BASE", lutBase);
        setMem("IFMAP_BASE", ifmapBase);
        setMem("OFMAP0_BASE", ofmap0_base);
        setMem("OFMAP1_BASE", ofmap1_base);
        setMem("OFMAP2_BASE", ofmap2_base);
        setMem("OFMAP3_BASE", ofmap3_base);

        // 8. Setting of Constant and Size Parameters
        setSigned("IFMAP_MT", ifmapMT);
        setSigned("VMUL0_MT", MulMT0);
        setSigned("VMUL1_MT", MulMT1);
        setSigned("LOGIC_SHIFT_MT", shiftMT); 
        setSigned("LOGIC_SHIFT_VALUE", vshiftVal);
        setSigned("VACCU_SHIFT", VaccuShift);
        setSigned("VQUANT_32S_TO_16S_SHIFT", 0);
        setSigned("LOOP_SIZE", loopSize);
        // The 16S-to-8 quantiser shift is 1 only when ofmap3's mode type is 3, and that mode type
        // is also passed through unchanged.
        setSigned("VQUANT_16S_TO_8_SHIFT",(ports.get("ofmap3").getMant().getModeType()==3)?1:0);
        setSigned("VQUANT_16S_TO_8_MT", ports.get("ofmap3").getMant().getModeType());
        setSigned("EN_OFMAP0", ofmap0_en);
        setSigned("EN_OFMAP1", ofmap1_en);
        setSigned("EN_OFMAP2", ofmap2_en);
        setSigned("EN_OFMAP3", ofmap3_en);

        // 9. Return Final Configuration
        return getFinalConfig();
    }
}
