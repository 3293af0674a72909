package oracle.jbo.common;

import java.util.Locale;

/**
 * A JboExceptionHelper subclass that handles localized exceptions.
 */
public class JboExHelperLocalized extends JboExceptionHelper 
{
  /**
   * The class of the resource bundle from which the localized
   * messages are taken.
   */
  protected Class mResBundleClass;

  /**
   * Creates a helper whose messages come from the given resource bundle
   * class. The class must not be null.
   */
  public JboExHelperLocalized(JboMessage jboMessage,
                              Class theClass,
                              String errorCode,
                              Object[] errorParams)
  {
    // mMsg stays null here. Message text comes from the bundle by error code, which is why the
    // methods that read mMsg are overridden below.
    super(jboMessage, null, errorCode, errorParams);
    // Every bundle lookup depends on this class, so null is rejected up front.
    if (theClass==null) throw new IllegalArgumentException();
    this.mResBundleClass = theClass;
  }

  /**
   * Returns the formatted message in the given locale. If formatting
   * fails, a general exception string for the error code is returned.
   */
  public String getLocalizedMessage(Locale locale)
  {
    try
    {
      // Any formatting failure, such as a missing bundle key, is turned into a general exception
      // string for the code.
      return super.getLocalizedMessage(locale);
    }
    catch (Exception e)
    {
      return StringManager.getGeneralExceptionString(getResourceName(), getErrorCode(), e);
    }
  } 
  
  /**
   * Returns the raw, unformatted base error message, with parameter
   * placeholders still inplace. (e.g. "{0}")
   */
  public String getBaseMessage()
  {
    return StringManager.getString(getResourceName(), 
                                   getErrorCode(), 
                                   null);  
  } 

  /**
   * Returns the raw, unformatted base error message, with parameter
   * placeholders still inplace. (e.g. "{0}"), in the specified 
   * locale. 
   */
  public String getLocalizedBaseMessage(Locale locale)
  {
    return StringManager.getLocalizedString(getResourceName(),
                                            getErrorCode(),
                                            null,
                                            locale);
  }                          

  /**
   * Returns the name of the resource bundle class.
   */
  public String getResourceName()
  {
    return mResBundleClass.getName();
  }

  /**
   * Returns the resource bundle class.
   * @return Class
   */
  public Class getResourceClass()
  {
    return mResBundleClass;
  }

  protected String getErrorMsg(Locale locale, Object[] errorParams)
  {
    // Uses the bundle entry for the error code in the given locale as the pattern, in place of
    // mMsg.
    return StringManager.getLocalizedString(getResourceName(), getErrorCode(), null, locale, errorParams);
  }
}
