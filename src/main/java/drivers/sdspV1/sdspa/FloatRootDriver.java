/*
 * Configures the FloatRoot routine, which reads a variance tensor through a lookup table and
 * writes separate mantissa and exponent outputs. getConfig combines the input exponent with BO, a
 * value derived from nofElementsSum, into an even exponent passed as IN_EXP. It also sets the loop
 * count and predicate from the variance element count. The key names are instance fields rather
 * than static constants.
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.FloatRoot;

import utils.RoutineDriver;

public class FloatRootDriver extends RoutineDriver
{
	public FloatRootDriver()
	{
		setRoutine(new FloatRoot());
	}
	
	public final String epsilonMant = "epsilonMant";
	public final String lutPort = "lutPort";
	public final String variancePort = "variancePort";
	public final String outMant = "outMant";
	public final String outExp = "outExp";
	public final String inExp = "expIn";
	public final String sil = "nofElementsSum";

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams)
	{
		int inExp = opParams.get(this.inExp);
		int sil = opParams.get(this.sil);
		int varianceBase = MemParams.get(this.variancePort);
		int ofmapMant_Base = MemParams.get(this.outMant);
		int ofmapExp_Base = MemParams.get(this.outExp);
		int lutBase = MemParams.get(this.lutPort);
		TensorDescriptor varMant = ports.get("input0").getMant();
		
		int loop_size = varMant.getShape().getTotalSize();
		// BO is the rounded-up result of Calc.log2 applied to the element count.
		int BO = (int) Math.ceil(Calc.log2(sil));

		int VaccuShift = 0;
		//when the summed exponent is odd the VaccuShift should change to 1. 
		if (((BO+VaccuShift+((inExp*2)+1))%2) !=0)
		{
			VaccuShift = 1;
		}
		else
		{
			VaccuShift = 0;
		}

		// exponent of the multiplier output, made even by VaccuShift
		int mulOutExp =  (inExp*2)+1+VaccuShift+BO;
		
		setMem("LUT_BASE", lutBase);
		setMem("LUT_MODE_TYPE", 1);
		setMem("LOOP_SIZE", loop_size);
		setMem("OFMAP_MANT_BASE", ofmapMant_Base);
		setMem("OFMAP_EXP_BASE", ofmapExp_Base);
		// The predicate is half the element count, rounded down by integer division, so 9 elements
		// give 4.
		setMem("OFMAP_PREDICAT", (loop_size/2));
		setMem("IN_EXP",  mulOutExp);
		setMem("IFMAP_BASE",  varianceBase       );

		return getFinalConfig();
	}
}
