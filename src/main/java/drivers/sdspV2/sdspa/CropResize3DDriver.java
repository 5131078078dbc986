/*
 * Turns tensor descriptors, operator parameters and memory base addresses into the configuration
 * for a crop-and-resize routine. getConfig picks the input descriptor by simulator mode and reads
 * sizes, start offsets and step rates per axis according to ncoMode. It derives the cycles per
 * output and the accumulator settings from the nearest versus non-nearest choice, then writes
 * NCO3DU and BILINU ASIP registers and named memory values before returning getFinalConfig().
 * getHighLow splits 32-bit starts and rates into 16-bit halves. get_rate and quant turn a size
 * ratio into a fixed-point step with 2^-16 resolution, and getFlaot maps such a step back to a
 * double.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.CropResize;

import utils.RoutineDriver;

public class CropResize3DDriver  extends RoutineDriver {

    /**
     * Port tags that key both the descriptors map and the MemParams map in getConfig.
     */
    public static final String inVec = "input0";
    public static final String inVec_A = "inVec_A";
    public static final String inVec_B = "inVec_B";
    public static final String inVec_C = "inVec_C";
    public static final String inVec_D = "inVec_D";
    public static final String outVec = "outPort";
    public static final String nco_inoutVec = "nco_inoutVec";
    
    

    public CropResize3DDriver()
    {
        setRoutine(new CropResize());
    }

    @Override
    public Map<String,Tuple2<Integer,Integer>> getConfig(Map<String, EtensorDescriptor> descriptors,
                                                         Map<String, Integer> opParams,
                                                         Map<String, Integer> MemParams){
    	
    	// With isSimulatorMode == 1 the input map comes from the inVec_A port, otherwise from
    	// input0; intValue() on a missing key throws NullPointerException.
    	EtensorDescriptor ifmap = opParams.get("isSimulatorMode").intValue() == 1? descriptors.get(inVec_A) : descriptors.get(inVec);
        EtensorDescriptor nco = descriptors.get(nco_inoutVec);
        EtensorDescriptor ofmap = descriptors.get(outVec);
        
        int isModeNearest = opParams.get("isModeNearest");
        int expIn = opParams.get("expIn");
        int expOut = opParams.get("expOut");
        int oobValue = opParams.get("oobValue");
        
        int nco_mode = opParams.get("ncoMode");
        // Only modes 1 and 3 count as 3D and read Z sizes, start and rate below.
        int is3D = (nco_mode == 1 || nco_mode == 3) ? 1 : 0;
        
        int nItemsInX = opParams.get("nItemsInX");
        int nItemsInY = opParams.get("nItemsInY");
        int nItemsInZ = 0;
                
        int nItemsOutX = opParams.get("nItemsOutX");
        int nItemsOutY = opParams.get("nItemsOutY");
        int nItemsOutZ = 0;
                
        int startX = opParams.get("startX");
        int startY = opParams.get("startY");
        int startZ = 0;
        
        int rateX = 0;
        int rateXy = 0;
        int rateXz = 0;
        int rateY = 0;
        int rateYx = 0;
        int rateYz = 0;
        int rateZ = 0;
        int rateZx = 0;
        int rateZy = 0;
                
        rateX = opParams.get("rateX");
        rateY = opParams.get("rateY");
        
        // In the 2D modes the Z values stay 0, except that mode 4 forces startZ to 1.
        if(is3D == 1){
            nItemsInZ = opParams.get("nItemsInZ");
            nItemsOutZ = opParams.get("nItemsOutZ");
            startZ = opParams.get("startZ");
            rateZ = opParams.get("rateZ");
        }else
        	startZ = (nco_mode == 4) ? 1 : 0;

        
        
        // ncoMode selects which cross-axis rates are read: none for 0 and 1, XY/YX for 2, all six
        // for 3, and XY, YX, ZX, ZY for 4; any other mode throws before any register or memory
        // value is written.
        switch (nco_mode) {
        	case 0:
        		//no changes
        		break;
			case 1:
				//no changes
					break;
        	case 2:
        		rateXy = opParams.get("rateXy");
                rateYx = opParams.get("rateYx");
        		break;
        	case 3:
                rateXy = opParams.get("rateXy");
                rateXz = opParams.get("rateXz");
                rateYx = opParams.get("rateYx");
                rateYz = opParams.get("rateYz");
                rateZx = opParams.get("rateZx");
                rateZy = opParams.get("rateZy");
                break;
        	case 4:
                rateXy = opParams.get("rateXy");
                rateYx = opParams.get("rateYx");
                rateZx = opParams.get("rateZx");
                rateZy = opParams.get("rateZy");
                break;
			default:
				throw new RuntimeException("nco mode not supported");
        
        }
       
        // Output shift is the exponent difference, e.g. expIn 8 and expOut 5 give 3.
        int outShift = expIn - expOut;
        
        // VMUL mode type is 2 for an unsigned input mantissa and 1 for a signed one.
        int vmulMT = (ifmap.getMant().unsigned ? 2 : 1);
        int numOfCycle = 1;
        int vacc_shift = 0;
        int vacc_sil = 1;
        int scmu_disable_first = 0;
        int scmu_num_of_enables = 1;
        int scmu_num_of_disbles = 0;

        // Only modes 1 and 3 with isModeNearest == 0 take two cycles per output; they also set the
        // accumulator SIL to 2 and the SCMU to disable first, with one enable and one disable. All
        // other modes keep the one-cycle defaults above.
        switch (nco_mode) {
			case 1:
			case 3:
				if( isModeNearest == 0){
					numOfCycle = 2;
					vacc_sil = 2;
					scmu_disable_first = 1;
					scmu_num_of_enables = 1;
					scmu_num_of_disbles = 1;
				}				
				break;
				
			default:
        
        }
        
        int scalarMul_MT = ((nco_mode == 4)? 1 : 3);
        int scalarMul_ML = 15;
        
        int ncoReg_flip = 1;
        // The two-cycle output flag is 1 exactly when the switch above raised numOfCycle to 2.
        int ncoReg_out2cycles = numOfCycle == 2? 1 : 0;
        
    	
    	// All six port keys must be present in MemParams, since unboxing a missing one throws
    	// NullPointerException.
    	int inVec_A_Base = MemParams.get(inVec_A);
        int inVec_B_Base = MemParams.get(inVec_B);
        int inVec_C_Base = MemParams.get(inVec_C);
        int inVec_D_Base = MemParams.get(inVec_D);
        int outVec_Base = MemParams.get(outVec);
        int nco_outVec_Base = MemParams.get(nco_inoutVec);
        
      //NCO3DU parameters  
        setAsipConfiguration("NCO3DU0.NITEMS_OUT_X", nItemsOutX);
        setAsipConfiguration("NCO3DU0.NITEMS_OUT_Y", nItemsOutY);
        setAsipConfiguration("NCO3DU0.NITEMS_OUT_Z", nItemsOutZ);
        // In simulator mode FLIP and OUTPUT2CYCLES are separate registers; otherwise they are
        // packed into CFG with out2cycles at bit 2 and flip at bit 0, e.g. (1<<2)+1 = 5.
        if(opParams.get("isSimulatorMode") == 1){
            setAsipConfiguration("NCO3DU0.FLIP", ncoReg_flip);
            setAsipConfiguration("NCO3DU0.OUTPUT2CYCLES", ncoReg_out2cycles);
        }            
        else
            setAsipConfiguration("NCO3DU0.CFG", (ncoReg_out2cycles<<2) + ncoReg_flip);
        
        //BILINU parameters
        setAsipConfiguration("BILINU0.NITEMS_IN_X", nItemsInX);
        setAsipConfiguration("BILINU0.NITEMS_IN_Y", nItemsInY);
        setAsipConfiguration("BILINU0.NITEMS_IN_Z", nItemsInZ);
        setAsipConfiguration("BILINU0.3D_MODE", is3D);
        setAsipConfiguration("BILINU0.MODE_NEAREST", isModeNearest);
        
        
        // Counts output elements times cycles per element, e.g. mode 3 non-nearest with a 4x3x2
        // output gives 4*3*2*2 = 48.
        int loop_size = nItemsOutX * nItemsOutY * (is3D == 1 ? nItemsOutZ : 1) * numOfCycle;
        int ofmapMT = ofmap.getMant().getModeType();
        
        
    	
        setMem("in_VEC_A_BASE", inVec_A_Base);
        setMem("in_VEC_B_BASE", inVec_B_Base);
        setMem("in_VEC_C_BASE", inVec_C_Base);
        setMem("in_VEC_D_BASE", inVec_D_Base);
        setMem("NCO_OUT_BASE", nco_outVec_Base);
        setMem("OFMAP_BASE", outVec_Base);

        // Each start and rate goes to memory as its upper and lower 16 bits from getHighLow, so
        // both halves are needed to rebuild the 32-bit value.
        setMem("START_X_HIGH", getHighLow(startX).first);
        setMem("START_X_LOW", getHighLow(startX).second);
        setMem("START_Y_HIGH", getHighLow(startY).first);
        setMem("START_Y_LOW", getHighLow(startY).second);
        setMem("START_Z_HIGH", getHighLow(startZ).first);
        setMem("START_Z_LOW", getHighLow(startZ).second);

        setMem("RATE_X_HIGH", getHighLow(rateX).first);
        setMem("RATE_X_LOW", getHighLow(rateX).second);
        setMem("RATE_XY_HIGH", getHighLow(rateXy).first);
        setMem("RATE_XY_LOW", getHighLow(rateXy).second);
        setMem("RATE_XZ_HIGH", getHighLow(rateXz).first);
        setMem("RATE_XZ_LOW", getHighLow(rateXz).second);

        setMem("RATE_Y_HIGH", getHighLow(rateY).first);
        setMem("RATE_Y_LOW", getHighLow(rateY).second);
        setMem("RATE_YX_HIGH", getHighLow(rateYx).first);
        setMem("RATE_YX_LOW", getHighLow(rateYx).second);
        setMem("RATE_YZ_HIGH", getHighLow(rateYz).first);
        setMem("RATE_YZ_LOW", getHighLow(rateYz).second);

        setMem("RATE_Z_HIGH", getHighLow(rateZ).first);
        setMem("RATE_Z_LOW", getHighLow(rateZ).second);
        setMem("RATE_ZX_HIGH", getHighLow(rateZx).first);
        setMem("RATE_ZX_LOW", getHighLow(rateZx).second);
        setMem("RATE_ZY_HIGH", getHighLow(rateZy).first);
        setMem("RATE_ZY_LOW", getHighLow(rateZy).second);

        setMem("NCO_MODE", nco_mode);
        setMem("SMULDIV_ML", scalarMul_ML);
        setMem("SMULDIV_MT", scalarMul_MT);
        setMem("VADD0_ML", 0);
        setMem("VADD1_ML", 0);
        setMem("VACCU_SIL", vacc_sil);
        setMem("VACCU_SHIFT", vacc_shift);
        setMem("VMUL_MT", vmulMT);
        setMem("OUT_SHIFT", outShift);
        setMem("OOB_VALUE", oobValue);
        setMem("SCMU_DIS_FIRST_MODE", scmu_disable_first);
        setMem("SCMU_NUM_OF_EN", scmu_num_of_enables);
        setMem("SCMU_NUM_OF_DIS", scmu_num_of_disbles);
        setMem("OFMAP_MT", ofmapMT);
        setMem("COUNTER_INC", 1);
        // The counter wraps at the element count of the nco tensor.
        setMem("COUNTER_MOD", nco.getMant().getShape().getTotalSize());
        setMem("LOOP_SIZE", loop_size);
        // Dividing by numOfCycle gives back the output element count, e.g. 48/2 = 24; with one
        // cycle it equals LOOP_SIZE.
        setMem("LOOP_SIZE_HALF", loop_size/numOfCycle);
        
        return getFinalConfig();
    }
    
   

            
    /**
     * The high half uses an arithmetic shift, so the sign carries: 0x00012345 gives (1, 0x2345),
     * while -1 gives (-1, 65535).
     */
    public Tuple2<Integer,Integer> getHighLow(int x){
    	
    	int high = (x & 0xFFFF0000) >> 16;
    	int low = x & 0x0000FFFF;
    	
    	Tuple2<Integer,Integer> res = new Tuple2<Integer,Integer>(high, low);
    	
    	return res;
    }

    @SuppressWarnings("unused")
	private static Tuple2<Integer, Double> get_rate(int inSize, int outSize, boolean isHalfPixel){
    	double rate = 0;
    	if(isHalfPixel){
    		rate = (double)inSize/outSize;
    	}else {
 			if (outSize != 1)
 				rate = (double)(inSize - 1)/(outSize - 1);
 				}
 		return quant(rate);
 		}
    
    /**
     * The step is 2^15/2^31 = 2^-16, and rounding to the nearest step returns both the integer and
     * the double it stands for; e.g. 1/3 gives 21845, about 0.333328.
     */
    private static Tuple2<Integer, Double> quant(double rateIn){
 		double ml = Math.pow(2, 15);
 		double resolution = ml/Math.pow(2, 31);
 		int fix_rate = (int)Math.round(rateIn/resolution);
 		double rateOut = ((double)fix_rate)*resolution;
 		
 		return new Tuple2<Integer, Double>(fix_rate, rateOut);
 	}

    @SuppressWarnings("unused")
	private static double getFlaot(int fix){
    	double ml = Math.pow(2, 15);
 		double resolution = ml/Math.pow(2, 31);
 		double res = fix * resolution;
 		
        return res;
 	}

}
