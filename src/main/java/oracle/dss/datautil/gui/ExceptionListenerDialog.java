package oracle.dss.datautil.gui;

import java.awt.Component;
import java.util.Locale;

import oracle.dss.util.ErrorHandler;

/**
 * The dialog part of an ExceptionListenerGui: it shows the user an exception and returns the
 * option chosen (see ExceptionListenerGui's options), over its component parent.
 */
public interface ExceptionListenerDialog
{
    /**
     * Shows the user the exception t, which the class name's method reported.
     *
     * @return the option chosen
     */
    public int processException(Throwable t, String name, String method);

    /**
     * The component the dialog is shown over.
     */
    public void setComponentParent(Component parent);

    public Component getComponentParent();

    public void setTitle(String title);

    public String getTitle();

    public void setLocale(Locale locale);

    public Locale getLocale();

    /**
     * The handler that gets the exceptions the dialog does not show.
     */
    public void setErrorHandler(ErrorHandler errorHandler);

    public ErrorHandler getErrorHandler();
}
