/*
 * Runs start-up on its own thread. It installs the look and feel on the event thread and waits for
 * that, then shows a splash window and creates the icon cache and help singletons. Last it builds
 * and shows the main frame: standalone when no connection details were given, bound to them
 * otherwise. When App.main passes details it joins this thread and then looks for the frame, so
 * the frame must exist by the time run returns.
 */
package oracle.olap.awm.app;

import javax.swing.UIManager;

import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.IconCache;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.Timer;
import oracle.olap.awm.util.jdbc.ConnectionDetails;

public class AppInitialisationThread extends Thread {

    public AppInitialisationThread(ConnectionDetails connectionDetails) {
        super("AppInitialisationThread");
        m_connectionDetails = connectionDetails;
    }

    public void run() {

        Timer t = new Timer("AppInitialisationThread");

        // Set look and feel
        MiscUtils.invokeInEventThreadAndWait(new Runnable() {
            public void run() {
                try {
                    // This is the default code when the preference is missing or empty. Because
                    // the class name is preset to the same O2 class, an unknown code such as "X"
                    // matches no branch below and O2 is still installed.
                    String laf = "O2";
                    AwmFrame.LOOK_AND_FEEL = "oracle.bali.ewt.olaf2.OracleLookAndFeel";
                    PreferencesManager manager = PreferencesManager.getInstance();
                    String preferenceLAFName = manager.getPreference("_awm.look.feel");
                    if (preferenceLAFName != null && preferenceLAFName.length() > 0) {
                        laf = preferenceLAFName;
                    }

                    // Codes are compared ignoring case, so a preference of "m" installs Metal just
                    // as "M" does.
                    if (laf.equalsIgnoreCase("O")) {
                        AwmFrame.LOOK_AND_FEEL = "oracle.bali.ewt.olaf.OracleLookAndFeel";
                    } else if (laf.equalsIgnoreCase("B")) {
                        AwmFrame.LOOK_AND_FEEL = "oracle.bali.ewt.olaf.BrowserLookAndFeel";
                    } else if (laf.equalsIgnoreCase("O2")) {
                        AwmFrame.LOOK_AND_FEEL = "oracle.bali.ewt.olaf2.OracleLookAndFeel";
                    } else if (laf.equalsIgnoreCase("S")) {
                        AwmFrame.LOOK_AND_FEEL = UIManager.getSystemLookAndFeelClassName();
                    } else if (laf.equalsIgnoreCase("W")) {
                        AwmFrame.LOOK_AND_FEEL = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
                    } else if (laf.equalsIgnoreCase("M")) {
                        AwmFrame.LOOK_AND_FEEL = "javax.swing.plaf.metal.MetalLookAndFeel";
                    } else if (laf.equalsIgnoreCase("C")) {
                        AwmFrame.LOOK_AND_FEEL = UIManager.getCrossPlatformLookAndFeelClassName();
                    }

                    UIManager.setLookAndFeel(AwmFrame.LOOK_AND_FEEL);
                    // This runs after setLookAndFeel so it copies the new look and feel's tab text
                    // colour into the focus key. Any exception in this block is logged and
                    // start-up goes on.
                    UIManager.put("TabbedPane.focus", UIManager.get("TabbedPane.foreground"));
                } catch (Exception e) {
                    Logger.logError("AppInitialisationThread.run()", e);
                }

            }
        });

        // Show the splash window
        SplashWindow splash = new SplashWindow();
        splash.setVisible(true);

        // Start loading some resources that we know we will need later
        IconCache.getInstance();
        // Building the help singleton here loads the help sets before the frame exists, so
        // components the frame creates can be given help IDs.
        oracle.olap.awm.app.AwmHelp.getInstance();

        AwmFrame frame = null;

        if (m_connectionDetails == null) {
            frame = AwmFrame.getInstance();
            splash.setVisible(false);
        } else {
            // With connection details the splash is hidden before the frame is built; without them
            // it is hidden after.
            splash.setVisible(false);
            frame = AwmFrame.getInstance(m_connectionDetails);
        }

        // Show the frame
        if (frame != null) {
            frame.setVisible(true);
        }

        t.end();

    }

    private ConnectionDetails m_connectionDetails = null;

}
