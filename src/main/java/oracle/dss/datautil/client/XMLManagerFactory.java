package oracle.dss.datautil.client;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.connection.client.Connection;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.security.BIUser;
import oracle.dss.security.DAD;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Builds connections and MetadataManagers from an XML root, either passed in or read from the
 * configuration resource, the first time a manager is requested. Managers are cached by their Name
 * attribute until cleanup.
 */
class XMLManagerFactory implements ManagerFactoryHelper
{
  /**
   * Member variable for the ManagerFactory session
   */
  private BISession m_session;
  
  /**
   * Member variable for all OLAP connections
   */
  private Vector m_allOlapCons;
  
  /**
   * Member variable for all persistence connections
   */
  private Vector m_allPersCons;
  
  /**
   * Member variable for all Discoverer connections
   */
  private Vector m_allDiscoCons;
  
  /**
   * Member variable to hold the persistence connections as they are processed
   */
  private Hashtable m_persCons;
  
  /**
   * Member variable to hold OLAP connections as they are processed
   */
  private Hashtable m_olapCons;
  
  /**
   * Member variable to hold discoverer connections as they are processed
   */
  private Hashtable m_discoCons;
  
  /**
   * Member varaible to hold instance of InitialPersistenceManager
   */
  private InitialPersistenceManager m_pm;
  
  /**
   * Member variable for the persistence connection used to retrieve the
   * InitialPersistenceManager
   */
  private Connection m_bootConnection;
  
  /**
   * Member variable to keep track of all of the metadata managers
   */
  private Hashtable m_mms;
  
  /**
   * Member variable for the configuration file
   */
  private String m_config = "biconfig.xml";
    
  /**
   * Member varialbe to hold the XMLElement root from the manager factory caller
   */
  private XMLElement m_root;
  
  /**
   * Member variable for the locale
   */
  private Locale    m_locale;
  
  /**
   * Member variable for the error handler
   */
  private ErrorHandler    m_eh;
  
  /**
   * Member variable for whether the factory has been initialized
   */
  private boolean         m_initialize;
  
  /**
   * Member variable for if the managerfactory has metadata information
   */
  private boolean         m_haveOLAPConnection;
  
  /**
   * Constructor
   * 
   * @param session BISession for the application
   * @param root XMLElemetn containing the connections information
   */
  XMLManagerFactory(BISession session, Element root)
  {
    m_initialize = false;
    m_haveOLAPConnection = false;
    // The root must be an XMLElement or this cast throws ClassCastException. A null root makes
    // initialize read m_config, which stays "biconfig.xml" for this constructor.
    m_root = (XMLElement)root;
    m_session=session;
    // With a null session getErrorHandler falls back to a DefaultErrorHandler, but the parse
    // methods dereference m_session, so a null session fails on the first request.
    if ( m_session != null ) {
        m_eh = m_session.getErrorHandler();
    }
    m_allPersCons = new Vector(10, 10);
    m_allOlapCons = new Vector(10, 10);
    m_allDiscoCons = new Vector(10,10);
    m_persCons = new Hashtable(10, 10);
    m_olapCons = new Hashtable(10, 10);
    m_discoCons = new Hashtable(10, 10);
    m_mms = new Hashtable(5, 5);
  }
  
  /**
   * Constructor
   * 
   * @param session BISession for the application
   * @param bicOBLocation - the path to biconfig.xml
   */
  XMLManagerFactory(BISession session, String bicOBLocation)
  {
    m_initialize = false;
    m_haveOLAPConnection = false;
    if (bicOBLocation != null)
    {
      // A null location keeps the default resource name "biconfig.xml".
      m_config = bicOBLocation;
    }
    m_session = session;
    if ( m_session != null ) {
        m_eh = m_session.getErrorHandler();
    }
    m_allPersCons = new Vector(10, 10);
    m_allOlapCons = new Vector(10, 10);
    m_allDiscoCons = new Vector(10,10);
    m_persCons = new Hashtable(10, 10);
    m_olapCons = new Hashtable(10, 10);
    m_discoCons = new Hashtable(10, 10);
    m_mms = new Hashtable(5, 5);
  }
  
  /**
   * get the session
   * 
   * @return the session
   */
  public BISession getSession()
  {
    return m_session;
  }
  
  /**
   * set the locale
   * 
   * @param l locale to be used
   */
  public void setLocale(Locale l)
  {
        m_locale = l;
  }
  
  /**
   * get the currently set locale
   * 
   * @return the locale
   */
  public Locale getLocale()
  {
    if (m_locale == null) {
         // Stored on first read, so a later change to the JVM default locale is not picked up.
         m_locale = java.util.Locale.getDefault();
    }
    return m_locale;
  }
  
  /**
   * Set the error handler
   * 
   * @param eh the error handler to use
   */
  public void setErrorHandler(ErrorHandler eh)
  {
        m_eh = eh;
  }
  
  /**
   * get the currently set error handler
   * 
   * @return the error handler
   */
  public ErrorHandler getErrorHandler()
  {
    if (m_eh == null) {
            m_eh = new DefaultErrorHandler();
    }
    return m_eh;
  }
  
  /**
   * Initialize the factory
   * @throws ManagerFactoryException on errors
   */
  private void initialize() throws ManagerFactoryException
  {
    // The top-level connections are parsed before the MetadataManager elements so that PCREFID,
    // OCREFID and DCREFID attributes inside those elements find ids already registered in
    // m_persCons, m_olapCons and m_discoCons.
    if (m_root == null) {
      parseManagerConfigFile();
    }
    
    // Process all persistence connections.
    parsePersistenceConnections();
    
    // Process all olap connections.
    parseOLAPConnections();
    
    // Process all discoverer connections
    parseDiscovererConnections();
    
    // Process the metadata manager elements.
    parseMetadataManager();
    
    // Set only after every step succeeds; if a step throws, the next request runs the whole
    // sequence again, and the contains checks skip connections already listed.
    m_initialize = true;
  }
  
  /**
   * Not used by the XMLManagerFactory
   * 
   * @param path not used
   */
  public void setManagerFolderPath(String path)
  {
  }
  
  /**
   * Not used by the XMLManagerFactory
   * 
   * @param create not used
   */
  public void setCreatePersistenceConnection(boolean create)
  {
  }
  
  /**
   * Set the persistence connection information not used by the 
   * XMLManagerFactory
   * 
   * @param persConStr not used
   */
  public void setPersistenceConnection(String persConStr)
  {
  }
  
  /**
   * Get the InitialPersistenceManager
   * 
   * @param create set to false to return the manager only if it has
   * already been created
   * @return the InitialPersistenceManager, or null if none is available
   * @throws ManagerFactoryException on errors
   */
  public InitialPersistenceManager getInitialPersistenceManager(boolean create) throws ManagerFactoryException
  {
    // With create false nothing is parsed or connected; the result stays null until a call with
    // create true has built the manager.
    if (!create)
    {
      return m_pm;
    }
    if (!m_initialize)
    {
      initialize();
    }
    // Only a connection marked BootConnection="true" can produce the manager. If none was parsed,
    // or its remote object is not an InitialPersistenceManager, this returns null and each later
    // call with create true tries again.
    if ((m_pm == null) && (m_bootConnection != null))
    {
      createInitialPersistenceManager(m_bootConnection);
    }
    
    return m_pm;
  }
  
  /**
   * Create a QueryManager
   * 
   * @param qmkey key to the query manager
   * @return the query manager, or null if none can be created
   * @throws ManagerFactoryException on errors
   */
  public QueryManager createQueryManager(String qmkey)
      throws ManagerFactoryException
  {
    QueryManager qmgr = null;
    if (!m_initialize)
    {
      initialize();
    }
    // Hashtable.get throws NullPointerException for a null key, so unlike getMetadataManager this
    // method does not map null to "default". The result is null when the key is unknown or when no
    // OLAP connection was parsed anywhere in the configuration.
    if (m_mms.get(qmkey) != null) {
      if (m_haveOLAPConnection) {
        qmgr = new QueryManager();
        qmgr.setSession(m_session);
        MetadataManager mm = (MetadataManager) m_mms.get(qmkey);
        if (mm != null) {
           // ensure metaata manager is attached (1 and 3 are attached states)
           try {
              int aStatus = mm.getAttachStatus();
              if ( aStatus != 1 && 
                   aStatus != 3 ) {
                mm.attach();
              }
           }
           catch (MetadataManagerException mme ) {
                throw new ManagerFactoryException("BIB-18007", null
                    , getLocale(), mme);
           }
           qmgr.setMetadataManager(mm);
        }
      }
    }
    
    return qmgr;
  }

  /**
   * Get the MetadataManager
   * 
   * @param manKey key to the MetadataManager
   * @return not null if able to create one
   * @throws ManagerFactoryException on errors
   */
  public MetadataManager getMetadataManager(String manKey, boolean attach)
      throws ManagerFactoryException
  {
    if (!m_initialize)
    {
      initialize();
    }
    if (manKey == null) {
        manKey = "default";
    }
        
    Object mmobj = m_mms.get(manKey);
    if ((mmobj != null) && (mmobj instanceof MetadataManager))
    {
        try {
          MetadataManager mgr = (MetadataManager)mmobj;
          int stat = mgr.getAttachStatus();
          if ( stat != 1 && 
                   stat != 3 ) {
             // With attach false the manager is returned in whatever attach state it has, possibly
             // detached.
             if ( attach ) {
                 // attach metadata manager
                 mgr.attach();
             }
          }
          return mgr;
        }
        catch(Exception e) {
            // Any failure, including an unchecked one from getAttachStatus or attach, is reported
            // as BIB-18007.
            throw new ManagerFactoryException("BIB-18007", null
                , getLocale(), e);
        }
    }
    
    return null;
  }


  /**
   * Parse manager configuration file
   * 
   * @throws ManagerFactoryException on errors
   */
  private void parseManagerConfigFile() throws ManagerFactoryException
  {
    try
    {
        // Open up the config file and parse it
        InputStream inputStream = getClass().getResourceAsStream(m_config);
        // getResourceAsStream resolves a name without a leading '/' against this class's package.
        // A missing resource returns null, the reader constructor then throws
        // NullPointerException, and the catch below reports it as BIB-18006.
        InputStreamReader reader = new InputStreamReader(inputStream, "UTF8");
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        parser.parse(reader);
        XMLDocument doc = parser.getDocument();
        // The document element is detached from its document and kept as the root for all later
        // parsing.
        m_root = (XMLElement)doc.removeChild(doc.getDocumentElement());
        
    }
    catch (Exception e)
    {
         throw new ManagerFactoryException("BIB-18006", null
                    , getLocale(), e);
    }
  }

  /**
   * Parse the metadata manager elements
   * 
   * @throws ManagerFactoryException on errors
   */
  private void parseMetadataManager() throws ManagerFactoryException
  {

    getErrorHandler().trace( "parsing MetadataManager tag"
                             , getClass().getName(), "parseMetadataManager" );
    
    if (m_root == null)
    {
      return;
    }
    
    NodeList mgrNodes = m_root.getChildrenByTagName("MetadataManager");
    
    for (int k = 0; k < mgrNodes.getLength(); k++)
    {

      try
      {
        XMLElement mgrElem = (XMLElement)mgrNodes.item(k);
        
        MetadataManager mmgr = new MetadataManager();
        mmgr.setSession(m_session);
        parseOLAPConnections(mmgr, mgrElem);
        parseOLAPDatabases(mmgr, mgrElem);
        parsePersistenceConnections(mmgr, mgrElem);
        parseDiscovererConnections( mmgr, mgrElem );
        
        // getAttribute returns an empty string for a missing attribute, so both cases fall back to
        // "default". Two elements with the same name leave only the later manager in m_mms.
        String name = mgrElem.getAttribute("Name");
        if ((name == null) || (name.equals("")))
        {
          name = "default";
        }
        m_mms.put(name, mmgr);
      }
      catch ( MetadataManagerException mme )
      {
          throw new ManagerFactoryException("BIB-18007", null
            , getLocale(), mme);
      }
    }
  }
  
  /**
   * Parse the OLAP Database elements
   * 
   * @param mmgr the MetadataManager to set the connections and databases onto
   * @param mgr the element to look for the OLAPDatabases in
   * @throws ManagerFactoryException on errors
   */
  private void parseOLAPDatabases(MetadataManager mmgr, XMLElement mgr) throws ManagerFactoryException
  {

    getErrorHandler().trace( "parsing Database tag"
                             , getClass().getName(), "parseOLAPDatabases" );
    
    if (mgr == null)
    {
      return;
    }
    
    NodeList dbNodes = mgr.getChildrenByTagName("OLAPDatabase");
    
    for (int d = 0; d < dbNodes.getLength(); d++)
    {
      XMLElement database = (XMLElement)dbNodes.item(d);
      
      String name = database.getAttribute("Name");
      NodeList conNodes = database.getChildrenByTagName("OLAPConnection");
      Connection connection = null;
      // Only the first OLAPConnection child is used; a database without one is skipped and its
      // name is never set on the manager.
      if (conNodes.getLength() > 0)
      {
        connection = parseOLAPConnection((XMLElement)conNodes.item(0));
        if (!m_allOlapCons.contains(connection))
        {
          m_allOlapCons.addElement(connection);
        }
      }
      try
      {
        if ( connection!= null )
        {
          mmgr.setConnection(connection);
          mmgr.setDatabaseString(name, connection);
        }
      }
      catch ( MetadataManagerException mme )
      {
          throw new ManagerFactoryException("BIB-18007", null
                    , getLocale(), mme);        
      }
    }
  }
  
  /**
   * Parse the OLAP connections in the OLAPManager section called from metadata
   * manager
   * 
   * @param mmgr the MetadataManager to set the connections onto
   * @param mgr the element to look for the OLAPConnections in
   * @throws ManagerFactoryException on errors
   */
  private void parseOLAPConnections(MetadataManager mmgr, XMLElement mgr)
  throws ManagerFactoryException
  {

    getErrorHandler().trace( "parsing OLAPConnection tag"
                             , getClass().getName(), "parseOLAPConnections" );
    if (mgr == null)
    {
      return;
    }
    
    // getChildrenByTagName looks only at direct children, unlike the top-level OLAP pass.
    NodeList olapNodes = mgr.getChildrenByTagName("OLAPConnection");
    
    for (int k = 0; k < olapNodes.getLength(); k++)
    {
      Connection olapcon =
         parseOLAPConnection((Element)olapNodes.item(k));
      if (! m_allOlapCons.contains(olapcon))
      {
        m_allOlapCons.addElement(olapcon);
      }
      try
      {
        mmgr.setConnection(olapcon);
      }
      catch ( MetadataManagerException mme )
      {
          throw new ManagerFactoryException("BIB-18007", null
                    , getLocale(), mme);        
      }
    }
  }
  
  /**
   * Parse the persistence connections in the OLAPManager section called from 
   * metadata manager
   * 
   * @param mmgr the MetadataManager to set the connections onto
   * @param mgr the element to look for the connections in
   * @throws ManagerFactoryException on errors
   */
  private void parsePersistenceConnections(MetadataManager mmgr, XMLElement mgr)
  throws ManagerFactoryException
  {
    if (mgr == null)
    {
      return;
    }
    NodeList persNodes = mgr.getChildrenByTagName("PersistenceConnection");
        
    for (int k = 0; k < persNodes.getLength(); k++)
    {
      Connection perscon = parsePersistenceConnection
        ((Element)persNodes.item(k));
      if (!m_allPersCons.contains(perscon))
      {
        m_allPersCons.addElement(perscon);
      }
      try
      {
        mmgr.setConnection(perscon);
      }
      catch ( MetadataManagerException mme )
      {
          throw new ManagerFactoryException("BIB-18007", null
                    , getLocale(), mme);        
      }
    }
  }
  
  /**
   * Parse the PersistenceConnection elements
   * 
   * @throws ManagerFactoryException on errors
   */
  private void parsePersistenceConnections() throws ManagerFactoryException
  {
    if (m_root == null)
    {
      return;
    }
    
    // Get the list of persistence connections
    NodeList persNodes = m_root.getChildrenByTagName("PersistenceConnection");
    
    // Process each node within the connection collection
    for (int k = 0; k < persNodes.getLength(); k++)
    {
      // Build a connection objet for each connection
      Connection perscon = parsePersistenceConnection
        ((Element)persNodes.item(k));
      if (!m_allPersCons.contains(perscon))
      {
        // Add this connection object to the running connection collection
        m_allPersCons.addElement(perscon);
      }
    }
  }
  
  /**
   * parse persistence connection
   * 
   * @param node the PersistenceConnection element
   * @return the connection built from the element
   * @throws ManagerFactoryException on errors
   */
  private Connection parsePersistenceConnection(Element node)
    throws ManagerFactoryException
  {
    // The new connection is registered under PCID as soon as that attribute is seen, so attributes
    // handled later still update the registered object.
    Connection persCon = new Connection();
    persCon.setSession(m_session);

    persCon.setDriverType("PSR");
    boolean bootConnection = false;
    
    NamedNodeMap attrs = node.getAttributes();
    
    for (int a = 0; a < attrs.getLength(); a++)
    {
      Attr attr = (Attr)attrs.item(a);
      String name = attr.getName();
      if (name.equals("PCID"))
      {
        String id = attr.getValue();
        m_persCons.put(id, persCon);
      }
      else if (name.equals("PCREFID"))
      {
        String refid = attr.getValue();
        // From here on the referenced connection is updated and returned instead of the new one,
        // and attributes handled before this one went to the discarded instance. DOM does not fix
        // the order of a NamedNodeMap, so on a referencing element only PCREFID is applied
        // reliably. An unknown id yields null, and the next use of persCon throws
        // NullPointerException.
        persCon = (Connection)m_persCons.get(refid);
      }
      else if (name.equals("PersistenceType"))
      {
        String persType = attr.getValue();
        // Other PersistenceType values set no driver. A Driver attribute also sets sm_driver, and
        // whichever is handled last is the value kept.
        if (persType.equals("FILE"))
        {
          persCon.setProperty("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl", 
                           1, 1);
        }
        else if (persType.equals("ZIP"))
        {
          persCon.setProperty("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIZIPFileStorageManagerImpl", 
                           1, 1);
        }
      }
      else if (name.equals("BootConnection"))
      {
        String boot = attr.getValue();
        if (boot.equals("true"))
        {
          bootConnection = true;
        }
      }
      else if (name.equals("ConnectString"))
      {
        // Format is user/password@service
        String connectString = attr.getValue();
        // "u/p@svc" gives user_name "u", password "p" and service "svc". Only the first '/' and
        // the first '@' count, so "u/p@a@svc" gives password "p" and service "a@svc". Without both
        // characters nothing is set, and with '@' before '/' substring throws
        // StringIndexOutOfBoundsException.
        int index = connectString.indexOf('/');
        if (index > -1)
        {
          int ix2 = connectString.indexOf('@');
          if (ix2 > -1)
          {
            persCon.setProperty("user_name", connectString.substring
              (0, index), 1, 1);
            persCon.setProperty("password", connectString.substring(index + 1, 
              ix2), 1, 1);
            persCon.setProperty("service", connectString
              .substring(ix2 + 1, connectString.length())
              , 1, 1);
          }
        }
      }
      else if (name.equals("HostName"))
      {
        persCon.setHostName(attr.getValue());
      }
      else if (name.equals("PortNumber"))
      {
        String port = attr.getValue();
        if (port != null && port.length() > 0)
        {
          // A non-numeric value throws NumberFormatException, which is unchecked and leaves
          // initialize without being wrapped in a ManagerFactoryException.
          persCon.setPortNumber(Integer.parseInt(port));
        }
      }
      else if (name.equals("SID"))
      {
        persCon.setSID(attr.getValue());
      }
      else if (name.equals("Service"))
      {
        persCon.setService(attr.getValue());
      }
      else if (name.equals("JdbcDriverType"))
        {
            String jdbcDriverType = (attr.getValue());
            persCon.setJdbcDriverType(jdbcDriverType);
            getErrorHandler().trace( "Jdbc driver type is: " + jdbcDriverType
                                    , getClass().getName()
                                    , "parseOLAPConnection" );
        }
      else if (name.equals("Driver"))
      {
        persCon.setProperty("sm_driver", attr.getValue(), 1, 
          1);
      }
      else if (name.equals("RootFolder"))
      {
        persCon.setProperty("path", attr.getValue(), 1, 
          1);
      }
      else if (name.equals("UserRootFolder"))
      {
        persCon.setProperty("Root", attr.getValue(), 1, 
          1);
      }
      else if (name.equals("ZipFile"))
      {
        persCon.setProperty("zip", attr.getValue(), 1, 
          1);
      }
    }
    
    // Parse the DAD File information
    NodeList dadNodes = node.getElementsByTagName("DADFile");
    // getElementsByTagName searches all descendants, and only the first DADFile found is used.
    if (dadNodes.getLength() > 0)
    {
      Element dadNode = (Element)dadNodes.item(0);
      String file = dadNode.getAttribute("Filename");
      // m_session must be non-null here even though the constructors accept null.
      Class c = m_session.getConfigFileLoader();
      if (file != null)
      {
        if (c != null)
        {
          persCon.setProperty("dad", new DAD(file, c), 4, 
          1);  
        }
        else
        {
          persCon.setProperty("dad", new DAD(file), 4, 
            1);
        }
      }
    }
    
    // Set the user name from BIUser, if exists.
    BIUser bu = m_session.getBIUser();
    if (bu != null)
    {
        String uname = bu.getName();
        if ( uname != null )
        {
           persCon.setProperty("java.naming.security.principal", uname,
                            1, 1);
        }
    }
    
    // Some connections will be used to log into their respective providers,
    // over others.  The BootConnection attribute identifies this connection.
    if (bootConnection)
    {
      // If several connections are marked as boot connections, the last one parsed is used.
      m_bootConnection = persCon;
    }
    
    // Check for custom properties
    setCustomProperties(node, persCon);
    
    // add in session properties to connection
    setSessionProperties(persCon);
    
    return persCon;
  }
  
  /**
   * Parse the OLAPConnection elements
   */
  private void parseOLAPConnections()
  {
    if (m_root == null)
    {
      return;
    }
    
    // Get the list of OLAP connections
    NodeList olapNodes = m_root.getElementsByTagName("OLAPConnection");
        
    // Process each node within the connection collection
    for (int k = 0; k < olapNodes.getLength(); k++)
    {
      // olapNodes comes from getElementsByTagName, which returns every descendant, so
      // OLAPConnection elements nested in MetadataManager and OLAPDatabase elements are built here
      // and built again when those elements are parsed. The OCID map then holds whichever instance
      // registered last.
      Connection olapcon = parseOLAPConnection((Element)olapNodes.item(k));
      
      if (olapcon != null)
      {
        if (!m_allOlapCons.contains(olapcon))
        {
          // Add this connection object to the running connection collection
          m_allOlapCons.addElement(olapcon);
        }
      }
    }
  }
  
  /**
   * Parse the OLAP connection
   * 
   * @param node the OLAPConnection element
   * @return the connection built from the element
   */
  private Connection parseOLAPConnection(Element node)
  {
    Connection olapCon = new Connection();
    olapCon.setSession(m_session);

    olapCon.setDriverType("MDM");
    NamedNodeMap attrs = node.getAttributes();
    
    for (int a = 0; a < attrs.getLength(); a++)
    {
      Attr attr = (Attr)attrs.item(a);
      String name = attr.getName();
      if (name.equals("OCID"))
      {
        String id = attr.getValue();
        m_olapCons.put(id, olapCon);
      }
      else if (name.equals("OCREFID"))
      {
        String refid = attr.getValue();
        // As with PCREFID, later attributes update the referenced connection, earlier ones are
        // lost, and an unknown id leads to NullPointerException.
        olapCon = (Connection)m_olapCons.get(refid);
      }
      else if (name.equals("ServerType"))
      {
        String serverType = attr.getValue();
        // Other ServerType values leave the server type unset.
        if (serverType.equals("ROLAP"))
        {
          olapCon.setServerType("OLAPServer");
        }
        else if (serverType.equals("MOLAP"))
        {
          olapCon.setServerType("ExpressServer");
        }
      }
      else if (name.equals("ConnectionString"))
      {
        String connStr = attr.getValue();
        olapCon.setConnectionString(connStr);
        getErrorHandler().trace( "ConnectionString is: " + connStr
                                 , getClass().getName()
                                 , "parseOLAPConnection" );
      }
      else if (name.equals("OLAPServiceName"))
      {
        String serviceName = attr.getValue();
        olapCon.setOLAPServiceName(serviceName);
        getErrorHandler().trace( "OLAP Service name is: " + serviceName
                                 , getClass().getName()
                                 , "parseOLAPConnection" );
      }
      else if (name.equals("HostName"))
      {
        String hostName = attr.getValue();
        olapCon.setHostName(hostName);
        getErrorHandler().trace( "Host name is: " + hostName
                                 , getClass().getName()
                                 , "parseOLAPConnection" );
      }
      else if (name.equals("PortNumber"))
      {
        String portNumber = attr.getValue();
        if (portNumber != null && portNumber.length() > 0)
        {
          olapCon.setPortNumber(Integer.parseInt(portNumber));
        }
        getErrorHandler().trace( "Port number is: " + portNumber
                                 , getClass().getName()
                                 , "parseOLAPConnection" );
      }
      else if (name.equals("SID"))
      {
        String sid = attr.getValue();
        olapCon.setSID(sid);
        getErrorHandler().trace( "SID is: " + sid
                                 , getClass().getName()
                                 , "parseOLAPConnection" );
      }
      else if (name.equals("JdbcUrl"))
      {
        String jdbcURL = attr.getValue();
        olapCon.setJdbcUrl(jdbcURL);
        getErrorHandler().trace( "Jdbc URL is: " + jdbcURL
                                 , getClass().getName()
                                 , "parseOLAPConnection" );
      }
      else if (name.equals("JdbcDriverType"))
      {
        String jdbcDriverType = attr.getValue();
        olapCon.setJdbcDriverType(jdbcDriverType);
        getErrorHandler().trace( "Jdbc driver type is: " + jdbcDriverType
                                 , getClass().getName()
                                 , "parseOLAPConnection" );
      }
      else if (name.equals("MetadataFetchPolicy"))
      {
        String metaPolicy = attr.getValue();
        olapCon.setProperty("MetadataFetchPolicy",metaPolicy);
        getErrorHandler().trace( "MetadataFetchPolicy is: " + metaPolicy
                                 , getClass().getName()
                                 , "parseOLAPConnection" );
      }
    }
    
    // Parse the DAD file for the connection
    NodeList dadNodes = node.getElementsByTagName("DADFile");
    if (dadNodes.getLength() > 0)
    {
      Element node2 = (Element)dadNodes.item(0);
      String file = node2.getAttribute("Filename");
      Class c = m_session.getConfigFileLoader();
      if (file != null)
      {
        if (c != null)
        {
          olapCon.setProperty("dad", new DAD(file, c), 4, 
          1);
        }
        else
        {
          olapCon.setProperty("dad", new DAD(file), 4, 
            1);
        }
      }
    }
    
    // Check for custom properties
    setCustomProperties(node, olapCon);
    
    // add in session properties to connection
    setSessionProperties(olapCon);
    
    // m_haveOLAPConnection is one flag for the whole factory, so any OLAP connection parsed, top
    // level or nested, lets createQueryManager build a QueryManager for every known key.
    if (olapCon != null)
    {
      m_haveOLAPConnection = true;
    }
    
    return olapCon;
  }

  /**
   * Parse Discoverer connections called in Metadata Manager
   * @param mmgr the metadata manager to set the connections on
   * @param mgr the element to look for connections in
   * @throws ManagerFactoryException on errors
   */
  private void parseDiscovererConnections( MetadataManager mmgr, XMLElement mgr )
  throws ManagerFactoryException
  {
    if ( mgr == null )
    {
      return;
    }
    NodeList discoNodes = mgr.getChildrenByTagName( "DiscovererConnection" );
    
    for (int k = 0; k < discoNodes.getLength(); k++)
    {
      Connection discocon = parseDiscovererConnection( (Element)discoNodes.item(k) );
      if ( !m_allDiscoCons.contains( discocon ) )
      {
        m_allDiscoCons.addElement( discocon );
      }
      try
      {
        mmgr.setConnection( discocon );
      }
      catch ( MetadataManagerException mme )
      {
          throw new ManagerFactoryException("BIB-18007", null
                    , getLocale(), mme);
      }
    }
  }

  /**
   * Parse Discoverer connections
   * @throws ManagerFactoryException on errors
   */
  private void parseDiscovererConnections()
      throws ManagerFactoryException
  {
    if ( m_root == null )
    {
          return;
    }
    // Get the list of Discoverer connections
    NodeList discoNodes = m_root.getChildrenByTagName( "DiscovererConnection" );

    // Process each node within the connection collection.
    for ( int k = 0; k < discoNodes.getLength(); k++ )
    {
      // Build a connection objet for each connection
      Connection discocon = parseDiscovererConnection( (Element)discoNodes.item(k) );
      if ( !m_allDiscoCons.contains( discocon ) )
      {
        // Add this connection object to the running connection collection.
        m_allDiscoCons.addElement( discocon );
      }
    }
  }

  private Connection parseDiscovererConnection( Element node ) 
  throws ManagerFactoryException
  {
    Connection discoCon = new Connection();
    discoCon.setSession(m_session);

    discoCon.setDriverType( "DISCOVERER" );

    NamedNodeMap attrs = node.getAttributes();
    for ( int a = 0; a < attrs.getLength(); a++ )
    {
      Attr attr = (Attr)attrs.item( a );
      String name = attr.getName();

      if (name.equals("DCID"))
      {
        String id = attr.getValue();
        m_discoCons.put(id, discoCon);
      }

      else if (name.equals("DCREFID"))
      {
        String refid = attr.getValue();
        // As with PCREFID, later attributes update the referenced connection, earlier ones are
        // lost, and an unknown id leads to NullPointerException.
        discoCon = (Connection)m_discoCons.get(refid);
      }

      else if (name.equals("DiscovererServerName"))
      {
        discoCon.setProperty("SERVER_NAME", attr.getValue() );
      }
      else if (name.equals("HostName"))
      {
        discoCon.setHostName(attr.getValue());
      }
      else if (name.equals("PortNumber"))
      {
        String port = attr.getValue();
        if (port != null && port.length() > 0)
        {
          discoCon.setPortNumber(Integer.parseInt(port));
        }
      }
      else if (name.equals("SID"))
      {
        discoCon.setSID(attr.getValue());
      }
      else if (name.equals("EUL"))
      {
        discoCon.setProperty("EUL", attr.getValue());
      }
      else if (name.equals("Responsibility"))
      {
        discoCon.setProperty("responsibility", attr.getValue());
      }
      else if (name.equals("SecurityGroup"))
      {
        discoCon.setProperty("security group", attr.getValue());
      }
    }
    
    // Parse the DAD file for the connection
    NodeList dadNodes = node.getElementsByTagName( "DADFile" );
    if ( dadNodes.getLength() > 0 )
    {
      Element node2 = (Element)dadNodes.item( 0 );
      String file = node2.getAttribute("Filename");
      Class c = m_session.getConfigFileLoader();
      if (file != null)
      {
        if (c != null)
        {
          discoCon.setProperty("dad", new DAD(file, c), 4, 
          1);
        }
        else
        {
          discoCon.setProperty("dad", new DAD(file), 4, 
            1);
        }
      }
    }
    
    // Check for custom properties
    setCustomProperties(node, discoCon);
    
    // Add Session properties to connection
    setSessionProperties(discoCon);
    
    return discoCon;
  }

  /**
   * Build the InitialPersistenceManager instance
   * 
   * @param boot the connection used for booting
   * @throws ManagerFactoryException on errors
   */
  private void createInitialPersistenceManager(Connection boot)
      throws ManagerFactoryException
  {
    Object pm = null;
    
    try
    {
      // 2 is the disconnected status
      if (boot.getConnectionStatus() == 2)
      {
        // Connects only from the disconnected status, so an already connected boot connection is
        // used as it is.
        boot.connect();
      }
      pm = boot.getRemoteConnection();
      if (pm != null)
      {
        if (pm instanceof InitialPersistenceManager)
        {
          m_pm = (InitialPersistenceManager)pm;
        }
      }
    }
    catch (ConnectionException e)
    {
      throw new ManagerFactoryException("BIB-18004", null
                    , getLocale(), e);
    }
    finally
    {
      pm = null;
    }
  }
  
  /**
   * Clean up the context.
   */
  public void cleanup() throws ManagerFactoryException
  {
    try
    {
        // Disconnect all metadata managers.
        Enumeration enum1 = m_mms.keys();
        while (enum1.hasMoreElements())
        {
          Object o = enum1.nextElement();
          MetadataManager mgr = (MetadataManager)m_mms.get(o);
          if ( mgr != null  )
          {
              // A failure in free or disconnect stops the remaining frees and disconnects, but the
              // finally block still clears the id maps and connection lists.
              mgr.free();
          }
          m_mms.remove(o);
        }
    
        // Disconnect all persistence connections.
        for (int k = 0; k < m_allPersCons.size(); k++)
        {
          Connection con = (Connection)m_allPersCons.elementAt(k);
          con.disconnect();
        }
            
        // Disconnect all OLAP connections
        for (int k = 0; k < m_allOlapCons.size(); k++)
        {
          Connection con = (Connection)m_allOlapCons.elementAt(k);
          con.disconnect();
        }

        // Disconnect all Discoverer connections
        for (int k = 0; k < m_allDiscoCons.size(); k++)
        {
          Connection con = (Connection)m_allDiscoCons.elementAt(k);
          con.disconnect();
        }
    }
    catch (ConnectionException e)
    {
            throw new ManagerFactoryException("BIB-18007", null
                    , getLocale(), e); 
    }
    catch (MetadataManagerException e)
    {
            throw new ManagerFactoryException("BIB-18007", null
                    , getLocale(), e);
    }
    finally
    {
        // Destroy all persistence connection information.
        Enumeration enum2 = m_persCons.keys();
        while (enum2.hasMoreElements())
        {
          Object o = enum2.nextElement();
          m_persCons.remove(o);
        }
        
        // Destroy all OLAP connection information.
        Enumeration enum3 = m_olapCons.keys();
        while (enum3.hasMoreElements())
        {
          Object o = enum3.nextElement();
          m_olapCons.remove(o);
        }
        
        // Remove information from all vectors.
        m_allPersCons.removeAllElements();
        m_allOlapCons.removeAllElements();
        m_allDiscoCons.removeAllElements();
        
        // Destroy all Discoverer connection information.
        m_discoCons.clear();
        
        m_bootConnection = null;
        // m_root is kept, so the next request re-parses the same root without reading the file
        // again. m_pm is not reset, so getInitialPersistenceManager keeps returning the manager
        // built before cleanup.
        m_initialize = false;
    }
  }
  
  /**
   * Set any custom properties onto the connection
   * 
   * @param connNode the node with the properties children
   * @param connection the connection to add them to
   */
  private void setCustomProperties(Element connNode, Connection connection)
  {
    
      NodeList propsList = connNode.getElementsByTagName("Properties");
      if ( propsList != null && propsList.getLength() > 0 )
      {
          NodeList propnodes = ((Element)propsList.item(0)).getChildNodes();
          for( int i = 0; i < propnodes.getLength(); i++ )
          {
              // Every child of the Properties element must be an element; a text or comment node
              // fails this cast with ClassCastException. Whitespace is dropped only when the root
              // came from the configuration file.
              Element nd = (Element)propnodes.item(i);
              // A missing name or value attribute is passed as an empty string.
              connection.setProperty(nd.getAttribute("name"), 
                  nd.getAttribute("value"));
          }
              
      }
  }
  
  /**
   * get the session properties and set them onto the connection
   * 
   * @param connection the connection to add them to
   */
  private void setSessionProperties(Connection connection)
  {
      // This runs after setCustomProperties in every parse method, so for a name present in both
      // the session value is set last.
      Hashtable props = m_session.getProperties();
      if ( props != null )
      {
          Enumeration keys = props.keys();
          while ( keys.hasMoreElements() )
          {
              // Session property keys must be Strings or this cast throws ClassCastException.
              String key = (String)keys.nextElement();
              connection.setProperty(key, props.get(key));
          }
      }
  }
}
