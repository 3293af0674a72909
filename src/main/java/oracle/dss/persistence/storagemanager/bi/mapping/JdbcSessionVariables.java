/*
 * Holds per-session JDBC state: the connection, the current user's id, the database and catalog
 * version numbers, a common utility, and a set of prepared callable statements that call stored
 * procedures in the bism_core and bism_weakaggregates database packages. Every createXxx method
 * prepares its statement on m_conn, so setConnection must be called first; createCopyStatement and
 * createMoveStatement also need the SQLBuilder passed to the constructor. Each create method
 * catches SQLException and does nothing with it, leaving its field as it was, so the matching
 * getter can return null. close() closes the statements and drops the references.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.dss.bicontext.BINamingException;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;

public class JdbcSessionVariables
{
  /**
   * Every create method prepares its statement on this connection; it is null until setConnection
   * is called and again after close().
   */
  private Connection             m_conn                   = null;
  private BIStorageManagerID    m_thisUserId             = null;
  /**
   * Fields of this type hold prepareCall's result cast to OracleCallableStatement; the cast works
   * only with the Oracle JDBC driver, and a ClassCastException is not caught by the create
   * methods, which catch only SQLException.
   */
  private OracleCallableStatement m_associateStmt          = null;
  private OracleCallableStatement m_dissociateStmt         = null;
  private OracleCallableStatement m_getAssociateStmt       = null;
  private OracleCallableStatement m_verifySourceStmt       = null;
  private JdbcCommonUtil         m_jdbcCommonUtil          = null;
  private SQLBuilder             m_sqlBuilder              = null;

  private OracleCallableStatement m_deleteFolderStmt       = null;   
  private OracleCallableStatement m_deleteFolderStmt2      = null;
  private OracleCallableStatement m_folderSaveStmt         = null;
  private OracleCallableStatement m_copyObjectStmt         = null;   
  private OracleCallableStatement m_moveObjectStmt         = null;   
  /**
   * Fields of the plain CallableStatement type are filled without any Oracle-specific cast.
   */
  private CallableStatement m_listStmt = null;  
  private OracleCallableStatement m_listBindingsStmt       = null;
  private OracleCallableStatement m_entriesStmt            = null;   
  private OracleCallableStatement m_addEntriesStmt         = null;  
  private OracleCallableStatement m_removeEntriesStmt      = null;   
  private OracleCallableStatement m_setEntriesStmt         = null;    
  private CallableStatement m_setPrivStmt       = null;    
  private OracleCallableStatement m_checkUserPrivilegeStmt = null;    
  private CallableStatement m_getAttrStmt       = null;     
  private OracleCallableStatement m_lookupStmt             = null;     
  private CallableStatement m_fetchObjectsStmt1 = null;
  private OracleCallableStatement m_objectSaveStmt         = null;    
  private OracleCallableStatement m_saveAggregatesStmt     = null;    
  private CallableStatement m_listDependentsStmt = null;
  private CallableStatement m_setAutoCommitStmt = null; 
  /**
   * Set by callers; inside this class only is90Database reads the two database version numbers.
   */
  private int dbMajorVersion = 0;
  private int dbMinorVersion = 0;
  /**
   * Catalog version parts in order, for example {8,0,3,0}; null until setCatalogVersion is called,
   * and versionEqualOrHigher dereferences it without a check.
   */
  private int []m_catVersion;

  // Constructor
  public JdbcSessionVariables(SQLBuilder sb)
  { 
    m_sqlBuilder         = sb;
  }
  
  public void setDatabaseMajorVersion(int version)
  {
    dbMajorVersion = version;
  }
  
  public int getDatabaseMajorVersion()
  {
    return dbMajorVersion;
  }
  
  public void setDatabaseMinorVersion(int version)
  {
    dbMinorVersion = version;
  }
  
  public int getDatabaseMinorVersion()
  {
    return dbMinorVersion;
  }
  
  public int [] getCatalogVersion()
  {
    return m_catVersion;
  }
  
  /**
   * The array is kept by reference, so later changes the caller makes to it also change what
   * versionEqualOrHigher compares.
   */
  public void setCatalogVersion(int [] catVersion)
  {
    m_catVersion = catVersion;
  }
  
  // versionEqualOrHigher compares passed in version to current repository version.
  // Passed in vaue should be in the form x.y.z.w, ie. 8.0.3.0
  // Returns true if current version is equal or greater than the passed in value.   
  public boolean versionEqualOrHigher(int []version)
  {
    // The result starts as true, so arrays that agree on every shared position, including the case
    // where either array is empty, count as equal or higher.
    boolean rc = true;
    int i = 0;

    // Only the positions both arrays have are compared: a catalog of {8,0} checked against
    // {8,0,3,0} compares two parts, finds them equal and returns true.
    if (m_catVersion.length < version.length)
    {
      i = m_catVersion.length;
    }
    else
    {
      i = version.length;
    }

    int j = 0;
    boolean isLarger = false;
    boolean isEqual = false;

    // The loop stops at the first part where the catalog is larger and breaks at the first part
    // where it is smaller; an equal part moves on to the next position.
    while ((!isLarger) && (j < i))
    {
      // If the value of the catalog version at the current index is bigger, they're are bigger!
      if (m_catVersion[j] > version[j])
      {
        // Example: a catalog of {8,1,7,0} checked against {8,0,3,0} is equal at part 0 and larger
        // at part 1, so the loop ends with isLarger true and the result is true.
        isLarger = true;
      }
      else if(m_catVersion[j] == version[j])
      {
        isEqual = true;
      }
      else
      {
        // Not larger, and, not equal. m_catVersion is smaller. Break out!!	  
        isLarger = false;
        // Clearing isEqual here matters because an earlier equal part set it; {8,0,3,0} checked
        // against {8,1,0,0} ends with both flags false and returns false.
        isEqual = false;
        break;
      }
      j++;
    } 

    // Neither larger or equal means they are less than.
    if((!isLarger) && (!isEqual))
    {
      rc = false;
    }

    return rc;
  }  

  //Is database version 9.0
  boolean is90Database()
  {
    // True only for major 9 with minor 0; for example, 9.2 or 10.0 give false.
    if((getDatabaseMajorVersion() == 9) && (getDatabaseMinorVersion() == 0))
      return true;
    else
      return false;
  }

  public void setCommonUtil(JdbcCommonUtil jcu)
  {
    m_jdbcCommonUtil = jcu;
  }

  /**
   * JdbcSearchSubTreeHelper reads this once in its constructor, so it must be set before such a
   * helper is created.
   */
  public JdbcCommonUtil getCommonUtil()
  {
    return m_jdbcCommonUtil;
  }
	    
  public void setConnection(Connection conn)
  {
    m_conn = conn;
  }
	
  public Connection getConnection()
  {
    return m_conn;
  }
	
  public void setUser(BIStorageManagerID smid)
  {
    m_thisUserId = smid;
  }

  /**
   * Each subtree search reads this and converts it with toByteArray for binding, so it must be set
   * before searching.
   */
  public BIStorageManagerID getUser()
  {
    return m_thisUserId;
  }
    
  /**
   * The six placeholders are bound by callers of getAssociateStatement; if prepareCall fails, the
   * field keeps its previous value, which is null on the first call.
   */
  public void createAssociateStatement() 
  {
    try 
    {
      m_associateStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_weakaggregates.associate(?,?,?,?,?,?); end;"); 
    }
    catch (SQLException se) 
    {
    }
  }

  public void createDissociateStatement() 
  {
    try {
      m_dissociateStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_weakaggregates.dissociate(?,?,?,?,?); end;");
    }
    catch (SQLException se) 
    {
    }
  }

  public void createGetAssociateStatement()
  {	
    try 
    {
      // The first placeholder receives the function's return value, so callers register it as an
      // out parameter before executing; the five that follow are set by the caller.
      m_getAssociateStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin ? := bism_weakaggregates.get_associate(?,?,?,?,?); end;");
    }
    catch (SQLException se) 
    {
    }
  }

  public void createVerifySourceStatement()
  {
    try 
    {
      m_verifySourceStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin ? := bism_weakaggregates.verify_source(?,?,?,?); end;");
    }
    catch (SQLException se) 
    {
    }
  }

  /**
   * Each getter returns whatever the last create call left in its field, which may be null.
   */
  public OracleCallableStatement getAssociateStatement()
  {
    return m_associateStmt;
  }
  public OracleCallableStatement getDissociateStatement()
  {
    return m_dissociateStmt;
  }
  public OracleCallableStatement getVerifySourceStatement()
  {
    return m_verifySourceStmt;
  }
  public OracleCallableStatement getGetAssociateStatement()
  {
    return m_getAssociateStmt;
  }

  public void createObjectSaveStatement()
  {
    try 
    {
      m_objectSaveStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_core.bind(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;");
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getObjectSaveStatement()
  {
    return m_objectSaveStmt;
  }

  /**
   * bind_aggregate takes three placeholders, all set through getSaveAggregatesStatement.
   */
  public void createSaveAggregatesStatement()
  {
    try {    
      m_saveAggregatesStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_core.bind_aggregate(?,?,?); end;");
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getSaveAggregatesStatement() 
  {
    return m_saveAggregatesStmt;
  }

  public void createSubContextStatement()
  {
    try 
    {
      // This uses the JDBC call-escape syntax with the function result in the first placeholder,
      // unlike the anonymous PL/SQL blocks most other statements use; the Oracle driver accepts
      // both forms.
      m_folderSaveStmt = (OracleCallableStatement) m_conn.prepareCall(
          "{? = call bism_core.create_subcontext_30(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) }");
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getSubContextStatement()
  {
    return m_folderSaveStmt;
  }

  /**
   * Two prepared forms of bism_core.delete_folder exist side by side, one with two placeholders
   * and one with three, each with its own getter.
   */
  public void createDeleteFolder2Statement()
  {
    try 
    {
      m_deleteFolderStmt2 = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_core.delete_folder(?,?); end;");
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getDeleteFolder2Statement() 
  {
    return m_deleteFolderStmt2;
  }

  public void createDeleteFolderStatement()
  {
    try 
    {
      m_deleteFolderStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_core.delete_folder(?,?,?); end;");
    }
    catch (SQLException se) 
    {
    }
  }
	
  public OracleCallableStatement getDeleteFolderStatement() 
  {
    return m_deleteFolderStmt;
  }

  public void createCopyStatement()
  {
    try 
    {
      // The SQL text comes from the SQLBuilder rather than a literal, so the builder must be
      // non-null; after close() it is null, and this call then throws a NullPointerException that
      // the SQLException handler does not catch.
      String copyObjectSQL = m_sqlBuilder.getCopyObjectSQL();			    
      m_copyObjectStmt = (OracleCallableStatement) 
                  m_conn.prepareCall(copyObjectSQL);
    }
    catch (SQLException se) 
    {
    }
  }
	
  public OracleCallableStatement getCopyStatement() 
  {
    return m_copyObjectStmt;
  }
	
  public void createMoveStatement()
  {
    try 
    {
      // Follows the same pattern as createCopyStatement, taking its SQL text from the builder.
      String moveObjectSQL = m_sqlBuilder.getMoveObjectSQL();			    
      m_moveObjectStmt = (OracleCallableStatement) 
                  m_conn.prepareCall(moveObjectSQL);
    }
    catch (SQLException se) 
    {
    }
  }
	
  public OracleCallableStatement getMoveStatement() 
  {
    return m_moveObjectStmt;
  }

  /**
   * The list, list_bindings and list_dependents calls each return their result through the first
   * placeholder.
   */
  public void createListStatement()
  {
    try {
      m_listStmt = m_conn.prepareCall(
          "{ ? = call bism_core.list(?,?) }"); 
    }
    catch (SQLException se) 
    {
    }
  }
        
  public CallableStatement getListStatement()
  {
    return m_listStmt;
  }
	
  public void createListBindingsStatement() 
  {
    try {
      // This is stored as OracleCallableStatement, but its getter hands it out as a plain
      // CallableStatement.
      m_listBindingsStmt = (OracleCallableStatement) m_conn.prepareCall(
          "{ ? = call bism_core.list_bindings(?,?) }"); 
    }
    catch (SQLException se) 
    {
    }
  }

  public CallableStatement getListBindingsStatement()
  {
    return m_listBindingsStmt;
  }

  public void createEntriesStatement() 
  {
    try 
    {
      m_entriesStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin ? := bism_core.entries(?,?); end;"); 
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getEntriesStatement() 
  {
    return m_entriesStmt;
  }

  /**
   * The add, remove and set entries calls all use the _30 procedures with seven arguments; remove
   * also returns a value through a leading placeholder.
   */
  public void createAddEntriesStatement() 
  {
    try 
    {
      m_addEntriesStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_core.add_entries_30(?,?,?,?,?,?,?); end;"); 
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getAddEntriesStatement() 
  {
    return m_addEntriesStmt;
  }

  public void createRemoveEntriesStatement() 
  {
    try 
    {
      m_removeEntriesStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin ? := bism_core.remove_entries_30(?,?,?,?,?,?,?); end;"); 
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getRemoveEntriesStatement() 
  {
    return m_removeEntriesStmt;
  }

  public void createSetEntriesStatement() 
  {
    try 
    {
      m_setEntriesStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_core.set_entries_30(?,?,?,?,?,?,?); end;"); 
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getSetEntriesStatement() 
  {
    return m_setEntriesStmt;
  }
	
  public void createSetPrivStatement() 
  {
    try 
    {
      // Prepared without a cast, so this works with any driver's CallableStatement.
      m_setPrivStmt =  m_conn.prepareCall("begin bism_core.set_privilege(?,?,?,?);end;"); 
    }
    catch (SQLException se) 
    {
    }
  }
	
  public CallableStatement getSetPrivStatement() 
  {
    return m_setPrivStmt;
  }

  public void createCheckUserPrivStatement() 
  {
    try 
    {
      // The leading placeholder holds the function's result, which callers read after executing
      // the statement.
      m_checkUserPrivilegeStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin ? := bism_core.check_user_privileges(?,?,?); end;"); 
    }
    catch (SQLException se) 
    {
    }
  }
	
  public OracleCallableStatement getCheckUserPrivStatement() 
  {
    return m_checkUserPrivilegeStmt;
  }

  public void createGetAttrStatement() 
  {
    try 
    {
      m_getAttrStmt = m_conn.prepareCall(
          "begin ? := bism_core.get_attributes(?,?,?); end;"); 
    }
    catch (SQLException se) 
    {
    }
  }

  public CallableStatement getGetAttrStatement() 
  {
    return m_getAttrStmt;
  }

  public void createLookupStatement() 
  {
    try 
    {
      m_lookupStmt = (OracleCallableStatement) m_conn.prepareCall(
          "begin bism_core.lookuphelper(?,?,?,?,?,?); end;"); 
    }
    catch (SQLException se) 
    {
    }
  }

  public OracleCallableStatement getLookupStatement() 
  {
    return m_lookupStmt;
  }

  public void createFetchObjStatement1() 
  {
    try 
    {
      m_fetchObjectsStmt1 = m_conn.prepareCall(
          "{? = call bism_core.fetch_objectsSQL2(?,?,?)}");
    }
    catch (SQLException se) 
    {
    }
  }

  public CallableStatement getFetchObjStatement1() 
  {
    return m_fetchObjectsStmt1;
  }

  public void createListDependentsStatement()
  {
    try
    {
      m_listDependentsStmt = m_conn.prepareCall(
          "{ ? = call bism_core.list_dependents(?,?,?) }"); 
    }
    catch (SQLException se) 
    {
    }
  }
    
  public CallableStatement getListDependentsStatement()
  {
    return m_listDependentsStmt;
  }
  
  public void createSetAutoCommitStatement()
  {
    try {
      // Calls a procedure with no return value; its single placeholder is bound by the caller.
      m_setAutoCommitStmt = m_conn.prepareCall(
          "{ call bism_core.set_auto_commit(?) }"); 
    }
    catch (SQLException se) {
    }
  }

  public CallableStatement getSetAutoCommitStatement()
  {
    return m_setAutoCommitStmt;
  }
  
  public void close() throws BINamingException
  {
    // Failures while closing the first four statements are gathered here: each one is passed,
    // together with the previous value, to JdbcAdapterExceptionHandler.getBINamingException, and
    // its result replaces nE.
    BINamingException nE = null;
    
    try 
    {
      if(m_associateStmt != null) 
        m_associateStmt.close();
    }
    catch(SQLException e)
    {
      nE = JdbcAdapterExceptionHandler.getBINamingException(e, nE);
    }
    try 
    {
      if (m_dissociateStmt != null)   
        m_dissociateStmt.close();
    }
    catch(SQLException e)
    {
      nE = JdbcAdapterExceptionHandler.getBINamingException(e, nE);
    }
    try
    {
      if (m_getAssociateStmt != null) 
        m_getAssociateStmt.close();
    }
    catch(SQLException e)
    {
      nE = JdbcAdapterExceptionHandler.getBINamingException(e, nE);
    }
    try 
    {
      if (m_verifySourceStmt != null) 
        m_verifySourceStmt.close();
    }
    catch(SQLException e)
    {
      nE = JdbcAdapterExceptionHandler.getBINamingException(e, nE);
    }
      
    // Only references are dropped here and the connection itself is not closed by this method; the
    // statements closed below were already prepared, so closing them does not need m_conn.
    m_conn = null;
    m_thisUserId = null;
    m_jdbcCommonUtil = null;
    m_sqlBuilder = null;
    
    // Each remaining statement is closed in its own try block so that one failure does not stop
    // the others, and its field is set to null whether close succeeds or throws.
    try 
    {
      if (m_checkUserPrivilegeStmt != null)
      {
        m_checkUserPrivilegeStmt.close();
        m_checkUserPrivilegeStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_checkUserPrivilegeStmt = null;
    }
    try
    {
      if(m_getAttrStmt != null)
      {
        m_getAttrStmt.close();
        m_getAttrStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_getAttrStmt = null;
    }
    try
    {
      if(m_lookupStmt != null)
      {
        m_lookupStmt.close();
        m_lookupStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_lookupStmt = null;
    }
    try
    {
      if(m_fetchObjectsStmt1 != null)
      {
        m_fetchObjectsStmt1.close();
        m_fetchObjectsStmt1 = null;
      }
    }
    catch(SQLException e)
    {
      m_fetchObjectsStmt1 = null;
    }
    try
    {
      if(m_objectSaveStmt != null)
      {
        m_objectSaveStmt.close();
        m_objectSaveStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_objectSaveStmt = null;
    }
    try
    {
      if(m_saveAggregatesStmt != null)
      {
        m_saveAggregatesStmt.close();
        m_saveAggregatesStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_saveAggregatesStmt = null;
    }
    try
    {
      if(m_listDependentsStmt != null)
      {
        m_listDependentsStmt.close();
        m_listDependentsStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_listDependentsStmt = null;
    }
    try
    {
      if(m_setPrivStmt != null)
      {
        m_setPrivStmt.close();
        m_setPrivStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_setPrivStmt = null;
    }
    try
    {
      if(m_setEntriesStmt != null)
      {
        m_setEntriesStmt.close();
        m_setEntriesStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_setEntriesStmt = null;
    }
    try
    {
      if(m_removeEntriesStmt != null)
      {
        m_removeEntriesStmt.close();
        m_removeEntriesStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_removeEntriesStmt = null;
    }
    try
    {
      if(m_addEntriesStmt != null)
      {
        m_addEntriesStmt.close();
        m_addEntriesStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_addEntriesStmt = null;
    }
    try
    {
      if(m_entriesStmt != null)
      {
        m_entriesStmt.close();
        m_entriesStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_entriesStmt = null;
    }
    try
    {
      if(m_listBindingsStmt != null)
      {
        m_listBindingsStmt.close();
        m_listBindingsStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_listBindingsStmt = null;
    }
    try
    {
      if(m_listStmt != null)
      {
        m_listStmt.close();
        m_listStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_listStmt = null;
    }
    try
    {
      if(m_moveObjectStmt != null)
      {
        m_moveObjectStmt.close();
        m_moveObjectStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_moveObjectStmt = null;
    }
    try
    {
      if(m_copyObjectStmt != null)
      {
        m_copyObjectStmt.close();
        m_copyObjectStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_copyObjectStmt = null;
    }
    try
    {
      if(m_folderSaveStmt != null)
      {
        m_folderSaveStmt.close();
        m_folderSaveStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_folderSaveStmt = null;
    }
    try
    {
      if(m_deleteFolderStmt2 != null)
      {
        m_deleteFolderStmt2.close();
        m_deleteFolderStmt2 = null;
      }
    }
    catch(SQLException e)
    {
      m_deleteFolderStmt2 = null;
    }
    try
    {
      if(m_deleteFolderStmt != null)
      {
        m_deleteFolderStmt.close();
        m_deleteFolderStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_deleteFolderStmt = null;
    }
    try
    {
      // This is the last statement closed; with m_conn and m_sqlBuilder now null, the create
      // methods need setConnection to be called again, and the copy and move creators also need a
      // builder, which no setter here provides.
      if(m_setAutoCommitStmt != null)
      {
        m_setAutoCommitStmt.close();
        m_setAutoCommitStmt = null;
      }
    }
    catch(SQLException e)
    {
      m_setAutoCommitStmt = null;
    }
  }
}
