package oracle.dss.metadataManager.common;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.util.BIBaseException;

/**
 * Thrown by the Metadata Manager and its drivers. The message is looked up under an error code
 * in the resource bundle class that the thrower names, in the thrower's locale, and filled with
 * the given parameters; without a bundle the plain message is used.
 */
public class MetadataManagerException extends BIBaseException
{
  private Class m_resourceClass = null;
  private String m_errorCode = null;
  private Object[] m_params = null;
  private Locale m_locale = null;
  private String m_driverType = null;

  public MetadataManagerException(String message, Throwable previous)
  {
    super(message, previous);
  }

  public MetadataManagerException(String message, String driverType, Throwable previous)
  {
    super(message, previous);
    m_driverType = driverType;
  }

  public MetadataManagerException(Class resourceClass, String errorCode, Object[] params,
                                  Locale locale, String driverType, Throwable previous)
  {
    // The error code is also passed on as the plain message, which is what the message falls back
    // to when there is no bundle class.
    super(errorCode, previous);
    m_resourceClass = resourceClass;
    m_errorCode = errorCode;
    m_params = params;
    m_locale = locale;
    m_driverType = driverType;
  }

  public MetadataManagerException(Class resourceClass, String errorCode, Object[] params,
                                  String driverType, Throwable previous)
  {
    this(resourceClass, errorCode, params, null, driverType, previous);
  }

  public MetadataManagerException(Class resourceClass, String errorCode, Object[] params,
                                  String driverType)
  {
    this(resourceClass, errorCode, params, null, driverType, null);
  }

  public MetadataManagerException(Class resourceClass, String errorCode, Object[] params,
                                  Locale locale, String driverType)
  {
    this(resourceClass, errorCode, params, locale, driverType, null);
  }

  /**
   * The type of the driver that threw this exception, such as "MDM", or null.
   */
  public String getDriverType()
  {
    return m_driverType;
  }

  public String getErrorCode()
  {
    return m_errorCode;
  }

  public Object[] getErrorParameters()
  {
    return m_params;
  }

  public String getMessage()
  {
    // Both message forms use the locale given at construction, and a null locale means the default
    // locale at the time of the call.
    return getLocalizedMessage(m_locale);
  }

  public String getLocalizedMessage()
  {
    return getLocalizedMessage(m_locale);
  }

  /**
   * "BIB-" and the error code, then the bundle's text for it; the code alone when the bundle
   * has no such key.
   */
  public String getLocalizedMessage(Locale locale)
  {
    if (m_resourceClass == null || m_errorCode == null)
      return super.getMessage();
    // The default locale is read at each call, not fixed at construction.
    if (locale == null)
      locale = Locale.getDefault();
    String text;
    try
    {
      text = ResourceBundle.getBundle(m_resourceClass.getName(), locale).getString(m_errorCode);
      if (m_params != null)
        text = MessageFormat.format(text, m_params);
    }
    catch (MissingResourceException e)
    {
      // A missing bundle or key gives the bare code, without the "BIB-" prefix or any text.
      return m_errorCode;
    }
    return "BIB-" + m_errorCode + " " + text;
  }
}
