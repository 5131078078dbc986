/*
 * Describes the parameter layout of the SDSPA routine "NumOfScoresAboveThr": five names, paired
 * with 0 through 4.
 */
package routine.sdspV1.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

public class NumOfScoresAboveThr extends AcmlBase{

    public final static String LOOP_SIZE = "LOOP_SIZE";

    public final static String IN_MAX_SCORES_PTR = "IN_MAX_SCORES_PTR";

    public final static String OUT_MAX_FILTERED_SCORES_PTR = "OUT_MAX_FILTERED_SCORES_PTR";

    public final static String SCORE_THR_VALUE = "SCORE_THR_VALUE";

    public final static String OUT_SCORE_COUNTER_PTR = "OUT_SCORE_COUNTER_PTR";

    public NumOfScoresAboveThr() {
        super(sdspType.SDSPA, "NumOfScoresAboveThr");
        // LOOP_SIZE takes 0 here. Every other class in this package that declares LOOP_SIZE pairs
        // it with a higher number, so its position can't be assumed.
        put(LOOP_SIZE,0);
        put(IN_MAX_SCORES_PTR,1);
        put(OUT_MAX_FILTERED_SCORES_PTR,2);
        put(SCORE_THR_VALUE,3);
        put(OUT_SCORE_COUNTER_PTR,4);
    }
}
