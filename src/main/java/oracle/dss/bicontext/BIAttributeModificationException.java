/*
 * Adds BIException behaviour to JNDI's AttributeModificationException by delegating BI error
 * details to an optional BIRemoteException held in m_jboEx. The constructors that take a cause, or
 * a class, bundle name and parameters, create that delegate; the no-argument and String-only
 * constructors leave it null. Every accessor checks m_jboEx first. When it is set, the accessor
 * forwards to it; otherwise it falls back to the inherited JNDI behaviour or to a null, false or
 * zero default.
 */
package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.directory.AttributeModificationException;

import oracle.dss.util.BIException;

public class BIAttributeModificationException extends AttributeModificationException 
                                              implements BIException
{
  public BIAttributeModificationException()
  {
  }
  
  public BIAttributeModificationException(String explanation)
  {
    super(explanation);
  }
  
  public BIAttributeModificationException(String explanation, Throwable previous)
  {
    super(explanation);
    // The explanation goes both to super and to the delegate, and getMessage then returns the
    // delegate's text.
    m_jboEx = new BIRemoteException(explanation, previous);
  }

  /**
   * No explanation reaches super here, so the inherited message stays null and every message
   * accessor depends entirely on the delegate built from these arguments.
   */
  public BIAttributeModificationException(Class inheritingClass, String bundleName, Object[] parameters)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, (Throwable)null);
  }

  public BIAttributeModificationException(Class inheritingClass, String bundleName, Object[] parameters, Throwable previous)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, previous);
  }

  public BIAttributeModificationException(Class inheritingClass, String bundleName, Object[] parameters, Locale locale, Throwable previous)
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
   * Passes this to the delegate so it can format the text around the outer exception. Without a
   * delegate, the standard JNDI toString is used.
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
   * With no delegate this returns super.getMessage(), the plain explanation, not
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
   * This overload has no fallback. When m_jboEx is null it returns null, even if the String
   * constructor supplied an explanation.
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
   * With no delegate, this exception is reported as its own root cause. With a delegate, this is
   * passed in so the delegate can begin its walk from the outer exception.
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
   * Without a delegate the chain accessors report nothing: elementAt and elements return null and
   * size returns 0, so callers must null-check the Enumeration before iterating.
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

  /*---------------------------------------------------------------------------
   *---------------------------------------------------------------------------
   * protected members
   *---------------------------------------------------------------------------
   *---------------------------------------------------------------------------
   */
  protected BIRemoteException m_jboEx;
}
