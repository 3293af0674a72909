package oracle.dss.appmodule.common;

import java.util.Enumeration;
import java.util.Locale;

import oracle.dss.util.BIException;
import oracle.dss.util.BIExceptionSupport;

/**
 * Checked counterpart of BIJboException. Message lookup is forwarded to a wrapped BIJboException,
 * and chaining to a previous exception is handled by BIExceptionSupport.
 */
public class BIJboCheckedException extends Exception implements BIException
{
  //* Implementation of the BIException interface is done using a helper class
  protected BIExceptionSupport m_support = new BIExceptionSupport();

  //* The exception being delegated to for implementing the JBO exception
  // behavior
  protected BIJboException m_jboEx;

  public BIJboCheckedException(Class resClass, String errorCode, Object[] params)
  {
    // The Exception superclass gets no message here, so getMessage has to read it from m_jboEx.
    m_jboEx = new BIJboException(resClass, errorCode, params);
  }

  public BIJboCheckedException(Class resClass, String errorCode, Object[]
    params, Throwable previous)
  {
    // Java requires the delegating constructor call to come first, so the previous exception is
    // attached after it.
    this(resClass, errorCode, params);
    m_support.setPreviousException(previous);
  }

  public BIJboCheckedException(String messageText, Throwable previous)
  {
    // m_jboEx holds the same text, so the message accessors forward to it as on the other paths.
    super(messageText);
    m_jboEx = new BIJboException(messageText);

    m_support.setPreviousException(previous);
  }

  public Throwable getPreviousException()
  {
    return m_support.getPreviousException();
  }


  public java.lang.String toString()
  {
    return m_support.toString(this);
  }
    /**
     * Returns the full error message, including
     * all tokens replaced.
     */
    public java.lang.String getMessage()
    {
      // Every constructor sets m_jboEx; the null branch falls back to the text given to Exception.
      if (m_jboEx == null)
        return super.getMessage();
      else
        return m_jboEx.getMessage();
    }

    /**
     * Returns the localized error message, including all
     * tokens replaced.
     * @param locale Locale object for getting the error message text
     * which corresponds to a specific language (if not the default).
     * @return String representing the message.
     */
    public java.lang.String getLocalizedMessage(Locale locale)
    {
      return m_jboEx.getLocalizedMessage(locale);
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
      return m_jboEx.getBaseMessage();
    }

    /**
     * Returns the class object of the resource bundle for
     * this message.
     */
    public java.lang.Class getResourceClass()
    {
      return m_jboEx.getResourceClass();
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
      return m_jboEx.getLocalizedBaseMessage(locale);
    }

    /**
     * Returns the name of the resource bundle class for this message,
     * or null if none has been set.
     */
    public java.lang.String getResourceName()
    {
      return m_jboEx.getResourceName();
    }

    /**
     * Returns the error parameters for
     * this message, as substitution text.
     */
    public java.lang.Object[] getErrorParameters()
    {
      return m_jboEx.getErrorParameters();
    }

    /**
     * Returns the error code for this message.
     */
    public java.lang.String getErrorCode()
    {
      return m_jboEx.getErrorCode();
    }

    /**
     * Returns the product code this message.
     */
    public java.lang.String getProductCode()
    {
      return m_jboEx.getProductCode();
    }

    /**
     * Returns a boolean value indicating whether the
     * exception is indeed localizable to a language other
     * than the default
     */
    public boolean isLocalizable()
    {
      return m_jboEx.isLocalizable();
    }

    public Throwable getBIRootCause()
    {
      // The support methods take this so they can walk the chain starting from this exception.
      return m_support.getBIRootCause(this);
    }

    public Throwable elementAt(int index)
    {
      return m_support.elementAt(index, this);
    }

    public Enumeration elements()
    {
      return m_support.elements(this);
    }

    public int size()
    {
      return m_support.size(this);
    }
}
