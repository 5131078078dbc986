/*
 * Configures the MaxVecPrep16BitP1Obb routine for three output groups: a box vector, a covariance
 * output and an angle vector. Each group is written from one output base plus one or more input
 * offset bases. All base addresses come from MemParams under the port-name constants, and the two
 * DFM flags come from opParams. The box and covariance output increments come from their port
 * descriptors.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxVecPrep16BitP1Obb;

import utils.RoutineDriver;

public class MaxVecPrep16BitP1ObbDriver extends RoutineDriver {
	//in 
	public static final String inClassIndx0Port = "inClassIndx0Port"; 
	public static final String inMaxIndx0VecPort = "inMaxIndx0VecPort"; 
	public static final String inElementIndxPort = "inElementIndxPort"; 
	public static final String maxBoxOffsetPort = "maxBoxOffsetPort"; 

	// out
	public static final String outMaxBoxVecPort = "outMaxBoxVecPort"; 
	/**
	 * An opParams key rather than a memory port; it decides whether the box output increment is
	 * taken from its descriptor.
	 */
	public static final String isDfmOutput0 = "isDfmOutput0";

	//in 
	public static final String maxCovAOffsetPort = "maxCovAOffsetPort"; 
	public static final String maxCovBOffsetPort = "maxCovBOffsetPort";
	public static final String maxCovCOffsetPort = "maxCovCOffsetPort";
	public static final String maxCovSOffsetPort = "maxCovSOffsetPort";
	// out
	public static final String outCovPort = "outCovPort";
	/**
	 * Same role as isDfmOutput0, but for the covariance output increment.
	 */
	public static final String isDfmOutput1 = "isDfmOutput1";
	
	//in 	
	public static final String maxAngleOffsetPort = "maxAngleOffsetPort"; 
	// out
	public static final String outMaxAngleVecPort = "outMaxAngleVecPort"; 

	// c'tor
	public MaxVecPrep16BitP1ObbDriver(){
		setRoutine(new MaxVecPrep16BitP1Obb());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams){

		// Descriptors must exist in ports for these names: Map.get yields null for a missing key
		// and getMant then throws, even when a DFM flag later leaves the increment unread.
		TensorDescriptor inMaxIndx0VecMant = ports.get(inMaxIndx0VecPort).getMant();
		TensorDescriptor outMaxBoxVecMant = ports.get(outMaxBoxVecPort).getMant();
		
		TensorDescriptor outCovMant = ports.get(outCovPort).getMant();
		
		int isDfmOutput0i =  opParams.get(isDfmOutput0);
		int isDfmOutput1i =  opParams.get(isDfmOutput1);
		
		// find the base addresses
		int inClassIndx0Base = MemParams.get(inClassIndx0Port);
		int inMaxIndx0VecBase = MemParams.get(inMaxIndx0VecPort);
		int inElementIndxBase = MemParams.get(inElementIndxPort);
		int maxBoxOffsetBase = MemParams.get(maxBoxOffsetPort);
		int outMaxBoxVecBase = MemParams.get(outMaxBoxVecPort);
		
		int maxCovAOffsetBase = MemParams.get(maxCovAOffsetPort);
		int maxCovBOffsetBase = MemParams.get(maxCovBOffsetPort);
		int maxCovCOffsetBase = MemParams.get(maxCovCOffsetPort);
		int maxCovSOffsetBase = MemParams.get(maxCovSOffsetPort);
		int outCovBase = MemParams.get(outCovPort);
		
		int maxAngleOffsetBase = MemParams.get(maxAngleOffsetPort);
		int outMaxAngleVecBase = MemParams.get(outMaxAngleVecPort);
		
		// Only a flag equal to 1 forces 0; any other value uses element 0 of the output mantissa's
		// meminc, e.g. flag 0 with meminc [4, 64] gives OUT_BOX_INC 4.
		int outBoxInc = isDfmOutput0i == 1 ? 0 : outMaxBoxVecMant.getMeminc().get(0);
		int outCovInc = isDfmOutput1i == 1 ? 0 : outCovMant.getMeminc().get(0);
		
		// set memories
		setMem("IN_CLASS_INDX0_BASE",inClassIndx0Base);
		setMem("IN_MAX_INDX0_VEC_BASE",inMaxIndx0VecBase);
		setMem("IN_ELEMENT_INDX_BASE",inElementIndxBase);
		setMem("MAX_BOX_OFFSET_BASE",maxBoxOffsetBase);
		setMem("OUT_MAX_BOX_VEC_BASE",outMaxBoxVecBase);
		setMem("OUT_BOX_INC",outBoxInc);
		setMem("MAX_COVA_OFFSET_BASE",maxCovAOffsetBase);
		setMem("MAX_COVB_OFFSET_BASE",maxCovBOffsetBase);
		setMem("MAX_COVC_OFFSET_BASE",maxCovCOffsetBase);
		setMem("MAX_COVS_OFFSET_BASE",maxCovSOffsetBase);
		setMem("OUT_COV_BASE",outCovBase);
		setMem("OUT_COV_INC",outCovInc);
		setMem("MAX_ANGLE_OFFSET_BASE",maxAngleOffsetBase);
		setMem("OUT_MAX_ANGLE_VEC_BASE",outMaxAngleVecBase);
		

		return getFinalConfig();
	}

}
