package oracle.dss.persistence;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NamingException;

import oracle.dss.appmodule.common.BIJboException;
import oracle.dss.util.BIException;
import oracle.dss.util.BIExceptionSupport;

/**
 * Wraps a BI JBO exception and uses javax.naming.NamingException to 
 * provide an enhancement over BIJboException, which allows 
 * a previous exception to be stored for later retrieval on the receiving side.
 *
 */
public class BIUserNotFoundException extends NamingException implements BIException
{
  /** The JBO exception */
  protected BIJboException m_jboEx;
  /**
   * Each instance keeps its own support object, which holds the previous exception that the
   * BIException methods below walk.
   */
  protected BIExceptionSupport m_support = new BIExceptionSupport();

  /**
   * Constructs a new BIUserNotFoundException
   * @param ex the original BIJboException
   */
  public BIUserNotFoundException(BIJboException ex)
  {
    m_jboEx = ex;
    // The wrapped exception doubles as the previous exception, so getPreviousException() returns
    // it.
    m_support.setPreviousException(ex);
  }

  /**
   * Constructs a new BI exception and generates a detail message.
   * See BIJboException for detailed exception and i18n information
   * @param basemessageClass  the localizer class containing the base error
   *    message localization data, including the detail message that is
   *    generated
   * @param detailMessageID  the key used to obtain the localizable detail
   *    message
   * @param params  the localizable detail message parameters
   * @see BIJboException
   */
  public BIUserNotFoundException(Class basemessageClass, String detailMessageID, Object[] params)
  {
    // No detail message reaches NamingException here, so getMessage() relies on m_jboEx. This
    // constructor records no previous exception.
    m_jboEx = new BIJboException(basemessageClass, detailMessageID, params);
  }

  /**
   * Constructs a new BI exception and generates a detail message
   * See BIJboException for detailed exception and i18n information
   * @param basemessageClass  the localizer class containing the base error
   *    message localization data, including the detail message that is
   *    generated
   * @param detailMessageID  the key used to obtain the localizable detail
   *    message
   * @param params  the localizable detail message parameters
   * @param cause the nested exception
   * @see BIJboException
   */
  public BIUserNotFoundException(Class basemessageClass, String detailMessageID, Object[] params,
                           Throwable cause)
  {
    this(basemessageClass, detailMessageID, params);
    // The cause, not the BIJboException built above, becomes the previous exception. It is kept in
    // the support object, separate from NamingException's own root cause, which these constructors
    // never set.
    m_support.setPreviousException(cause);
  }
  
  /**
   * Constructor with a detail message and a previous error.
   * <p>
   * The message is used as the NamingException's detail message, and the 
   * cause is saved for later retrieval by the getPreviousException()
   * method.
   *
   * @param message The error's  detail message.
   * @param cause The error's previous exception.
   * @see #getPreviousException()
   */
  public BIUserNotFoundException(String message, Throwable cause)
  {
    super(message);
    // m_jboEx stays null with this constructor, and getMessage() falls back to the message passed
    // here.
    m_support.setPreviousException(cause);
  }

  /**
   * Returns the previous exception stored for this wrapper exception.
   */
  public Throwable getPreviousException()
  {
       return m_support.getPreviousException();
  }

  /**
   * Generates a formatted representation of this exception as a string.
   */
  public String toString()
  {
    // Passing this lets the support object format the chain starting from this exception.
    return m_support.toString(this);
  }

  /**
   * Gets the message for this exception.
   */
  public String getMessage()
  {
    if(m_jboEx == null)
    {
        return super.getMessage();
    }
    return m_jboEx.getMessage();
  }
  
  /**
   * This overloads, rather than overrides, Throwable.getLocalizedMessage(). Unlike getMessage() it
   * has no fallback for a null m_jboEx, so it relies on one of the BIJboException-based
   * constructors. The same holds for the delegating getters below.
   */
  public String getLocalizedMessage(Locale locale)
  {
    return m_jboEx.getLocalizedMessage(locale);
  }

  
  /**
   * Retrieves the base message.
   * @return the base message
   */
  public String getBaseMessage()
  {
    return m_jboEx.getBaseMessage();
  }

  /**
   * Returns the resource class for this exception.
   */
  public Class getResourceClass()
  {
    return m_jboEx.getResourceClass();
  }
  
  /**
   * Obtains the localized base message.
   *
   * @param locale the locale
   * @return the localized base message, if available.
   */
  public String getLocalizedBaseMessage(Locale locale)
  {
    return m_jboEx.getLocalizedBaseMessage(locale);
  }
  
  /**
   * Returns the name of the java class used to obtain localizable data.
   *
   * @return the name of the java class used to obtain localizable
   * data.
   */
  public String getResourceName()
  {
    return m_jboEx.getResourceName();
  }
  
  public Object[] getErrorParameters()
  {
    return m_jboEx.getErrorParameters();
  }
  
  /**
   * Returns the universal error code that describes this error generically.
   *
   * @return the universal error code
   */
  public String getErrorCode()
  {
    return m_jboEx.getErrorCode();
  }
  
  /**
   * Returns the product code of this exception.
   *
   * @return The product code
   */
  public String getProductCode()
  {
    return m_jboEx.getProductCode();
  }
    
  /**
   * Returns the key used by the exception to generate a detail message.
   *
   * @return the key used to generate an error detail message
   */
  public String getDetailMessage()
  {
    return m_jboEx.getDetailMessage();
  }
    
  /**
   * Returns whether the wrapped exception's message is localizable.
   *
   * @return <tt>true</tt> if the message is localizable, otherwise
   * <tt>false</tt>.
   */
  public boolean isLocalizable()
  {
    return m_jboEx.isLocalizable();
  }
       
  // The following methods implement the BIException interface by
  // delegating to BIExceptionSupport.
  
    /**
       * Returns the first non-BIException in the chain of previous 
       * exceptions starting with this wrapper class.
       * @return  the previous exception that is not a BIException or
       * null if there is none.
       */
    public Throwable getBIRootCause()
    {
      // Each of these passes this, so the support object walks the chain from this exception.
      return m_support.getBIRootCause(this);
    }
    /**
     * Retrieves an exception from the collection.
     *
     * @param n The index of the exception to retrieve from the
     *          collection starting at  0.  You can use "size()" to ensure
     *          that the exception you are trying to retrieve exists.
     * @return the exception at that index.
     */
    public Throwable elementAt(int n)
    {
      return m_support.elementAt(n, this);
    }
    
    /**
     * Returns an enumeration of this collection's exceptions.
     *
     * @return an enumeration of the exceptions
     */
    public Enumeration elements()
    {
      return m_support.elements(this);
    }
    
    /**
     * Returns the number of exceptions in this collection.
     *
     * @return the number of exceptions.
     */
    public int size()
    {
      return m_support.size(this);
    }
}
