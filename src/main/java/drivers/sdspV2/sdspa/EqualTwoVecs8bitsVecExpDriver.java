/*
 * Builds the register configuration for the EqualTwoVecs8bitsVecExp routine, which reads two input
 * vectors plus an exponent stream for the second input and writes one output. getConfig takes
 * mantissa descriptors from the ports map, shifts and DFM flags from opParams, and base addresses
 * from MemParams. From these it derives address-generation strides (INC) and repeat counts (RPT)
 * for each input and the output, broadcasting any input dimension whose size differs from the
 * output's. It then writes everything through setMem, swapping the A and B roles when
 * vectorExponentIndicator is 1, and returns getFinalConfig().
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.EqualTwoVecs8bitsVecExp;

import utils.RoutineDriver;

public class EqualTwoVecs8bitsVecExpDriver extends RoutineDriver
{
   /* Ports */
   public static final String ifmap0Port         = "input0";
   public static final String ifmap1Port         = "input1";
   
   /**
    * Used only as a MemParams key for the exponent base address; no descriptor is looked up under
    * it.
    */
   public static final String ifmap1ExpPort      = "input2";
   
   public static final String ofmapPort          = "output0";

   /* OpParams */
   public static final String shiftIn0           = "input0Shift";
   public static final String shiftIn1           = "input1Shift";
   public static final String outputShift        = "outputShift";
   public static final String vectorExponentIndicator  = "vectorExponentIndicator";
   
   /* DFMs */
   public static final String isIfmapADfm        = "isDfmInput0";
   public static final String isIfmapBDfm        = "isDfmInput1";
   public static final String isIfmapBExpDfm     = "isDfmInput2";
   public static final String isOfmapDfm         = "isDfmOutput0";

   public EqualTwoVecs8bitsVecExpDriver()
   {
      setRoutine(new EqualTwoVecs8bitsVecExp());
   }
   
   @Override
   public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
      // ports
      TensorDescriptor ifmap0Mant         = ports.get(ifmap0Port).getMant();
      TensorDescriptor ifmap1Mant         = ports.get(ifmap1Port).getMant();
      TensorDescriptor ifmap1Exp          = ports.get(ifmap1Port).getExp();
      TensorDescriptor ofmapMant          = ports.get(ofmapPort).getMant();

      // opParams      
      int shiftIn0              = opParams.get(EqualTwoVecs8bitsVecExpDriver.shiftIn0);
      int shiftIn1              = opParams.get(EqualTwoVecs8bitsVecExpDriver.shiftIn1);
      int outputShift           = opParams.get(EqualTwoVecs8bitsVecExpDriver.outputShift);
      int vectorExponentIndicator     = opParams.get(EqualTwoVecs8bitsVecExpDriver.vectorExponentIndicator);
      // memParams      
      int ifmap0Base         = MemParams.get(ifmap0Port);
      int ifmap1Base         = MemParams.get(ifmap1Port);
      int ifmap1ExpBase      = MemParams.get(ifmap1ExpPort);
      int ofmapBase          = MemParams.get(ofmapPort);
      // DFMs
      int isIfmapADfm         = opParams.get(EqualTwoVecs8bitsVecExpDriver.isIfmapADfm);
      int isIfmapBDfm         = opParams.get(EqualTwoVecs8bitsVecExpDriver.isIfmapBDfm);
      int isIfmapBExpDfm      = opParams.get(EqualTwoVecs8bitsVecExpDriver.isIfmapBExpDfm);
      int isOfmapDfm          = opParams.get(EqualTwoVecs8bitsVecExpDriver.isOfmapDfm);
      
      // Main flow
      int loopSize                        = ofmapMant.getShape().getTotalSize();
      int ifmap0ModeType         = ifmap0Mant.getModeType();
      int ifmap1ModeType         = ifmap1Mant.getModeType();
      int ofmapModeType          = ofmapMant.getModeType();
            
      /* AGU variables */
      int ifmapAinc0, ifmapAinc1, ifmapAinc2, ifmapArpt0, ifmapArpt1;
      int ifmapBinc0, ifmapBinc1, ifmapBinc2, ifmapBrpt0, ifmapBrpt1;
      int ofmapInc0, ofmapInc1, ofmapInc2, ofmapRpt0, ofmapRpt1;


      //Init AGU variables
      ifmapAinc0 = 0;
      ifmapAinc1 = 0;
      ifmapAinc2 = 0;
      ifmapArpt0 = ofmapMant.getShape().getTotalSize();
      ifmapArpt1 = 0;
      
      ifmapBinc0 = 0;
      ifmapBinc1 = 0;
      ifmapBinc2 = 0;
      ifmapBrpt0 = ofmapMant.getShape().getTotalSize();
      ifmapBrpt1 = 0;
      
      ofmapInc0 = 0;
      ofmapInc1 = 0;
      ofmapInc2 = 0;
      ofmapRpt0 = ofmapMant.getShape().getTotalSize();
      ofmapRpt1 = 0;

      /* Ref shape */
      Shape refShape = ofmapMant.getShape();

      /* Read AGU */
      Shape currentShape;     Shape currentMeminc;         int nofDims;      
      if (isIfmapADfm == 0) {
         currentShape  = ifmap0Mant.getShape();    
         currentMeminc = new Shape(ifmap0Mant.getMeminc());
         // The dimension count comes from the output shape, not from the input's own shape.
         nofDims = refShape.getNumOfDim();
         if (currentShape.getNumOfDim() == 1 && currentShape.getTotalSize() == 1) {
            // default init is fine
         } else {
            // A matching size walks the input with its own memory stride; a mismatch uses stride 0
            // with the output's size, which broadcasts. E.g. output (4,3) and input (4,1) with
            // meminc (1,4): dim 0 gives inc0=1, rpt0=4; dim 1 gives inc1=0, rpt1=3.
            if(currentShape.getDimSizes(0) == ofmapMant.getDimSize(0)) {
               ifmapAinc0 = currentMeminc.getDimSizes(0);
               ifmapArpt0 = currentShape.getDimSizes(0);
            }
            else {
               ifmapAinc0 = 0;
               ifmapArpt0 = ofmapMant.getDimSize(0);
            }
            if(nofDims > 1) {
               if(currentShape.getDimSizes(1) == ofmapMant.getDimSize(1)) {
                  ifmapAinc1 = currentMeminc.getDimSizes(1);
                  ifmapArpt1 = currentShape.getDimSizes(1);
               }
               else {
                  ifmapAinc1 = 0;
                  ifmapArpt1 = ofmapMant.getDimSize(1);
               }
            }
            // Dimension 2 only gets a stride, because there is no repeat counter past dimension 1;
            // dimensions above 2 are not configured.
            if(nofDims > 2) {
               if(currentShape.getDimSizes(2) == ofmapMant.getDimSize(2)) {
                  ifmapAinc2 = currentMeminc.getDimSizes(2);
               }
               else {
                  ifmapAinc2 = 0;
               }
            }
         }
      }
      // Same broadcast rules as input0, applied to input1.
      if (isIfmapBDfm == 0) {
         currentShape  = ifmap1Mant.getShape();    
         currentMeminc = new Shape(ifmap1Mant.getMeminc());
         nofDims = refShape.getNumOfDim();
         if (currentShape.getNumOfDim() == 1 && currentShape.getTotalSize() == 1) {
            // default init is fine
         } else {
            if(currentShape.getDimSizes(0) == ofmapMant.getDimSize(0)) {
               ifmapBinc0 = currentMeminc.getDimSizes(0);
               ifmapBrpt0 = currentShape.getDimSizes(0);
            }
            else {
               ifmapBinc0 = 0;
               ifmapBrpt0 = ofmapMant.getDimSize(0);
            }
            if(nofDims > 1) {
               if(currentShape.getDimSizes(1) == ofmapMant.getDimSize(1)) {
                  ifmapBinc1 = currentMeminc.getDimSizes(1);
                  ifmapBrpt1 = currentShape.getDimSizes(1);
               }
               else {
                  ifmapBinc1 = 0;
                  ifmapBrpt1 = ofmapMant.getDimSize(1);
               }
            }
            if(nofDims > 2) {
               if(currentShape.getDimSizes(2) == ofmapMant.getDimSize(2)) {
                  ifmapBinc2 = currentMeminc.getDimSizes(2);
               }
               else {
                  ifmapBinc2 = 0;
               }
            }
         }
      }
      /* Write AGU */
      if (isOfmapDfm == 0) {
         currentShape  = ofmapMant.getShape();    
         currentMeminc = new Shape(ofmapMant.getMeminc());
         nofDims = refShape.getNumOfDim();
         if (currentShape.getNumOfDim() == 1 && currentShape.getTotalSize() == 1) {
            // default init is fine
         } else {
            ofmapInc0 = currentMeminc.getDimSizes(0);
            ofmapRpt0 = currentShape.getDimSizes(0);
            if(nofDims > 1) {
                  ofmapInc1 = currentMeminc.getDimSizes(1);
                  ofmapRpt1 = currentShape.getDimSizes(1);
            }
            if(nofDims > 2) {
                  ofmapInc2 = currentMeminc.getDimSizes(2);
            }
         }
      }
      
      // Set Routine configurations
      setMem("IFMAPA_BASE",   vectorExponentIndicator == 1 ? ifmap1Base : ifmap0Base);
      setMem("IFMAPB_BASE",   vectorExponentIndicator == 1 ? ifmap0Base : ifmap1Base);
      setMem("IFMAPB_EXP_BASE",  ifmap1ExpBase);
      setMem("OFMAP_BASE",       ofmapBase);
      setMem("LOOP_SIZE",        loopSize); 
      setMem("IFMAPA_MODE_TYPE", vectorExponentIndicator == 1 ? ifmap1ModeType : ifmap0ModeType); 
      setMem("IFMAPB_MODE_TYPE", vectorExponentIndicator == 1 ? ifmap0ModeType : ifmap1ModeType); 
      setMem("IFMAPA_SHIFT"  , vectorExponentIndicator == 1 ? shiftIn1 : shiftIn0);
      setMem("IFMAPB_SHIFT"  , vectorExponentIndicator == 1 ? shiftIn0 : shiftIn1);
      setMem("OFMAP_MODE_TYPE", ofmapModeType);
      // The register holds 15 minus the requested shift; e.g. outputShift 3 writes 12.
      setMem("OUTPUT_SHIFT", 15 - outputShift);

      setMem("IFMAPA_INC_0", vectorExponentIndicator == 1 ? ifmapBinc0 : ifmapAinc0);
      setMem("IFMAPA_INC_1", vectorExponentIndicator == 1 ? ifmapBinc1 : ifmapAinc1);
      setMem("IFMAPA_INC_2", vectorExponentIndicator == 1 ? ifmapBinc2 : ifmapAinc2);
      setMem("IFMAPA_RPT_0", vectorExponentIndicator == 1 ? ifmapBrpt0 : ifmapArpt0);
      setMem("IFMAPA_RPT_1", vectorExponentIndicator == 1 ? ifmapBrpt1 : ifmapArpt1);
      setMem("IFMAPB_INC_0", vectorExponentIndicator == 1 ? ifmapAinc0 : ifmapBinc0);
      setMem("IFMAPB_INC_1", vectorExponentIndicator == 1 ? ifmapAinc1 : ifmapBinc1);
      setMem("IFMAPB_INC_2", vectorExponentIndicator == 1 ? ifmapAinc2 : ifmapBinc2);
      setMem("IFMAPB_RPT_0", vectorExponentIndicator == 1 ? ifmapArpt0 : ifmapBrpt0);
      setMem("IFMAPB_RPT_1", vectorExponentIndicator == 1 ? ifmapArpt1 : ifmapBrpt1);

      // The exponent stream reuses exactly the stride and repeat values written to IFMAPB,
      // including under the swap.
      setMem("IFMAPB_EXP_INC_0", vectorExponentIndicator == 1 ? ifmapAinc0 : ifmapBinc0);
      setMem("IFMAPB_EXP_INC_1", vectorExponentIndicator == 1 ? ifmapAinc1 : ifmapBinc1);
      setMem("IFMAPB_EXP_INC_2", vectorExponentIndicator == 1 ? ifmapAinc2 : ifmapBinc2);
      setMem("IFMAPB_EXP_RPT_0", vectorExponentIndicator == 1 ? ifmapArpt0 : ifmapBrpt0);
      setMem("IFMAPB_EXP_RPT_1", vectorExponentIndicator == 1 ? ifmapArpt1 : ifmapBrpt1);

      setMem("OFMAP_INC_0", ofmapInc0);
      setMem("OFMAP_INC_1", ofmapInc1);
      setMem("OFMAP_INC_2", ofmapInc2);
      setMem("OFMAP_RPT_0", ofmapRpt0);
      setMem("OFMAP_RPT_1", ofmapRpt1);

      
      return getFinalConfig();      
   }
}
