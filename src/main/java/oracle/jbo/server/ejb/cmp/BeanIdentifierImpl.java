/*
 * Value object that identifies one entity bean instance: it holds the owning application module,
 * the primary key, an opaque handle and a view object id, set once in the constructor and only
 * read through getters.
 */
package oracle.jbo.server.ejb.cmp;

import oracle.aurora.ejb.persistence.BeanIdentifier;
import oracle.jbo.server.ApplicationModuleImpl;

public class BeanIdentifierImpl implements BeanIdentifier
{
  public BeanIdentifierImpl(ApplicationModuleImpl txn, Object primaryKey, 
                            Object handle, long voId)
  {
      mOwningTxn = txn;
      mPk        = primaryKey;
      mHandle    = handle;
      mVoId      = voId;
  }
  public Object getPrimaryKey()
  {
    return mPk;
  }

  public ApplicationModuleImpl getOwningTxn()
  {
    return mOwningTxn;
  }
  
  public Object getHandle()
  {
    return mHandle;
  }
  public long getViewObjectId()
  {
    return mVoId;
  }

  /**
   * Calls the key's own toString, so this needs a non-null primary key.
   */
  public String toString()
  {
    return "["+"PK="+mPk.toString()+
               ",ViewId="+mVoId+
           "]";
  }
  private ApplicationModuleImpl mOwningTxn;
  private Object                mPk;
  private Object                mHandle;
  private long                  mVoId;
}
