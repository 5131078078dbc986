/*
 * Describes the parameter layout of the SDSPA routine "NormalizeTensor". It declares ten names:
 * two input and two output bases, a loop size, NEN2_PATH, two VQUANT shifts and NORM1/NORM2,
 * paired with 0 through 9.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class NormalizeTensor extends AcmlBase{

    public final static String IN1_BASE = "IN1_BASE";

    public final static String IN2_BASE = "IN2_BASE";

    public final static String OUT1_BASE = "OUT1_BASE";

    public final static String OUT2_BASE = "OUT2_BASE";

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String NEN2_PATH = "NEN2_PATH";

    public final static String VQUANT_SHIFT_OUT1 = "VQUANT_SHIFT_OUT1";

    public final static String VQUANT_SHIFT_OUT2 = "VQUANT_SHIFT_OUT2";

    public final static String NORM1 = "NORM1";

    public final static String NORM2 = "NORM2";

    public NormalizeTensor() {
        super(sdspType.SDSPA, "NormalizeTensor");
        // The "1" and "2" forms of each setting always sit next to each other, with 1 first. For
        // example, IN1_BASE is 0 and IN2_BASE is 1, and VQUANT_SHIFT_OUT1 is 6 and
        // VQUANT_SHIFT_OUT2 is 7.
        put(IN1_BASE,0);
        put(IN2_BASE,1);
        put(OUT1_BASE,2);
        put(OUT2_BASE,3);
        put(LOOP_SIZE,4);
        put(NEN2_PATH,5);
        put(VQUANT_SHIFT_OUT1,6);
        put(VQUANT_SHIFT_OUT2,7);
        put(NORM1,8);
        put(NORM2,9);
    }
}
