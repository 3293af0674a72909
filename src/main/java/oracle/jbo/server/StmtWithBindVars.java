package oracle.jbo.server;

/**
 * This class is an internal class used to associate an sql statement with the
 * required number of incoming bind variables
 */

public final class StmtWithBindVars {

  /**
   * Pairs a statement with how many of its bind variables the caller must set.
   */
  StmtWithBindVars(String stmt, int noBindVars) {
    mStmt = stmt;
    mNoBindVars = noBindVars;
  }

  String mStmt; // The statement
  int mNoBindVars; // # of bind variables in "mStmt" that need to be set
                   // from outside

}
