/*
 * Default local transaction handler: begin, end, suspend and resume do nothing, and the handle
 * methods act directly on the JDBC connection. Opening turns auto-commit off, so changes stay
 * pending until handleCommit or handleRollback. Each handle method mirrors its action to
 * JDBCInteract when tracing is on. A SQLException is wrapped in a DMLException with a message code
 * specific to that method, after the stack trace is printed under diagnostics. The global flag is
 * ignored here.
 */
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.DMLException;
import oracle.jbo.NotConnectedException;
import oracle.jbo.common.Diagnostic;

public class DefaultTxnHandlerImpl implements TransactionHandler
{

    public DefaultTxnHandlerImpl() {
    }

    public void begin() {
        // Do nothing.
    }
    public void end() {
        // Do nothing.

    }
    public void suspend() {
        // Do nothing.

    }
    public void resume() {
        // Do nothing.

    }

    public void  handleOpen(Connection conn) {
        // Turn off auto-commit; commits are issued explicitly through handleCommit.
        try
        {
             conn.setAutoCommit(false);
             // The trace call comes after the real call, so a failed setAutoCommit is never
             // recorded in the trace.
             if (JDBCInteract.mDoTrace)
               JDBCInteract.setAutoCommit(false);
        }
        catch (SQLException e)
        {
          if (Diagnostic.isOn()) {
            Diagnostic.printStackTrace(e);
          }
          throw new DMLException(CSMessageBundle.class, "26061", null, e);
        }
    }

    public void handleCommit(Connection conn, boolean global) {
        // A null connection is reported as NotConnectedException instead of failing with a
        // NullPointerException at the commit call; handleRollback does the same.
        if (conn == null) {
          throw new NotConnectedException();
        }
        try {
            conn.commit();
            // As with open, the commit is traced only after it succeeds.
            if (JDBCInteract.mDoTrace)
              JDBCInteract.commit();
        } catch (SQLException e) {
            if (Diagnostic.isOn()) {
              Diagnostic.println("DefaultTxnHandlerImpl.handleCommit failed...");
              Diagnostic.printStackTrace(e);
            }
            throw new DMLException(CSMessageBundle.class, "26065", null, e);
        }
    }

    public void handleRollback(Connection conn, boolean global) {
        if (conn == null) {
          throw new NotConnectedException();
        }
        try {
            conn.rollback();
           if (JDBCInteract.mDoTrace)
              JDBCInteract.rollback();
        } catch (SQLException e) {
            if (Diagnostic.isOn()) {
              Diagnostic.println("DefaultTxnHandlerImpl.handleRollback failed...");
              Diagnostic.printStackTrace(e);
            }
            throw new DMLException(CSMessageBundle.class, "26066", null, e);
        }
    }


    public void handleClose(Connection conn) {
      try {
        // Unlike commit and rollback, a null connection is silently ignored here, so closing
        // without a connection is a no-op.
        if (conn != null) {
          conn.close();
          if (JDBCInteract.mDoTrace)
            JDBCInteract.closeConn();
        }
      } catch (SQLException e) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("DefaultTxnHandlerImpl.handleClose failed...");
          Diagnostic.printStackTrace(e);
        }
        throw new DMLException(CSMessageBundle.class, "26062",
                               null, e);
      }
    }

 }
