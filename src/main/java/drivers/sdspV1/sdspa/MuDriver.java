/*
 * Configures the Mu routine over a single ifmap. It encodes the reciprocal of the element count as
 * a 16-bit signed fixed-point mantissa through float2fxp and picks the two multiply mode types
 * from the input's signedness. It derives an accumulator shift from the element count and splits
 * the loop size across a high register and a low register.
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Mu;

import utils.RoutineDriver;

public class MuDriver extends RoutineDriver {
	public static final String ifmap = "ifmap";
	public static final String ofmap = "ofmap";

	public MuDriver() {
		super();
		setRoutine(new Mu());
	}
	@Override
	public Map<String,Tuple2<Integer,Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String,
			Integer> opParams, Map<String, Integer> MemParams){
//		calculate parameters

		TensorDescriptor ifmap_Mant=ports.get(MuDriver.ifmap).getMant();

		int	ifmap_Base=MemParams.get(MuDriver.ifmap);
		int ofmap_Base=MemParams.get(MuDriver.ofmap);

		int numOfVecs=ifmap_Mant.getShape().getTotalSize();
		int loop_size=numOfVecs;
		double n_div=(double)1/numOfVecs;
		// nDivMant is 1/n divided by 2^ceil(log2(1/n)) and converted to signed 16 bits. Taking
		// Calc.log2 as base 2, n=6 gives ml 0.25 and round(0.6667*32768)=21845, while n=4 gives
		// ratio 1 and is clamped to 32767.
		int nDivExp=(int)Math.ceil(Calc.log2(n_div));
		int nDivMant=float2fxp(n_div,Math.pow(2,nDivExp),16,false);// 16 bits signed calculation
		int mul_mt_L = 7;
		int mul_mt_R = 8;
		if (ifmap_Mant.getUnsigned()==true) { // for unsigned tensor
			mul_mt_L = 9;
			mul_mt_R = 10;
		}
		int vaccuSilBlock=numOfVecs;
		int log2SilBlock=(int) Math.ceil(Calc.log2(vaccuSilBlock));
		int deltaExp=0;
		if(Calc.log2(vaccuSilBlock)%1==0){
			deltaExp=0;
		}else{
			deltaExp=-1;
		}
		// The net value is 16 minus floor(log2 n): n=8 gives 16-3=13, and n=6 gives 16-(3-1)=14.
		deltaExp=16-(log2SilBlock+deltaExp);
//		set the registers
		setMem("IFMAP_BASE", ifmap_Base);
		setMem("OFMAP_BASE",ofmap_Base);

		setSigned("N_DIV_MANT",nDivMant);

		// The loop size is split into bits 15 to 30 and a 15-bit low part: 40000 gives high 1 and
		// low 7232.
		setSigned("LOOP_SIZE_H", (loop_size & 0x7fff8000) >> 15);
		setSigned("LOOP_SIZE_L", loop_size & 0x7fff);

		setSigned("VMULU_MODE_TYPE_L", mul_mt_L);
		setSigned("VMULU_MODE_TYPE_R", mul_mt_R);

		setSigned("VACCU_SILBLOCK",0);
		setSigned("VACCU_SHIFT",deltaExp);

		return getFinalConfig();
	}
	/**
	 * Divides value by ml and scales the result by 2^nofBits if unsigned or 2^(nofBits-1) if
	 * signed. It then rounds and clamps the result to the representable range, e.g. [-32768,
	 * 32767] for 16 signed bits.
	 */
	public static int float2fxp(double value, double ml, int nofBits, boolean unsigned) {
		long two_power_n;
		long min_val;
		long max_val;
		if (unsigned == true) {
			two_power_n = (long) (Math.pow(2, nofBits));
			min_val = 0;
		} else {
			two_power_n = (long) (Math.pow(2, nofBits - 1));
			min_val = -two_power_n;
		}
		max_val = two_power_n - 1;
		long fraction = Math.round((value / ml) * two_power_n);
		long intVal = Math.max(Math.min(fraction, max_val), min_val);
		return (int) intVal;
	}
}
