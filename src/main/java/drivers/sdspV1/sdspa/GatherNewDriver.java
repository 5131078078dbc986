/*
 * Configures the GatherNew routine. It computes per-vector element counts and predicates the same
 * way as the Gather setup. It then chooses the store counter and output predicate by comparing
 * Ksize with the input's SIMD width. The logic and mask constants depend on the input mode type,
 * where mode type 1 selects the 16-bit values.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.GatherNew;

import utils.Const;
import utils.RoutineDriver;

public class GatherNewDriver extends RoutineDriver
{
	public static final String ifmapPort   = "inputSlice";
	public static final String indexesPort = "indicesSlice";
	public static final String ofmapPort   = "output";
	public static final String Ksize = "Ksize";
	public GatherNewDriver()
	{
		setRoutine(new GatherNew());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams)
	{
		//get all necessary ports
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		TensorDescriptor indexMant = ports.get(indexesPort).getMant();
		
		int kSize = opParams.get(Ksize);
		
		// elements per 256-bit vector
		int numberOfElementInVec = 256 / (ifmapMant.getBits());
		int numberOfElementInIndexVec = 256 / (indexMant.getBits());
		
		
		//get aligned addresses from memory containers
		int ifmapBase = MemParams.get(ifmapPort);
		int ofmapBase = MemParams.get(ofmapPort);
		int indexesBase = MemParams.get(indexesPort);
		
	    int indexPredicate   = (int) Math.ceil((double)kSize / numberOfElementInIndexVec);
	    int outputPredicate  = (int) Math.ceil((double) kSize / numberOfElementInVec);
	    
	    // This is one less than the number of elements of this mode type per SIMD vector, using
	    // bit counts from Const. It becomes the store counter only when Ksize exceeds the SIMD
	    // width.
	    int storeScmuVal = (Const.NOF_BITS_IN_SIMD_VEC / Const.getNumOfBits(ifmapMant.getModeType())) -1 ;
	    
	    int andVal32Bits = -5;
	    int andVal16Bits = -4;
	    // Mode type 1 picks -4 here and 15 for VALUE_OF_LSB_MASK. Any other mode type picks -5 and
	    // 31.
	    int andVal = ifmapMant.getModeType() == 1 ? andVal16Bits : andVal32Bits;
		setMem("IFMAP_BASE",ifmapBase);
		setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
		setMem("INDEXES_BASE",indexesBase);
		setMem("OFMAP_BASE",ofmapBase);
		setMem("SCMU_LW_DIS_CNT",7);
		setMem("SCMU_LW_EN_CNT",1);
		// When Ksize is above getSimd, the store counter is storeScmuVal and the output predicate
		// is the rounded-up vector count. Otherwise the counter is Ksize minus 1 and one output
		// vector is used, so Ksize 5 gives 4 and 1.
		setMem("SCMU_SW_DIS_CNT",kSize > ifmapMant.getSimd() ? storeScmuVal : ( kSize - 1));
		setMem("SCMU_SW_EN_CNT",1);
		setMem("IFMAP_LENGTH",((ifmapMant.getShape().getTotalSize()) * numberOfElementInVec -1));
		setSigned("LOOP_SIZE",kSize);
		setSigned("OUTPUT_PREDICATE",  kSize > ifmapMant.getSimd() ? outputPredicate : 1);
		setSigned("IN_INDEX_PREDICATE",indexPredicate);
		setSigned("LOGIC_TO_VEC_CONST",andVal);
		// RESIDUE_LOOP_SIZE receives Const's bit count for the mode type, not an element count.
		setSigned("RESIDUE_LOOP_SIZE",Const.getNumOfBits(ifmapMant.getModeType()));
		setSigned("VALUE_OF_LSB_MASK",ifmapMant.getModeType() == 1 ? 15 : 31);

		return getFinalConfig();
	}
}
