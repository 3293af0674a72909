package oracle.sysman.emSDK.client.omsClient;

import java.applet.Applet;

import oracle.sysman.vds.Vds;
import oracle.sysman.vdu.Vdu;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxo.VxxoEMORB;

/**
 * Plain stand-in for the connection to the management server (the server, which commands the
 * agents on other machines, and its sign-in are not rebuilt here): no server can be reached, so
 * every logon fails with NoDomainException, and the connection never holds a session, a
 * service or a property. The client's other calls get its empty answers.
 */
class OMSConnection
{
  private boolean m_thinClient = false;
  private Applet m_applet = null;
  private ApplicationName m_appName = null;
  private String m_domain = null;

  OMSConnection()
  {
  }

  void setThinClient(boolean thinClient)
  {
    m_thinClient = thinClient;
  }

  void setApplet(Applet applet)
  {
    m_applet = applet;
  }

  void setAppName(ApplicationName appName)
  {
    m_appName = appName;
  }

  /** Refuses: there is no management server to log on to. */
  boolean doLogon(String username, String password, String domain)
    throws InvalidLoginCredentialsException, NoDomainException, ServiceInitException,
           OmsClientVersionMismatchException, SecureCommException
  {
    // The domain is recorded before the refusal, so getDomainName reports the last server tried
    // even though no logon succeeds.
    m_domain = domain;
    throw new NoDomainException("No management server can be reached at " + domain + ".");
  }

  void logout()
  {
  }

  /**
   * Always false, so no caller here ever sees a session.
   */
  boolean isLoggedIn()
  {
    return false;
  }

  /** Refuses: a session is needed. */
  void initTest()
    throws InitException
  {
    throw new InitException("Not logged on to a management server.");
  }

  InitException getInitException()
  {
    return null;
  }

  org.omg.CORBA.Object getService(String name)
  {
    return null;
  }

  Vdu getBackendSecurityService()
  {
    return null;
  }

  Vds getBackendSessionService()
  {
    return null;
  }

  /** The encryption of the session with the key (made from the key), or null without a key. */
  VxxdClientCryptoContext getClientCryptoContext(VxxOEMKey key)
  {
    // Only the key is needed, not a session. A key the crypto context rejects yields null, the
    // same as no key.
    if (key == null)
      return null;
    try
    {
      return new VxxdClientCryptoContext(key);
    }
    catch (oracle.sysman.vxx.vxxd.VxxdCryptoSessionException e)
    {
      return null;
    }
  }

  VxxoEMORB ORB()
  {
    return null;
  }

  String getDomainName()
  {
    return m_domain;
  }

  String getOMSVersion()
  {
    return null;
  }

  /**
   * Every property reads as absent; the exception message is the property name.
   */
  String getOmsSystemProperty(String name)
    throws NotFoundException
  {
    throw new NotFoundException(name);
  }

  /**
   * Writes are refused as unauthorised whatever the name or value, as are removals below.
   */
  void setOmsSystemProperty(String name, String value)
    throws AuthorizationException
  {
    throw new AuthorizationException("Not logged on to a management server.");
  }

  void removeOmsSystemProperty(String name)
    throws AuthorizationException, NotFoundException
  {
    throw new AuthorizationException("Not logged on to a management server.");
  }

  String getPassword()
  {
    return null;
  }

  /**
   * Empty rather than null, so callers can use the name without a null check.
   */
  String getSessionUsername()
  {
    return "";
  }

  VxxOEMKey getSessionKey()
  {
    return null;
  }

  VxxOEMKey getSessionKeyNowait()
  {
    return null;
  }

  /**
   * The key is dropped; getSessionKey still returns null afterwards.
   */
  void setSessionKey(VxxOEMKey key)
  {
  }

  boolean hasAccessToEvents()
  {
    return false;
  }

  boolean hasAccessToJobs()
  {
    return false;
  }

  boolean isSuperUser()
  {
    return false;
  }

  /**
   * Listeners are neither kept nor told anything; addRef and release are never called from here.
   */
  void addNotificationListener(NotificationListener listener)
  {
  }

  void removeNotificationListener(NotificationListener listener)
  {
  }

  void changePassword(String newPassword)
    throws SecureCommException
  {
    throw new SecureCommException("Not logged on to a management server.");
  }
}
