/*
 * Translates a Pow operation into register settings. getConfig reads the mantissa descriptors of
 * the ifmap and expOutput ports, the operation parameters and the memory base addresses, and
 * writes each value through setMem under a register name. It then returns what getFinalConfig has
 * collected. The constructor binds the driver to a Pow routine before any call to getConfig.
 */
package drivers.sdspV1.sdspa;

import dsp.common.Calc;
import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.Pow;

import utils.RoutineDriver;

public class PowDriver extends RoutineDriver{
	public PowDriver() {
		setRoutine(new Pow());
	}
	
	public static String inputExp = "inputExp";
	public static String lutExp = "lutExp";
	
	public static final String selectRight = "selectRight";
	public static final String expOutInc0 = "expOutInc0";
	public static final String expOutRpt0 = "expOutRpt0";
	public static final String expOutInc1 = "expOutInc1";
	public static final String expOutRpt1 = "expOutRpt1";
	public static final String accOutInc = "accOutInc";
	
	//ports
	public static String ifmapPort = "ifmap";
	/**
	 * Port keys: ifmap and expOutput index both ports and MemParams, the rest only MemParams, and
	 * each must be present because every lookup is unboxed to int.
	 */
	public static final String maxPort = "maxPort";
	public static final String lutPort = "lutPort";
	public static String outputPort = "expOutput";
	public static final String outSumPort0 = "accOutput0";	
	public static final String outSumPort1 = "accOutput1";
	
	@Override
	public Map<String, Tuple2<Integer, Integer>>	getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		
		TensorDescriptor ifmapMant = ports.get(ifmapPort).getMant();
		TensorDescriptor ofmapMant = ports.get(outputPort).getMant();
		int selectRight ;
		int inExp;
		int tableInExp;
		int shiftBeforeLut;
		int deltaExp ;
		int outSumPredicat ;
		int loopSize;
		int ifmapBase; 
		int maxBase;
		int lutBase;
		int ofmapBase; 
		int outSumBase0;	
		int outSumBase1;
		int silBlock;
		int expOutInc0;
		int expOutInc1;
		int expOutRpt0;
		int expOutRpt1;
		int accOutInc;
		int signedFlag = 0;

		// A missing opParams key yields null, and unboxing it into an int throws
		// NullPointerException.
		selectRight =opParams.get(PowDriver.selectRight);
		inExp = opParams.get(inputExp);
		tableInExp = opParams.get(lutExp);
		// Shift applied before the table lookup: inExp 3 and tableInExp 1 give 3 + 1 - 1 = 3.
		shiftBeforeLut = inExp + 1 - tableInExp;
		deltaExp = 0;
		
		// Dimension 1 feeds the sum predicate, the element count sets the loop length and
		// dimension 0 becomes silBlock.
		outSumPredicat = ifmapMant.getShape().getDimSizes(1);
		loopSize = ifmapMant.getShape().getTotalSize();
		ifmapBase = MemParams.get(ifmapPort);
		maxBase = MemParams.get(maxPort);
		lutBase = MemParams.get(lutPort);
		ofmapBase = MemParams.get(outputPort);
		outSumBase0 = MemParams.get(outSumPort0);	
		outSumBase1 = MemParams.get(outSumPort1);
		silBlock =ifmapMant.getShape().getDimSizes(0);
		expOutInc0 = opParams.get(PowDriver.expOutInc0);
		expOutRpt0 = opParams.get(PowDriver.expOutRpt0);
		expOutInc1 = opParams.get(PowDriver.expOutInc1);
		expOutRpt1 = opParams.get(PowDriver.expOutRpt1);
		accOutInc = opParams.get(PowDriver.accOutInc);
		
		if(ifmapMant.getUnsigned())
		{
			signedFlag = 1;
		}

		setMem("MODE_TYPE", 1);
		setMem("LOOP_SIZE", loopSize);
		setMem("IN_VEC_BASE", ifmapBase);
		setMem("IN_MAX_VEC_BASE", maxBase);
		setMem("LUT_BASE", lutBase);
		setMem("OUT_VEC_BASE", ofmapBase);
		setMem("OUT_SUM_0_BASE", outSumBase0);	
		setMem("OUT_SUM_1_BASE", outSumBase1);
		setMem("OFMAP_EXP_INC0", expOutInc0);
		setMem("OFMAP_EXP_RPT0", expOutRpt0);
		setMem("OFMAP_EXP_INC1", expOutInc1);
		setMem("OFMAP_EXP_RPT1", expOutRpt1);
		
		
		setMem("OFMAP_ACC_INC", accOutInc);
		setMem("OUT_SUM_PREDICAT", outSumPredicat);
		setMem("DELTA_SHIFT_IN", shiftBeforeLut);
		
		// With more than one block, the first silBlock-1 steps are disabled and one is enabled, so
		// silBlock 4 gives 3 and 1; a single block disables nothing and sets the enable count to
		// 32767.
		if(silBlock>1) {
			setMem("IS_DISABLE_FIRST", 1);
			setMem("SCMU_DIS_CNT", silBlock-1);
			setMem("SCMU_EN_CNT", 1);
	    }
		else {
			setMem("IS_DISABLE_FIRST", 0);
			setMem("SCMU_DIS_CNT", 0);
			setMem("SCMU_EN_CNT", 32767);
		}
		setMem("MODE_TYPE_VACCU", ofmapMant.getModeType());
		setMem("IFMAP_MODE_TYPE", ifmapMant.getModeType());
		setMem("SIL_VACCU", silBlock);
		
		// DELTA_EXP is 16 minus the rounded-up Calc.log2 of the block count, so it drops as
		// silBlock grows.
		int deltaExpVaccu = 16 - (int) Math.ceil(Calc.log2(silBlock)); 
		setMem("DELTA_EXP", deltaExpVaccu);
		// deltaExp stays 0 and signedFlag is 1 for an unsigned input, so this is 16 for a signed
		// input and 15 for an unsigned one.
		setMem("SHIFT_CONST", 16 - signedFlag - deltaExp);				
		setMem("SELECT_LEFT_OR_RIGHT", selectRight);
		
		return getFinalConfig();
	 }
}
