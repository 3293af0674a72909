/*
 * Gives JNDI's InvalidAttributesException BIException behaviour through an optional
 * BIRemoteException delegate in m_jboEx. The constructors that take a cause, or a class, bundle
 * name and parameters, create it; the no-argument and String-only ones leave it null. Every
 * accessor checks for the delegate and forwards to it when present. Otherwise it returns the
 * inherited result or a null, false or 0 default.
 */
package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.directory.InvalidAttributesException;

import oracle.dss.util.BIException;

public class BIInvalidAttributesException extends InvalidAttributesException 
                                          implements BIException
{
  public BIInvalidAttributesException()
  {
  }
  
  public BIInvalidAttributesException(String explanation)
  {
    super(explanation);
  }
  
  public BIInvalidAttributesException(String explanation, Throwable previous)
  {
    super(explanation);
    // The explanation is given to super and also wrapped with the cause in the delegate. From then
    // on the delegate supplies the messages.
    m_jboEx = new BIRemoteException(explanation, previous);
  }

  public BIInvalidAttributesException(Class inheritingClass, String bundleName, Object[] parameters)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, (Throwable)null);
  }

  /**
   * Unlike the matching constructors of the other wrappers in this package, the cause here must be
   * an Exception, not any Throwable. super receives no text, so the message exists only in the
   * delegate.
   */
  public BIInvalidAttributesException(Class inheritingClass, String bundleName, Object[] parameters, Exception previous)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, previous);
  }

  public BIInvalidAttributesException(Class inheritingClass, String bundleName, Object[] parameters, Locale locale, Exception previous)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, locale, previous);
  }
  
  public Throwable getPreviousException()
  {
    if (m_jboEx != null)
    {
      return m_jboEx.getPreviousException();
    }
    return null;
  }

  /**
   * The delegate receives this to render the outer exception. With no delegate, the inherited
   * toString is used.
   */
  public String toString()
  {
    String s;
    if (m_jboEx != null)
    {
      s = m_jboEx.toString(this);
    }
    else
    {
      s = super.toString();
    }
    return s;
  }

  public String getMessage()
  {
    String s;
    if (m_jboEx != null)
    {
      s = m_jboEx.getMessage();
    }
    else
    {
      s = super.getMessage();
    }
    return s;
  }
  
  /**
   * The no-delegate path returns super.getMessage(), the plain explanation, rather than
   * super.getLocalizedMessage().
   */
  public String getLocalizedMessage()
  {
    String s;
    if (m_jboEx != null)
    {
      s = m_jboEx.getLocalizedMessage();
    }
    else
    {
      s = super.getMessage();
    }
    return s;
  }

  /**
   * Returns null when m_jboEx is null, even though an explanation may be set on super.
   */
  public String getLocalizedMessage(Locale locale)
  {
    String s = null;
    if (m_jboEx != null)
    {
      s = m_jboEx.getLocalizedMessage(locale);
    }
    return s;
  }

  public Object[] getErrorParameters()
  {
    Object[] errorParams = null;
    if (m_jboEx != null)
    {
      errorParams = m_jboEx.getErrorParameters();
    }
    return errorParams;
  }

  /**
   * getErrorCode, getProductCode and isLocalizable read only from the delegate. Without it they
   * give null, null and false.
   */
  public String getErrorCode()
  { 
    String s = null;
    if (m_jboEx != null)
    {
      s = m_jboEx.getErrorCode();
    }
    return s;
  }

  public String getProductCode()
  {
    String s = null;
    if (m_jboEx != null)
    {
      s = m_jboEx.getProductCode();
    }
    return s;
  }

  public boolean isLocalizable()
  {
    boolean ret = false;
    if (m_jboEx != null)
    {
      ret = m_jboEx.isLocalizable();
    }
    return ret;
  }
  
  /**
   * An instance without a delegate reports itself as its root cause.
   */
  public Throwable getBIRootCause()
  {
    Throwable t;
    if (m_jboEx != null)
    {
      t = m_jboEx.getBIRootCause(this);
    }
    else
    {
      t = this;
    }
    return t;
  }

  public Throwable elementAt(int index)
  {
    Throwable t = null;
    if (m_jboEx != null)
    {
      t = m_jboEx.elementAt(index, this);
    }
    return t;
  }
  
  /**
   * Returns null rather than an empty Enumeration when there is no delegate, so check for null
   * before iterating.
   */
  public Enumeration elements()
  {
    Enumeration e = null;
    if (m_jboEx != null)
    {
      e = m_jboEx.elements(this);
    }
    return e;
  }
  
  /**
   * Returns 0 without a delegate. In that state elementAt returns null for every index.
   */
  public int size()
  {
    int i = 0;
    if (m_jboEx != null)
    {
      i = m_jboEx.size();
    }
    return i;
  }
  
  /*---------------------------------------------------------------------------
   *---------------------------------------------------------------------------
   * protected members
   *---------------------------------------------------------------------------
   *---------------------------------------------------------------------------
   */
  protected BIRemoteException m_jboEx;
}
