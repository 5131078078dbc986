package drivers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.RoutineDriver;

/**
 * Builds what a caller hands a driver, and checks what getConfig returns.
 */
public class DriverTestSupport {

    /**
     * A descriptor of the given shape with row-major increments, SIMD 32 along the last dimension
     * and base 0.
     */
    public static TensorDescriptor desc(int bits, boolean unsigned, int... shape) {
        List<Integer> meminc = new ArrayList<>();
        int inc = 1;
        for (int i = shape.length - 1; i >= 0; i--) {
            meminc.add(0, inc);
            inc *= shape[i];
        }
        return new TensorDescriptor(Shape.of(shape), meminc, bits, 32, shape.length - 1, "L1", shape.length, 0, unsigned);
    }

    /** A port whose mantissa has the given shape and whose exponent is one 8-bit value. */
    public static EtensorDescriptor port(int bits, boolean unsigned, int... shape) {
        return new EtensorDescriptor(desc(bits, unsigned, shape), desc(8, false, 1));
    }

    /** A map from alternating keys and values: map("a", 1, "b", 2). */
    public static Map<String, Integer> map(Object... keysAndValues) {
        Map<String, Integer> res = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            res.put((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
        return res;
    }

    /** A port map from alternating names and descriptors. */
    public static Map<String, EtensorDescriptor> ports(Object... namesAndPorts) {
        Map<String, EtensorDescriptor> res = new HashMap<>();
        for (int i = 0; i < namesAndPorts.length; i += 2)
            res.put((String) namesAndPorts[i], (EtensorDescriptor) namesAndPorts[i + 1]);
        return res;
    }

    /** Bases 0x100, 0x200, ... for the keys in order. */
    public static Map<String, Integer> bases(String... keys) {
        Map<String, Integer> res = new HashMap<>();
        for (int i = 0; i < keys.length; i++)
            res.put(keys[i], 0x100 * (i + 1));
        return res;
    }

    /** Calls getConfig and asserts every register set, as assertAllSet does. */
    public static Map<String, Integer> run(RoutineDriver driver, Map<String, EtensorDescriptor> ports,
            Map<String, Integer> opParams, Map<String, Integer> memParams) {
        return assertAllSet(driver.getConfig(ports, opParams, memParams));
    }

    /** Asserts that getConfig set every register of the table, none left at -1, and returns the values by name. */
    public static Map<String, Integer> assertAllSet(Map<String, Tuple2<Integer, Integer>> config) {
        Map<String, Integer> values = new HashMap<>();
        assertTrue(config.size() > 0);
        for (Map.Entry<String, Tuple2<Integer, Integer>> reg : config.entrySet()) {
            assertTrue(reg.getValue().second != -1, reg.getKey() + " left at -1");
            values.put(reg.getKey(), reg.getValue().second);
        }
        return values;
    }

    /** Asserts the registers named in alternating names and values. */
    public static void assertRegs(Map<String, Integer> values, Object... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2)
            assertEquals(namesAndValues[i + 1], values.get(namesAndValues[i]), (String) namesAndValues[i]);
    }
}
