package oracle.olap.awm.app;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;
import oracle.olap.awm.ui.ErrorDisplayImpl;
import oracle.olap.awm.util.ResourcesImpl;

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

    public Resources getResources() {
        return resources;
    }

    public ErrorDisplay getErrorDisplay() {
        return errorDisplay;
    }

    private static ErrorDisplay errorDisplay = new ErrorDisplayImpl();
    private static Resources resources = new ResourcesImpl();

}
