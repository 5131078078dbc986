/*
 * Checks how Etensor keeps a mantissa tensor and its exponent tensor together through split,
 * getSlice, cat, getConst and reshape. It uses a 2 x 5 mantissa with one exponent per row. The
 * tests pin which operations also cut or join the exponent and how uneven splits are sized. They
 * also pin which part's signedness survives a join and which joins and reshapes are rejected.
 */
package dsp.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class EtensorTest {

    /** Mantissa [2, 5] holding 0..9, exponent [2, 1] holding 7 and 8. */
    private static Etensor twoByFive() {
        return new Etensor(new Tensor(Shape.of(2, 5), new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, 8),
                new Tensor(Shape.of(2, 1), new int[] {7, 8}, 8));
    }

    @Test
    void splitGivesTheLeadingPartsTheExtraElementAndKeepsASharedExponent() {
        // Five columns split into two parts as 3 and 2, so part 0 holds columns 0 to 2 of both
        // rows. The exponent runs along dim 0, so each part keeps [7, 8], and cat along dim 1
        // gives it back once.
        List<Etensor> parts = Etensor.split(twoByFive(), 1, 2);
        assertEquals(2, parts.size());
        assertArrayEquals(new int[] {0, 1, 2, 5, 6, 7}, parts.get(0).getMant().getData());
        assertArrayEquals(new int[] {3, 4, 8, 9}, parts.get(1).getMant().getData());
        assertEquals(List.of(2, 2), parts.get(1).getMant().getShape().getDimSizes());
        assertArrayEquals(new int[] {7, 8}, parts.get(1).getExp().getData());
        assertArrayEquals(new int[] {7, 8}, Etensor.cat(1, parts, false).getExp().getData());
    }

    @Test
    void splitAlongLanesSplitsTheExponentToo() {
        // Along dim 0 each part is one row, so part 1 gets row 1 and its exponent 8.
        List<Etensor> parts = Etensor.split(twoByFive(), 0, 2);
        assertArrayEquals(new int[] {5, 6, 7, 8, 9}, parts.get(1).getMant().getData());
        assertArrayEquals(new int[] {8}, parts.get(1).getExp().getData());
    }

    @Test
    void sliceWithStepAndEmptySlice() {
        // Dim 1, start 1, step 2, two elements picks columns 1 and 3 of each row; a count of 0
        // from start 5 gives an empty slice.
        Etensor odd = twoByFive().getSlice(1, 1, 2, 2);
        assertArrayEquals(new int[] {1, 3, 6, 8}, odd.getMant().getData());
        assertEquals(0, twoByFive().getSlice(1, 5, 1, 0).getMant().getTotalSize());
    }

    @Test
    void catJoinsInOrderWithTheFirstSignedness() {
        Etensor a = twoByFive();
        a.getMant().setUnsigned(true);
        Etensor b = new Etensor(new Tensor(Shape.of(2, 1), new int[] {50, 51}, 8),
                new Tensor(Shape.of(2, 1), new int[] {1, 2}, 8));
        Etensor joined = Etensor.cat(1, a, b, false);
        // b's single column lands after each row of a, and the exponents interleave the same way.
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 50, 5, 6, 7, 8, 9, 51}, joined.getMant().getData());
        assertArrayEquals(new int[] {7, 1, 8, 2}, joined.getExp().getData());
        assertTrue(joined.getMant().isUnsigned());
        Etensor list = Etensor.cat(0, List.of(b, b, b), false);
        assertArrayEquals(new int[] {50, 51, 50, 51, 50, 51}, list.getMant().getData());
        // Passing true as the last argument turns the same join into an IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Etensor.cat(1, a, b, true));
    }

    @Test
    void catRejectsPartsThatDifferOutsideTheJoinedDimension() {
        Etensor b = new Etensor(new Tensor(Shape.of(1, 5), new int[5], 8), new Tensor(Shape.of(1, 1), new int[1], 8));
        // b has one row against two, so the parts differ along dim 0.
        assertThrows(IllegalArgumentException.class, () -> Etensor.cat(1, twoByFive(), b, false));
    }

    @Test
    void getConstAndReshape() {
        // Every mantissa element is 4 at 16 bits, and every exponent is -1.
        Etensor zeros = Etensor.getConst(Shape.of(2, 3), 4, 16, Shape.of(2, 1), -1);
        assertArrayEquals(new int[] {4, 4, 4, 4, 4, 4}, zeros.getMant().getData());
        assertEquals(16, zeros.getMant().getNofBits());
        assertArrayEquals(new int[] {-1, -1}, zeros.getExp().getData());

        Etensor source = twoByFive();
        // reshape leaves source at 2 x 5. Tensor.reshape to 3 x 3 fails because 9 elements cannot
        // hold 10.
        Etensor flat = Etensor.reshape(source, Shape.of(10), Shape.of(2));
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, flat.getMant().getData());
        assertEquals(List.of(2, 5), source.getMant().getShape().getDimSizes());
        assertThrows(IllegalArgumentException.class, () -> Tensor.reshape(source.getMant(), Shape.of(3, 3)));
    }
}
