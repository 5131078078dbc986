/*
 * A mutable holder of one call's maps, filled through setters; Capture.set stores this very object
 * in its entry, so setters called afterwards change what that entry holds.
 */
package dsp.common;

import java.util.Map;

/**
 * The port descriptors, op parameters and memory parameters of one captured driver call.
 */
public class CaptureContainer {
    /**
     * Null until its setter runs, like the other two maps; each setter keeps the caller's map
     * itself, not a copy.
     */
    private Map<String, EtensorDescriptor> desc;
    private Map<String, Integer> opParams;
    private Map<String, Integer> memParams;

    public Map<String, EtensorDescriptor> getDesc() {
        return desc;
    }

    public void setDesc(Map<String, EtensorDescriptor> desc) {
        this.desc = desc;
    }

    public Map<String, Integer> getOpParams() {
        return opParams;
    }

    public void setOpParams(Map<String, Integer> opParams) {
        this.opParams = opParams;
    }

    public Map<String, Integer> getMemParams() {
        return memParams;
    }

    public void setMemParams(Map<String, Integer> memParams) {
        this.memParams = memParams;
    }
}
