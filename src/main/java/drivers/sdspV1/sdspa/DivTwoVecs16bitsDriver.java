/*
 * Fills the register set for the DivTwoVecs16bits routine, which uses a lookup table, two input
 * vectors and one output vector. getConfig reads the three mantissa descriptors, the output shift,
 * the relu threshold and a DFM flag for each data port. From these it derives per-port strides and
 * the loop count, writes every value with setMem and returns getFinalConfig. The port constants
 * key both ports and MemParams, except lut0, which is only a MemParams key.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.DivTwoVecs16bits;

import utils.RoutineDriver;

public class DivTwoVecs16bitsDriver extends RoutineDriver {
        public static final String lut0Port      = "lut0";
        public static final String ifmapPort0    = "input0";
        public static final String ifmapPort1    = "input1";
        public static final String ofmapPort     = "output0";
        public static final String outputShift   = "outputShift"; 
        public static final String reluThr ="reluThr";
        public static final String isIfmapADfm ="isDfmInput0";
        public static final String isIfmapBDfm ="isDfmInput1";
        public static final String isOfmapDfm = "isDfmOutput0";

	public DivTwoVecs16bitsDriver()
	{
		setRoutine(new DivTwoVecs16bits());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams)
	{
		//get all necessary ports
		TensorDescriptor ifmap0Mant = ports.get(DivTwoVecs16bitsDriver.ifmapPort0).getMant();
		TensorDescriptor ifmap1Mant = ports.get(DivTwoVecs16bitsDriver.ifmapPort1).getMant();
		TensorDescriptor ofmapMant = ports.get(DivTwoVecs16bitsDriver.ofmapPort).getMant();
	
		//get all necessary parameters	
		int outputShift = opParams.get(DivTwoVecs16bitsDriver.outputShift);
		int reluThr = opParams.get(DivTwoVecs16bitsDriver.reluThr);
			
		//get aligned addresses from memory containers
		int lutBase = MemParams.get(DivTwoVecs16bitsDriver.lut0Port);
		int ifmapBase0 = MemParams.get(DivTwoVecs16bitsDriver.ifmapPort0);
		int ifmapBase1 = MemParams.get(DivTwoVecs16bitsDriver.ifmapPort1);
		int ofmapBase = MemParams.get(DivTwoVecs16bitsDriver.ofmapPort);
		
		int isIfmapADfm = opParams.get(DivTwoVecs16bitsDriver.isIfmapADfm);
		int isIfmapBDfm = opParams.get(DivTwoVecs16bitsDriver.isIfmapBDfm);
		int isOfmapDfm = opParams.get(DivTwoVecs16bitsDriver.isOfmapDfm);
		
		
		// A DFM flag of 1 zeroes that port's stride. Otherwise the stride is the descriptor's
		// first memory increment. All three modulus registers are fixed at 0.
		int ifmap0inc = (isIfmapADfm == 1)?0:ifmap0Mant.getMeminc().get(0);
		int ifmap1inc = (isIfmapBDfm == 1)?0:ifmap1Mant.getMeminc().get(0);
		int ofmapInc = (isOfmapDfm == 1)?0:ofmapMant.getMeminc().get(0);
		
		// The loop runs over the output's element count, not over either input's.
		int loopSize = ofmapMant.getShape().getTotalSize();
		
		setMem("LUT_BASE",lutBase);
		setMem("IFMAPA_BASE",ifmapBase0);
		setMem("IFMAPB_BASE",ifmapBase1);
		setMem("OFMAP_BASE",ofmapBase);
		setMem("IFMAPA_INC",ifmap0inc);
		setMem("IFMAPA_MOD",0);
		setMem("IFMAPB_INC",ifmap1inc);
		setMem("IFMAPB_MOD",0);
		setMem("OFMAP_INC",ofmapInc);
		setMem("OFMAP_MOD",0);
		setMem("LOOP_SIZE",loopSize);
		// A positive outputShift goes to VQUANT_SHIFT with VACCU_SHIFT left at 16. A negative one
		// keeps VQUANT_SHIFT at 0 and lowers VACCU_SHIFT instead. For example, shift 3 gives 3 and
		// 16, and shift -5 gives 0 and 11.
		setMem("VQUANT_SHIFT",Math.max(outputShift, 0)); //max
        setMem("VACCU_SHIFT",(16+Math.min(outputShift, 0))); //min
        setMem("RELU_THR",reluThr);
        
	
		return getFinalConfig();
	}
}
