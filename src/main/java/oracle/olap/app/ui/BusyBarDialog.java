package oracle.olap.app.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.busyBar.BusyBar;
import oracle.bali.ewt.util.WindowUtils;
import oracle.olap.app.util.CursorUtil;

/**
 * This class represents a dialog containing a busy bar and a text label describing the 
 * process executed.
 *
 */
public class BusyBarDialog extends JDialog
{
    private BusyBar m_busyBar;
    private JLabel m_textLabel;
    private static final int DEFAULT_WIDTH = 425;
    private static final int DEFAULT_HEIGHT = 100;
    
    /**
     * The dialog is placed relative to its owner here, and centred again each time start or
     * startModal shows it.
     */
    public BusyBarDialog(JDialog dialog, String dialogTitle, String text)
    {
        super(dialog);
        setLocationRelativeTo(dialog);
        init(dialogTitle, text);        
    }
    
    public BusyBarDialog(JFrame frame, String dialogTitle, String text)
    {
        super(frame);
        setLocationRelativeTo(frame);
        init(dialogTitle, text);
    }

    /**
     * Initialize the dialog.  Called by ctor.
     * 
     * @param dialogTitle   - Dialog title
     * @param text          - Dialog text label
     */
    public void init(String dialogTitle, String text) 
    {
        setTitle(dialogTitle);        
        // This is only the starting size. The last step of init widens the dialog to 550 by 100.
        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        m_busyBar = new BusyBar();

        // Layout the dialog
        JPanel p = new JPanel();
        p.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx         = 0;
        gbc.gridy         = 0;
        gbc.weightx       = 1.0;
        gbc.weighty       = 0.0;
        gbc.insets        = new Insets(15,15,15,15);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill          = GridBagConstraints.HORIZONTAL;
        m_textLabel = new JLabel(text);
        p.add(m_textLabel, gbc);
        gbc.gridy++;
        // With no top inset the bar sits 15 pixels below the label, which has a 15-pixel bottom
        // inset.
        gbc.insets        = new Insets(0,15,15,15);
        p.add(m_busyBar, gbc);
        setContentPane(p);
            
        // Start the busy bar
        m_busyBar.setSpeed(100);
        // The bar is started here, and start() and startModal() start it again.
        m_busyBar.start();
        setSize(550, DEFAULT_HEIGHT);

    }
    
    /**
     * Start the progress bar.  This method begins progress specified by caller
     * and the progress bar does not modally block thread execution.
     */
    public void start()
    {
        // The dialog is not modal, so this returns as soon as it is shown.
        oracle.olap.app.util.CursorUtil.setBusyCursor(this);
        m_busyBar.start();
        setCenteredLocation();
        setVisible(true);
    }
    
    /**
     * Start the progress bar.  This method begins progress specified by caller
     * and the progress bar modally blocks thread execution.
     */
    public void startModal()
    {
        oracle.olap.app.util.CursorUtil.setBusyCursor(this);
        m_busyBar.start();
        // Modality must be set before setVisible, which then blocks the calling thread until the
        // dialog is hidden or disposed.
        setModal(true);
        setCenteredLocation();
        setVisible(true);
    }

    /**
     * Stops the progress specified by caller and restores normal
     * cursor behavior.
     */
    public void stop()
    {
        // After startModal, this has to be called from code other than the blocked caller.
        oracle.olap.app.util.CursorUtil.setDefaultCursor(this);
        m_busyBar.stop();
        dispose();
    }
    
    public void setTextLabel(String s)
    {
        m_textLabel.setText(s);
    }
    
    private void setCenteredLocation()
    {
        oracle.bali.ewt.util.WindowUtils.centerWindow(this);
    }

}
