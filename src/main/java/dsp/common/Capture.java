package dsp.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps in memory every driver call captured by RoutineDriver.capture: the routine registered
 * last, the etd id, process id and etd count current when the container is set, and the
 * container. Ids missing from the op parameters stay null.
 */
public class Capture {

    /**
     * One captured call.
     */
    public record Entry(String routineName, Map<String, Integer> routineOpParams, Integer etdId,
            Integer processId, Integer etdCount, CaptureContainer container) {
    }

    private static final List<Entry> entries = new ArrayList<>();
    private static String currRoutineName;
    private static Map<String, Integer> currRoutineOpParams;
    private static Integer currEtdId;
    private static Integer currProcessId;
    private static Integer currEtdCount;

    public static synchronized void registerRoutineEtd(String routineName, Map<String, Integer> opParams) {
        currRoutineName = routineName;
        currRoutineOpParams = opParams;
    }

    public static synchronized void setCurrEtdId(Integer etdId) {
        currEtdId = etdId;
    }

    public static synchronized void setCurrProcessId(Integer processId) {
        currProcessId = processId;
    }

    public static synchronized void setCurrEtdCount(Integer etdCount) {
        currEtdCount = etdCount;
    }

    public static synchronized void set(CaptureContainer container) {
        entries.add(new Entry(currRoutineName, currRoutineOpParams, currEtdId, currProcessId,
                currEtdCount, container));
    }

    /**
     * The calls captured so far, oldest first.
     */
    public static synchronized List<Entry> getEntries() {
        return List.copyOf(entries);
    }
}
