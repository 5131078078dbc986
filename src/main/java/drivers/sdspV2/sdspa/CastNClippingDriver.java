/*
 * Derives register values for the CastNClipping routine from the input0 and output0 descriptors,
 * their base addresses and four opParams. The exponent difference, the change in signedness and
 * the requested bounds set two ReLU stages, a shift and a logic shift. Each value is written
 * through setSigned.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.CastNClipping;

import utils.RoutineDriver;

public class CastNClippingDriver extends RoutineDriver {
    public final static String lowerBound = "lowBound";
    public final static String upperBound = "highBound";
    public final static String expin = "expin";
    public final static String expout = "expout";
    public final static String ifmapPort = "input0Base";
    public final static String ofmapPort = "output0Base";

    public CastNClippingDriver(){
        setRoutine(new CastNClipping());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams
    ){
        TensorDescriptor ifmapMant = ports.get("input0").getMant();
        TensorDescriptor ofmapMant = ports.get("output0").getMant();

        int highThr = opParams.get(CastNClippingDriver.upperBound);
        int lowThr = opParams.get(CastNClippingDriver.lowerBound);
        int expin = opParams.get(CastNClippingDriver.expin);
        int expout = opParams.get(CastNClippingDriver.expout);

        boolean isIfmapUnsigned = ifmapMant.getUnsigned();
        boolean isOfmapUnsigned = ofmapMant.getUnsigned();

        int loopSize = (int) ifmapMant.getShape().getTotalSize();
        // Input mode type 3 is passed to S2V as 0, and every other mode passes through unchanged.
        int s2vMode = (ifmapMant.getModeType() == 3) ? 0 : ifmapMant.getModeType();

        int inReluMT = ifmapMant.getModeType();
        // The first stage's upper threshold is 127 for an 8-bit output and 32767 otherwise. Only
        // the signed-to-unsigned case keeps it; the other cases zero it.
        int inReluThHigh = (ofmapMant.getBits() == 8) ? 127 : 32767;
        int inReluThLow = 0;

        int shiftMlOutModeType = ifmapMant.getModeType();
        // expin 10 and expout 8 give a shift of 2.
        int shiftMlOut = expin - expout;

        int outReluMT = inReluMT;
        int shiftLogicValue = 0;

        // Signed to unsigned adds one to the shift (2 becomes 3) and raises the lower bound to at
        // least 0. Unsigned to signed zeroes the first stage, raises the lower bound to at least
        // 0, doubles the upper bound and sets the logic shift to -1. Same signedness only zeroes
        // the first stage.
        if (!isIfmapUnsigned && isOfmapUnsigned){
            shiftMlOut += 1;
            lowThr = Math.max(lowThr, 0);
        } else if (isIfmapUnsigned && !isOfmapUnsigned){
            inReluThHigh = 0;
            inReluThLow = 0;

            lowThr = Math.max(lowThr,0);
            highThr *= 2;

            shiftLogicValue = -1;
        } else{
            inReluThHigh = 0 ;
            inReluThLow = 0;
        }

        // When both bounds are 0, the lower bound becomes 1 and the upper bound stays 0.
        if ((highThr == 0) & (lowThr == 0)){
            lowThr = 1;
        }

        int ifmapBase = MemParams.get("input0");
        int ofmapBase = MemParams.get("output0");

        // Every value, including a negative shift or logic shift, goes through setSigned.
        setSigned("IFMAP_BASE", ifmapBase);
        setSigned("OFMAP_BASE", ofmapBase);
        setSigned("LOOP_SIZE", loopSize);
        setSigned("S2V_MODE_TYPE",  s2vMode);
        setSigned("RELU_MODE_TYPE_0", inReluMT);
        setSigned("RELU_THR_HIGH_0", inReluThHigh);
        setSigned("RELU_THR_LOW_0", inReluThLow);
        setSigned("SHIFT_ML_OUT_MODE_TYPE", shiftMlOutModeType);
        setSigned("SHIFT_ML", shiftMlOut);
        setSigned("RELU_MODE_TYPE_1", outReluMT);
        setSigned("RELU_THR_HIGH_1", highThr);
        setSigned("RELU_THR_LOW_1", lowThr);
        setSigned("SHIFT_LOGIC_ML", shiftLogicValue);

        return getFinalConfig();
    }

}
