package oracle.dss.persistence.gui;

import java.awt.Window;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.naming.NamingException;
import javax.swing.JDialog;
import javax.swing.JFrame;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.gui.BIExceptionDialog;

/**
 * Default error handler for all uncaught exceptions thrown by the Persistence
 * System View.
 */
class PersistenceUIErrorHandler extends DefaultErrorHandler
{
	// Locale to use for resource
	private Locale m_locale;

	// BIExceptionDialog to show the exception
	private BIExceptionDialog m_dialog;

    // Parent JDialog or JFrame to associate
    private Window m_parent;

	// constructor with JFrame as the parent
    PersistenceUIErrorHandler(JFrame parent)
    {
	   m_parent = parent;
	}

    // constructor with JDialog as the parent
    PersistenceUIErrorHandler(JDialog parent)
    {
	   m_parent = parent;
	}

     /**** set the locale for the dialog prompt
     *
     * @param l locale to be set
     */
	void setLocale(Locale l)
	{
		m_locale = l;
	}

    // method called when the window calling the error handler gains focus
	void gainFocus()
	{
		// No dialog is open unless error() is currently running one.
		if (m_dialog != null)
	    {
			m_dialog.requestFocus();
	    }
	}

    /**
    *
    * Method to handle error
    *
    */
	public void error(Throwable e, String className, String methodName)
	{
	    // Only NamingException is shown in a dialog; every other error goes to the default
	    // handling.
	    if (e instanceof NamingException)
        {
           // With a null locale the bundle is loaded for the default locale.
           ResourceBundle uiMessageBundle = PersistenceUtilities.getUIMessageBundle(m_locale);

            // Dialog to show the exceptions
		    // m_dialog is kept while the dialog runs so that requestFocus can be called on the window
		   if (m_parent instanceof JFrame)
		   {
		       m_dialog = new BIExceptionDialog((JFrame)m_parent, e, uiMessageBundle.getString("ERROR.TITLE"), e.getLocalizedMessage(), m_locale);
		   }
		   else if (m_parent instanceof JDialog)
		   {
		       m_dialog = new BIExceptionDialog((JDialog)m_parent, e, uiMessageBundle.getString("ERROR.TITLE"), e.getLocalizedMessage(), m_locale);
		   }
		   else
		   {
		       // With no JFrame or JDialog parent, the dialog is created with no owner.
		       m_dialog = new BIExceptionDialog((JFrame)null, e, uiMessageBundle.getString("ERROR.TITLE"), e.getLocalizedMessage(), m_locale);
		   }

		    // Show the dialog
		    m_dialog.runDialog();
        }
	    else
	    {
	    	super.error(e, className, methodName);
	    }
		// Cleared after every call, so gainFocus only acts while a dialog is running.
		m_dialog = null;
	}
}
