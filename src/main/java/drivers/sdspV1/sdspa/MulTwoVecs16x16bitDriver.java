/*
 * Translates the two input descriptors, the memory bases and three operator parameters into
 * register settings for the MulTwoVecs16x16bit routine that the constructor installs. getConfig
 * first reads everything it needs. It then picks the multiplier, promote, relu and quant modes
 * from the pair of input mode types. Finally it writes each setting through the inherited setMem
 * and setSigned helpers and returns what getFinalConfig collects.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MulTwoVecs16x16bit;

import utils.RoutineDriver;

public class MulTwoVecs16x16bitDriver extends RoutineDriver {

    public MulTwoVecs16x16bitDriver() {
        this.setRoutine(new MulTwoVecs16x16bit());
    }
    /**
     * Port names double as keys into both the ports map and MemParams, so callers must use these
     * exact strings.
     */
    public static final String ifmapA = "ifmapA";
    public static final String ifmapB = "ifmapB";
    public static final String ofmap = "ofmap";

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,Integer> opParams,
            Map<String, Integer> MemParams) {

        TensorDescriptor ifmapA_Mant = ports.get(ifmapA).getMant();
        TensorDescriptor ifmapB_Mant = ports.get(ifmapB).getMant();

        int ifmapA_Base = (int)MemParams.get(ifmapA);
        int ifmapB_Base = (int)MemParams.get(ifmapB);
        int ofmap_Base = (int)MemParams.get(ofmap);
 
        // The loop count is the element count of input A alone; input B's size is not checked
        // against it.
        int numOfVecs = ifmapA_Mant.getShape().getTotalSize();
        int loop_size = numOfVecs;
        int shiftMlOut = opParams.get("shiftMlOut");
        // Because of unboxing, a missing "outputUnsigned", "shiftMlOut" or "reluThHigh" key throws
        // NullPointerException; any value other than 1 counts as signed output.
        boolean outputUnsigned = opParams.get("outputUnsigned") == 1 ? true:false;
        int reluThHigh = opParams.get("reluThHigh");

        int ifmapA_MT = ifmapA_Mant.getModeType();
        int ifmapB_MT = ifmapB_Mant.getModeType(); 

        int mulMT_L = 7;  // Default operator is Int8*Int8
        int mulMT_R = 8;
        // Only mode type 1 on input A sets the promote set size to 1; every other mode gives 0.
        int vaccuSetSize = (ifmapA_MT==1)?1:0;
        int vaccuShift = 16;
        int vreluMt = 1;
        int vquantModeType = (outputUnsigned)? 3:0;
        // Unsigned output adds one to the quant shift, e.g. shiftMlOut 4 becomes 5.
        shiftMlOut = (outputUnsigned)? shiftMlOut+1:shiftMlOut;
        // Mode-type pairs that match no branch, such as 0 with 0, keep the defaults 7, 8 and
        // promote shift 16.
        if( (ifmapA_MT == 0) && (ifmapB_MT ==3 )) { //S8*U8
            mulMT_L = 9;
            mulMT_R = 10;
        }
        else if( (ifmapA_MT == 3) && (ifmapB_MT ==0 )) { //U8*S8
            mulMT_L = 7;
            mulMT_R = 8;
            vaccuShift = 15;
        }
        else if( (ifmapA_MT == 3) && (ifmapB_MT ==3 )) { //U8*U8
            mulMT_L = 9;
            mulMT_R = 10;
            vaccuShift = 15;
        }
        else if( (ifmapA_MT == 1) && (ifmapB_MT ==1 )) { //U16*U16
            mulMT_L = 11;
            mulMT_R = 12;
            vaccuShift = 16;
	        vreluMt = 2;
            vquantModeType = 1;
            // This increment stacks on the earlier one, so unsigned output with shiftMlOut 4 ends
            // at 6. The quant mode is forced to 1 whatever outputUnsigned said.
            shiftMlOut++;
        }

        
        // Set memory values 
        setMem("IFMAP0_BASE", ifmapA_Base);
        setMem("IFMAP1_BASE", ifmapB_Base);
        setMem("OFMAP_BASE", ofmap_Base);
        setSigned("IFMAP0_INC", ifmapA_Mant.getMeminc().get(0));
        setSigned("IFMAP1_INC", ifmapB_Mant.getMeminc().get(0));
        setSigned("IFMAP_MOD", 1);
        // The output stride reuses input A's first stride, so the output is laid out with the same
        // step as input A.
        setSigned("OFMAP_INC", ifmapA_Mant.getMeminc().get(0)); //TODO: should be compatible between os and fx
        setSigned("OFMAP_MOD", 1); // This must not change for this kernel
        setSigned("LOOP_SIZE", loop_size); //TODO: should be a value meeting the tensor
        // The promote stage takes input A's mode type unchanged, even when input B differs.
        setSigned("PROMOTE_MODE_TYPE", ifmapA_MT);
        setSigned("PROMOTE_SET_SIZE", vaccuSetSize);
        setSigned("PROMOTE_SHIFT", vaccuShift);
        setSigned("VMULU_L_MODE_TYPE", mulMT_L);
        setSigned("VMULU_R_MODE_TYPE", mulMT_R);
        setSigned("VRELU_MODE_TYPE", vreluMt);
        setSigned("VRELU_UPPER_BOUND_TH", reluThHigh);
        setSigned("VQUANT_MODE_TYPE", vquantModeType);
        setSigned("VQUANT_SHIFT", shiftMlOut);

        return getFinalConfig(); 

    }
}
