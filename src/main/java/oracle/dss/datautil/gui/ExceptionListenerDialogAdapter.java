package oracle.dss.datautil.gui;

import java.awt.Component;
import java.util.Locale;

import oracle.dss.util.ErrorHandler;

/**
 * An ExceptionListenerDialog that holds its parent, title, locale and error handler, and shows
 * nothing: builders extend it and override processException with the dialogs they show.
 */
public class ExceptionListenerDialogAdapter implements ExceptionListenerDialog
{
    /**
     * Transient, like m_errorHandler: a deserialized adapter has no parent and no error handler
     * until they are set again, while the title and locale are kept.
     */
    private transient Component m_parent = null;
    private String m_title = null;
    private Locale m_locale = null;
    private transient ErrorHandler m_errorHandler = null;

    public ExceptionListenerDialogAdapter()
    {
    }

    /**
     * Shows nothing, and returns 1.
     */
    public int processException(Throwable t, String name, String method)
    {
        // Every exception gets 1, whatever it is; a subclass that shows a dialog answers the
        // option chosen in it.
        return 1;
    }

    public void setComponentParent(Component parent)
    {
        m_parent = parent;
    }

    public Component getComponentParent()
    {
        return m_parent;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * The locale set, else the parent's, else the default.
     */
    public Locale getLocale()
    {
        if (m_locale != null)
            return m_locale;
        if (m_parent != null)
        {
            // Component.getLocale throws when neither the parent nor any window above it has a
            // locale; that case falls through to the default locale.
            try
            {
                return m_parent.getLocale();
            }
            catch (java.awt.IllegalComponentStateException e)
            {
            }
        }
        return Locale.getDefault();
    }

    public void setErrorHandler(ErrorHandler errorHandler)
    {
        m_errorHandler = errorHandler;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }
}
