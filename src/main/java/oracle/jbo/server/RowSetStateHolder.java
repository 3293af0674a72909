/*
 * Keeps a row set's saved parameters and flags, and replays them onto a ViewRowSetImpl in
 * activateRowSet. Actual row or iterator activation is deferred: the target is handed this holder
 * and told that activation is required.
 */
package oracle.jbo.server;

/**
 *  Used to hold the state of a row set and activate it on demand.
 */
class RowSetStateHolder extends IteratorStateHolder {
  String                   mRSName;
  Object []                mWhereParams;
  Object []                mKeyParams;
  Object []                mExecuteWhereParams;
  Object []                mExecuteKeyParams;
  /**
   * Value 2 means no saved view link mode, so activateRowSet leaves the row set's mode as it is.
   */
  byte                     mViewLinkMode;
  boolean                  mForwardOnly;
  boolean                  mExecuted;
  boolean                  mDiffParams;
  ViewRowSetImpl           mRowSet;

  RowSetStateHolder() { 
    mViewLinkMode = 2;
  }

  RowSetStateHolder(ViewRowSetImpl rset) {
    super();
    mViewLinkMode = 2;
    mRowSet = rset;
  }

  void activateRowSet(ViewRowSetImpl rset) {
    if (mDiffParams) {
      rset.setParamValues(mKeyParams);
      rset.setWhereClauseParams(mWhereParams);
    }
    rset.setExecuteParameters(mExecuteWhereParams,mExecuteKeyParams,mDiffParams);
    
    if (mViewLinkMode != 2)
      rset.setViewLinkMode(mViewLinkMode);  
      
    if (mForwardOnly) 
      rset.setForwardOnly(true);
   
    // Iterator activation takes precedence; only when it is not needed is an executed row set
    // marked for row-set activation.
    if (requiresIteratorCreation()) {
      rset.getDefaultRowSetIterator().setIteratorActivationRequired(this);
    } else if (mExecuted) {               
      rset.setRowSetActivationRequired(this);
    }
  }
}
