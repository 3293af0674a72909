package oracle.olap.app.context;

/**
 * Fills a new Context with what the component offers before an action runs on it.
 */
public interface ContextCallback {
    /**
     * Implementations set properties on the given context rather than returning a new one.
     */
    void setupContext(Context context);
}
