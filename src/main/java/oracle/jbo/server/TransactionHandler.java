/*
 * Callback contract for the transaction lifecycle: begin, suspend and resume, plus hooks that
 * receive the JDBC Connection on open, commit, rollback and close.
 */
package oracle.jbo.server;

import java.sql.Connection;

public interface TransactionHandler {

  public void begin();

  public void handleOpen(Connection conn);

  public void handleCommit(Connection conn, boolean preOp);

  public void handleRollback(Connection conn, boolean exception);

  public void handleClose(Connection conn);

  public void suspend();

  public void resume();

}
