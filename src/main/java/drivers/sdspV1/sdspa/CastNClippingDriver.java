/*
 * Turns a cast-with-clipping request into register values for the CastNClipping routine. getConfig
 * reads the input and output mantissa descriptors, the two bounds and the input and output
 * exponents. It then adjusts mode types, thresholds and the shift according to whether each side
 * is signed, writes everything with setSigned and returns getFinalConfig. Ports are looked up by
 * the literal names input0 and output0, and bases by input0Base and output0Base.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.CastNClipping;

import utils.RoutineDriver;

public class CastNClippingDriver extends RoutineDriver
{
	public static final String lowerBound = "lowBound";
	public static final String upperBound = "highBound";
	public static final String expin = "expin";
	public static final String expout = "expout";
	public static final String ifmapPort = "input0Base";
	public static final String ofmapPort = "output0Base";

	public CastNClippingDriver()
	{
		setRoutine(new CastNClipping());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams)
	{
		TensorDescriptor ifmapMant = ports.get("input0").getMant();
		TensorDescriptor ofmapMant = ports.get("output0").getMant();

		int highThr = opParams.get(CastNClippingDriver.upperBound);
		int lowThr = opParams.get(CastNClippingDriver.lowerBound);
		int expin = opParams.get(CastNClippingDriver.expin);
		int expout = opParams.get(CastNClippingDriver.expout);
		int reluModeType = ifmapMant.getModeType();
		boolean isOfmapUnsigned = ofmapMant.getUnsigned();
		int shiftMlOutMode = ifmapMant.getModeType();
		int shiftMode = (ifmapMant.getUnsigned())?0:ifmapMant.getModeType();  // no shift mode for unsigned ifmap

		int ifmapMT = ifmapMant.getModeType();
		// An unsigned input with a signed output is handled as an unsigned output: the relu mode
		// becomes 3 and the upper bound doubles, so 127 becomes 254. Because isOfmapUnsigned is
		// now true, every later signedness test sees this case as unsigned to unsigned.
		if((isOfmapUnsigned == false) && (ifmapMant.getUnsigned() == true))
		{
			isOfmapUnsigned = true;
			reluModeType = 3;
			highThr *= 2;
		}

		// A signed input with an unsigned output forces mode type 3 on both the shift output and
		// IFMAP_MODE_TYPE. This is also the case that adds one to the shift further down.
		if((isOfmapUnsigned == true) && (ifmapMant.getUnsigned() == false))
		{
			shiftMlOutMode = 3;
			ifmapMT = 3;
		}

		// no relu threshold when ifmap and ofmap have the same signedness
		int reluThHigh = (((isOfmapUnsigned == true)  && (ifmapMant.getUnsigned())) ||
				((isOfmapUnsigned == false) && (ifmapMant.getUnsigned() == false)))?0:0xffff;

		// a negative lower bound is clamped to 0 when ifmap or ofmap is unsigned
		if( ((ifmapMant.getUnsigned()) || (isOfmapUnsigned)) && (lowThr < 0))
		{
			lowThr = 0;
		}
		
		int ifmapBase = MemParams.get("input0Base");
		int ofmapBase = MemParams.get("output0Base");

		setSigned("IFMAP_BASE",ifmapBase);
		setSigned("LOOP_SIZE",ifmapMant.getShape().getTotalSize());
		setSigned("IFMAP_MODE_TYPE",ifmapMT);
		setSigned("OFMAP_BASE",ofmapBase);
		setSigned("UPPER_BOUND",highThr);
		setSigned("LOWER_BOUND",lowThr);
		setSigned("RELU_MODE_TYPE",reluModeType);
		setSigned("RELU_THR",reluThHigh);

		// The shift is the exponent difference. For example, expin 10 and expout 7 give 3, or 4
		// when the input is signed and the output unsigned.
		int shiftMlOut =  expin - expout;
		if(isOfmapUnsigned && (ifmapMant.getUnsigned() == false))
		{
			shiftMlOut++;
		}
      else
	   {
			if((isOfmapUnsigned == false) && (ifmapMant.getUnsigned()))
			{
				shiftMlOutMode = 0;
				//shiftMode is already set to 0
			}
	   }

		setSigned("SHIFT_ML_OUT_MODE_TYPE",shiftMlOutMode);
		setSigned("SHIFT_MODE_TYPE",shiftMode);
		setSigned("SHIFT_ML",shiftMlOut); 
		
		return getFinalConfig();
	}
}
