package oracle.dss.connection.client;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.metadataUtil.Property;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * A client's connection: the connection properties, kept in a PropertyBag under the names the
 * connection drivers read, and the driver for the connection's driver type ("MDM", "PSR", "ECM"),
 * which connect creates and opens.
 */
public class Connection
{
    /**
     * The status starts as DISCONNECTED, and only a completed connect sets CONNECTED.
     */
    public static final int DISCONNECTED = 1;
    public static final int CONNECTED = 2;

    private PropertyBag m_properties = new PropertyBag();
    private String m_driverType = null;
    private BISession m_session = null;
    private Object m_remoteConnection = null;
    private ConnectionDriver m_driver = null;
    private ErrorHandler m_errorHandler = new DefaultErrorHandler();
    private int m_status = DISCONNECTED;
    private String m_loadParameter = null;

    public Connection()
    {
    }

    /**
     * A connection of the given driver type, holding the given properties.
     */
    public Connection(String driverType, Properties properties)
    {
        // Unlike setDriverType, this keeps the type only in the field and does not write
        // "DriverType" into the bag.
        m_driverType = driverType;
        if (properties != null)
        {
            Enumeration names = properties.propertyNames();
            while (names.hasMoreElements())
            {
                String name = (String)names.nextElement();
                m_properties.setObjPropertyValue(name, properties.getProperty(name));
            }
        }
    }

    /**
     * The JDBC connection the driver is to work through, in place of opening its own.
     */
    public void setConnectionObject(java.sql.Connection connection)
    {
        // The JDBC connection is stored as an object value under "connection", next to the string
        // properties.
        m_properties.setObjPropertyValue("connection", connection);
    }

    /**
     * What the metadata driver of this connection loads on attach (such as "Load All"); null
     * leaves the driver's default.
     */
    public void setLoadParameter(String loadParameter)
    {
        m_loadParameter = loadParameter;
    }

    public String getLoadParameter()
    {
        return m_loadParameter;
    }

    public void setDriverType(String driverType)
    {
        m_driverType = driverType;
        m_properties.setStrPropertyValue("DriverType", driverType);
    }

    public String getDriverType()
    {
        return m_driverType;
    }

    public void setSession(BISession session)
    {
        m_session = session;
    }

    public BISession getSession()
    {
        return m_session;
    }

    /**
     * Sets a connection property; flags tells the driver how to treat it (8: a secret).
     */
    public void setProperty(String name, Object value, int type, int flags)
    {
        m_properties.putProperty(new Property(name, value, flags));
    }

    /**
     * Sets a connection property under the name the drivers read it by.
     */
    public void setProperty(String name, Object value)
    {
        m_properties.setObjPropertyValue(name, value);
    }

    public void setHostName(String hostName)
    {
        m_properties.setStrPropertyValue("hostname", hostName);
    }

    public void setPortNumber(int port)
    {
        // The port is kept as its decimal string, for example 1521 becomes "1521".
        m_properties.setStrPropertyValue("port", String.valueOf(port));
    }

    public void setSID(String sid)
    {
        m_properties.setStrPropertyValue("sid", sid);
    }

    public void setService(String service)
    {
        m_properties.setStrPropertyValue("service", service);
    }

    public void setOLAPServiceName(String service)
    {
        // This sets the same "service" property that ConnectionImpl.getOLAPServiceName reads back.
        setService(service);
    }

    public void setUsername(String userName)
    {
        m_properties.setStrPropertyValue("user_name", userName);
    }

    public void setPassword(String password)
    {
        // Flag 8 marks the password as a secret, as setProperty describes.
        m_properties.setStrPropertyValue("password", password, 8);
    }

    public void setJdbcUrl(String url)
    {
        m_properties.setStrPropertyValue("jdbcurl", url);
    }

    public void setJdbcDriverType(String jdbcDriverType)
    {
        m_properties.setStrPropertyValue("jdbctype", jdbcDriverType);
    }

    public void setConnectionString(String connectionString)
    {
        m_properties.setStrPropertyValue("ConnectionString", connectionString);
    }

    public void setServerType(String serverType)
    {
        m_properties.setStrPropertyValue("ServerType", serverType);
    }

    public void addErrorHandler(ErrorHandler handler)
    {
        // A null handler is ignored, so a handler is always present. The handler only reaches a
        // driver created by a later connect.
        if (handler != null)
            m_errorHandler = handler;
    }

    /**
     * The object the driver connects through, such as a PersistenceManager.
     */
    public void setRemoteConnection(Object remoteConnection)
    {
        m_remoteConnection = remoteConnection;
        // A driver that already exists gets the new object at once. A driver created later gets it
        // in connect.
        if (m_driver != null)
            m_driver.setRemoteConnection(remoteConnection);
    }

    public Object getRemoteConnection()
    {
        // The driver's own remote connection, when it has one, wins over the one set here.
        if (m_driver != null && m_driver.getRemoteConnection() != null)
            return m_driver.getRemoteConnection();
        return m_remoteConnection;
    }

    public int getConnectionStatus()
    {
        return m_status;
    }

    /**
     * Whether this connection is connected.
     */
    public boolean isAlive()
    {
        return m_status == CONNECTED;
    }

    public ConnectionDriver getConnectionDriver()
    {
        return m_driver;
    }

    public PropertyBag getPropertyBag()
    {
        return m_properties;
    }

    /**
     * Creates the driver for the driver type and connects it with this connection's properties.
     */
    public synchronized void connect() throws ConnectionException
    {
        // A second connect does nothing, so it does not create a second driver.
        if (m_status == CONNECTED)
            return;
        String className = driverClassName(m_driverType);
        // A null or unknown type fails before any driver is created. The type names are matched
        // case-sensitively.
        if (className == null)
            throw new ConnectionException("unknown driver type: " + m_driverType, null, m_driverType);
        try
        {
            // Reflection failures, including a class that is not a ConnectionDriver, are wrapped
            // in a ConnectionException.
            m_driver = (ConnectionDriver)Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new ConnectionException(e.getMessage(), e, m_driverType);
        }
        // The error handler and the locale are set before connect so the driver has them while it
        // connects. The one-property bag names the object being set.
        PropertyBag handlerBag = new PropertyBag();
        handlerBag.setStrPropertyValue("ErrorHandler", "ErrorHandler");
        m_driver.setDriverSpecificObject(m_errorHandler, handlerBag);
        PropertyBag localeBag = new PropertyBag();
        localeBag.setStrPropertyValue("Locale", "Locale");
        // The session's locale is used when there is a session, otherwise the JVM default.
        m_driver.setDriverSpecificObject(m_session != null ? m_session.getLocale() : Locale.getDefault(), localeBag);
        if (m_remoteConnection != null)
            m_driver.setRemoteConnection(m_remoteConnection);
        // If this throws, the status stays DISCONNECTED while m_driver keeps the new driver.
        m_driver.connect(m_properties);
        m_status = CONNECTED;
    }

    public synchronized void disconnect() throws ConnectionException
    {
        // Calling this when not connected only sets the status. The driver is kept until free.
        if (m_driver != null && m_status == CONNECTED)
            m_driver.disconnect(m_properties);
        m_status = DISCONNECTED;
    }

    /**
     * Disconnects, and lets go of the driver and the remote connection.
     */
    public synchronized void free() throws ConnectionException
    {
        disconnect();
        // After free, getRemoteConnection returns null until a new remote connection is set.
        m_driver = null;
        m_remoteConnection = null;
    }

    private static String driverClassName(String driverType)
    {
        if ("MDM".equals(driverType))
            return "oracle.dss.connection.server.drivers.mdm.MDMConnectionDriverImpl";
        if ("PSR".equals(driverType))
            return "oracle.dss.connection.server.drivers.persistence.PersistenceConnectionDriverImpl";
        if ("ECM".equals(driverType))
            return "oracle.dss.connection.server.drivers.ecm.ECMConnectionDriverImpl";
        return null;
    }
}
