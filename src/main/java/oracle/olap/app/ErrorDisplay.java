package oracle.olap.app;

import java.awt.Component;

/**
 * Shows an error to the user, with an optional title and message, over an optional parent.
 */
public interface ErrorDisplay {

    /**
     * The shortest form. The others add a parent, a title and a message.
     */
    void show(Throwable error);

    void show(Throwable error, Component parent);

    void show(Throwable error, String title, Component parent);

    void show(Throwable error, String title, String message, Component parent);
}
