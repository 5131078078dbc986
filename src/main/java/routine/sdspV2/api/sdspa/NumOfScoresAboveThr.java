package routine.sdspV2.api.sdspa;

import utils.acml.AcmlBase;
import utils.acml.sdspType;

/**
 * Six keys for NumOfScoresAboveThr, indices 0 to 5. LOOP_SIZE comes first here, at 0, unlike the
 * other tables in this package.
 */
public class NumOfScoresAboveThr extends AcmlBase {
    public static final String LOOP_SIZE = "LOOP_SIZE";
    public static final String IN_MAX_SCORES_PTR = "IN_MAX_SCORES_PTR";
    public static final String OUT_MAX_FILTERED_SCORES_PTR = "OUT_MAX_FILTERED_SCORES_PTR";
    public static final String VACCU_SHIFT = "VACCU_SHIFT";
    public static final String SCORE_THR_VALUE = "SCORE_THR_VALUE";
    public static final String OUT_SCORE_COUNTER_PTR = "OUT_SCORE_COUNTER_PTR";

    public NumOfScoresAboveThr() {
        super(sdspType.SDSPA, "NumOfScoresAboveThr");
        put(LOOP_SIZE, 0);
        put(IN_MAX_SCORES_PTR, 1);
        put(OUT_MAX_FILTERED_SCORES_PTR, 2);
        put(VACCU_SHIFT, 3);
        put(SCORE_THR_VALUE, 4);
        put(OUT_SCORE_COUNTER_PTR, 5);
    }
}
