package oracle.express.idl.ExpressConnectionModule;

import java.util.Locale;
import java.util.Properties;

import oracle.express.idl.ExpressMdmModule.MetadataProviderInterface;
import oracle.express.idl.ExpressModule.ExpressException;
import oracle.express.idl.ExpressModule.RemoteObjectClosedException;
import oracle.express.idl.ExpressOlapiDataSourceModule.DataProviderInterface;
import oracle.express.idl.util.InterfaceStub;
import oracle.express.idl.util.RpcProperties;
import oracle.express.idl.util.WstringHolder;
import oracle.express.idl.util.XMLWriter;
import oracle.jdbc.OracleConnection;
import oracle.sql.NUMBER;

/**
 * STAND-IN for the OLAP engine of the database, which is the host of this client and is not
 * here. The bootstrap through the connection runs for real; this stub then stands for the
 * server service it named. It opens connections and reports the server version it was given,
 * and refuses every request sent to the engine with an ExpressException naming the operation.
 */
public class ServerInterfaceStub extends InterfaceStub implements ServerInterface
{
  private final OracleConnection m_Connection;
  private final String m_ServiceName;
  private final NUMBER m_ClientVersion;
  private final Locale m_Locale;

  public ServerInterfaceStub(OracleConnection conn, String serviceName, NUMBER clientVersion,
                             String serverIORVersion, RpcProperties rpcProperties, Locale locale)
  {
    super(rpcProperties, serverIORVersion);
    m_Connection = conn;
    m_ServiceName = serviceName;
    m_ClientVersion = clientVersion;
    m_Locale = locale;
  }

  public OracleConnection getConnection()
  {
    return m_Connection;
  }

  public String getServiceName()
  {
    return m_ServiceName;
  }

  public NUMBER getClientVersion()
  {
    return m_ClientVersion;
  }

  public Locale getLocale()
  {
    return m_Locale;
  }

  public ConnectionInterface openConnection(Properties props, Locale locale)
  {
    return new EngineConnection();
  }

  /** A connection of the stand-in: its interfaces report the version of the server stub. */
  private final class EngineConnection extends InterfaceStub
    implements ConnectionInterface, MetadataProviderInterface, DataProviderInterface
  {
    private boolean m_Closed = false;

    EngineConnection()
    {
      super(ServerInterfaceStub.this.getRpcProperties(), ServerInterfaceStub.this.getServerVsnnum());
    }

    public Object getDefaultDatabase()
    {
      return this;
    }

    public DataProviderInterface getDataProviderInterface()
    {
      return this;
    }

    public void generic(String operation, XMLWriter input, WstringHolder output)
      throws ExpressException, RemoteObjectClosedException
    {
      if (m_Closed)
        throw new RemoteObjectClosedException("The connection to " + m_ServiceName + " is closed");
      if (XMLWriter.DEBUG_PRINT_XML)
        System.out.println(operation + ": " + input);
      throw new ExpressException("The OLAP engine of service " + m_ServiceName
                                 + " is not available to run " + operation);
    }

    public void close()
    {
      m_Closed = true;
    }
  }
}
