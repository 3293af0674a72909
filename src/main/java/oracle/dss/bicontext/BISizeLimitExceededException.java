/*
 * Carries a JNDI size-limit failure while also meeting the BIException contract. Constructors
 * taking a previous exception or a message key build a BIRemoteException and route every
 * BIException query through it. The no-argument and plain-message constructors leave it null, so
 * queries fall back to the superclass message or to null, zero or false.
 */
package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.Locale;

import javax.naming.SizeLimitExceededException;

import oracle.dss.util.BIException;

public class BISizeLimitExceededException extends SizeLimitExceededException implements BIException
{
  /**
   * Delegate for messages, codes and chained exceptions; it is null unless a keyed or chaining
   * constructor ran.
   */
  protected BIRemoteException m_jboEx;

  public BISizeLimitExceededException( )
  {
    super( );
  }

  public BISizeLimitExceededException( String newMsg )
  {
    super(newMsg);
  }

  /**
   * The message goes only to the delegate, so the superclass message stays null.
   */
  public BISizeLimitExceededException( String defaultMsg, Throwable prevEx )
  {
    m_jboEx = new BIRemoteException(defaultMsg, prevEx);
  }

  public BISizeLimitExceededException( Class cl, String msgKey, Object[] params )
  {
    m_jboEx = new BIRemoteException(cl, msgKey, params, null);
  }

  public BISizeLimitExceededException( Class cl, String msgKey, Object[] params, Throwable prevEx )
  {
    m_jboEx = new BIRemoteException(cl, msgKey, params, prevEx);
  }

  public BISizeLimitExceededException( Class cl, String msgKey, Object[] params, Locale locale, Throwable prevEx )
  {
    m_jboEx = new BIRemoteException(cl, msgKey, params, locale, prevEx);
  }

  public Throwable getPreviousException( )
  {
    if (m_jboEx != null)
      return m_jboEx.getPreviousException( );
    return null;
  }

  /**
   * Returns the superclass text when m_jboEx is null.
   */
  public String toString( )
  {
    if (m_jboEx != null)
      return m_jboEx.toString(this);
    return super.toString();
  }

  
  public String getMessage()
  {
    if (m_jboEx != null)
      return m_jboEx.getMessage();
    return super.getMessage();
  }
  
  public String getLocalizedMessage()
  {
    if (m_jboEx != null)
      return m_jboEx.getLocalizedMessage();
    // Without a delegate, the unlocalized superclass message is returned.
    return super.getMessage();
  }

  public String getLocalizedMessage( Locale locale )
  {
    if (m_jboEx != null)
      return m_jboEx.getLocalizedMessage(locale);
    // No locale-specific text exists without a delegate.
    return null;
  }
  
  public Object[] getErrorParameters( )
  {
    if (m_jboEx != null)
      return m_jboEx.getErrorParameters();
    return null;
  }
  
  public String getErrorCode( )
  {
    if (m_jboEx != null)
      return m_jboEx.getErrorCode();
    return null;
  }
  
  public String getProductCode( )
  {
    if (m_jboEx != null)
      return m_jboEx.getProductCode();
    return null;
  }
  
  public boolean isLocalizable() 
  {
    if (m_jboEx != null)
      return m_jboEx.isLocalizable();
    return false;
  }

  /**
   * The delegate receives this exception as well. Without a delegate there is no chain, so null is
   * returned here, elementAt and elements return null, and size reports 0.
   */
  public Throwable getBIRootCause()
  {
    if (m_jboEx != null)
      return m_jboEx.getBIRootCause(this);
    return null;
  }
    
  public Throwable elementAt( int idx )
  {
    if (m_jboEx != null)
      return m_jboEx.elementAt(idx, this);
    return null;
  }

  public Enumeration elements()
  {
    if (m_jboEx != null)
      return m_jboEx.elements(this);
    return null;
  }

  public int size()
  {
    if (m_jboEx != null)
      return m_jboEx.size();
    return 0;
  }
}
