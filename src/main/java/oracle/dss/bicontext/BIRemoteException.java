package oracle.dss.bicontext;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.util.BIBaseException;

/**
 * An exception whose message is looked up under a key in a resource bundle class and filled
 * with parameters, and which keeps the exception it was built from. The BI naming exceptions
 * delegate their message and their chain of previous exceptions to one of these; passing the
 * outer exception to the methods that take a Throwable walks the chain from it.
 */
public class BIRemoteException extends BIBaseException
{
  /**
   * Every exception of this class reports this product code.
   */
  private static final String BI_PRODUCT_CODE = "BIB";

  private Class m_resourceClass = null;
  private String m_errorCode = null;
  private Object[] m_params = null;
  private Locale m_locale = null;

  public BIRemoteException(String message, Throwable previous)
  {
    super(message, previous);
  }

  public BIRemoteException(Class resourceClass, String errorCode, Object[] params, Throwable previous)
  {
    this(resourceClass, errorCode, params, null, previous);
  }

  public BIRemoteException(Class resourceClass, String errorCode, Object[] params, Locale locale,
                           Throwable previous)
  {
    // The error code is also the base message, so without a resource class getMessage returns the
    // code.
    super(errorCode, previous);
    m_resourceClass = resourceClass;
    m_errorCode = errorCode;
    m_params = params;
    // Null means the default locale at the time the message is asked for, not at construction.
    m_locale = locale;
  }

  public String getMessage()
  {
    // getMessage is localized too, in the locale given at construction.
    return getLocalizedMessage(m_locale);
  }

  public String getLocalizedMessage()
  {
    return getLocalizedMessage(m_locale);
  }

  /**
   * The bundle text of the error code in locale (the default locale when null), with the
   * parameters filled in; the plain message when there is no bundle, and the code when the
   * bundle lacks it.
   */
  public String getLocalizedMessage(Locale locale)
  {
    if (m_resourceClass == null || m_errorCode == null)
      return super.getMessage();
    if (locale == null)
      locale = Locale.getDefault();
    try
    {
      // MissingResourceException comes for a missing bundle and a missing key alike; both give the
      // bare code.
      String text = ResourceBundle.getBundle(m_resourceClass.getName(), locale).getString(m_errorCode);
      // Parameters fill {0}, {1}...: "Cannot find {0}" with {"Sales"} gives "Cannot find Sales".
      // Text without parameters is returned unformatted, so its apostrophes stay as written.
      return (m_params != null) ? MessageFormat.format(text, m_params) : text;
    }
    catch (MissingResourceException e)
    {
      return m_errorCode;
    }
  }

  public Object[] getErrorParameters()
  {
    return m_params;
  }

  public String getErrorCode()
  {
    return m_errorCode;
  }

  public String getProductCode()
  {
    return BI_PRODUCT_CODE;
  }

  /**
   * True when the message comes from a resource bundle.
   */
  public boolean isLocalizable()
  {
    return m_resourceClass != null;
  }

  public String toString(Throwable outer)
  {
    // The outer exception is passed so the chain is walked from it rather than from this delegate.
    return m_support.toString(outer);
  }

  public Throwable getBIRootCause(Throwable outer)
  {
    return m_support.getBIRootCause(outer);
  }

  public Throwable elementAt(int index, Throwable outer)
  {
    return m_support.elementAt(index, outer);
  }

  public Enumeration elements(Throwable outer)
  {
    return m_support.elements(outer);
  }
}
