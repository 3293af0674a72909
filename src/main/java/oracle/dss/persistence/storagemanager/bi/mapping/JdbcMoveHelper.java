/*
 * Moves a named object from one container to another through a single stored call, bound with the
 * source id, destination id, name and session user id. Null arguments and a move onto the same
 * container return without touching the database, and the name ROOT under source id 30 is refused.
 * SQL errors are sorted by their leading Oracle code into name-already-bound and
 * circular-reference exceptions; the rest go to the adapter exception handler.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.util.StringTokenizer;

import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;

/**
 * The JdbcMoveHelper class runs the move statement against the
 * session's statements.
 */
public class JdbcMoveHelper {
  private JdbcSessionVariables m_jdbcSessionVariables = null;
  private JdbcCommonUtil m_jdbcCommonUtil = null;

  /**
   * Created once in the constructor and reused by every move call.
   */
  private OracleCallableStatement m_moveObjectStmt = null;
  private boolean TRACE = false;

  /**
   * Constructor
   */
  public JdbcMoveHelper(JdbcSessionVariables jdbcSessionVariables, boolean trace) {
    m_jdbcSessionVariables = jdbcSessionVariables;
    m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
    m_jdbcSessionVariables.createMoveStatement();
    m_moveObjectStmt = m_jdbcSessionVariables.getMoveStatement();
    TRACE = trace;
  }
  /**
   * The move method. Moves the object with the given name from sourceID
   * to destinationID. The root object cannot be moved.
   */
  public final void move(String name, BIStorageManagerID sourceID,
                         BIStorageManagerID destinationID)
    throws BINamingException, BINameAlreadyBoundException,
           BINameNotFoundException, BINoPermissionException,
    BICircularReferenceException {
    try {
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Entered", "move()");
      // A null argument, or a source equal to the destination, makes move a no-op with no database
      // call.
      if (sourceID == null || destinationID == null || name == null)
        return;
      if (sourceID.equals(destinationID))
        return;
      // Only the name ROOT in source "30" is refused; the name ROOT elsewhere is moved normally.
      if (name.equals("ROOT") && sourceID.toId().equals("30")) {
        throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_CANNOT_MOVE_ROOT", null);
      }
      else {
        m_moveObjectStmt.clearParameters();
        m_moveObjectStmt.setBytes(1, sourceID.toByteArray());
        m_moveObjectStmt.setBytes(2, destinationID.toByteArray());
        m_moveObjectStmt.setString(3, name);
        m_moveObjectStmt.setBytes(4, m_jdbcSessionVariables.getUser().toByteArray());
        if(TRACE)
          m_jdbcCommonUtil.trace(null, "Executing statement", "move()");
        m_moveObjectStmt.execute();
        // Parameters are cleared after execution as well as before, so no binds stay held between
        // calls.
        m_moveObjectStmt.clearParameters();
      }
      if(TRACE)
        m_jdbcCommonUtil.trace(null, "Exiting", "move()");
    }
    catch (SQLException e) {
      String msg = e.getMessage();
      StringTokenizer tokenizer = new StringTokenizer( msg, ":");
      String ecode = "";
      if( tokenizer.hasMoreTokens() )
        ecode = tokenizer.nextToken();
      // For example, "ORA-00001: unique constraint (...BISM_OBJECTS_UK1) violated" means the name
      // already exists in the destination.
      if( ecode.equals("ORA-00001") && msg.indexOf("BISM_OBJECTS_UK1") != -1 )
        throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS", null);
      // ORA-20704 becomes a circular-reference exception, with the SQL error passed along.
      if( ecode.equals("ORA-20704") )
        throw JdbcAdapterExceptionHandler.getBICircularReferenceException("ORA-20704", e);
      JdbcAdapterExceptionHandler.throwException(e);
    }
    catch (Exception e) {
      // Non-SQL exceptions from the try block are wrapped as a BINamingException.
      throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
    }
  }

  /**
   * This method closes the move statement used by the JdbcMoveHelper class.
   */
  public void close()
    throws BINamingException {
    try {
      m_moveObjectStmt.close();
    }
    catch (SQLException e) {
      throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
    }
  }
}
