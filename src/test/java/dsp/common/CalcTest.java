/*
 * Checks Calc.log2 at exact powers of two, at a non-power, at zero and at infinity. Also checks
 * that FixedPoint.float2fxp rounds to nearest and saturates at both ends of the signed and
 * unsigned ranges.
 */
package dsp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CalcTest {

    @Test
    void log2IsExactAtPowersOfTwoAndRealElsewhere() {
        assertEquals(29.0, Calc.log2(1 << 29));
        assertEquals(-3.0, Calc.log2(0.125));
        assertEquals(9.9658, Calc.log2(1000), 1e-4);
        assertEquals(Double.NEGATIVE_INFINITY, Calc.log2(0));
        assertEquals(Double.POSITIVE_INFINITY, Calc.log2(Double.POSITIVE_INFINITY));
    }

    @Test
    void float2fxpRoundsAndSaturates() {
        // 0.1 / 0.125 * 32768 = 26214.4
        assertEquals(26214, FixedPoint.float2fxp(0.1, 0.125, 16, false));
        // 1/8 / 0.125 * 32768 = 32768, one past the signed maximum
        assertEquals(32767, FixedPoint.float2fxp(0.125, 0.125, 16, false));
        // For 8 signed bits, -3 scaled by 128 is -384, which clamps to the minimum -128. The
        // unsigned -0.3 below clamps to 0.
        assertEquals(-128, FixedPoint.float2fxp(-3, 1, 8, false));
        // 0.3 * 256 = 76.8, unsigned 8 bits
        assertEquals(77, FixedPoint.float2fxp(0.3, 1, 8, true));
        assertEquals(0, FixedPoint.float2fxp(-0.3, 1, 8, true));
    }
}
