/*
 * Base for catalog view objects whose rows come from object lists that a subclass builds per
 * ApplicationModule. When a query runs, the WHERE clause is searched for a ParentFullName
 * partition key. If that key resolves to an ApplicationModule, only that module's list is read.
 * Otherwise the cursor starts empty, and isThereMore steps through the ApplicationModule chain,
 * calling buildList for each module. Each collection keeps its cursor in a CurrencyInfo stored as
 * that collection's user data.
 */
package oracle.jbo.syscat;

import oracle.jbo.server.ApplicationModuleImpl;

public abstract class SysCatAMChildImpl extends SysCatVOBase
{
  public static final String mAttrForPartition = "ParentFullName";
  
  protected class CurrencyInfo
  {
    ApplicationModuleImpl mAM;
    int                          mChildIndex;
    Object[]                     mList;
    boolean                      mFullList;
    CurrencyInfo(ApplicationModuleImpl am)
    {
      mAM = am;
      mChildIndex = 0;
      mList = (am == null) ? null : buildList(am);
      // mFullList is true exactly when there is no starting module, and stays fixed for the life
      // of the cursor; it decides whether isThereMore may move on to another module.
      mFullList = (am == null);
    }
  }
  
  protected void executeQueryForCollection(Object rs, Object[] params, int noUserParams) 
  {
    super.executeQueryForCollection(rs, params, noUserParams);    
    Object partitionKey = processWhereClause(rs, new String[] {mAttrForPartition});
    ApplicationModuleImpl startingAM = null;
    // The partition attribute must be ParentFullName itself. The key's string form is looked up as
    // a module name; if the lookup gives null, the cursor falls back to the full walk.
    if ((mPartitionAttrDef != null) && (partitionKey != null) && mPartitionAttrDef.getName().equals(mAttrForPartition))
    {
      startingAM = (ApplicationModuleImpl)getApplicationModule().findApplicationModule(partitionKey.toString());
    }    
    setUserDataForCollection(rs, new CurrencyInfo(startingAM));
  }  
  
  private boolean isThereMore(Object rs, CurrencyInfo ci) 
  {    
    // without a partition, move on to the next ApplicationModule and rebuild its list
    if (ci.mFullList) 
    {
      ci.mAM = (ApplicationModuleImpl)findNextApplicationModule(ci.mAM);
      ci.mChildIndex = 0;
      ci.mList = (ci.mAM == null) ? null : buildList(ci.mAM);
    }
    // A partitioned cursor ends as soon as its one list is used up.
    if (!ci.mFullList || (ci.mAM == null)) 
    {
      // end of iteration
      setFetchCompleteForCollection(rs, true);
      return false;
    }
    return true;
  }
  
  protected boolean hasNextForCollection(Object rs) 
  {
    CurrencyInfo ci = (CurrencyInfo)getUserDataForCollection(rs);
    // In a full walk the first call finds mAM null, and isThereMore then loads the root
    // ApplicationModule and its list.
    if (ci.mAM == null && !isThereMore(rs, ci)) 
      return false;
    if (ci.mChildIndex >= ci.mList.length && !isThereMore(rs, ci)) 
      return false;
    return true;
  }

  protected abstract Object[] buildList(ApplicationModuleImpl am);
  
  protected Object getNextFromList(Object rs)
  {
    CurrencyInfo ci = (CurrencyInfo)getUserDataForCollection(rs);
    if (ci.mAM == null && !isThereMore(rs, ci)) 
      return null;
    if (ci.mChildIndex >= ci.mList.length && !isThereMore(rs, ci)) 
      return null;
    // mChildIndex is read here but not advanced.
    return ci.mList[ci.mChildIndex];
  }  
}
