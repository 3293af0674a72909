package oracle.olap.ExpressWorksheet;

import java.awt.Dimension;
import java.awt.Frame;
import java.sql.Connection;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The container of the OLAP worksheet: the application window that holds its front end. Launched
 * from the workspace manager, it is given the manager's frame, connection and service, and the
 * worksheet then works over that connection; launched on its own (WebApplication.main with this
 * class's name, then the server), the worksheet asks for a login.
 */
public class WKSMgr extends WebApplication
{
  private final Frame m_owner;
  private Connection m_connection;
  private String m_service;
  private String m_fileName;
  private FrontEnd m_frontEnd;

  public WKSMgr()
  {
    this(null);
  }

  /** @param owner the frame of the application that launches the worksheet */
  public WKSMgr(Frame owner)
  {
    m_owner = owner;
  }

  /** The connection the worksheet works over; without one it asks for a login. */
  public void setConnection(Connection connection)
  {
    m_connection = connection;
  }

  public void setService(String service)
  {
    m_service = service;
  }

  /** The name of the file that marks a running worksheet. */
  public void setFileName(String fileName)
  {
    m_fileName = fileName;
  }

  public FrontEnd getFrontEnd()
  {
    return m_frontEnd;
  }

  /** Builds the window, then the front end in it. */
  public void init()
  {
    super.init();
    m_frontEnd = new FrontEnd(this, false, m_connection, null, m_service, m_owner);
    m_frontEnd.m_fileName = m_fileName;
    String[] args = getCommandLineArgs();
    if (m_connection == null && args != null)
      m_frontEnd.createInitialConnectionInfo(args);
    addApplicationComponent(m_frontEnd);
  }

  /**
   * The size set for the window (the front end sets half the screen), so that the packed window
   * lays out its panes at the size it opens with.
   */
  public Dimension getPreferredSize()
  {
    Dimension size = getFrameSize();
    return (null == size) ? super.getPreferredSize() : size;
  }

  /** Titles the worksheet's window. */
  public void setAppName(String name)
  {
    setApplicationName(name);
  }
}
