package utils;

import dsp.common.Capture;
import dsp.common.CaptureContainer;
import dsp.common.Etensor;
import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.acml.AcmlBase;

/**
 *
 * base class for routines , provide basic functionality about their testing
 * special routine that needs special treatment on in/out port etc, also the asip
 * configuration item should be overridden in this class
 */
public class RoutineDriver {
	static public final String input0Base = "input0Base";
	static public final String output0Base = "output0Base";
	static public final String input0 = "input0";
	static public final String output0 = "output0";

	final public int TRUE = 1;
	final public int FALSE = 0;

    /**
     * Stays 0 until setExpectedCycles is called.
     */
    private Integer expectedCycles = 0;

    public static final Integer defaultOverhead
            = 128;

	/**
	 * the target AcmlBase derived class who this driver drives
	 */
	private AcmlBase routine;

	/**
	 * special configuration item for different ASIPs
	 */
	private final Map<String, Integer> asipConfiguration = new HashMap<String,Integer>();

	/**
	 *
	 * @return the driven routine
	 */
	public AcmlBase getRoutine() {
		return routine ;
	}


    /**
     *
     * get the port name for any input index
     * @param index
     * @return
     */
	@Deprecated
	public String getInPortName(int index){
		// Example: index 0 gives "input0Base", the same as input0Base. getInputPortName(0) gives
		// "input0".
		return "input"+index+"Base";
	}

	/**
	 * 
	 * get coeff port name
	 * 
	 * @param index
	 * @return coeff port name
	 */
	static public String getCoeffPortName(int index) {
		return "coeffPort" + index; 
	}

    /**
	 *
	 * get residual port name
	 *
	 * @param index
	 * @return residual port name
	 */
	static public String getResidualPortName(int index){
		return "residualPort" + index; 
	}

	/**
	 *
	 * get ifmap port name
	 *
	 * @param index
	 * @return ifmap port name
	 */
	static public String getIfmapPortName(int index){
		return "ifmapPort" + index; 
	}

	/**
	 *
	 * get ofmap port name
	 *
	 * @param index
	 * @return ofmap port name
	 */
	static public String getOfmapPortName(int index){
		return "ofmapPort" + index; 
	}

    /**
     *
     * get the port name for any input index
     * @param index
     * @return
     */
	public String getInputPortName(int index){
		return "input"+index;
	}
	
	public String getLutPortName(int index){
		return "lut"+index;
	}
	public String getIsDfmInPortName(int index){
		return "isDfmInput"+index;
	}
	public String getIsDfmOutPortName(int index){
		return "isDfmOutput"+index;
	}
    /**
     *
     * get the port name for any output index
     * @param index
     * @return
     */
	@Deprecated
	public String getOutPortName(int index){
		// Example: index 0 gives "output0Base", the same as output0Base.
		return "output"+index+"Base";
	}
    /**
     *
     * get the port name for any output index
     * @param index
     * @return
     */public String getOutputPortName(int index){
		return "output"+index;
	}
    /**
	 *
	 * @param routine
	 */
	public void setRoutine(AcmlBase routine) {
		this.routine = routine;
	}


    /**
	 * generic set method
	 */
	public void set(String name,int valueNum) {
		// Calls the routine directly, so setRoutine must be called first or this throws
		// NullPointerException.
		routine.set(name, valueNum);
	}
	/**
	 * signed set method
	 */
	public void setSigned(String name,int valueNum) {
		// In this base class, the signed, unsigned and memory variants all forward exactly like
		// set.
		routine.set(name, valueNum);
	}
	/**
	 * unsigned set method
	 */
	public void setUnsigned(String name,int valueNum) {
		routine.set(name, valueNum);
	}
	/**
	 * memory set method
	 */
	public void setMem(String name,int valueNum) {
		routine.set(name, valueNum);
	}


	/**
	 * set the asip configuration
	 * @param name
	 * @param value
	 */
	public void setAsipConfiguration(String name,int value) {
		// A repeated name replaces the earlier value.
		asipConfiguration.put(name, value);
	}


    /**
	 * final configuration- after transformations
	 * @return Map<String, Tuple2<Integer, Integer>>
	 */
	public Map<String, Tuple2<Integer, Integer>> getFinalConfig() {
		return routine.getArgsMap();
	}


    /**
    * intermediate configuration = configuration before applying transformations on args map.
    * map Input operand Etensor description representation is Etensor descriptor so transformation will be appropriate.
    * map Output operand Etensor description representation is Etensor descriptor so transformation will be appropriate.
    * In and out port values are final values of all scalar arguments that will be embedded in asip.
    * @param ports map Name->Etensor info , for operands setup
    * @param opParams map Name->op params
    * @param MemParams map Name->Mem params
    * @return Map<String, Tuple2<Integer, Integer>>
    */
    public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports,
													 		Map<String, Integer> opParams,
													 		Map<String, Integer> MemParams ){
    	// This version ignores all three maps and returns the same args map as getFinalConfig.
    	return routine.getArgsMap();
    }

    public static boolean captureEnable = false;

	public void capture(Map<String, EtensorDescriptor> ports,
							 Map<String, Integer> opParams,
							 Map<String, Integer> MemParams )
    {
		// The flag is static, so it turns capture on or off for every driver at once. While it is
		// false, nothing is registered or stored.
		if (!captureEnable)
		    return;

		// The routine is registered before the current ids are set. The three ids are read from
		// opParams by these exact keys, and a missing key gives null from Map.get.
		Capture.registerRoutineEtd(getRoutine().getName(), opParams);

		Capture.setCurrEtdId(opParams.get("etdId"));
		Capture.setCurrProcessId(opParams.get("processIdx"));
		Capture.setCurrEtdCount(opParams.get("etdCnt"));

		CaptureContainer cctr = new CaptureContainer();
		cctr.setDesc(ports);
		cctr.setOpParams(opParams);
		cctr.setMemParams(MemParams);

		Capture.set(cctr);
    }


    /**
	 * get the input port information  - name and a flag if the port is auto incremented
	 * @return a list of tuples of (port name,is auto incremented port)
	 * @param desc
	 */
	public List<Tuple2<String, Boolean>>  getInPortsInfo(Map<String, EtensorDescriptor> desc) {
		// The default is no ports. The list is new on each call, so callers may add to it.
		List<Tuple2<String, Boolean>> out = new ArrayList<Tuple2<String, Boolean>>();
		return  out;
	}

	  public Map<String, Integer> getAsipConfiguration() {
		// Returns the live map, not a copy, so changes made by callers affect this driver.
		return asipConfiguration;
	}


	/**
	 * get the output port information  - name and a flag if the port is auto incremented
	 * @return a list of tuples of (port name,is auto incremented port)
	 * @param desc
	 */
	public List<Tuple2<String, Boolean>>  getOutPortsInfo(Map<String, EtensorDescriptor> desc) {
		List<Tuple2<String, Boolean>> out = new ArrayList<Tuple2<String, Boolean>>();
		return  out;
	}

	/**
	 * get the out port information with dspc
	 * @param desc
	 * @return
	 */
	public List<Tuple2<String, Tuple2<Boolean,Boolean>>>  getOutPortsInfoDspc(Map<String, EtensorDescriptor> desc) {
		List<Tuple2<String, Tuple2<Boolean, Boolean>>> out = new ArrayList<Tuple2<String, Tuple2<Boolean, Boolean>>>();
		return  out;
	}

	/**
	 * get the output port rename is location is different than expected
	 * @return a map of key- port name that can be rename. and value is the expected
	 * port name
	 */
	public Map<String, EtensorDescriptor>  getOutPortsRename(Map<String, EtensorDescriptor> desc){
		Map<String, EtensorDescriptor> out = new HashMap<String, EtensorDescriptor>();
		return out;
	}

	  /**
	   * get in port values. Can be used to modify then Etensor that build in rout
	   * @param data the in port map to be modified
	   * @return the modified data
	   */
	  public Map<String, Etensor> getDataIn(Map<String, Etensor> data) {
	    // The identity default returns the caller's own map.
	    return data;
	  }
	  
	  public Map<String, Etensor> getDataInDspc(Map<String, Etensor> data, Integer takeLefCh) {
	    return data;
	  }
	/**
	 * get the results list in case there is a specific needed to compare some in port
	 * and result out port
	 * @return the modified out port list
		 */
	public List<Etensor> getResults(List<Etensor> outData, Map<String, Integer> params,
									Map<String, Etensor> inPorts,
									Map<String, EtensorDescriptor> outPorts)
	{
		return  outData;
	}
	/**
	 * Any routine need to add overhead to expected out from out shape, should do it here.
	 * example for some tail that not included in the ofmap, and need to be added for valid address
	 * comparision only. Note that in not extreme cases we can calculate a ofmap bigger ( by the overhead)
	 * but- this is a bad practice, because it waste cycles.
	 *
 	 * @param desc
	 * @return the desc after the modification
	 */
	public Map<String, EtensorDescriptor> modifyOutShape(Map<String, EtensorDescriptor> desc) {
		// The descriptors are changed in place and the same map is returned. Calling this twice
		// prepends the SIMD size twice. Example: a mant shape [4, 5] with simd 32 becomes [32, 4,
		// 5].
		for (Map.Entry<String, EtensorDescriptor> entry : desc.entrySet()) {
			// prepend the simd size as the first dimension of the mantissa and exponent shapes
				List<Integer> dimsMant = entry.getValue().getMant().getShape().getDimSizes();
					   dimsMant.add(0, entry.getValue().getMant().getSimd());
				entry.getValue().getMant().setShape(new Shape(dimsMant));

				List<Integer> dimsExp = entry.getValue().getExp().getShape().getDimSizes();
					   dimsExp.add(0, entry.getValue().getExp().getSimd());
				entry.getValue().getExp().setShape(new Shape(dimsExp));
		}
		return desc;

	}


	/**
	 *extract from 32 bit word the base low (spus expected 32 bits to be compile but only 16 low bits
	 * are added to the vector)
	 * @param x
	 * @return
	 */
	public static int getBaseLow(int x) {
		// Example: 0x12345678 gives 0x5678.
		return x & 0xffff;
	}
	/**
	 * extract from 32 bit word the base High (spus expected 32 bits to be compile but only 16 low bits
	 * are added to the vector)
	  * @param x
	 * @return
	 */
	public static int getBaseHigh(int x) {
		// >> is an arithmetic shift and copies the sign bit, so the final mask is needed. Example:
		// 0x80000000 gives 0x8000, not -32768; 0x12345678 gives 0x1234.
		return  ((x & 0xffff0000)>>16) & 0xffff;
	}

    public Integer getExpectedCycles() {
        return expectedCycles;
    }

    public void setExpectedCycles(Integer expectedCycles) {
        this.expectedCycles = expectedCycles;
    }
}
