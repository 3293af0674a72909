package oracle.jbo.server;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Key;

class IteratorStateHolder {

  String mCurrentRowKeyStr = null;
  int    mRangeSize = 1; // 1 is the default
  /**
   * -1 means no range start is stored.
   */
  int    mRangeStart = -1;
  int    mIterMode = 1;  // 1 is the default
  String mMasterViewName = null;

  /**
   * True only when some field differs from its default. The defaults are range size 1, iteration
   * mode 1, start -1 and no key.
   */
  boolean requiresIteratorCreation() {

    return (mCurrentRowKeyStr != null || mRangeSize != 1 || 
            mRangeStart != -1 || mIterMode != 1);

  }
  
  // Builds a Key from the stored key string
  // Returns null if unset
  Key getCurrentRowKey(AttributeDef[] keyAttrs) {
    Key key = null;

    try {
      key = mCurrentRowKeyStr != null? new Key(mCurrentRowKeyStr, keyAttrs) : null;
    }
    catch (JboException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new JboException(ex);
    }

    return key; 
  }
  
}
