/*
 * Gives JNDI's AuthenticationException BIException behaviour by holding an optional
 * BIRemoteException delegate in m_jboEx. Constructors with a cause or with bundle arguments create
 * the delegate, and the other two leave it null. Each accessor forwards to the delegate when
 * present and otherwise returns the inherited JNDI result or a null, false or zero default, so no
 * method fails on a missing delegate.
 */
package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.AuthenticationException;

import oracle.dss.util.BIException;

public class BIAuthenticationException extends AuthenticationException
                                       implements BIException
{
  public BIAuthenticationException()
  {
  }

  public BIAuthenticationException(String explanation)
  {
    super(explanation);
  }

  public BIAuthenticationException(String explanation, Throwable previous)
  {
    super(explanation);
    // Both super and the delegate receive the explanation. Once the delegate exists, message
    // accessors read from it rather than from super.
    m_jboEx = new BIRemoteException(explanation, previous);
  }

  /**
   * The inherited message is left null here because super is called without text, so the message
   * comes only from the delegate built from these arguments.
   */
  public BIAuthenticationException(Class inheritingClass, String bundleName, Object[] parameters)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, (Throwable)null);
  }

  public BIAuthenticationException(Class inheritingClass, String bundleName, Object[] parameters, Throwable previous)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, previous);
  }
  
  public BIAuthenticationException(Class inheritingClass, String bundleName, Object[] parameters, Locale locale, Throwable previous)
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
   * The delegate is given this so it can render the outer exception. Without a delegate, the JNDI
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
   * The fallback calls super.getMessage() rather than super.getLocalizedMessage(), returning the
   * raw explanation.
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
   * Returns null whenever m_jboEx is null, even if an explanation was passed to the String
   * constructor.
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
   * An exception without a delegate counts as its own root cause.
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

  /**
   * With no delegate this returns null for any index, just as elements returns null and size
   * returns 0.
   */
  public Throwable elementAt(int index)
  {
    Throwable t = null;
    if (m_jboEx != null)
    {
      t = m_jboEx.elementAt(index, this);
    }
    return t;
  }

  public Enumeration elements()
  {
    Enumeration e = null;
    if (m_jboEx != null)
    {
      e = m_jboEx.elements(this);
    }
    return e;
  }

  public int size()
  {
    int i = 0;
    if (m_jboEx != null)
    {
      i = m_jboEx.size();
    }
    return i;
  }

  /**
   * Null unless a constructor with a cause or with bundle arguments ran. Every method above guards
   * against that case.
   */
  protected BIRemoteException m_jboEx;
}
