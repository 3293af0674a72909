package oracle.olap.awm.app;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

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
     * database; without them it opens standalone. A frame opened with details is hosted, and
     * its Exit only frees it: App, its host here, then ends the process.
     */
    public static void main(String[] args) throws InterruptedException {
        ConnectionDetails details = null;
        if (args.length >= 3) {
            details = new ConnectionDetails(args[0], args[1], args[2], args.length > 3 ? args[3] : null);
        }
        Thread start = new AppInitialisationThread(details);
        start.start();
        if (details != null) {
            start.join();
            if (AwmFrame.instanceExists()) AwmFrame.getInstance().addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent e) { System.exit(0); }
            });
        }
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
