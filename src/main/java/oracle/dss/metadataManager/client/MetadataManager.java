package oracle.dss.metadataManager.client;

import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.connection.client.Connection;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;

/**
 * The application's MetadataManager: the connections it reads metadata through, the session,
 * and the metadata drivers it makes for the connections when it attaches. The look-ups are
 * those of MetadataManagerImpl, which it runs in the client's own process.
 */
public class MetadataManager extends MetadataManagerImpl
{
  /**
   * Connections in the order added; at most one for each non-null driver type.
   */
  private Vector m_connections = new Vector();
  private Hashtable m_databaseStrings = new Hashtable();
  private BISession m_session = null;

  public MetadataManager()
  {
  }

  /**
   * With a null session the locale stays as it was.
   */
  public void setSession(BISession session) throws MetadataManagerException
  {
    m_session = session;
    if (session != null)
      setLocale(session.getLocale());
  }

  public BISession getSession()
  {
    return m_session;
  }

  /**
   * Adds a connection; it takes the place of an earlier one of the same driver type.
   */
  public void setConnection(Connection connection) throws MetadataManagerException
  {
    // A null connection is ignored.
    if (connection == null)
      return;
    for (int i = 0; i < m_connections.size(); i++)
    {
      Connection c = (Connection)m_connections.elementAt(i);
      // A new connection with a null driver type never replaces one and is always appended.
      if (c.getDriverType() != null && c.getDriverType().equals(connection.getDriverType()))
      {
        m_connections.setElementAt(connection, i);
        return;
      }
    }
    m_connections.addElement(connection);
  }

  public Connection[] getConnections()
  {
    // A copy: changing the array does not change the manager's list.
    Connection[] connections = new Connection[m_connections.size()];
    m_connections.copyInto(connections);
    return connections;
  }

  /**
   * Names the database (the metadata cache) that the connection's metadata belongs to.
   */
  public void setDatabaseString(String databaseString, Connection connection)
  {
    // A null name or connection is ignored, so an earlier name for that connection stays.
    if (databaseString != null && connection != null)
      m_databaseStrings.put(connection, databaseString);
  }

  public String getDatabaseString(Connection connection)
  {
    return (connection == null) ? null : (String)m_databaseStrings.get(connection);
  }

  /**
   * The object that carries out the calls: this manager itself.
   */
  public Object getProxy()
  {
    // The calls run in this process, so the manager is its own proxy.
    return this;
  }

  /**
   * Makes the metadata driver of each connection's driver type, hands it the connection's
   * driver, and attaches them all.
   */
  public synchronized int attach() throws MetadataManagerException
  {
    // A manager that is already attached returns 1 at once and makes no drivers again.
    if (getAttachStatus() == ATTACHED)
      return 1;
    for (int i = 0; i < m_connections.size(); i++)
    {
      Connection connection = (Connection)m_connections.elementAt(i);
      String type = connection.getDriverType();
      // A type that already has a metadata driver is skipped; that connection is then neither
      // connected nor configured here.
      if (getMetadataDriver(type) != null)
        continue;
      String className = driverClassName(type);
      // Only MDM, PSR and ECM are known. Any other type, null included, fails the whole attach,
      // and drivers added earlier in this loop stay registered.
      if (className == null)
        throw new MetadataManagerException("no metadata driver for driver type " + type, type, null);
      MetadataDriver driver;
      try
      {
        // The class is loaded by name and needs an accessible no-argument constructor. A missing
        // class, a failing constructor or a class that is not a MetadataDriver all become a
        // MetadataManagerException.
        driver = (MetadataDriver)Class.forName(className).getDeclaredConstructor().newInstance();
      }
      catch (Exception e)
      {
        throw new MetadataManagerException(e.getMessage(), type, e);
      }
      try
      {
        if (connection.getConnectionDriver() == null)
          connection.connect();   // one handed over unconnected (MigrateCatalog's) gets its driver here
      }
      catch (ConnectionException e)
      {
        throw new MetadataManagerException(e.getMessage(), type, e);
      }
      driver.setConnectionDriver(connection.getConnectionDriver());
      addMetadataDriver(type, driver);   // after: the MDM driver keeps services and locale once it holds its delegate
      if (connection.getLoadParameter() != null)
        driver.setLoadParameter(connection.getLoadParameter());
      // also unnamed: the MDM driver's attach reads the properties that setDatabaseString makes
      driver.setDatabaseString(getDatabaseString(connection));
    }
    // Attaches the drivers registered above.
    return super.attach();
  }

  /**
   * Detaches, and lets go of the connections and the session.
   */
  public synchronized void free() throws MetadataManagerException
  {
    // The connections, names and session are dropped either way, so a later attach has nothing to
    // attach until setConnection is called again.
    if (getAttachStatus() == ATTACHED)
      detach();
    m_connections.removeAllElements();
    m_databaseStrings.clear();
    m_session = null;
  }

  /**
   * Gives null for an unknown or null type.
   */
  private static String driverClassName(String driverType)
  {
    if ("MDM".equals(driverType))
      return "oracle.dss.metadataManager.server.drivers.mdm.MDMMetadataDriverImpl";
    if ("PSR".equals(driverType))
      return "oracle.dss.metadataManager.server.drivers.persistence.PersistenceMetadataDriverImpl";
    if ("ECM".equals(driverType))
      return "oracle.dss.metadataManager.server.drivers.ecm.ECMMetadataDriverImpl";
    return null;
  }
}
