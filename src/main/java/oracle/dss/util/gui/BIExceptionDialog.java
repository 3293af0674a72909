package oracle.dss.util.gui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.BIException;
import oracle.dss.util.help.HelpContext;

// *Documented*
/**
 <b>Description:</b>
 -------------------
 The BIExceptionDialog class displays an error message together with the
 exception chain and stack traces of an exception.
 <p>
 <b>Remarks:</b>
 -------------------
 The stack traces can be saved to a file with the Save button.
 <p>
 <b>Column:</b>
 -------------------
 Not applicable.
 <p><b>Graphic:</b>
 -------------------
 <img src="doc-files/BIExceptionDialog.gif">
 <p><b>Dialog Usage:</b>
 --------------------
 Not applicable.
 <p><b>Example:</b>
 --------------------
 <pre>
    Exception e = new Exception("This was all in vain.");
    BIExceptionDialog dialog = new BIExceptionDialog(frame, e, "Warning", null, null);
    dialog.display();

 </pre>
 */

public class BIExceptionDialog extends JEWTDialog implements HelpContext
{
    /**
     * Set by each constructor before init runs, because init passes it on to the panel.
     */
    private Throwable m_exception;
    private String m_errMsg;
    private ResourceBundle m_bundle;
    private String m_strHelpContextID;  // The help context id
    private HelpProvider m_helpProvider;
    private boolean m_bHelpEnabled;

    // *Documented*
    /**
     * Creates a dialog with a specified exception object and error message.
     *
     * @param frame A parent <code>Frame</code> instance.
     * @param exception The exception object that causes the error.
     * @param locale A predefined <code>Locale</code>.
     * @param title A <code>String</code> that is shown at the top of the panel.
     * @param msg A <code>String</code> that is shown to describe an error.
     */
    public BIExceptionDialog( Frame frame, Throwable exception, String title, String msg, Locale locale)
    {
        super(frame);
        m_exception = exception;
        // init reads m_exception, so it must be assigned first.
        init(locale, title, msg);
    }

    // *Documented*
    /**
     * Creates a dialog with a specified exception object and error message.
     *
     * @param dialog      The parent dialog instance.
     * @param exception   The exception object that causes the error.
     * @param locale      The <code>Locale</code> used by this dialog.
     * @param title       A <code>String</code> that is shown at the top of the panel.
     * @param msg         A <code>String</code> that is shown to describe an error.
     */
    public BIExceptionDialog( Dialog dialog,
                           Throwable exception, String title, String msg, Locale locale)
    {
        super(dialog);
        m_exception = exception;
        init(locale, title, msg);
    }

    private void init(Locale locale, String title, String msg)
    {
        // A null locale falls back to the JVM default locale.
        if(locale != null)
        {
            // Every later step reads strings from m_bundle. loadResources only prints its own
            // failures, so a bundle that cannot be loaded leaves m_bundle null.
            loadResources(locale);
        }
        else
        {
            loadResources(Locale.getDefault());
        }

        // A null title or message is replaced by a localized default from the bundle.
        if (title != null)
        {
            setTitle(title);
        }
        else
        {
            // Default title
            setTitle(m_bundle.getString("BIException Dialog"));
        }

        if (msg != null)
        {
            m_errMsg = msg;
        }
        else
        {
            m_errMsg = m_bundle.getString("An application error has occured");
        }

        // set the buttons
        setButtonMask(1 | 4);

        // The bundle text carries a mnemonic marker. It is stripped for the label and turned into
        // the key code for the mnemonic.
        String saveTxt = m_bundle.getString("Save");
        JButton button = new JButton(StringUtils.stripMnemonic(saveTxt));
        button.setMnemonic(StringUtils.getMnemonicKeyCode(saveTxt));

        // Add the <Save To File> button
        addCustomButton(button);

        setOKButtonMnemonic(StringUtils.getMnemonicKeyCode(m_bundle.getString("OK")));
        // The OK button is the default button, so Enter closes the dialog.
        setDefaultButton(1);

        // The panel gets this dialog so it can pack and resize it when details are shown or
        // hidden.
        setContent( new BIExceptionPanel(this, m_exception, m_errMsg, m_bundle) );
        setResizable(true); // default can be resized

        // The listener is added after the content is set, so Save always writes m_exception as it
        // is shown in the panel.
        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Save to the file
                saveStackTrace();
            }
        });
    }

    private void saveStackTrace()
    {
        // The chooser starts in the working directory. Cancelling writes nothing.
        String data = null;
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));

        if( chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION )
        {
            File file = chooser.getSelectedFile();

            try{
                // An existing file with the chosen name is overwritten.
                FileWriter out = new FileWriter( file );

                // Get the stack track information from the exception object
                // and write it to the file
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                // For a BIException, the trace of each chained element is written in chain order.
                // Any other Throwable writes its single trace.
                if (m_exception instanceof BIException)
                {
                    int size = ((BIException)m_exception).size();
                    for(int i=0; i<size; i++)
                    {
                        ((BIException)m_exception).elementAt(i).printStackTrace(pw);
                    }
                }
                else
                    m_exception.printStackTrace(pw);

                data = sw.toString();
                out.write(data, 0, data.length());
                out.close();
            }
            catch(Exception e){}
        }
    }

    private void loadResources(Locale locale)
    {
        try{
            // Bundle base name; the locale picks the localized variant.
            m_bundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle", locale);
        }catch(Exception ee)
        {
            ee.printStackTrace();
        }
     }

    // *Documented*
    /**
     * Set visible to this dialog.
     */
     public void display()
     {
         runDialog();
     }

    /**
     * Gets the help context ID for this control.
     *
     * @return A <code>String</code> instance containing the help context ID.
     */
    public String getHelpContextID ()
    {
        // Always returns the class name; the value stored by setHelpContextID is not returned
        // here.
        return getClass().getName();
    }

    /**
     * Sets the help context ID for this control.
     *
     * @param strHelpContextID A <code>String</code> instance containing the help context ID.
     */
    public void setHelpContextID(String strHelpContextID)
    {
        m_strHelpContextID = strHelpContextID;
        // The help ID registered on the content is the class name from getHelpContextID, not the
        // argument.
        HelpUtils.setHelpID( (JComponent)getContent(), 
                             getHelpContextID() );
    }


    /**
     * Sets the help provider for this control.
     *
     * @param helpProvider A HelpProvider instance that will be used to
     *                     display help.
     */
    public void setHelpProvider(HelpProvider helpProvider)
    {
        m_helpProvider = helpProvider;
        // The content is the BIExceptionPanel set in init, so the JComponent cast holds.
        HelpUtils.setHelpProvider( (JComponent)getContent(),
                                    m_helpProvider );
    }
    /**
     * Gets the help provider for this control.
     *
     * @return A <code>HelpProvider</code> instance that will be used to
     *         display help.
     */
    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    /**
     * Sets whether or not help will be enabled for this dialog.
     *
     * @param bHelpEnabled True specifies that the user should be able
     *                     to make selections in the dialog, and invoke
     *                     the help for the selections and buttons.
     *                     False disables help for all controls.
     */
    public void setHelpEnabled( boolean bHelpEnabled )
    {
        // The flag is only stored; this class reads it only in isHelpEnabled.
        m_bHelpEnabled = bHelpEnabled;
    }
    /**
     * Gets whether or not help is enabled for this dialog.
     *
     * @return False indicates that all components are disabled
     *         for providing help.
     */
    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }

    // *Documented*
    /**
     * The main method.
     */
    public static void main(String [] args)
    {
        try
        {
            // Demo entry point. If the look and feel is unsupported, the default one stays in
            // effect.
            UIManager.setLookAndFeel(
                new OracleLookAndFeel());
        }
        catch (UnsupportedLookAndFeelException ex)
        {
            // Ignored!
        }

        // The null title and locale exercise the bundle default title and the default locale.
        BIExceptionDialog d = new BIExceptionDialog(new Frame(), new Exception("Not good."), null , "To add items to the query of your Presentation, select the items from the Available list and move them to the Selected list.", null);
        d.display();
        System.exit(0);
    }
}
