/*
 * Checks how TensorDescriptor maps bit width and signedness to a mode number, and both forms of
 * getSlice. It uses a 3 x 7 descriptor at base 100 with increments 7 and 1.
 */
package dsp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.List;

import org.junit.jupiter.api.Test;

class TensorDescriptorTest {

    private static TensorDescriptor desc(int bits, boolean unsigned) {
        return new TensorDescriptor(Shape.of(3, 7), List.of(7, 1), bits, 32, 1, "L1", 2, 100, unsigned);
    }

    @Test
    void modeTypeFollowsBitsAndSignedness() {
        assertEquals(0, desc(8, false).getModeType());
        assertEquals(3, desc(8, true).getModeType());
        assertEquals(1, desc(16, true).getModeType());
        assertEquals(2, desc(32, false).getModeType());
        assertEquals(4, desc(4, false).getModeType());
        assertEquals(5, desc(4, true).getModeType());
    }

    @Test
    void sliceWithStepKeepsTheOtherDimensions() {
        // Dim 1, start 1, step 2, size 3 takes columns 1, 3 and 5. The increment becomes 1 * 2 and
        // the base 100 + 1, and bits and signedness carry over.
        TensorDescriptor odd = desc(16, true).getSlice(1, 1, 2, 3);
        assertEquals(List.of(3, 3), odd.getShape().getDimSizes());
        assertEquals(List.of(7, 2), odd.getMeminc());
        assertEquals(101, odd.getBase());
        assertEquals(16, odd.getBits());
        assertEquals(true, odd.getUnsigned());
        // A zero-size slice from start 7 still moves the base to 100 + 7.
        TensorDescriptor empty = desc(8, false).getSlice(1, 7, 1, 0);
        assertEquals(0, empty.getShape().getTotalSize());
        assertEquals(107, empty.getBase());
    }

    @Test
    void slicePerDimensionIsANewDescriptor() {
        TensorDescriptor ofmap = new TensorDescriptor(Shape.of(2, 3, 8), List.of(24, 8, 1), 8, 32, 2, "L1", 3, 0, false);
        // This form takes a start, step and size for every dimension. Starting at 2 along the last
        // dimension, whose increment is 1, gives base 2. setBits on the slice leaves the source at
        // 8 bits and shape 2 x 3 x 8.
        TensorDescriptor slice = ofmap.getSlice(Shape.of(0, 0, 2), Shape.of(1, 1, 1), Shape.of(2, 3, 1));
        slice.setBits(32);
        assertNotSame(ofmap, slice);
        assertEquals(List.of(2, 3, 1), slice.getShape().getDimSizes());
        assertEquals(2, slice.getBase());
        assertEquals(8, ofmap.getBits());
        assertEquals(List.of(2, 3, 8), ofmap.getShape().getDimSizes());
    }
}
