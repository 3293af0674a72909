/*
 * Keeps a session's state (named properties with the user under "user", locale and error handlers)
 * and drives connection providers in stages. setConnectionProvider records a class name and an
 * activate flag, connect creates each recorded provider once by reflection, activate opens
 * connections for the flagged ones with the session's property table, and disconnect closes them.
 * Security driver lookups go to a SecurityDriverManagerImpl built on first use from the same
 * properties, loader, error handler and locale. The lifecycle methods, getParser and getDrivers
 * lock the session; the setters do not.
 */
package oracle.dss.appmodule.client;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.security.AuthenticationProvider;
import oracle.dss.security.BISecurityException;
import oracle.dss.security.BIUser;
import oracle.dss.security.ConnectionProvider;
import oracle.dss.security.SecurityDriverManager;
import oracle.dss.security.SecurityDriverManagerImpl;
import oracle.dss.security.UserCommunityProvider;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.xml.parser.v2.DOMParser;

/**
 * A user's session: its user, locale, properties and error handlers, and the connection
 * providers that activate connects with the session's properties. It is the session's security
 * driver manager: the pluggable drivers are those of the configuration file (config.cfg beside
 * the configuration file loader, or of oracle.dss.security).
 */
public class BISession implements SecurityDriverManager
{
    /**
     * Null until the first driver lookup, then reused for the rest of the session.
     */
    private SecurityDriverManager m_drivers = null;
    /**
     * Holds no null values, since setProperty removes a name set to null; the same table goes to
     * each provider's connect and to the driver manager.
     */
    private Hashtable m_properties = new Hashtable();
    private Hashtable m_providerClasses = new Hashtable();
    /**
     * Name to Boolean: whether activate opens a connection with that provider.
     */
    private Hashtable m_activateProviders = new Hashtable();
    /**
     * Name to provider instance, filled by connect and emptied per name by setConnectionProvider.
     */
    private Hashtable m_providers = new Hashtable();
    /**
     * Name to the object a provider's connect returned; only non-null results are kept.
     */
    private Hashtable m_connections = new Hashtable();
    /**
     * In the order added, without nulls or duplicates; the last one is the session's handler.
     */
    private Vector m_errorHandlers = new Vector();
    private Locale m_locale = Locale.getDefault();
    private Class m_configFileLoader = null;
    private String m_applicationName = null;
    private DOMParser m_parser = null;
    /**
     * Set by connect and cleared by disconnect; activate calls connect only while it is false.
     */
    private boolean m_connected = false;

    public BISession()
    {
    }

    /**
     * Loads the connection providers that were registered by class name.
     */
    public synchronized void connect() throws BISessionException
    {
        Enumeration names = m_providerClasses.keys();
        while (names.hasMoreElements())
        {
            String name = (String)names.nextElement();
            // Already created providers are kept, so a second connect leaves existing instances
            // and their connections alone.
            if (m_providers.get(name) != null)
                continue;
            String className = (String)m_providerClasses.get(name);
            try
            {
                m_providers.put(name, (ConnectionProvider)Class.forName(className).getDeclaredConstructor().newInstance());
            }
            catch (Exception e)
            {
                // The first failure stops the loop: providers created before it stay, and the
                // session stays unconnected.
                throw new BISessionException("connectionProvider", new Object[] {name, className}, m_locale, e);
            }
        }
        m_connected = true;
    }

    /**
     * Connects, then opens a connection with each provider registered to connect on activation.
     */
    public synchronized void activate() throws BISecurityException
    {
        // activate can only throw BISecurityException, so a connect failure is rewrapped with its
        // message.
        if (!m_connected)
        {
            try
            {
                connect();
            }
            catch (BISessionException e)
            {
                throw new BISecurityException(e.getMessage(), e);
            }
        }
        // Walks created providers, not registrations: one registered after connect has no instance
        // here until connect runs again.
        Enumeration names = m_providers.keys();
        while (names.hasMoreElements())
        {
            String name = (String)names.nextElement();
            // Skipping names that already hold a connection lets activate be called repeatedly
            // without opening duplicates.
            if (Boolean.TRUE.equals(m_activateProviders.get(name)) && m_connections.get(name) == null)
            {
                Object connection = ((ConnectionProvider)m_providers.get(name)).connect(m_properties);
                // A null result is not stored, so a later activate tries that provider again.
                if (connection != null)
                    m_connections.put(name, connection);
            }
        }
    }

    /**
     * Closes the connections the providers opened and ends the session.
     */
    public synchronized void disconnect() throws BISessionException
    {
        // Every connection is still closed after a failure; only the last failure is reported.
        BISecurityException failure = null;
        Enumeration names = m_connections.keys();
        while (names.hasMoreElements())
        {
            String name = (String)names.nextElement();
            try
            {
                ConnectionProvider provider = (ConnectionProvider)m_providers.get(name);
                // A provider re-registered since activate has no instance, and its connection is
                // dropped without a disconnect call.
                if (provider != null)
                    provider.disconnect(m_connections.get(name));
            }
            catch (BISecurityException e)
            {
                failure = e;
            }
        }
        // Cleared even on failure, so the next activate opens fresh connections.
        m_connections.clear();
        m_connected = false;
        if (failure != null)
            throw new BISessionException("disconnect", null, m_locale, failure);
    }

    /**
     * Registers a connection provider by class name; connectOnActivate says whether activate opens
     * a connection with it.
     */
    public void setConnectionProvider(String name, String className, boolean connectOnActivate)
    {
        m_providerClasses.put(name, className);
        m_activateProviders.put(name, Boolean.valueOf(connectOnActivate));
        // Dropping the instance makes the next connect create one of the new class.
        m_providers.remove(name);
    }

    public void setBIUser(BIUser user)
    {
        // Stored as a property, so the user reaches providers and the driver manager with the
        // others; null removes it.
        setProperty("user", user);
    }

    public BIUser getBIUser()
    {
        return (BIUser)m_properties.get("user");
    }

    public void setProperty(String name, Object value)
    {
        if (value == null)
            m_properties.remove(name);
        else
            m_properties.put(name, value);
    }

    public Hashtable getProperties()
    {
        // The live table: changes made through it reach providers at their next connect, and a
        // null value would be rejected by Hashtable.
        return m_properties;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public void addErrorHandler(ErrorHandler handler)
    {
        if (handler != null && !m_errorHandlers.contains(handler))
            m_errorHandlers.addElement(handler);
    }

    /**
     * The last error handler added, or a default one.
     */
    public ErrorHandler getErrorHandler()
    {
        // A new default handler each call, not stored, while none has been added.
        if (m_errorHandlers.isEmpty())
            return new DefaultErrorHandler();
        return (ErrorHandler)m_errorHandlers.lastElement();
    }

    public Class getConfigFileLoader()
    {
        return m_configFileLoader;
    }

    public String getApplicationName()
    {
        return m_applicationName;
    }

    /**
     * One parser for the session, created on first use.
     */
    public synchronized DOMParser getParser()
    {
        // Locked so that concurrent first calls share one parser.
        if (m_parser == null)
            m_parser = new DOMParser();
        return m_parser;
    }

    public BIUser getUser()
    {
        return getBIUser();
    }

    /**
     * All three lookups go through getDrivers, so the first one fixes the handler and locale the
     * drivers use.
     */
    public AuthenticationProvider getPluggableAuthDriver(String invocationLevel) throws BISecurityException
    {
        return getDrivers().getPluggableAuthDriver(invocationLevel);
    }

    public ConnectionProvider getPluggableConnDriver(String connectionType) throws BISecurityException
    {
        return getDrivers().getPluggableConnDriver(connectionType);
    }

    public UserCommunityProvider getPluggableUserCommunityDriver(String dataSource) throws BISecurityException
    {
        return getDrivers().getPluggableUserCommunityDriver(dataSource);
    }

    /**
     * The drivers of the configuration file, read once with the session's properties.
     */
    private synchronized SecurityDriverManager getDrivers() throws BISecurityException
    {
        if (m_drivers == null)
            m_drivers = new SecurityDriverManagerImpl(m_properties, m_configFileLoader, getErrorHandler(), m_locale);
        return m_drivers;
    }
}
