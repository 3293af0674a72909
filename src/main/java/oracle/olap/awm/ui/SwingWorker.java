package oracle.olap.awm.ui;

/**
 * The background task of the workspace manager's dialogs: the SwingWorker of oracle.olap.app.util
 * under the name these dialogs use.
 */
public abstract class SwingWorker extends oracle.olap.app.util.SwingWorker {

    /**
     * Adds nothing to its parent; subclasses give the work as for it.
     */
    public SwingWorker() {
        super();
    }
}
