package oracle.dss.appmodule.client;

import java.util.Enumeration;
import java.util.Locale;

import oracle.dss.appmodule.common.BIJboException;
import oracle.dss.appmodule.common.resource.AppModuleBundle;
import oracle.dss.util.BIException;
import oracle.dss.util.BIExceptionSupport;

/**
 * @hidden
 **/
public class BISessionRuntimeException extends BIJboException implements BIException
{
  public BISessionRuntimeException(String key, Object[] args, Locale locale, Throwable e)
  {
    super(AppModuleBundle.class, key, args);
    // The superclass constructor takes no cause, so e is kept in m_support, which is already set
    // by its field initializer here.
    m_support.setPreviousException(e);
    // A null locale falls back to the JVM default as it stands now; later default changes do not
    // affect this exception.
    if(locale != null)
    {
      m_locale = locale;
    }
    else
    {
      m_locale = Locale.getDefault();
    }
  }
  /**
   * Returns the previous Throwable that caused this exception to happen.
   *
   * @return the previous Throwable that caused this exception to happen.
   **/
  public Throwable getPreviousException()
  {
    return m_support.getPreviousException();
  }
  /**
   * @hidden
   * Returns the exception message in this exception's locale
   * @return the exception message in this exception's locale
   **/
  @Override
  public String getLocalizedMessage()
  {
    // Always uses the locale fixed at construction, not the caller's.
    return (getLocalizedMessage(m_locale));
  }

  @Override
  public String toString()
  {
    return m_support.toString(this);
  }

  public Throwable getBIRootCause()
  {
    return m_support.getBIRootCause(this);
  }

  public Throwable elementAt(int index)
  {
    return m_support.elementAt(index,this);
  }

  public Enumeration elements()
  {
    return m_support.elements(this);
  }

  public int size()
  {
    return m_support.size(this);
  }

  private BIExceptionSupport m_support = new BIExceptionSupport();
  private Locale             m_locale;
}
