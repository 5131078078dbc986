/*
 * Sets up the CpDfm routine's two base addresses and its loop count. getConfig takes the
 * input0Base and output0Base addresses from MemParams. It derives LOOP_SIZE from a slice of the
 * output mantissa along the dimension named by simdOutIdx, then returns getFinalConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.CpDfm;

import utils.RoutineDriver;

public class CpDfmDriver extends RoutineDriver
{
	public static final String expin = "expin";
	public static final String expout = "expout";
	public static final String simdOutIdx = "simdOutIdx";
	public static final String simdOutPhySize = "simdOutPhySize";//the physical size
	public static final String reluThHigh = "highBound";
	public static final String deltaExp = "deltaExp";
	public static final String input1Base  = "input1Base";

	public CpDfmDriver()
	{
		setRoutine(new CpDfm());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams)
	{
		//get the base addresses from the memory containers
		int ifmapBase = MemParams.get("input0Base");
		int ofmapBase = MemParams.get("output0Base");

		TensorDescriptor ofmapMant = ports.get("output0").getMant();

		int simdIndex = opParams.get("simdOutIdx"); 
		Shape AguSrcOffset = new Shape(ofmapMant.getShape().getDimSizesArray());

		// The slice is requested on dimension simdIndex, starting at that dimension's last index
		// (size minus 1), with the remaining arguments 1 and 1. Only its total element count is
		// used.
		TensorDescriptor slice = ofmapMant.getSlice(simdIndex, AguSrcOffset.getDimSizes(simdIndex) -1, 1 ,1);
		
		setMem("INPUT_BASE",ifmapBase);
		setMem("OUTPUT_BASE",ofmapBase);
		setSigned("LOOP_SIZE", slice.getShape().getTotalSize());
		
		return getFinalConfig();
	}

	/**
	 * Multiplies the mantissa sizes of dimensions 0 through dim inclusive. For example, sizes 2,
	 * 3, 4 with dim 1 give 6, and a negative dim returns 1.
	 */
	protected Integer getTotalSize(EtensorDescriptor in, int dim)
	{
		int numOfEn = 1;
		for(int i = 0; i<=dim; i++)
			numOfEn *= in.getMant().getDimSize(i);
		return numOfEn;
	}
	
	/**
	 * A zero threshold becomes 0x7fff for unsigned data and stays 0 for signed data. Any nonzero
	 * threshold is returned unchanged.
	 */
	private int getReluThHigh(int reluThHigh, boolean unsigned)
	{
		if(reluThHigh == 0)
		{
			return (unsigned)?(0x00007fff):0;
		}

		return reluThHigh;
	}
}
