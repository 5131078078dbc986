/*
 * Builds the register configuration for the Vquant_2Vec_to_1Vec routine. It first squeezes the
 * input mantissa tensor down to its non-unit dimensions, then derives loop length, memory
 * increments and repeat counts from that squeezed layout. It writes these, together with base
 * addresses, threshold, shift and output-mode values, through setMem. The cycle estimate is set
 * from the loop length before getFinalConfig collects the result. getSqueezePattern and
 * squeezeTensor are static helpers, and getConfig calls them in that order.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspa.Vquant_2Vec_to_1Vec;

import utils.RoutineDriver;

@SuppressWarnings("Duplicates")
public class Vquant2to1Driver extends RoutineDriver {
    /**
     * Keys that getConfig looks up in opParams, ports and MemParams; each value read into an int
     * is unboxed, so a missing key throws NullPointerException.
     */
    public static final String reluTh="reluTh";
    public static final String deltaExp="deltaExp";
    public static final String ifmapPort="in";
    public static final String ifmap0Port="in0";
    public static final String ifmap1Port="in1";
    public static final String ofmapPort="out";
    public static final String isOfmapDfm="isOfmapDfm";

    public Vquant2to1Driver() {
        setRoutine(new Vquant_2Vec_to_1Vec());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        // The squeeze runs before any layout register is derived, so size-1 dimensions never take
        // an increment or repeat slot; shape [1,8,1,4] becomes [8,4].
        TensorDescriptor ifmapMant                  = squeezeTensor(
                                                        ports.get(ifmapPort).getMant(),
                                                        getSqueezePattern(ports.get(ifmapPort).getMant()));
        TensorDescriptor ofmapMant                  = ports.get(ofmapPort).getMant();
        int reluTh                                  = opParams.get(Vquant2to1Driver.reluTh);
        int deltaExp                                = opParams.get(Vquant2to1Driver.deltaExp);
        int ifmap0Base                              = MemParams.get(ifmap0Port);
        int ifmap1Base                              = MemParams.get(ifmap1Port);
        int ofmapBase                               = MemParams.get(ofmapPort);
        int isOfmapDfm                              = MemParams.get(Vquant2to1Driver.isOfmapDfm);
        // Half the squeezed element count, truncated toward zero; 64 elements give 32, and this
        // value also drives the cycle estimate.
        int loopSize                                = ifmapMant.getShape().getTotalSize() / 2;
        List<Integer> memInc                        = ifmapMant.getMeminc();
        int ifmapNofDim                             = ifmapMant.getShape().getDimSizes().size();
        setMem("IFMAP0_BASE",                       ifmap0Base);
        setMem("IFMAP1_BASE",                       ifmap1Base);
        setMem("OFMAP_BASE",                        ofmapBase);
        setMem("OFMAP_INC",                         isOfmapDfm);           // OFMAP_INC==0 --> 32 bit in SIMD, OFMAP_INC==1 --> 16 bit in upper SIMD, OFMAP_INC==2 --> 16 bit in lower SIMD

        setMem("IFMAP_INC_D1",                  memInc.get(0));
        // Dimensions that the squeezed input lacks are programmed as 0 rather than read, because
        // memInc has only one entry per remaining dimension.
        setMem("IFMAP_INC_D2",                  ifmapNofDim>1?memInc.get(1):0);
        setMem("IFMAP_INC_D3",                  ifmapNofDim>2?memInc.get(2):0);
        // Dimension-1 repeat is its size divided by its increment, so size 16 with increment 2
        // gives 8; integer division drops any remainder.
        setMem("IFMAP_RPT_D1",                  ifmapMant.getDimSize(0)/memInc.get(0));
        setMem("IFMAP_RPT_D2",                  ifmapNofDim>1?ifmapMant.getDimSize(1):0);
        setMem("LOOP_SIZE",                     loopSize);
        setMem("VQUANT_SHIFT_DELTA_ML",         deltaExp);
        setMem("RELU_MODE_TYPE",                ifmapMant.getModeType());
        setMem("RELU_THR",                      reluTh);
        setMem("INPUT1_NUM_OF_EN",              0b0111111111111111);
        setMem("INPUT1_NUM_OF_DIS",             0b0111111111111111);
        setMem("INPUT1_PREDICAT_VAL",           ifmapMant.getShape().getTotalSize() / 2);
        setMem("S2V_MODE_TYPE",                 ofmapMant.getBits() == 8 ? 0 : 1);
        // A 16-bit output always selects mode 1 whatever its signedness; other widths pick 3 when
        // unsigned and 0 when signed.
        if(ofmapMant.getBits() == 16)
            setMem("VMANIPU_MODE",              1);
        else
            setMem("VMANIPU_MODE",              ofmapMant.getUnsigned() ? 3 : 0);
        
        setExpectedCycles(defaultOverhead + loopSize);
        return getFinalConfig();
    }

    /**
     * Returns the indices of dimensions larger than 1 in ascending order: shape [1,8,1,4] yields
     * [1,3], and an all-ones shape yields [0].
     */
    public static List<Integer> getSqueezePattern(TensorDescriptor t){
        List<Integer> list = new ArrayList<Integer>();
        for(int i=0;i<t.getNofDim();i++) {
            if (t.getDimSize(i) > 1)
                list.add(i);
        }
        if(list.isEmpty()) list.add(0);     // leave at least one dimension (if tensor is a scalar)
        return list;
    }

    /**
     * Builds a descriptor that keeps only the listed dimensions, in list order, with their sizes
     * and memory increments; bits, SIMD, bank, data-path dims, base and signedness pass through
     * unchanged.
     */
    public static TensorDescriptor squeezeTensor(TensorDescriptor t, List<Integer> dims){
        List<Integer> shapeIn = t.getShape().getDimSizes();
        List<Integer> shapeOut = new ArrayList<Integer>();
        List<Integer> memincIn = t.getMeminc();
        List<Integer> memincOut = new ArrayList<Integer>();
        for(Integer dim:dims) {
            shapeOut.add(shapeIn.get(dim));
            memincOut.add(memincIn.get(dim));
        }
        // The SIMD index is remapped to its position within dims; if the SIMD dimension was not
        // kept, List.indexOf yields -1.
        return new TensorDescriptor(new Shape(shapeOut), memincOut, t.getBits(), t.getSimd(), dims.indexOf(t.simdIdx), t.getMemBankName(), t.getDataPathDims(), t.getBase(), t.getUnsigned());
    }
}
