/*
 * Adds BIException behaviour to JNDI's CannotProceedException through an optional
 * BIRemoteException kept in m_jboEx. Only the constructors that take a cause, or a class, bundle
 * name and parameters, create it. The methods forward to it when it exists; otherwise they use the
 * inherited CannotProceedException result or return null, false or 0. Because of this split, the
 * same exception answers getMessage from super in one case and from the delegate in the other.
 */
package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.CannotProceedException;

import oracle.dss.util.BIException;

public class BICannotProceedException extends CannotProceedException 
                                      implements BIException
{
  public BICannotProceedException()
  {
  }

  public BICannotProceedException(String explanation)
  {
    super(explanation);
  }

  public BICannotProceedException(String explanation, Throwable previous)
  {
    super(explanation);
    // Sets the explanation on super and also builds the delegate from it and the cause. The
    // delegate then answers getMessage and the other accessors.
    m_jboEx = new BIRemoteException(explanation, previous);
  }

  /**
   * super gets no explanation, so the inherited message stays null and the text is available only
   * through the delegate created from inheritingClass, bundleName and parameters.
   */
  public BICannotProceedException(Class inheritingClass, String bundleName, Object[] parameters)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, (Throwable)null);
  }

  public BICannotProceedException(Class inheritingClass, String bundleName, Object[] parameters, Throwable previous)
  {
    m_jboEx = new BIRemoteException(inheritingClass, bundleName, parameters, previous);
  }

  public BICannotProceedException(Class inheritingClass, String bundleName, Object[] parameters, Locale locale, Throwable previous)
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
   * Hands this to the delegate so the output reflects the outer exception. Without a delegate, the
   * inherited toString is used.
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
   * Falls back to super.getMessage() rather than super.getLocalizedMessage() when no delegate
   * exists.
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
   * Has no fallback: returns null without a delegate, whatever explanation super holds.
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
   * getErrorCode, getProductCode and isLocalizable all depend only on the delegate. For an
   * instance built with the String or no-argument constructor, they give null, null and false.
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
   * Without a delegate this exception is its own root cause. Otherwise the delegate receives this
   * as the starting point of its walk.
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
   * Returns null, not an empty Enumeration, when there is no delegate, so iteration needs a null
   * check.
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
   * Reports 0 with no delegate, matching elementAt returning null for every index.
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
