package oracle.dss.connection.server;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.metadataUtil.PropertyBag;

/**
 * A connection as the server side sees it: the connected driver of a connection, and the
 * driver's objects (data provider, transaction, ORB) that the queries run through.
 */
public class ConnectionImpl
{
    private ConnectionDriver m_driver;

    public ConnectionImpl(ConnectionDriver driver)
    {
        // The driver may be null. Every getter then returns null, or an empty bag from
        // getVersionInfo.
        m_driver = driver;
    }

    public ConnectionDriver getConnectionDriver()
    {
        return m_driver;
    }

    public String getDriverType()
    {
        return (m_driver == null) ? null : m_driver.getDriverType();
    }

    public String getConnectionString()
    {
        return (m_driver == null) ? null : m_driver.getConnectionString();
    }

    /**
     * The OLAP service the connection was made to (its "service" property), or null.
     */
    public String getOLAPServiceName()
    {
        if (m_driver == null)
            return null;
        try
        {
            PropertyBag props = m_driver.getConnectionPropertyBag();
            // A ConnectionException from the driver gives null here, the same as a connection with
            // no service.
            return (props == null) ? null : props.getStrPropertyValue("service");
        }
        catch (ConnectionException e)
        {
            return null;
        }
    }

    /**
     * The properties of the connection (such as "attach_mode"), or null without a driver or
     * when the driver cannot give them.
     */
    public PropertyBag getPropertyBag()
    {
        if (m_driver == null)
            return null;
        try
        {
            return m_driver.getConnectionPropertyBag();
        }
        catch (ConnectionException e)
        {
            // Failure is not reported: a driver that cannot give its properties looks the same as
            // having no driver.
            return null;
        }
    }

    public Object getDataProvider() throws ConnectionException
    {
        return getDriverObject("DataProvider");
    }

    public Object getTransaction() throws ConnectionException
    {
        return getDriverObject("Transaction");
    }

    public Object getTransactionProvider() throws ConnectionException
    {
        return getDriverObject("TransactionProvider");
    }

    /**
     * The driver's version properties (such as "database_version"); empty without a driver.
     */
    public PropertyBag getVersionInfo()
    {
        // Without a driver, each call returns a new empty bag.
        return (m_driver == null) ? new PropertyBag() : m_driver.getVersionInfo();
    }

    public Object getORB() throws ConnectionException
    {
        return getDriverObject("ORB");
    }

    /**
     * The driver's object of the given name, or null without a driver.
     */
    private Object getDriverObject(String name) throws ConnectionException
    {
        if (m_driver == null)
            return null;
        // The driver picks the object by the name of the one property in the bag, for example
        // "DataProvider".
        PropertyBag bag = new PropertyBag();
        bag.createProperty(name);
        return m_driver.getDriverSpecificObject(bag);
    }
}
