package oracle.sysman.emSDK.client.omsClient;

import java.applet.Applet;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.nls.MessageParamList;
import oracle.sysman.emSDK.common.nls.ParameterizedMessage;
import oracle.sysman.emSDK.common.registry.ClientPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.Entry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.ReadRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.RegistryImplementation;
import oracle.sysman.emSDK.common.registry.RegistryImplementationHelper;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDBServerFat;
import oracle.sysman.vbo.VboDBServerHelper;
import oracle.sysman.vd.reporting.ReportingManager;
import oracle.sysman.vd.reporting.ReportingManagerHelper;
import oracle.sysman.vde.VdeEventManager;
import oracle.sysman.vde.VdeEventManagerHelper;
import oracle.sysman.vdj.VdjJobManager;
import oracle.sysman.vdj.VdjJobManagerHelper;
import oracle.sysman.vdm.VdmManager;
import oracle.sysman.vdm.VdmManagerHelper;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnHelper;
import oracle.sysman.vdn.VdnStateManager;
import oracle.sysman.vdn.VdnStateManagerHelper;
import oracle.sysman.vdn.VdnTargetDiscovery;
import oracle.sysman.vdn.VdnTargetDiscoveryHelper;
import oracle.sysman.vds.Vds;
import oracle.sysman.vdu.Vdu;
import oracle.sysman.vdv.VdvUserManager;
import oracle.sysman.vdv.VdvUserManagerHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;

public class Client
{
    static final    MessageBundle   m_msgBundle = MessageBundle.getMessageBundle("EmSDK");

    private static final String _CRED_BASENAME = "pref";
    private static final String _CRED_EXTENSION = "crd";
    private static final String _CRED_BASENAME_OLD = "dbastudio";

    // static fields for static services
    private static VboDBServer m_vboServer = null;
    private static Vdn m_targetService = null;
    private static VdnTargetDiscovery m_targetDiscovery = null;
    private static VdvUserManager m_userManager = null;
    private static VdeEventManager m_eventManager = null;
    private static VdnStateManager m_targetState = null;
    private static VdjJobManager m_jobManager = null;
    private static VdmManager m_notificationMgr = null;
    private static ReportingManager m_reportingManager = null;
    private static ObjectRegistry m_clientReg = null;
    private static EMClientRegistry m_emClientRegistry = null;

    private String m_username = null;
    private String m_password = null;
    private ApplicationName m_appName;
    private TargetManager m_targetMngr = null;
    private UserManager m_userMngr = null;
    private JobManager m_jobMngr = null;
    private EventManager m_eventMngr = null;
    private String m_altName = null;
    private LoginInfoPanel m_altPanel = null;
    private LoginInfo m_altValue = null;
    /**
     * Static, so alternate login affects every Client and each backend lookup in this process.
     */
    private static boolean m_bAltLogin = false;
    private QuickTourProvider m_qtp = null;
    private static Applet m_applet = null;
    private boolean m_bThinClient;
    private static final String CLIENT_VERSION = "9.0";

    private static ClientConnectionListener m_primaryConnectionListener = null;
    private static Vector m_vectorConnectionListeners = null;

    private static Thread m_threadConnectionHeartbeat = null;
    private static CredentialRegistry m_standAloneStore = null;

    /**
     * One connection shared by every Client instance. The Client that creates it, or first logs on
     * through it, is the primary.
     */
    private static OMSConnection omsConnection = null;  // singular omsConnection right now

    private boolean primaryClient = false;

    /**
     * Set once per session by the first fatal connection event and guarded by monitor.
     */
    private static boolean fatalExceptionEncountered = false;

    private static Object monitor = new Object();

    public Client(ApplicationName appName)
    {
        this(appName, false);
    }

    public Client(ApplicationName appName, boolean bThinClient)
    {
        m_appName = appName;
        // Starts as an empty string, so getSessionUsername returns "" rather than null before any
        // logon without a connection.
        m_username = new String("");
        NameID.setClient(this);
        m_bThinClient = bThinClient;
    }

    static VxxoEMORB ORB()
    {
        if(null ==omsConnection)
            return null;
        return omsConnection.ORB();
    }

    /**
     * The file name carries the OS user name when one is set. For user.name "user1" it is
     * "dbastudio-user1.crd"; for an empty user.name it is "dbastudio.crd".
     */
    private String _getCredentialFilename()
    {
        String userNameSuffix = System.getProperty("user.name", "");
        if(!userNameSuffix.equals(""))
            userNameSuffix = "-" + userNameSuffix;
        return _CRED_BASENAME_OLD + userNameSuffix + "." + _CRED_EXTENSION;
    }
    
    private String _getCredentialFullname()
    {
        // For example, ORACLE_HOME/sysman/config/pref/dbastudio-user1.crd, using the platform
        // separator.
        return (System.getProperty("ORACLE_HOME")) + File.separator + "sysman" + File.separator + "config" +
             File.separator + _CRED_BASENAME + File.separator + _getCredentialFilename();
    }
    
    /**
     * Requires a connection. The listener is registered with the connection before it is told
     * which Client holds it.
     */
    public final void addNotificationListener(NotificationListener listener)
    {
        omsConnection.addNotificationListener(listener);
        listener.addRef(this);
    }

    void changePassword(String newPassword) throws SecureCommException
    {
        omsConnection.changePassword(newPassword);
    }

    /**
     * The username check ignores case. The password check compares only its first 8 characters,
     * also ignoring case, so "OEM_TEMP" followed by any suffix triggers the warning.
     */
    public void checkForDefaultPassword(BufferedFrame parent)
    {
        String username = getSessionUsername();
        if(username.equalsIgnoreCase("sysman"))
        {
            String password = getPassword();
            if(password.regionMatches(true, 0, "oem_temporary_password", 0, 8))
            {
                ChangePasswordWarning cpw = new ChangePasswordWarning(parent, true, this);
                cpw.setVisible(true);
            }
        }
    }

    /**
     * Every registry entry is copied into the system properties, replacing existing keys with the
     * same name. A registry or security error aborts the whole copy, and nothing is set.
     */
    private void copyThinClientPropsToSystem(RegistryImplementation reg)
    {
        Entry tcProps[] = null;
        try
        {
            tcProps = ((ReadRegistry) reg).getSubtree("");
        }
        catch (RegistryException re)
        {
            VxxtTRACE.out("Thin client properties not copied to system.  RegistryException " + re.getMessage(), 2);
            return;
        }
        catch (InvalidKeyException ike)
        {
            VxxtTRACE.out("Thin client properties not copied to system.  InvalidKeyException " + ike.getMessage(), 2);
            return;
        }

        Properties props = null;
        try
        {
            props = System.getProperties();
        }
        catch (SecurityException se)
        {
            VxxtTRACE.out("Thin client properties not copied to system.  SecurityException " + se.getMessage(), 2);
            return;
        }

        for (int i = 0; i < tcProps.length; ++i)
        {
            props.put(tcProps[i].key, tcProps[i].val);
        }

        System.setProperties(props);
    }

    public static void corbaExceptionEncountered(SystemException se)
    {
        VxxtTRACE.out("Client:: Corba Exception encountered: " + se.getMessage());
        notifyListeners(se);
    }

    /**
     * Builds the fat-client registry and registers it process-wide as non-thin. An IOException is
     * reported as RegistryInitException, carrying the bundled message.
     */
    protected void createFatClientRegistry() throws InitException
    {
        try
        {
            ClientPropertiesRegistry cpr = ClientPropertiesRegistry.getInstance();
            m_clientReg = new ObjectRegistry(cpr);
            ObjectRegistry.setInstance(m_clientReg, false);
        }
        catch (IOException ioe)
        {
            String message = m_msgBundle.getMessage("1000", true);
            VxxtTRACE.out(message + ioe.getMessage(), 16);
            throw new RegistryInitException(message);
        }
    }

    /**
     * The username is stored in upper case, and the static alternate-login flag is set for all
     * Clients. This always returns false.
     */
    protected boolean doAlternateLogin(String username, String password, LoginInfo lInfo) throws InvalidLoginCredentialsException, InitException
    {
        m_username = username.toUpperCase();
        m_password = password;
        setAlternateLogin(true);

        createFatClientRegistry();

        return false;
    }

    boolean doLogon(String username, String password, String domain)
            throws InvalidLoginCredentialsException,
            NoDomainException,
            ServiceInitException,
            OmsClientVersionMismatchException,
            SecureCommException
    {
        // The first Client to log on creates the shared static connection. Thin-client mode,
        // applet and application name are applied only here, so later Clients cannot change them
        // on an existing connection.
        if (omsConnection == null)
        {
            omsConnection = new OMSConnection();
            omsConnection.setThinClient(m_bThinClient);
            omsConnection.setApplet(m_applet);
            omsConnection.setAppName(m_appName);
            primaryClient = true;
        }
        else
        {
            // A connection that is already logged in may only be reused with the same credentials.
            // Domain and username are compared ignoring case, the password exactly. Any other
            // credentials raise IllegalStateException instead of switching sessions.
            if (omsConnection.isLoggedIn())
            {
                if (domain.equalsIgnoreCase(getDomainName())
                        && username.equalsIgnoreCase(getSessionUsername())
                        && password.equals(getPassword()))
                {
                    // user is attempting a second login to the same OMS object with
                    // the same credentials.  just return true
                    return true;
                }
                else
                {
                    throw new IllegalStateException("Already logged into OMS:" + getDomainName());
                }
            }
            // An existing connection that is not logged in is reused, and this Client becomes the
            // primary that owns its logout.
            primaryClient = true;
        }
        
        boolean success = false;
        try
        {
            success = omsConnection.doLogon(username, password, domain);
            // The registry and heartbeat are set up only by the primary Client and only after a
            // successful logon. Both need the live connection.
            if (success && primaryClient)
            {
                try
                {
                    getClientRegistry();
                }
                catch (InitException ie)
                {
                    success = false;
                    throw (ie instanceof ServiceInitException) ? (ServiceInitException) ie
                            : new ServiceInitException(ie.getMessage());
                }
                initOmsHeartbeat();
            }
        }
        catch(SecureCommException sce)
        {
            // logout() runs before rethrowing so heartbeat, listeners and cached services are
            // reset along with the connection.
            logout();
            throw sce;
        }
        finally
        {
            // Any failed attempt, whether a false return or an exception, drops the shared
            // connection and clears primaryClient, so the next doLogon builds a fresh
            // OMSConnection. The null check is needed because logout() on the SecureCommException
            // path may already have cleared omsConnection.
            if (!success && (null != omsConnection))
            {
                omsConnection.logout();
                omsConnection = null;
                primaryClient = false;
            }
        }
        return success;
    }

    public final ApplicationName getAppName()
    {
        return m_appName;
    }

    /**
     * Services are looked up lazily and cached statically for all Clients. Null is returned when
     * there is no connection or the OMS has no such service, and a later call tries again.
     */
    static VdeEventManager getBackendEventManager()
    {
        if ((m_eventManager == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("VDE");
            if (ao != null)
                m_eventManager = VdeEventManagerHelper.narrow(ao);
        }
        return m_eventManager;
    }

    static VdjJobManager getBackendJobManager()
    {
        if ((m_jobManager == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("vdj");
            if (ao != null)
                m_jobManager = VdjJobManagerHelper.narrow(ao);
        }
        return m_jobManager;
    }

    static VdmManager getBackendNotificationMgr()
    {
        if ((m_notificationMgr == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("VdmNotificationManager");
            if (ao != null)
                m_notificationMgr = VdmManagerHelper.narrow(ao);
        }
        return m_notificationMgr;
    }

    static ReportingManager getBackendReportingManager()
    {
        if ((m_reportingManager == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("reporting");
            if (ao != null)
                m_reportingManager = ReportingManagerHelper.narrow(ao);
        }
        return m_reportingManager;
    }

    static Vdu getBackendSecurityService()
    {
        if (null != omsConnection)
            return omsConnection.getBackendSecurityService();
        else
            return null;
    }

    static Vds getBackendSessionService()
    {
        if (null != omsConnection)
            return omsConnection.getBackendSessionService();
        else
            return null;
    }

    static VdnTargetDiscovery getBackendTargetDiscovery()
    {
        if ((m_targetDiscovery == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("VdnTargetDiscovery");
            if (ao != null)
                m_targetDiscovery = VdnTargetDiscoveryHelper.narrow(ao);
        }
        return m_targetDiscovery;
    }

    static Vdn getBackendTargetService()
    {
        if ((m_targetService == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("Vdn");
            if (ao != null)
            {
                m_targetService = VdnHelper.narrow(ao);
            }
        }
        return m_targetService;
    }

    static VdnStateManager getBackendTargetStateManager()
    {
        if ((m_targetState == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("VdnStateManager");
            if (ao != null)
                m_targetState = VdnStateManagerHelper.narrow(ao);
        }
        return m_targetState;
    }

    static VdvUserManager getBackendUserManager()
    {
        if ((m_userManager == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("vdv");
            if (ao != null)
                m_userManager = VdvUserManagerHelper.narrow(ao);
        }
        return m_userManager;
    }

    static VboDBServer getBackendVboDBServer()
    {
        if ((m_vboServer == null) && (omsConnection != null))
        {
            org.omg.CORBA.Object ao = omsConnection.getService("VboDBServer");
            if (ao != null)
                m_vboServer = VboDBServerHelper.narrow(ao);
        }
        // The local server is used only when the OMS lookup gave nothing and alternate login is
        // set. Once cached, it stays until logout clears it.
        if (m_vboServer == null && (true == m_bAltLogin))  // fall back to a local server for the alternate login
        {
            m_vboServer = new VboDBServerFat();
        }
        return m_vboServer;
    }

    static VxxdClientCryptoContext getClientCryptoContext(VxxOEMKey sessionKey)
    {
        if (null != omsConnection)
            return omsConnection.getClientCryptoContext(sessionKey);
        else
            return null;
    }

    /**
     * Get the ObjectRegistry which represents the last known state of the
     * Client preferences/properties. Calling this method for the first time
     * may result in the creation of an ObjectRegistry which is then cached.
     * Available data in the form of key-value pairs can be accessed via the
     * Registry interface directly, or via certain convenience methods made
     * available via ObjectRegistry.  The Registry retrieved via this Method
     * is valid for the lifetime of the Client Session.
     *
     * @exception InitException
     *                   Thrown if the client registry cannot be opened.
     * @return ObjectRegistry the last known state of the Client preferences
     * @see oracle.sysman.emSDK.common.registry.ObjectRegistry
     */
    public ObjectRegistry getClientRegistry() throws InitException
    {
        // Alternate login works without an OMS, so it skips initTest and always uses the local
        // properties registry.
        if (wasAlternateLogin())
        {
            if (m_clientReg == null)
                createFatClientRegistry();
            return m_clientReg;
        }

        initTest();

        if( m_clientReg == null )
        {
            RegistryImplementation reg = null;
            // If the thin-client registry service is not found, m_clientReg stays null, null is
            // returned, and the next call tries again.
            if (m_bThinClient)
            {
                org.omg.CORBA.Object ao = omsConnection.getService("VxaThinClientRegistry");
                if (ao != null)
                {
                    reg = RegistryImplementationHelper.narrow(ao);
                    m_clientReg = new ObjectRegistry(new RegistryAdapter(reg));
                }
            }
            else
            {
                try
                {
                    ClientPropertiesRegistry cpr = ClientPropertiesRegistry.getInstance();
                    m_clientReg = new ObjectRegistry(cpr);
                }
                catch (IOException ioe)
                {
                    String errorText = "Failed to open thick client registry.  ";
                    VxxtTRACE.out(errorText + ioe.getMessage(), 16);
                    throw new InitException(errorText);
                }
            }
            // The created registry is also published as the process-wide ObjectRegistry instance,
            // flagged as thin or fat.
            ObjectRegistry.setInstance(m_clientReg, isThinClient()); 
        }

        return m_clientReg;
    }

    public String getClientVersion()
    {
        return CLIENT_VERSION;
    }

    /**
     * The vector is created on demand so callers always get an enumeration, empty when nobody has
     * registered.
     */
    static Enumeration getConnectionListeners()
    {
        if (m_vectorConnectionListeners == null)
            m_vectorConnectionListeners = new Vector();

        return m_vectorConnectionListeners.elements();
    }

    /**
     * Returns the credential of the current session.
     * @return Credential
     */
    public Credential getCredential() throws InitException
    {
        initTest();
        return new Credential(getSessionUsername(), getPassword(), getDomainName());
    }

    /**
     * Returns the OMS domain name currently authenticated against.
     *
     * @return String the domain name of the OMS
     */
    public final String getDomainName()
    {
        if (null == omsConnection)
            return null;
        else
            return omsConnection.getDomainName();
    }

    EMClientRegistry getEMClientRegistry() throws InitException
    {
        if( m_emClientRegistry == null )
        {
            // Wraps the client registry and caches it statically until logout.
            m_emClientRegistry = new EMClientRegistry(getClientRegistry());
        }
        return m_emClientRegistry;
    }

    /**
     * Gets a reference to the EventManager object
     *
     * @exception InitException
     *                   Thrown if the client session is not initialized
     * @return EventManager that represents an object that contains a
     *         factory and methods for creating and manipulating event
     *         objects.
     */
    public EventManager getEventManager() throws InitException
    {
        initTest();
        if (m_eventMngr == null)
        {
            m_eventMngr = new EventManager(this);
        }
        return m_eventMngr;
    }

    /**
     * Returns the Client stored in the given runtime.
     * @param environment
     * @return the Client of the runtime, or null if there is none
     */
    public static final Client getInstance(ClientRuntime environment)
    {
        return (Client)environment.getResource("EMSDK_CLIENT_RSC");
    }

    /**
     * Gets a reference to the JobManager object associated with this client session.
     *
     * @exception InitException
     *                   Thrown if the client session is not initialized
     * @return JobMngr that represents an object that contains a
     *         factory and methods for creating and manipulating job
     *         objects
     */
    public JobManager getJobManager() throws InitException
    {
        initTest();
        if (m_jobMngr == null)
        {
            m_jobMngr = new JobManager(this);
        }
        return m_jobMngr;
    }

    /**
     * API to get the OMS version for this session.
     * 
     * @return String the OMS version.
     */
    public String getOMSVersion()
    {
        if (null == omsConnection)
            return null;
        else
            return omsConnection.getOMSVersion();
    }

    /**
     * API to get the System property dynamically at Run time.
     * The property can be any one of sysman properties.
     *
     * @param name - the property name
     * @return The String value represents the value of the property.
     * This method throws NotFoundException if the property is not found in the
     * list
     */
    public String getOmsSystemProperty(String name) throws NotFoundException
    {
        return omsConnection.getOmsSystemProperty(name);
    }

    /**
     * Without a connection, such as after alternate login, the locally stored credentials are
     * returned.
     */
    private final String getPassword()
    {
        if (null == omsConnection)
            return m_password;
        else
            return omsConnection.getPassword();
    }

    static ClientConnectionListener getPrimaryConnectionListener()
    {
        return m_primaryConnectionListener;
    }

    VxxOEMKey getSessionKey()
    {
        if (null == omsConnection)
            return null;
        else
            return omsConnection.getSessionKey();
    }
    
    synchronized VxxOEMKey getSessionKeyNowait()
    {
        if (null == omsConnection)
            return null;
        else
            return omsConnection.getSessionKeyNowait();
    }

    /**
     * Returns the Session Username passed to the logon() method of the Client object.
     *
     * @return String the Session Username
     */
    public final String getSessionUsername()
    {
        if (null == omsConnection)
            return m_username;
        else
            return omsConnection.getSessionUsername();
    }
    
    /**
       * This is the method to get the CredentialRegistry object associated with this client session. 
       */
    public CredentialRegistry getStandaloneStore() {
      // Thin clients get a store with a null path. Fat clients get the per-user file under
      // ORACLE_HOME. The store is shared statically until the primary logs out.
      if (m_standAloneStore == null)
        m_standAloneStore = new CredentialRegistry(isThinClient() ? (String)null : _getCredentialFullname());
    
      return m_standAloneStore;
    }

    /**
     * Gets a reference to the TargetManager object associated with this client session.
     *
     * @exception InitException
     *                   Thrown if the client session is not initialized
     * @return TargetMngr that represents an object that contains a
     *         factory and methods for creating and manipulating target
     *         objects
     * @see TargetManager
     */
    public TargetManager getTargetManager() throws InitException
    {
        initTest();
        if (m_targetMngr == null)
        {
            // The manager type is fixed at first creation. A later change to the alternate-login
            // flag has no effect until logout clears the cache.
            if ( wasAlternateLogin() )
                m_targetMngr = new StandaloneTargetManager(this);
            else
                m_targetMngr = new TargetManager(this);
        }
        return m_targetMngr;
    }

    /**
     * Gets a reference to the UserManager object associated with this client session.
     *
     * @exception InitException
     *                   Thrown if the client session is not initialized
     * @return UserMNgr that represents an object that contains a
     *         factory and methods for creating and manipulating user
     *         objects
     * @see UserManager
     */
    public UserManager getUserManager() throws InitException
    {
        initTest();
        if (m_userMngr == null)
        {
            // As with the target manager, the standalone choice is fixed when the manager is first
            // created.
            if ( wasAlternateLogin() )
                m_userMngr = new StandaloneUserManager(this);
            else
                m_userMngr = new UserManager(this);
        }
        return m_userMngr;
    }

    public boolean hasAccessToEvents()
    {
        if (null == omsConnection)
            return false;
        else
            return omsConnection.hasAccessToEvents();
    }

    public boolean hasAccessToJobs()
    {
        if (null == omsConnection)
            return false;
        else
            return omsConnection.hasAccessToJobs();
    }

    void initConsole()
    {
    }

    /**
     * At most one heartbeat thread exists per process, because the field is static. It is a daemon
     * so it does not keep the JVM alive.
     */
    void initOmsHeartbeat()
    {
        if (m_threadConnectionHeartbeat != null)
            return;

        m_threadConnectionHeartbeat = new Thread(new EMOmsConnectionHeartbeat(this));
        m_threadConnectionHeartbeat.setDaemon(true);
        m_threadConnectionHeartbeat.start();
    }

    /**
     * Under alternate login there is no connection to test, so the check is skipped.
     */
    private void initTest() throws InitException
    {
        if (!wasAlternateLogin())
            omsConnection.initTest();        
    }

    /**
     * Tests (non-intrusively) whether the Client SDK is holding a live
     * Session.
     *
     * @return boolean true if the Client SDK holds a Session that is logged
     *         in; false otherwise.
     * @exception InitException
     *                   Thrown if the connection recorded an initialization
     *                   failure.
     */
    public boolean isLoggedIn() throws InitException
    {
        if(null ==omsConnection)
            return false;
        // Unlike isSessionActive, this reports an initialization failure recorded on the
        // connection by throwing it.
        if(null !=omsConnection.getInitException())
            throw omsConnection.getInitException();
        else
            return omsConnection.isLoggedIn();
    }

    /**
     * Tells whether the Client SDK is holding a live Session.
     *
     * @return true if the Client Session is active and ready for use;
     *  false otherwise.
     * @see #isLoggedIn
     */
    public boolean isSessionActive()
    {
        if (null == omsConnection)
            return false;
        else
            return omsConnection.isLoggedIn();
    }

    /**
     * Returns a boolean indicating whether the Client is logged on as the OMS SuperUser.
     *
     * @return boolean true if the Client is logged on as SuperUser; false otherwise.
     */
    public boolean isSuperUser()
    {
        if (null == omsConnection)
            return false;
        else
            return omsConnection.isSuperUser();
    }

    boolean isThinClient()
    {
        return m_bThinClient;
    }

    /**
     * Method called to initiate the Client Logon Dialog Box, without an applet or end-user message.
     *
     */
    public void login(BufferedFrame parent, ImageLoader parentLdr)
    {
        login(parent, parentLdr, null, null);
    }

    public void login(BufferedFrame parent, ImageLoader parentLdr, Applet applet)
    {
        login(parent, parentLdr, applet, null);
    }

    public void login(BufferedFrame parent, ImageLoader parentLdr, Applet applet, String endUserMsg)
    {
        // stash the applet object so it can be used in our logon dialog
        m_applet = applet;        

        AppAlert.setAppAlertTitle( m_msgBundle.getMessage("3100", false) );

        LogonDialog dialog = new LogonDialog(parent, parentLdr, this, true, m_altName, m_altPanel, m_altValue, m_qtp, applet);
        dialog.setCopyrightMessage(endUserMsg);

        if( m_appName != null && m_appName.getNLSName() != null)
        {
            String title = m_appName.getNLSName() + " " + m_msgBundle.getMessage("3042", false);
            dialog.setTitle( title );
        }
        // The default-password check runs after the dialog returns, so it sees the credentials
        // just used.
        dialog.show();

        // Check if user is sysman and using the default password.
        checkForDefaultPassword(parent);

    }

    /**
     * Method called to initiate the Client Logon Dialog Box, with an end-user message.
     *
     */
    public void login(BufferedFrame parent, ImageLoader parentLdr, String endUserMsg)
    {
        login(parent, parentLdr, null, endUserMsg);
    }

    void login( Credential credential)
    throws InvalidLoginCredentialsException,
    NoDomainException,
    ServiceInitException,
    OmsClientVersionMismatchException,
    SecureCommException
    {
        doLogon( credential.getUsername(), credential.getPassword(), credential.getDomain() );
    }

    /**
     * This is the method to log on to OMS from description object
     * @param  info description object
     * @exception ClientException
     */
    public void logonAndVerify(BufferedFrame parent, OMSLogonInfo info)
        throws ClientException
    {   
        silentLogon(info);
        // Check if user is sysman and using the default password.
        checkForDefaultPassword(parent);
    }

    /**
     * Logs you off of the Oracle Enterprise Manager Provider Server.
     */
    public void logout()
    {
        // Only the primary Client tears down the shared connection, heartbeat, credential store,
        // listeners and fatal flag. Secondary Clients leave them for the primary.
        if (primaryClient)
        {
            terminateOmsHeartbeat();
            
            if (omsConnection != null)
            {
                omsConnection.logout();
                omsConnection = null;
            }
            
            m_standAloneStore = null;
            m_vectorConnectionListeners = null;
            m_primaryConnectionListener = null;    
            fatalExceptionEncountered = false;
        }

        // Every Client, primary or not, clears the static service caches and registry. The next
        // getter call fetches them again from whatever connection remains.
        m_targetMngr = null;
        m_userMngr = null;
        m_jobMngr = null;
        m_eventMngr = null;
        m_emClientRegistry = null;
        m_vboServer = null;
        m_targetService = null;
        m_targetDiscovery = null;
        m_userManager = null;
        m_eventManager = null;
        m_targetState = null;
        m_jobManager = null;
        m_notificationMgr = null;
        // destroy the client registry
        m_clientReg = null;
        
    }

    static void notifyListeners(Exception e)
    {
        // determine the appropriate type of ClientConnectionEvent corresponding to the exception
        
        // If a fatal event occurs, we only want UI elements to receive notification of ONE of them.
        // Check here if the fatalException has been identified, and return without notifying
        // anyone if so.

        boolean isFatal = false;
        ClientConnectionEvent cce = null;
        // Fatal cases are built with event kinds 0 and 1, non-fatal CORBA errors with kind 2 plus
        // the exception. The OMS name is read from omsConnection, so this path expects a live
        // connection.
        if (e instanceof VxxInvalidOEMKeyException)
        {
            isFatal = true;
            cce = new ClientConnectionEvent(new Object(), 0);
            cce.setReason(m_msgBundle.getMessage("2071", false));
        }
        else if (e instanceof SystemException)
        {
            if (e instanceof NO_IMPLEMENT)
            {
                isFatal = true;
                cce = new ClientConnectionEvent(new Object(), 1);
                cce.setOMSName(omsConnection.getDomainName());
            }
            else if (e instanceof OBJECT_NOT_EXIST)
            {
                // check to see if the OMS has gone down
                boolean isOMSDown = false;
                // A session heartbeat probe decides whether OBJECT_NOT_EXIST means the OMS is
                // gone. Any exception from the probe, including one from a missing session
                // service, is treated as the OMS being down.
                try
                {
                    getBackendSessionService().clientHeartbeat(omsConnection.getSessionKeyNowait());
                }
                catch (Exception e2)
                {
                    isOMSDown = true;
                }
                
                if (isOMSDown)
                {
                    isFatal = true;
                    cce = new ClientConnectionEvent(new Object(), 1);
                    cce.setOMSName(omsConnection.getDomainName());   
                }
                else
                {
                    // OMS is ok
                    cce = new ClientConnectionEvent(new Object(), 2);
                    cce.setOMSName(omsConnection.getDomainName());
                    cce.setCorbaException((SystemException) e);
                    VxxtTRACE.stackTrace(e);
                }
            }
            else
            {
                cce = new ClientConnectionEvent(new Object(), 2);
                cce.setOMSName(omsConnection.getDomainName());
                cce.setCorbaException((SystemException) e);
                VxxtTRACE.stackTrace(e);
            }
        }
        else
        {
            // Only VxxInvalidOEMKeyException and CORBA SystemException are mapped to events.
            // Anything else is traced and turned into a RuntimeException, and no listener is
            // notified.
            VxxtTRACE.stackTrace(e);
            throw new RuntimeException("Client:: Unexpected Exception Encountered:" + e.getClass().getName());
        }

        // Only the first fatal event is delivered. The check-and-set runs under the monitor so two
        // threads reporting fatal errors at once cannot both pass. The flag is cleared only by the
        // primary Client's logout.
        if (isFatal)
        {
            synchronized (monitor)
            {
                if (fatalExceptionEncountered == false)
                    fatalExceptionEncountered = true;
                else
                    return;
            }
        }
                
        // notify the primary connection listener, if one exists.  If it consumes the event,
        // the event is not delivered any further.
        
        ClientConnectionListener p = getPrimaryConnectionListener();
        // The primary listener sees the event first. If it consumes the event, the other listeners
        // are not called.
        if (p != null)
        {
            p.omsClientConnectionChanged(cce);
            if (cce.isConsumed())
                return;
        }
        
        // otherwise notify all other listeners until one of them consumes the event
        
        Enumeration listeners = getConnectionListeners();
        ClientConnectionListener li = null;
        while (listeners.hasMoreElements())
        {
            li = (ClientConnectionListener) listeners.nextElement();
            // Consumption is checked before each call, so the listener that consumes the event is
            // the last one called.
            if (cce.isConsumed()) // a listener has handled the event, stop notifying
                break;
            else
                li.omsClientConnectionChanged(cce);

        }
    }

    /**
     * register as a ClientConnectionListener with the Client
     */
    public void registerConnectionListener(ClientConnectionListener evl)
    {
        if (m_vectorConnectionListeners == null)
            m_vectorConnectionListeners = new Vector();
        
        m_vectorConnectionListeners.addElement(evl);        
    }
    
    public void registerPrimaryConnectionListener(ClientConnectionListener p)
    {
        // Only one primary listener may exist. A second registration throws until the primary
        // Client's logout clears it.
        if (m_primaryConnectionListener == null)
            m_primaryConnectionListener= p;
        else
            throw new RuntimeException(" Primary Connection Listener already exists.");
    }

    public final void removeNotificationListener(NotificationListener listener)
    {
        omsConnection.removeNotificationListener(listener);
        listener.release();
    }
    
    /**
         * API to remove the System property dynamically at Run time.
         * The property can be any one of sysman properties.
         *
         * @param name - the property name
         * This method throws AuthorizationException if the operation is not
         * permitted on this property or if the user does not have sufficient
         * privileges to perform this operation
         */
    public void removeOmsSystemProperty(String name) throws AuthorizationException, NotFoundException
    {
        omsConnection.removeOmsSystemProperty( name) ;
    }

    /**
     * tell the client that we will be logging in with the alternate login method.
     */
    public void setAlternateLogin(boolean val)
    {
        m_bAltLogin = val;
    }

    /**
     * store the applet object in our client class so we can use it in our logon.
     */
    public static void setApplet(Applet applet)
    {
        m_applet = applet;
    }

    /**
     * API to set the Oms System property dynamically at Run time.
     * The property can be any one of sysman properties.
     *
     * @param name - the property name
     * @param value - the new value
     * This method throws AuthorizationException if the operation is not
     * permitted on this property or if the user does not have sufficient
     * privileges to perform this operation.
     */
    public void setOmsSystemProperty(String name, String value) throws AuthorizationException
    {
        omsConnection.setOmsSystemProperty(name, value);
    }

    /**
     * Injection point for alternate QuickTour data mechanism.
     */
    public void setQuickTourProvider(QuickTourProvider provider)
    {
        m_qtp = provider;
    }

    void setSessionKey(VxxOEMKey newSessionKey)
    {
        // Does nothing when there is no connection.
        if (null == omsConnection)
            return;
        else
            omsConnection.setSessionKey(newSessionKey);
    }

    public boolean silentLogin(String username, String password, String domain)
     throws
        InvalidLoginCredentialsException,
        NoDomainException,
        ServiceInitException,
        OmsClientVersionMismatchException,
        SecureCommException
    {
        return doLogon(username, password, domain);
    }

    /**
     * This is the method to log on to OMS from description object
     * @param  info description object
     * @exception ClientException
     */
    public void silentLogon(OMSLogonInfo info) throws ClientException
    {
        // Logon failures are mapped to ClientException codes: 1 for credentials, 2 for an unknown
        // domain, 3 for a version mismatch, 4 for secure communication and 100 for service
        // initialization. The host field is passed as the domain.
        try 
        {
            silentLogin(info.username, info.password, info.host);
        }
        catch (InvalidLoginCredentialsException ilce)
        {
            throw new ClientException(1, ilce.getMessage());
        }
        catch (NoDomainException nde)
        {
            // The unknown-domain message comes from the Vtk bundle, with the host as its
            // parameter.
            MessageBundle bundle = MessageBundle.getMessageBundle("Vtk");
            MessageParamList params = new MessageParamList();
            params.addElement(info.host);
            ParameterizedMessage paramMsg =
                new ParameterizedMessage(bundle.getMessage("1000", true), params);
            String message = paramMsg.getMessageText();
            throw new ClientException(2, message);
        }
        catch (OmsClientVersionMismatchException vme)
        {
            throw new ClientException(3, vme.getMessage());
        }
        catch (SecureCommException sce)
        {
            throw new ClientException(4, sce.getMessage());
        }
        catch (ServiceInitException sie)
        {
            throw new ClientException(100, sie.getMessage());
        }
    }

    void terminateOmsHeartbeat()
    {
        // interrupt() only signals the thread. The field is cleared anyway so a later logon can
        // start a new heartbeat.
        if( null != m_threadConnectionHeartbeat )
            m_threadConnectionHeartbeat.interrupt();
        m_threadConnectionHeartbeat = null;
    }

    protected void useAlternateLogin(String altName, LoginInfoPanel altPanel, LoginInfo altValue)
    {
        m_altName = altName;
        m_altPanel = altPanel;
        m_altValue = altValue;
    }

    /**
     * Return a boolean to indicate whether the alternate login method,
     * which works without the OMS connection, is in use.
     */
    public boolean wasAlternateLogin()
    {
        return m_bAltLogin;
    }
    
    public boolean wasFatalExceptionEncountered()
    {
        return fatalExceptionEncountered;
    }
}
