package dsp.common;

import drivers.sdspV1.sdspa.MuDriver;

/**
 * Fixed-point conversions.
 */
public class FixedPoint {

    /**
     * Quantizes value/scale to nofBits fixed point, rounding to nearest and saturating; the rule
     * is the one MuDriver.float2fxp documents and implements.
     */
    public static int float2fxp(double value, double scale, int nofBits, boolean unsigned) {
        return MuDriver.float2fxp(value, scale, nofBits, unsigned);
    }
}
