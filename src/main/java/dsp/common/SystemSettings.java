package dsp.common;

import java.io.File;

/**
 * Separators of the machine the library runs on.
 */
public class SystemSettings {
    public static final String FILE_SEP = File.separator;
    public static final String LINE_SEP = System.lineSeparator();
}
