/*
 * Translates an element-wise add of two vector operands into the field settings of the
 * AddTwoVecs8bitsVecExp routine, which the constructor installs before any configuration is
 * written. getConfig takes tensor descriptors from ports, buffer base addresses from MemParams,
 * and flags and shifts from opParams. It routes the two inputs into the routine's A and B slots
 * according to vectorExponentIndicator and derives per-slot shifts and a split output shift. It
 * then writes every field through setMem and returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.AddTwoVecs8bitsVecExp;

import utils.RoutineDriver;

public class AddTwoVecs8bitsVecExpDriver extends RoutineDriver {


    /**
     * input0, input1 and output0 key both ports and MemParams; input2 keys only MemParams, where
     * it gives the base of the B exponent buffer.
     */
    public static final String input0 = "input0";
    public static final String input1 = "input1";
    public static final String input2 = "input2";
    public static final String output0 = "output0";

    public static final String isDfmInput0 = "isDfmInput0";
    public static final String isDfmInput1 = "isDfmInput1";
    public static final String isDfmInput2 = "isDfmInput2";
    public static final String isDfmOutput0 = "isDfmOutput0";

    public static final String input0Shift = "input0Shift";
    public static final String input1Shift = "input1Shift";
    public static final String outputShift = "outputShift";
    public static final String mlType = "mlType";
    public static final String reluThrName = "reluThr";

    public static final String vectorExponentIndicator = "vectorExponentIndicator";

    public AddTwoVecs8bitsVecExpDriver() {
        setRoutine(new AddTwoVecs8bitsVecExp());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams
    ) {
        TensorDescriptor input0Mant = ports.get(input0).getMant();
        TensorDescriptor input0Exp = ports.get(input0).getExp();
        TensorDescriptor input1Mant = ports.get(input1).getMant();
        TensorDescriptor input1Exp = ports.get(input1).getExp();

        TensorDescriptor outputMant = ports.get(output0).getMant();

        int input0base = MemParams.get(input0);
        int input1base = MemParams.get(input1);
        int input2base = MemParams.get(input2);
        int output0Base = MemParams.get(output0);

        int isDfmIn0 = opParams.get(isDfmInput0);
        int isDfmIn1 = opParams.get(isDfmInput1);
        int isDfmOut0 = opParams.get(isDfmOutput0);

        int input0ShiftVal = opParams.get(input0Shift);
        int input1ShiftVal = opParams.get(input1Shift);
        int output0ShiftVal = opParams.get(outputShift);
        int vExpInd = opParams.get(vectorExponentIndicator);
        int reluThr = opParams.get(reluThrName);

        // A flag equal to 1 forces increment 0, so every element reads the same address; otherwise
        // the first entry of the mantissa meminc list is the step.
        int in0Inc = (isDfmIn0 == 1) ? 0 : input0Mant.getMeminc().get(0);
        int in1Inc = (isDfmIn1 == 1) ? 0 : input1Mant.getMeminc().get(0);
        int out0Inc = (isDfmOut0 == 1) ? 0 : outputMant.getMeminc().get(0);

        boolean unsigned0 = input0Mant.getUnsigned();
        boolean unsigned1 = input1Mant.getUnsigned();

        // Indicator 1 swaps the sign flags and shifts, so the IFMAPA_SHIFT below is computed from
        // input1's values and IFMAPB_SHIFT from input0's, matching the routing where any indicator
        // other than 2 puts input1 in slot A.
        if (vExpInd == 1){
            boolean unsigned0Temp = unsigned0;
            unsigned0 = unsigned1;
            unsigned1 = unsigned0Temp;

            int shiftIn0Temp = input0ShiftVal;
            input0ShiftVal = input1ShiftVal;
            input1ShiftVal = shiftIn0Temp;
        }

        int mlType = 0;
        // Example: a shift of -3 on a signed output sets mlType 1 and becomes -2, giving
        // OFMAP_POS_SHIFT 0 and OFMAP_NEG_SHIFT 2; on an unsigned output it becomes -1, giving
        // OFMAP_NEG_SHIFT 1.
        if (output0ShiftVal < 0){
            mlType = 1;
            output0ShiftVal++;
        }
        if (outputMant.getUnsigned()){
            output0ShiftVal++;
        }

        // The loop count is the output's element count.
        int loopSize = outputMant.getShape().getTotalSize();
        // Indicator 2 keeps input0 in slot A and input1 in slot B; any other value swaps them. The
        // B exponent base always comes from input2.
        setMem("IFMAPA_BASE", vExpInd == 2? input0base:input1base);
        setMem("IFMAPB_BASE", vExpInd == 2? input1base:input0base);
        setMem("IFMAPB_EXP_BASE", input2base);
        setMem("OFMAP_BASE", output0Base);

        setMem("IFMAPA_INC", vExpInd == 2? in0Inc:in1Inc);
        setMem("IFMAPA_MOD", 0);
        setMem("IFMAPB_INC", vExpInd == 2? in1Inc:in0Inc);
        setMem("IFMAPB_MOD", 0);
        setMem("OFMAP_INC", out0Inc);
        setMem("OFMAP_MOD", 0);

        setMem("LOOP_SIZE",loopSize);

        setMem("IFMAPA_MODE_TYPE", vExpInd == 2? input0Mant.getModeType():input1Mant.getModeType());
        setMem("IFMAPB_MODE_TYPE", vExpInd == 2? input1Mant.getModeType():input0Mant.getModeType());
        // The exponent mode type follows whichever input's exponent descriptor is routed to slot
        // B.
        setMem("IFMAPB_EXP_MODE_TYPE", vExpInd == 2? input1Exp.getModeType():input0Exp.getModeType());

        // An unsigned operand is offset by 15 and a signed one by 16, so a shift of 2 gives 17
        // unsigned or 18 signed.
        setMem("IFMAPA_SHIFT", unsigned0?15+input0ShiftVal:16+input0ShiftVal);
        setMem("IFMAPB_SHIFT", unsigned1?15+input1ShiftVal:16+input1ShiftVal);
        setMem("OFMAP_MODE_TYPE", outputMant.getModeType());

        // At most one of the two fields is nonzero: a positive shift goes to POS, the magnitude of
        // a negative one to NEG, and 0 sets both to 0.
        setMem("OFMAP_POS_SHIFT",Math.max(output0ShiftVal,0));
        setMem("OFMAP_NEG_SHIFT",Math.max(-output0ShiftVal,0));

        setMem("RELU_THR",reluThr);
        setMem("VADD_ML_MODE",mlType);

        return getFinalConfig();
    }
}
