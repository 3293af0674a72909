package oracle.olap.awm.app;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;
import oracle.olap.awm.ui.ErrorDisplayImpl;
import oracle.olap.awm.util.ResourcesImpl;
import oracle.olap.awm.util.jdbc.ConnectionDetails;

public class App {

    private App() {

    }

    /**
     * Each call returns a new App, but both fields are static, so every instance shares the same
     * resources and error display.
     */
    public static App getInstance() {
        return new App();
    }

    /**
     * Starts the workspace manager. With a user, a password and a service (host:port/service)
     * on the command line, and a mode such as SYSDBA after them, the frame opens on that
     * database; without them it opens standalone.
     */
    public static void main(String[] args) {
        ConnectionDetails details = null;
        if (args.length >= 3) {
            details = new ConnectionDetails(args[0], args[1], args[2], args.length > 3 ? args[3] : null);
        }
        new AppInitialisationThread(details).start();
    }

    public Resources getResources() {
        return resources;
    }

    public ErrorDisplay getErrorDisplay() {
        return errorDisplay;
    }

    private static ErrorDisplay errorDisplay = new ErrorDisplayImpl();
    private static Resources resources = new ResourcesImpl();

}
