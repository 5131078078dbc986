/*
 * Configures the SumSpread routine, taking most register values directly from named op params. It
 * adds a base 8-element vector geometry and a fixed accumulation block of 32. It reads three
 * memory bases: input, exponent table and first output. The other three output bases are placed at
 * consecutive offsets. Every register is written with setMem, and the result comes from
 * getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.SumSpread;

import utils.RoutineDriver;

public class SumSpreadDriver extends RoutineDriver {

    public SumSpreadDriver(){
        this.setRoutine(new SumSpread());
    }

    /**
     * Port names for MemParams lookups. These fields are static but not final, so reassigning one
     * changes the key for every instance.
     */
    public static String ifmapPort = "ifmap";
    public static String powExpPort = "powExp";
    public static String output0Port = "ofmap0";
    public static String output1Port = "ofmap1";
    public static String output2Port = "ofmap2";
    public static String output3Port = "ofmap3";

    /**
     * Op-param keys. Each value is read once and, except correctionLoopSize, passed straight to a
     * register.
     */
    public final static String numberOfVectors = "numberOfVectors";
    public final static String modeType = "modeType";
    public final static String ofmapInc = "ofmapInc";
    public final static String padLogicIdx = "padLogicIdx";
    public final static String correctionLoopSize = "correctionLoopSize";
    public final static String padInc = "padInc";
    public final static String padLength = "padLength";
    public final static String shiftValeFOrPadCorrection = "shiftValeFOrPadCorrection";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams) {

        /*** Deschtaa attributes ***/
        int numberOfVectors     = opParams.get(SumSpreadDriver.numberOfVectors);
        int modeType            = opParams.get(SumSpreadDriver.modeType);
        int ofmapInc            = opParams.get(SumSpreadDriver.ofmapInc);
        int padLogicIdx         = opParams.get(SumSpreadDriver.padLogicIdx);
        int correctionLoopSize  = opParams.get(SumSpreadDriver.correctionLoopSize);
        int padInc              = opParams.get(SumSpreadDriver.padInc);
        int padLength           = opParams.get(SumSpreadDriver.padLength);
        int shiftValeFOrPadCorrection= opParams.get(SumSpreadDriver.shiftValeFOrPadCorrection);

        /*** Assigned Parameters ***/
        int loopSize = numberOfVectors * 8;
        int numberOfElementInVec = 8;
        int silBlock = 32;
        int ifmapBase = MemParams.get(ifmapPort);
        int powExpBase = MemParams.get(powExpPort);
        int ofmapBase = MemParams.get(output0Port);

        /* VACCU_deltaExp parameter */
        int vaccuDeltaExp =  16 - (int)Math.ceil(Calc.log2(silBlock));

        setMem("IN_OUT_PREDICAT", numberOfVectors);
        setMem("IFMAP_MODE_TYPE", modeType);
        setMem("LOOP_SIZE", loopSize);
        setMem("IFMAP_BASE", ifmapBase);
        setMem("OFMAP0_BASE", ofmapBase);
        // The four output bases are consecutive addresses from ofmap0's base, e.g. base 100 gives
        // 100, 101, 102 and 103.
        setMem("OFMAP1_BASE", ofmapBase + 1);
        setMem("OFMAP2_BASE", ofmapBase + 2);
        setMem("OFMAP3_BASE", ofmapBase + 3);
        setMem("CYCLIC_SHIFT_MOD", numberOfElementInVec);
        setMem("SIL_VACCU", silBlock);
        setMem("DELTA_EXP", vaccuDeltaExp);
        // The input side enables one cycle in every 8. The output side disables its first window,
        // then enables one cycle in every 32.
        setMem("SCMU_DIS_CNT", numberOfElementInVec - 1);
        setMem("SCMU_EN_CNT", 1);
        setMem("SCMU_OUT_DIS_CNT", silBlock - 1);
        setMem("SCMU_OUT_EN_CNT" , 1);
        setMem("IS_DISABLE_FIRST", 1);
        setMem("OFMAP_INC", ofmapInc);
        setMem("PAD_LOGIC_IDX", padLogicIdx);
        // The pad predicate is correctionLoopSize/4 truncated, e.g. 10 gives 2, while the full
        // value goes to CORRECTION_FACTOR_LOOP_SIZE.
        setMem("PAD_IN_PREDICAT", correctionLoopSize/4);
        setMem("EXP_BASE", powExpBase);
        setMem("CORRECTION_FACTOR_LOOP_SIZE", correctionLoopSize);
        setMem("PAD_IN_INC", padInc);
        // The exponent mode and the 16x16 multiplier mode are fixed codes, independent of the
        // inputs.
        setMem("EXP_MODE_TYPE", 1);
        setMem("VMULU_MODE_TYPE_L16X16", 11);
        setMem("PAD_LENGTH", padLength);
        setMem("SHIFT_VAL_FOR_PAD_CORR", shiftValeFOrPadCorrection);
        return this.getFinalConfig();
    }
}
