/*
 * Runs three cursor-returning stored calls: one lists the objects in a container, one lists their
 * bindings with ids, and one lists the dependents of a container for a parent name. The
 * constructor has the shared session variables create each callable statement and keeps it for
 * reuse. Every call rebinds the container id and the session user's id before it executes. Each
 * list method turns cursor rows of name and type id (and, for bindings, raw id bytes) into
 * name-class objects, maps the type id to a type name through the common util, and hands SQL
 * errors to the adapter exception handler.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.persistencemanager.common.PersistenceBindingImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameClassPairImpl;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;

/**
 * The JdbcListHelper class runs the list, listBindings and
 * listDependents queries against the session's statements.
 */
public class JdbcListHelper {
  /**
   * Supplies the statements and the session user; the common util taken from it is used for
   * tracing, type-name lookup and turning id bytes into strings.
   */
  private JdbcSessionVariables m_jdbcSessionVariables = null;
  private JdbcCommonUtil m_jdbcCommonUtil = null;
  /**
   * When true, each method traces its entry, the query execution and its exit.
   */
  private boolean TRACE = false;

  /**
   * Set once in the constructor and reused by every call on this helper, so each call must rebind
   * its parameters.
   */
  private CallableStatement m_listStmt = null;
  private OracleCallableStatement m_listBindingsStmt = null;
  private CallableStatement m_listDependentsStmt = null;

  /**
   * Construct a JdbcListHelper
   */
  public JdbcListHelper(JdbcSessionVariables jdbcSessionVariables, boolean trace) {
    m_jdbcSessionVariables = jdbcSessionVariables;
    m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
    m_jdbcSessionVariables.createListStatement();
    m_listStmt = m_jdbcSessionVariables.getListStatement();
    m_jdbcSessionVariables.createListBindingsStatement();
    // The cast requires the session to supply an OracleCallableStatement, or the constructor fails
    // with ClassCastException.
    m_listBindingsStmt = (OracleCallableStatement)m_jdbcSessionVariables.getListBindingsStatement();
    m_jdbcSessionVariables.createListDependentsStatement();
    m_listDependentsStmt = m_jdbcSessionVariables.getListDependentsStatement();
    TRACE = trace;
  }

  /**
   * The list method. Returns a list of all objects contained in the container
   * identified by id.
   */
  public final Vector list(BIStorageManagerID id)
    throws BINamingException, BINoPermissionException,
           BINameNotFoundException {

    ResultSet rs = null;
    Vector result = null;

    try {
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Entered", "list()");
      // Clearing first drops binds left over from the previous call on this shared statement.
      m_listStmt.clearParameters();
      // Parameter 1 returns the cursor, 2 takes the container id bytes and 3 takes the session
      // user's id bytes.
      m_listStmt.registerOutParameter(1, OracleTypes.CURSOR);
      m_listStmt.setBytes(2, id.toByteArray());
      m_listStmt.setBytes(3, m_jdbcSessionVariables.getUser().toByteArray());
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Executing query", "list()");
      m_listStmt.execute();
      // A null cursor leaves result null, so the caller gets null rather than a Vector; a cursor
      // with no rows gives an empty Vector.
      rs = (ResultSet) m_listStmt.getObject(1);
      if (rs != null) {
        result = new Vector();
      }
      long typeID;
      String typeName;
      String objName;
      while (rs != null && rs.next()) {
        objName = rs.getString(1);
        typeID = rs.getLong(2);
        // For example, a row ("Sales", 5) becomes a pair named "Sales" with whatever type name the
        // util returns for id 5.
        typeName = m_jdbcCommonUtil.getObjectTypeName(new Long(
            typeID));
        PersistenceNameClassPairImpl o = new PersistenceNameClassPairImpl(
            objName, "", typeName);
        result.addElement(o);
      }
      if (rs != null) {
        rs.close();
      }
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Exiting", "list()");
    }
    catch (SQLException e) {
      // throwException converts the SQL error; if it returns, the method returns null.
      JdbcAdapterExceptionHandler.throwException(e);
      return null;
    }
    finally {
      // The finally block also closes the cursor when an error was raised; a failure while closing
      // is rethrown as a BINamingException.
      try {
        if (rs != null) rs.close();
      }
      catch (SQLException e) {
        throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
      }
    }
    return result;
  }

  /**
   * Returns a list of binding objects for objects contained within the
   * container identified by id. This method is basically the same as
   * the list method, except that a binding object includes an object's
   * ID, not just its name.
   */
  public final Vector listBindings(BIStorageManagerID id)
    throws BINamingException, BINoPermissionException,
           BINameNotFoundException {

    ResultSet rs = null;
    Vector result = null;
    String name;
    long type_id;
    String class_name;
    try {
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Entered", "listBindings()");
      // Same layout as list: cursor out at 1, container id at 2, user id at 3, and every position
      // is rebound on each call.
      m_listBindingsStmt.registerOutParameter(1, OracleTypes.CURSOR);
      m_listBindingsStmt.setBytes(2, id.toByteArray());
      m_listBindingsStmt.setBytes(3, m_jdbcSessionVariables.getUser().toByteArray());
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Executing query", "listBindings()");
      m_listBindingsStmt.execute();
      rs = (ResultSet) m_listBindingsStmt.getObject(1);
      if (rs != null) {
        result = new Vector();
      }
      int count = 0;

      while (rs != null && rs.next()) {
        count++;
        name = rs.getString(1);
        type_id = rs.getLong(2);
        // Column 3 holds the object's raw id bytes, which the common util turns into the id string
        // stored in the binding with the name and type name.
        byte[] idBytes = rs.getBytes(3);
        String idVal = m_jdbcCommonUtil.toString(idBytes);
        class_name = m_jdbcCommonUtil.getObjectTypeName(new Long(
            type_id));
        PersistenceBindingImpl b = new PersistenceBindingImpl(name, idVal, class_name);
        result.addElement(b);
      }
      if (rs != null) rs.close();
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Exiting", "listBindings()");
    }
    catch (SQLException e) {
      JdbcAdapterExceptionHandler.throwException(e);
      return null;
    }
    finally {
      try {
        if (rs != null) rs.close();
      }
      catch (SQLException e) {
        throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
      }
    }
    return result;
  }

 /**
   * The listDependents method. Returns a list of the dependents of the
   * container identified by containerID for the given parent.
   */
  public final Vector listDependents(BIStorageManagerID containerID,
                                     String parent)
    throws BINamingException, BINoPermissionException,
           BINameNotFoundException {

    ResultSet rs = null;
    Vector result = null;

    try {
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Entered", "listDependents()");
      m_listDependentsStmt.clearParameters();
      // Four positions here: the cursor out, the container id, the parent string at 3, and the
      // user id, which moves to 4.
      m_listDependentsStmt.registerOutParameter(1, OracleTypes.CURSOR);
      m_listDependentsStmt.setBytes(2, containerID.toByteArray());
      m_listDependentsStmt.setString(3, parent);
      m_listDependentsStmt.setBytes(4, m_jdbcSessionVariables.getUser().toByteArray());
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Executing query", "listDependents()");
      m_listDependentsStmt.execute();
      rs = (ResultSet) m_listDependentsStmt.getObject(1);
      if (rs != null) {
        result = new Vector();
      }
      long typeID;
      String typeName;
      String objName;
      while (rs != null && rs.next()) {
        objName = rs.getString(1);
        typeID = rs.getLong(2);
        typeName = m_jdbcCommonUtil.getObjectTypeName(new Long(
            typeID));
        PersistenceNameClassPairImpl o = new PersistenceNameClassPairImpl(
            objName, "", typeName);
        result.addElement(o);
      }
      if (rs != null) {
        rs.close();
      }
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Exiting", "listDependents()");
    }
    catch (SQLException e) {
      // If throwException returns instead of throwing, the caller gets null.
      JdbcAdapterExceptionHandler.throwException(e);
      return null;
    }
    finally {
      try {
        if (rs != null) rs.close();
      }
      catch (SQLException e) {
        throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
      }
    }
    return result;
  }

  /**
   * This method closes the list and list bindings statements used by the
   * JdbcListHelper class.
   */
  public void close()
    throws BINamingException {
    // Holds a failure from closing the bindings statement so that it can be passed to the
    // exception built if closing the list statement also fails.
    BINamingException bne = null;
    try {
      m_listBindingsStmt.close();
    }
    catch (SQLException e) {
      bne = JdbcAdapterExceptionHandler.getBINamingException(e, null);
    }
    try {
      m_listStmt.close();
    }
    catch (SQLException e) {
      throw JdbcAdapterExceptionHandler.getBINamingException(e, bne);
    }
  }
}
