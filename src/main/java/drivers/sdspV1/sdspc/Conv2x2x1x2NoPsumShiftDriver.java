/*
 * Computes register values for the Conv2x2x1x2NoPsumShift routine, a 2x2 kernel with one input
 * channel and two output channels. Widths are walked in dw phases: each pass steps dw columns and
 * repeats W/dw times, and the phase increment moves to the next starting column. The psum offset
 * and modulus registers are derived from the same phase layout. psum-in and psum-out use one
 * pattern, both built from the psum descriptor strides. dw must be at least 1, since W/dw is
 * evaluated on every call and integer division by zero throws.
 */
package drivers.sdspV1.sdspc;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspc.Conv2x2x1x2NoPsumShift;

import utils.RoutineDriver;

/**
 * Driver for Conv2x2x1x2NoPsumShift
 * (2x2 conv, 4 coeff tensors, 2 outputs).
 */
public class Conv2x2x1x2NoPsumShiftDriver extends RoutineDriver {
  // Ports
  public static final String        ifmapPort  = "ifmapPort";
  public static final String        psumPort0  = "psumPort0";
  public static final String        psumPort1  = "psumPort1";
  public static final String        coeffPort0 = "coeffPort0";
  public static final String        coeffPort1 = "coeffPort1";
  public static final String        coeffPort2 = "coeffPort2";
  public static final String        coeffPort3 = "coeffPort3";
  public static final String        ofmapPort0 = "ofmapPort0";
  public static final String        ofmapPort1 = "ofmapPort1";
  public static final String        dw         = "dw";

  public Conv2x2x1x2NoPsumShiftDriver(){
    super();
    setRoutine(new Conv2x2x1x2NoPsumShift());
  }

  @Override
  public Map<String, Tuple2<Integer, Integer>> getConfig(Map<String, EtensorDescriptor> ports, Map<String, Integer> opParams, Map<String, Integer> MemParams) {
    // ports configuration
    TensorDescriptor ifmapMant       = ports.get(Conv2x2x1x2NoPsumShiftDriver.ifmapPort).getMant();
    TensorDescriptor psumMant        = ports.get(Conv2x2x1x2NoPsumShiftDriver.psumPort0).getMant();
    TensorDescriptor ofmapMant       = ports.get(Conv2x2x1x2NoPsumShiftDriver.ofmapPort0).getMant();

    // memory
    int ifmapBase         = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.ifmapPort );
    int psumBaseCh0       = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.psumPort0 );
    int psumBaseCh1       = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.psumPort1 );
    int coeffBaseCh0      = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.coeffPort0);
    int coeffBaseCh1      = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.coeffPort1);
    int coeffBaseCh2      = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.coeffPort2);
    int coeffBaseCh3      = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.coeffPort3);
    int ofmapBaseCh0      = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.ofmapPort0);
    int ofmapBaseCh1      = MemParams.get(Conv2x2x1x2NoPsumShiftDriver.ofmapPort1);
    int dw                = opParams.get( Conv2x2x1x2NoPsumShiftDriver.dw        );

    // input tensor parameters
    int ifmapWInc         = ifmapMant .getDimInc      (1); // &inc[1]
    int ifmapWLength      = ifmapMant .getDimSize     (1);
    int ifmapHInc         = ifmapMant .getDimInc      (0); // &inc[0]
    int ifmapHLength      = ifmapMant .getDimSize     (0);

    // output tensor parameters
    int ofmapWInc         = psumMant .getDimInc      (1); // &inc[1]
    int ofmapHInc         = psumMant .getDimInc      (0); // &inc[0]
    int ofmapHLength      = psumMant .getDimSize     (0);

    // psum tensor parameters
    int psumHLength       = psumMant .getDimSize     (0);
    int psumWInc          = psumMant  .getDimInc      (1); // &inc[1]
    int psumHInc          = psumMant  .getDimInc      (0); // &inc[0]

    // kernel 2x2
    int NOF_ICH = 1;
    int NOF_OCH = 2;
    int K_COEFF = 2;
    // coefficient loop size
    int coeffLoopSize     = NOF_ICH*NOF_OCH*8;

    /* MEMORY MAPPED REGISTERS HERE */
    setMem("COEFF_LOOP_SIZE", coeffLoopSize);
    setMem("CONV_LOOP_SIZE", ifmapMant.getDimSize(0)*ifmapMant.getDimSize(1));
    setMem("COEFF_COL0ROW0_BASE", coeffBaseCh0);
    setMem("COEFF_COL0ROW1_BASE", coeffBaseCh1);
    setMem("COEFF_COL1ROW0_BASE", coeffBaseCh2);
    setMem("COEFF_COL1ROW1_BASE", coeffBaseCh3);

    setMem("IFMAP_BASE",   ifmapBase);
    setMem("PSUM_INPUT_OCH0_BASE",  psumBaseCh0);
    setMem("PSUM_INPUT_OCH1_BASE",  psumBaseCh1);
    setMem("PSUM_OUTPUT_OCH0_BASE", ofmapBaseCh0);
    setMem("PSUM_OUTPUT_OCH1_BASE", ofmapBaseCh1);
    setMem("OFMAP_NOFRES", ofmapMant.getDimSize(1)*ofmapMant.getDimSize(2));
    // The enable count is ofmap dimension 1 and the disable count is what remains of ifmap
    // dimension 0, so 8 and 7 give 7 enabled and 1 disabled.
    setMem("SCMU_ENABLE_PATTERN", ofmapMant.getDimSize(1));
    setMem("SCMU_DISABLE_PATTERN", ifmapMant.getDimSize(0)-ofmapMant.getDimSize(1));

    // PSUM not needed.
    if((psumMant.getDimSize(1)  * psumMant.getDimSize(0))==1){
      setMem("PSUM_IN_INC_H",    0);
      setMem("PSUM_IN_INC_W",    0);
      setMem("PSUM_IN_OFF_W",    0);
      setMem("PSUM_IN_MOD_W",  32767);
      setMem("PSUM_IN_INC_PHASE",    0);
      setMem("PSUM_IN_PREDICATE",    1);
    }
    else {
      // With W=8, dw=2 and psumWInc=1, this gives INC_W 2, OFF_W (4-1)*1*2 = 6, MOD_W 8, INC_PHASE
      // 1 and 4 repeats per phase. W/dw truncates, so W=9 also repeats 4 times.
      setMem("PSUM_IN_INC_H",          psumHInc);
      setMem("PSUM_IN_INC_W",          psumWInc*dw);
      setMem("PSUM_IN_OFF_W",          (ifmapWLength/dw - (K_COEFF-1))*psumWInc*dw);
      setMem("PSUM_IN_MOD_W",          ifmapWLength*psumWInc);
      setMem("PSUM_IN_INC_PHASE",    psumWInc);
      setMem("PSUM_IN_PREDICATE",      ofmapMant.getDimSize(1)*ofmapMant.getDimSize(2));
    }
    setMem("IFMAP_INC_H", ifmapHInc);
    setMem("IFMAP_RPT_H", ifmapHLength);
    setMem("IFMAP_INC_W", ifmapWInc*dw);
    setMem("IFMAP_RPT_W", ifmapWLength/dw);
    setMem("IFMAP_INC_PHASE", ifmapWInc);

    // Mode 2 for unsigned input is the same per-channel value that Conv1x1x4x2Driver uses; signed
    // input gives 0.
    setMem("INVERT_MSB_MODE", ifmapMant.getUnsigned() ? 0x2 : 0x0);
    // The output repeats the psum-in phase layout with strides from the psum descriptor. D1 walks
    // height, D2 steps dw columns W/dw times using the same offset and modulus formulas, and D3
    // moves to the next phase.
    setMem("PSUM_OUT_INC_D1", ofmapHInc);
    setMem("PSUM_OUT_RPT_D1", ofmapHLength);
    setMem("PSUM_OUT_OFF_D2", (ifmapWLength/dw-(K_COEFF-1))*ofmapWInc*dw);
    setMem("PSUM_OUT_MOD_D2", ifmapWLength*ofmapWInc);
    setMem("PSUM_OUT_INC_D2", ofmapWInc*dw);
    setMem("PSUM_OUT_RPT_D2", ifmapWLength/dw);
    setMem("PSUM_OUT_INC_D3", ofmapWInc);
    setMem("PSUM_IN_RPT_H", psumHLength);
    setMem("PSUM_IN_RPT_W", ifmapWLength/dw);

    return getFinalConfig();
  }

}
