package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vdv.VdvUserManager;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;

/**
 * The console's client of the management server as the applications outside this package see
 * it (the console registers it as the resource "EMSDK_CLIENT_RSC", as Client.getInstance reads
 * it): a Client whose session key and back-end services are open to them.
 */
public class EMClient extends Client
{
  public EMClient(ApplicationName appName)
  {
    super(appName);
  }

  public EMClient(ApplicationName appName, boolean thinClient)
  {
    super(appName, thinClient);
  }

  /** The encryption of the session with the key, or null without a connection. */
  public static VxxdClientCryptoContext getClientCryptoContext(VxxOEMKey sessionKey)
  {
    // Static, so the result depends on the key given, not on this client.
    return Client.getClientCryptoContext(sessionKey);
  }

  /** The server's user manager, or null without one. */
  public static VdvUserManager getBackendUserManager()
  {
    return Client.getBackendUserManager();
  }

  /**
   * Null until the application sets it after opening its database sessions.
   */
  private oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager m_dbSessionManager;

  /** The sessions the application opened on its databases, or null. */
  public oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager getDbSessionManager()
  {
    return m_dbSessionManager;
  }

  public void setDbSessionManager(oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager manager)
  {
    m_dbSessionManager = manager;
  }

  public static oracle.sysman.vbo.VboDBServer getBackendVboDBServer()
  {
    return Client.getBackendVboDBServer();
  }

  /** The key of the session with the server, or null without one. */
  public VxxOEMKey getSessionKey()
  {
    // Made public here so applications outside this package can read the session key.
    return super.getSessionKey();
  }
}
