/*
 * Configures MinTwoVecs16bitsVecExp, which loops over the output's total size on two 16-bit inputs
 * and also takes an exponent vector base from the input2 entry of MemParams.
 * vectorExponentIndicator decides which input fills routine slot A and which fills slot B. For 2,
 * input0 goes to A and input1 to B; for any other value the bases, increments and predicate values
 * are exchanged. The input shifts are exchanged only when the indicator is 1.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MinTwoVecs16bitsVecExp;

import utils.RoutineDriver;

public class MinTwoVecs16bitsVecExpDriver extends RoutineDriver {
	// in
	public static final String ifmapPort0 = "input0";
	public static final String ifmapPort1 = "input1";
	public static final String ifmapAShift = "input0Shift";
	public static final String ifmapBShift = "input1Shift";
	public static final String reluTh = "reluThr";
	public static final String outputShift = "outputShift";
	public static final String ifmapExpBase = "input2";
	public static final String vectorExponentIndicator = "vectorExponentIndicator";
	public static final String isIfmapADfm = "isDfmInput0";
	public static final String isIfmapBDfm = "isDfmInput1";
	public static final String isOfmapDfm = "isDfmOutput0";

	// out 
	public static final String ofmapPort = "output0";

	public MinTwoVecs16bitsVecExpDriver(){
		setRoutine(new MinTwoVecs16bitsVecExp());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams){

		TensorDescriptor ifmap0Mant = ports.get(ifmapPort0).getMant();
		TensorDescriptor ifmap1Mant = ports.get(ifmapPort1).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();

		// Compared against 2 for slot assignment and against 1 for the shift exchange; no other
		// value is distinguished.
		int vectorExponentIndicatori = opParams.get(vectorExponentIndicator);

		int ifmapAShifti = opParams.get(ifmapAShift);
		int ifmapBShifti = opParams.get(ifmapBShift);
		int outputShifti = opParams.get(outputShift);
		int ifmapA_Shift, ifmapB_Shift;

		// unsigned
		ifmapA_Shift = 16 + ifmapAShifti - (ifmap0Mant.getUnsigned() ? 1 : 0);
		ifmapB_Shift = 16 + ifmapBShifti - (ifmap1Mant.getUnsigned() ? 1 : 0);

		int reluTeshi = opParams.get(reluTh);

		// find base address
		int ifmap0Base = MemParams.get(ifmapPort0);
		int ifmap1Base = MemParams.get(ifmapPort1);

		int ofmap0Base = MemParams.get(this.ofmapPort);

		// Only a base address is taken for the exponent vector; no descriptor, increment or DFM
		// flag is read for it.
		int ifmapExpBasei = MemParams.get(this.ifmapExpBase);

		// check if input is dfm
		int isIfmapADfmi =  opParams.get(isIfmapADfm);
		int isIfmapBDfmi =  opParams.get(isIfmapBDfm);
		int isOfmapDfmi =  opParams.get(isOfmapDfm);

		// find memory increments
		int ifmapAIncrement = isIfmapADfmi == 1 ? 0: ifmap0Mant.getMeminc().get(0);
		int ifmapBIncrement = isIfmapBDfmi == 1 ? 0: ifmap1Mant.getMeminc().get(0);

		int ofmapIncrement = isOfmapDfmi == 1 ? 0: ofmapMant.getMeminc().get(0);

		int loopSize =  ofmapMant.getShape().getTotalSize();


		// Repeats are found for input0 and input1 and follow them through the A/B swap below.
		int ifmapARepeat;
		int ifmapBRepeat;


		// swap the input shifts
		if(vectorExponentIndicatori == 1)
		{
			int aTmp = ifmapA_Shift;
			ifmapA_Shift = ifmapB_Shift;
			ifmapB_Shift = aTmp;

		}

		// find repeats
		ifmapARepeat = isIfmapADfmi == 0 && ifmap0Mant.getShape().getTotalSize() == 1 ? 1 : loopSize;
		ifmapBRepeat = isIfmapBDfmi == 0 && ifmap1Mant.getShape().getTotalSize() == 1 ? 1 : loopSize;
		// The exponent vector shares the repeat count of the input in slot B.
		int ifmapBExpRepeat = vectorExponentIndicatori==2 ? ifmapBRepeat : ifmapARepeat;


		// Indicator 2 places input0 in slot A and input1 in slot B; any other value reverses this
		// for the base, increment and predicate fields.
		setMem("IFMAPA_BASE",vectorExponentIndicatori==2 ? ifmap0Base : ifmap1Base);   
		setMem("OFMAP_BASE",ofmap0Base);  
		setMem("IFMAPA_INC",vectorExponentIndicatori==2 ? ifmapAIncrement : ifmapBIncrement);    
		setMem("IFMAPA_MOD", 0);    
		setMem("IFMAPB_INC",vectorExponentIndicatori==2 ? ifmapBIncrement : ifmapAIncrement);       
		setMem("IFMAPB_MOD", 0);
		setMem("OFMAP_INC",ofmapIncrement); 
		setMem("OFMAP_MOD", 0); 
		setSigned("LOOP_SIZE", loopSize);
		setSigned("IFMAPA_SHIFT", ifmapA_Shift);
		setSigned("IFMAPB_SHIFT", ifmapB_Shift);
		setMem("RELU_THR", reluTeshi); 

		setMem("IFMAPB_BASE",vectorExponentIndicatori==2 ? ifmap1Base : ifmap0Base);  
		setMem("IFMAPB_EXP_BASE",ifmapExpBasei);     
		// The output shift gains 1 for an unsigned output mantissa, the opposite adjustment to the
		// inputs, e.g. outputShift 2 gives 3 unsigned or 2 signed.
		setMem("VQUANT_SHIFT", outputShifti+(ofmapMant.getUnsigned() ? 1 : 0)); 

		setMem("IFMAP_A_PREDICAT_VALUE", vectorExponentIndicatori==2 ? ifmapARepeat : ifmapBRepeat);
		setMem("IFMAP_B_PREDICAT_VALUE", vectorExponentIndicatori==2 ? ifmapBRepeat : ifmapARepeat);    
		setMem("IFMAP_EXP_PREDICAT_VALUE", ifmapBExpRepeat);      

		return getFinalConfig();
	}

}
