/*
 * Builds the configuration for a 3x3 convolution routine with one input channel, eight output
 * channels and a partial-sum input, computed from the ifmap, psum and ofmap tensor descriptors
 * plus base addresses and a `dw` step. Every value is recorded by name through `setMem`, and
 * `getConfig` returns whatever `getFinalConfig` yields afterwards. Ifmap, psum-in and psum-out
 * walks each get a height stride and repeat, plus width strides scaled by `dw`. Width repeats use
 * `ifmapWLength / dw`.
 */
package drivers.sdspV1.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspc.Conv3x3x1x1NoPsumShift;

import utils.RoutineDriver;

public class Conv3x3x1x1NoPsumShiftDriver extends RoutineDriver{
	public static final String ifmapPort = "ifmapPort";
	public static final String psumPort = "psumPort";
	public static final String coeffPort0 = "coeffPort0";
	public static final String coeffPort1 = "coeffPort1";
	public static final String coeffPort2 = "coeffPort2";
	public static final String ofmapPort = "ofmapPort";
	
	public static final String dw = "dw";
	
	public Conv3x3x1x1NoPsumShiftDriver(){
		super();
		setRoutine(new Conv3x3x1x1NoPsumShift());
	}
	

	/**
	 * Every port key and every `MemParams` or `opParams` key read here must be present. A missing
	 * `Integer` throws `NullPointerException` when it is unboxed to `int`.
	 */
	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(
			Map<String, EtensorDescriptor> ports,
			Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		TensorDescriptor psumMant = ports.get(psumPort).getMant();
		TensorDescriptor ofmapMant = ports.get(ofmapPort).getMant();
		
		int ifmapBase = MemParams.get(ifmapPort);
		int psumBase = MemParams.get(psumPort);
		int coeffBaseCh0 = MemParams.get(coeffPort0);
		int coeffBaseCh1 = MemParams.get(coeffPort1);
		int coeffBaseCh2 = MemParams.get(coeffPort2);
		int ofmapBase = MemParams.get(ofmapPort);
		// `dw` must be non-zero, because it divides `ifmapWLength` several times below. The
		// division truncates, so with width 15 and `dw` 2 the width repeat is 7.
		int dw = opParams.get(Conv3x3x1x1NoPsumShiftDriver.dw);
		
		int ifmapWInc = ifmapMant.getDimInc(1);
		int ifmapWLength = ifmapMant.getDimSize(1);
		int ifmapHInc = ifmapMant.getDimInc(0);
		int ifmapHLength = ifmapMant.getDimSize(0);
		
		// Output strides and the output height repeat are read from the psum descriptor, not from
		// `ofmapMant`.
		int ofmapWInc = psumMant.getDimInc(1);
		int ofmapHInc = psumMant.getDimInc(0);
		int ofmapHLength = psumMant.getDimSize(0);
		
		int psumHLength = psumMant.getDimSize(0);
		int psumWInc = psumMant.getDimInc(1);
		int psumHInc = psumMant.getDimInc(0);
		
		int NOF_ICH = 1;
		int NOF_OCH = 8;
		int K_COEFF = 3;
		// 1 * 8 * 3 gives a coefficient loop of 24.
		int coeffLoopSize = NOF_ICH*NOF_OCH*K_COEFF;
		
		setMem("COEFF_LOOP_SIZE",coeffLoopSize);
		setMem("CONV_LOOP_SIZE",ifmapMant.getDimSize(0)*ifmapMant.getDimSize(1));
		setMem("DELAY_LINE_DEPTH", ifmapMant.getDimSize(0));
		
		setMem("COEFF_COL0_BASE",coeffBaseCh0);
		setMem("COEFF_COL1_BASE",coeffBaseCh1);
		setMem("COEFF_COL2_BASE",coeffBaseCh2);
		
		setMem("IFMAP_BASE",ifmapBase);
		setMem("PSUM_IN_BASE",psumBase);
		setMem("PSUM_OUT_BASE",ofmapBase);
		
		setMem("OUTPUT_PREDICATE",ofmapMant.getDimSize(1)*ofmapMant.getDimSize(2));
		setMem("SCMU_ENABLE_PATTERN",ofmapMant.getDimSize(1));
		// The ifmap height minus the ofmap's second dimension. For example, 16 - 14 gives 2.
		setMem("SCMU_DISABLE_PATTERN",ifmapMant.getDimSize(0)-ofmapMant.getDimSize(1));
		
		
		// A psum whose first two dimensions multiply to 1 is a single value. Its strides, width
		// offset and phase step are zeroed, the modulus becomes `-1>>>17` (32767) and the
		// predicate becomes 1. Any larger psum takes its strides from its own layout.
		if(psumMant.getDimSize(1)*psumMant.getDimSize(0) == 1)
		{
			setMem("PSUM_IN_INC_H",0);
			setMem("PSUM_IN_INC_W",0);
			setMem("PSUM_IN_OFF_W",0);
			setMem("PSUM_IN_MOD_W",-1>>>17);
			setMem("PSUM_IN_INC_PHASE",0);
			setMem("PSUM_IN_PREDICATE",1);
			
		}
		else
		{
			setMem("PSUM_IN_INC_H",psumHInc);
			setMem("PSUM_IN_INC_W",psumWInc*dw);
			// This is the width offset of output columns left after a 3-wide kernel. For example,
			// width 16, `dw` 2 and stride 1 give (8 - 2) * 1 * 2 = 12.
			setMem("PSUM_IN_OFF_W",((ifmapWLength/dw)-(K_COEFF-1))*psumWInc*dw);
			setMem("PSUM_IN_MOD_W",ifmapWLength*psumWInc);
			setMem("PSUM_IN_INC_PHASE",psumWInc);
			setMem("PSUM_IN_PREDICATE",ofmapMant.getDimSize(1)*ofmapMant.getDimSize(2));
		}
		
		setMem("IFMAP_INC_H",ifmapHInc);
		setMem("IFMAP_RPT_H",ifmapHLength);
		setMem("IFMAP_INC_W",ifmapWInc*dw);
		setMem("IFMAP_RPT_W",ifmapWLength/dw);
		setMem("IFMAP_INC_PHASE",ifmapWInc);
		// An unsigned ifmap writes mode 2. A signed ifmap writes 0.
		setMem("INVERT_MSB_MODE",ifmapMant.getUnsigned()?2:0);
		
		
		setMem("PSUM_OUT_INC_D1",ofmapHInc);
		setMem("PSUM_OUT_RPT_D1",ofmapHLength);
	
		setMem("PSUM_OUT_OFF_D2",((ifmapWLength/dw)-(K_COEFF-1))*ofmapWInc*dw);
		setMem("PSUM_OUT_MOD_D2",ifmapWLength*ofmapWInc);
		setMem("PSUM_OUT_INC_D2",ofmapWInc*dw);
		setMem("PSUM_OUT_RPT_D2",ifmapWLength/dw);
		
		setMem("PSUM_OUT_INC_D3",ofmapWInc);
		setMem("PSUM_IN_RPT_H",psumHLength);
		setMem("PSUM_IN_RPT_W",ifmapWLength/dw);
		
		return getFinalConfig();
	}

}
