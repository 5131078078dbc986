/*
 * Turns tensor descriptors and operator parameters into named memory settings for a hardware
 * routine, and reshapes data on its way to and from that routine. getConfig reads the ifmap, coeff
 * and ofmap descriptors, base addresses and parameters, writes loop counts, strides, base
 * addresses and mode words through setMem, and returns getFinalConfig. getInPortsInfo and
 * getOutPortsInfoDspc list five input and eight output ports. getOutPortsRename describes each
 * output port as a 32-bit slice of ofmap, getDataInDspc spreads the coefficient tensor over the
 * four coefficient ports, and getResults joins the port outputs again. In several methods, whether
 * the coefficient mantissa is 8 bits wide decides the layout; other widths are padded with a zero
 * half placed by takeLeftCh.
 */
package drivers.sdspV2.sdspc;

import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tensor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routine.sdspV2.api.sdspc.Conv1x1k_8x8b_2x4c;

import utils.Const;
import utils.RoutineDriver;

public class Conv1x1k_8x8b_2x4cDriver extends RoutineDriver {

	/**
	 * Keys of the ports map passed to getConfig and of the data map passed to getDataInDspc.
	 */
	public static final String ifmap = "ifmap"; 
	public static final String coeff = "coeff"; 
	public static final String ofmap = "ofmap"; 
	
	/**
	 * Port names used as MemParams keys for base addresses in getConfig and as keys of the port
	 * lists and maps returned by the other methods.
	 */
	public static final String ifmapPort0 = "ifmapPort0"; 
	public static final String coeffPort0 = "coeffPort0"; 
	public static final String coeffPort1 = "coeffPort1"; 
	public static final String coeffPort2 = "coeffPort2"; 
	public static final String coeffPort3 = "coeffPort3"; 
	
	/**
	 * Eight output ports. getOutPortsRename gives even ports the ofmap slice at dimension-2 offset
	 * 0 and odd ports the slice at offset 2.
	 */
	public static final String ofmapPort0 = "ofmapPort0"; 
	public static final String ofmapPort1 = "ofmapPort1"; 
	public static final String ofmapPort2 = "ofmapPort2"; 
	public static final String ofmapPort3 = "ofmapPort3"; 
	public static final String ofmapPort4 = "ofmapPort4"; 
	public static final String ofmapPort5 = "ofmapPort5"; 
	public static final String ofmapPort6 = "ofmapPort6"; 
	public static final String ofmapPort7 = "ofmapPort7"; 

	
   /**
    * Keys into opParams. takeLeftCh is read only when the coefficient mantissa is not 8 bits wide.
    * The other five keys are read on every getConfig call and must be present, because unboxing a
    * missing value throws NullPointerException.
    */
   public static final String kh = "kh"; 
   public static final String kw = "kw"; 
   public static final String takeLeftCh = "takeLeftCh";
   public static final String outShiftVal = "outShiftVal";
   public static final String singleIfmapPort = "singleIfmapPort"; 
   public static final String coeffInc = "coeffInc"; 
		
	
	

	/**
	 * Binds the routine instance this driver configures.
	 */
	public Conv1x1k_8x8b_2x4cDriver() {
		setRoutine(new Conv1x1k_8x8b_2x4c());
	}

	

	/**
	 * Builds the routine configuration. capture stores the inputs, the output size is derived from
	 * the input size and kernel size, and every value is written with setMem before getFinalConfig
	 * collects it.
	 */
	@Override
	public Map<String, Tuple2< Integer, Integer>> getConfig( Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
		
	 //capture params and ports ------------------------------------------------------------------  
	   this.capture(ports, opParams, MemParams);
	
	  //get access to descriptors -----------------------------------------------------------------
	   TensorDescriptor ifmapMant			= ports.get(ifmap).getMant();
	   TensorDescriptor coeffMant 			= ports.get(coeff).getMant();
	   TensorDescriptor ofmapMant 			= ports.get(ofmap).getMant();
	   // Each base address must be present in MemParams under its port name, or unboxing throws
	   // NullPointerException.
	   int ifmapBase  			            = MemParams.get(ifmapPort0);
	   int coeffBaseCh0  	            	= MemParams.get(coeffPort0);
	   int coeffBaseCh1  	            	= MemParams.get(coeffPort1);
	   int coeffBaseCh2  	            	= MemParams.get(coeffPort2);
	   int coeffBaseCh3  	            	= MemParams.get(coeffPort3);
	   int ofmapBaseCh0 					= MemParams.get(ofmapPort0);
	   int ofmapBaseCh1 				    = MemParams.get(ofmapPort1);
	   int ofmapBaseCh2                     = MemParams.get(ofmapPort2);
	   int ofmapBaseCh3 					= MemParams.get(ofmapPort3);
	   int ofmapBaseCh4 				    = MemParams.get(ofmapPort4);
	   int ofmapBaseCh5                     = MemParams.get(ofmapPort5);
	   int ofmapBaseCh6 					= MemParams.get(ofmapPort6);
	   int ofmapBaseCh7 				    = MemParams.get(ofmapPort7);
	   
	   
	   
	   
	   // Dimension 1 of the ifmap mantissa is treated as width and dimension 0 as height. Their
	   // strides feed IFMAP_INC_W and IFMAP_INC_H.
	   int ifmapWInc   			 			= ifmapMant.getDimInc(1);	   
	   int W  			 		  			= ifmapMant.getDimSize(1);
	   
	   
	   int ifmapHInc   						= ifmapMant.getDimInc(0);	   
	   int H  			 		  			= ifmapMant.getDimSize(0);
	   
	  //get access to params   	
	   
	   int  kh                              = opParams.get(Conv1x1k_8x8b_2x4cDriver.kh);
	   // The class-qualified names are needed because the locals kh, kw, outShiftVal,
	   // singleIfmapPort and coeffInc shadow the key constants of the same names.
	   int  kw                              = opParams.get(Conv1x1k_8x8b_2x4cDriver.kw);
	   int  outShiftVal                     = opParams.get(Conv1x1k_8x8b_2x4cDriver.outShiftVal);
	   int  singleIfmapPort                 = opParams.get(Conv1x1k_8x8b_2x4cDriver.singleIfmapPort);
	   int  coeffInc                        = opParams.get(Conv1x1k_8x8b_2x4cDriver.coeffInc);
	 
	 
	 //calculate parmaters for microcode ----------------------------------------------------------
	   
	   
	    // general parmaters 
	   
       int  Ho = H - kh + 1;  
	   // Output size for a stride-1 window without padding. For example, H=8 and kh=1 give Ho=8,
	   // and W=16 and kw=3 give Wo=14. kh must not exceed H and kw must not exceed W, or the count
	   // is zero or negative.
	   int  Wo = W - kw + 1;  
		
	   int convLoopSize = Ho * Wo;         // number of iterations in convolution loop
	   
	   
	   
	   
	   
	   
	   //publish base address------------------------------------------------------------------------
	   
	   
	   this.setMem("SHIFT_VALUE_OUTPUT"   		, outShiftVal); 
	   // Coefficient ports 0 and 1 feed output-channel pairs 01 and 23 for input channel 0. Ports
	   // 2 and 3 feed the same pairs for input channel 1. getDataInDspc fills the ports in this
	   // order.
	   this.setMem("COEFF_OCH01_ICH0_BASE"      , coeffBaseCh0);
	   this.setMem("COEFF_OCH23_ICH0_BASE"      , coeffBaseCh1);
	   this.setMem("COEFF_OCH01_ICH1_BASE"      , coeffBaseCh2);
	   this.setMem("COEFF_OCH23_ICH1_BASE"      , coeffBaseCh3);
	   
	   // Only the first coefficient address stage is active: it steps by coeffInc for 32 repeats,
	   // and the later stage values are zeroed.
	   this.setMem("COEFF_INC1"                 , coeffInc);
	   this.setMem("COEFF_RPT1"                 , 32); 
	   this.setMem("COEFF_INC2"              	, 0);
	   this.setMem("COEFF_RPT2"              	, 0);
	   this.setMem("COEFF_INC3"              	, 0);
	   
	   // The repetition count, the first ifmap predicate and the output predicate below all equal
	   // the number of output positions.
	   this.setMem("NUM_OF_REPITIONS"   		, convLoopSize        ); 
	   this.setMem("IFMAP0_PREDICATE" 	 		, convLoopSize);
	   
	   
	   // With a single ifmap port, the second ifmap stream gets a zero predicate and a zero read
	   // mask. Otherwise it runs for the full loop with a mask of -1, which has all bits set.
	   if (singleIfmapPort == 1) {
	     this.setMem("IFMAP1_PREDICATE" 	 , 0);
	     this.setMem("IFMAP1_READ_MASK"	     , 0); 
	   } else {
	     this.setMem("IFMAP1_PREDICATE" 	 , convLoopSize);
	     this.setMem("IFMAP1_READ_MASK"	     , -1);    
	   } 
	   
	   this.setMem("FMAP_INPUT_ICH0_BASE"  , ifmapBase);
	   // Dimension-2 stride taken from the memory increments list, not from getDimInc.
	   this.setMem("FMAP_OFFSET_IN_INC"    ,  ifmapMant.getMeminc().get(2));  
	   
	   this.setMem("OUTPUT_PREDICATE"			, Ho*Wo); 
	   
	   // The input is walked over the full W by H grid, while the output below is walked over the
	   // smaller Wo by Ho grid.
	   this.setMem("IFMAP_INC_W",  ifmapWInc);        
	   this.setMem("IFMAP_RPT_W", W);
	   
	   this.setMem("IFMAP_INC_H",  ifmapHInc);        
	   this.setMem("IFMAP_RPT_H", H);
	   
	   
	   
		   
	   this.setMem("OFMAP_INC_W" , ofmapMant.getDimInc(1));
	   this.setMem("OFMAP_RPT_W" , Wo);
	   
	   this.setMem("OFMAP_INC_H" , ofmapMant.getDimInc(0));
	   this.setMem("OFMAP_RPT_H" , Ho);
	   
	 
	 
	   // These modes are fixed whatever the data width: MSB inversion off on both input channels,
	   // and VSUMU mode 4.
	   setMem("INVERT_MSB_MODE_ICH0" , 0);
	   setMem("INVERT_MSB_MODE_ICH1" , 0); 
	   
	   
	   this.setMem("VSUMU_MODE" , 4);
  

	   
	  // An 8-bit coefficient mantissa selects one layout and every other width selects the other.
	  // The two differ in output base mapping, MVPU mode, the 8-channel output predicate, and
	  // coefficient pattern and loop size.
	  if(coeffMant.getBits() == 8) {
		  
		  // In the 8-bit case, output ports 0-3 go to the _0 bases of OCH0 to OCH3 and ports 4-7
		  // go to the _1 bases of the same channels.
		  setMem("FSUM_OUTPUT_OCH0_0_BASE", ofmapBaseCh0 );
		  setMem("FSUM_OUTPUT_OCH1_0_BASE", ofmapBaseCh1 );
		  setMem("FSUM_OUTPUT_OCH2_0_BASE", ofmapBaseCh2 );
		  setMem("FSUM_OUTPUT_OCH3_0_BASE", ofmapBaseCh3 );

	      setMem("FSUM_OUTPUT_OCH0_1_BASE", ofmapBaseCh4 );
		  setMem("FSUM_OUTPUT_OCH1_1_BASE", ofmapBaseCh5 );
		  setMem("FSUM_OUTPUT_OCH2_1_BASE", ofmapBaseCh6 );
		  setMem("FSUM_OUTPUT_OCH3_1_BASE", ofmapBaseCh7 );
		  
		 

		  // Second argument 1 and last argument 0. The other branch passes 0 as the second
		  // argument and takes the last from takeLeftCh.
		  int mvpuMode    = Const.getMvpuSetMode( coeffMant.getUnsigned() , 1 , ifmapMant.getUnsigned() , 1 , 0 );
	      this.setMem("MVPU_MODE" , mvpuMode);
	      
	      // The 8-channel output predicate is off here. The pattern 8 and loop size 16 are half of
	      // the 16 and 32 used for other widths.
	      this.setMem("OUTPUT_PREDICATE_8_CH"      	,		0);
	      this.setMem("COEFF_SCMU_PATTERN"			,8);
		   this.setMem("COEFF_LOOP_SIZE"			,16 );
	  }
	  
      else {
    	  
    	 // Read only on this path, so opParams needs takeLeftCh only when coefficients are not 8
    	 // bits wide. getDataInDspc uses the same flag to place the zero padding.
    	 int takeLeftCh = opParams.get(Conv1x1k_8x8b_2x4cDriver.takeLeftCh); 
    	  
    	 int mvpuMode ; 
    	  
    	 // takeLeftCh equal to 1 passes 1 as the last mode argument; any other value passes 0.
    	 if (takeLeftCh ==1) {
    		  mvpuMode      = Const.getMvpuSetMode( coeffMant.getUnsigned() , 0 , ifmapMant.getUnsigned() , 1, 1 );
    	 } else {
    		 mvpuMode      = Const.getMvpuSetMode( coeffMant.getUnsigned() , 0 , ifmapMant.getUnsigned() , 1, 0 );
    	 }
    	   	  
  	      
  	      this.setMem("MVPU_MODE" , mvpuMode);
  	      // Enabled for every output position, whereas the 8-bit path sets it to 0.
  	      this.setMem("OUTPUT_PREDICATE_8_CH"      	,		Ho* Wo);
    	  
		  // Other widths interleave the bases: ports 0 and 1 go to channel 0's _0 and _1 bases,
		  // ports 2 and 3 to channel 1, and so on up to ports 6 and 7 on channel 3.
		  setMem("FSUM_OUTPUT_OCH0_0_BASE", ofmapBaseCh0 );      
	      setMem("FSUM_OUTPUT_OCH0_1_BASE", ofmapBaseCh1 );
	      
		  setMem("FSUM_OUTPUT_OCH1_0_BASE", ofmapBaseCh2 );
		  setMem("FSUM_OUTPUT_OCH1_1_BASE", ofmapBaseCh3 );
		  
		  setMem("FSUM_OUTPUT_OCH2_0_BASE", ofmapBaseCh4 );
		  setMem("FSUM_OUTPUT_OCH2_1_BASE", ofmapBaseCh5 );
		  
		  setMem("FSUM_OUTPUT_OCH3_0_BASE", ofmapBaseCh6 );

	      setMem("FSUM_OUTPUT_OCH3_1_BASE", ofmapBaseCh7 );
	      
	      
	      this.setMem("COEFF_SCMU_PATTERN"			,16);
		   this.setMem("COEFF_LOOP_SIZE"			,32 );
	  };
	   
	
  	  // One cycle per output position plus 32 plus the default overhead. For example, H=8, W=16
  	  // and kh=kw=1 give 128 positions, so the total is defaultOverhead+160.
  	  this.setExpectedCycles(defaultOverhead+ 32 + convLoopSize);
  	  
  	   
	   
	
	  
	  
	  return getFinalConfig();
	
	}

	

	/**
	 * Lists the five input ports in the order ifmap, then coefficients 0 to 3, each flagged false.
	 * The descriptor map is not consulted.
	 */
	@Override
	public List<Tuple2<String, Boolean>> getInPortsInfo(Map<String, EtensorDescriptor> desc) {
		List<Tuple2<String, Boolean>> out = new ArrayList<Tuple2<String, Boolean>>();
		out.add(new Tuple2<String, Boolean>(Conv1x1k_8x8b_2x4cDriver.ifmapPort0	, false ));	
		out.add(new Tuple2<String, Boolean>(Conv1x1k_8x8b_2x4cDriver.coeffPort0	, false ));	
		out.add(new Tuple2<String, Boolean>(Conv1x1k_8x8b_2x4cDriver.coeffPort1	, false ));		
		out.add(new Tuple2<String, Boolean>(Conv1x1k_8x8b_2x4cDriver.coeffPort2	, false ));		
		out.add(new Tuple2<String, Boolean>(Conv1x1k_8x8b_2x4cDriver.coeffPort3	, false ));		
	
		return out;		
	}
	



	/**
	 * Always lists all eight output ports with a true first flag. The second flag is true for
	 * ports 0-3, and true for ports 4-7 only when the coefficient mantissa is not 8 bits. For
	 * example, 8-bit coefficients give port 3 true,true and port 4 true,false.
	 */
	@Override
	public List<Tuple2<String, Tuple2<Boolean, Boolean>>> getOutPortsInfoDspc(Map<String, EtensorDescriptor> desc) {
		int numberOfOutPorts;
		
	     if(desc.get("coeff").getMant().getBits() == 8)  numberOfOutPorts = 4; 
	     else numberOfOutPorts = 8;
		
		List<Tuple2<String, Tuple2<Boolean, Boolean>>> out = new ArrayList<Tuple2<String, Tuple2<Boolean, Boolean>>>();
		out.add(new Tuple2<String, Tuple2<Boolean, Boolean>>(Conv1x1k_8x8b_2x4cDriver.ofmapPort0, new Tuple2<Boolean, Boolean> (true, true)));
		out.add(new Tuple2<String, Tuple2<Boolean, Boolean>>(Conv1x1k_8x8b_2x4cDriver.ofmapPort1, new Tuple2<Boolean, Boolean> (true, true)));
		out.add(new Tuple2<String, Tuple2<Boolean, Boolean>>(Conv1x1k_8x8b_2x4cDriver.ofmapPort2, new Tuple2<Boolean, Boolean> (true, true)));
		out.add(new Tuple2<String, Tuple2<Boolean, Boolean>>(Conv1x1k_8x8b_2x4cDriver.ofmapPort3, new Tuple2<Boolean, Boolean> (true, true)));	
	
	    out.add(new Tuple2<String, Tuple2<Boolean, Boolean>>(Conv1x1k_8x8b_2x4cDriver.ofmapPort4, new Tuple2<Boolean, Boolean> (true, numberOfOutPorts == 8 ? true : false)));
	    out.add(new Tuple2<String, Tuple2<Boolean, Boolean>>(Conv1x1k_8x8b_2x4cDriver.ofmapPort5, new Tuple2<Boolean, Boolean> (true,  numberOfOutPorts == 8 ? true : false)));
	    out.add(new Tuple2<String, Tuple2<Boolean, Boolean>>(Conv1x1k_8x8b_2x4cDriver.ofmapPort6, new Tuple2<Boolean, Boolean> (true,  numberOfOutPorts == 8 ? true : false)));
	    out.add(new Tuple2<String, Tuple2<Boolean, Boolean>>(Conv1x1k_8x8b_2x4cDriver.ofmapPort7, new Tuple2<Boolean, Boolean> (true,  numberOfOutPorts == 8 ? true : false)));
			
		return out;		
	}
	
	
	/**
	 * Describes each output port as a one-deep slice of ofmap along dimension 2, with the full
	 * size of dimensions 0 and 1. Both mantissa and exponent are set to 32 bits with a SIMD
	 * setting of 8.
	 */
	@Override
	public  Map<String, EtensorDescriptor> getOutPortsRename(Map<String, EtensorDescriptor> desc ) {
		

		Map<String, EtensorDescriptor> out = new HashMap<String, EtensorDescriptor>();
		
	    Shape offset0 = Shape.of( 0,0,0 );	
	    // Even ports take index 0 and odd ports index 2 of dimension 2. For example, an 8x16x4
	    // ofmap gives every port an 8x16x1 slice, with ports 0, 2, 4 and 6 at depth 0 and ports 1,
	    // 3, 5 and 7 at depth 2.
	    Shape offset1 = Shape.of( 0,0,2  );	
		
		List<Integer> outShape = desc.get("ofmap").getMant().getShape().getDimSizes();
		
	    Shape inc = Shape.of( 1,1,1 );	
	    Shape size   = Shape.of(outShape.get(0) ,outShape.get(1), 1 );	
		
		
		TensorDescriptor outMant0 = desc.get("ofmap").mant.getSlice( offset0 , inc, size);
		TensorDescriptor outMant1 = desc.get("ofmap").mant.getSlice( offset1 , inc, size);
		TensorDescriptor outMant2 = desc.get("ofmap").mant.getSlice( offset0 , inc, size);
		TensorDescriptor outMant3 = desc.get("ofmap").mant.getSlice( offset1 , inc, size);
		TensorDescriptor outMant4 = desc.get("ofmap").mant.getSlice( offset0 , inc, size);
		TensorDescriptor outMant5 = desc.get("ofmap").mant.getSlice( offset1 , inc, size);
		TensorDescriptor outMant6 = desc.get("ofmap").mant.getSlice( offset0 , inc, size);
		TensorDescriptor outMant7 = desc.get("ofmap").mant.getSlice( offset1 , inc, size);
		
		// Exponent slices use the same offsets, increments and sizes as the mantissa slices.
		TensorDescriptor outeXP0  = desc.get("ofmap").exp.getSlice( offset0 , inc, size);
		TensorDescriptor outeXP1  = desc.get("ofmap").exp.getSlice( offset1 , inc, size);
		TensorDescriptor outeXP2  = desc.get("ofmap").exp.getSlice( offset0 , inc, size);
		TensorDescriptor outeXP3  = desc.get("ofmap").exp.getSlice( offset1 , inc, size);
		TensorDescriptor outeXP4  = desc.get("ofmap").exp.getSlice( offset0 , inc, size);
		TensorDescriptor outeXP5  = desc.get("ofmap").exp.getSlice( offset1 , inc, size);
		TensorDescriptor outeXP6  = desc.get("ofmap").exp.getSlice( offset0 , inc, size);
		TensorDescriptor outeXP7  = desc.get("ofmap").exp.getSlice( offset1 , inc, size);
		
		
		
		
		outMant0.setBits(32);
		outMant1.setBits(32);
		outMant2.setBits(32);
		outMant3.setBits(32);
		outMant4.setBits(32);
		outMant5.setBits(32);
		outMant6.setBits(32);
		outMant7.setBits(32);
		
		outeXP0.setBits(32);
		outeXP1.setBits(32);
		outeXP2.setBits(32);
		outeXP3.setBits(32);
		outeXP4.setBits(32);
		outeXP5.setBits(32);
		outeXP6.setBits(32);
		outeXP7.setBits(32);
		
		
		outMant0.setSimd(8);
		outMant1.setSimd(8);
		outMant2.setSimd(8);
		outMant3.setSimd(8);
		outMant4.setSimd(8);
		outMant5.setSimd(8);
		outMant6.setSimd(8);
		outMant7.setSimd(8);
		outeXP0.setSimd(8);
		outeXP1.setSimd(8);
		outeXP2.setSimd(8);
		outeXP3.setSimd(8);
		outeXP4.setSimd(8);
		outeXP5.setSimd(8);
		outeXP6.setSimd(8);
		outeXP7.setSimd(8);
		
		
		
		
		out.put(ofmapPort0, new EtensorDescriptor(outMant0 ,outeXP0));
		out.put(ofmapPort1, new EtensorDescriptor(outMant1 ,outeXP1));
		out.put(ofmapPort2, new EtensorDescriptor(outMant2 ,outeXP2));
		out.put(ofmapPort3, new EtensorDescriptor(outMant3 ,outeXP3));
		out.put(ofmapPort4, new EtensorDescriptor(outMant4 ,outeXP4));
		out.put(ofmapPort5, new EtensorDescriptor(outMant5 ,outeXP5));
		out.put(ofmapPort6, new EtensorDescriptor(outMant6 ,outeXP6));
		out.put(ofmapPort7, new EtensorDescriptor(outMant7 ,outeXP7));

		return out;
		
	} 

	
	/**
	 * Routes input tensors to routine ports. ifmap goes unchanged to ifmapPort0, and the
	 * coefficient tensor is either broadcast to all four coefficient ports or cut into four
	 * pieces, one per port. Coefficients that are not 8 bits are joined along dimension 0 with a
	 * zero tensor; the zero half goes first when takeLeftCh is 1 and last otherwise.
	 */
	@Override
	public Map<String, Etensor> getDataInDspc(Map<String, Etensor> data, Integer takeLeftCh) {
		Tensor coeffMant = data.get(coeff).getMant();
		
		
		boolean coeffBroadCast;
		
		//if in coeff there is only one list  
		if (coeffMant.getDimSize(3) == 1) {
			coeffBroadCast = true;
		} else { 
			coeffBroadCast = false;
		}
		
		// Only the broadcast path uses this split; the full-tensor path splits the coefficient
		// again below.
		ArrayList<Etensor> coeffList  = new  ArrayList<Etensor>(Etensor.split(data.get(coeff),3, 1));
		Map<String, Etensor> inPortsReorder = new HashMap<String, Etensor>();
		inPortsReorder.put(ifmapPort0, data.get(ifmap));   
		 
		
		List<Etensor> coeffFinal = new ArrayList<Etensor>();
 		
		if(coeffBroadCast) { //coeff is broadcast to all channels
			
			// 8-bit coefficients are passed on as split, and only the first piece reaches the
			// ports.
			if(coeffList.get(0).getMant().getNofBits() ==8){
				coeffFinal = coeffList;
			} else { 
				Etensor coeffPart = coeffList.get(0);
		    	// Zero constant with the piece's mantissa shape, mantissa width and exponent
		    	// shape, given the piece's signedness so both halves of the concatenation agree.
		    	Etensor coeffComp =  Etensor.getConst(coeffList.get(0).getMant().getShape(), 0, coeffList.get(0).getMant().getNofBits(),coeffList.get(0).getExp().getShape(), 0);
		    	coeffComp.getMant().setUnsigned(coeffPart.getMant().isUnsigned());
		    	
		    	if(takeLeftCh == 1) {
		    	    coeffFinal.add(Etensor.cat(0, coeffComp  , coeffPart , true));
		    	} else { 
		    		coeffFinal.add(Etensor.cat(0, coeffPart  , coeffComp , true));
		    	}
			}
	    	
	    	
	    	//reoder to dspc input
	    	
	    	
	    	inPortsReorder.put(coeffPort0, coeffFinal.get(0));
	    	// All four ports share the same tensor object.
	    	inPortsReorder.put(coeffPort1, coeffFinal.get(0));
	    	inPortsReorder.put(coeffPort2, coeffFinal.get(0));
	    	inPortsReorder.put(coeffPort3, coeffFinal.get(0));
	    	   
	    
		} 
		
		else { //coeff is full tensor 
			 // Dimension 3 is split, then the first two pieces are each split along dimension 4.
			 // The flat list holds the pieces of the first part followed by those of the second,
			 // and ports 0-3 take the first four in that order. getConfig maps port 1 to
			 // COEFF_OCH23_ICH0_BASE and port 2 to COEFF_OCH01_ICH1_BASE. Fewer than four pieces
			 // would make the port lookups below throw IndexOutOfBoundsException.
			 coeffList  = new  ArrayList<Etensor>(Etensor.split(data.get(coeff),3, 2));
			 ArrayList<Etensor> coeffList0  = new  ArrayList<Etensor>(Etensor.split(coeffList.get(0),4, 2));
			 ArrayList<Etensor> coeffList1  = new  ArrayList<Etensor>(Etensor.split(coeffList.get(1),4, 2));
			 
			 ArrayList<Etensor> coeffListFinal = new ArrayList<Etensor>();
			 
			 coeffListFinal.addAll(coeffList0);
			 coeffListFinal.addAll(coeffList1);
			 
			 
			 
			 
			 
			 if(coeffList.get(0).getMant().getNofBits() == 8){
			    	
			    coeffFinal = coeffListFinal;
			    	
			 } else {

			    // Only the first four pieces are padded, matching the four ports filled below.
			    for (int j=0; j<4; j++) {
                        Etensor coeffPart = coeffListFinal.get(j);
			            Etensor coeffComp =  Etensor.getConst(coeffListFinal.get(j).getMant().getShape(), 0, coeffListFinal.get(j).getMant().getNofBits(),coeffListFinal.get(j).getExp().getShape(), 0);
			            coeffComp.getMant().setUnsigned(coeffPart.getMant().isUnsigned());
 
			           
			            // takeLeftCh is an Integer, so a null value throws NullPointerException
			            // when unboxed for this comparison.
			            if(takeLeftCh == 1) {
			               coeffFinal.add(Etensor.cat(0, coeffComp  , coeffPart , true));
			            } else {
			            	 coeffFinal.add(Etensor.cat(0, coeffPart  , coeffComp , true));
			            }        
                    }
			 }
		      //reoder to dspc input
			
			
			inPortsReorder.put(coeffPort0, coeffFinal.get(0));
			inPortsReorder.put(coeffPort1, coeffFinal.get(1));
			inPortsReorder.put(coeffPort2, coeffFinal.get(2));
			inPortsReorder.put(coeffPort3, coeffFinal.get(3));
		}
		
		return inPortsReorder;
	}
	
	

	/**
	 * Joins the per-port outputs into one tensor, in outData list order, and returns it as the
	 * only list entry. params, inPorts and outPort are not used.
	 */
	@Override
	public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params , Map<String, Etensor> inPorts ,Map<String, EtensorDescriptor> outPort ) {
		List<Etensor> out = new ArrayList<Etensor>();	
        Etensor out0     = Etensor.cat(3, outData, true);           // concatenate port outputs along dimension 3
		
		out.add(out0);
		
		return out;
		
	}
	
}
