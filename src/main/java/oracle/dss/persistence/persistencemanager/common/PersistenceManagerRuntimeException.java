package oracle.dss.persistence.persistencemanager.common;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.NamingException;

import oracle.dss.appmodule.common.BIJboException;
import oracle.dss.util.BIException;
import oracle.dss.util.BIExceptionSupport;

/**
 * This class is used to wrap exceptions that either do not implement the
 * {@link BIException} interface or exceptions that do not support chaining
 * of another exception. The exception can support localized access to the
 * message.
 */
public class PersistenceManagerRuntimeException extends BIJboException implements BIException
{
  /**
   * Create a new exception.
   * @param resourceBundleName resource bundle name from which localized
   * messages are accessed.
   * @param messageID message ID within the resource bundle.
   * @param arguments arguments to be passed as insertion parameters to
   * the message.
   */
  public PersistenceManagerRuntimeException(String resourceBundleName,
    String messageID, Object[] arguments)
  {
    super(resourceBundleName, messageID, arguments);
  }

  public PersistenceManagerRuntimeException(Class loadingClass,
    String messageID, Object[] arguments)
  {
    super(loadingClass, messageID, arguments);
  }

  public PersistenceManagerRuntimeException(Class loadingClass,
    String messageID,  Object[] arguments, Locale locale)
  {
    super(loadingClass, messageID, arguments);
    // A null locale falls back to the JVM default locale at construction time.
    if(locale == null)
      m_locale = Locale.getDefault(); 
    else 
      m_locale = locale;
   
  }

  public PersistenceManagerRuntimeException(Class loadingClass,
    String messageID,  Object[] arguments, Throwable prevException)
  {
    super(loadingClass, messageID, arguments);
    // The cause is kept in m_support, which getPreviousException, elements and size read back.
    m_support.setPreviousException(prevException);
  }

  public PersistenceManagerRuntimeException(Class loadingClass,
    String messageID, Object[] arguments, Throwable prevException, Locale locale)
  {
    // Delegates first, so the cause is recorded before the locale is chosen.
    this(loadingClass, messageID, arguments, prevException);
    if(locale == null)
      m_locale = Locale.getDefault(); 
    else
      m_locale = locale;
  }

  /**
   * Walks through nested PersistenceManagerRuntimeExceptions to a NamingException cause. Returns
   * null if the chain has no cause or ends in any other exception type.
   */
  public NamingException getNamingException()
  {
    NamingException namingException = null;
    Throwable prevExc = getPreviousException();
    if (prevExc instanceof PersistenceManagerRuntimeException)
    {
      namingException = ((PersistenceManagerRuntimeException)prevExc).getNamingException();
    }
    else if (prevExc instanceof NamingException)
    {
      namingException = (NamingException)prevExc;
    }
    return namingException;
  }

  /**
   * Get the previous exception that is wrapped by this exception or null
   * if there is no previous exception.
   */
  public Throwable getPreviousException()
  {
    return m_support.getPreviousException();
  }

  public String toString()
  {
    return m_support.toString(this);
  }

  /**
   * Get the underlying exception that does not implement the BIException
   * interface. This is also sometimes referred to as the <i>root cause</i>
   * of an exception, hence the reason for the called method name. WARNING: this
   * can return null if the leaf exception does not support chaining.
   * @return the non-BIException leaf exception, or null if such an exception
   * cannot be found.
   */
  public Throwable getBIRootCause()
  {
    return m_support.getBIRootCause(this);
  }

  /**
   * Return a specific BIException in our chain.
   * @return the BIException that is indexed by the specified index.
   * @exception IllegalArgumentException thrown if the specified index is
   * negative.
   * @exception NoSuchElementException thrown if there is no element for
   * the specified index.
   */
  public Throwable elementAt(int index)
  {
    return m_support.elementAt(index, this);
  }

  /**
   * Return an enumeration of BIExceptions that in the chain for this
   * BIException. The returned Enumeration contains Throwable elements that
   * should be cast to the BIException interface.
   * @return an Enumeration of BIExceptions in this chain.
   */
  public Enumeration elements()
  {
    return m_support.elements(this);
  }

  /**
   * Get the number of exceptions in our chain, including this exception.
   * @return the number of elements in our chain.
   */
  public int size()
  {
    return m_support.size(this);
  }

  public String getMessage()
  {
    // Uses the locale given at construction. Constructors without a Locale leave m_locale null.
    return getLocalizedMessage(m_locale);
  }

  /**
   * Set only by the constructors that take a Locale.
   */
  protected Locale m_locale = null;
  protected BIExceptionSupport m_support = new BIExceptionSupport();
}
