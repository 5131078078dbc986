package example;

import dsp.common.EtensorDescriptor;
import dsp.common.Shape;
import dsp.common.TensorDescriptor;
import dsp.common.Tuple2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drivers.sdspV1.sdspa.Abs8bitsDriver;

/**
 * Plays the compiler's part for one driver: builds the port descriptors, op parameters and memory
 * bases of an 8-bit absolute value over a 4 x 8 tensor, calls getConfig and prints every register
 * of the routine table with its argument id and value.
 */
public class DriverExample {

    public static void main(String[] args) {
        Map<String, EtensorDescriptor> ports = new HashMap<>();
        ports.put(Abs8bitsDriver.ifmapPort, port(0x1000, false));
        ports.put(Abs8bitsDriver.ofmapPort, port(0x2000, true));

        Map<String, Integer> opParams = new HashMap<>();
        opParams.put(Abs8bitsDriver.ifmapShift, 2);
        opParams.put(Abs8bitsDriver.outputShift, 3);

        Map<String, Integer> memParams = new HashMap<>();
        memParams.put(Abs8bitsDriver.ifmapPort, 0x1000);
        memParams.put(Abs8bitsDriver.ofmapPort, 0x2000);

        Abs8bitsDriver driver = new Abs8bitsDriver();
        Map<String, Tuple2<Integer, Integer>> config = driver.getConfig(ports, opParams, memParams);

        System.out.println(driver.getRoutine().getName() + " registers (name, argument id, value):");
        for (Map.Entry<String, Tuple2<Integer, Integer>> reg : config.entrySet())
            System.out.println(reg.getKey() + " " + reg.getValue().first + " " + reg.getValue().second);
    }

    /** An 8-bit port of shape [4, 8] with SIMD 32 along dimension 1, and its exponent. */
    private static EtensorDescriptor port(int base, boolean unsigned) {
        TensorDescriptor mant = new TensorDescriptor(Shape.of(4, 8), List.of(8, 1), 8, 32, 1, "L1", 2, base, unsigned);
        TensorDescriptor exp = new TensorDescriptor(Shape.of(1), List.of(1), 8, 32, -1, "L1", 1, base, false);
        return new EtensorDescriptor(mant, exp);
    }
}
