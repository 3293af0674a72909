package oracle.express.idl.ExpressConnectionModule;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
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
 * The client of the OLAP server's interface, reached through the database connection that the
 * bootstrap ran on. It opens connections of the service that the bootstrap named; each request of
 * a connection goes over the database connection to the server, which answers with an XML
 * document. An error that the server reports comes back as an ExpressException.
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
    // This server version is what every connection of the stub reports through getServerVsnnum.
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
    // Each call gives a new connection with its own closed flag. All of them share the one
    // database connection.
    return new EngineConnection();
  }

  /** A connection of the service: its interfaces report the version of the server. */
  private final class EngineConnection extends InterfaceStub
    implements ConnectionInterface, MetadataProviderInterface, DataProviderInterface
  {
    private boolean m_Closed = false;

    EngineConnection()
    {
      // Takes the stub's call settings and server version, so all connections of a stub report the
      // same ones.
      super(ServerInterfaceStub.this.getRpcProperties(), ServerInterfaceStub.this.getServerVsnnum());
    }

    public Object getDefaultDatabase()
    {
      // One object is the connection, the metadata interface and the data provider interface, so
      // closing it closes all three.
      return this;
    }

    public DataProviderInterface getDataProviderInterface()
    {
      return this;
    }

    public void generic(String operation, XMLWriter input, WstringHolder output)
      throws ExpressException, RemoteObjectClosedException
    {
      // Checked before the database is touched, so a closed connection makes no call.
      if (m_Closed)
        throw new RemoteObjectClosedException("The connection to " + m_ServiceName + " is closed");
      if (XMLWriter.DEBUG_PRINT_XML)
        System.out.println(operation + ": " + input);
      // A statement is prepared for each call and closed by try-with-resources, even when execute
      // throws.
      try (CallableStatement call = m_Connection.prepareCall(GENERIC_CALL))
      {
        // Parameter 1 is the function's result, the XML answer. Parameters 2 to 4 are service,
        // operation and request, in the order of GENERIC_CALL.
        call.registerOutParameter(1, Types.VARCHAR);
        call.setString(2, m_ServiceName);
        call.setString(3, operation);
        call.setString(4, input.toString());
        call.execute();
        // If the call fails, output.value keeps its old value, since the exception skips this
        // line.
        output.value = call.getString(1);
      }
      catch (SQLException e)
      {
        // A SQL failure arrives with its message only and no error descriptions.
        throw new ExpressException(e.getMessage());
      }
    }

    public void close()
    {
      // Only this connection is marked closed. The database connection stays open for the stub's
      // other connections.
      m_Closed = true;
    }
  }

  /** The call through which the server takes a request: service, operation and XML in, the XML answer out. */
  private static final String GENERIC_CALL = "{ ? = call OLAPSYS.OLAPI_GENERIC(?, ?, ?) }";
}
