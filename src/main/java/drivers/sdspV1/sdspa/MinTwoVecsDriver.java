/*
 * Builds the register configuration for the MinTwoVecs routine, with port 0 always in the A slot
 * and port 1 always in the B slot. Each input's static shift becomes a 16-bit alignment value and
 * each input gets its own stride. The loop runs over the larger input, and VQUANT_SHIFT is derived
 * from outputShift and the output's signedness. getFinalConfig is returned after all registers are
 * set.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MinTwoVecs;

import utils.RoutineDriver;

public class MinTwoVecsDriver extends RoutineDriver {
	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1";
	public static final String ofmapPort = "ofmapPort";
	public static final String reluTh = "reluTh";
	public static final String ifmapAShift = "ifmapAShift";
	public static final String ifmapBShift = "ifmapBShift";
	public static final String outputShift = "outputShift";

	public MinTwoVecsDriver() {
		super();
		setRoutine(new MinTwoVecs());
	}
	@Override
	public Map<String,Tuple2<Integer,Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,
			Integer> opParams, Map<String, Integer> MemParams){
//		tensor descriptors
		TensorDescriptor ifmapMant0=ports.get(ifmapPort0).getMant();
		TensorDescriptor ifmapMant1=ports.get(ifmapPort1).getMant();
		TensorDescriptor ofmapMant=ports.get(ofmapPort).getMant();
//		parameters
		int ifmapAShift=opParams.get(MinTwoVecsDriver.ifmapAShift);
		int ifmapBShift=opParams.get(MinTwoVecsDriver.ifmapBShift);
		int outputShift=opParams.get(MinTwoVecsDriver.outputShift);
		int ifmap0Shift16=0;
		int ifmap1Shift16=0;
		// 16 minus the shift, minus one more for an unsigned mantissa: ifmapAShift 4 gives 11 for
		// an unsigned input and 12 for a signed one.
		if(ifmapMant0.getUnsigned()==true){
			ifmap0Shift16=16-ifmapAShift-1;
		}else{
			ifmap0Shift16=16-ifmapAShift;
		}
		if(ifmapMant1.getUnsigned()==true){
			ifmap1Shift16=16-ifmapBShift-1;
		}else{
			ifmap1Shift16=16-ifmapBShift;
		}
		int reluTh=opParams.get(MinTwoVecsDriver.reluTh);
//		memory base addresses
		int ifmapBase0=MemParams.get(MinTwoVecsDriver.ifmapPort0);
		int ifmapBase1=MemParams.get(MinTwoVecsDriver.ifmapPort1);
		int ofmapBase=MemParams.get(MinTwoVecsDriver.ofmapPort);
//		memory incrementors
		int ifmapInc0,ifmapInc1;
		// A size-1 input gets stride 0, so the scalar is reused on every loopSize iteration, where
		// loopSize is the larger of the two sizes.
		if (ifmapMant0.getShape().getTotalSize()==1){
			ifmapInc0=0;
		}else{
			ifmapInc0=ifmapMant0.getMeminc().get(0);
		}
		if (ifmapMant1.getShape().getTotalSize()==1){
			ifmapInc1=0;
		}else{
			ifmapInc1=ifmapMant1.getMeminc().get(0);
		}
//		looping
		int loopSize=Math.max(ifmapMant0.getShape().getTotalSize(),ifmapMant1.getShape().getTotalSize());

//		declare register values
		setMem("IFMAP0_BASE",ifmapBase0);
		setMem("OFMAP_BASE",ofmapBase);

		setMem("IFMAPA_INC",ifmapInc0);
		setMem("IFMAPA_MOD",0);
		setMem("IFMAPB_INC",ifmapInc1);
		setMem("IFMAPB_MOD",0);
		// The output stride reads meminc entry 0 with no single-element check, so the output
		// descriptor must carry at least one meminc entry.
		setMem("OFMAP_INC",ofmapMant.getMeminc().get(0));
		setMem("OFMAP_MOD",0);

		setSigned("LOOP_SIZE",loopSize);

		setMem("IFMAPA_MODE_TYPE",ifmapMant0.getModeType());
		setMem("IFMAPB_MODE_TYPE",ifmapMant1.getModeType());
		setMem("OFMAP_MODE_TYPE",ofmapMant.getModeType());

		setSigned("IFMAPA_SHIFT",ifmap0Shift16);
		setSigned("IFMAPB_SHIFT",ifmap1Shift16);

		setSigned("RELU_MODE_TYPE",1);
		setSigned("RELU_THR",reluTh);

		setMem("IFMAP1_BASE",ifmapBase1);
		// outputShift is negated, and an unsigned output adds 1: outputShift 3 gives -3 for a
		// signed output and -2 for an unsigned one.
		setMem("VQUANT_SHIFT",-outputShift+(ofmapMant.getUnsigned()?1:0));

		return getFinalConfig();
	}
}
