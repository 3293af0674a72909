/*
 * Caches lists of dimension members, keyed first by label type, then by dimension name, then by a
 * matching selection and recursion level. A metadata manager and a query manager must be set
 * before getDimMembers is called. Setting a different or null manager discards every cached
 * result. On a miss, a query is created and the member values are read. The query is released and
 * closed before the result is stored for reuse.
 */
package oracle.dss.thin.beans.calcBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryManager;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.Selection;
import oracle.dss.thin.beans.ThinException;

/**
 * Cache for olap dimension data.
 */
public class DataAccessCache
{
  
  /**
   * Creates one map per label type, indexed by the constants below. The first setter call with a
   * new manager also runs this, through clear.
   */
  public void init()
  {
    m_dimCaches = new HashMap[4];
    m_dimCaches[LONGLABEL] = new HashMap();
    m_dimCaches[SHORTLABEL] = new HashMap();
    m_dimCaches[MEDIUMLABEL] = new HashMap();
    m_dimCaches[VALUELABEL] = new HashMap();
  }
  
  public void clear()
  {
    init();
  }
  
  public void setMetadataManager(MetadataManager mdm)
  {
    // The cache survives only when the same non-null manager is set again, so passing null always
    // empties it.
    if(mdm != null && m_mdm == mdm)
    {
      
    }
    else
    {
      clear();
    }
    m_mdm = mdm;    
  }
  
  public void setQueryManager(QueryManager qm)
  {
    if(qm != null && m_qm == qm)
    {
      
    }
    else
    {
      clear();
    }
    m_qm = qm;
  }

  public List getDimMembers(Selection selection, int recurseLevel, String labelType)
    throws ThinException
  {
    int cacheIndex = -1;
    
    if(labelType.equals("longName"))
    {
      cacheIndex = LONGLABEL;
    }
    else if(labelType.equals("shortName"))
    {
      cacheIndex = SHORTLABEL;
    }
    else if(labelType.equals("mediumName"))
    {
      cacheIndex = MEDIUMLABEL;
    }
    else if(labelType.equals("value"))
    {
      cacheIndex = VALUELABEL;
    }
    
    // An unrecognised label type, such as "label", returns null without touching the cache or
    // running a query.
    if(cacheIndex == -1)
      return null;
      
    // Results are cached per label type, then per dimension, as a list matched by
    // Selection.equals and recurseLevel.
    List list = (List)m_dimCaches[cacheIndex].get(selection.getDimension());
    if(list == null)
    {
      list = new ArrayList();
      m_dimCaches[cacheIndex].put(selection.getDimension(), list);
    }
    
    QueryResults queryData = null;
    for(int num=0;num<list.size();num++)
    {
      QueryResults qd = (QueryResults)list.get(num);
      // A cached entry is reused only when both the recursion level and Selection.equals match, so
      // one dimension can hold several entries.
      if(qd.m_recurseLevel == recurseLevel && selection.equals(qd.getSelection()))
      {
        queryData = qd;
        break;
      }
    }
    
    if(queryData == null)
    {
      Query query = m_qm.createQuery();
      QueryAccess qa = query.createQueryAccess();
      qa.setSelection(selection);

      QueryAccessUtilities qau = new QueryAccessUtilities(qa, null, m_qm.getErrorHandler());
      Vector members = qau.getValues(selection.getDimension(),
                                     selection.getHierarchy(),
                                     recurseLevel, m_mdm, labelType);
      qa.release();
      query.close();
      try
      {
        // The stored selection is a clone, so later changes to the caller's selection do not alter
        // this cache key.
        queryData = new QueryResults((Selection) selection.clone(), members);
      }
      catch(CloneNotSupportedException e)
      {
        throw new ThinException(e.getMessage(), e);
      }
      queryData.m_recurseLevel = recurseLevel;
      list.add(queryData);
    }

    // Returns the list held in the cache, so every caller with a matching request gets the same
    // list object.
    return queryData.getDimMembers();
    
  }
    
  class QueryResults
  {
    QueryResults(Selection sel, List members)
    {
      m_selection = sel;
      m_dimMembers = members;
    }
    
    Selection getSelection()
    {
      return m_selection;
    }
    
    List getDimMembers()
    {
      return m_dimMembers;
    }
    
    Selection m_selection;
    List m_dimMembers;
    int m_recurseLevel;
  }
  
  private static int SHORTLABEL = 0;
  private static int MEDIUMLABEL = 1;
  private static int LONGLABEL = 2;
  private static int VALUELABEL = 3;

  
  protected MetadataManager m_mdm = null;
  protected QueryManager m_qm = null;
  protected HashMap[] m_dimCaches;
}
