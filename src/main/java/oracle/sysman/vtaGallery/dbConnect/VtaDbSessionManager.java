package oracle.sysman.vtaGallery.dbConnect;

import java.util.Hashtable;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The database sessions of a console, one a target (named by its service): sessions are added
 * as logons succeed, looked up, and closed when removed or cleaned up. Asked for a target it has
 * no session on, it may log on through the logon dialog over its frame.
 */
public class VtaDbSessionManager
{
  /**
   * Keyed by session.getService(); removeVdbSession and getTargetSession must be given that same
   * name.
   */
  private final Hashtable m_sessions = new Hashtable();
  private final BufferedFrame m_frame;
  private final ImageLoader m_imageLoader;
  private final VdbIDLSessionFactory m_factory;
  private final boolean m_checkSysPrivs;
  /**
   * Read and written under this object's lock; true while a logon dialog is up.
   */
  private boolean m_connecting = false;

  /**
   * @param checkSysPrivs whether logons need the system privileges the tools use
   */
  public VtaDbSessionManager(BufferedFrame frame, ImageLoader imageLoader,
                             VdbIDLSessionFactory factory, boolean checkSysPrivs)
  {
    m_frame = frame;
    m_imageLoader = imageLoader;
    m_factory = factory;
    m_checkSysPrivs = checkSysPrivs;
  }

  /**
   * The session manager of an application that logs on to its databases itself, over frame;
   * the sessions do not need the system privileges.
   */
  public VtaDbSessionManager(oracle.sysman.vbo.VboDBServer server, oracle.sysman.vdv.VdvUser user,
                             oracle.sysman.vxx.VxxOEMKeySource keySource, BufferedFrame frame,
                             ImageLoader imageLoader)
  {
    // Sessions opened through this manager skip the system-privilege check.
    this(frame, imageLoader, new oracle.sysman.vdb.VdbIDLSessionFactory(), false);
  }

  public boolean getCheckSysPrivs()
  {
    return m_checkSysPrivs;
  }

  public void addVdbSession(VdbIDLSession session)
  {
    // A new session for a service already held replaces and closes the old one; adding the same
    // session again closes nothing.
    VdbIDLSession old = (VdbIDLSession)m_sessions.put(session.getService(), session);
    if (old != null && old != session)
      old.close();
  }

  /** Closes and forgets the session on the target. */
  public void removeVdbSession(String targetName)
  {
    // An unknown target is ignored.
    VdbIDLSession session = (VdbIDLSession)m_sessions.remove(targetName);
    if (session != null)
      session.close();
  }

  /**
   * The session on the target; without one, and with connect, the user is asked to log on
   * (with a frame to ask over), else null.
   */
  public VdbIDLSession getTargetSession(String targetName, boolean connect)
  {
    VdbIDLSession session = (VdbIDLSession)m_sessions.get(targetName);
    // Without a frame nothing is asked and null comes back.
    if (session == null && connect && m_frame != null)
    {
      // Set before the dialog opens; doLogon clears it in its finally, whatever the outcome.
      setConnectingToDB(true);
      // Blank user and password, role NORMAL, service fixed to the target; the dialog adds the
      // session to this manager itself.
      new VtaDbConnectDialog(m_frame, m_imageLoader, m_factory, this,
                             new VxxTargetCredentials("", "", targetName, "NORMAL", "")).doLogon();
      // Read back under the same name; a cancelled logon leaves it null.
      session = (VdbIDLSession)m_sessions.get(targetName);
    }
    return session;
  }

  /** Closes every session. */
  public void doCleanup()
  {
    // Copied and cleared before closing, so the table is empty even if a close throws.
    Object[] sessions = m_sessions.values().toArray();
    m_sessions.clear();
    for (int i = 0; i < sessions.length; i++)
      ((VdbIDLSession)sessions[i]).close();
    // A logon still shown as in progress is reset as well.
    setConnectingToDB(false);
  }

  /** Whether a logon is in progress. */
  public synchronized boolean isConnectingToDB()
  {
    return m_connecting;
  }

  public synchronized void setConnectingToDB(boolean connecting)
  {
    m_connecting = connecting;
  }
}
