/*
 * Configures the LutAddQ routine. getConfig aligns the table-output and residual exponents to the
 * larger of the two and derives the pre-table shift and the final quantize shift. It then sets up
 * to four input streams, two residual streams and two output streams. Their predicates are zeroed
 * when there are only two input channels or when withoutResidualMode is 1. Mode types, bases,
 * strides and repeats come from the port descriptors and MemParams. Expected cycles are the
 * inherited overhead plus one per loop element, and getFinalConfig() returns the result.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.LutAddQ;

import utils.RoutineDriver;

public class LutAddQDriver extends RoutineDriver {
    /**
     * These three names are keys into the ports map, while the memory bases use the numbered port
     * names below.
     */
    public static final String ifmap = "ifmap", residual = "residual", ofmap = "ofmap";
    public static final String ifmapPort0 = "ifmapPort0", ifmapPort1 = "ifmapPort1", ifmapPort2 = "ifmapPort2", ifmapPort3 = "ifmapPort3";
    public static final String residualPort0 = "residualPort0";
    public static final String residualPort1 = "residualPort1";
    public static final String ofmapPort0 = "ofmapPort0";
    public static final String ofmapPort1 = "ofmapPort1";
    public static final String lutPort = "lutPort";

    /**
     * Both flags are compared with 1, and any other value counts as off.
     */
    public static final String withoutResidualMode = "withoutResidualMode";
    public static final String pipeMode = "pipeMode";


    public static final String lutMode = "lutMode";

    public static final String inputExp = "inputExp";
    public static final String residualExp = "residualExp";
    public static final String activationInExp = "activationInExp";
    public static final String activationOutExp = "activationOutExp";
    public static final String ofmapExp = "ofmapExp";

    public LutAddQDriver() {
        setRoutine(new LutAddQ());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // Both descriptors must exist in ports; the residual descriptor is fetched only in
        // residual mode.
        TensorDescriptor ifmap0Mant = ports.get(LutAddQDriver.ifmap).getMant();
        TensorDescriptor ofmapMant = ports.get(ofmap).getMant();

        // Extract parameters
        int withoutResidualMode = opParams.get(LutAddQDriver.withoutResidualMode);
        int pipeMode = opParams.get(LutAddQDriver.pipeMode);

        int inputExp = opParams.get(LutAddQDriver.inputExp);
        int lutInExp = opParams.get(LutAddQDriver.activationInExp);
        int lutOutExp = opParams.get(LutAddQDriver.activationOutExp);
        int ofmapExp = opParams.get(LutAddQDriver.ofmapExp);
        int residualExp;

        // Without a residual, residualExp is set to lutOutExp, so both alignments below are 0 and
        // opParams needs no residualExp entry.
        if (withoutResidualMode == 1) {
            residualExp = lutOutExp;
        } else {
            residualExp = opParams.get(LutAddQDriver.residualExp);
        }

        // For example, residualExp 5 and lutOutExp 3 give maxExp 5, alignIfmapValue 2 and
        // alignResidualValue 0.
        int maxExp = Math.max(residualExp, lutOutExp);
        int alignIfmapValue = maxExp - lutOutExp;
        int alignResidualValue = maxExp - residualExp;

        // For example, inputExp 6 and activationInExp 4 give a shift of 2 before the table.
        int shiftValBeforeLut = inputExp - lutInExp;

        // A dimension-2 size of exactly 2 selects two-port mode; any other count keeps ports 2 and
        // 3 active.
        int numberOfInputCh = ifmap0Mant.getShape().getDimSizes(2);
        int twoPortsMode = numberOfInputCh == 2 ? 1 : 0;

        int lutMode = opParams.get(LutAddQDriver.lutMode);

        // Extract input memory bases
        int ifmap0Base = MemParams.get(LutAddQDriver.ifmapPort0);
        int ifmap1Base = MemParams.get(LutAddQDriver.ifmapPort1);
        int ifmap2Base = MemParams.get(LutAddQDriver.ifmapPort2);
        int ifmap3Base = MemParams.get(LutAddQDriver.ifmapPort3);


        // Extract output memory base

        int ofmap0Base = MemParams.get(LutAddQDriver.ofmapPort0);
        int ofmap1Base = MemParams.get(LutAddQDriver.ofmapPort1);

        int lutBase = MemParams.get(lutPort);

        // The loop covers dimensions 0 and 1 only, so an 8 x 16 x 4 input gives 128.
        int loopSize = ifmap0Mant.getShape().getDimSizes(0) *
                ifmap0Mant.getShape().getDimSizes(1);

        int ifmapModeType = ifmap0Mant.getModeType();
        int residualModeType, residual0Base, residual1Base, mlType, alignOfmapValue;
        // The output shift is maxExp - ofmapExp without a residual and maxExp + 1 - ofmapExp with
        // one. For example, maxExp 5 and ofmapExp 4 give 1 and 2. Unused residual bases and the
        // residual mode type stay 0.
        if (withoutResidualMode == 1) {
            residualModeType = 0;
            residual0Base = 0;
            residual1Base = 0;
            mlType = 0;
            alignOfmapValue = maxExp - ofmapExp;
        } else {
            TensorDescriptor residual0Mant = ports.get(LutAddQDriver.residual).getMant();
            residualModeType = residual0Mant.getModeType();
            residual0Base = MemParams.get(LutAddQDriver.residualPort0);
            residual1Base = MemParams.get(LutAddQDriver.residualPort1);
            mlType = 1;
            alignOfmapValue = maxExp + 1 - ofmapExp;
        }
        int ofmapModeType = ofmapMant.getModeType();

        // Set parameters in memory set
        setMem("LUT_BASE", lutBase);
        setMem("LUT_INC", 1);
        setMem("INIT_LUT_LOOP_SIZE", 1);
        // lutMode is shifted left by two and added to the ifmap mode type. For example, mode type
        // 1 and lutMode 2 give 1 + 8 = 9.
        setMem("LUT_MODE", ifmapModeType + (lutMode << 2));
        setMem("SHIFT_MODE_TYPE", ifmapModeType);
        setMem("S2V_MODE_TYPE", ifmapModeType);
        setMem("RESIDUE_MODE_TYPE", residualModeType);
        setMem("OFMAP_MODE_TYPE", ofmapModeType);

        // Both alignment values are negated here, while QUANT_16_TO_8_SHIFT receives
        // alignOfmapValue with its sign unchanged.
        setMem("ALIGN_IFMAP_VALUE", -alignIfmapValue);
        setMem("RESIDUE_PROMOTE_8_TO_16_SHIFT", -alignResidualValue);
        setMem("SHIFT_VALUE_BEFORE_LUT", shiftValBeforeLut);
        setMem("QUANT_16_TO_8_SHIFT", alignOfmapValue);

        setMem("IFMAP0_BASE", ifmap0Base);
        setMem("IFMAP1_BASE", ifmap1Base);
        setMem("IFMAP2_BASE", ifmap2Base);
        setMem("IFMAP3_BASE", ifmap3Base);

        // Residue 0 starts enabled; the two blocks below overwrite it and the residue 1 settings,
        // so their order decides the final values.
        setMem("RESIDUE0_PREDICATE", loopSize);
        setMem("RESIDUE0_READ_MASK", -1);

        // With two channels, ports 2 and 3, residue 1 and output 1 get predicate 0; otherwise each
        // runs for loopSize.
        if (twoPortsMode == 1) {
            setMem("IFMAP2_PREDICATE", 0);
            setMem("IFMAP3_PREDICATE", 0);
            setMem("RESIDUE1_PREDICATE", 0);
            setMem("RESIDUE1_READ_MASK", 0);
            setMem("OFMAP1_PREDICATE", 0);
        } else {
            setMem("IFMAP2_PREDICATE", loopSize);
            setMem("IFMAP3_PREDICATE", loopSize);
            setMem("RESIDUE1_PREDICATE", loopSize);
            setMem("RESIDUE1_READ_MASK", -1);
            setMem("OFMAP1_PREDICATE", loopSize);
        }

        // This block runs after the channel block, so no-residual mode zeroes both residue streams
        // even when four channels enabled residue 1.
        if (withoutResidualMode == 1) {
            setMem("RESIDUE0_PREDICATE", 0);
            setMem("RESIDUE0_READ_MASK", 0);
            setMem("RESIDUE1_PREDICATE", 0);
            setMem("RESIDUE1_READ_MASK", 0);
        }


        // Pipe mode writes zero ifmap increments. Otherwise the first two entries of the
        // mantissa's meminc list are used.
        if (pipeMode == 1) {
            setMem("IFMAP_INC_D1", 0);
            setMem("IFMAP_INC_D2", 0);
        } else {
            setMem("IFMAP_INC_D1", (Integer) ifmap0Mant.getMeminc().get(0));
            setMem("IFMAP_INC_D2", (Integer) ifmap0Mant.getMeminc().get(1));
        }

        // Repeat counts come from dimensions 0 and 1, the same sizes whose product is loopSize.
        setMem("IFMAP_RPT_D1", ifmap0Mant.getShape().getDimSizes(0));
        setMem("IFMAP_RPT_D2", ifmap0Mant.getShape().getDimSizes(1));
        setMem("VADD_16BIT_ML_TYPE", mlType);

        setMem("RESIDUE0_BASE", residual0Base);
        setMem("RESIDUE1_BASE", residual1Base);

        setMem("OFMAP0_BASE", ofmap0Base);
        setMem("OFMAP1_BASE", ofmap1Base);

        setMem("LOOP_SIZE", loopSize);

        // For example, 128 elements give defaultOverhead + 128.
        setExpectedCycles(defaultOverhead + loopSize);

		return getFinalConfig();
	}
}
