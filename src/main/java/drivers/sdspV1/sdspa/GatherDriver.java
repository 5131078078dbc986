/*
 * Configures the Gather routine, which picks input elements by index into the output. getConfig
 * works out how many data and index elements fit in a 256-bit vector and turns Ksize into vector
 * counts for the output and index reads. It then writes bases, fixed SCMU counters and lengths
 * before returning getFinalConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Gather;

import utils.RoutineDriver;

public class GatherDriver extends RoutineDriver
{
	public static final String ifmapPort   = "ifmapPort";
	public static final String indexesPort = "indexesPort";
	public static final String ofmapPort   = "ofmapPort";
	public static final String Ksize = "Ksize";
	public GatherDriver()
	{
		setRoutine(new Gather());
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
		
	    // These are rounded-up vector counts. Ksize 20 with 16-bit indices (16 per vector) needs 2
	    // index vectors, and with 32-bit data (8 per vector) it needs 3 output vectors.
	    int indexPredicate = (int) Math.ceil((double)kSize / numberOfElementInIndexVec);
	    int outputPredicate = (int) Math.ceil((double) kSize / numberOfElementInVec);
		setMem("IFMAP_BASE",ifmapBase);
		setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
		setMem("INDEXES_BASE",indexesBase);
		setMem("OFMAP_BASE",ofmapBase);
		setMem("SCMU_LW_DIS_CNT",7);
		setMem("SCMU_LW_EN_CNT",1);
		setMem("SCMU_SW_DIS_CNT",31);
		setMem("SCMU_SW_EN_CNT",1);
		// IFMAP_LENGTH is the input's total size times elements per vector, minus one. For
		// example, a size of 4 with 16-bit data gives 63.
		setMem("IFMAP_LENGTH",((ifmapMant.getShape().getTotalSize()) * numberOfElementInVec -1));
		setSigned("LOOP_SIZE",kSize);
		setSigned("OUTPUT_PREDICATE",outputPredicate);
		setSigned("IN_INDEX_PREDICATE",indexPredicate);

		return getFinalConfig();
	}
}
