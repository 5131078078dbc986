/*
 * Configures a two-path max routine and divides one input tensor between two ports, then merges
 * the two outputs back into one. getConfig reads the input's dimension 0 as channels and dimension
 * 1 as pixels. When pixels is 1 it halves the channels, otherwise the pixels, and writes loop
 * sizes, predicates, bases and counters through setMem. getOutPortsRename slices the output
 * descriptor into a ceil half and a floor half of the pixels, and getDataIn divides the input data
 * between the two ports the same way. getResults sets sign and exponent on each returned output
 * and concatenates them along axis 2 into a single result.
 */
package drivers.sdspV2.sdspa;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Tensor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.MaxVector2Path;

import utils.RoutineDriver;

public class MaxVector2PathDriver extends RoutineDriver {
    /**
     * Port names used as MemParams keys in getConfig and as map keys in getDataIn,
     * getOutPortsRename and the port info lists.
     */
    public final static String ifmapPort0 = "ifmapPort0";
    public final static String ifmapPort1 = "ifmapPort1";
    public final static String ofmapPort0 = "ofmapPort0";
    public final static String ofmapPort1 = "ofmapPort1";
    public MaxVector2PathDriver() {
        super();
        setRoutine(new MaxVector2Path());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        capture(ports, opParams, MemParams);
        TensorDescriptor ifmapMant = ports.get("input").getMant();
        // Channels and pixels are held as doubles so that dividing by 2 keeps the fraction for
        // ceil and floor; with int division ceil would change nothing.
        double numberOfChannels = ifmapMant.getShape().getDimSizes(0);
        // The flag is 1 when the pixel count is 1, which selects the max along channels; any other
        // pixel count selects the max along pixels.
        int combinePathFlag = ifmapMant.getShape().getDimSizes(1) == 1? 1 : 0;
        double numberOfPixels = ifmapMant.getShape().getDimSizes(1);

        int loop_size = 0;
        int ifmap0Predicate = 0;
        int ifmap1Predicate = 0;
        int inWinSize = 0;
        int ofmap0NumberOfElements = 0;
        int ofmap1NumberOfElements = 0;
        
        //when combine two path flag is set, we call the routine for max along channels.
        //in this case, we divide the channels into two sources.
        if (combinePathFlag == 1) {
            // Example with 5 channels and 1 pixel: loop_size and ifmap0Predicate are ceil(2.5)*1 =
            // 3 and ifmap1Predicate is floor(2.5)*1 = 2. The window spans the whole loop, path 0
            // yields one output element and path 1 yields none.
            loop_size = (int) Math.ceil(numberOfChannels / 2) * (int) numberOfPixels;
            ifmap0Predicate = (int) Math.ceil(numberOfChannels / 2) * (int) numberOfPixels;
            ifmap1Predicate = (int) Math.floor(numberOfChannels / 2) * (int) numberOfPixels;
            inWinSize = loop_size;
            ofmap0NumberOfElements = ifmapMant.getShape().getDimSizes(1);
            ofmap1NumberOfElements = 0;
        }
        //when combine two path flag is not set, we call the routine for max along pixels.
        //in this case, we divide the number of pixels into two sources.
        else {
            // Example with 4 channels and 7 pixels: loop_size and ifmap0Predicate are 4*4 = 16 and
            // ifmap1Predicate is 3*4 = 12. The window is the 4 channels, and the paths yield 4 and
            // 3 output elements.
            loop_size = (int) Math.ceil(numberOfPixels / 2) * (int) numberOfChannels;
            ifmap0Predicate = (int) Math.ceil(numberOfPixels / 2) * (int) numberOfChannels;
            ifmap1Predicate = (int) Math.floor(numberOfPixels / 2) * (int) numberOfChannels;
            inWinSize = (int) numberOfChannels;
            ofmap0NumberOfElements =  (int) Math.ceil(numberOfPixels / 2);
            ofmap1NumberOfElements =  (int) Math.floor(numberOfPixels / 2);
        }
        
        // Each of the four port names must be a key in MemParams; a missing key unboxes null and
        // throws NullPointerException.
        int ifmap0Base = MemParams.get(ifmapPort0);
        int ifmap1Base = MemParams.get(ifmapPort1);
        int ofmap0Base = MemParams.get(ofmapPort0);
        int ofmap1Base = MemParams.get(ofmapPort1);

        setMem("LOOP_SIZE", loop_size);
        setMem("MODE_TYPE", ifmapMant.getModeType());
        setMem("SIL_SIZE", inWinSize);
        setMem("IFAMP_0_PREDICATE", ifmap0Predicate);
        setMem("IFAMP_1_PREDICATE", ifmap1Predicate);
        setMem("IFMAP_0_BASE", ifmap0Base);
        setMem("IFMAP_1_BASE", ifmap1Base);
        // A single-element tensor always gets COMBINE_2_PATH 0, even though its pixel count of 1
        // has set combinePathFlag to 1.
        if (ifmapMant.getShape().getTotalSize() == 1) {
            setMem("COMBINE_2_PATH", 0);
        } else {
            setMem("COMBINE_2_PATH", combinePathFlag);
        }
        setMem("OFMAP_0_BASE", ofmap0Base);
        setMem("OFMAP_1_BASE", ofmap1Base);
        setMem("OFMAP_INC", 1);

        // For a window of 4, path 0 gets disable count 3 and enable count 1, while a window of 1
        // gets 0 and 32767 instead. Path 1 gets disable count 32767 and enable count 0 whenever
        // channels are combined, and otherwise copies path 0.
        if(inWinSize > 1){
            setMem("SCMU_0_DIS_CNT", inWinSize - 1);
            setMem("SCMU_0_EN_CNT", 1);
            setMem("IS_DISABLE_FIRST", 1);
            if(combinePathFlag == 1){
                setMem("SCMU_1_DIS_CNT", 32767);
                setMem("SCMU_1_EN_CNT", 0);
            }
            else{
                setMem("SCMU_1_DIS_CNT", inWinSize - 1);
                setMem("SCMU_1_EN_CNT", 1);
            }
        }
        else{
            setMem("SCMU_0_DIS_CNT", 0);
            setMem("SCMU_0_EN_CNT", 32767);
            setMem("IS_DISABLE_FIRST", 0);
            if(combinePathFlag == 1){
                setMem("SCMU_1_DIS_CNT", 32767);
                setMem("SCMU_1_EN_CNT", 0);
            }
            else{
                setMem("SCMU_1_DIS_CNT", 0);
                setMem("SCMU_1_EN_CNT", 32767);
            }
        }
        setMem("OFAMP_0_NUMBER_OF_ELEMENTS", ofmap0NumberOfElements);
        setMem("OFAMP_1_NUMBER_OF_ELEMENTS", ofmap1NumberOfElements);
        return getFinalConfig();
    }

    @Override
    public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
        // Both input ports are listed in port 0, port 1 order, each paired with true.
        List<Tuple2<String, Boolean>> out = new ArrayList<>();
        Tuple2<String, Boolean> cur0 = new Tuple2<>(ifmapPort0, true);
        Tuple2<String, Boolean> cur1 = new Tuple2<>(ifmapPort1, true);
        out.add(cur0);
        out.add(cur1);
        return out;
    }

    @Override
    public Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc) {
        Map<String, EtensorDescriptor> out = new HashMap<>();
        EtensorDescriptor ifmap = desc.get("input");
        EtensorDescriptor ofmap = desc.get("output");
        TensorDescriptor outExpDesc = ifmap.getExp();
        // Slices use the input's pixel count. With 7 pixels the first output slice has length 4
        // from offset 0 and the second length 3 from offset 4; with 1 pixel the second slice has
        // length 0.
        double numOfPixels = ifmap.getMant().getShape().getDimSizes(1);
        int firstSliceLength = (int) Math.ceil(numOfPixels / 2);
        int secondSliceLength =(int) Math.floor(numOfPixels / 2);
        
        TensorDescriptor ofmap0 = ofmap.getMant().getSlice(1, 0, 1, firstSliceLength);
        TensorDescriptor ofmap1 = ofmap.getMant().getSlice(1, firstSliceLength, 1, secondSliceLength);
        // The input's exponent descriptor is cut with the same bounds, so each output port gets a
        // mantissa and exponent pair of matching extent.
        TensorDescriptor exp0 = outExpDesc.getSlice(1, 0, 1, firstSliceLength);
        TensorDescriptor exp1 = outExpDesc.getSlice(1, firstSliceLength, 1, secondSliceLength);

        out.put(ofmapPort0, new EtensorDescriptor(ofmap0, exp0));
        out.put(ofmapPort1, new EtensorDescriptor(ofmap1, exp1));
        return out;
    }

    @Override
    public List<Tuple2<String, Boolean>> getOutPortsInfo(Map<String, EtensorDescriptor> desc) {
        List<Tuple2<String, Boolean>> out = new ArrayList<>();
        // Output ports are paired with false, unlike the inputs.
        Tuple2<String, Boolean> cur0 = new Tuple2<>(ofmapPort0, false);
        Tuple2<String, Boolean> cur1 = new Tuple2<>(ofmapPort1, false);
        out.add(cur0);
        out.add(cur1);
        return out;
    }

    @Override
    public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
        Etensor ifmap = data.get("ifmap");
        Etensor ifmap0;
        Etensor ifmap1;
        // Here the pixel axis is dimension 2 of the data under key ifmap, whereas getConfig reads
        // pixels from dimension 1 of the descriptor under key input.
        boolean combinePathFlag = ifmap.getMant().getShape().getDimSizes(2) == 1;

        //Separate inputs in to two parts, based on max along axis==1 or axis ==2
	    if (combinePathFlag) {
            // Etensor.split is called with arguments 1 and 2, and only its first two parts are
            // used, one per port.
            List<Etensor> ifmapList = Etensor.split(ifmap, 1, 2);
            ifmap0 = ifmapList.get(0);
            ifmap1 = ifmapList.get(1);
	    }
	    // max along pixels, divide number of pixels
	    else {
            double numOfPixels = ifmap.getMant().getShape().getDimSizes(2);
            // With 7 pixels ifmap0 gets length 4 from offset 0 and ifmap1 gets length 3 from
            // offset 4, the same halves getOutPortsRename gives the outputs.
            int firstSliceLength = (int) Math.ceil(numOfPixels / 2);
            int secondSliceLength =(int) Math.floor(numOfPixels / 2);
            ifmap0 = ifmap.getSlice(2, 0, 1, firstSliceLength);
            ifmap1 = ifmap.getSlice(2, firstSliceLength, 1, secondSliceLength);
	    }
        Map<String, Etensor> out = new HashMap<>();
        out.put(ifmapPort0, ifmap0);
        out.put(ifmapPort1, ifmap1);
        return out;
    }

    @Override
    public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params, Map<String, Etensor> inPorts,
                                    Map<String, EtensorDescriptor> outPort) {

        /*Concat the results of the two routines along axis 2.
        Need to prepare data before concat, set unsigned and exponent as expected.
        */
	    outData.get(0).getMant().setUnsigned(outPort.get(ofmapPort0).getMant().getUnsigned());
	    outData.get(1).getMant().setUnsigned(outPort.get(ofmapPort1).getMant().getUnsigned());

        // Each exponent tensor holds 32 entries, all equal to the first exponent value of the
        // matching input port, and takes the shape of that port's output exponent descriptor; 8 is
        // passed to the Tensor constructor as given.
        int[] outExp0 = new int[32]; 
        Arrays.fill(outExp0, inPorts.get(ifmapPort0).getExp().getData()[0]);
        Tensor outExpTensor0 = new Tensor(outPort.get(ofmapPort0).getExp().getShape(), outExp0, 8);

        int[] outExp1 = new int[32]; 
        Arrays.fill(outExp1, inPorts.get(ifmapPort1).getExp().getData()[0]);
        Tensor outExpTensor1 = new Tensor(outPort.get(ofmapPort1).getExp().getShape(), outExp1, 8);

        Etensor outEtensor = new Etensor(outData.get(0).getMant(), outExpTensor0);
        Etensor outEtensor1 = new Etensor(outData.get(1).getMant(), outExpTensor1);

        // Joins the two halves along axis 2, stores the result at index 0 and removes index 1, so
        // the caller's list is changed in place and shrinks by one.
        Etensor maxVecFinal = Etensor.cat(2, outEtensor, outEtensor1, false);
        outData.set(0, maxVecFinal);
        outData.remove(1);
        return outData;
    }
}
