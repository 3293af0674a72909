package oracle.olap.app;

/**
 * The translated strings of the application: a key is looked up and, where arguments are given,
 * formatted with them as a MessageFormat pattern.
 */
public interface Resources {

    String getString(String key);

    String getString(String key, String value1);

    String getString(String key, String value1, String value2);

    /**
     * The args fill the pattern in order: {0} takes args[0] and {1} takes args[1].
     */
    String getString(String key, String[] args);

    /** Looks up a key of the XLIFF bundles (calculation names and ui specs). */
    String getXLIFFResource(String key);

    String getXLIFFResource(String key, String defaultString);
}
