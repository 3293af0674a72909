/*
 * Generates and runs Oracle-specific SQL for entity persistence. It covers insert, update and
 * delete, where values read back after the write come from a RETURNING clause or from refresh SQL
 * inside a PL/SQL block. It also covers single-row selects with an optional row lock, savepoints,
 * REF and OID generation, and dictionary queries that list schemas, tables and constraints.
 * doEntityDML and doEntitySelect hand statement text and binding to the entity, and the build and
 * bind methods here produce the Oracle text and parameter values. State is shared through the
 * transaction's mBindVarNum counter, which callers reset to 1 and builders advance, and its
 * mUseCallableStmt flag, which builders set and doEntityDML reads to choose a BEGIN ... END block.
 * Static fields hold a lazily created singleton, the character-length define mode and reflection
 * lookups cached on first use.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import javax.naming.Context;
import javax.sql.DataSource;

import oracle.jbo.AlreadyLockedException;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeLoadException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.DMLException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.RowAlreadyDeletedException;
import oracle.jbo.RowInconsistentException;
import oracle.jbo.TooManyObjectsException;
import oracle.jbo.Transaction;
import oracle.jbo.common.CommonMessageBundle;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboTypeMap;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.domain.DatumFactory;
import oracle.jbo.domain.LobInterface;
import oracle.jbo.domain.NullValue;
import oracle.jbo.domain.TypeFactory;
import oracle.jbo.pcoll.OraclePersistManager;
import oracle.jbo.server.util.JboDTUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

/**
 * OracleSQLBuilderImpl class: Oracle-specific class implementing the generic
 * interface SQLBuilder. Actually it extends the partial implementation in
 * BaseSQLBuilderImpl.
 */
public class OracleSQLBuilderImpl extends BaseSQLBuilderImpl
{

  /**
   * Column name that getROWID uses to find the entity's ROWID attribute.
   */
  protected static final String ORACLE_ROWID_COLUMN = "ROWID";
  /**
   * Created on the first getInterface call and returned to every later caller.
   */
  private static SQLBuilder mSQLBuilderInterface = null;
  /**
   * Separator placed between columns in select lists, RETURNING lists and the make_ref argument
   * list.
   */
  private static String SQL_COL_SEPARATOR = ", ";

  /*
  **************************************************************************
  ** Default control flags determined by system props.
  **************************************************************************
  */
  private static final byte DEFINE_COLUMN_LENGTH_AS_BYTES = 0;
  private static final byte DEFINE_COLUMN_LENGTH_AS_CHARS = 1;
  private static final byte DEFINE_COLUMN_LENGTH_NEVER = 2;
  private static final byte DEFINE_COLUMN_LENGTH_JDBC_DEFAULT = 3;
  /**
   * Chooses how doPreparedStatementDefines defines CHAR and VARCHAR columns. It is static, so the
   * value set by the most recent constructor applies to all instances.
   */
  private static byte mUseCharLength = DEFINE_COLUMN_LENGTH_AS_CHARS;

  /*
  **************************************************************************
  **  Methods to support late binding of JDBC Access Context lookup.
  **************************************************************************
  */
  private static Method mJdbcContextLookupMethod = null;
  /**
   * Loaded by isDataSourceJTABased on its first successful call and reused after that.
   */
  private static Class mJTADataSourceClass = null;
  private static final String JTA_DATASOURCE_CLASSNAME =
    "oracle.aurora.transaction.xa.OracleJTADataSource";

  /**
   * Appended to the locking select in doEntitySelect when the variant hook returns null.
   */
  private static final String DEFAULT_LOCK_TRAILER =
    "FOR UPDATE NOWAIT";

  // Support for the JDBC Connection.pingDatabase(...) method:
  // -1 = not yet checked, 0 = not available, 1 = available.
  private static byte mPingDatabaseMethodExists = -1;

  /**
    * Constructor
    */
  protected OracleSQLBuilderImpl()
  {
      // Maps the property to a mode. Null or "as_chars" keeps the default. "as_bytes" selects
      // bytes, "jdbc_default" selects the JDBC default, and "true" also keeps chars. Any other
      // text, for example "false", selects DEFINE_COLUMN_LENGTH_NEVER.
      String defLen;
      // as_chars is the default
      if ((defLen = PropertyMetadata.USE_DEFINE_COLUMN_LENGTH.getProperty()) != null
          && !defLen.equals("as_chars"))
      {
        if (defLen.equals("as_bytes"))
          mUseCharLength = DEFINE_COLUMN_LENGTH_AS_BYTES;
        else if (defLen.equals("jdbc_default"))
          mUseCharLength = DEFINE_COLUMN_LENGTH_JDBC_DEFAULT;
        else if (!defLen.equals("true"))
          // true means as_chars
          mUseCharLength = DEFINE_COLUMN_LENGTH_NEVER;
      }

  }

  /**
    * static getInterface() to return the SQLBuilder interface See method
    * header comments in base class.
    */
  public static SQLBuilder getInterface()
  {
    // Lazy creation without locking: the first caller builds the instance and prints its version
    // when diagnostics are on.
    if (mSQLBuilderInterface == null)
    {
      if (Diagnostic.isOn())
        Diagnostic.println("OracleSQLBuilder reached getInterface");

      mSQLBuilderInterface = new OracleSQLBuilderImpl();
      if (Diagnostic.isOn())
        Diagnostic.println(mSQLBuilderInterface.getVersion());
    }
    return mSQLBuilderInterface;
  }

  // ------------------------------------------------------------------------
  // public methods
  // ------------------------------------------------------------------------

  public String getVersion()
  {
    return "Oracle SQL Builder Version 3.2.0.0.0";
  }

  public String getDbType()
  {
    return "Oracle";
  }

  public String getTypeMapName()
  {
      return "Oracle";
  }

  public String getPersistManagerClassName()
  {
      return OraclePersistManager.class.getName();
  }

  /**
    * Returns the default binding style for the database being supported.
    */
  public int getDefaultBindingStyle()
  {
    // Style 1 is the style that the builders here turn into named ":n" placeholders and for which
    // doStatementSetBindingStyle turns off escape processing.
    return 1;
  }

  /**
   * Runs the pending batch through the Oracle statement, then records it in the JDBC trace when
   * tracing is enabled.
   */
  public void executeBatch(PreparedStatement pstmt)
    throws SQLException
  {
    ((OraclePreparedStatement)pstmt).executeBatch();
    if (JDBCInteract.mDoTrace)
      JDBCInteract.executeBatch(pstmt);
  }

  /**
    *  @see SQLBuilder::doEntityDML()
    */
  public void doEntityDML(EntityImpl entity, int operation, TransactionEvent anEvent)
  {
    // Diagnostic
    int anEventHandle = 0;
    // Starts an instrumentation event. The finally block ends it on every exit path, including the
    // early return.
    if (InstrumentedEvent.isActive)
    {
      anEventHandle = InstrumentedEvent.startEvent(EventGroup.SQLB_DOENTITYDML,
                                                       "Executing operation : " + DMLException.getOperationString(operation) +
                                                       " for " + entity);
    }

    // Set up for binding the arguments:
    DBTransactionImpl txn = entity.getDBTransactionImpl();
    // Named placeholders are numbered from this counter, so resetting it makes this statement
    // start at :1.
    txn.mBindVarNum = 1;

    int bindingStyle = entity.getEntityDef().getBindingStyle();
    PreparedStatement ps = null;
    // Stays true except for a batched statement, which the entity cache keeps open for later rows.
    boolean closeStatement = true;
    EntityDefImpl ebi = entity.mEbi;
    StringBuffer sql = new StringBuffer(200);
    int count = 0;

    // Filled during binding with out-parameter bind index (Integer) mapped to attribute. It is
    // read after execution to load the values the database returned.
    HashMap passivatedAttrs2Indexes = new HashMap();

    // A flag indicating whether this should be processed as a callable statement
    txn.mUseCallableStmt = false;

    // Attributes retrieved from the database after the DML
    AttributeDefImpl[] refreshedAttrs = null;

    // Primary key attributes retrieved from the database after the DML
    AttributeDefImpl[] keyAttrs = null;

    EntityCache ecache = entity.getEntityCache();

    // A batchable operation reuses a cached statement and attribute list and never gets refetch
    // arrays, so batched DML has no out parameters.
    boolean batchable = ecache.isBatchable(operation);
    if (Diagnostic.isOn())
    {
      Diagnostic.println("OracleSQLBuilder " + (batchable ? "Batching" : "Executing") +
                         " DML on: " + ebi.mSource + " (" + DMLException.getOperationString(operation) + ")");
    }

    try
    {
      AttributeDefImpl[] attrs = null;

      // In batch mode the attribute list must come from the cache so that binding order matches
      // the cached statement text.
      if(batchable)
      {
        // Attempt to retrieve cached Prepared Statement:
        ps = ecache.getBatchStatement(operation);
        // These match the attributes in the cached statement:
        attrs = ecache.getBatchAttributes(operation);
      }
      else
        attrs =  ebi.getPersistableAttributeDefImpls();

      // A null statement means nothing is cached yet (or batching is off), so the SQL is built and
      // prepared here.
      if (ps == null)
      {
        {
          // Operation codes outside 1 to 3 raise IllegalArgumentException before any SQL is built.
          switch (operation)
          {
            case 1: // insert
            {
              // Refetch arrays are taken only for unbatched statements, because a batched
              // statement cannot return values to each row.
              if (!batchable)
              {
                keyAttrs = ebi.getRetrievedOnInsertAttributes();
                refreshedAttrs = ebi.getRetrievedOnInsertPrimaryKeys();
              }
              break;
            }
            case 2: // update
            {
              if (!batchable)
              {
                keyAttrs = ebi.getRetrievedOnUpdateAttributes();
                refreshedAttrs = ebi.getRetrievedOnUpdatePrimaryKeys();
              }
              break;
            }
            case 3: // delete
              break;
            default:
              throw new IllegalArgumentException("");
          }

          // Cons up the statement:
          StringBuffer subsql = entity.buildDMLStatement(operation, attrs, keyAttrs, refreshedAttrs, batchable);

          // A null result from the entity means there is nothing to write, for example an update
          // with no qualifying columns. The SQL then stays empty and the method returns without
          // executing.
          if (subsql != null)
          {
            // A second statement would be joined with "; " and force a PL/SQL block; with a single
            // statement this branch is skipped.
            if (++count > 1 && !txn.mUseCallableStmt)
            {
              sql.append("; ");
              txn.mUseCallableStmt = true;
            }
            sql.append(" ").append(subsql.toString());
          }
        }

        if (sql.length() != 0)
        {
          String s;
          // Builders end their text with ";" when the flag is set, so " INSERT ... RETURNING ID
          // INTO :3;" becomes "BEGIN INSERT ... RETURNING ID INTO :3; END;", prepared as a
          // callable statement so out parameters can be registered.
          if (txn.mUseCallableStmt)
          {
            sql.insert(0, "BEGIN");
            sql.append(" END;");
            s = sql.toString();
            ps = txn.createCallableStatement(s, 1);
            doStatementSetBindingStyle(ps, bindingStyle);
          }
          else
          {
            s = sql.toString();
            ps = txn.createPreparedStatement(s, 1);
            doStatementSetBindingStyle(ps, bindingStyle);
          }

          if (Diagnostic.isOn())
            Diagnostic.println(s);

          // The prepared batch statement is handed to the entity cache, so later entities with the
          // same operation skip building and only bind and add to the batch.
          if (batchable)
          {
            ecache.cacheBatchStatement(ps, operation);
          }
        }
        else
          // nothing to execute
          return;

      }

      // Bind the statement parameters.
      entity.bindDMLStatement(operation, ps, attrs, keyAttrs, refreshedAttrs, passivatedAttrs2Indexes, batchable);

      // Batched rows are only added here. They run when executeBatch is called later, and posted
      // state and refetched values are not handled in this method.
      if (batchable)
      {
        OraclePreparedStatement oraPS = (OraclePreparedStatement)ps;
        oraPS.addBatch();
        if (JDBCInteract.mDoTrace)
          JDBCInteract.addBatch(ps);

        // the cached batch statement stays open
        closeStatement = false;
      }
      else
      {
        // After a successful execute the entity is marked posted, and out parameters are read back
        // below.
        ps.execute();

        // After a successful exec, we mark as posted to db.
        entity.setPostedToDB(true);

        if (JDBCInteract.mDoTrace)
          JDBCInteract.execute(ps);

        // Arrays are sized for every out parameter; only those whose attribute ends up populated
        // are filled.
        int psize = passivatedAttrs2Indexes.size();
        int inx = 0;
        int[] changedAttrs = new int[psize];
        Object[] changeOlds = new Object[psize];

        Key oldKey = null;

        // When the primary key is returned by the database, it is captured before the refreshed
        // values overwrite it, so the cache can be rekeyed afterwards.
        boolean fixupKey = (operation == 1 && entity.isPrimaryKeyRetrievedOnInsert()) ||
           (operation == 2 && entity.isPrimaryKeyRetrievedOnUpdate());

        if (fixupKey)
          oldKey = entity.getPrimaryKey();

        // Iterates the map in hash order, so attributes are loaded and reported in no fixed
        // sequence.
        Iterator psItor = passivatedAttrs2Indexes.keySet().iterator();

        // Load the values returned through the out parameters
        while (psItor.hasNext())
        {
          Integer bindIndexI = (Integer)psItor.next();
          AttributeDefImpl attrluri = (AttributeDefImpl)passivatedAttrs2Indexes.get(bindIndexI);
          int attluidx = attrluri.mIndex;
          Object oattvalold = entity.mData.get(attluidx);
          // Keeps the pre-write value as the original unless an original is already held or the
          // attribute is refreshed for this operation. The later change notification then reports
          // a sensible old value.
          if (!entity.mOrigData.isPopulated(attluidx) &&
              !(operation == 1 && attrluri.mRetrievedOnInsert) &&
              !(operation == 2 && attrluri.mRetrievedOnUpdate))
            entity.mOrigData.set(attluidx, oattvalold);
          // Reads the out parameter at its recorded bind index using the attribute's own load
          // logic.
          Object attValFromDB = attrluri.loadFromStatement(ps, bindIndexI.intValue(), txn);
          entity.populateAttribute(attluidx, attValFromDB);
          if (entity.isAttributePopulated(attluidx))
          {
            changedAttrs[inx] = attluidx;
            changeOlds[inx] = oattvalold;
            inx++;
          }
        }

        if (fixupKey)
        {
          // The primary key changed, tell the entity cache about it if a key is
          // available to compare against
          if ((oldKey == null) || !oldKey.equals(entity.getPrimaryKey()))
          {
            entity.getEntityCache().replace(entity, oldKey);
            if (operation == 1)
            {
              entity.refreshFKInNewContainees();
            }
          }
        }

        // Trims the arrays when fewer attributes were populated than read. For example, 3 out
        // parameters with 2 populated copy only the first 2 entries before notifying.
        if (inx == psize)
        {
          entity.notifyAttributesChanged(changedAttrs, changeOlds);
        }
        else
        {
          int[] temp = new int[inx];
          Object[] temp2 = new Object[inx];

          System.arraycopy(changedAttrs, 0, temp, 0, inx);
          System.arraycopy(changeOlds, 0, temp2, 0, inx);

          entity.notifyAttributesChanged(temp, temp2);
        }
      }
    }
    catch (SQLException bseX)
    {
      int errCode = 0;

      if (Diagnostic.isOn())
      {
        Diagnostic.println("OracleSQLBuilderImpl.doEntityDML failed...");
        Diagnostic.println("X/Open SQL State is: " + bseX.getSQLState());
        Diagnostic.printStackTrace(bseX);
      }

      if (bseX.getNextException() != null)
      {
        if (Diagnostic.isOn())
          Diagnostic.println("more sqlerrors on stack");
      }

      // The SQL text is attached for diagnosis. When the statement came from the batch cache,
      // nothing was built in this call and the text is empty.
      throw new DMLException(operation, entity, entity.getTransPostHandle(), sql.toString(), bseX);
    }
    finally
    {
      // Cached batch statements are left open for the cache. Close failures are ignored so they
      // cannot hide the original outcome.
      if ((ps != null) && closeStatement)
      {
        try
        {
          ps.close();
          if (JDBCInteract.mDoTrace)
            JDBCInteract.closeStmt(ps);
        }
        catch (SQLException sqEx)
        { }
      }

      if (InstrumentedEvent.isActive)
      {
        InstrumentedEvent.endEvent(anEventHandle);
      }
    }
  }

  /**
   * @see SQLBuilder::select()
   */
  public void doEntitySelect(EntityImpl entity, boolean lock)
  {
    // Diagnostic
    int anEventHandle = 0;
    if (InstrumentedEvent.isActive)
    {
      anEventHandle = InstrumentedEvent.startEvent(EventGroup.SQLB_DOENTITYSELECT,
                                                   "OracleSQLBuilder Executing doSelect ... (" + lock + ")");
    }

    // declarations needed for finally statements:
    DBTransactionImpl txn = entity.getDBTransactionImpl();
    // Resets placeholder numbering so that a freshly built select and where clause start at :1.
    txn.mBindVarNum = 1;
    PreparedStatement ps = null;
    ResultSet rs = null;
    Object[] attrs = null;
    EntityDefImpl ebi = entity.getEntityDef();

    String stmtSource = ebi.getSource();
    String alias = ebi.getAliasName();
    AttributeDefImpl[] rawAttrs = ebi.getAttributeDefImpls();
    AttributeDefImpl[] keyAttrs = ebi.getPrimaryKeys();
    EntityCache ecache = entity.getEntityCache();
    // Set when a cached statement is used, which skips the column defines done on the first
    // preparation.
    boolean reuse = false;

    int bindingStyle = entity.getEntityDef().getBindingStyle();

    if (Diagnostic.isOn())
      Diagnostic.println("OracleSQLBuilder Executing Select on: " + stmtSource + " (" + lock + ")");

    // Attempt to get cached prepared select stmt:
    ps = ecache.getPreparedSelectStatement(lock);

    // Builds "SELECT cols FROM src alias WHERE pk=:1 ..." and, when locking, appends the lock
    // trailer. The statement is cached in the entity cache under the lock flag.
    if (ps == null)
    {
      StringBuffer sql = new StringBuffer(100);

      buildSelectString(txn, sql, stmtSource, alias, rawAttrs, false, bindingStyle);
      entity.buildWhereClause(sql, keyAttrs, null);

      String s = null;
      if (lock)
      {
        // The entity-level hook here delegates to the no-argument variant, so the default trailer
        // is used unless a subclass overrides one of them.
        String lockTrailer = getSqlVariantLockTrailer(entity);
        if (lockTrailer == null)
          lockTrailer = DEFAULT_LOCK_TRAILER;
        s = sql.append(" ").append(lockTrailer).toString();
        if (Diagnostic.isOn())
          Diagnostic.println("Executing LOCK..." + s);
      }
      else
      {
        s = sql.toString();
        if (Diagnostic.isOn())
          Diagnostic.println("Executing FAULT-IN..." + s);
      }

      ps = ecache.createPreparedStatement(s, lock, 1);
    }
    else
    {
      reuse = true;
      if (Diagnostic.isOn())
        Diagnostic.println("Reusing prepared " + (lock ? "LOCK" : "FAULT-IN") + " statement");
    }

    try
    {
      int inParams = 1;
      // Clears leftover values first, because a reused statement may still hold the previous
      // entity's keys.
      ps.clearParameters();
      // Binds primary key values starting at index 1 through the entity, matching the placeholders
      // that buildWhereClause appended.
      bindWhereClause(entity, ps, null, inParams);
      if (!reuse)
        doPreparedStatementDefines(ps, rawAttrs);

      rs = ps.executeQuery();
      if (JDBCInteract.mDoTrace)
        JDBCInteract.executeQuery(ps);

      // Might have been deleted by someone else:
      if (!rs.next())
        throw new RowAlreadyDeletedException(true, entity.getEntityDef().getName(), 
                                             entity.getPrimaryKey());

      // The lock flag is set only once a row came back, so a missing row leaves the entity
      // unlocked.
      if (lock)
      {
        entity.setLocked(true);
      }

      AttributeDefImpl[] defImplAttrs = entity.getEntityDef().getAttributeDefImpls();
      int numAttrs = entity.getAttributeCount();
      // Collects fetched values by attribute index before anything is written to the entity, so
      // the consistency check can compare old and new values.
      SparseArray newAttrVals = new SparseArray(numAttrs);

      // Result set columns are numbered from 1 in select order:
      for (int i = 0, j = 1; i < numAttrs; i++)
      {
        // Only kind-0 attributes are in the select list. Skipping the others keeps the column
        // counter j aligned with buildSelectString.
        if (defImplAttrs[i].getAttributeKind() != 0)
          continue;
        
        // An attribute with load mode 1 reads one struct column that also carries the following
        // mode-2 attributes. For example, attributes 3 (mode 1), 4 and 5 (mode 2) and 6 (mode 0)
        // take values stuff[0..2]; i stops at 5 and j advances by one column.
        if (defImplAttrs[i].getAttrLoad() == 1)
        {
          // one struct column carries this attribute and the bulk members after it
          Object[] stuff = doLoadBulkFromResultSet(defImplAttrs, i, rs, j++, txn);
          for (int k = 0; i < numAttrs; k++)
          {
            defImplAttrs[i].setValueInSparseArray(stuff[k], newAttrVals, entity, txn);
            if (i + 1 < numAttrs && defImplAttrs[i + 1].getAttrLoad() != 2)
              break;
            i++;
          }
        }
        else
        {
          Object attValue = defImplAttrs[i].loadFromResultSet(rs, j++, txn);
          defImplAttrs[i].setValueInSparseArray(attValue, newAttrVals, entity, txn);
        }
      }

      // A key that matches a second row is reported as an error rather than silently taking the
      // first.
      if (rs.next())
      {
        throw new TooManyObjectsException(entity.getEntityDef().getFullName(), 
                                          entity.getPrimaryKey());
      }

      boolean isConsistent = true;

      // check consistency when locking, or when the entity's post state is not 1
      if (lock || entity.getPostState() != 1)
      {
          // Compares fetched values with the entity's held values. A false result still lets the
          // refresh below run before the exception is thrown.
          isConsistent = entity.checkConsistency(newAttrVals, lock);
      }

      // remember the attributes changed. This is used to queue attributeChanged events
      int changedCount = 0;
      // Sized for the worst case where every attribute changed and trimmed before notification.
      int[] changedAttrs = new int[numAttrs];
      Object[] snapForChanges = new Object[numAttrs];
      boolean[] isLobAttrs = null;
      boolean checkLobs = false;

      if (lock)
      {
        // LOB syncing is only prepared when locking, the case where the entity is about to be
        // modified.
        checkLobs = ebi.hasLOBAttrs();
        if (checkLobs)
        {
          isLobAttrs = new boolean[numAttrs];

          ArrayList lobs = ebi.getLOBAttrs();

          int numLobs = lobs.size();

          for (int j = 0; j < numAttrs; j++)
          {
            isLobAttrs[j] = false;
          }
          for (int j = 0; j < numLobs; j++)
          {
            AttributeDef lobAttr = (AttributeDef)lobs.get(j);
            // Flags by attribute index so the refresh loop can test each attribute in constant
            // time.
            isLobAttrs[lobAttr.getIndex()] = true;
          }
        }
      }

      // Retrieval and set loop:
      for (int i = 0; i < numAttrs; i++)
      {
        Object newAttrVal = newAttrVals.get(i);

        // If the new value is a LOB, sync the server copy into the LOB already
        // held by the entity (if any) and keep that instance as the value.
        if (checkLobs && isLobAttrs[i])
        {
          // When the entity already holds a LOB, the server copy is synced into it and that same
          // object is kept. References to it held elsewhere stay valid.
          Object oldObj = entity.mData.get(i);
          if (oldObj != null)
          {
            LobInterface oldLob = (LobInterface)oldObj;
            LobInterface serverLob = (LobInterface)newAttrVal;
            oldLob.syncServerLob(serverLob);
            newAttrVal = oldObj;
          }
        }

        // Only attribute kinds 0 and 1 are written to the entity. The LOB sync above happens
        // before this filter.
        if( defImplAttrs[i].mKind != 0 &&
           defImplAttrs[i].mKind != 1)
            continue;

        // If the attribute is already changed, don't update it (the changed value will
        // get flushed out later on).
        if (entity.isAttributeChanged(i))
        {
          // For a pending change, the fetched value replaces only the original, so the change is
          // still written later and compares against the current database state.
          entity.mOrigData.set(i, newAttrVal);
        }
        else
        {
          Object oldAttrVal = entity.mData.get(i);

          // check to see if the value of the attribute fetched from the database
          // differs from what is currently this Entity datacache
          if (entity.isAttributePopulated(i))
          {
            // When the row is inconsistent, every populated attribute is reported as changed even
            // if its value compares equal.
            if( !isConsistent || !EntityImpl.compareAttrVals(oldAttrVal, newAttrVal))
            {
              // remember the index & old value to notify the entity afterwards
              changedAttrs[changedCount] = i;
              snapForChanges[changedCount] = oldAttrVal;
              changedCount++;
            }
          }

          // populate
          entity.populateAttribute(i, newAttrVal);
        }
      }

      // fire AttributeChanged events for attributes that could potentially be refreshed out
      // while fetching from the database
      if (changedCount == numAttrs)
      {
        entity.notifyAttributesChanged(changedAttrs, snapForChanges);
      }
      else
      {
        int[] temp1 = new int[changedCount];
        Object[] temp2 = new Object[changedCount];

        System.arraycopy(changedAttrs, 0, temp1, 0, changedCount);
        System.arraycopy(snapForChanges, 0, temp2, 0, changedCount);

        entity.notifyAttributesChanged(temp1, temp2);
      }

      // Thrown only after the entity holds the database values and listeners have been notified.
      if (!isConsistent)
        throw new RowInconsistentException(entity.getPrimaryKey());
    }
    catch (SQLException bseX)
    {
      // Only a lock attempt maps this error to AlreadyLockedException; any other SQL error becomes
      // a DMLException.
      if (lock && bseX.getErrorCode() == 54) // 00054: resource busy
      {
          throw new AlreadyLockedException(bseX);
      }

      if (Diagnostic.isOn())
      {
        Diagnostic.println("OracleSQLBuilderImpl.doEntitySelect failed...");
        Diagnostic.printStackTrace(bseX);
      }

      // Message 26080 is raised with the entity definition name as its argument and the SQL error
      // as the cause.
      throw new DMLException(CSMessageBundle.class, 
                             entity,
                             entity.getTransPostHandle(), 
                             "26080", 
                             new Object[] { entity.getEntityDef().getName()},
                             bseX);
    }
    catch (Exception ex)
    {
      // JBO exceptions raised inside the try pass through unchanged. Anything else is wrapped in
      // the same DMLException as a SQL error.
      if (ex instanceof JboException)
        throw (JboException)ex;
      if (Diagnostic.isOn())
      {
        Diagnostic.println("OracleSQLBuilderImpl.doEntitySelect failed...");
        Diagnostic.printStackTrace(ex);
      }

      throw new DMLException(CSMessageBundle.class, 
                             entity,
                             entity.getTransPostHandle(), 
                             "26080", 
                             new Object[] { entity.getEntityDef().getName()},
                             ex);
    }
    finally
    {
      // Parameters are cleared and the result set closed before the statement goes back to the
      // entity cache, so a cached statement keeps no bound key values.
      try
      {
        if (ps != null)
          ps.clearParameters();
        if (rs != null)
          rs.close();
        ecache.freeStatement(ps);
      }
      catch (SQLException sqEx)
      {
        if (Diagnostic.isOn())
        {
          Diagnostic.println("doEntitySelect cleanup failed");
          Diagnostic.printStackTrace(sqEx);
        }
      }

      // Diagnostic
      if (InstrumentedEvent.isActive)
      {
        InstrumentedEvent.endEvent(anEventHandle);
      }
    }
  }


  public void doStatementSetRowPrefetch(Statement aPreparedStatement, int nRows)
    throws SQLException
  {
    // Sets how many rows the driver fetches per round trip.
    OracleStatement stmt = (OracleStatement)aPreparedStatement;
    stmt.setFetchSize(nRows);
  }

  /**
   * Turns off escape processing for the Oracle binding style.
   */
  public void doStatementSetBindingStyle(Statement stmt, int bindingStyle)
  {
    // Only the named style disables JDBC escape processing; other styles leave the statement
    // untouched.
    if (bindingStyle == 1)
    {
      try
      {
        ((OracleStatement)stmt).setEscapeProcessing(false);
      }
      catch (SQLException ex)
      {
        throw new JboException(ex); // this is unexpected and should always succeed
      }
    }
  }

  public void doStatementSetBindingStyleDefault(Statement stmt)
  {
    // Applies style 1, so savepoint statements get escape processing turned off.
    doStatementSetBindingStyle(stmt, 1);
  }

  public void doPreparedStatementDefineColumnType(PreparedStatement aPreparedStatement,
                                                  int index,
                                                  int sqlType) throws SQLException
  {
    ((OraclePreparedStatement)aPreparedStatement).defineColumnType(index, sqlType);
  }

  /**
   * Do the database specific column defines for the select list.
   */
  public void doPreparedStatementDefines(PreparedStatement ps,
                                         AttributeDefImpl[] attrs)
  {
    try
    {
      // Columns are defined in select order; bulk members share their struct column.
      int colnum = 1;
      // colnum follows the select list built by buildSelectString, where a struct column stands
      // for its mode-1 attribute plus the mode-2 members after it.
      for (int i = 0; i < attrs.length; i++)
      {
        AttributeDefImpl attr = attrs[i];
        // Mode-2 members share their leader's struct column, so they get no define and do not
        // advance colnum.
        if (attr.mAttrLoad == 2)
          continue;
        // Attributes of other kinds are neither defined nor counted.
        if (attr.mKind == 0 ||
            attr.mKind == 1)
        {
          int sqlType = attrs[i].mType;
          switch (sqlType)
          {
            case Types.VARCHAR:
            case Types.CHAR:
            {
              // define the length of character columns as configured
              if (attr.mPrecision > 0)
              {
                // Chars defines the length as characters, bytes as bytes, and the JDBC default
                // passes the precision through the three-argument defineColumnType. Never defines
                // the type without any length.
                switch (mUseCharLength)
                {
                  case DEFINE_COLUMN_LENGTH_AS_BYTES:
                  {
                    ((OracleStatement)ps).defineColumnTypeBytes(colnum++, attr.mType, attr.mPrecision);
                    break;
                  }
                  case DEFINE_COLUMN_LENGTH_AS_CHARS:
                  {
                    ((OracleStatement)ps).defineColumnTypeChars(colnum++, attr.mType, attr.mPrecision);
                    break;
                  }

                  case DEFINE_COLUMN_LENGTH_NEVER:
                  {
                    ((OraclePreparedStatement)ps).defineColumnType(colnum++, attrs[i].mType);
                    break;
                  }
                  case DEFINE_COLUMN_LENGTH_JDBC_DEFAULT:
                  {
                    ((OracleStatement)ps).defineColumnType(colnum++, attr.mType, attr.mPrecision);
                    break;
                  }
                }
              }
              else
              {
                ((OraclePreparedStatement)ps).defineColumnType(colnum++, attrs[i].mType);
              }
              break;
            }

            default:
            {
              ((OraclePreparedStatement)ps).defineColumnType(colnum++, attrs[i].mType);
              break;
            }
          } //  end switch
        }
      }
    }
    catch (SQLException sqlEX)
    {
      // clean up all the defines
      try
      {
        ((OraclePreparedStatement)ps).clearDefines();
      }
      catch (SQLException anotherSqlEx)
      { }
    }
  }

  /**
   * If the factory is a DatumFactory, let it create the value; otherwise
   * convert the result set object (or use the custom datum factory).
   */
  public Object doLoadFromResultSet(Object factory, Object referenceObj,
      Class aPublicJavaClass, byte aPublicJavaClassTypeIndex,
      java.sql.ResultSet aResultSet, int c_colNum, DBTransactionImpl txn)
  {
    // A DatumFactory builds the value from the result set itself. With no factory, the JDBC object
    // is converted to the attribute's Java class. Any other factory is used as a
    // CustomDatumFactory.
    Object result = null;
    try
    {
      if (factory instanceof DatumFactory)
        result = ((DatumFactory)factory).createDatum(aResultSet, c_colNum);
      else
      {
        // no factory: convert the JDBC object to the attribute's java type
        if (factory == null)
        {
          result = TypeFactory.getInstance(aPublicJavaClass, aResultSet.getObject(c_colNum));
        }
        else
        {
          result = ((OracleResultSet)aResultSet).getCustomDatum(c_colNum, (CustomDatumFactory)factory);
        }
      }
    }
    catch (JboException dtEx)
    {
      if (Diagnostic.isOn())
      {
        Diagnostic.println("LoadFromResultSet failed (" + c_colNum + ")");
      }
      // JBO exceptions keep their own message. Other failures, including a factory of the wrong
      // type, become AttributeLoadException with the column number and whether a factory was
      // given.
      throw (dtEx);
    }
    catch (Exception exExcept)
    {
      if (Diagnostic.isOn())
        Diagnostic.println("LoadFromResultSet failed (" + c_colNum + ")");

      AttributeLoadException np = new AttributeLoadException(c_colNum, 
                                                            aPublicJavaClass,
                                                            factory != null, 
                                                            exExcept);
      throw np;
    }

    return result;
  }

  public Object[] doLoadBulkFromResultSet(AttributeDefImpl[] l_attrs, int l_idRefAttr,
      java.sql.ResultSet aResultSet, int c_colNum, DBTransactionImpl txn)
  {
    Object result = null;
    try
    {
      // The column holds one STRUCT. Its Java attributes and Oracle Datum attributes are both
      // indexed by member position j.
      STRUCT attObj = (STRUCT)
        TypeFactory.getInstance(STRUCT.class, aResultSet.getObject(c_colNum));

      // create the new Java attr from it.
      Object javaObj = null;
      Class attrPublicJavaClass = null;
      CustomDatumFactory attrTypeFactory = null;
      Object attr = null;
      
      Object[] attrObjs = attObj.getAttributes();
      
      Datum[] attObjs = attObj.getOracleAttributes();
      
      ArrayList attrVs = new ArrayList();
      // the first attribute and the bulk members that follow it
      for (int j=0, i = l_idRefAttr;
            i < l_attrs.length
              && ( j == 0 || l_attrs[i].getAttrLoad() == 2);
           i++,j++ )
      {
        attr = l_attrs[i];
        attrPublicJavaClass = ((AttributeDefImpl)attr).getJavaType();
        attrTypeFactory = (CustomDatumFactory)(((AttributeDefImpl)attr).getTypeFactory());
        // A custom datum factory builds the value from the raw Datum and the attribute's SQL type.
        // Otherwise the plain Java attribute value is converted to the attribute's class.
        if (attrTypeFactory != null)
        {
          javaObj = attrTypeFactory.create(attObjs[j], ((AttributeDef)attr).getSQLType());
        }
        else
        {
          javaObj = TypeFactory.getInstance(attrPublicJavaClass,attrObjs[j]);
        }
        attrVs.add(javaObj);
      }
      result = attrVs.toArray();
    }
    catch (JboException dtEx)
    {
      if (Diagnostic.isOn())
      {
        Diagnostic.println("LoadBulkFromResultSet failed (" + c_colNum + ")");
      }
      throw (dtEx);
    }
    catch (Exception exExcept)
    {
      if (Diagnostic.isOn())
        Diagnostic.println("LoadBulkFromResultSet failed (" + c_colNum + ")");

      // Failures are reported against column c_colNum with STRUCT as the expected class.
      AttributeLoadException np = new AttributeLoadException(c_colNum, STRUCT.class,
          false, exExcept);
      throw np;
    }

    return (Object[])result;
  }
  
  /**
   * Used for loading object types from call to output parameter.
   */  
  public Object doLoadFromStatement(Object factory, Object referenceObj,
      Class aPublicJavaClass, PreparedStatement stmt,
      int c_colNum, Transaction txn)
  {
    Object result = null;
    try
    {
      // Reading out parameters needs a callable statement. A plain prepared statement fails the
      // cast, and that failure is reported as an AttributeLoadException.
      OracleCallableStatement ocs = (OracleCallableStatement)stmt;
      
      if (factory instanceof DatumFactory)
        result = ((DatumFactory)factory).createDatum(ocs, c_colNum);
      else
      {
        // no factory: convert the JDBC object to the attribute's java type
        if (factory == null)
        {
          result = TypeFactory.getInstance(aPublicJavaClass, ocs.getObject(c_colNum));
        }
        else
        {
          result = ocs.getCustomDatum(c_colNum, (CustomDatumFactory)factory);
        }
      }
    }
    catch (JboException dtEx)
    {
      if (Diagnostic.isOn())
      {
        Diagnostic.println("LoadFromStatement failed (" + c_colNum + ")");
      }
      throw (dtEx);
    }
    catch (Exception exExcept)
    {
      if (Diagnostic.isOn())
        Diagnostic.println("LoadFromStatement failed (" + c_colNum + ")");

      AttributeLoadException np = new AttributeLoadException(c_colNum, 
                                                            aPublicJavaClass,
                                                            factory != null, 
                                                            exExcept);
      throw np;
    }

    return result;
  }  

  public void setSavepoint(Connection conn, String aSavepointName)
    throws SQLException
  {
    PreparedStatement mSetSavepoint = null;
    try
    {
      // The savepoint name is joined directly into the SQL text, so it must be a valid identifier.
      mSetSavepoint = conn.prepareStatement("SAVEPOINT "+aSavepointName);
      doStatementSetBindingStyleDefault(mSetSavepoint);
      if (Diagnostic.isOn())
        Diagnostic.println("OracleSQLBuilder: SAVEPOINT '" + aSavepointName + "'");
      mSetSavepoint.execute();
      mSetSavepoint.close();
    }
    catch (SQLException sqEx)
    {
      // The statement is closed before the error is rethrown; if close itself fails, that
      // exception propagates instead.
      if (mSetSavepoint != null)
        mSetSavepoint.close();
      throw (sqEx);
    }
  }

  public void rollbackToSavepoint(Connection conn, String aSavepointName)
    throws SQLException
  {
    PreparedStatement mRollbackToSavepoint = null;

    try
    {
      // Rolls back to a savepoint previously created by setSavepoint under the same name.
      mRollbackToSavepoint =
          conn.prepareStatement("ROLLBACK WORK TO SAVEPOINT "+aSavepointName);
      doStatementSetBindingStyleDefault(mRollbackToSavepoint);
      if (Diagnostic.isOn())
        Diagnostic.println("OracleSQLBuilder: ROLLBACK WORK TO SAVEPOINT '" + aSavepointName + "'");
      mRollbackToSavepoint.execute();
      mRollbackToSavepoint.close();
    }
    catch (SQLException sqEx)
    {
      if (mRollbackToSavepoint != null)
        mRollbackToSavepoint.close();
      throw (sqEx);
    }
  }

  /**
   * Releasing only writes a diagnostic line; the savepoint stays defined on the connection.
   */
  public void releaseSavepoint(Connection conn, String aSavepointName)
    throws SQLException
  {
    // Savepoints are not released explicitly.
    if (Diagnostic.isOn())
      Diagnostic.println("OracleSQLBuilder: releaseSavepoint '" + aSavepointName + "' ignored");
  }

  public boolean supportsReturningClause()
  {
    return true;
  }

  public boolean supportsRowNumQuery()
  {
    return true;
  }

  /**
   * Emits "UPDATE src alias SET c1=:n,..." followed by the primary key where clause, plus a
   * RETURNING clause or refresh block when values must be read back.
   */
  public StringBuffer buildUpdateStatement(EntityImpl entity, 
                                           AttributeDefImpl[] attrs, 
                                           AttributeDefImpl[] keyAttrs,
                                           AttributeDefImpl[] refreshAttrs, 
                                           boolean omitWhereClause)
  {
    EntityDefImpl ebi = entity.mEbi;
    String stmtSource = ebi.mSource;
    String alias = ebi.getAliasName();
    AttributeDefImpl[] pks = ebi.mPrimaryKeys;
    StringBuffer result = new StringBuffer(100);
    boolean precededByComma = true; // true until the first column is appended
    boolean onlyChangedAttrs = entity.getEntityDef().isUpdateChangedColumns();
    int bindingStyle = entity.getEntityDef().getBindingStyle();
    DBTransactionImpl txn = entity.getDBTransactionImpl();

    result.append("UPDATE ").append(stmtSource).append(" ").append(alias).append(" SET ");

    for (int i = 0; i < attrs.length; i++)
    {
      // omitWhereClause includes every attribute and suppresses the refetch part, but the primary
      // key where clause is still appended. Otherwise the entity setting picks changed attributes
      // or all populated ones. bindUpdateStatement applies the same test, so placeholders and
      // values line up.
      if (omitWhereClause ||
          (onlyChangedAttrs ?
           entity.isAttributeChanged(attrs[i].getIndex()) :
           entity.isAttributePopulated(attrs[i].getIndex())))
      {
        if (precededByComma)
        {
          precededByComma = false;
        }
        else
          result.append(",");

        // Named binds take the next counter value, for example "SAL=:1,COMM=:2". The where clause
        // then continues with :3.
        if (bindingStyle == 1)
          result.append(attrs[i].mColumnName).append("=:" + txn.getNextBindVarNum());
        else
          result.append(attrs[i].mColumnName).append("=?");
      }
    }

    // if no columns are being updated, skip this update
    if (precededByComma)
      return null;

    entity.buildWhereClause(result, pks, null);

    if (!omitWhereClause) // check if refreshing (otherwise provide null)
    {
      int nWhereAttrs = refreshAttrs != null ? refreshAttrs.length : 0;
      int nResultAttrs =  keyAttrs != null ? keyAttrs.length : 0;

      if (nWhereAttrs > 0 || nResultAttrs > 0)
      {
        // RETURNING reads the values back within the same statement. This method's refreshAttrs
        // are passed as the clause's pks argument, so their columns come first.
        if (ebi.isUseReturningClause())
        {
            buildReturningClause(result, txn, keyAttrs, refreshAttrs, false, 
                                 bindingStyle == 1);
        }
        else
        {
          // Cons up a call:
          result.append(";");
          // Without RETURNING, the entity appends separate refresh SQL after a ";", which requires
          // a PL/SQL block.
          txn.mUseCallableStmt = true;
          entity.buildRefreshSQL(result, 2, keyAttrs, refreshAttrs, true);
        }
      }
    }

    // Inside a block every statement needs its own terminator before doEntityDML adds " END;".
    if (txn.mUseCallableStmt)
      result.append(";");
    return result;
  }

  protected void buildReturningClause(StringBuffer result, DBTransactionImpl txn,
                                      AttributeDefImpl[] defs, 
                                      AttributeDefImpl[] pks, 
                                      boolean omitWhereClause, 
                                      boolean prependComma)
  {
    // With omitWhereClause set, no values are returned.
    if (omitWhereClause)
      return;

    boolean precededByComma = false;

    int nPksUsed = pks != null ? pks.length : 0;
    int nResultAttrs = defs != null ? defs.length : 0;
    StringBuffer params = null;

    if (nPksUsed > 0 || nResultAttrs > 0)
    {
      params = new StringBuffer(100);
      // Any returned column forces a callable statement, because RETURNING ... INTO needs
      // registered out parameters. For example, pks {ID} and defs {VER} with the counter at 3 give
      // " RETURNING ID, VER INTO :3, :4".
      txn.mUseCallableStmt = true;
      result.append(" RETURNING ");
    }

    // First the columns of pks:
    for (int i = 0; i < nPksUsed; i++)
    {
      if (precededByComma)
      {
        result.append(SQL_COL_SEPARATOR);
        params.append(prependComma ?
                         ", :" + txn.getNextBindVarNum() : ", ?");
      }
      else
      {
        precededByComma = true;
        params.append(prependComma ? 
                         " INTO :" + txn.getNextBindVarNum() : " INTO ?");
      }
      result.append(pks[i].mColumnName);
    }

    // Then the columns of defs:
    for (int i = 0; i < nResultAttrs; i++)
    {
      if (precededByComma)
      {
        result.append(SQL_COL_SEPARATOR);
        params.append(prependComma ? ", :" + txn.getNextBindVarNum() : ", ?");
      }
      else
      {
        precededByComma = true;
        params.append(prependComma ? 
                         " INTO :" + txn.getNextBindVarNum() : " INTO ?");
      }
      result.append(defs[i].mColumnName);
    }

    // The INTO list is appended only after all column names, keeping "RETURNING cols INTO params"
    // in that order.
    if (precededByComma)
      result.append(params.toString());
  }

  /**
   * Binds the values, out parameters and refresh key values of an insert
   * statement and returns the next bind index.
   */
  public int bindInsertStatement(EntityImpl entity, 
                                 PreparedStatement ps, 
                                 AttributeDefImpl[] populatedAttrs, 
                                 AttributeDefImpl[] refreshedAttrs,
                                 AttributeDefImpl[] keyAttrs, 
                                 HashMap inp, 
                                 boolean omitWhereClause) 
                                   throws SQLException
  {
    // Value placeholders start at 1. The inclusion test matches buildInsertStatement, so each
    // bound value lands on the placeholder of its column.
    int inParams = 1;
    EntityDefImpl eobi = entity.getEntityDef();
    AttributeDefImpl[] pks = entity.mEbi.mPrimaryKeys;
    DBTransactionImpl txn = entity.getDBTransactionImpl();
    boolean onlyChangedAttrs = entity.getEntityDef().isUpdateChangedColumns();

    for (int i = 0; i < populatedAttrs.length; i++)
    {
      AttributeDefImpl attr = populatedAttrs[i];

      if (omitWhereClause ||
          !onlyChangedAttrs ||
          entity.isAttributeChanged(attr.mIndex))
      {
        Object newval = entity.getAttributeInternal(attr.mIndex);

        // Null values are not converted. REF and STRUCT nulls need the attribute's object type
        // name, while other types bind a plain typed null.
        Object probobj = newval != null ? attr.convertToStorage(newval, txn) : null;
        if (probobj == null)
        {
          int rawType = attr.mType;
          if (JDBCInteract.mDoTrace)
            JDBCInteract.setNull(ps,inParams,rawType,attr);

          if ((rawType == OracleTypes.REF) || (rawType == OracleTypes.STRUCT))
            ((OraclePreparedStatement)ps).setNull(inParams++, rawType, attr.mObjectType);
          else
            ps.setNull(inParams++, rawType);
        }
        else
        {
          if (JDBCInteract.mDoTrace)
            JDBCInteract.setObject(ps,inParams,probobj,attr);

          ps.setObject(inParams++, probobj);
        }
      }
    }

    // Out parameters for the values retrieved after the insert
    boolean refetching = false;

    // Out parameters follow the value parameters. Each index goes into inp so doEntityDML can read
    // the value back after execution. For example, 3 values at 1 to 3 put the first out parameter
    // at 4.
    if (keyAttrs != null && keyAttrs.length != 0)
    {
      refetching = true;
      for (int i = 0; i < keyAttrs.length; i++)
      {
        inp.put(new Integer(inParams), keyAttrs[i]);
        if (JDBCInteract.mDoTrace)
          JDBCInteract.registerOutParameter(ps,inParams,keyAttrs[i].mType);
        ((CallableStatement)ps).registerOutParameter(inParams++, keyAttrs[i].mType);
      }
    }

    if (refreshedAttrs != null && refreshedAttrs.length != 0)
    {
      refetching = true;
      for (int i = 0; i < refreshedAttrs.length; i++)
      {
        inp.put(new Integer(inParams), refreshedAttrs[i]);
        if (JDBCInteract.mDoTrace)
          JDBCInteract.registerOutParameter(ps,inParams,refreshedAttrs[i].mType);
        ((CallableStatement)ps).registerOutParameter(inParams++, refreshedAttrs[i].mType);
      }
    }

    // Without a RETURNING clause, bind the key values of the refresh query
    if (refetching)
    {
      // The refresh SQL of the block has its own key placeholders after the out parameters, bound
      // from the keys chosen for operation 1.
      if (!eobi.isUseReturningClause())
      {
        AttributeDefImpl[] attrsInPK = entity.getRefreshSQLKeyAttrs(1);
        inParams = bindWhereClause(entity, ps, attrsInPK, null, inParams);
      }
    }

    // Returns the next free index, for example 6 after three values and two out parameters.
    return inParams;
  }

  /**
   * Binds the values, where clause, out parameters and refresh key values of
   * an update statement and returns the next bind index.
   */ 
  public int bindUpdateStatement(EntityImpl entity, 
                                 PreparedStatement ps, 
                                 AttributeDefImpl[] updatedAttrs, 
                                 AttributeDefImpl[] refreshedAttrs, 
                                 AttributeDefImpl[] keyAttrs, 
                                 HashMap inp, 
                                 boolean omitWhereClause) 
                                   throws SQLException
  {
    // Binding order follows buildUpdateStatement: SET values, then primary key where values, then
    // out parameters, then refresh keys when no RETURNING clause is used.
    int inParams = 1;
    EntityDefImpl eobi = entity.getEntityDef();

    AttributeDefImpl[] pks = entity.mEbi.mPrimaryKeys;

    boolean onlyChangedAttrs = entity.getEntityDef().isUpdateChangedColumns();
    DBTransactionImpl txn = entity.getDBTransactionImpl();

    for (int i = 0; i < updatedAttrs.length; i++)
    {
      AttributeDefImpl attr = updatedAttrs[i];
      int dbidx = attr.mIndex;

      // Uses the same test as buildUpdateStatement, so the number of bound SET values equals the
      // number of SET placeholders.
      if ((omitWhereClause) ||
          (onlyChangedAttrs ?
             entity.isAttributeChanged(dbidx) :
             entity.isAttributePopulated(dbidx)) )
      {
        Object newval = entity.getAttributeInternal(dbidx);
        Object probobj = (newval != null) ? attr.convertToStorage(newval, txn) : null;
        
        if (probobj == null)
        {
          int rawType = attr.mType;
          if ((rawType == OracleTypes.REF) || (rawType == OracleTypes.STRUCT))
            ((OraclePreparedStatement) ps).setNull(inParams++, rawType, attr.mObjectType);
          else
            ps.setNull(inParams++, rawType);

          if (JDBCInteract.mDoTrace)
            JDBCInteract.setNull(ps,inParams-1,rawType,attr);
        }
        else
        {
          ps.setObject(inParams++, probobj);
          if (JDBCInteract.mDoTrace)
            JDBCInteract.setObject(ps,inParams-1,probobj,attr);
        }
      }
    }

    // Primary key values come right after the SET values. For example, 2 SET columns and one key
    // put the key at index 3 and the first out parameter at 4.
    inParams = bindWhereClause(entity, ps, null, inParams);

    // Out parameters for the values retrieved after the update
    boolean refetching = false;

    if (keyAttrs != null && keyAttrs.length != 0)
    {
      refetching = true;
      for (int i = 0; i < keyAttrs.length; i++)
      {
        inp.put(new Integer(inParams),keyAttrs[i]);
        int sqlType = keyAttrs[i].getSQLType();
        ((CallableStatement)ps).registerOutParameter(inParams++, sqlType);
        if (JDBCInteract.mDoTrace)
          JDBCInteract.registerOutParameter(ps,inParams-1,sqlType);
      }
    }

    if (refreshedAttrs != null && refreshedAttrs.length != 0)
    {
      refetching = true;
      for (int i = 0; i < refreshedAttrs.length; i++)
      {
        inp.put(new Integer(inParams),refreshedAttrs[i]);
        int sqlType = refreshedAttrs[i].getSQLType();
        ((CallableStatement)ps).registerOutParameter(inParams++, sqlType);
        if (JDBCInteract.mDoTrace)
          JDBCInteract.registerOutParameter(ps,inParams-1,sqlType);
      }
    }

    // Without a RETURNING clause, bind the key values of the refresh query
    if (refetching)
    {
      if (!eobi.isUseReturningClause())
      {
        // Refresh keys are chosen for operation 2 and bound after the out parameters.
        AttributeDefImpl[] attrsInPK =
          entity.getRefreshSQLKeyAttrs(2);
        inParams = bindWhereClause(entity, ps, attrsInPK, null, inParams);
      }
    }

    return inParams;
  }

  /**
    * Binds the primary key values of the where clause through the entity.
    */
  public int bindWhereClause(EntityImpl entity, PreparedStatement predPS, 
                             Object whatToBindFlags, int numEntries)
    throws SQLException
  {
    // Delegates to the entity with the definition's primary keys as the where clause attributes.
    return entity.bindWhereClause(predPS, entity.mEbi.mPrimaryKeys,
                                  whatToBindFlags, numEntries);
  }

  /**
   * Binds one value per where clause attribute from index inParams and returns the next free
   * index. For example, two key attributes starting at 3 return 5.
   */
  public int bindWhereClause(EntityImpl entity, PreparedStatement stmt, 
                             AttributeDefImpl[] whereClauseAttrs, 
                             Object whatToBindFlags, int inParams)
    throws SQLException
  {
    Object origValue = null;
    AttributeDefImpl[] jattrs = entity.mEbi.getPrimaryKeys();
    DBTransactionImpl txn = entity.getDBTransactionImpl();

    for (int i = 0; i < whereClauseAttrs.length; i++)
    {
      // Use the original (database) values where available
      int idx = whereClauseAttrs[i].mIndex;

      // The original value is preferred, so the where clause matches the row as it was read even
      // after the key was edited. For example, original 10 with current 12 binds 10.
      if (entity.mOrigData.isPopulated(idx))
      {
        origValue = entity.mOrigData.get(idx);
      }
      else
      {
        origValue = entity.mData.get(idx);
      }

      // A Java null and a NullValue both bind SQL NULL, with the object type name for REF and
      // STRUCT columns.
      if (origValue == null)
      {
        AttributeDefImpl attr = whereClauseAttrs[i];
        int rawType = attr.mType;

        if (JDBCInteract.mDoTrace)
          JDBCInteract.setNull(stmt,inParams,rawType,attr);

        if ((rawType == OracleTypes.REF) || (rawType == OracleTypes.STRUCT))
          ((OraclePreparedStatement)stmt).setNull(inParams++, rawType, attr.mObjectType);
        else
          stmt.setNull(inParams++, rawType);
      }
      else if (origValue instanceof NullValue)
      {
        AttributeDefImpl attr = whereClauseAttrs[i];
        int rawType = attr.mType;

        if (JDBCInteract.mDoTrace)
          JDBCInteract.setNull(stmt,inParams,rawType,attr);

        if ((rawType == OracleTypes.REF) || (rawType == OracleTypes.STRUCT))
          ((OraclePreparedStatement)stmt).setNull(inParams++, rawType, attr.mObjectType);
        else
          stmt.setNull(inParams++, rawType);
      }
      else
      {
        // the value is converted using the primary key attribute at the same position
        Object probobj = jattrs[i].convertToStorage(origValue, txn);

        // A conversion that yields null is bound as a VARCHAR null.
        if (probobj != null)
        {
          if (JDBCInteract.mDoTrace)
            JDBCInteract.setObject(stmt, inParams, probobj, jattrs[i]);

          stmt.setObject(inParams++, probobj);
        }
        else
        {
          stmt.setNull(inParams++, Types.VARCHAR);
        }
      }
    }

    return inParams;
  }

  // Returns the value of the entity's ROWID attribute
  protected Object getROWID(EntityImpl entity)
  {
    // Finds the attribute mapped to the ROWID column and returns the entity's value for it.
    AttributeDefImpl pkrid =
        entity.getEntityDef().getAttributeDefImplByColumnName(ORACLE_ROWID_COLUMN);
    return entity.getAttributeValue(pkrid);
  }

  /**
   * Appends a WHERE clause matching the given key attributes.
   */
  public void buildWhereClause(EntityImpl eip, StringBuffer anInsertBuffer,
                               AttributeDefImpl[] opi, Object jaohandle)
  {
    // Appends " WHERE c1=:n AND c2=:n+1" for the given attributes. It fails with a JboException
    // when a key attribute is not populated, so no statement is built for an entity with a missing
    // key.
    Object probobj;
    boolean appended = false;
    DBTransactionImpl txn = eip.getDBTransactionImpl();
    anInsertBuffer.append(" WHERE ");

    int bindingStyle = eip.getEntityDef().getBindingStyle();
    for (int i = 0; i < opi.length; i++)
    {
      if (appended)
        anInsertBuffer.append(" AND ");
      else
        appended = true;

      int idx = opi[i].getIndex();

      if (!eip.isAttributePopulated(idx))
        throw new JboException("Key attribute \"" + eip.getEntityDef().getName() + "." +
                               opi[i].getName() + "\" not populated");

      probobj = eip.getAttributeInternal(idx);

      String columnName;
      // Object-table references compare the row itself as REF(alias) instead of a column.
      if (opi[i].isObjectTableRef())
        columnName = "REF(" + eip.getEntityDef().getAliasName() + ")";
      else
        columnName = opi[i].getColumnName();
      if (bindingStyle == 1)
        anInsertBuffer.append(columnName).append("=:" +
            txn.getNextBindVarNum());
      else
        anInsertBuffer.append(columnName).append("=?");
    }
  }

  /**
   * Builds the INSERT statement, with a RETURNING clause or refresh SQL for
   * the values retrieved after the insert.
   */
  public StringBuffer buildInsertStatement(EntityImpl entity, AttributeDefImpl[] defs, 
                                           AttributeDefImpl[] keyAttrs,
                                           AttributeDefImpl[] refreshAttrs, 
                                           boolean omitWhereClause)
  {
    // The insert names the table without the alias, unlike update and delete.
    EntityDefImpl ebi = entity.mEbi;
    String stmtSource = ebi.mSource;

    String alias = ebi.getAliasName();
    AttributeDefImpl[] pks = ebi.mPrimaryKeys;
    boolean precededByComma = false;
    StringBuffer result = new StringBuffer(200);
    StringBuffer params;
    boolean onlyChangedAttrs = entity.mEbi.isUpdateChangedColumns();
    boolean namedBinds = entity.mEbi.getBindingStyle() == 1;

    DBTransactionImpl txn = entity.getDBTransactionImpl();

    result.append("INSERT INTO ").append(stmtSource).append("(");
    params = new StringBuffer(100);

    for (int i = 0; i < defs.length; i++)
    {
      AttributeDefImpl def = defs[i];

      // Same inclusion test as bindInsertStatement, so column list, placeholders and bound values
      // stay in step.
      if (omitWhereClause || !onlyChangedAttrs || entity.isAttributeChanged(def.mIndex))
      {
        if (precededByComma)
        {
          result.append(",");
          params.append(namedBinds ? ",:" + txn.getNextBindVarNum() : ",?");
        }
        else
        {
          precededByComma = true;
          params.append(namedBinds ? ":" + txn.getNextBindVarNum() : "?");
        }

        result.append(def.mColumnName);
      }
    }

    // An insert with no columns raises message 26018 with the entity name instead of producing
    // "INSERT INTO T() VALUES ()".
    if (precededByComma == false)
      throw new InvalidOperException(CSMessageBundle.class, "26018", 
                                     new Object[] {entity.mEbi.getName()});

    // i.e=> BUILD: INSERT INTO TABLENM (A, B, C) VALUES (?, ?, ?)
    result.append(") VALUES (").append(params.toString()).append(')');

    // Some attrs need to be fetched afterwards
    if (!omitWhereClause)
    {
      int nResultAttrs = keyAttrs != null ? keyAttrs.length : 0;
      int nWhereAttrs = refreshAttrs != null ? refreshAttrs.length : 0;

      if ((nWhereAttrs > 0) || (nResultAttrs > 0))
      {
        // Returned values come from RETURNING ... INTO or, without it, from refresh SQL in a
        // PL/SQL block, as in buildUpdateStatement.
        if (ebi.isUseReturningClause())
        {
          buildReturningClause(result, txn, keyAttrs, refreshAttrs, omitWhereClause, namedBinds);
        }
        else
        {
          // refetch with separate SQL in a callable block
          result.append(";");
          txn.mUseCallableStmt = true;
          entity.buildRefreshSQL(result, 1, keyAttrs, refreshAttrs, true);
        }
      }
    }

    // Adds the statement terminator needed inside the BEGIN ... END block.
    if (txn.mUseCallableStmt)
      result.append(";");
    return result;
  }

  public StringBuffer buildDeleteStatement(EntityImpl entity)
  {
    EntityDefImpl ebi = entity.mEbi;
    String stmtSource = ebi.mSource;
    String alias = ebi.getAliasName();
    AttributeDefImpl[] pks = ebi.mPrimaryKeys;
    StringBuffer result = new StringBuffer(100);

    DBTransactionImpl txn = entity.getDBTransactionImpl();

    // Produces "DELETE FROM src alias WHERE pk=:1 ...", which never returns values.
    result.append("DELETE FROM ").append(stmtSource).append(" ").append(alias);
    entity.buildWhereClause(result, pks, null);

    if (txn.mUseCallableStmt)
      result.append(";");
    return result;
  }

  /**
   * Cons up the select string for the provided attrs, with an INTO list of
   * bind parameters if aIntoAttrs is set.
   */
  public void buildSelectString(DBTransactionImpl txn, StringBuffer aSelectString, 
                                String aSrc, String alias,
                                AttributeDefImpl[] ajo, boolean aIntoAttrs, int bindingStyle)
  {
    // The select list starts after "SELECT ". Comparing the buffer length to that point decides
    // whether a separator is needed, even when earlier attributes were skipped.
    aSelectString.append("SELECT ");
    int selListStart = aSelectString.length();

    for (int i = 0; i < ajo.length; i++)
    {
      if (ajo[i].getAttributeKind() == 0)
      {
        if (aSelectString.length() > selListStart)
          aSelectString.append(SQL_COL_SEPARATOR);
        String columnName;
        if (ajo[i].isObjectTableRef())
          columnName = "REF(" + alias + ")";
        else if (ajo[i].getAttrLoad() == 1)
        {
          // A mode-1 attribute selects the whole object as VALUE(alias), and its following mode-2
          // members are skipped.
          columnName = "VALUE(" + alias + ")";
          // advance the i counter over the bulk members that
          // come back together as one struct
          int j;
          // Scans forward past mode-2 members and steps back one on the first other attribute, so
          // the outer i++ lands on it. For example, a leader at 2 with members 3 and 4 and then 5
          // sets i to 4, and the next pass handles 5.
          for (j = i + 1; j < ajo.length; j++)
          {
            if (ajo[j].getAttrLoad() != 2)
            {
              j--;
              break;
            }
          }
          i = j;
        }
        else
          columnName = ajo[i].getColumnName();
        aSelectString.append(columnName);
      }
    }

    // The INTO list has one placeholder per kind-0 attribute, including struct members, and each
    // takes the next named bind number.
    if (aIntoAttrs)
    {
      aSelectString.append(" INTO ");
      int intoListStart = aSelectString.length();
      for (int i = 0; i < ajo.length; i++)
      {
        if (ajo[i].getAttributeKind() == 0)
        {
          if (aSelectString.length() > intoListStart)
            aSelectString.append(SQL_COL_SEPARATOR);
          if (bindingStyle == 1)
            aSelectString.append(":" + txn.getNextBindVarNum());
          else
            aSelectString.append("?");
        }
      }
    }

    aSelectString.append(" FROM ").append(aSrc).append(" ").append(alias);

    if (Diagnostic.isOn())
      Diagnostic.println("Built select: '" + aSelectString.toString() + "'");
  }

  // Returns the reference to the row identified by the entityDef's PK
  public Object generatePKBasedRef(EntityImpl entity)
  {
    // Builds "select make_ref(src, :1, :2) from dual" with one placeholder per primary key, binds
    // the key values from index 1 and wraps the first column in a Ref domain object.
    DBTransactionImpl txn = entity.getDBTransactionImpl();
    txn.mBindVarNum = 1;
    int bindingStyle = entity.getEntityDef().getBindingStyle();
    String stmtSource = entity.getEntityDef().getSource();
    AttributeDefImpl[] pks = entity.getEntityDef().getPrimaryKeys();

    // !! Can cache this
    StringBuffer sql = new StringBuffer(100);
    sql.append("select make_ref(").append(stmtSource);

    for (int i = 0; i < pks.length; i++)
    {
        sql.append(SQL_COL_SEPARATOR);
        if (bindingStyle == 1)
          sql.append(":" + txn.getNextBindVarNum());
        else
          sql.append("?");
    }

    sql.append(") from dual");

    PreparedStatement stmt = txn.createPreparedStatement(sql.toString(), 1);
    doStatementSetBindingStyle(stmt, bindingStyle);

    if (Diagnostic.isOn())
    {
      Diagnostic.println("Prepared SQL statement in generatePKBasedRef...");
      Diagnostic.println(sql.toString());
    }

    ResultSet rslt = null;
    Object r = null;

    try
    {
      bindWhereClause(entity, stmt, null, 1);
      rslt = stmt.executeQuery();
      if (JDBCInteract.mDoTrace)
        JDBCInteract.executeQuery(stmt);

      rslt.next();

      // The Ref domain class is created by name from the returned Datum.
      r = TypeFactory.getInstance("oracle.jbo.domain.Ref", "oracle.sql.Datum", rslt.getObject(1));
    }
    catch (SQLException ASEx)
    {
      // Message 26045 reports a failed reference lookup. The finally block closes the result set
      // and statement and ignores close errors.
      throw new DMLException(CSMessageBundle.class, 
                           entity,
                           entity.getTransPostHandle(), 
                           "26045", 
                           new Object[] { entity.getEntityDef().getName()},
                           ASEx);
    }
    finally
    {
      try
      {
        if (rslt != null)
        {
          rslt.close();
          rslt = null;
        }
        if (stmt != null)
        {
          stmt.close();
          stmt = null;
        }
      }
      catch (SQLException qsEx)
      { }
    }

    return r;
  }

  // Generates a new OID and the reference built from it; returns { ref, oid }
  public Object[] generateRefAndOID(EntityImpl entity)
  {
    DBTransactionImpl txn = entity.getDBTransactionImpl();
    int bindingStyle = entity.getEntityDef().getBindingStyle();
    Statement stmt = txn.createStatement(1);
    doStatementSetBindingStyle(stmt, bindingStyle);
    String stmtSource = entity.getEntityDef().getSource();
    // The inline view generates one guid, and the outer select returns it in column 1 and inside
    // make_ref in column 2. The NO_MERGE hint keeps the view from being merged into the outer
    // query.
    String sql =
      "select a.oid, make_ref(" + stmtSource +
      ", a.oid) from (select /*+ NO_MERGE +*/ sys_op_guid() as oid from dual) a";

    if (Diagnostic.isOn())
    {
      Diagnostic.println("Executing SQL in generateRefAndOID...");
      Diagnostic.println(sql);
    }

    ResultSet rslt = null;
    Object r = null;
    Object[] results = null;
    try
    {
      rslt = stmt.executeQuery(sql);
      if (JDBCInteract.mDoTrace)
        JDBCInteract.executeQuery(stmt);

      rslt.next();

      results = new Object[2];
                
      // Element 0 is the Ref built from column 2 and element 1 is the OID text from column 1.
      results[0] =
          TypeFactory.getInstance("oracle.jbo.domain.Ref", "oracle.sql.Datum",
                                  (oracle.sql.Datum)rslt.getObject(2));

      // The oracle OID is fetched as a string
      results[1] = rslt.getString(1);
    }
    catch (SQLException syEx)
    {
      // Message 26042 reports a failed generation with the entity name.
      throw new DMLException(CSMessageBundle.class, 
                             entity,
                             entity.getTransPostHandle(), 
                             "26042", 
                             new Object[] { entity.getEntityDef().getName()},
                             syEx);
    }
    finally
    {
      try
      {
        if (rslt != null)
        {
          rslt.close();
          rslt = null;
        }
        if (stmt != null)
        {
          stmt.close();
          stmt = null;
        }
      }
      catch (SQLException qsEx)
      { }
    }

    return results;
  }

  /**
   * isStreamType matches a SQL type against this list.
   */
  static final int[] streamTypeIds =
  {
    Types.LONGVARCHAR,
    Types.BINARY,
    Types.VARBINARY,
    Types.LONGVARBINARY,
    Types.CLOB,
    Types.BLOB,
    OracleTypes.BFILE
  };
  /**
   * Loaded by the compare fragment methods on first use.
   */
  static Class dateClass;

  public boolean isStreamType(int aSqlType)
  {
    // Linear scan; any type not in the list is not a stream type.
    for (int i = 0; i < streamTypeIds.length; i++)
    {
      if (aSqlType == streamTypeIds[i])
        return true;
    }

    return false;
  }

  /**
   * Returns a Vector with the names of all users (schemas) visible to the
   * connection.
   */
  public java.util.Vector getSchemaList(Connection conn) throws Exception
  {
    Statement stmt = null;
    ResultSet rset = null;
    java.util.Vector v = new java.util.Vector();

    // A null connection returns an empty vector.
    if (conn != null)
    {
      try
      {
        stmt = conn.createStatement();

        // For user privileges get list of all available schemas
        String sqlStatement = "SELECT username FROM all_users ORDER BY 1";

        if (Diagnostic.isOn())
        {
          Diagnostic.println(
              "ORACLE: using '" + sqlStatement + "'");
        }

        // Do the actual query
        rset = stmt.executeQuery(sqlStatement);

        while (rset.next())
        {
          String table = rset.getString(1);
          v.addElement(table);
        }
      }
      catch (Exception ex)
      {
        // Any failure is logged only, and the names read so far are still returned.
        if (Diagnostic.isOn())
        {
          Diagnostic.println("Error: " + ex.getMessage());
        }
      }
      finally
      {
        try
        {
          if (rset != null)
          {
            rset.close();
            rset = null;
          }
          if (stmt != null)
          {
            stmt.close();
            stmt = null;
          }
        }
        catch (SQLException sqlEx)
        { }

      }
    }

    return v;
  }

  public ArrayList getTables(Connection conn, String catalog,
                             String schemaPattern, boolean tables,
                             boolean synonyms, boolean views, boolean snapshots)
    throws Exception
  {
    ResultSet rset = null;
    Statement stmt = null;
    ArrayList tblList = new ArrayList();

    try
    {
      String tblSQL = getTableListSqlStatement(catalog, schemaPattern,
                                               tables, synonyms, views, 
                                               snapshots, false);

      // A null statement means no object kind was requested, and the list stays empty.
      if (tblSQL != null)
      {
        stmt = conn.createStatement();
        rset = stmt.executeQuery(tblSQL);

        String table = null;
        String owner = catalog;
        String tableDesc = "Table";
        while (rset.next())
        {
          // Get the table name from column 1, quoted if not plain upper case
          table = rset.getString(1);
          // Names that are not plain upper case, or that contain a space, are quoted. For example,
          // MyTab becomes "MyTab".
          if( !table.toUpperCase().equals(table) || table.indexOf(" ") != -1)
            table = "\"" + table + "\"";

          // Objects of other schemas are returned qualified by their owner,
          // except for PUBLIC ones.
          boolean isDefaultSchema = 
            schemaPattern != null && schemaPattern.equalsIgnoreCase(catalog);
          // When schemaPattern equals the catalog, owner stays the catalog. Otherwise owner comes
          // from column 2, and names are prefixed unless the owner is the catalog or PUBLIC. For
          // example, catalog SCOTT with rows (EMP, HR) and (DUAL, PUBLIC) gives HR.EMP and DUAL.
          if (!isDefaultSchema)
            owner = rset.getString(2);    // 1 = name, 2 = owner

          if (!isDefaultSchema &&
              !owner.equalsIgnoreCase(catalog) &&
              !owner.equalsIgnoreCase("PUBLIC"))
            tblList.add(owner + "." + table);
          else
            tblList.add(table);
        }
      }
    }
    catch (SQLException sqlEx)
    { throw sqlEx; }
    catch (Exception ex)
    { throw ex; }
    finally
    {
      try
      {
        if (rset != null)
          rset.close();
        if (stmt != null)
          stmt.close();
      }
      catch (SQLException sqlEx)
      { }
    }

    return tblList;
  }

  protected static String getTableListSqlStatement(String catalog, String schemaPattern,
                                                   boolean tables, boolean synonyms,
                                                   boolean views, boolean snapshots,
                                                   boolean countOnly)
  {
    // Returns null when no object kind is requested.
    if (tables || views || synonyms || snapshots)
    {
      String types = "";
      String excludeTables = "";
      String includeSnapshots = "";

      if (tables)
      {
        // Tables subtract snapshot container tables through MINUS. Snapshots are added with UNION
        // and, when alone, use the condition "1=2" so the all_objects part selects nothing.
        types = addSqlTypeText(types, "TABLE");
        excludeTables = " MINUS SELECT table_name, owner from all_snapshots ";
      }

      if (views)
      {
        types = addSqlTypeText(types, "VIEW");
      }

      if (synonyms)
      {
        types = addSqlTypeText(types, "SYNONYM");
      }

      if (snapshots)
      {
        includeSnapshots = " UNION SELECT name, owner from all_snapshots ";
        if (types.length() == 0)
          types = "1=2"; // No type to avoid SQL error
      }

      if (types.length() != 0)
      {
        String columns = null;
        String objects = "all_objects";
        String where = null;
        String orderby = "1";

        String nonDefaultSchWhere = "(" + types + ") " +
                           (excludeTables.length() > 0 ? excludeTables : "") +
                           (includeSnapshots.length() > 0 ? includeSnapshots : "");

        // With no schema, all schemas are listed ordered by owner then name. The current user's
        // schema reads user_objects with the owner as a literal. Any other schema filters both the
        // object query and the snapshot parts by owner.
        if (schemaPattern == null || schemaPattern.length() == 0)
        {
          columns = "object_name, owner";
          where = "(" + types + ") " +
                  (excludeTables.length() > 0 ? excludeTables : "") +
                  (includeSnapshots.length() > 0 ? includeSnapshots : "");
          orderby = "2, 1";
        }
        else if (schemaPattern.equalsIgnoreCase(catalog))
        {
          // The current user's schema: read user_objects
          columns = "object_name, '" +
            String.valueOf(JboDTUtils.getCorrectCaseTableName(catalog)).replace("'", "''") + "'";
          objects = "user_objects ";
          where = "(" + types + ") " +
            (excludeTables.length() > 0 ? excludeTables : "") +
            (includeSnapshots.length() > 0 ? includeSnapshots : "");
        }
        else
        {
          // Single quotes in the schema are doubled so the name stays inside the SQL literal.
          String ownerLiteral = schemaPattern.replace("'", "''");
          columns = "object_name, owner ";
          where = "(" + types + ") AND (" +
            "owner = '" + ownerLiteral + "') " +
            ((excludeTables.length() > 0) ? (excludeTables + 
                                "where (owner = '" + ownerLiteral + "') ") : "") +
                  ((includeSnapshots.length() > 0) ?
                   (includeSnapshots + "where (owner = '" + ownerLiteral + "') ") : "");
        }

        // countOnly wraps the query in "SELECT COUNT(*) FROM (...)" without ORDER BY. For example,
        // tables and views with no schema give "SELECT object_name, owner from all_objects where
        // ((object_type = 'TABLE') OR (object_type = 'VIEW')) MINUS SELECT table_name, owner from
        // all_snapshots ORDER BY 2, 1".
        String sql =
          (countOnly ? "SELECT COUNT(*) FROM (" : "") +
          "SELECT " + columns +
          " from " +
          objects +  // all_objects or user_objects
          " where " +
          where +
          (countOnly ? ")" : " ORDER BY " + orderby);

        if (Diagnostic.isOn())
          Diagnostic.println("Tables: '" + sql + "'");

        return sql;
      }
    }

    return null;
  }

  /**
   * Appends an object_type test joined with OR. For example, "" then TABLE gives "(object_type =
   * 'TABLE')", and adding VIEW gives "(object_type = 'TABLE') OR (object_type = 'VIEW')".
   */
  protected static String addSqlTypeText(String sql, String type)
  {
    if (sql.length() != 0)
      sql += " OR ";
    sql += "(object_type = '" + type + "')";
    return sql;
  }

  /*
    SQLBuilder.java interface overrides
  */

  /**
    * Returns a ArrayList of arrays, where each array is made up of information
    * identifying a constraint for this table.
    *
    * The Oracle implementation of this is based on all_constraints and
    * all_cons_columns; synonyms are first resolved to their base table.
    */
  public ArrayList getConstraintsList(Connection conn, String aCatalog,
                                      String aSchemaPattern, String aTableName)
    throws SQLException
  {
    if (Diagnostic.isOn())
      Diagnostic.println("OracleSQLBuilder: searching for constraints on table: '" + aTableName + "'");

    ArrayList paramsList = new ArrayList();
    OracleResultSet rs = null;
    PreparedStatement stmt = null;

    int paramIndex = 1;
    int tableParam = 0;
    int schemaParam = 0;

    if (aCatalog != null)
    {
      Diagnostic.println("OracleSQLBuilder: warning - catalog being ignored");
    }

    String schema;
    // aSchemaPattern must be non-null because it is upper-cased before anything else.
    String schemaPattern = aSchemaPattern.toUpperCase();
    // Synonyms are resolved first, and a schema-qualified result replaces the schema used in the
    // filter.
    String table = getBaseTable(conn, schemaPattern, aTableName);

    if ((schema = JboDTUtils.getSchema(table)) != null)
    {
      schemaPattern = schema;
      table = JboDTUtils.getTable(table);
    }

    String schemaNameEither = 
      JboDTUtils.stripQuotesAndUpper(schemaPattern);
    schemaPattern = schemaNameEither;
    aTableName = JboDTUtils.stripQuotesAndUpper(table);

    // Placeholders are numbered only for non-null filters. For example, a table name alone gives
    // tableParam 1 and schemaParam 0, so only the table condition is added.
    if (aTableName != null)
      tableParam = paramIndex++;
    if (schemaNameEither != null)
      schemaParam = paramIndex++;

    try
    {
      // The Oracle7 query returns fixed values for deferrable, deferred and validated, so both
      // queries yield the same 14 columns.
      if (conn.getMetaData().getDatabaseProductVersion().startsWith("Oracle7"))
      {
        if (Diagnostic.isOn())
          Diagnostic.println("Using Oracle7 compatibility query for constraints");

        stmt = conn.prepareStatement("SELECT p.owner," + // 0
                                     "p.constraint_name," + // 1
                                     "p.constraint_type," + // 2
                                     " p.table_name," + // 3
                                     " p.search_condition," + // 4
                                     "decode(p.delete_rule, 'CASCADE', 1, 0) as delete_rule," + // 5
                                     "decode(p.status, 'ENABLED', 1, 0) as status," + // 6
                                     "2 as deferrable," + // 7
                                     "0 as deferred," + // 8
                                     "1 as validated," + // 9
                                     "pc.column_name," + // 10
                                     "pc.position," + // 11
                                     "p.r_constraint_name," + // 12
                                     "p.r_owner" + // 13
                                     " FROM all_cons_columns pc,all_constraints p" +
                                     " WHERE pc.owner = p.owner" +
                                     " AND pc.constraint_name = p.constraint_name" +
                                     " AND pc.table_name = p.table_name" +
                                     (tableParam != 0 ? " AND p.table_name = ?" : "") +
                                     (schemaParam != 0 ? " AND p.owner = ?" : "") +
                                     " ORDER BY p.owner, p.constraint_name, pc.position");
      }
      else
      {
        if (Diagnostic.isOn())
          Diagnostic.println("Using Oracle8 query for constraints");

        stmt = conn.prepareStatement("SELECT p.owner," + // 0
                                     " p.constraint_name," + // 1
                                     "p.constraint_type," + // 2
                                     " p.table_name," + // 3
                                     " p.search_condition," + // 4
                                     "decode(p.delete_rule, 'CASCADE', 1, 0) as delete_rule," + // 5
                                     "decode(p.status,'ENABLED', 1, 0) as status," + // 6
                                     "decode(p.deferrable, 'NOT DEFERRABLE', 2, 0) as deferrable," + // 7
                                     "decode(p.deferred, 'IMMEDIATE', 0, 1) as deferred," + // 8
                                     "decode(p.validated, 'VALIDATED', 1, 0) as validated," + // 9
                                     "pc.column_name," + // 10
                                     "pc.position," + // 11
                                     "p.r_constraint_name," + // 12
                                     "p.r_owner" + // 13
                                     " FROM all_cons_columns pc,all_constraints p" +
                                     " WHERE pc.owner = p.owner" +
                                     " AND pc.constraint_name = p.constraint_name" +
                                     " AND pc.table_name = p.table_name" +
                                     (tableParam != 0 ? " AND p.table_name = ?" : "") +
                                     (schemaParam != 0 ? " AND p.owner = ?" : "") +
                                     " ORDER BY p.owner, p.constraint_name, pc.position");
      }

      if (tableParam != 0)
        stmt.setString(tableParam, aTableName);
      if (schemaParam != 0)
        stmt.setString(schemaParam, schemaNameEither);

      rs = (OracleResultSet)stmt.executeQuery();
      int total = 14;

      // One array per constraint column, ordered by owner, constraint name and position, so a
      // two-column key gives two arrays. Array index i holds result column i+1.
      while (rs.next())
      {
        Object[] newConstraint = new Object[total];
        for (int i = 0; i < total; i++)
        {
          switch (i)
          {
            case 0:  // owner
            case 1:  // constraint_name
            case 2:  // constraint_type
            case 3:  // table_name
            case 4:  // search_condition
            case 10: // column_name
            case 12: // r_constraint_name
            case 13: // r_owner
              newConstraint[i] = rs.getString(i + 1);
              break;
            case 5:  // delete_rule
            case 6:  // status
            case 7:  // deferrable
            case 8:  // deferred
            case 9:  // validated
            case 11: // position
								// Flag columns become Integers. For example, delete_rule CASCADE
								// becomes 1 and anything else 0, as decoded in the query.
								newConstraint[i] = new Integer(rs.getInt(i+1));
              break;
          }
        }

        paramsList.add(newConstraint);

        // Diagnostic code:
        BaseSQLBuilderImpl.dumpConstraint(newConstraint);
      }
    }
    finally
    {
      if (rs != null)
        rs.close();
      if (stmt != null)
        stmt.close();
    }

    if (Diagnostic.isOn())
    {
      Diagnostic.println("OracleSQLBuilder: found " + paramsList.size() +
                         " constraints for table: '" + aTableName + "'");
    }

    return paramsList;
  }

  /** Provide a method to traverse a table up through the synonym chain.  
   *  This is harder than it sounds since synonyms can be defined for tables other 
   *  than in the current schema */
  public String getBaseTable(Connection conn, String srcSchema, String tableName) 
    throws SQLException
  {
    String schemaPattern = srcSchema;

    PreparedStatement stmt = null;

    ResultSet rs = null;
    try
    {
      String schema;

      // A schema in the table name overrides srcSchema before quotes are stripped and names
      // upper-cased.
      if ((schema = JboDTUtils.getSchema(tableName)) != null)
      {
        schemaPattern = schema;
        tableName = JboDTUtils.getTable(tableName);
      }

      String schemaNameEither = schemaPattern;

      schemaPattern = JboDTUtils.stripQuotesAndUpper(schemaNameEither);
      tableName = JboDTUtils.stripQuotesAndUpper(tableName);

      int fbaParam = 0;
      int schemaParam = 0;

      if (tableName != null) 
        fbaParam = 1;
      // The owner placeholder follows the synonym name placeholder when both are present.
      if (schemaPattern != null) 
        schemaParam = fbaParam + 1;

      stmt = conn.prepareStatement("SELECT syn.table_owner, syn.table_name " +
        " FROM all_synonyms syn " +
        " WHERE " +
        (fbaParam != 0 ? " syn.synonym_name = ?" : "") +
        (schemaParam != 0 ? " AND syn.owner = ?" : ""));

      // follow the synonyms until no further synonym is found
      boolean reachedEnd = (tableName == null);
      // Follows the synonym chain one hop per query until no synonym matches. For example, EMPS in
      // SCOTT pointing to HR.EMPLOYEES, which has no synonym, stops at HR and EMPLOYEES.
      while (!reachedEnd)
      {
        if (fbaParam != 0)
          stmt.setString(fbaParam, tableName);
        if (schemaParam != 0)
          stmt.setString(schemaParam, schemaPattern);

        rs = stmt.executeQuery();

        {
          reachedEnd = true;
          if (rs.next())
          {
            reachedEnd = false;
            schemaPattern = rs.getString(1);
            tableName = rs.getString(2);
          }
        }
      }

      // The resolved name is quoted like getTables does and prefixed with its schema when that
      // differs from srcSchema, giving HR.EMPLOYEES in the example.
      if (!tableName.toUpperCase().equals(tableName) || 
          tableName.indexOf(" ") != -1)
        tableName = "\"" + tableName + "\"";

      if (srcSchema != null && 
          !srcSchema.equalsIgnoreCase(schemaPattern))
        tableName = schemaPattern + "." + tableName;

    }
    catch (Exception ex)
    {

    }
    finally
    {

      try
      {
        if (rs != null)
        {
          rs.close();
          rs = null;
        }

        if (stmt != null)
        {
          stmt.close();
          stmt = null;
        }
      }
      catch (Exception ex)
      { }
    }

    return tableName;
  }

  protected String getJDBCDriverClassName()
  {
    return "oracle.jdbc.driver.OracleDriver";
  }

  public javax.sql.DataSource lookupDataSource(String name, String username,
                                               String password, String dbName)
  throws JboException
  {
    Context jdbcContext = null;
    
    String jdbc_access = null;
    if (dbName.startsWith("jdbc_access:"))
      jdbc_access = dbName;
    else if (dbName.startsWith("/"))
      jdbc_access = "jdbc_access:/" + dbName;
    else 
      jdbc_access = "jdbc_access://" + dbName;
    DataSource result = null;
    try
    {
      jdbcContext = lookupJDBCAccessContext(name, username, password);
      Object obj = jdbcContext.lookup(jdbc_access);
      result = (DataSource)obj;
    }
    catch (javax.naming.NamingException ne)
    {
      // Naming failures become message 33007 with the URL, and the naming root cause is added to
      // the details.
      JboException e1 = new JboException(CommonMessageBundle.class, 
                                         "33007", 
                                         new Object[] { jdbc_access });
      e1.addToDetails(ne.getRootCause());
      throw e1;
    }
    return result;
  }

  public boolean isDataSourceJTABased(javax.sql.DataSource aDataSource)
  {
    // A missing class raises a JboException on each call, because the field stays null until
    // loading succeeds.
    if (mJTADataSourceClass == null)
    {
      try
      {
        mJTADataSourceClass = Class.forName(JTA_DATASOURCE_CLASSNAME);
      }
      catch (ClassNotFoundException cNotFEx)
      {
        throw new JboException(cNotFEx);
      }
      catch (SecurityException secEx)
      {
        throw new JboException(secEx);
      }
    }

    return mJTADataSourceClass.isInstance(aDataSource);
  }

  // Looks up the JDBC access context through JdbcAccessContext.lookupContext,
  // resolved by reflection on first use.
  private Context lookupJDBCAccessContext(String contextName, String username, String password)
  {
    Context result = null;
    if (mJdbcContextLookupMethod == null)
    {
      try
      {
        // Resolves the static lookupContext(String, String, String) by reflection and registers
        // the default JDBC driver once, on that first resolution.
        mJdbcContextLookupMethod =
            JBOClass.forName("oracle.jbo.server.JdbcAccessContext").getMethod("lookupContext",
        new Class[]{Class.forName("java.lang.String"),
        Class.forName("java.lang.String"),
        Class.forName("java.lang.String")});
        doRegisterDefaultDriver();
      }
      catch (ClassNotFoundException cNotFEx)
      {
        throw new JboException(cNotFEx);
      }
      catch (NoSuchMethodException nSMEx)
      {
        throw new JboException(nSMEx);
      }
      catch (SecurityException secEx)
      {
        throw new JboException(secEx);
      }
      catch (SQLException sqEx)
      {
        throw new JboException(sqEx);
      }
    }

    try
    {
      // Invoked as a static method with the context name and credentials.
      result = (Context)mJdbcContextLookupMethod.invoke(
        null, new Object[] {contextName, username, password});
    }
    catch (IllegalAccessException illAEx)
    {
      throw new JboException(illAEx);
    }
    catch (IllegalArgumentException illArEx)
    {
      throw new JboException(illArEx);
    }
    catch (InvocationTargetException invocEx)
    {
      // A NamingException thrown by the lookup is replaced by its root cause before wrapping.
      Throwable tt = invocEx.getTargetException();
      if (tt instanceof javax.naming.NamingException)
        tt = ((javax.naming.NamingException)tt).getRootCause();
      throw new JboException(tt);
    }

    return result;
  }

  /**
   * Prefix used to tell that a compare value already holds a TO_DATE expression.
   */
  static String TO_DATE_FRAG = "TO_D";

  protected String getFormattedRHSCompareFragment(AttributeDef attrDef, int columnType, String val)
  {
    // Date columns whose Java type is the domain Date and that have no FMT_FORMAT compare against
    // TO_DATE('value', 'yyyy-mm-dd'), with single quotes doubled. For example, O'Brien becomes
    // 'O''Brien'. All other cases use the base class.
    if (JboTypeMap.isDateType(columnType))
    {
      if (dateClass == null)
      {
        try
        {
          dateClass = Class.forName("oracle.jbo.domain.Date");
        }
        catch (Exception cnfex)
        {
          throw new JboException(cnfex);
        }
      }
      if ((val != null) && (attrDef.getJavaType().equals(dateClass)))
      {
        // only when no format is specified
        if (attrDef.getProperty("FMT_FORMAT") == null)
          return new StringBuffer("TO_DATE('").append(val.replace("'", "''")).append("', 'yyyy-mm-dd')").toString();
      }
    }
    return super.getFormattedRHSCompareFragment(attrDef, columnType, val);
  }

  protected String getFormattedLHSCompareFragment(AttributeDef attrDef, int columnType,
                                                  String fragment, Object val)
  {
    // For the same date attributes, the column side is wrapped in TO_CHAR(column, 'yyyy-mm-dd')
    // unless the value text contains TO_D, in which case the base class handles it.
    if (JboTypeMap.isDateType(columnType))
    {
      if (dateClass == null)
      {
        try
        {
          dateClass = Class.forName("oracle.jbo.domain.Date");
        }
        catch (Exception cnfex)
        {
          throw new JboException(cnfex);
        }
      }
      if ((val != null) && (attrDef.getJavaType().equals(dateClass)))
      {
        // only when no format is specified and the value is not already a TO_DATE expression
        if (attrDef.getProperty("FMT_FORMAT") == null)
        {
          if (val.toString().indexOf(TO_DATE_FRAG) < 0)
          {
            return new StringBuffer("TO_CHAR( ").append(fragment).append(", 'yyyy-mm-dd')").toString();
          }
        }
      }
    }
    return super.getFormattedLHSCompareFragment(attrDef, columnType, fragment, val);
  }

  protected String getSqlVariantLockTrailer(EntityImpl entity)
  {
    // The entity is not used; both variants return DEFAULT_LOCK_TRAILER unless a subclass
    // overrides them.
    return getSqlVariantLockTrailer();
  }

  protected String getSqlVariantLockTrailer()
  {
    return DEFAULT_LOCK_TRAILER;
  }

  public String getDbTimeQuery()
  {
    // Query that returns the database server's current date and time.
    return "select sysdate from dual";
  }

  public String getDropTableSQL(String dbTableName)
  {
    if (dbTableName == null)
      return null;
    // CASCADE CONSTRAINTS also drops foreign keys in other tables that reference this one.
    return "DROP TABLE " + dbTableName + " CASCADE CONSTRAINTS";
  }

  public boolean isDisplayBindValueUI()
  {
    return false;
  }

  public String getCreateSequenceInsertTriggerSQL(String sequenceTriggerName,
                                                  String aTableName,
                                                  String sequenceName,
                                                  String columnName)
  {
    // Produces, for example, "create trigger T_TRG before insert on T for each row begin select
    // T_SEQ.nextval into :new.ID from dual; end;", which fills the column from the sequence on
    // each insert.
    StringBuffer resultBuff = new StringBuffer();
    resultBuff.append("create trigger ");
    resultBuff.append(sequenceTriggerName);
    resultBuff.append(" before insert on ");
    resultBuff.append(aTableName);
    resultBuff.append(" for each row begin select ");
    resultBuff.append(sequenceName);
    resultBuff.append(".nextval into :new.");
    resultBuff.append(columnName);
    resultBuff.append(" from dual; end;");
    return resultBuff.toString();
  }

  /**
   * Produces "create sequence NAME start with N".
   */
  public String getCreateSequenceSQL(String sequenceName, int start)
  {
    StringBuffer resultBuff = new StringBuffer();
    resultBuff.append("create sequence ");
    resultBuff.append(sequenceName);
    resultBuff.append(" start with ");
    resultBuff.append(String.valueOf(start));
    return resultBuff.toString();
  }

  public String getDropSequenceSQL(String sequenceName)
  {
    StringBuffer resultBuff = new StringBuffer();
    resultBuff.append("drop sequence ");
    resultBuff.append(sequenceName);
    return resultBuff.toString();
  }

  // Uses the JDBC Connection.pingDatabase(...) method when the driver has it.
  public boolean isConnectionAlive(Connection conn)
  {
    // A null connection is reported as not alive without any database call.
    if (conn == null)
      return false;

    boolean result = false;
    // The pingDatabase(int) check runs once. The flag is set to 0 first so a failed lookup stays
    // 0, and because it is static, the first connection's class decides for all later connections.
    if (mPingDatabaseMethodExists < 0)
    {
      mPingDatabaseMethodExists = 0;
      try
      {
        Method pingMethod = conn.getClass().getMethod("pingDatabase",
            new Class[]{int.class});
        if (pingMethod != null)
          mPingDatabaseMethodExists = 1;
      }
      catch (Throwable thr)
      { }
    }

    if (mPingDatabaseMethodExists == 0)
    {
      // Without pingDatabase, the base class check decides.
      result = super.isConnectionAlive(conn);
    }
    else
    {
      // call the pingDatabase method directly; 0 means the connection is alive.
      try
      {
        OracleConnection oraConn = (OracleConnection)conn;
        // A return of 0 means alive. Any other code or exception leaves the result false.
        int retval = oraConn.pingDatabase(-1);

        if (retval == 0)
          result = true; // connection is good
      }
      catch (Exception ex)
      { }
    }

    return result;
  }

  // A null fetched for a character attribute matches an empty string held
  // in the entity.
  public boolean compareFetchedValue(EntityImpl entity, AttributeDefImpl attrDef, 
                                     Object fin, Object out)
  {
    // Values that compare equal match. Otherwise only a null fetched value against a zero-length
    // held value of a character type matches. For example, "" against null is true and "a" against
    // null is false.
    if (EntityImpl.compareAttrVals(fin, out))
      // Ok via value equal
      return true;

    if (out == null)
    {
      if ((fin != null) && JboTypeMap.isCharType(attrDef.getSQLType()))
      {
        if ( fin.toString().length() == 0)
          return true;
      }
    }
    return false;
  }
}
