/*
 * Builds the Intersection routine's configuration. getConfig takes one element count from the
 * X-right input's mantissa shape and looks up memory bases for the eight coordinate inputs, the
 * lookup table and the output. It records them with setMem under register names, together with
 * fixed LUT, stride and multiplier-mode values. It then returns what getFinalConfig() assembles.
 */
package drivers.sdspV2.sdspa;

import dsp.common.EtensorDescriptor;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.Map;

import routine.sdspV2.api.sdspa.Intersection;

import utils.RoutineDriver;

public class IntersectionDriver extends RoutineDriver {

    /**
     * Each port name also serves as the MemParams key for that port's memory base; the first four
     * are the edge inputs and the next four the max inputs.
     */
    public static final String ifmapXRightPort = "ifmapXRightPort";
    public static final String ifmapXLeftPort = "ifmapXLeftPort";
    public static final String ifmapYUpPort = "ifmapYUpPort";
    public static final String ifmapYDownPort = "ifmapYDownPort";

    public static final String ifmapXMaxRightPort = "ifmapXMaxRightPort";
    public static final String ifmapXMaxLeftPort = "ifmapXMaxLeftPort";
    public static final String ifmapYMaxUpPort = "ifmapYMaxUpPort";
    public static final String ifmapYMaxDownPort = "ifmapYMaxDownPort";
    public static final String lutPort = "lutPort";
    public static final String ofmapPort = "ofmapPort";

    public IntersectionDriver() {
        setRoutine(new Intersection());
    }

    @Override
    public Map<String, Tuple2<Integer, Integer>> getConfig(
            Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams, Map<String, Integer> MemParams) {

        // Only the X-right port's descriptor is read, and its total shape size becomes the single
        // LOOP_SIZE. For example, a 4 x 16 shape gives 64. No other port's shape is checked.
        TensorDescriptor ifmapMant = ports.get(ifmapXRightPort).getMant();

        // Extract parameters
        int loopSize = ifmapMant.getShape().getTotalSize();

        // Extract input memory bases
        int ifmapXRightBase = MemParams.get(ifmapXRightPort);
        // A key absent from MemParams returns null, and unboxing it into an int throws
        // NullPointerException.
        int ifmapXLeftBase = MemParams.get(ifmapXLeftPort);
        int ifmapYUpBase = MemParams.get(ifmapYUpPort);
        int ifmapYDownBase = MemParams.get(ifmapYDownPort);

        int ifmapXMaxRightBase = MemParams.get(ifmapXMaxRightPort);
        int ifmapXMaxLeftBase = MemParams.get(ifmapXMaxLeftPort);
        int ifmapYMaxUpBase = MemParams.get(ifmapYMaxUpPort);
        int ifmapYMaxDownBase = MemParams.get(ifmapYMaxDownPort);

        int lutBase = MemParams.get(lutPort);

        // Extract output memory base
        int ofmapBase = MemParams.get(ofmapPort);

        // Set parameters in memory set
        setMem("LUT_MODE", 1);
        // The table is read from lutBase with an initial loop count of 1 and a step of 1.
        setMem("LUT_BASE", lutBase);
        setMem("INIT_LUT_LOOP_SIZE", 1);
        setMem("LUT_INC", 1);
        setMem("LOOP_SIZE", loopSize);

        // Right and up map to the POINT_A registers, and left and down map to POINT_B.
        setMem("IN_VEC_X_RIGHT_POINT_A_BASE", ifmapXRightBase);
        setMem("IN_VEC_X_LEFT_POINT_B_BASE", ifmapXLeftBase);
        setMem("IN_VEC_Y_UP_POINT_A_BASE", ifmapYUpBase);
        setMem("IN_VEC_Y_DOWN_POINT_B_BASE", ifmapYDownBase);

        setMem("IN_VEC_X_MAX_RIGHT_POINT_BASE", ifmapXMaxRightBase);
        setMem("IN_VEC_X_MAX_LEFT_POINT_BASE", ifmapXMaxLeftBase);
        setMem("IN_VEC_Y_MAX_UP_POINT_BASE", ifmapYMaxUpBase);
        setMem("IN_VEC_Y_MAX_DOWN_POINT_BASE", ifmapYMaxDownBase);

        setMem("OUT_VEC_INTERS_RESULT_BASE", ofmapBase);

        // Unit input and output strides, and the fixed multiplier modes 11 and 12, are written
        // without depending on any argument.
        setMem("INC_IN", 1);
        setMem("INC_OUT", 1);
        setMem("VMUL_MODE_16L", 11);
        setMem("VMUL_MODE_16R", 12);

        return getFinalConfig();
    }
}
