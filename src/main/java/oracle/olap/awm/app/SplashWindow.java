/*
 * Builds a borderless startup window holding one label with the program name and icon.
 */
package oracle.olap.awm.app;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The window shown, centred on the screen, while the workspace manager starts.
 */
public class SplashWindow extends JWindow {

    public SplashWindow() {
        JLabel label = new JLabel(ResourceUtils.getString("APP.NAME"), MiscUtils.getIcon("appIcon.gif"),
                                  SwingConstants.CENTER);
        label.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().add(label, BorderLayout.CENTER);
        // The size must be set before setLocationRelativeTo(null), which centres the window on the
        // screen by its current size.
        setSize(new Dimension(400, 200));
        setLocationRelativeTo(null);
    }
}
