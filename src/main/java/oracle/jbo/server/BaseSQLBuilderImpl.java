package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.sql.DataSource;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeLoadException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.DMLException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.RowAlreadyDeletedException;
import oracle.jbo.RowInconsistentException;
import oracle.jbo.RowSet;
import oracle.jbo.TooManyObjectsException;
import oracle.jbo.Transaction;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.common.CommonMessageBundle;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboTypeMap;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.domain.BlobDomainInterface;
import oracle.jbo.domain.NullValue;
import oracle.jbo.domain.TypeFactory;

/**
 *  This class provides methods for database specific SQL operations.<br><br>To add support for another
 *  database, create a new XXXSQLBuilderImpl  class that extends this class,
 *  and override the relevant methods.<br>
 *
 **/
public abstract class BaseSQLBuilderImpl implements SQLBuilder, ViewCriteriaAdapter {
  static final String ORACLE_ROWID_COLUMN = "ROWID";
  static final char QOT = '\'';
  static final String QOTSTR = "'";
  static final String LIKE_QOT = "LIKE '";
  static final String LIKE = "LIKE";
  static final String IS = "IS";
  static final String IN = "IN";
  static final String NOT = "NOT";
  static final String NULL = "NULL";
  static final String BETWEEN = "BETWEEN";

  /** populates the JBO type map entries for this database **/
  public BaseSQLBuilderImpl() {
     // This runs from the constructor, so a subclass's getTypeMapName() is called before that
     // subclass's own field initializers run. It must not depend on its instance fields.
     populateJboTypeMapEntries();
  }

    /** returns default JDBC Binding style */
  public int getDefaultBindingStyle() {
    return 0;
  }

  public abstract String getVersion();
  public abstract String getDbType();
  public abstract String getTypeMapName();
  public abstract String getPersistManagerClassName();
  public abstract String getDbTimeQuery();
  public abstract String getDropTableSQL(String tableName);
  public abstract String getCreateSequenceInsertTriggerSQL(String seqName, String tableName, String colName, String triggerName); 
  public abstract String getCreateSequenceSQL(String tableName, int startValue);
  public abstract String getDropSequenceSQL(String seqName);


  protected abstract String getJDBCDriverClassName();
  public abstract boolean isDisplayBindValueUI();

  /**
   *  Loads the JDBC driver class returned by getJDBCDriverClassName().
   *  A missing driver class is only reported to the diagnostics.
   *
   * @exception SQLException
   */
  public void doRegisterDefaultDriver() throws SQLException {
    // check for driver class
    try {
      // Loading the class runs the driver's static initializer, which registers JDBC drivers with
      // DriverManager. A missing class is only logged, not thrown.
      Class.forName(getJDBCDriverClassName());

      if (Diagnostic.isOn()) {
        Diagnostic.println(getDbType() + " SQLBuilder: Registered driver: " + getJDBCDriverClassName());
      }
    }catch (ClassNotFoundException cnfe) {
      if (Diagnostic.isOn())
        Diagnostic.println(getDbType() + " SQLBuilder: Failed to load driver: " +
                            getJDBCDriverClassName());
    }

    if (JDBCInteract.mDoTrace)
      JDBCInteract.header();
  }


  /**
   *  JDBC batching is not implemented by this builder; always throws.
   *
   * @exception SQLException
   */
  public void executeBatch(PreparedStatement sqlStmt) throws SQLException {
    throw new JboException("SendBatch Not Implemented");
  }

  
  /**
   *  Default implementation
   */
  protected boolean shouldSkipDML(EntityImpl entityObject, int operation, TransactionEvent e) {
    return (entityObject.isPostedToDB());
  }


   /**
     * Performs insert/update/delete's for the given entityObject.
     * This method must complete and report (via an Exception) if the DML failed.
     *
     * @exception DMLException thrown when SQL reports an error on the DML
     *******************************************************************************
     */
  public void doEntityDML(EntityImpl entityObject, int operation, TransactionEvent e) {
    // By default an entity already posted to the database is skipped, so the same change is not
    // sent twice within a post.
    if (this.shouldSkipDML(entityObject, operation, e)) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("Skip posting ... (" + DMLException.getOperationString(operation)+ ")");
      }
      return;
    }

    if (Diagnostic.isOn())
      Diagnostic.println("BaseSQLBuilder Executing DML ... (" + DMLException.getOperationString(operation)+ ")");
       
    PreparedStatement stmt = null;
    EntityDefImpl ebi = entityObject.mEbi;
    StringBuffer stmtTxt = new StringBuffer(200);
    HashMap attrIndexes = new HashMap(10);
    AttributeDefImpl[] retAttrArray = null;
    AttributeDefImpl[] retKeyArray = null;
    
    if (Diagnostic.isOn())
      Diagnostic.println("Executing DML...");

    boolean batchable = entityObject.getEntityCache().isBatchable(operation);

    // Operation codes are 1 insert, 2 update and 3 delete. A delete retrieves nothing, so both
    // arrays stay null. Any other code throws before SQL is built.
    switch (operation) {
      case 1: // insert
        retAttrArray = ebi.getRetrievedOnInsertAttributes();
        retKeyArray = ebi.getRetrievedOnInsertPrimaryKeys();
        break;
      case 2: // update
        retAttrArray = ebi.getRetrievedOnUpdateAttributes();
        retKeyArray = ebi.getRetrievedOnUpdatePrimaryKeys();
        break;
      case 3: // delete
        break;
      default: 
        throw new IllegalArgumentException("");
    }

    //Build and execute SQL statement for DML
    
    StringBuffer dml = entityObject.buildDMLStatement(operation, ebi.getAttributeDefImpls(), retAttrArray, retKeyArray, batchable);
    stmtTxt.append(" ").append(dml) ;

    if (Diagnostic.isOn())
      Diagnostic.println(stmtTxt.toString());

    try {
      if (stmtTxt.length() != 0) {
        stmt = entityObject.getDBTransactionImpl().createCallableStatement(stmtTxt.toString(), 1);

        // attrIndexes is filled during binding with bind position to attribute, and only those
        // positions are read back after execute.
        entityObject.bindDMLStatement(operation, stmt, ebi.getAttributeDefImpls(), retAttrArray, retKeyArray, attrIndexes, batchable);
        stmt.execute();
        // Set only after execute returns. A failing statement leaves the entity unposted, and
        // shouldSkipDML does not skip it on the next attempt.
        entityObject.setPostedToDB(true);
        if (JDBCInteract.mDoTrace)
          JDBCInteract.execute(stmt);
             
        //Handle retrieving data after insert or update
        int attrCount = attrIndexes.size();
        int count=0;
        int[] attrs = new int[attrCount];
        Object[] origs = new Object[attrCount];

        Key oldPK = null;
        boolean refreshNeeded = false;
        boolean refreshPK = (retKeyArray != null && retKeyArray.length > 0);

        if (refreshPK) {
          // for now, always refresh all...
          oldPK = entityObject.getPrimaryKey();
          refreshNeeded = true;
        } 
        else if (retAttrArray != null && retAttrArray.length > 0) {
          refreshNeeded = true;
        }

        if (attrIndexes.size() > 0) {
          Iterator iter = attrIndexes.keySet().iterator();
          while (iter.hasNext()) {
            Integer ordinalVal = (Integer) iter.next();
            AttributeDefImpl as = (AttributeDefImpl) attrIndexes.get(ordinalVal);
            int atIndex = as.getIndex();
            Object origVal = entityObject.mData.get(atIndex);            
            // Saves the value held before the DML as the original, but only when no original is
            // recorded yet and the attribute is not retrieved on insert (for an insert) or on
            // update (for an update).
            if (!(entityObject.mOrigData.isPopulated(atIndex)) &&
                            !((operation == 1) &&
                              (as.isRetrievedOnInsert())) &&
			    !((operation == 2) &&
			      (as.isRetrievedOnUpdate()))) {
              entityObject.mOrigData.set(atIndex,origVal);
            }
            entityObject.populateAttribute(atIndex, as.loadFromStatement(stmt, ordinalVal.intValue(), entityObject.getDBTransaction()));
            // Only attributes that end up populated are reported, so count can end below
            // attrCount.
            if (entityObject.isAttributePopulated(atIndex)) {
              attrs[count] = atIndex;
              origs[count++] = origVal;
            }
          }
          // A retrieved key can differ from the key the entity was cached under. The cache entry
          // is re-keyed from oldPK, and for an insert the new child entities get the new foreign
          // key values.
          if (refreshPK) {
            // refresh PK - check for change and notify interested parties
            // if key changed, replace PK in entitycache and
            // in newly created entities, replace the FK for the children
            if (oldPK == null || !oldPK.equals(entityObject.getPrimaryKey())) {
                entityObject.getEntityCache().replace(entityObject, oldPK);

                if (operation == 1) {
                    entityObject.refreshFKInNewContainees();
                }
            }
          }
                       
          // When some attributes were not populated, both arrays are cut to count. For example,
          // with attrCount 3 and count 2, two indexes and two old values are reported.
          if (count == attrCount) {
            entityObject.notifyAttributesChanged(attrs, origs);
          } else {
            // only some of the attributes are populated
            int[] trimmedAttrs = new int[count];
            Object[] trimmedVals = new Object[count];
            System.arraycopy(attrs, 0, trimmedAttrs, 0, count);
            System.arraycopy(origs, 0, trimmedVals, 0, count);
            entityObject.notifyAttributesChanged(trimmedAttrs, trimmedVals);
          }
        } else {
          // Nothing came back through statement parameters, so retrieved attributes and keys are
          // reloaded with a separate select.
          if (refreshNeeded) {
            entityObject.internalRefreshSQL(operation, oldPK, retKeyArray, retAttrArray);
          }
        }
      }
    } catch (java.sql.SQLException sqle) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("SQL92SQLBuilderImpl.doEntityDML failed...");
        Diagnostic.println("X/Open SQL State is: " + sqle.getSQLState());
        Diagnostic.printStackTrace(sqle);
      }
      if (sqle.getNextException() != null) {
        if (Diagnostic.isOn())
          Diagnostic.println("more sqlerrors on stack");
      }
      // The statement text goes into the DMLException so the failing SQL can be reported with the
      // SQL error.
      throw new DMLException(operation, entityObject, entityObject.getTransPostHandle(), stmtTxt.toString(),sqle);

    } finally {
      // Close errors are swallowed so they cannot replace a DMLException already being thrown.
      if (stmt != null) {
        try { 
          stmt.close();
          if (JDBCInteract.mDoTrace)
            JDBCInteract.closeStmt(stmt);
        }
        catch (SQLException closeex) { }
      }
    }
  }




  /**
   *  Performs the DB select for given EntityObject
   *
   * @param entityObject
   * @param forLock
   * @exception DMLException
   */
  public void doEntitySelect(EntityImpl entityObject,
                             boolean forLock) {
    if (Diagnostic.isOn())
      Diagnostic.println("BaseSQLBuilderImpl Executing doSelect ... (" + forLock + ")");
    PreparedStatement stmt = null;          
    String tableName = entityObject.mEbi.getSource();
    AttributeDefImpl[] attrList = entityObject.mEbi.getAttributeDefImpls();
    AttributeDefImpl[] keyList = entityObject.mEbi.getPrimaryKeys();
    EntityCache entityCache = entityObject.getEntityCache();
    DBTransactionImpl txn = entityObject.getDBTransactionImpl();

    // LOCK and FAULT-IN statements are cached separately in the entity cache, keyed by forLock.
    // This works because their text depends only on the entity definition and the primary key.
    if (capabilityCanReuseLockStatements()) {
      stmt = entityCache.getPreparedSelectStatement(forLock);
    } // if reuse statements enabled
    else {
      if (Diagnostic.isOn())
        Diagnostic.println("Skipping attempt to reuse LOCK or FAULT-IN statement");
    }    
     
    if (stmt == null) {
      if (Diagnostic.isOn())
        Diagnostic.println("Generating new " + (forLock ? "LOCK" : "FAULT-IN") + " statement");            
      StringBuffer stmtTxt = new StringBuffer(100);
      buildSelectString(stmtTxt, tableName, attrList, false);

      // append where clause
      entityObject.buildWhereClause(stmtTxt, keyList, null /*ROWID*/);

      String stmtString ="";
    
      if (forLock) {
        String trailer = getSqlVariantLockTrailer();
        if (trailer != null)  
          stmtTxt.append(" " + trailer);
        stmtString = stmtTxt.toString();
        if (Diagnostic.isOn())
          Diagnostic.println("Executing LOCK..." + stmtString);
      } 
      else {
        stmtString = stmtTxt.toString();
        if (Diagnostic.isOn())
          Diagnostic.println("Executing FAULT-IN..." + stmtString);
      }
    
      stmt = entityCache.createPreparedStatement(stmtString, forLock, 1);
    }else{
      if (Diagnostic.isOn()) 
        Diagnostic.println("Reusing prepared " + (forLock ? "LOCK" : "FAULT-IN") + " statement");
    }
    
    ResultSet rset = null;
    try {     
      // A reused statement may still hold the binds of an earlier entity.
      stmt.clearParameters();                        
      // Binding starts at 1 with no row id, which matches the where clause built above with a null
      // row id.
      bindWhereClause(entityObject, stmt, null, 1);

      if (Diagnostic.isOn()) {
      }

      rset = stmt.executeQuery();
      if (JDBCInteract.mDoTrace)
        JDBCInteract.executeQuery(stmt);

      if (rset.next()) {
        // notify interested parties that row is locked (if locking)
        if (forLock)
          entityObject.setLocked(true);    

        boolean rowConsistent = true;
        AttributeDefImpl[] attrDefs = entityObject.getEntityDef().getAttributeDefImpls();
        // Columns are numbered only over persistent attributes, in attribute order, which is how
        // buildSelectString lists them. For example, with attributes persistent, transient,
        // persistent, columns 1 and 2 go to indexes 0 and 2.
        int nextCol = 1;
        int attrCount = entityObject.getAttributeCount();
        SparseArray freshValues = new SparseArray(attrCount);
        // load attribute data from select into freshvalues array...
        for (int i = 0; i < attrCount; i++) {
          if (attrDefs[i].getAttributeKind() == AttributeDef.ATTR_PERSISTENT) { // now load persistent attributes
            freshValues.set(i, attrDefs[i].loadFromResultSet(rset, nextCol++, txn));
          }
        }

        // A second row for one primary key means the key does not identify a single row.
        if (rset.next())
          throw new TooManyObjectsException(entityObject.getEntityDef().getFullName(), entityObject.getPrimaryKey());

        // The statement goes back to the cache before the consistency check, which may throw.
        entityCache.freeStatement(stmt);

        // without a lock, entities in post state 1 skip the consistency check
        if (forLock || entityObject.getPostState() != 1)
          rowConsistent = entityObject.checkConsistency(freshValues, forLock);

        // notify any attribute changes after this reload...
        int count=0;
        int[] attrs = new int[attrCount];
        Object[] origs = new Object[attrCount];

        for (int i = 0; i < attrCount; i++) {
          if (attrDefs[i].mKind == AttributeDef.ATTR_PERSISTENT) {
            // A locally changed value is kept, and only its original is replaced by the database
            // value. A later update or lock check then compares against what the database holds
            // now.
            if (!entityObject.isAttributeChanged(i)) {
              // Local field not marked as changed, so update with DB value
              if (entityObject.isAttributePopulated(i)) {
                attrs[count] = i;
                origs[count++] = entityObject.mData.get(i);
              }
              entityObject.populateAttribute(i, freshValues.get(i));
            } else {
              // Field was changed locally, keep current value
              // Update Original Data  with fresh values from DB
              entityObject.mOrigData.set(i, freshValues.get(i));
            }
          }
        }

        // Listeners are told about the refreshed values before the inconsistency is thrown, so the
        // row already shows the database state.
        if (!rowConsistent) {
          if (count == attrCount){
            // changed no need to shrink array
            entityObject.notifyAttributesChanged(attrs, origs);
          } else {
            // shrink arrays as not all attributes changed
            int[] trimmedAttrs = new int[count];
            Object[] trimmedVals = new Object[count];
            System.arraycopy(attrs, 0, trimmedAttrs, 0, count);
            System.arraycopy(origs, 0, trimmedVals, 0, count);
            
            entityObject.notifyAttributesChanged(trimmedAttrs, trimmedVals);
          }
          if (Diagnostic.isOn())
            Diagnostic.println("ERROR: RowInconsistency detected - throwing...");

          throw new RowInconsistentException(entityObject.getPrimaryKey());
        }
      } else {
        // No row for the key means the row was deleted in the database since it was read.
        throw new RowAlreadyDeletedException(true, entityObject.getEntityDef().getName(), 
                                             entityObject.getPrimaryKey());
      }
    } catch (java.sql.SQLException sqle) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("SQL failure in doSelect for " + (forLock ? "LOCK" : "FAULT-IN") +"'" + sqle.getMessage() + "'");
        Diagnostic.println("SQLcode=" + sqle.getErrorCode());        
      }

      // The statement is handed back to the cache on failure as well as on success.
      entityCache.freeStatement(stmt);
      throw new DMLException(CSMessageBundle.class, entityObject, entityObject.getTransPostHandle(), "26080",
                             new Object[] { entityObject.getEntityDef().getName() }, sqle);
    } catch (Exception jE) {
      if (Diagnostic.isOn()) {
      }
      
      entityCache.freeStatement(stmt);
      // JboExceptions, including TooManyObjectsException and RowInconsistentException from above,
      // pass through unchanged. Anything else is wrapped as DMLException 26080.
      if (jE instanceof JboException) {
        throw (JboException) jE;
      }
      if (Diagnostic.isOn()) {
        Diagnostic.println("SQL92SQLBuilderImpl.doEntitySelect failed...");
        Diagnostic.printStackTrace(jE);
      }

      throw new DMLException(CSMessageBundle.class, entityObject, entityObject.getTransPostHandle(), "26080",
                             new Object[] { entityObject.getEntityDef().getName() }, jE);
    } finally {
      if (rset != null) {
        try { rset.close(); } catch (SQLException ign) { }
      }
    }
  }

  /**
   *  NOP for this database
   */
    public void setSavepoint(Connection conn, String name) throws java.sql.SQLException {
        if(Diagnostic.isOn())
            Diagnostic.println( "BaseSQLBuilder: setSavepoint '" + name + "' ignored" );
    }

  /**
   *  NOP for this database
   */
    public void rollbackToSavepoint(Connection conn, String name) throws java.sql.SQLException {
        if(Diagnostic.isOn())
            Diagnostic.println( "BaseSQLBuilder: rollbackToSavepoint '" + name + "' ignored" );
    }

  /**
   *  NOP for this database
   */
    public void releaseSavepoint(Connection conn, String name) throws java.sql.SQLException {
        if(Diagnostic.isOn())
            Diagnostic.println( "BaseSQLBuilder: releaseSavepoint '" + name + "' ignored" );
    }

  /**
   *  NOP for this database
   */
  public void doStatementSetRowPrefetch(Statement s, int prefetch) throws SQLException {
    if (Diagnostic.isOn()) {
        }
  }

  /**
   *  NOP for this database
   */
  public void doStatementSetBindingStyle(Statement s, int style) {
    if (style != 0) {
      if (Diagnostic.isOn()) {
      }
    }
  }

  /**
   *  NOP for this database
   */  
  public void doStatementSetBindingStyleDefault(Statement s) {
    doStatementSetBindingStyle(s, getDefaultBindingStyle());
  }



  /**
   *  Called at Select time, to speed up loading by defining some things - NOP for
   *  this database
   *
   * @param s
   * @param columnIndex
   * @param dataType
   */
  public void doPreparedStatementDefineColumnType(PreparedStatement s, int columnIndex, int dataType) throws SQLException {
    if (Diagnostic.isOn()) {
    }

  }

  /**
   *  NOP for this database
   *
   * @param s
   * @param attrs
   */
  public void doPreparedStatementDefines(PreparedStatement s, AttributeDefImpl[] attrs) {
      if (Diagnostic.isOn()) {
      }
  }


  /**
   *  Populates the JBO type map entries, either from the configured SQL type map
   *  property or from the type map of this database.
   *
   */
  public void populateJboTypeMapEntries() {
    // see if there is a specific definition for the typemap(s) we should use...
    String properMap = PropertyMetadata.PN_SQLTYPEMAP.getProperty();
    if (properMap != null && properMap.length() > 0) {
      JboTypeMap.populateEntries(properMap);
    } else {
      JboTypeMap.populateEntries(getTypeMapName());
    }

  }

  /**
   * Return true if the given sql type is a numeric type.
   *
   * @param sqlType
   *
   */
  public boolean isNumericType(int sqlType) {
      return JboTypeMap.isNumericType(sqlType);
  }

  /**
   * Return true if the given sql type is Char 
   *
   * @param sqlType
   *
   */
  public boolean isCharType(int sqlType) {
     return JboTypeMap.isCharType(sqlType);
  }

  /**
   * Return true if the given sql type is a stream type.
   *
   * @param sqlType
   *
   */
  public boolean isStreamType(int sqlType) {
      return false;
  }

  /**
   *  Generic implementation of doLoadFromResultSet ....
   *
   * @param attrPos index to (1-based) column position for this attribute
   */
  public Object doLoadFromResultSet(Object attr, Object elem, Class jclass, byte attrLoad, ResultSet rset,
                                    int attrPos, DBTransactionImpl role) {
    // load data into attribute - this is generic, log errors if oracle type is
    // unsupported.
      if (Diagnostic.isOn()) {
      }

    try {
      if (Diagnostic.isOn()) {
      }

      Object colData = rset.getObject(attrPos);
      // wasNull() makes sure SQL NULL reaches TypeFactory as null.
      if (rset.wasNull())
        colData = null;
      Object jo = TypeFactory.getInstance(jclass,colData);
      if (jo instanceof BlobDomainInterface && Diagnostic.isOn()) {
       }

      if (Diagnostic.isOn()) {
      }
     return jo;
    } catch (JboException ajbox) {
       if (Diagnostic.isOn()) {
        Diagnostic.println("LoadFromResultSet failed (" + attrPos + ")");
      }
      // JboExceptions keep their own message. Other failures are wrapped with the 1-based column
      // position and the target Java class.
      throw ajbox;
    } catch (Exception iae) {
       if (Diagnostic.isOn()) {
        Diagnostic.println("LoadFromResultSet failed (" + attrPos + ")");        
      }
      throw new AttributeLoadException(attrPos, jclass, attr != null, iae);
    }
  }

  /**
   *  Generic implementation of doLoadBulkFromResultSet ....
   *
   * @param attrs
   * @param firstAttr
   * @param rset
   * @param firstCol
   * @param role
   * @return
   */
  public Object[] doLoadBulkFromResultSet(AttributeDefImpl[] attrs, int firstAttr,
                                          ResultSet rset, int firstCol, DBTransactionImpl role) {
      if (Diagnostic.isOn()) {
      }

    Object[] ret;
    AttributeDefImpl currAttr = null;
    Class jclass = null;
    Object attr = null;
    
    try {
      // One slot per attribute from firstAttr on. For example, with 5 attributes and firstAttr 2,
      // three values are read from columns firstCol to firstCol+2.
      ret = new Object[(attrs.length - firstAttr)];

      for (int i = firstAttr, j=0; i < attrs.length; i++,j++) {
        currAttr = attrs[i];
        jclass = currAttr.getJavaType();
	attr = currAttr.getTypeFactory();	
        ret[j] = doLoadFromResultSet(currAttr.getTypeFactory(), currAttr.getElemFactory(), jclass,
                                currAttr.getAttrLoad(), rset, firstCol++, role);
      }
      
      return ret;      
    } catch (JboException ajbox) {
       if (Diagnostic.isOn()) {
        Diagnostic.println("LoadBulkFromResultSet failed (" + firstCol + ")");                
      }

      throw ajbox;
    } catch (Exception iae) {
      if (Diagnostic.isOn())     
        Diagnostic.println("LoadBulkFromResultSet failed (" + firstCol + ")");            
      throw new AttributeLoadException(firstCol, jclass, attr != null, iae);      
    }
  }


  /**
   *  Generic implementation of doLoadFromStatement ....
   *
   * @param attr
   * @param elem
   * @param jclass
   * @param s
   * @param attrPos
   * @param txn
   * @return
   */
  public Object doLoadFromStatement(Object attr, Object elem, Class jclass, PreparedStatement s, int attrPos, Transaction txn) {
      if (Diagnostic.isOn()) {
      }
    
    Object objVal = null;    
    // The cast sits outside the try, so a statement that is not a CallableStatement fails with
    // ClassCastException rather than AttributeLoadException. doEntityDML always passes a callable
    // statement.
    CallableStatement cstmt = (CallableStatement)s;
        
    try {  
      if (Diagnostic.isOn()) {
      }

      objVal = cstmt.getObject(attrPos);

      Object jo = TypeFactory.getInstance(jclass,objVal);
    
      if (jo instanceof BlobDomainInterface && Diagnostic.isOn()) {
      }      

      if (Diagnostic.isOn()) {
      }

      return jo;
    } catch (JboException jbox) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("LoadFromStatement failed (" + attrPos + ")");
      }
      throw jbox;
    } catch (Exception iae) {
       if (Diagnostic.isOn()) {
        Diagnostic.println("LoadFromStatement failed (" + attrPos + ")");                
      }
      throw new AttributeLoadException(attrPos, jclass, attr != null, iae);
    }
  }
   

  /**
   *  Called to generate a default ref based on primary key values.
   *  Not supported by this builder: always throws a DMLException (26046).
   *
   * @param eo
   * @return
   * @exception DMLException
   */
  public Object generatePKBasedRef(EntityImpl eo) {
    throw new DMLException(CSMessageBundle.class, eo, eo.getTransPostHandle(), "26046",
                                                   new Object[] { eo.getEntityDef().getName() }, null);
  }


    /**
   *  Called to initialize a Ref and its OID.
   *  Not supported by this builder: always throws a DMLException (26043).
     *
     * @param eo
     */
  public Object[] generateRefAndOID(EntityImpl eo) {
    throw new DMLException(CSMessageBundle.class, eo, eo.getTransPostHandle(), "26043",
                                                   new Object[] { eo.getEntityDef().getName() }, null);
  }

  /**
   *  Returns a random number (as a Long) to use as row id.
   *
   * @param eo
   */
  public Object generateRowID(EntityImpl eo) {
    // Math.random() is in [0,1), so the rounded value ranges from 0 to 1000000 inclusive.
    return new Long(Math.round(Math.random() * 1000000));
  }

  /**
   *  Return a Vector of Table Names that can be displayed to the user.
   *  See getTables().
   *
   * @param conn
   * @param username
   * @param dbSchema
   * @return
   * @exception Exception
   */
  public Vector getTableList(Connection conn, String username, String dbSchema,
                             boolean showTables, boolean showAliases, 
                             boolean showViews, boolean showSnapshots) throws Exception {
    return JboEnvUtil.convertArrayListToVector(getTables(conn, username, dbSchema, 
                                                         showTables, showAliases,
                                                         showViews, showSnapshots));
  }

  /**
   * Used by the TableList UI to return a list of tables
   * that match the criteria
   *
   * @param conn
   * @param username
   * @param scheme
   * @param showTables
   * @param showAliases
   * @param showViews
   * @param showSnapshots
   * @return
   */
  public ArrayList getTables(Connection conn, String username, String scheme, 
                             boolean showTables, boolean showAliases, 
                             boolean showViews, boolean showSnapshots) throws Exception {

    ArrayList list = new ArrayList();
        
    try {
      DatabaseMetaData dbmd = conn.getMetaData();

      final String catalog = null; // no support for catalog
      String schemaPattern = scheme;
      String tableNamePattern = "%";
      String[] types = convertFlags(showTables, showAliases, showViews, showSnapshots);

      // A null schema pattern tells JDBC getTables not to filter by schema. This is used when the
      // database has no schemas in table definitions or when no schema was given.
      if (!dbmd.supportsSchemasInTableDefinitions() || scheme == null || scheme.length() == 0) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("Ignoring database schema for this query");
        }
        schemaPattern = null;
      }
      // Falls back to "." when the driver reports no separator.
      String catalogSeparator = dbmd.getCatalogSeparator();
      if (catalogSeparator == null || catalogSeparator.length() == 0)
          catalogSeparator = ".";

      if (Diagnostic.isOn()) {
        String jdbcCall = "JDBC getTables('" + catalog + "','" + schemaPattern + "','" +
                          tableNamePattern + "','" +
                          (showTables ? "TABLE " : " ") +
                          (showAliases ? "ALIAS " : " ") +
                          (showViews ? "VIEW " : " ") +
                          (showSnapshots ? "SNAP " : " ") +
                          "')";
        Diagnostic.println(jdbcCall);
      }

      ResultSet tblList = dbmd.getTables(catalog, schemaPattern, tableNamePattern, types);
      while (tblList.next()) {
        String schemaName = null;
        try {
          schemaName = tblList.getString("TABLE_SCHEM"); //Schema
        } catch (SQLException ignore) {
          // driver does not support TABLE_SCHEM
          schemaName = null;
        }
        String tableName = tblList.getString("TABLE_NAME");
        String qualTable = null;

        // Tables in the user's own schema, or without a schema, are listed bare. Others are
        // qualified, for example "HR" + "." + "EMP" gives "HR.EMP".
        if (!dbmd.supportsSchemasInTableDefinitions() || schemaName == null || username.equals(schemaName)) {
          qualTable = tableName;
        } else {        
          qualTable = schemaName + catalogSeparator + tableName;
        }

        if (qualTable != null) {
          list.add(qualTable);
        }
      }
      
    } catch (Exception jdbcEx) {
     if (Diagnostic.isOn()) {
       Diagnostic.printStackTrace(jdbcEx);
     }
    }
    return list;
  }

  /**
   * Converts the boolean flags to table, alias, view, snapshot,
   * into a String array with the correct JDBC types.
   *
   * @param showTables
   * @param showAliases
   * @param showViews
   * @param showSnapshots
   * @return
   */
  protected String[] convertFlags(boolean showTables, boolean showAliases, boolean showViews, boolean showSnapshots) {
    // The array holds exactly one entry per true flag. For example, tables and views give
    // {"TABLE", "VIEW"}, and all flags false gives an empty array.
    int nitems = 0;

    if (showTables) nitems++;
    if (showAliases) nitems++;
    if (showViews) nitems++;
    if (showSnapshots) nitems++;
        
    String[] types = new String[nitems];
    int counter = 0;

    if (showTables) types[counter++]="TABLE";
    if (showAliases) types[counter++]="ALIAS";
    if (showViews) types[counter++]="VIEW";
    if (showSnapshots) types[counter++]="SNAPSHOT";

    return types;
  }

    /**
   * Return Schemas Collection<br>
   * On databases without schemas, the schema list will be empty
   */
  public Vector getSchemaList(Connection conn) throws Exception {   
    return JboEnvUtil.convertArrayListToVector(getSchemas(conn));
  }

  /**
   * Return Schemas - for use in UI app
   */
  public ArrayList getSchemas(Connection conn) throws Exception {
    ArrayList schemaList = new ArrayList();

    // A null connection gives an empty list, as does a database that does not use schemas.
    if (conn != null) {
      DatabaseMetaData dbmd = conn.getMetaData();

      if (dbmd.supportsSchemasInTableDefinitions()) {
        ResultSet s = dbmd.getSchemas();

        while (s.next()) {
          schemaList.add(s.getString(1));
        }

        s.close();          
      } else {
        if (Diagnostic.isOn()) {
          Diagnostic.println("WARNING: database doesn't use schemas");
        }
      }
    }
    return schemaList;    
  }

  /**
   *  Returns a String to use in a warning dialog
   *
   * @param action
   * @return
   */
  protected String getWarningText(String action) {
    String dbType = getDbType();
    return "WARNING: SQLBuilder '" + dbType + "' " + action;
  }


  /**
   * Return a stringbuffer version of the update statement that will
   * be used when posting EOs. Depending on the entity definition this
   * updates only the changed columns or all populated columns.
   * Returns null if there is nothing to update.
   *
   * @param eo
   * @param attrArray
   * @return
   */
  public StringBuffer buildUpdateStatement(EntityImpl eo, AttributeDefImpl[] attrArray,
                                           AttributeDefImpl[] returnParams, AttributeDefImpl[] keys,
                                           boolean isBatchable) {
    
    EntityDefImpl ebi = eo.mEbi;    
    String source = ebi.mSource;
    String aliasName = ebi.getAliasName();
    AttributeDefImpl[] keyAttrs = ebi.mPrimaryKeys;
    StringBuffer stmtText = new StringBuffer(100);
    boolean first = true;
    boolean updateChangedColumns = eo.getEntityDef().isUpdateChangedColumns();
        
    stmtText.append("UPDATE ").append(source).append(" ").append(aliasName).append(" SET ");
    for (int i = 0; i < attrArray.length; i++) {      
      AttributeDefImpl as = attrArray[i];      
      if (as.getAttributeKind() == AttributeDef.ATTR_PERSISTENT) {
        if (!as.getColumnName().equals(ORACLE_ROWID_COLUMN)) {
          // This column choice must match bindUpdateStatement exactly, or the bind positions
          // shift. It takes changed attributes when the entity definition updates changed columns
          // only, and populated attributes otherwise. ROWID is never set.
          if (updateChangedColumns ? eo.isAttributeChanged(as.getIndex()) : eo.isAttributePopulated(as.getIndex())) {
            if (first)
              first = false;
            else
              stmtText.append(",");

            stmtText.append(as.getColumnName()).append("=?");
          }
        }
      }
    }

    // No column qualifies, so there is no statement, and null tells the caller nothing needs
    // updating.
    if (first)
      return null;

    // The WHERE placeholders follow the SET placeholders. For example: "UPDATE DEPT d SET
    // DNAME=?,LOC=? WHERE DEPTNO=?".
    eo.buildWhereClause(stmtText, keyAttrs, getROWID(eo));

    return stmtText;
  }


    /**
   * Binds the attribute values of the insert statement in the order that the
   * attributes appear in the given array. Returns the next bind position.
   *
   * @param eo
   * @param stmt
   * @param attributes
   * @param attrIndexes
   * @exception SQLException
   */
  public int bindInsertStatement(EntityImpl eo, PreparedStatement stmt,
                                    AttributeDefImpl[] attributes,
                                    AttributeDefImpl[] returnParams, AttributeDefImpl[] keys,
                                    HashMap attrIndexes, boolean isBatchable) throws SQLException {
    DBTransactionImpl role = null;
    int bindPos = 1;
    Object sdo = null;
    AttributeDefImpl attr = null;

    boolean updateChangedColumns = eo.mEbi.isUpdateChangedColumns();

    role = eo.getDBTransactionImpl();

    for (int i = 0; i < attributes.length; i++) {
      attr = attributes[i];

      if (attr.getAttributeKind() == AttributeDef.ATTR_PERSISTENT) {
        if (!attr.getColumnName().equals(ORACLE_ROWID_COLUMN)) {
          // Same filter as buildInsertStatement, so every "?" in the insert gets exactly one
          // value, in column order.
          if (updateChangedColumns ? eo.isAttributeChanged(attr.getIndex()) : eo.isAttributePopulated(attr.getIndex())) {                       
            
            sdo = eo.getAttributeInternal(attr.getIndex());
            if (Diagnostic.isOn()) {
            }
            if (sdo != null)
              sdo = attr.convertToStorage(sdo, role);

            // convertToStorage can yield null, so the null check comes after conversion. Nulls are
            // bound with the attribute's SQL type.
            if (sdo == null) {
                int sqlType = attr.getSQLType();
                stmt.setNull(bindPos++, sqlType);
                 if (JDBCInteract.mDoTrace)
                    JDBCInteract.setNull(stmt, bindPos-1, sqlType, attr);
            } else {
                stmt.setObject(bindPos++, sdo);                
                if (JDBCInteract.mDoTrace)
                    JDBCInteract.setObject(stmt, bindPos-1, sdo, attr);
            }            
          }
        }
      }
    }
 
 
    return bindPos;
  } // bindInsertStatement()


    /**
   * Binds the attribute values of the update statement in the order that the
   * attributes appear in the given array, followed by the where clause.
   * Returns the next bind position.
     *
   * @param eo
   * @param stmt
   * @param attributes
   * @param attrIndexes
   * @exception SQLException
   */
  public int bindUpdateStatement(EntityImpl eo, PreparedStatement stmt,
                                    AttributeDefImpl[] attributes,
                                    AttributeDefImpl[] returnParams, AttributeDefImpl[] keys,
                                    HashMap attrIndexes, boolean isBatchable) throws SQLException {

    DBTransactionImpl role = null;
    int bindPos = 1;
    Object val;
    AttributeDefImpl attr=null;

    boolean updateChangedColumns = eo.mEbi.isUpdateChangedColumns();


    role = eo.getDBTransactionImpl();

    for (int i = 0; i < attributes.length; i++) {
      attr = attributes[i];

      // Only persistent attributes are updated actually - hence
      // we need to adapt to this when calling bind()
      if (attr.getAttributeKind() == AttributeDef.ATTR_PERSISTENT) {
        if (!attr.getColumnName().equals(ORACLE_ROWID_COLUMN)) {
          if (updateChangedColumns ? eo.isAttributeChanged(attr.getIndex()) : eo.isAttributePopulated(attr.getIndex())) {
          val = eo.getAttributeInternal(attr.getIndex());
          
          if (val != null)
            val = attr.convertToStorage(val, role);

          if (val == null) {
            int sqlType = attr.getSQLType();
            stmt.setNull(bindPos++, sqlType);
                if (JDBCInteract.mDoTrace)
                    JDBCInteract.setNull(stmt, bindPos-1, sqlType, attr);                        
          } else {
            stmt.setObject(bindPos++, val);
                if (JDBCInteract.mDoTrace)
                    JDBCInteract.setObject(stmt, bindPos-1, val, attr);                        
          } 
          }// attrChanged
        } // ROWID Check
      } // Persistent check
    }

    // Key values are bound after the SET values, continuing from the next free position.
    bindPos = bindWhereClause(eo, stmt, getROWID(eo), bindPos);

    return bindPos;
  }
 // bindUpdateStatement()



  /**
   *  Binds the primary key values of the where clause and returns the next
   *  bind position.
     *
   * @param eo
   * @param stmt
   * @param rowId
   * @param bindPos
   * @exception SQLException
   */
  public int bindWhereClause(EntityImpl eo, PreparedStatement stmt, Object rowId, int bindPos)
                             throws SQLException {

      // Uses the entity definition's primary keys.
      return eo.bindWhereClause(stmt, eo.mEbi.mPrimaryKeys, rowId, bindPos);
  }


  /**
   *  Binds the optional row id and the (original) values of the given key
   *  attributes of the where clause. Returns the next bind position.
     *
   * @param eo
   * @param stmt
   * @param keyAttrs
   * @param rowId
   * @param bindPos
   * @exception SQLException
   */
  public int bindWhereClause(EntityImpl eo, PreparedStatement stmt, AttributeDefImpl[] keyAttrs, Object rowId, int bindPos)
                             throws SQLException {
    DBTransactionImpl role = eo.getDBTransactionImpl();
    Object val;

    // The row id takes the first position because buildWhereClause writes ROWID=? before the key
    // columns.
    if (rowId != null) {
      stmt.setObject(bindPos++, rowId);
      if (JDBCInteract.mDoTrace)
        JDBCInteract.setObject(stmt, bindPos-1, rowId, null);
    }

    for (int i = 0; i < keyAttrs.length; i++) {
      int attrIndex = keyAttrs[i].getIndex();
      // The original value is preferred, so a row whose key was changed locally is still found by
      // the key the database holds.
      if (eo.mOrigData.isPopulated(attrIndex))
        val = eo.mOrigData.get(attrIndex);
      else
        val = eo.mData.get(attrIndex);

      if (val == null) {
        stmt.setNull(bindPos++, Types.VARCHAR);
      } else if (val instanceof NullValue) {
        // A NullValue carries its own SQL type for setNull. A plain null is bound as VARCHAR.
        int dType2 = ((NullValue)val).getSQLTypeId();
        stmt.setNull(bindPos++, dType2);
      } else {
        val = keyAttrs[i].convertToStorage(val, role);

        if (val != null) {
          if (JDBCInteract.mDoTrace)
            JDBCInteract.setObject(stmt, bindPos, val, keyAttrs[i]);
          stmt.setObject(bindPos++, val);
        } else
          stmt.setNull(bindPos++, Types.VARCHAR);
      }
    }

    return bindPos;
  }

  /**
   * Return the Oracle ROWID of the row if available.
   * By default this returns null.
   *
   * @param eo
   * @return
   */
  protected Object getROWID(EntityImpl eo) {
    return null;
  }

  /**
   * Generates the where clause based on the given key attributes, which must be populated.
   *
   * @param stmtTxt
   */
  public void buildWhereClause(EntityImpl eo, StringBuffer stmtTxt,
                               AttributeDefImpl[] keyAttrs, Object rowId) {
    // Produces, for example, " WHERE ROWID=? AND DEPTNO=?" with a row id, or " WHERE DEPTNO=?"
    // without one.
    boolean first = true;

    stmtTxt.append(" WHERE ");

    if (rowId != null) {
      stmtTxt.append(ORACLE_ROWID_COLUMN).append("=?");
      first = false;
    }

    for (int i = 0; i < keyAttrs.length; i++) {
      if (!first) {
        stmtTxt.append(" AND ");
      }
      
      int attrIndex = keyAttrs[i].getIndex();
      
      // Every key attribute must be populated. Otherwise there is no value to bind, and a
      // JboException naming the entity and attribute is thrown.
      if (!eo.isAttributePopulated(attrIndex)) {
        throw new JboException("Key attribute \"" + eo.getEntityDef().getName() + "." + keyAttrs[i].getName() +
                               "\" not populated");
      }
      eo.getAttributeInternal(attrIndex);
      stmtTxt.append(keyAttrs[i].getColumnName()).append("=?");      
      first = false;
    }
  }


  /**
   * Generates the insert statement necessary to post an entity object.
   * This uses the given list of attributeDefs to
   * determine what attributes/columns to include in the insert.
   */
  public StringBuffer buildInsertStatement(EntityImpl eo,
                                           AttributeDefImpl[] attrArray, 
                                           AttributeDefImpl[] returnParams, AttributeDefImpl[] keys,
                                           boolean isBatchable) {
    StringBuffer columns = null;
    StringBuffer params = null;
    EntityDefImpl ebi = eo.mEbi;    
    String source = ebi.mSource;
    ebi.getAliasName();
    boolean first = true;

    columns = new StringBuffer(100);
    
    params = new StringBuffer(100);
      
    boolean updateChangedColumns = eo.getEntityDef().isUpdateChangedColumns();
    
    columns.append("INSERT INTO ").append(source).append("(");
    
    // Same column choice as bindInsertStatement. For example: "INSERT INTO DEPT(DEPTNO,DNAME)
    // VALUES (?,?)".
    for (int i = 0; i < attrArray.length; i++) {
      AttributeDefImpl as = attrArray[i];
      
      if (as.getAttributeKind() == AttributeDef.ATTR_PERSISTENT) {
        if (!as.getColumnName().equals(ORACLE_ROWID_COLUMN)) {
          if (updateChangedColumns ? eo.isAttributeChanged(as.getIndex()) : eo.isAttributePopulated(as.getIndex())) {
            if (first) {
              first = false;
              params.append("?");
            } else {
              columns.append(",");
              params.append(",?");
            }

            columns.append(as.getColumnName());
          }
        }
      }
    }


    // if !first, then there are colums to insert
    if (!first)
        columns.append(") VALUES (").append(params.toString()).append(")");
    else
      throw new InvalidOperException(CSMessageBundle.class, "26018",
                                   new Object[] { eo.mEbi.getName() });

    // No RETURNING clause is generated here, so retrieved keys and attributes come back through
    // doEntityDML's refresh select instead.
    if (keys != null && keys.length > 0) {
      if (Diagnostic.isOn())
          Diagnostic.println("Warning: BaseSQLBuilder does not support RETURNING (key-cols) clause....");
    }

    if (returnParams != null && returnParams.length != 0) {
      if (Diagnostic.isOn())
        Diagnostic.println("Warning: BaseSQLBuilder does not support RETURNING (cols) clause....");
    }

    return columns;
  }


  /**
   *  Generates the Sql Statement for deleting this EO's row, using the primary
   *  keys (and row id, if any) in the where clause.
     *
   * @return
   */
  public StringBuffer buildDeleteStatement(EntityImpl eo) {
    EntityDefImpl ebi = eo.mEbi;
    String source = ebi.mSource;
    ebi.getAliasName();
    AttributeDefImpl[] pkatt = ebi.mPrimaryKeys;
    StringBuffer stmtText = new StringBuffer(100);
    
    stmtText.append("DELETE FROM ").append(source);
    
    eo.buildWhereClause(stmtText, pkatt, getROWID(eo));
    
    return stmtText;
  }


    /**
   * Appends the select to be used when the EO is selected.
   * The default version of this will only select the attributes that are flagged
   * with ATTR_PERSISTENT kind. You need to overide this to change the way the
   * Select is built (by providing a Union, for example).
     *
   * @param stmtText
   * @param dbTableName
   * @param attList
   */
  public void buildSelectString(DBTransactionImpl txn, StringBuffer stmtText, String dbTableName, String dbAliasName,
                                 AttributeDefImpl[] attList,
                                 boolean forUpdate, int querydepth)  {
    buildSelectString(stmtText, dbTableName, attList, forUpdate);
  }

  protected void buildSelectString(StringBuffer stmtText, String dbTableName,
                                   AttributeDefImpl[] attList,
                                   boolean forUpdate) {

    // We do not return the stringbuffer
    stmtText.append("SELECT ");
    boolean first = true;

    // Only persistent attributes become columns, and in attribute order. doEntitySelect relies on
    // this order when it reads columns.
    for (int i = 0; i < attList.length; i++) {
      if (attList[i].getAttributeKind() == AttributeDef.ATTR_PERSISTENT) {
        if (!first)
          stmtText.append(", ");
        first = false;
        
        stmtText.append(attList[i].getColumnName());
      }
    }

    // One "?" per selected column, for example "SELECT DEPTNO, DNAME INTO ?, ? FROM DEPT".
    if (forUpdate) {
      stmtText.append(" INTO ");
      first = true;
      for (int i = 0; i < attList.length; i++) {
        if (attList[i].getAttributeKind() == AttributeDef.ATTR_PERSISTENT) {
            if (!first)
                stmtText.append(", ");
            first = false;
            
            stmtText.append("?");
        }
      }
    }

    stmtText.append(" FROM ").append(dbTableName);
    
    if (Diagnostic.isOn())
      Diagnostic.println("Built select: '" + stmtText.toString() + "'");
  }


  


  /** Returns the constraints of the given table as a Vector,
   *  see getConstraintsList().
   *
   *  @param conn
   *  @param compositeName
   *  @param schema
   *  @param pkatt
   *  @exception SQLException
   */
  public Vector getConstraints(Connection conn, String compositeName, String schema, String pkatt) throws SQLException {
    return JboEnvUtil.convertArrayListToVector(getConstraintsList(conn, compositeName, schema, pkatt));
  }
  

  /**
   * Returns a list of Object[14] rows describing the primary key ("P") and
   * imported foreign key ("R") constraints of the given table, using the
   * SQL-92 metadata queries.  Element [2] tells which kind of constraint the
   * row describes.  If the metadata queries fail, the primary key rows are
   * built from getBestRowIdentifier instead.
   *
   * @param conn
   * @param owner
   * @param schemaOwner
   * @param deptable table name, optionally prefixed with "schema."
   * @return
   * @exception SQLException
   */
  public ArrayList getConstraintsList(Connection conn, String owner, String schemaOwner, String deptable)
                              throws SQLException {

    Object[] constraint=null;                           
    ArrayList constraints = null;       
    String schema = null;
    String tableName = null;
    // Splits at the first dot, so "HR.EMP" gives schema "HR" and table "EMP". Without a dot the
    // given schema is used.
    int badTableName = deptable.indexOf(".");
    
    if (badTableName == -1) {
      // if no db context is given, just use input schema
      schema = schemaOwner;
      tableName = deptable;
    } else {
      schema = deptable.substring(0, badTableName);
      tableName = deptable.substring(badTableName+1);
    }
    
    DatabaseMetaData dbmd = conn.getMetaData();
    constraints = new ArrayList();

    try {

        // getPrimaryKeys columns 2 to 6 are TABLE_SCHEM, TABLE_NAME, COLUMN_NAME, KEY_SEQ and
        // PK_NAME. They go to elements [0], [3], [10], [11] and [1].
        ResultSet pks = dbmd.getPrimaryKeys(owner, schema, tableName);

        while (pks.next()) {
          constraint = new Object[14];
          String pkSchema = pks.getString(2);
          constraint[0] = (pkSchema != null) ? pkSchema.trim() : null;
          constraint[3] = pks.getString(3).trim(); 
          constraint[10] = pks.getString(4).trim(); 
          constraint[11] = new Integer(pks.getInt(5));
          constraint[1] = pks.getString(6).trim();
          constraint[2] = "P";
          constraint[4] = "";
          constraint[5] = new Integer(0);
          constraint[6] = new Integer(1);
          constraint[7] = new Integer(2);
          constraint[8] = new Integer(0);
          constraint[9] = new Integer(1);
          constraint[12] = "";
          constraint[13] = "";

          constraints.add(constraint);
          dumpConstraint(constraint);
          if (Diagnostic.isOn()) {
            
            
          }
        }

        pks.close();

        // From getImportedKeys, this reads column 2 PKTABLE_SCHEM, 6 FKTABLE_SCHEM, 7
        // FKTABLE_NAME, 8 FKCOLUMN_NAME, 9 KEY_SEQ, 12 FK_NAME and 13 PK_NAME.
        ResultSet fks = dbmd.getImportedKeys(owner, schema, tableName);

        while (fks.next()) {
          constraint = new Object[14];
          constraint[0] = fks.getString(2);
          constraint[13] = fks.getString(6);
          constraint[3] = fks.getString(7);
          constraint[10] = fks.getString(8);
          constraint[11] = new Integer(fks.getInt(9));

          // Column 11 is DELETE_RULE. Only importedKeyCascade (0) sets element [5] to 1.
          int updtStatus = fks.getInt(11);
          int updtNullable = 0; // not nullable

          if (updtStatus == 0) {
            updtNullable = 1; // nullable
          }

          constraint[5] = new Integer(updtNullable);

          constraint[1] = fks.getString(12);
          constraint[12] = fks.getString(13);

          // Column 14 is DEFERRABILITY. importedKeyNotDeferrable (7) sets element [7] to 2, and
          // importedKeyInitiallyDeferred (5) sets element [8] to 1.
          int updateProc = fks.getInt(14);
          int cascade = 0;
          int update = 0;
                

          if (updateProc == 7) {
            cascade = 2;
          }

          if (updateProc == 5) {
            update = 1;
          }

          constraint[2] = "R";
          constraint[4] = null;
          constraint[6] = new Integer(1);
          constraint[7] = new Integer(cascade);
          constraint[8] = new Integer(update);
          constraint[9] = new Integer(1);

          constraints.add(constraint);
          dumpConstraint(constraint);
          if (Diagnostic.isOn()) {
            
          }
        }

        fks.close();        
    } catch (SQLException especial) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("SQL-92 Metadata query failed: trying getBestRowIdentifier ...");
        Diagnostic.println(especial.getMessage());
      }

        // Catalog and schema are passed as null. Column 1 is SCOPE and column 2 is COLUMN_NAME,
        // and the constraint name is built from the scope. For example, table EMP with scope 0
        // gives "EMPpk0".
        ResultSet rs = dbmd.getBestRowIdentifier(null, null, tableName, DatabaseMetaData.bestRowTemporary, false);
      while (rs.next()) {
       constraint = new Object[14];
       constraint[11] = new Integer(rs.getInt(1));
       constraint[10] = rs.getString(2);
       constraint[0] = schema;
       constraint[3] = tableName;
       constraint[1] = tableName + "pk" + constraint[11];
       constraint[2] = "P";
       constraint[4] = "";
       constraint[5] = new Integer(0);
       constraint[6] = new Integer(1);
       constraint[7] = new Integer(2);
       constraint[8] = new Integer(0);
       constraint[9] = new Integer(1);
       constraint[12] = "";
       constraint[13] = "";
       constraints.add(constraint);
       dumpConstraint(constraint);
       if (Diagnostic.isOn()) {
      
               }
       }
       rs.close();
    }

    if (Diagnostic.isOn())
      Diagnostic.println("SQL-92: found " + constraints.size() + " constraints for table: '" + tableName + "'");
    return constraints;
  }



  /**
   *  If this SQLBuilder can do translation from synonym to base table, do it through
   *  this callback method.  By default the table name is returned unchanged.
   *
   * @param conn
   * @param schema
   * @param tableName
   * @return
   * @exception SQLException
   */
  public String getBaseTable(Connection conn, String schema, String tableName) throws SQLException {
    return tableName;
  }

  /**
   *  Looks up a datasource - can be overriden for module specific handling.
   *  By default this always throws a JboException (33006).
   *
   * @param ctxURL
   * @param userName
   * @param password
   * @param dataSourceName
   * @return
   * @exception JboException
   */
  public DataSource lookupDataSource(String ctxURL, String userName, String password, String dataSourceName)
                              throws JboException {
    throw new JboException(CommonMessageBundle.class, "33006", new Object[] { dataSourceName });
  }

  /**
   *  Used to allow programmatic customization of the feature set of an SQLBuilder
   *  class.
   *
   * @param ds
   * @return
   */
  public boolean isDataSourceJTABased(DataSource ds) {
    return false;
  }

  /** 
   * Returns whether this SQLBuilder supports a RETURNING clause
   * to refresh newly posted values.
   */
  public boolean supportsReturningClause() {
    return false;
  }

  /**
   *  Flag that can be set to indicate if SQLBuilder supports
   *  a rownum query.  Used by clients to know if this is a
   *  possibility for handling range fetches.
   */
  public boolean supportsRowNumQuery() {
    return false;
  }

  /**
   * Flag to allow selective disabling of "reuse of statement" code if required -
   * by default we always reuse statements for LOCK or FAULTIN (since statement
   * returned is query based on primary keys).
   */
  protected boolean capabilityCanReuseLockStatements() {
    return true;
  }

  /**
   * Mechanism to allow different sql statement formats for overriding 
   * LOCK statements.  By default we just use the default select we
   * build.  Overriden for databses that can custom-SQL to support
   * shared-lock clauses for example.
   */
  protected String getSqlVariantLockTrailer() {
    return null;
  }

  protected static void dumpConstraint(Object[] row) {
    if (true) {
      return;
    }
    

    StringBuffer stmtTxt = new StringBuffer(100);

    for (int i = 0; i < 5; i++) {
      String colData = "X";
      if (row[i] != null)
        colData = row[i].toString();

      stmtTxt.append(i + "-" + colData + " ");
    }    

    stmtTxt.setLength(0);

    for (int i = 5; i < row.length; i++) {
      String colData = "X";
      if (row[i] != null)
        colData = row[i].toString();

      stmtTxt.append(i + "-" + colData + " ");
    }    
  }



/////////////////////////////////////////////////////////////////////////////
// View Criteria handling. 
/////////////////////////////////////////////////////////////////////////////

  /**
   *  @return this class, which implements an adapter to convert view criteria
   */
  public ViewCriteriaAdapter getViewCriteriaAdapter() {
    return this;
  }

  /**
   *  Called by getViewCriteriaClause() to generate a SQL fragment representing
   *  the actual compare clause.  This method returns a valid sql fragment, such
   *  as:  <code>LIKE 'x'</code>, <code> = 2</code> etc.
   *
   * @param attr
   * @param txt
   * @return
   */
  protected Object convertValueToWhereFragment(AttributeDef attr, String txt) {
    // Empty text yields null, and getViewCriteriaClause then skips the attribute.
    if (txt.length() == 0)
      return null;

    // Only the upper-cased copy is used to detect keywords. The returned text keeps its original
    // case.
    String opTxt = txt.toUpperCase();
    StringTokenizer st = new StringTokenizer(opTxt, " ");
    boolean bEscapeTerm = false;
    String firstTerm = st.hasMoreTokens() ? st.nextToken() : opTxt;

    // A leading comparison operator means the user wrote SQL, and the text is used verbatim.
    switch (firstTerm.charAt(0)) {
      case '>': // '>' '>=' contains >
      case '<': // '<' '<=' contains <
      case '!': // '!=' contains !
      case '=': // '=' ("==" criteria containing '=' indicates vanilla binary SQL compare
      case '~': // '~=' ("=~" criteria containing '~' indicates ignore case '=' compare)
        return txt;
      case 'I': // IS or IN
        bEscapeTerm = firstTerm.equals(IS) || firstTerm.equals(IN);
        break;
      case 'B': // BETWEEN
        bEscapeTerm = firstTerm.equals(BETWEEN);
        break;
      case 'N': // NOT or NULL
        bEscapeTerm = firstTerm.equals(NOT) || firstTerm.equals(NULL);
        break;
      case 'L': // LIKE
        bEscapeTerm = firstTerm.equals(LIKE);
        break;
    }

    // Keyword-led criteria keep their text, with "*" turned into "%". For example, "LIKE A*"
    // becomes "LIKE A%".
    if (bEscapeTerm) {      
      if (txt.indexOf('*') >= 0) {
        return txt.replace('*','%');
      }
      
      return txt;
    }

    // if there are any "*" in the term, replace it with SQL92 wildcard
    if (txt.indexOf('*') >= 0)
      return new StringBuffer(LIKE_QOT).append(quoteLiteralText(txt.replace('*', '%'))).append(QOTSTR);

    // no wildcard is present

    // if there are any SQL wildcards, use LIKE and put quotes around
    if (txt.indexOf('%') >= 0) {
      return new StringBuffer(LIKE_QOT).append(quoteLiteralText(txt)).append(QOTSTR);
    } else {
      int sqlType = attr.getSQLType();
      // Character columns without wildcards are still matched with LIKE, for example LIKE 'SMITH'.
      if (isCharType(sqlType)) {
        return new StringBuffer(LIKE_QOT).append(quoteLiteralText(txt)).append(QOT);
      }

      // some one give us something we can just do = compare with, verbatim
        return new StringBuffer("= ").append(getFormattedRHSCompareFragment(attr, sqlType, txt));
    }
  }

  public String getViewCriteriaClause(ViewObject view, ViewCriteria vc) {

    StringBuffer whereClause = new StringBuffer(100);
    AttributeDef[] attrDefList = view.getAttributeDefs();
    int nterms =vc.size();
    int nvals = attrDefList.length;

    boolean foundSomething = false;
    for (int t = 0; t < nterms; t++) {
      boolean negate = false;
      ViewCriteriaRow row = (ViewCriteriaRow) vc.elementAt(t);
      int conj = row.getConjunction();

      // The NOT bit is cleared so the remaining value can be compared with OR and AND.
      if ((conj & ViewCriteriaRow.VCROW_CONJ_NOT) != 0) {
        negate = true;
        conj &= ~ViewCriteriaRow.VCROW_CONJ_NOT;
      }
      

      // The row start is remembered so the opening text can be removed again if the row adds no
      // condition.
      int rowStart = whereClause.length();
      // The first row written gets no conjunction.
      if (rowStart > 0) {
        if (conj == ViewCriteriaRow.VCROW_CONJ_OR)
          whereClause.append(" OR (");
        else if (conj == ViewCriteriaRow.VCROW_CONJ_AND)
          whereClause.append(" AND (");
        else
          whereClause.append(" (");
      } else
        whereClause.append(" (");

      if (negate) {
    whereClause.append(" NOT (");
      } 

      boolean first = true;
      
      for (int x = 0; x < nvals; x++) {
        Object attrVal = row.getAttribute(x);
        AttributeDef ad = attrDefList[x];
        String colName;

        if (vc.isCriteriaForQuery())
          colName = ad.getColumnNameForQuery();
        else
          colName = ad.getName();

        // Attributes without a value or without a column name add no condition.
        if (attrVal == null || colName == null)
          continue;

        // convert '=', '!=', '%', '*' to valid SQL92 LIKE or = clause

        String txt = attrVal instanceof String ? ((String) attrVal).trim() : attrVal.toString();

        Object op = convertValueToWhereFragment(ad, txt);

        if (op == null)
          continue;
        else
          foundSomething = true;


        int sqlType = ad.getSQLType();

        // Only the column is wrapped in UPPER(); the value is used as given.
        if (row.isUpperColumns() && isCharType(sqlType))
          colName = new StringBuffer("UPPER(").append(colName).append(")").toString();

        String finalName = getFormattedLHSCompareFragment(ad, sqlType, colName, op);

        // Conditions within one row are joined with AND. For example, rows DEPTNO "10" and, with
        // OR, ENAME "S*" give " ( (DEPTNO = 10) )  OR ( (ENAME LIKE 'S%') ) ".
        whereClause.append(first ? " (" : " AND (").append(finalName).append(" ").append(op).append(") ");
        first = false;
      }

      if (first) {
        whereClause.setLength(rowStart);
        continue;
      }

      if (negate) {
        whereClause.append(") ");
      } 

      whereClause.append(") ");
    }

    // Null means no criteria row produced any condition.
    if (foundSomething)
      return whereClause.toString();
    else
      return null;
  }

  /**
   *  Called by convertValueToWhereFragment(), used to format the RHS for when user
   *  uses exact compare, like: <code><Pre> dept.deptno = 10 </Pre></code><br>In
   *  particular, the value "10" will get sent here for formatting.  By default
   *  numeric types are kept as they are, otherwise single quotes are added.
   *
   * @param attr
   * @param sqlType
   * @param sourceText
   * @return
   */
  protected String getFormattedRHSCompareFragment(AttributeDef attr, int sqlType, String sourceText) {
    // Numeric types are used as written, so "10" stays 10. Other types are quoted, so KING becomes
    // 'KING'.
    if (isNumericType(sqlType))
      return sourceText;
    else
      return new StringBuffer(QOTSTR).append(quoteLiteralText(sourceText)).append(QOT).toString();
  }

  /**
   *  Doubles every single quote in the given text so that it can be placed
   *  between single quotes as an SQL string literal.
   */
  private static String quoteLiteralText(String text) {
    // Null or quote-free text is returned as is. Otherwise each quote is doubled, for example
    // O'Brien becomes O''Brien.
    if (text == null || text.indexOf(QOT) < 0)
      return text;
    StringBuffer sb = new StringBuffer(text.length() + 8);
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == QOT)
        sb.append(QOT);
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   *  Called by getViewCriteriaClause() to generate a SQL fragment representing
   *  the column name - by default this method just returns the given column
   *  name.  <p>Overriding this method also allows you to further modify the
   * LHS of the where clause for a particular compare operation - for example
   * you can choose to cast the column to certain types.</p>
   *
   * @param attr
   * @param sqlType
   * @param columnName
   * @param opTxt
   * @return
   */
  protected String getFormattedLHSCompareFragment(AttributeDef attr, int sqlType, String columnName, Object opTxt) {
    return columnName;
  }


/** 
 *  Returns the column name formatted as by getFormattedLHSCompareFragment().
 * 
 * @param colname
 * @param attr
 * @param sqlType
 * @return
 */  
   protected String getColumnNameWithFormatForQuery(String colname, AttributeDef attr, int sqlType) {
       return getFormattedLHSCompareFragment(attr, sqlType, colname, null);
   }


    /** 
     *  Returns the current database time, or null if there is no time query
     */
    public Timestamp getCurrentDbTime(Connection  conn)
    {
        String sql = null;
        Statement s = null;
        ResultSet rs = null;        
        Timestamp ret_val;
       
        ret_val = null;
        sql=getDbTimeQuery();

        // With no time query, no statement is created and null is returned.
        if ((sql == null) || (sql != null && sql.length()==0) )
            return null;
       
        if (Diagnostic.isOn()) {
            
        }
      
        try {
            s = conn.createStatement();
            rs = s.executeQuery(sql);

            // An empty result is also reported as JboException 33020. It is not a SQLException, so
            // it passes the catch below unchanged.
            if (rs.next()) {
                ret_val = rs.getTimestamp(1);
            }
            else {
                JboException exOra = new JboException(CommonMessageBundle.class, "33020", null, null);
                throw exOra;
            }
        } catch(SQLException sqlEx) {

            if (Diagnostic.isOn()) {
                Diagnostic.println("**getCurrentDbTime** failed, sqlStmt=" + sql);
                Diagnostic.printStackTrace(sqlEx);
            }

            // The SQL error is attached to the details of the 33020 exception.
            JboException jboEx = new JboException(CommonMessageBundle.class, "33020", null, null);
            jboEx.addToDetails(sqlEx);
            throw jboEx;

        } finally {
            if (rs != null) {
                try { rs.close();} catch (SQLException ign) {}
                rs = null;                
            }

            if (s != null) {
                try {
                    s.close();
                    if (JDBCInteract.mDoTrace)
                        JDBCInteract.closeStmt(s);
                } catch (SQLException ign) {}
                s = null;
            }
        }
        
        return ret_val;
    }


    public void doRefreshSQL(EntityImpl eo, int operation, AttributeDefImpl[] mRefreshAttrs, AttributeDefImpl[] mRefreshKeys){
        if(Diagnostic.isOn()) {
            Diagnostic.println("BaseSQLBuilder.doRefreshSQL, Executing Select for Refresh-on-insert or update attributes");
        }//end if
        EntityDefImpl edi = eo.getEntityDef();
        EntityCache entityCache = eo.getEntityCache();
        PreparedStatement stmt = null;
        ResultSet rset = null;
        DBTransactionImpl txn = eo.getDBTransactionImpl();
        int attrCount= mRefreshAttrs.length ;
        StringBuffer sqlbuff = new StringBuffer(200);
        
        //mRefreshAttrs contain needed refresh attribute export attributes.
        //mRefreshKeys contains needed key exported attributes.
        //Build the sql stmt
        AttributeDefImpl[] whereClauseKeys = eo.buildRefreshSQL(sqlbuff,operation,mRefreshAttrs,mRefreshKeys,false);
        if(Diagnostic.isOn()) {
            Diagnostic.println("Executing Refresh SQL..."+sqlbuff);
        }//end if
        
        
        stmt = entityCache.createRefreshPreparedStatement(sqlbuff.toString());
        
        try {                                   
            eo.bindWhereClause(stmt,  whereClauseKeys, null/*rowid*/, 1);

            if(Diagnostic.isOn()) {
            }
                
            rset = stmt.executeQuery();
            if(JDBCInteract.mDoTrace)
                JDBCInteract.executeQuery(stmt);

            if (rset.next()) {
                int nextPos = 1;
                SparseArray freshValues = new SparseArray( attrCount );
            
                                
                //load setStatemented cols only
                for (int i=0; i < attrCount ; i++) {
                    freshValues.set(i, mRefreshAttrs[i].loadFromResultSet(rset, nextPos++, txn));
                }
            
                // A second row for the keys means they do not identify a single row.
                if (rset.next()) {
                    throw new TooManyObjectsException(eo.getEntityDef().getFullName(), eo.getPrimaryKey());
                }
                
                for (int i=0; i < attrCount ; i++) {
                    eo.populateAttribute(mRefreshAttrs[i].getIndex(), freshValues.get(i));
                }
            
            
                // notify attribute change after refresh
                int count = 0;
                int[] attrs = new int[attrCount];
                Object[] origs = new Object[attrCount];
                int index=0;
            
                //just notify the changes
                for (int i=0; i < attrCount ; i++) {
                    index=mRefreshAttrs[i].getIndex();
                    attrs[count] = index;
                    // The old values reported are the originals from mOrigData, not the values
                    // held before the refresh.
                    origs[count++] = eo.mOrigData.get(index);
                }
                        
                eo.notifyAttributesChanged(attrs, origs);
            } else {
            
            throw new RowAlreadyDeletedException(true, edi.getName(), eo.getPrimaryKey());
          }
    
            } catch (java.sql.SQLException sqle) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("SQL failure in doRefreshSQL - '" + sqle.getMessage() + "'");
        Diagnostic.println("SQLcode=" + sqle.getErrorCode());        
      }
      throw new DMLException(CSMessageBundle.class, eo, eo.getTransPostHandle(), "26080",
                             new Object[] { edi.getName() }, sqle);
    } catch (Exception jE) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("General failure in select : " + jE.getMessage());
      }

      if (jE instanceof JboException) {
       throw (JboException) jE;
      }
      if (Diagnostic.isOn()) {
        Diagnostic.println("EntityImpl.doRefreshSQL failed...");
        Diagnostic.printStackTrace(jE);
      }

      throw new DMLException(CSMessageBundle.class, eo, eo.getTransPostHandle(), "26080",
                             new Object[] { edi.getName() }, jE);
    } finally {
      if (rset != null) {
        try { rset.close(); } catch (SQLException ign) { }
      }
      if (stmt != null) {
        try { 
          if(Diagnostic.isOn())   Diagnostic.println("Close prepared statement for refresh SQL");
          // Refresh statements are closed through the transaction rather than returned to the
          // entity cache.
          txn.closeStatement(stmt,true); 
        }catch (Exception ign) { }
      }
    }

    }//end doRefreshSQL


    public String getQueryHitCountSQL (RowSet rowset) {
        ViewObject qvo = rowset.getViewObject();
        int numBindParams =rowset.getWhereClauseParams().length;
        // The rowset's view object must be a ViewObjectImpl. A null query text yields null.
        String sqlStmtBuffer = ((ViewObjectImpl)qvo).buildQuery(numBindParams, true);
        if (sqlStmtBuffer == null) {
            return null;
        }
        
        qvo.getQueryOptimizerHint();
        StringBuffer sb = new StringBuffer(100);
        // Wraps the full query as a derived table, for example "SELECT count(1) FROM (SELECT ... )
        // ".
        sb.append("SELECT count(1) FROM (");
        sb.append(sqlStmtBuffer);
        sb.append(") ");
        
        return sb.toString();
    }
    
    public boolean isConnectionAlive(Connection conn) {
      boolean connectionAlive = true;
      Statement stmt = null;
      try {
        try {
          // The connection counts as alive when a statement can be created. No SQL is executed,
          // and the statement is closed right away.
          stmt = conn.createStatement();
        } catch (SQLException sqle) {
          connectionAlive = false;
        }
      } finally {
        try {
          if (stmt != null)
            stmt.close();
        } catch (SQLException sqle) {}
      }

      return connectionAlive;
    }
    
    public boolean compareFetchedValue(EntityImpl ent, AttributeDefImpl atd, Object oVal, Object nVal) {
      return EntityImpl.compareAttrVals(oVal, nVal);
    }


}
