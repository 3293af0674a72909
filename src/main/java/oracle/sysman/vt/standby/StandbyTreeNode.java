package oracle.sysman.vt.standby;

import java.awt.Image;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeSimpleNode;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * A standby configuration in the standby tree, connected through the session of its primary
 * database while it is expanded. When an error that needs a disconnect is reported on the thread
 * that expands a node ("StandbyTreeNode-Expand-Thread") and the tree finds no configuration to
 * disconnect, forceDisconnect is set for the expanding node to disconnect itself.
 */
public class StandbyTreeNode extends TreeSimpleNode
{
  /**
   * Static: a single flag for every node in every tree.
   */
  public static boolean forceDisconnect = false;

  /**
   * Null means disconnected; read and written under this node's lock.
   */
  private VdbIDLSession m_session = null;

  public StandbyTreeNode(String label, Image icon, TreeProxy proxy, String type)
  {
    super(label, icon, proxy, type);
  }

  public synchronized VdbIDLSession getSession()
  {
    return m_session;
  }

  public synchronized void connect(VdbIDLSession session)
  {
    m_session = session;
  }

  public synchronized boolean isConnected()
  {
    return m_session != null;
  }

  /** Closes the configuration's session and collapses the node. */
  public void disconnect()
  {
    // The session is taken and cleared under the lock but closed outside it, so the close holds no
    // lock and two disconnects close it only once.
    VdbIDLSession session;
    synchronized (this)
    {
      session = m_session;
      m_session = null;
    }
    if (session != null)
      session.getCORBASession().close();
    // The node collapses even when it was not connected.
    setExpanded(false);
  }
}
