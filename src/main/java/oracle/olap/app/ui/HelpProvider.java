package oracle.olap.app.ui;

import javax.swing.JComponent;

/**
 * HelpProvider is a callback interface to the caller.
 * 
 * Caller must supply an implementation of HelpProvider to support context sensitive
 * help.
 */

public interface HelpProvider {

    /**
     * Request help specific for the component passed in.  
     * 
     * @param component the component that will be displayed along with the help topic.
     * @param helpRequest the help topic being requested of the help provider.
     */
    public void showHelp(JComponent component, String helpRequest);
}
