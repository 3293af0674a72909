package oracle.dss.appmodule.common;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Implements JBO versions of exceptions which can be localizable. This class
 * should not be subclasses by the user - instead, the exception message and
 * parameters should simply passed to this class.
 */
public class   BIJboException
  extends RuntimeException
{
  // private members

  private static final String BI_PRODUCT_CODE = "BIB";

  // The error code, used as the key into the resource bundle
  private String mErrorCode = null;

  // The substitution parameters for the text
  private Object[] mParams = null;

  // The resource class for looking up the localized text
  private Class mResBundleClass = null;

  // end private members



  // constructors

  /**
   * Constructor: takes error message for the exception, the error code
   * and any substitution parameters for the error resource
   */
  public BIJboException(String errorMessage,
                        String errorCode,
                        Object[] errorParameters)
  {
    // This stored text is what getBaseMessage returns. It is null when the exception is built from
    // a resource class.
    super(errorMessage);
    mErrorCode = errorCode;
    mParams = errorParameters;
  }

  /**
   * Constructor: takes error message for the exception
   */
  public BIJboException(String errorMessage)
  {
    this(errorMessage, "", null);
  }


  /**
   * Constructor: takes the resource class, the error code
   * and any substitution parameters for the error resource
   */
  public BIJboException(Class resourceClass,
                        String errorCode,
                        Object[] errorParameters)
  {
    // The cast selects the String constructor, since a bare null would match both this overload
    // and the Class one. The resource class is set afterwards because the delegated constructor
    // has no parameter for it.
    this((String)null, errorCode, errorParameters);

    // Set the resource class
    mResBundleClass = resourceClass;
  }

  // end constructors


  /**
   * Returns the message for this exception object, with
   * tokens substituted, and in the specified locale.
   * @param locale Locale object for getting the error message
   * which corresponds to a specific language (if not the default).
   * @return String representing the message, or null if no error
   * code has been set.
   */
  public java.lang.String getLocalizedMessage(Locale locale)
  {
    // The bundle have to be retrieved from the resource class stored from the
    // constructor, and the message substituted text from the error parameters
    // stored in this class during construction. The error code should be in the
    // string from resource bundle (so parameters can be substituted).
    if (mErrorCode == null)
      return null;

    // Without a resource class there is no bundle, so return the stored text
    if (mResBundleClass == null)
      return super.getMessage();

    // Load the resource bundle corresponding to the locale
    ResourceBundle resBundle = ResourceBundle.getBundle(mResBundleClass.getName(), locale);

    // If the resource bundle was found, retrieve the error string, and
    // substitution parameters if any
    if (resBundle != null)
    {
      // Perform parametric substitution, if required
      if (mParams != null)
        return MessageFormat.format(resBundle.getString(mErrorCode), mParams);
      else
        return resBundle.getString(mErrorCode);
    }

    // No resource bundle was found, simply return the default text with
    // token substitution using the MessageFormat class
    if (mParams != null)
      return MessageFormat.format(mErrorCode, mParams);
    else
      return mErrorCode;
  }

  /**
   * Returns the error parameters for
   * this message, as substitution text.
   */
  public java.lang.Object[] getErrorParameters()
  {
    // Returns the stored array itself, so changes made by a caller show up in later messages.
    return mParams;
  }

  /**
   * Returns the base resource message for this exception
   * object, without substituting parameters in the text.
   * This may be useful if the language-defaulted user
   * message is not the text that is required - e.g., a
   * more detailed exception message for a log file, or
   * if a translated message text is required.
   */
  public java.lang.String getBaseMessage()
  {
    // This Exception constructor simply stores the string passed, and the
    // default getMessage implementation returns that (the base message). For
    // more information, see the javadoc notes for Exception or Throwable.
    return super.getMessage();
  }

  /**
   * Returns the class object of the resource bundle for
   * this message.
   */
  public java.lang.Class getResourceClass()
  {
    // Null unless the resource-class constructor was used.
    return mResBundleClass;
  }

  /**
   * Returns the message, with tokens substituted, in the default locale.
   * @return String representing the message.
   */
  public java.lang.String getMessage()
  {
    // Returns the bundle text for the error code, not the base message. For example, code "1000"
    // in AppModuleBundle with params {"Cube", "Sales"} gives "Name Sales of object type Cube
    // already exists".
    return getLocalizedMessage(Locale.getDefault());
  }

  /**
   * Returns the message base in the specified locale.
   * @param locale Locale object for getting the error message text
   * (for the base message) which corresponds to a specific language
   * (if not the default).
   * @return String error message text from the base message.
   */
  public java.lang.String getLocalizedBaseMessage(Locale locale)
  {
    // Without a resource class there is no bundle, so return the stored text
    if (mResBundleClass == null)
      return super.getMessage();

    // Get the resource bundle to obtain the localized text
    ResourceBundle resBundle = ResourceBundle.getBundle(mResBundleClass.getName(), locale);

    // If the resource bundle was found, retrieve the error string, and
    // return that base text.
    if (resBundle != null && super.getMessage() != null)
      return resBundle.getString(super.getMessage());

    // No resource bundle was found, simply return the base text
    return super.getMessage();
  }

  /**
   * Returns the name of the resource bundle class for this message.
   * @return String representing the class name. A null String could be
   * returned if a resource class has not been set.
   */
  public java.lang.String getResourceName()
  {
    // Checks for null, so this works on exceptions built from message text alone.
    return (mResBundleClass!=null?mResBundleClass.getName():null);
  }

  /**
   * Returns the error code for this message.
   */
  public java.lang.String getErrorCode()
  {
    return mErrorCode;
  }

  /**
   * Returns the same message as getMessage().
   */
  public String getDetailMessage()
  {
    return getMessage();
  }

  /**
   * Returns a boolean value indicating whether the
   * exception is indeed localizable to a language other
   * than the default
   */
  public boolean isLocalizable()
  {
    // True only after the resource-class constructor, because the message-text constructors leave
    // the class null.
    return mResBundleClass != null;
  }

  /**
   * Returns the product code this message
   */
  public java.lang.String getProductCode()
  {
    // Return the BI product code string
    return BI_PRODUCT_CODE;
  }
}
