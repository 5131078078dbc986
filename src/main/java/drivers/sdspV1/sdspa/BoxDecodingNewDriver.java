/*
 * Configures the BoxDecodingNew routine. It takes base addresses for the Tw and Tx inputs, both
 * anchors, the two outputs and a LUT from MemParams, and four exponents from opParams. From those
 * exponents it computes two signed quantization shifts and takes the loop count from the Tw
 * input's element count, then returns getFinalConfig().
 */
package drivers.sdspV1.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV1.api.sdspa.BoxDecodingNew;

import utils.RoutineDriver;

public class BoxDecodingNewDriver extends RoutineDriver {
    public static final String inputTw = "inputTw";
    public static final String inputTx = "inputTx";
    public static final String wanchor = "wanchor";
    public static final String canchor = "canchor";
    public static final String outputMax = "outputMax";
    public static final String outputMin = "outputMin";
    public static final String lut = "lut";

    // use for calculate the shift value
    public static final String anchorExp = "anchorExp";
    public static final String inputExp = "inputExp";
    public static final String lutExpOut = "lutExpOut";
    public static final String outputExp = "outputExp";

    public BoxDecodingNewDriver() {
        setRoutine(new BoxDecodingNew());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams,
            Map<String, Integer> MemParams
    ) {

        // These exponents are read by literal keys equal to the values of the class constants.
        int anchorExp = opParams.get("anchorExp");
        int inputExp = opParams.get("inputExp");
        int lutExpOut = opParams.get("lutExpOut");
        int outputExp = opParams.get("outputExp");

        // The loop count is the element count of the Tw input.
        int loop_size = ports.get(inputTw).getMant().getShape().getTotalSize();

        setMem("TW_BASE", MemParams.get(inputTw));
        setMem("TX_BASE", MemParams.get(inputTx));
        setMem("CANCHOR_BASE", MemParams.get(canchor));
        setMem("WANCHOR_BASE", MemParams.get(wanchor));
        setMem("XMIN_BASE", MemParams.get(outputMin));
        setMem("XMAX_BASE", MemParams.get(outputMax));
        setMem("LUT_BASE", MemParams.get(lut));

        // quantization shifts derived from the anchor, input, LUT and output exponents
        setSigned( "VQUANTU_SHIFT_AN_X_TX",anchorExp + inputExp + 1 - outputExp);
        // The +1 and -1 cancel, leaving anchorExp + lutExpOut - outputExp; for example 5, 6 and 7
        // give 4.
        setSigned( "VQUANTU_SHIFT_WHALPH",anchorExp + lutExpOut + 1 - outputExp - 1);
        setUnsigned( "LOOP_SIZE",loop_size);
        return getFinalConfig();
    }
}
