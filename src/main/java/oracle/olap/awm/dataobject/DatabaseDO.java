package oracle.olap.awm.dataobject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.sql.DataSource;

import oracle.AWXML.AWConnection;
import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.express.olapi.transaction.ExpressTransactionProvider;
import oracle.jdbc.OracleConnection;
import oracle.olap.app.Version;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.UDataSecurityStatusUIInstance;
import oracle.olap.awm.plugin.OLAPDataProvider;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.OLAPIIllegalStateException;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.InvalidMetadataException;
import oracle.olapi.metadata.InvalidMetadataObjectInfo;
import oracle.olapi.metadata.XMLParserCallback;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmRootSchema;
import oracle.olapi.metadata.mdm.MdmTable;
import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.CommitException;
import oracle.olapi.transaction.CommitWarningsException;
import oracle.olapi.transaction.Transaction;

/**
 * Data Object class to represent a unique database.
 *
 */

public class DatabaseDO extends DataObject
{
  private MdmMetadataProvider _mp;

  /** Constructs an DatabaseDO.
   */
  public DatabaseDO()
  {
  }

  /** Creates an DatabaseDO object with a Connection.
   * @param connection Connection to use.
   */
  public DatabaseDO(Connection connection)
  {
    setConnection(connection);
  }

  /** Creates an DatabaseDO object with a specified name.
   * @param name Database name.
   */
  public DatabaseDO(String name)
  {
    super();
    setName(name);
  }

  /** Creates an DatabaseDO object with a specified alias name and connection details.
   * @param name Database alias name.
   * @param connectionDetails connection details.
   */
  public DatabaseDO(String name, String connectionDetails)
  {
    setName(name);
    m_connectionDetails = connectionDetails;
  }

  /** Gets the DB connection details.
   * @return the DB connection details
   */
  public String getConnectionDetails()
  {
    return m_connectionDetails;
  }

  /** Sets the DB connection details.
   * @param connectionDetails the DB connection details 
   */
  public void setConnectionDetails(String connectionDetails)
  {
    m_connectionDetails = connectionDetails;
  }

  /** Gets the DB user.
   * @return the DB user
   */
  public String getUsername()
  {
    return m_user;
  }

  /** Sets the DB user.
   * @param user the DB user 
   */
  public void setUsername(String user)
  {
    m_user = user;
  }

  /** Gets the database version.
   * @return the Database version.
   */
  public String getSoftwareVersion()
  {
    try
    {
      // Cached once read; on SQLException the null is returned and the query is retried on the
      // next call.
      if(m_softwareVersion == null)
        m_softwareVersion = SchemaBO.getDatabaseVersion(getConnection());
    }
    catch(SQLException e)
    {
      
    }
    return m_softwareVersion;
  }

  /** Gets the database compatibility version.
   * @return the Database compatibility version.
   */
  public String getDatabaseCompatibleVersion()
  {
    try
    {
      // Cached once read; on SQLException the null is returned and the query is retried on the
      // next call.
      if(m_compatibleVersion == null)
        m_compatibleVersion = SchemaBO.getDatabaseCompatibleMode(getConnection());
    }
    catch(SQLException e)
    {
      
    }
    return m_compatibleVersion;
  }

  /** Check if Database compatibility version is greater than or equal to "12.0.0.0.0"
   */
  public boolean isDBCompatibleGreaterEqual12()
  {
      String version = getDatabaseCompatibleVersion();
      Version v1 = new Version(version);
      Version v2 = new Version("12.0.0.0.0");
      if(v1.compareTo(v2)>=0)
        return true;
      else
        return false;
  }
  
  /** Return the max length of an Oracle Identifier based on the compatibility version.
  * 12.2 or higher allows 128 characters, earlier versions 30.
  */
  public int getMaxObjectIdentifierLength()
  {
      // A compatible version at or above 12.2.0.0.0 gives 128, anything below gives 30.
      int maxLength = 30;
      String version = getDatabaseCompatibleVersion();
      Version v1 = new Version(version);
      Version v2 = new Version("12.2.0.0.0");
      if(v1.compareTo(v2)>=0)
        maxLength = 128;
      return maxLength;
  }
   
  /** Gets the Mode
   * @return Mode
   */
  public String getMode()
  {
    return m_mode;
  }
  
  /** Sets the Mode
   * @param mode 
   */
  public void setMode(String mode)
  {
    m_mode = mode;
  }
  
  /** Return true if DatabaseDO Mode is OLAP11g.
   */
  public boolean isMode11g()
  {
      if((m_mode!=null)&&(m_mode.equals("OLAP11G")))
          return true;
      return false;
  }

  /** Return true if DatabaseDO Mode is OLAP10g.
   */
  public boolean isMode10g()
  {
      if((m_mode!=null)&&(m_mode.equals("OLAP10G")))
          return true;
      return false;
  }
  
  /** Sets the database connection.
   * @param connection database connection.
   */
  public void setConnection(Connection connection)
  {
    // The AW connection and metadata provider are built from the connection, so they are dropped
    // here and rebuilt lazily from the new one. The data source is also cleared and must be set
    // again.
    m_connection = connection;
    m_awConnection = null;
    _mp = null;
    m_ds = null;
  }

  /** Sets the DataSource.
   * @param dataSource the DataSource.
   */
  public void setDataSource(DataSource dataSource)
  { 
    m_ds = dataSource;
  }

  /** Gets the database connection.
   * @return the current database connection.
   */
  public Connection getConnection()
  {
    if (m_connection != null)
    {
      return m_connection;
    }

    return null;

  }
  /** Gets the DataSource
   * @return the DataSource
   */
  public DataSource getDataSource()
  { 
    return m_ds;
  }

  /** Gets the AWConnection.
   * @return the AWConnection
   */
  public synchronized AWConnection getAWConnection()
  {
    // Synchronized so concurrent callers share one AWConnection. The connection must be an
    // OracleConnection, or the cast throws.
    String methodName = "DataObject.getAWConnection";
    if (getConnection() == null)
      return null;
    if (m_awConnection == null)
      m_awConnection = new AWConnection((OracleConnection)getConnection());

    return m_awConnection;
  }

  public boolean isDuplicate()
  {
    return false;
  }

  /** Tests to see if a name is a valid Database name.  It must be
   * <ol>
   * <li> Non-Null and not of zero length
   * <li> Less than or equal to 64 characters.
   * <li> Not the "=" character.
   * <li> Not a '.' followed by a digit, such as ".1".
   * <li> The first character is not a digit ('0' - '9').
   * <li> Does not contain the '=' character.
   * </ol>
   * Colons are allowed in the Database name
   */

  public static boolean isNameValid(String name)
  {
    boolean valid = true;

    // Examples: "=", ".1", "1abc", "a=b" and any name over 64 characters are rejected. The
    // '.'-plus-digit check applies only to two-character names, so ".1x" passes.
    if (name == null || name.length() == 0 || name.length() > 64)
    {
      valid = false;
    }
    if (valid && name.length() == 1)
    {
      valid = name.charAt(0) != '=';
    }
    if (valid && name.length() == 2)
    {
      char c1 = name.charAt(0);
      char c2 = name.charAt(1);
      valid = !(c1 == '.' && Character.isDigit(c2));
    }

    if (valid)
    {
      if (Character.isDigit(name.charAt(0)))
        valid = false;
    }

    if (valid)
    {
      for (int i = 0; i < name.length() && valid; ++i)
      {
        valid = name.charAt(i) != '=';
      }
    }

    return valid;
  }

  /*
   * DataObject interface implementation.
   */

  /** Creates database alias in connection manager.
   * @param connection
   */
  public void create(Connection connection)
  {
    ConnectionManager.getInstance().addDatabase(this);
  }

  /** Updates database alias info in the connection manager.
   * @param connection
   * @param updatedObject
   */
  public void update(Connection connection, DataObject updatedObject)
  {
    // Only the name and connection details are copied before the whole alias list is saved.
    setName(updatedObject.getName());
    setConnectionDetails(
      updatedObject.getConnectionDetails());
    ConnectionManager.getInstance().saveDatabaseList();
  }

  /** Deletes database alias from the connection manager.
   * @param connection
   */
  public void delete(Connection connection)
  {
    ConnectionManager.getInstance().removeDatabase(this);
  }
  /*
   * Object overrides.
   */

  /** Gets a string representation of this object.
   * @return a string representation of this object.
   */
  public String toString()
  {
    StringBuffer strBuffer = new StringBuffer(64);
    strBuffer.append("{DatabaseDO"
    ).append(": m_name = ").append(getName()
    ).append("}");
    return strBuffer.toString();
  }

  /** Tests to see if another object is equal to this object.  They are
   * equal if <code>other</code> is a DatabaseDO and their names are
   * <code>equals()</code> to each other.
   * @return <code>true</code> if this objects are equal,
   *   <code>false</code> otherwise.
   */
  public boolean equals(Object other)
  {
    boolean result = false;

    if (other instanceof DatabaseDO)
    {
      // A DatabaseDO with a null name throws NullPointerException here.
      result = getName().equals(((DatabaseDO)other).getName());
    }

    return result;
  }


  public String fgetObjectMenuString()
  {
    return "Database Alias";
  }




  /** Remembers AW for saving into model view.
   * @param wdo the workspace
   **/
  public void addAWToModelViewSaveList(WorkspaceDO wdo)
  {
      // At most one entry is kept per owner and name: an earlier match is removed and the new
      // object appended. The removal happens after the loop, because removing inside the for-each
      // would throw ConcurrentModificationException.
      int dupIndex = -1;
      int index = 0;
      String owner = wdo.getOwner();
      String name = wdo.getName();
      for (WorkspaceDO wdo_i : (Vector<WorkspaceDO>)m_saveAWsInModelView)
      {
          if((wdo_i.getOwner().equals(owner)) &&
             (wdo_i.getName().equals(name)) )
          {
              dupIndex = index;
              break;
          }
          index++;
      }
      if(dupIndex>-1)
       m_saveAWsInModelView.remove(dupIndex);
      m_saveAWsInModelView.add(wdo);
  }

  /** Gets AWs with Model info from model view save list.
   **/
  public Vector getAWsFromModelViewSaveList()
  {
      // Returns the live list, so callers' changes affect this object.
      return m_saveAWsInModelView;
  }

  public void deleteOneAWFromModelViewSaveList(String owner, String name)
  {
      int i = -1, index = 0;
      // Removal happens after the loop for the same reason as in addAWToModelViewSaveList. No
      // match leaves the list unchanged.
      for (WorkspaceDO wdo_i : (Vector<WorkspaceDO>)m_saveAWsInModelView)
      {
          if((wdo_i.getOwner().equals(owner)) &&
             (wdo_i.getName().equals(name)) )
          {
              i = index;
              break;
          }
          index++;
      }
      if(i>-1)
        m_saveAWsInModelView.remove(i);
  }

  public void deleteAWModelViewSaveList()
  {
      m_saveAWsInModelView.removeAllElements();    
  }
  /**
   * Helper function that sets Model AW for an AW DO if it is saved by a user this session
   * but not saved in the Model.
   * @param wdo
   */
  public void restoreModelAWInfo(WorkspaceDO wdo)
  {
      Vector saveAwInModelViewList = getAWsFromModelViewSaveList(); 
      if(saveAwInModelViewList.size() > 0)
      {
          for (Object element : saveAwInModelViewList)
          {
              WorkspaceDO wdo_i = (WorkspaceDO)element;
              String owner = wdo_i.getOwner();
              String name = wdo_i.getName();

              // Only attached workspaces take the saved model AW. addAWToModelViewSaveList keeps
              // one entry per owner and name, so at most one match applies.
              if((owner.equals(wdo.getOwner())) &&
                 (name.equals(wdo.getName())) &&
                 (wdo.isAttached()))
              {
                  wdo.setModelAW(wdo_i.getModelAWRaw());
              }
          }
      }
  }

  // Here are a series of methods clients can use to work with security
  private List m_allDatabaseRoles = new ArrayList();

  public List getDatabaseRoles()
  {
      // Roles are loaded once and cached. An empty result or an SQLException leaves the list
      // empty, so the next call queries again. disconnect clears the cache.
      if(m_allDatabaseRoles == null || m_allDatabaseRoles.isEmpty())
      {
    	  try
          {
    		  Iterator it = UserBO.getAllRoles(getConnection(),"").iterator();
    		  while(it.hasNext()) 
    			  m_allDatabaseRoles.add((String)it.next());
    		  
          }
          catch (SQLException e)
          {
            e.fillInStackTrace();
            MiscUtils.showError(e);
          }
      }
      return m_allDatabaseRoles;
  }


  /**
   *  Cleans up any stuff cached for this schema
   */
  public void disconnect()
  {
      // Only the save list and role cache are reset. Filters, the metadata provider and the
      // connection stay in place.
      deleteAWModelViewSaveList();
      m_allDatabaseRoles.clear();

      if(getBIBeansActive())
      {
          UDataSecurityStatusUIInstance.cleanupStatusUI(getName());
      }
  }
  
  /*
   * Filter Maps.  Need to keep track of the filter for each schema for the database.
   * We use a Hashtable to make it easier to identify when a schema no longer has a filter.
   */
    public void setTableFilterForSchema(String schemaName, String filter)
    {
        // An empty filter removes the schema's entry so isTableFilterActive turns false. The
        // filter must be non-null, and Hashtable rejects a null schema name.
        if(filter.length() > 0)
            m_tableFilterTable.put(schemaName, filter);
        else if(m_tableFilterTable.containsKey(schemaName))
            m_tableFilterTable.remove(schemaName);
    }

    public String getTableFilterForSchema(String schemaName)
    {
        return (String)m_tableFilterTable.get(schemaName);
    }

    public boolean isTableFilterActive(String schemaName)
    {
        return m_tableFilterTable.containsKey(schemaName);
    }

    public void setViewFilterForSchema(String schemaName, String filter)
    {
        // Same rules as the table filter: empty removes the entry, and null is not accepted.
        if(filter.length() > 0)
            m_viewFilterTable.put(schemaName, filter);
        else if(m_viewFilterTable.containsKey(schemaName))
            m_viewFilterTable.remove(schemaName);
    }

    public String getViewFilterForSchema(String schemaName)
    {
        return (String)m_viewFilterTable.get(schemaName);
    }

    public boolean isViewFilterActive(String schemaName)
    {
        return m_viewFilterTable.containsKey(schemaName);
    }

    public void setSynonymFilterForSchema(String schemaName, String filter)
    {
        // Same rules as the table filter: empty removes the entry, and null is not accepted.
        if(filter.length() > 0)
            m_synonymFilterTable.put(schemaName, filter);
        else if(m_synonymFilterTable.containsKey(schemaName))
            m_synonymFilterTable.remove(schemaName);
    }

    public String getSynonymFilterForSchema(String schemaName)
    {
        return (String)m_synonymFilterTable.get(schemaName);
    }

    public boolean isSynonymFilterActive(String schemaName)
    {
        return m_synonymFilterTable.containsKey(schemaName);
    }
    
    public MdmDatabaseSchema getSchema()
    {
        MdmDatabaseSchema schema = null;
        try
        {
            boolean ok = true;
            // Only SQLException is caught. A null username throws NullPointerException out of this
            // method.
            MdmRootSchema rootSchema = 
                getMetadataProvider().getRootSchema();
            if (ok)
            {
                schema = 
                        rootSchema.getDatabaseSchema(getUsername().toUpperCase());
            }
        }
        catch (SQLException e)
        {
          MiscUtils.showError(e);
        }         
        return schema;
    }

    public MdmDatabaseSchema getSchema(String schemaName)
    {
        MdmDatabaseSchema schema = null;
        try
        {
            boolean ok = true;
            // Any exception, including a null schemaName, is shown to the user and null is
            // returned.
            MdmRootSchema rootSchema = 
                getMetadataProvider().getRootSchema();
            if (ok)
            {
                schema = rootSchema.getDatabaseSchema(schemaName.toUpperCase());
            }
        }
        catch (Exception e)
        {
            MiscUtils.showError(e);
        }
        return schema;
    }

    /**
     * Gets the MdmMetadataProvider.  Returns null if one has not been created yet.
     */
    public MdmMetadataProvider getMetadataProviderRaw()
    {
        return _mp;
    }

    public void setMetadataProvider(MdmMetadataProvider mp)
    {
        _mp = mp;
    }

    /**
     * Create the MdmMetadatProvider if needed.
     * @return mp  
     */
    public MdmMetadataProvider getMetadataProvider() throws SQLException
    {
        // Built once and cached until setConnection or setMetadataProvider replaces it. A null
        // username throws here.
        if (_mp == null)
        {
            OracleConnection cn = (OracleConnection)getConnection();
            ExpressTransactionProvider transactionProvider = 
                    new ExpressTransactionProvider(true);
            Properties metadataProviderProperties = new Properties();
            
            String username = getUsername();
            username = username.toUpperCase();

            //Set HierarchyValueType to 'local' so that HierarchySpace will be 'none'
            metadataProviderProperties.setProperty("HierarchyValueType", "local"); 

            metadataProviderProperties.setProperty("MetadataReaderMode",
                                               "11_ONLY");
            metadataProviderProperties.setProperty("SupportMTM", "NO");

            // Check to see of there are any OLAP API settings that we need to be 
            // passing into the MdmMetadataProvider
            String origRequired = PreferencesManager.getInstance().getPreference(
                    "_awm.olapi.settings");
            if(origRequired != null)
            {
                StringTokenizer st = new StringTokenizer(origRequired, ":");
                while(st.hasMoreTokens())
                {
                    String currentSetting = st.nextToken();
                    StringTokenizer settingTokens = new StringTokenizer(currentSetting,"=");
                    String settingName = null; 
                    String settingValue = null;
                    if(settingTokens.hasMoreTokens())
                    {
                        settingName = settingTokens.nextToken();
                    }
                    if(settingTokens.hasMoreTokens())
                    {
                        settingValue = settingTokens.nextToken();
                    }
                    if((settingName != null)&&(settingValue != null))
                    {
                        metadataProviderProperties.setProperty(settingName,settingValue);
                    }
                }


            }

            ExpressDataProvider dataProvider = 
                new ExpressDataProvider(cn,
                                        transactionProvider,
                                        metadataProviderProperties);

            XMLParserCallback newCallback =  
                new XMLParserCallback() {
                    
                    public int processError(String errorLocation, 
                                            String objectID, 
                                            String errorMsg)
                    {
                      return 3;
                    }

                    public int processSyntaxIdentifiersError(String errorLocation, String objectID, String errorMsg, String[] identifiers)
                    {
                      return 3;
                    }

                    public int processSyntaxIdentifiersError(String objectID, String[] identifiers)
                    {
                      System.out.println("*************processSyntaxIdentifiersError2 objectID=" + objectID);
                      return 3;
                    }

                };
            // The callback is registered on the session before the default metadata provider is
            // fetched.
            dataProvider.createSession(cn).setServerXMLParserCallback(newCallback);       
            _mp = (MdmMetadataProvider)dataProvider.getDefaultMetadataProvider();
        }
        return _mp;
    }

    public OLAPDataProvider getOLAPDataProvider()
    {
      // Each call returns a new wrapper, but all of them delegate to the one cached metadata
      // provider. That provider is created on first use, not here.
      return new OLAPDataProvider()
      {
        public MdmMetadataProvider getDataProvider() throws SQLException
        {
          return DatabaseDO.this.getMetadataProvider();
        }
      };
    }

   public void setAutoCommitOn(boolean b)
   {
      m_autoCommit = new Boolean(b);
   }
    /**
     * Gets the AutoCommit setting for this database.
     */
    public boolean isAutoCommitOn()
    {
        // Until setAutoCommitOn is called, the preference is re-read on every call. Only "NO", in
        // any case, turns commit off; a missing preference or any other value means on.
        if(m_autoCommit == null)
        {            
            String autoCommit = PreferencesManager.getInstance().getPreference(
                    "_awm.olapi.commit");
            boolean autoCommitBoolean = true;
            
            if((autoCommit != null)&&
                    (autoCommit.equalsIgnoreCase("NO")))
                autoCommitBoolean = false;
            return autoCommitBoolean;            
        }
        
        return m_autoCommit.booleanValue();
    }
	/**
	 * Deals with committing the OLAP DataProvider so we can safely catch
	 * exceptions here in one place.
     * @throws SQLException
     */
	public void commitOLAPI() throws SQLException
	{
	    // Fetched even when auto commit is off, so the metadata provider may be created here. With
	    // auto commit off, changes stay in the current transaction.
	    DataProvider dp = getMetadataProvider().getDataProvider();
	    
	    if(isAutoCommitOn())
	    {
	        Logger.logDebug("DatabaseDO.commitOLAPI", "............ Commiting ..........");
            try
            {
                // Logging the incremental XML is best effort. Any failure is only logged so it
                // never prevents the commit.
                String str = dp.getMdmMetadataProvider().exportIncrementalXML(null, null, true);
                if(str.trim().length()>0)
                {
                  Logger.logDebug("DatabaseDO.commitOLAPI", "\n--- TXML Start" + str + "\n--- TXML End");                  
                  Logger.logSessionXML(str);
                }
            }
            catch (Exception e)
            {
              Logger.logError("DatabaseDO.commitOLAPI", e);
            }

            try
            {
                dp.getTransactionProvider().commitCurrentTransaction();
            }
            catch(CommitWarningsException cwe)
            {
              // Are ignoring certain errors
                boolean errorsToIgnore = false;
              // A single ignorable XOQ entry anywhere in the invalid-object list suppresses the
              // whole warning, even if other entries are not on the list. The break leaves only
              // the inner loop, but the flag stays true. Warnings with any other base exception
              // are rethrown.
              Exception e = cwe.getBaseException();
              if(e instanceof InvalidMetadataException)
              {    
                  InvalidMetadataException ime = (InvalidMetadataException)e;
                  Collection ids = ime.getInvalidObjectIds();
                  Iterator it = ids.iterator();
                  while(it.hasNext())
                  {
                      Object id = it.next();
                      Collection strings = ime.getErrorInfoList((String)id);
                      for (Object string : strings)
                      {
                          if(string instanceof InvalidMetadataObjectInfo)
                          {
                              InvalidMetadataObjectInfo imoi = (InvalidMetadataObjectInfo)string;
                              int messageNum = imoi.getNumber();
                              String facility = imoi.getFacility();

                              // Known XOQ warnings that can be ignored
                              if( (facility.equals("XOQ")) &&
                                  ((messageNum==1939) ||
                                   (messageNum==1965) ||
                                   (messageNum==1970) ||
                                   (messageNum==1978) ||
                                   (messageNum==1975) ||
                                   (messageNum==1995) ||
                                   (messageNum==2002) ||
                                   (messageNum==2524) ||
                                   (messageNum==2525) ||
                                   (messageNum==1976)
                                  ))
                              {
                                  errorsToIgnore = true;
                                  break;
                              }
                          }
                      }
                      
                  }
              }

               // No ignorable warning found, rethrow the original exception
              if (!errorsToIgnore)
                throw cwe;                    
            }
            catch(CommitException ce)
            {
                // Rolled back before rethrowing so the failed transaction is not left current.
                // rollbackOLAPI logs and swallows its own failures, so the caller still sees this
                // CommitException.
                rollbackOLAPI();
                throw ce;
            }
	    }
	}

	/**
	 * Rollback OLAPI
	 */
	public void rollbackOLAPI()
	{
	    try
	    {
	        // May create the metadata provider if none exists yet. Errors are logged and not
	        // thrown.
	        MdmMetadataProvider mp = getMetadataProvider();
	        DataProvider dp = mp.getDataProvider();
	        dp.getTransactionProvider().rollbackCurrentTransaction();
	    }
	    catch(Exception e)
	    {
          Logger.logError("DatabaseDO.rollbackOLAPI", e);
	    }
	}
	
	/**
	 * Removes all objects from the metadata cache.
	 */
	public void flushMetadataCache()
	{
	    try
	    {
	        getMetadataProvider().getDataProvider().getMdmMetadataProvider().flushMetadataObjectCache();
	    }
	    catch (SQLException e)
	    {
          Logger.logError("DatabaseDO.flushMetadataCache", e);
	    }
	}

	/**
	 * Removes from the metadata cache all MdmTable objects.
	 */
	public void refreshTables() 
	{
        // The MdmTable cache is flushed only in OLAP11G mode; otherwise this is a no-op.
        if (!isMode11g())
            return;
	    try
	    {
            getMetadataProvider().flushMetadataObjectCache(MdmTable.class);
	    }
	    catch (SQLException e)
	    {
          Logger.logError("DatabaseDO.refreshTables()", e);
	    }
	    return;
	}

	/**
	 * Helper function to check if a generic exception is an instance of the OLAPIIllegalStateException
	 * @param e
	 * @return boolean whether exception is of a certain type
	 */
	public boolean isIllegalStateException(Exception e)
	{
	    if(e instanceof OLAPIIllegalStateException)
	        return true;
	   return false;
	}

	/**
	 * For Debugging
	 */
    public void dumpTransactionDetails()
    {
        try
        {
            // Every exception is swallowed, and only BaseTransaction instances are logged.
            DataProvider dp = getMetadataProvider().getDataProvider();
            Transaction currentTransaction = 
                                    dp.getTransactionProvider().getCurrentTransaction();
            if(currentTransaction instanceof BaseTransaction)
            {
                BaseTransaction transaction = (BaseTransaction) currentTransaction;
                Logger.logDebug("DatabaseDO.dumpTransactionDetails", "Transaction details");
                Logger.logDebug("DatabaseDO.dumpTransactionDetails", "context number=" + 
                        transaction.getContextNumber());
                Logger.logDebug("DatabaseDO.dumpTransactionDetails", "status=" + 
                        transaction.getStatus());
                Logger.logDebug("DatabaseDO.dumpTransactionDetails", 
                        (transaction.getParentTransaction() == null ? 
                        "Parent transaction is null" : "Parent transaction is not null"));
                Logger.logDebug("DatabaseDO.dumpTransactionDetails", "isIncremental=" + 
                        transaction.isIncremental());
            }    
        }
        catch(Exception e)
        {

        }


    }

    /**
     * @param biBeansActive The m_biBeansActive to set.
     */
    public void setBIBeansActive(boolean biBeansActive)
    {
        m_biBeansActive = biBeansActive;
    }

    /**
     * @return Returns the m_biBeansActive.
     */
    public boolean getBIBeansActive()
    {
        return m_biBeansActive;
    }

    /**
     * @param calcBeansActive The m_calcBeansActive to set.
     */
    public void setCalcBeansActive(boolean calcBeansActive)
    {
        m_calcBeansActive = calcBeansActive;
    }

    /**
     * @return Returns the m_calcBeansActive.
     */
    public boolean getCalcBeansActive()
    {
        return m_calcBeansActive;
    }

    /**
     * Helper function to determine if an identifier is a keyword.
     * @param identifier
     * @return boolean whether identifier is an SQL keyword.
     */
    public boolean isSQLKeyword(String identifier)
    {
        return SQLKeyword.IsSQlKeyword(identifier);
    }
  private Vector m_saveAWsInModelView = new Vector();
  private String m_connectionDetails;
  private String m_user;
  private String m_mode;
  private DataSource m_ds;
  private Connection m_connection;
  private AWConnection m_awConnection;
  private String m_compatibleVersion;
  private String m_softwareVersion;
  private Hashtable m_tableFilterTable = new Hashtable();
  private Hashtable m_viewFilterTable = new Hashtable();
  private Hashtable m_synonymFilterTable = new Hashtable();
  /**
   * Null means no explicit setting yet, so isAutoCommitOn falls back to the preference.
   */
  private Boolean m_autoCommit;
  private boolean m_biBeansActive = false;
  private boolean m_calcBeansActive = false;

  
}
