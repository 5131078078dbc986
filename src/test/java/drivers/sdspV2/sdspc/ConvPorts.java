package drivers.sdspV2.sdspc;

import static drivers.DriverTestSupport.desc;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ports and bases shared by the convolution driver tests. */
final class ConvPorts {

    /** A port of the given shape and increments, with an 8-bit one-value exponent. */
    static EtensorDescriptor p(int bits, boolean unsigned, List<Integer> inc, int... shape) {
        return new EtensorDescriptor(new TensorDescriptor(Shape.of(shape), inc, bits, 32, shape.length - 1, "L1",
                shape.length, 0, unsigned), desc(8, false, 1));
    }

    /** ifmaps[i] at 0x100 + 0x10 * i, coeffPortI at 0x200 + 0x10 * I, ofmapPortI at 0x400 + 0x10 * I. */
    static Map<String, Integer> mem(int coeffs, int ofmaps, String... ifmaps) {
        Map<String, Integer> m = new HashMap<>();
        for (int i = 0; i < ifmaps.length; i++)
            m.put(ifmaps[i], 0x100 + 0x10 * i);
        for (int i = 0; i < coeffs; i++)
            m.put("coeffPort" + i, 0x200 + 0x10 * i);
        for (int i = 0; i < ofmaps; i++)
            m.put("ofmapPort" + i, 0x400 + 0x10 * i);
        return m;
    }

    /** Asserts register String.format(pattern, i) holds first + 0x10 * i for i below n. */
    static void assertBases(Map<String, Integer> v, String pattern, int first, int n) {
        for (int i = 0; i < n; i++)
            assertEquals(first + 0x10 * i, v.get(String.format(pattern, i)), String.format(pattern, i));
    }
}
