package oracle.olapi.session;

import oracle.olapi.transaction.TransactionInactiveException;
import java.util.Locale;
import java.util.Properties;

import oracle.express.idl.ExpressConnectionModule.ConnectionInterface;
import oracle.express.idl.ExpressConnectionModule.ServerInterface;
import oracle.express.idl.ExpressOlapiDataSourceModule.DataProviderInterface;
import oracle.jdbc.OracleConnection;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.XMLParserCallback;
import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.Branch;

/**
 * A session of a data provider on one database connection: the connection of the OLAP server
 * opened for it, its root transaction and its branch.
 */
public class UserSession
{
  /**
   * These fields are fixed when the session is made; the transaction, branch and parser callback
   * below may be set later.
   */
  private final DataProvider m_DataProvider;
  private final OracleConnection m_Connection;
  private final ServerInterface m_ServerInterface;
  private final ConnectionInterface m_ConnectionInterface;
  private final Locale m_Locale;
  private final Properties m_Properties;
  /**
   * Stays null until set; a session is made without a root transaction.
   */
  private BaseTransaction m_RootTransaction = null;
  private Branch m_Branch = null;
  private XMLParserCallback m_ServerXMLParserCallback = null;
  private boolean m_Closed = false;

  UserSession(DataProvider dataProvider, OracleConnection connection, ServerInterface serverInterface,
              ConnectionInterface connectionInterface, Locale locale, Properties props)
  {
    m_DataProvider = dataProvider;
    m_Connection = connection;
    m_ServerInterface = serverInterface;
    m_ConnectionInterface = connectionInterface;
    m_Locale = locale;
    m_Properties = props;
  }

  public DataProvider getDataProvider()
  {
    return m_DataProvider;
  }

  public OracleConnection getConnection()
  {
    return m_Connection;
  }

  public ServerInterface getServerInterface()
  {
    return m_ServerInterface;
  }

  public ConnectionInterface getConnectionInterface()
  {
    return m_ConnectionInterface;
  }

  /**
   * Asks the server connection each time; nothing is cached here.
   */
  public DataProviderInterface getDataProviderInterface()
  {
    return m_ConnectionInterface.getDataProviderInterface();
  }

  public Locale getLocale()
  {
    return m_Locale;
  }

  public Properties getProperties()
  {
    return m_Properties;
  }

  public BaseTransaction getRootTransaction()
  {
    return m_RootTransaction;
  }

  /**
   * Replaces any earlier root transaction; the old one is not touched.
   */
  public void setRootTransaction(BaseTransaction transaction)
  {
    m_RootTransaction = transaction;
  }

  /** The branch of the session, or null when it works on the shared workspaces. */
  public Branch getBranch()
  {
    return m_Branch;
  }

  public void setBranch(Branch branch)
  {
    m_Branch = branch;
  }

  /** The callback asked about errors in metadata XML that the server sends. */
  public XMLParserCallback getServerXMLParserCallback()
  {
    return m_ServerXMLParserCallback;
  }

  public void setServerXMLParserCallback(XMLParserCallback callback)
  {
    m_ServerXMLParserCallback = callback;
  }

  public boolean isClosed()
  {
    return m_Closed;
  }

  /** Closes the connection of the server; the database connection stays open. */
  public void close()
  {
    // Makes close idempotent: a second call does nothing.
    if (!m_Closed)
    {
      // Marked closed before the server connection closes, so the session counts as closed even if
      // that close throws.
      m_Closed = true;
      m_ConnectionInterface.close();
    }
  }

  /** Makes a new branch the branch of the session and returns it. */
  public Branch createBranch()
  {
    // A closed session refuses to make branches.
    if (m_Closed)
      throw new TransactionInactiveException();
    // Replaces any earlier branch of the session.
    setBranch(new Branch());
    return m_Branch;
  }

  /**
   * Does exactly what setRootTransaction does.
   */
  public void setRootBaseTransaction(BaseTransaction transaction)
  {
    setRootTransaction(transaction);
  }
}
