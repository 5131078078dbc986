package dsp.common;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

/**
 * Numeric helpers used by the drivers.
 */
public class Calc {

    /**
     * Real-valued log2, exact at powers of two: 8 gives 3.0, 1000 about 9.97. 0 gives -Infinity,
     * Infinity gives Infinity and a negative value NaN; nothing throws.
     */
    public static double log2(double x) {
        if (x > 0 && x < Double.POSITIVE_INFINITY) {
            int exp = Math.getExponent(x);
            if (x == Math.scalb(1.0, exp))
                return exp;
        }
        return Math.log(x) / Math.log(2);
    }

    /**
     * The smallest of the values.
     */
    public static double min(double... values) {
        return Arrays.stream(values).min().getAsDouble();
    }

    /**
     * The current local date and time as yyyy_MM_dd_HH_mm_ss, safe in a folder name.
     */
    public static String getDateAndTimeStr() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss"));
    }
}
