/*
 * Configures MaxVector2Path from the mantissa shape of the port keyed "input", treating dimension
 * 0 as the channel count and dimension 1 as the pixel count. With one pixel the channels are
 * divided between two paths; otherwise the pixels are divided and each path covers all channels.
 * From that split it derives the loop size, SIL size, per-path predicates, SCMU counters and
 * element counts, then adds base addresses from MemParams.
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.MaxVector2Path;

import utils.RoutineDriver;

public class MaxVector2PathDriver extends RoutineDriver {


	public static final String ifmapPort0 = "ifmapPort0";
	public static final String ifmapPort1 = "ifmapPort1"; 

	public static final String ofmapPort0 = "ofmapPort0";
	public static final String ofmapPort1 = "ofmapPort1";


	public MaxVector2PathDriver(){
		setRoutine(new MaxVector2Path());
	}

	@Override
	public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams,
			Map<String, Integer> MemParams){

		// get input descriptor
		TensorDescriptor ifmapMant = ports.get("input").getMant();
		// Held as double so the divisions by 2.0 below are not truncated before ceil and floor.
		double numberOfChannels =ifmapMant.getShape().getDimSizes(0);
		int combinePathFlag = ifmapMant.getShape().getDimSizes(1) == 1 ? 1 : 0;
		double numberOfPixels =ifmapMant.getShape().getDimSizes(1);
		// calc sdspa parameters
		int loop_size;
		int ifamp_0_predicate;
		int ifamp_1_predicate;
		int sil_size;
		int ofamp_0_number_of_elements;
		int ofamp_1_number_of_elements;
				
	
		if(combinePathFlag == 1){
			// Combine mode, e.g. 5 channels and 1 pixel: loop and SIL size ceil(2.5)*1 = 3,
			// predicates 3 and 2, path 0 gets 1 element and path 1 none.
			loop_size =  (int)Math.ceil(numberOfChannels/2.0) *  (int)numberOfPixels;
			sil_size = loop_size;
			ifamp_0_predicate = (int)Math.ceil(numberOfChannels/2.0) *  (int)numberOfPixels;
			ifamp_1_predicate =  (int)Math.floor(numberOfChannels/2.0) *  (int)numberOfPixels;
			ofamp_0_number_of_elements =ifmapMant.getShape().getDimSizes(1);
			ofamp_1_number_of_elements = 0;
		}
		else{
			// Split mode, e.g. 4 channels and 7 pixels: loop size ceil(3.5)*4 = 16, SIL size 4,
			// predicates 16 and 12, element counts 4 and 3.
			loop_size =  (int)Math.ceil(numberOfPixels/2.0) *  (int)numberOfChannels;
			sil_size = (int)numberOfChannels;
			ifamp_0_predicate =  (int)Math.ceil(numberOfPixels/2.0) *  (int)numberOfChannels;
			ifamp_1_predicate =  (int)Math.floor(numberOfPixels/2.0) *  (int)numberOfChannels;
			ofamp_0_number_of_elements =  (int)Math.ceil(numberOfPixels/2.0);
			ofamp_1_number_of_elements =  (int)Math.floor(numberOfPixels/2.0);
			
		}
		
		
		// find base address
		int ifmap0_Base = MemParams.get(ifmapPort0);
		int ifmap1_Base = MemParams.get(ifmapPort1);
		
		int ofmap0_Base = MemParams.get(ofmapPort0);
		int ofmap1_Base = MemParams.get(ofmapPort1);
		
		// set mem
		setMem("LOOP_SIZE",loop_size);
		setMem("MODE_TYPE",ifmapMant.getModeType());

		setMem("SIL_SIZE",sil_size);

		setMem("IFAMP_0_PREDICATE",ifamp_0_predicate);
		setMem("IFAMP_1_PREDICATE",ifamp_1_predicate);

		setMem("IFMAP_0_BASE",ifmap0_Base);
		setMem("IFMAP_1_BASE",ifmap1_Base);

		// A total size of 1 already makes combinePathFlag 1, so this clears COMBINE_2_PATH for a
		// single element while the combine-mode sizes above stay in effect.
		if(ifmapMant.getShape().getTotalSize() == 1)
			setMem("COMBINE_2_PATH", 0);
		else
			setMem("COMBINE_2_PATH",combinePathFlag);

		setMem("OFMAP_0_BASE",ofmap0_Base);
		setMem("OFMAP_1_BASE",ofmap1_Base);

		//default
		setMem("OFMAP_INC",1);

		// With SIL size 4, SCMU 0 gets counts 3 and 1; in combine mode SCMU 1 gets 32767 and 0
		// whatever the SIL size.
		if(sil_size > 1){
			// scmu0
			setMem("SCMU_0_DIS_CNT",(sil_size -1));
			setMem("SCMU_0_EN_CNT",1);
			setMem("IS_DISABLE_FIRST",1);
			// scmu1
			if(combinePathFlag == 1 ){
				setMem("SCMU_1_DIS_CNT",32767);
				setMem("SCMU_1_EN_CNT", 0);
			}
			else{
				setMem("SCMU_1_DIS_CNT",(sil_size -1));
				setMem("SCMU_1_EN_CNT",1);
			}
		}else{
			//scmu0
			setMem("SCMU_0_DIS_CNT", 0);
			setMem("SCMU_0_EN_CNT", 32767);
			setMem("IS_DISABLE_FIRST",0);
			// scmu1
			if(combinePathFlag == 1 ){
				setMem("SCMU_1_DIS_CNT", 32767);
				setMem("SCMU_1_EN_CNT", 0);
			}
			else{
				setMem("SCMU_1_DIS_CNT", 0);
				setMem("SCMU_1_EN_CNT", 32767);
			}
		}


		setMem("OFAMP_0_NUMBER_OF_ELEMENTS",ofamp_0_number_of_elements);
		setMem("OFAMP_1_NUMBER_OF_ELEMENTS",ofamp_1_number_of_elements);
         
		
		
		return getFinalConfig();
	}
}
