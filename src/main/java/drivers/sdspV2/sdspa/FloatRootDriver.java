/*
 * Configures the FloatRoot routine. getConfig collects base addresses for two inputs, four lookup
 * tables and the output from MemParams, the DFM flags and two exponents from opParams, and the
 * output descriptor from ports. It writes them via setMem together with fixed LUT settings,
 * looping once per output element, and returns getFinalConfig().
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.FloatRoot;

import utils.RoutineDriver;

public class FloatRootDriver extends RoutineDriver
{
   /* Ports */
   public static final String input0Port         = "input0";
   public static final String input1Port         = "input1";
   
   public static final String lut0Port           = "lut0Port";
   public static final String lut1Port           = "lut1Port";
   public static final String lut2Port           = "lut2Port";
   public static final String lut3Port           = "lut3Port";
   
   /**
    * Key for the output in both the ports map and MemParams.
    */
   public static final String outputPort         = "outMant";
   
   /* DFMs */
   public static final String isIfmapDfm         = "isDfmInput";
   public static final String isOfmapDfm         = "isDfmOutput";
   
   /* Exponent */
   public static final String expOut             = "expOut";
   public static final String nluOutExp          = "nluOutExp";



   public FloatRootDriver()
   {
      setRoutine(new FloatRoot());
   }
   
   @Override
   public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
      // ports
      TensorDescriptor in0Mant         = ports.get(input0Port).getMant();
      TensorDescriptor in1Mant         = ports.get(input1Port).getMant();
      TensorDescriptor outMant         = ports.get(outputPort).getMant();
      
      // memParams      
      int in0Base         = MemParams.get(input0Port);
      int in1Base         = MemParams.get(input1Port);
      int lut0Base        = MemParams.get(lut0Port);
      int lut1Base        = MemParams.get(lut1Port);
      int lut2Base        = MemParams.get(lut2Port);
      int lut3Base        = MemParams.get(lut3Port);
      int outMantBase     = MemParams.get(outputPort);
      
      // DFMs
      int isIfmapDfm      = opParams.get(FloatRootDriver.isIfmapDfm);
      int isOfmapDfm      = opParams.get(FloatRootDriver.isOfmapDfm);
      
      // Exponent
      int nluOutExp       = opParams.get(FloatRootDriver.nluOutExp);
      int outExp          = opParams.get(expOut);
      
      // Main flow
      int loopSize                        = outMant.getShape().getTotalSize();
      // The shift is the difference of the two exponents, e.g. nluOutExp 10 and outExp 7 give 3;
      // it is negative when outExp is larger.
      int outShift                        = nluOutExp - outExp;
      
      // Set Routine configurations
      setMem("IFMAP0_BASE", in0Base);
      setMem("IFMAP1_BASE", in1Base);
      setMem("LUT0_BASE", lut0Base);
      setMem("LUT1_BASE", lut1Base);
      setMem("LUT2_BASE", lut2Base);
      setMem("LUT3_BASE", lut3Base);
      setMem("OFMAP_BASE", outMantBase);
      
      // Fixed LUT settings that do not depend on the inputs.
      setMem("INIT_LUT_LOOP_SIZE", 5);
      setMem("LUT_MODE", 8);
      setMem("LUT_INC", 1);
      setMem("LOOP_SIZE", loopSize);
      // A DFM flag of 1 holds the address still with increment 0; otherwise each element advances
      // by 1.
      setMem("IFMAP_INC", isIfmapDfm == 1 ? 0 : 1);
      setMem("OFMAP_INC", isOfmapDfm == 1 ? 0 : 1);
      setMem("OUT_SHIF", outShift);
      return getFinalConfig();
   }   
}
