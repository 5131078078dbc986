/*
 * Configures a Promote routine. getConfig derives the loop length, exponent shifts and pointers
 * from the input0 and output0 descriptors. It then uses getTotalSize prefix products around the
 * SIMD dimension to set the write-enable, write-disable and predicate counts, which differ only
 * when the SIMD output size is odd.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Promote;

import utils.RoutineDriver;

public class PromoteDriver extends RoutineDriver{
	public PromoteDriver() {
		setRoutine(new Promote());
	}
	
	public static final String expin = "expin";
	public static final String expout = "expout";
	public static final String simdOutIdx = "simdOutIdx";
	public static final String simdOutPhySize = "simdOutPhySize";
	public static final String output1Base = "output1Base";

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams , Map<String, Integer> MemParams){
		TensorDescriptor ifmapMant = ports.get("input0").getMant();
		TensorDescriptor ofmapMant = ports.get("output0").getMant();
		
		int loopSize;
		int simdIndex;
		int simdOutSize ;
		
		int expIn, expOut , deltaExp;
		int ifmapBase, ofmapBase0, ofmapBase1;
		
		loopSize = (int) ifmapMant.getShape().getTotalSize();
		simdIndex = opParams.get(simdOutIdx);
		simdOutSize = opParams.get(simdOutPhySize);
		
		expIn = (int) opParams.get(expin);
		expOut = (int) opParams.get(expout);
		deltaExp  = expIn - expOut ;
		
		ifmapBase = MemParams.get("input0Base");		
		ofmapBase0 = MemParams.get("output0Base");	
		// With a SIMD output size of 1, both output pointers share output0Base and output1Base is
		// never looked up.
		ofmapBase1 = simdOutSize == 1 ? ofmapBase0 : MemParams.get(output1Base);	
		
		
		setSigned("LOOP_SIZE_PTR", loopSize);
		setMem("IFMAP_PTR", ifmapBase);
		setMem("OFMAP0_PTR", ofmapBase0);
		setMem("OFMAP1_PTR", ofmapBase1);
		setSigned("OFMAP_INC_D1", 0);
		setSigned("IFMAP_INC_D1", 0);
		setSigned("SHIFT_IN_CONST", 16 -( ifmapMant.getUnsigned() ? 1 :0));
		// expIn 5 and expOut 3 give deltaExp 2, so POS 2 and NEG 0; swapping them gives POS 0 and
		// NEG 2.
		setSigned("SHIFT_OUT_CONST_POS", Math.max(0, deltaExp));
		setSigned("SHIFT_OUT_CONST_NEG", Math.max(0, -deltaExp));
		setSigned("IN_MODE_TYPE", ifmapMant.getModeType());
		setSigned("OUT_MODE_TYPE", ofmapMant.getModeType());
		
		boolean isOutSimdEven = (simdOutSize % 2 ==0);
		// For dims 2,3,4 with simdIndex 1, the product before the SIMD dimension is 2 and chEn is
		// 2, giving 4 enabled and 2 disabled cycles; simdIndex 0 makes that product 1.
		int dimTotalSizeBeforeSimd = getTotalSize(ports.get("input0"),(simdIndex-1));
		int chEn = (int) ifmapMant.getDimSize(simdIndex)-1;
		int numOfEn = dimTotalSizeBeforeSimd*chEn;
		int numOfDis = dimTotalSizeBeforeSimd;
		

		
		int dimTotalSize = getTotalSize(ports.get("input0"),(ifmapMant.getNofDim()-1));
		int dimTotalSizeIncludeSimd = getTotalSize(ports.get("input0"),simdIndex);
		int dimTotalSizeAfterSimd = dimTotalSize/dimTotalSizeIncludeSimd;
		// In the same example, 24 over 6 leaves 4 trailing elements, so the predicate is loopSize
		// minus 2 * 4.
		int predicate = loopSize - dimTotalSizeBeforeSimd * dimTotalSizeAfterSimd;
		
		// An even SIMD output size enables writes on every loop step and uses the full loop size
		// as predicate.
		setSigned("IFMAP_WRITE_EN_CYC_PTR", (isOutSimdEven)? loopSize : numOfEn);
		setSigned("IFMAP_WRITE_DIS_CYC_PTR", (isOutSimdEven)? 0 : numOfDis);
		setSigned("OUTPUT1_PREDICATE_VAL", (isOutSimdEven)? loopSize : predicate);
		setSigned("S2V_MODE_TYPE", ifmapMant.getBits() == 8? 0:1);
		
		
		return getFinalConfig();
	}
	
	/**
	 * Returns the product of mantissa dimension sizes 0 through dimIdx inclusive; a negative
	 * dimIdx skips the loop and returns 1.
	 */
	protected Integer getTotalSize(EtensorDescriptor in, int dimIdx) {
		int numOfEn = 1;

        for( int i = 0; i <= dimIdx; i++){
        	numOfEn *= in.getMant().getDimSize(i);
        }
		return numOfEn;
	}
}
