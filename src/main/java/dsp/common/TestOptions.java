package dsp.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Options shared by the whole run; holds the logger that reports routine errors.
 */
public class TestOptions {
    private static final TestOptions instance = new TestOptions();

    public final Logger logger = LoggerFactory.getLogger(TestOptions.class);

    private TestOptions() {
    }

    public static TestOptions getInstance() {
        return instance;
    }
}
