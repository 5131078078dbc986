/*
 * Adapts the SumSpread routine to the driver framework. getConfig records its arguments with
 * capture and turns opParams and base addresses into register values. The port-info, rename,
 * data-in and results methods translate names between the caller and the routine. Input data
 * arrives under "powAcc" and is handed on as "ifmap". The "accOutput" descriptor is reused for all
 * four outputs, and getResults merges those outputs into one tensor with a uniform exponent.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Calc;
import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Tensor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.SumSpread;

import utils.RoutineDriver;

public class SumSpreadDriver extends RoutineDriver {
    public SumSpreadDriver() {
        this.setRoutine(new SumSpread());
    }

    public static String ifmapPort = "ifmap";
    public static String powExpPort = "powExp";
    public static String output0Port = "ofmap0";
    public static String output1Port = "ofmap1";
    public static String output2Port = "ofmap2";
    public static String output3Port = "ofmap3";

    public static final String numberOfVectors = "numberOfVectors";
    public static final String modeType = "modeType";
    public static final String ofmapInc = "ofmapInc";
    public static final String padLogicIdx = "padLogicIdx";
    public static final String correctionLoopSize = "correctionLoopSize";
    public static final String padInc = "padInc";
    public static final String padLength = "padLength";
    public static final String shiftValeFOrPadCorrection = "shiftValeFOrPadCorrection";



    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        capture(ports,opParams,MemParams);

        int numberOfVectors = opParams.get(this.numberOfVectors);
        int modeType        = opParams.get(this.modeType);
        int ofmapInc        = opParams.get(this.ofmapInc);
        int padLogicIdx     = opParams.get(this.padLogicIdx);
        int correctionLoopSize = opParams.get(this.correctionLoopSize);
        int padInc          = opParams.get(this.padInc);
        int padLength       = opParams.get(this.padLength);
        int shiftValeFOrPadCorrection  = opParams.get(this.shiftValeFOrPadCorrection);

        // Each vector holds 8 elements, so loopSize counts elements, e.g. 10 vectors give 80.
        int loopSize = numberOfVectors*8;
        int numberOfElementInVec = 8;
        int silBlock = 32;

        int ifmapBase = MemParams.get(ifmapPort);
        int powExpBase = MemParams.get(powExpPort);
        int ofmapBase = MemParams.get(output0Port);
        // The rounded-up Calc.log2 of the 32-element block, written as DELTA_EXP.
        int vaccuDeltaExp = (int) Math.ceil(Calc.log2(silBlock));

        setMem("IN_OUT_PREDICAT",numberOfVectors);
        setMem("IFMAP_MODE_TYPE" ,modeType);

        setMem("LOOP_SIZE" ,loopSize);
        setMem("IFMAP_BASE" ,ifmapBase );
        setMem("OFMAP0_BASE" ,ofmapBase);
        // Only the ofmap0 base comes from MemParams. The other three outputs take the next three
        // addresses, e.g. base 100 gives 100 to 103.
        setMem("OFMAP1_BASE" ,ofmapBase+1);
        setMem("OFMAP2_BASE" ,ofmapBase+2);
        setMem("OFMAP3_BASE" ,ofmapBase+3);
        setMem("CYCLIC_SHIFT_MOD" ,numberOfElementInVec );
        setMem("SIL_VACCU" ,silBlock );
        setMem("DELTA_EXP" ,vaccuDeltaExp );

        // The inner counter is disabled for 7 cycles and enabled for 1 per 8-element vector. The
        // output counter is disabled for 31 and enabled for 1 per 32-element block.
        setMem("SCMU_DIS_CNT" ,numberOfElementInVec-1 );
        setMem("SCMU_EN_CNT" ,1 );
        setMem("SCMU_OUT_DIS_CNT" ,silBlock-1 );
        setMem("SCMU_OUT_EN_CNT" ,1 );
        setMem("IS_DISABLE_FIRST", 1);

        setMem("OFMAP_INC", ofmapInc);
        setMem("PAD_LOGIC_IDX", padLogicIdx);
        // Integer division by 4 truncates, e.g. correctionLoopSize 10 gives 2.
        setMem("PAD_IN_PREDICAT", correctionLoopSize/4);
        setMem("EXP_BASE", powExpBase);
        setMem("CORRECTION_FACTOR_LOOP_SIZE", correctionLoopSize); //Correction_Factor_Loop_Size   (the number of vector)
        setMem("PAD_IN_INC", padInc);
        setMem("EXP_MODE_TYPE", 1);
        setMem("VMULU_MODE_TYPE_L16X16" ,11);
        setMem("PAD_LENGTH",padLength);
        setMem("SHIFT_VAL_FOR_PAD_CORR",shiftValeFOrPadCorrection);
        return getFinalConfig();
    }
    @Override
    public List<Tuple2<String, Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc) {
        // Lists the four outputs in a fixed order, each with the flag false.
        List<Tuple2<String, Boolean>> out = new ArrayList<>();
        Tuple2<String, Boolean> cur0 = new Tuple2<String, Boolean>(output0Port, false);
        Tuple2<String, Boolean> cur1 = new Tuple2<String, Boolean>(output1Port, false);
        Tuple2<String, Boolean> cur2 = new Tuple2<String, Boolean>(output2Port, false);
        Tuple2<String, Boolean> cur3 = new Tuple2<String, Boolean>(output3Port, false);
        out.add(cur0);
        out.add(cur1);
        out.add(cur2);
        out.add(cur3);
        return out;
    }
    @Override
    public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
        List<Tuple2<String, Boolean>> out = new ArrayList<>();
        Tuple2<String, Boolean> cur0 = new Tuple2<String, Boolean>(ifmapPort,false);
        out.add(cur0);
        return out;
    }

    @Override
    public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
        // Returns a new map holding only "ifmap", filled from the caller's "powAcc" entry, and
        // drops every other entry. If "powAcc" is absent the value is null.
        Map<String, Etensor> out = new HashMap<>();
        out.put("ifmap",data.get("powAcc"));
        return out;
    }

    @Override
    public Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc) {
        // All four output names map to the same "accOutput" descriptor object.
        Map<String,EtensorDescriptor>out= new HashMap<>();
        EtensorDescriptor ofmap = desc.get("accOutput");
        out.put(output0Port,ofmap);
        out.put(output1Port,ofmap);
        out.put(output2Port,ofmap);
        out.put(output3Port,ofmap);
        return out;
    }
    @Override
    public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params, Map<String, Etensor> inPorts, Map<String, EtensorDescriptor> outPort) {
        // Copies the signedness from the "ofmapDesc" descriptor onto the first output before
        // concatenation. A missing "ofmapDesc", "ifmap" or "outExp" key throws
        // NullPointerException in these lines.
        outData.get(0).getMant().setUnsigned(outPort.get("ofmapDesc").getMant().getUnsigned());
        // One exponent entry per input element, all set to params "outExp", shaped like the
        // ofmapDesc exponent.
        int[]outExp = new int[inPorts.get("ifmap").getMant().getShape().getTotalSize()];
        Arrays.fill(outExp,params.get("outExp"));
        Tensor outExpTensor = new Tensor(outPort.get(("ofmapDesc")).getExp().getShape(),outExp,8);
        // Joins all outputs through Etensor.cat and pairs the joined mantissa with the uniform
        // exponent tensor.
        Etensor outConcat = Etensor.cat(1,outData,false);
        Etensor outEtensor = new Etensor(outConcat.getMant(),outExpTensor);
        // Only index 0 is replaced. The same list comes back with the original outputs still at
        // positions 1 to 3.
        outData.set(0,outEtensor);
        return outData;
    }
}
