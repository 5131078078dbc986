/*
 * Computes register values for the Conv1x1x4x2 routine: four coefficient bases, two psum-in bases
 * and two output bases, plus strides, repeats, MSB-inversion modes and predicates. Shapes come
 * only from the port-0 descriptors of ifmap, coeff, psum and ofmap. The other ports contribute
 * just their base addresses from MemParams. For ifmap and psum, dimension 0 is stepped as height
 * and dimension 1 as width. The loop count and predicates use ofmap dimensions 1 and 2.
 */
package drivers.sdspV1.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspc.Conv1x1x4x2;

import utils.RoutineDriver;

/**
 * Driver for Conv1x1x4x2 (1x1 conv, 4 coeff tensors, 2 psum tensors, 2 ofmap tensors).
 */
public class Conv1x1x4x2Driver extends RoutineDriver {
    // Ports
    public static final String        ifmapPort  = "ifmapPort";
    public static final String        psumPort0  = "psumPort0";
    public static final String        psumPort1  = "psumPort1";
    public static final String        coeffPort0 = "coeffPort0";
    public static final String        coeffPort1 = "coeffPort1";
    public static final String        coeffPort2 = "coeffPort2";
    public static final String        coeffPort3 = "coeffPort3";
    public static final String        ofmapPort0 = "ofmapPort0";
    public static final String        ofmapPort1 = "ofmapPort1";

    // Params
    public static final String       numOfShifts = "numOfShifts";

    public Conv1x1x4x2Driver(){
        super();
        setRoutine(new Conv1x1x4x2());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
        // ports configuration
        TensorDescriptor ifmapMant       = ports.get(Conv1x1x4x2Driver.ifmapPort).getMant()  ;
        TensorDescriptor coeffMant       = ports.get(Conv1x1x4x2Driver.coeffPort0).getMant() ;
        TensorDescriptor psumMant        = ports.get(Conv1x1x4x2Driver.psumPort0).getMant()  ;
        TensorDescriptor ofmapMant       = ports.get(Conv1x1x4x2Driver.ofmapPort0).getMant() ;

        // memory
        int ifmapBase         = MemParams.get(Conv1x1x4x2Driver.ifmapPort  );
        int psumBaseCh0       = MemParams.get(Conv1x1x4x2Driver.psumPort0  );
        int psumBaseCh1       = MemParams.get(Conv1x1x4x2Driver.psumPort1  );
        int coeffBaseCh0      = MemParams.get(Conv1x1x4x2Driver.coeffPort0 );
        int coeffBaseCh1      = MemParams.get(Conv1x1x4x2Driver.coeffPort1 );
        int coeffBaseCh2      = MemParams.get(Conv1x1x4x2Driver.coeffPort2 );
        int coeffBaseCh3      = MemParams.get(Conv1x1x4x2Driver.coeffPort3 );
        int ofmapBaseCh0      = MemParams.get(Conv1x1x4x2Driver.ofmapPort0 );
        int ofmapBaseCh1      = MemParams.get(Conv1x1x4x2Driver.ofmapPort1 );

        // input tensor parameters
        int ifmapWInc         = ifmapMant .getDimInc      (1); // &inc[1]
        int ifmapWLength      = ifmapMant .getDimSize     (1);
        int ifmapHInc         = ifmapMant .getDimInc      (0); // &inc[0]
        int ifmapHLength      = ifmapMant .getDimSize     (0);

        // ofmap tensor parameters
        int ofmapWInc         = psumMant .getDimInc      (1); // &inc[1]
        int ofmapWLength      = psumMant .getDimSize     (1);
        int ofmapHInc         = psumMant .getDimInc      (0); // &inc[0]
        int ofmapHLength      = psumMant .getDimSize     (0);

        // number of zero-filled input channels
        int zeroFillInputs    = ifmapMant.getShape().getDimSizes(2)
                              - coeffMant.getShape().getDimSizes(2);
        int[]   invertMSB     = new int[]{0,0,0,0};
        // For unsigned ifmap, the first 4 - zeroFillInputs channels get mode 2 and the zero-filled
        // ones stay 0, so 4 ifmap channels and 3 coeff channels give {2,2,2,0}. The coeff count
        // must not exceed the ifmap count, or the loop bound passes 4 and indexing throws.
        if(ifmapMant.getUnsigned()) {
            for(int i = 0; i < invertMSB.length - zeroFillInputs; i++) {
                invertMSB[i] = 2;   // inverted MSB mode
            }
        }
        // coefficients can be inverted MSB, loop from 0 to numOfIc-1
        int numberOfActualIch = coeffMant.getDimSize(2);
        int coeffInvertMSB    = 0;
        // Packs a 2-bit field per coefficient channel, each holding 2, so three channels give 2 |
        // 8 | 32 = 42.
        if(coeffMant.getUnsigned()){
            for(int c=0; c < numberOfActualIch; c++) {
                coeffInvertMSB |= (2<<(2*c));
            }
        }

        int convLoopSize      = ofmapMant.getDimSize(1)
                              * ofmapMant.getDimSize(2);

        int psumHLength       = psumMant .getDimSize     (0);

        int psumWInc          = psumMant  .getDimInc      (1); // &inc[1]
        int psumWLength       = psumMant  .getDimSize     (1);
        int psumHInc          = psumMant  .getDimInc      (0); // &inc[0]

        // psum shift
        int psumShift         = opParams.get(Conv1x1x4x2Driver.numOfShifts);

        // Broadcast mode detection
        boolean ifmapBroadCastMode    =  (ofmapMant.getDimSize(1)
                                        > ifmapMant.getDimSize(0))
                                        || (ofmapMant.getDimSize(2)
                                        > ifmapMant.getDimSize(1));

        boolean coeffBroadCastMode    =  16 > coeffMant.getDimSize(3);

        /* MEMORY MAPPED REGISTERS HERE */
        setMem("COEFF_OCH01_ICH0_BASE", coeffBaseCh0);
        setMem("COEFF_OCH01_ICH1_BASE", coeffBaseCh1);
        setMem("COEFF_OCH01_ICH2_BASE", coeffBaseCh2);
        setMem("COEFF_OCH01_ICH3_BASE", coeffBaseCh3);
        setMem("NUM_OF_REPITIONS",      convLoopSize);
        setMem("FMAP_INPUT_ICH0_BASE",  ifmapBase);
        setMem("FMAP_OFFSET_IN_INC",    (Integer) ifmapMant.getMeminc().get(2));
        setMem("PSUM_OUTPUT_OCH0_BASE", ofmapBaseCh0);
        setMem("PSUM_OUTPUT_OCH1_BASE", ofmapBaseCh1);
        setMem("PSUM_IN_OCH0_BASE",     psumBaseCh0);
        setMem("PSUM_IN_OCH1_BASE",     psumBaseCh1);
        // PSUM not needed.
        if(    (psumMant.getDimSize(1)  * psumMant.getDimSize(0)) == 1){
            setMem("PSUM_IN_INC_H"   ,  0);
            setMem("PSUM_IN_INC_W"   ,  0);
            setMem("PSUM_IN_PREDICATE", 1);
        }
        else {
            setMem("PSUM_IN_INC_H"   ,  psumHInc);
            setMem("PSUM_IN_INC_W"   ,  psumWInc);
            setMem("PSUM_IN_PREDICATE", ofmapMant.getDimSize(1) * ofmapMant.getDimSize(2));
        }
        setMem("IFMAP_INC_W"          , ifmapWInc);
        setMem("IFMAP_RPT_W"          , ifmapWLength);
        setMem("IFMAP_INC_H"          , ifmapHInc);
        setMem("IFMAP_RPT_H"          , ifmapHLength);
        setMem("OFMAP_INC_W"          , ofmapWInc);
        setMem("OFMAP_RPT_W"          , ofmapWLength);
        setMem("OFMAP_INC_H"          , ofmapHInc);
        setMem("OFMAP_RPT_H"          , ofmapHLength);
        setMem("INVERT_MSB_MODE_ICH0" , invertMSB[0]);
        setMem("INVERT_MSB_MODE_ICH1" , invertMSB[1]);
        setMem("INVERT_MSB_MODE_ICH2" , invertMSB[2]);
        setMem("INVERT_MSB_MODE_ICH3" , invertMSB[3]);
        setMem("COEFF_INVERT_MSB_MODE", coeffInvertMSB);
        // Broadcast input uses predicate 1; otherwise the predicate is convLoopSize with a floor
        // of 10, so 6 positions give 10 and 64 give 64.
        if(ifmapBroadCastMode){
            setMem("IFMAP_PREDICATE",   1);
        }
        else {
            setMem("IFMAP_PREDICATE",   Math.max(10,convLoopSize));
        }
        // Coefficients use predicate 16 unless broadcast, which uses 1.
        if(coeffBroadCastMode) {
            setMem("COEFFS_PREDICATE",  1);
        }
        else {
            setMem("COEFFS_PREDICATE",  16);
        }
        setMem("PSUM_IN_RPT_H"        , psumHLength);
        setMem("PSUM_IN_RPT_W"        , psumWLength);
        setMem("SHIFT_VALUE_FOR_PSUM_IN", psumShift);


        return getFinalConfig();
    }

}
