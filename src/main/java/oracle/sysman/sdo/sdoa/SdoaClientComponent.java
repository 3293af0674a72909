package oracle.sysman.sdo.sdoa;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.LoginInfo;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDBServerFat;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vtaGallery.dbConnect.VtaDbConnectDialog;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The spatial analyzer's client: launch logs on to the database the layers are read from. The
 * analyzer logs on to the database itself (the alternate logon); the session it gets is the one
 * the layers are read with.
 */
public class SdoaClientComponent extends EMClient
{
  private final BufferedFrame m_frame;
  private final ImageLoader m_imageLoader;
  private final VdbIDLSessionFactory m_factory = new VdbIDLSessionFactory();
  private VdbIDLSession m_session;

  public SdoaClientComponent(BufferedFrame frame, ImageLoader imageLoader, Object context,
                             ApplicationName appName, boolean thinClient, WebApplication app,
                             SdoaAnalyzerComponent analyzer)
  {
    super(appName, thinClient);
    m_frame = frame;
    m_imageLoader = imageLoader;
    setDbSessionManager(new VtaDbSessionManager(frame, imageLoader, m_factory, false));
  }

  /** Asks the user to log on to a database (nothing is asked without a display). */
  public void launch()
  {
    // The alternate logon is set even when no dialog can be shown, so getObjectServer still
    // returns a local server.
    setAlternateLogin(true);
    if (GraphicsEnvironment.isHeadless() || m_frame == null)
      return;
    // The result of doLogon replaces any session set before.
    m_session = new VtaDbConnectDialog(m_frame, m_imageLoader, m_factory,
                                       getDbSessionManager()).doLogon();
  }

  public VdbIDLSession getSession()
  {
    return m_session;
  }

  public void setSession(VdbIDLSession session)
  {
    m_session = session;
  }

  public String getServiceName()
  {
    // Null until a logon or setSession supplies a session.
    return (m_session == null) ? null : m_session.getService();
  }

  public VxxTargetCredentials getCredentials()
  {
    if (m_session == null)
      return new VxxTargetCredentials("", "", "", "NORMAL", java.util.Locale.getDefault().toString());
    return new VxxTargetCredentials(m_session.getUsername(), m_session.getPassword(),
                                    m_session.getService(), m_session.getRole(),
                                    java.util.Locale.getDefault().toString());
  }

  public LoginInfo getLoginInfo()
  {
    LoginInfo info = new LoginInfo();
    // The service is put only when it is known; otherwise the info stays empty.
    if (getServiceName() != null)
      info.put("service", getServiceName());
    return info;
  }

  public VxxOEMKey getOEMKey()
  {
    return getSessionKey();
  }

  /** The local object server under the alternate logon, else the management server's. */
  public VboDBServer getObjectServer()
  {
    // Under the alternate logon the management server's object server is not asked. If it returns
    // none, a new local server is used as well.
    VboDBServer server = wasAlternateLogin() ? null : EMClient.getBackendVboDBServer();
    return (server == null) ? new VboDBServerFat() : server;
  }

  /** The analyzer's windows use the plain dialog font. */
  public void setPreferredFont()
  {
    // Without a frame this does nothing.
    if (m_frame != null)
      m_frame.setFont(new Font("Dialog", Font.PLAIN, 12));
  }
}
