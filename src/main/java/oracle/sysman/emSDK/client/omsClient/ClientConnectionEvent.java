package oracle.sysman.emSDK.client.omsClient;

import java.util.EventObject;

import org.omg.CORBA.SystemException;

/**
 * A change of the connection to the management server: 0 the session key is no longer valid,
 * 1 the server is gone, 2 a call failed (with its CORBA exception). A listener that handles it
 * consumes it, and later listeners are not told.
 */
public class ClientConnectionEvent extends EventObject
{
  private final int m_id;
  /**
   * Reason, server name and CORBA exception stay null until set; only id 2 comes with a CORBA
   * exception.
   */
  private String m_reason;
  private String m_omsName;
  private SystemException m_corbaException;
  private boolean m_consumed = false;

  public ClientConnectionEvent(Object source, int id)
  {
    super(source);
    m_id = id;
  }

  public int getID()
  {
    return m_id;
  }

  public String getReason()
  {
    return m_reason;
  }

  public void setReason(String reason)
  {
    m_reason = reason;
  }

  public String getOMSName()
  {
    return m_omsName;
  }

  public void setOMSName(String omsName)
  {
    m_omsName = omsName;
  }

  public SystemException getCorbaException()
  {
    return m_corbaException;
  }

  public void setCorbaException(SystemException e)
  {
    m_corbaException = e;
  }

  public void consume()
  {
    // Once set, the flag stays set for the event's life; nothing unsets it.
    m_consumed = true;
  }

  public boolean isConsumed()
  {
    return m_consumed;
  }
}
