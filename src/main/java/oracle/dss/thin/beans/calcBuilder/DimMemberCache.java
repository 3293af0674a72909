/*
 * Looks up member labels for keys in a dimension and caches each label by label type, dimension
 * name and key. The multi-hierarchy overloads group the keys by hierarchy, resolve each group
 * separately and write the labels back into the caller's positions. Only keys missing from the
 * cache are queried, all in one MemberStep. Found labels are cached, and keys not found come back
 * null. Changing the metadata or query manager clears the cache, and both managers must be set
 * before any lookup misses the cache.
 */
package oracle.dss.thin.beans.calcBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryManager;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * Cache for olap dimension data.
 */
public class DimMemberCache
{
  
  /**
   * Builds one label map per label type, indexed by the constants below. A setter that installs a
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
    // Only setting the same non-null manager again keeps cached labels; null or a different
    // manager empties them.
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

  public String[] getDimMemberLabels(String dimName, 
                                    String[] hierNames, 
                                    String[] keys,
                                    String labelType) throws DataException, MetadataManagerException
  {
    // Passes null levels, so no levels are set on the member step.
    return getDimMemberLabels(dimName, hierNames, null, keys, labelType);
  }

  public String[] getDimMemberLabels(String dimName, 
                                    String[] hierNames, 
                                    String[] levelNames, 
                                    String[] keys,
                                    String labelType) throws DataException, MetadataManagerException
  {
    // The loop walks hierNames, so keys needs at least that many entries. Positions beyond
    // hierNames.length stay null in the result.
    if (keys == null) return null;
    String[] retVal = new String[keys.length];
    // group the keys and their positions by hierarchy
    HashMap hierKeys = new HashMap();
    HashMap hierIndices = new HashMap();
    for (int ii = 0; ii < hierNames.length; ++ii)
    {
      ArrayList keyList = null;
      ArrayList indexList = null;
      // A null key is skipped and keeps a null label.
      if (keys[ii] == null) continue;
      String hierName = hierNames[ii];
      // A null hierarchy is grouped under "" and turned back into null before querying. For
      // example, hierNames {H1, null, H1} with keys {a, b, c} gives group H1 with [a, c] at
      // positions [0, 2] and group "" with [b] at position [1].
      if (hierName == null)
        hierName = "";
      if (hierKeys.containsKey(hierName) == false)
      {
        keyList = new ArrayList();
        indexList = new ArrayList();
        hierKeys.put(hierName, keyList);
        hierIndices.put(hierName, indexList);
      }
      else
      {
        keyList = (ArrayList)hierKeys.get(hierName);
        indexList = (ArrayList)hierIndices.get(hierName);
      }
      keyList.add(keys[ii]);
      indexList.add(new Integer(ii));
    }

    Object[] hiers = hierKeys.keySet().toArray();
    for (int hh = 0; hh < hiers.length; ++hh)
    {
      String hier = (String) hiers[hh];
      ArrayList hierKeyList = (ArrayList)hierKeys.get(hier);
      ArrayList hierIndexList = (ArrayList)hierIndices.get(hier);
      String[] hierKeysArray = (String[])hierKeyList.toArray(new String[0]);
      Integer[] hierIndexArray = (Integer[])hierIndexList.toArray(new Integer[0]);
      if (hier.equals("")) {
        hier = null;
      }
      // Labels come back in the same order as hierKeysArray, so hierIndexArray[jj] is the caller's
      // position for labels[jj].
      String[] labels = getDimMemberLabels(dimName, hier, levelNames, hierKeysArray, labelType);
      for (int jj = 0; jj < labels.length; ++jj)
        retVal[hierIndexArray[jj].intValue()] = labels[jj];
    }

    return retVal;
  }


  public String[] getDimMemberLabels(String dimName, 
                                    String hierName,  
                                    String[] keys,
                                    String labelType) throws MetadataManagerException, DataException
  {
    return getDimMemberLabels(dimName, hierName, null, keys, labelType);
  }
  
  public String[] getDimMemberLabels(String dimName, 
                                    String hierName, 
                                    String[] levelNames, 
                                    String[] keys,
                                    String labelType) throws MetadataManagerException, DataException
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
    
    // An unrecognised label type returns null without querying.
    if(cacheIndex == -1)
      return null;
      
    // The per-dimension key-to-label map is created on first use.
    Map labelcache = (Map)m_dimCaches[cacheIndex].get(dimName);
    if(labelcache == null)
    {
      labelcache = new HashMap();
      m_dimCaches[cacheIndex].put(dimName, labelcache);
    }
    
    MemberStep step = null;
    String[] labels = new String[keys.length];
    for(int i=0;i<keys.length;i++)
    {
      String key = keys[i];
      // A null or empty key is never queried and keeps a null label.
      if (key != null && key.length() > 0)
      {
        labels[i] = (String)labelcache.get(key);
        if(labels[i] == null)
        {
          // One MemberStep gathers every uncached key, so a single query covers all misses.
          if(step == null)
            step = new MemberStep(dimName);
          step.addMember(key);
        }
      }
    }
    
    // Skipped when every key was found in the cache, so a full hit runs no query.
    if(step != null)
    {
      Query query = m_qm.createQuery();
      QueryAccess qa = query.createQueryAccess();
      Selection selection = new Selection(dimName);
      m_mdm.getDimensionByUniqueID(dimName);
      selection.setHierarchy(hierName);
      step.setHierarchy(hierName);
      // When level names are given, they restrict the member step to those levels.
      if (levelNames != null) {
        Vector levels = new Vector(levelNames.length);
        for (int ii = 0; ii < levelNames.length; ++ii) {
          levels.addElement(levelNames[ii]);
        }
        step.setLevels(levels);
      }

      selection.addStep(step);
      qa.setSelection(selection);
      DataAccess dataAccess = qa.getDataAccess(selection);
      
      int[] startHPos = dataAccess.getFirstHPos(0);
      for(int i=0;i<keys.length;i++)
      {
        // Keys already answered from the cache are not searched again.
        if(labels[i] != null)
          continue;
        String key = keys[i];
        // Each remaining key is searched for by its value; -1 means no member matched.
        int index = dataAccess.findMember(0, startHPos, 0, key, "value", 1);
        if(index != -1)
        {
          // The label is read for the requested type. A null metadata value is cached as null,
          // which later reads as a miss, so that key is queried again on the next call.
          Object obj = dataAccess.getMemberMetadata(0, 0, index, labelType);
          String labelStr = null;
          if(obj!=null)
            labelStr = obj.toString();
          labels[i] = labelStr;
          labelcache.put(key, labelStr);
        }
        else
        {
          // no key was found.
          labels[i]=null;
        }
      }
      
      // The query resources are released only after every missing key has been resolved.
      qa.release();
      query.close();
    }
    
    return labels;
  }
  
  private static int SHORTLABEL = 0;
  private static int MEDIUMLABEL = 1;
  private static int LONGLABEL = 2;
  private static int VALUELABEL = 3;

  
  protected MetadataManager m_mdm = null;
  protected QueryManager m_qm = null;
  protected HashMap[] m_dimCaches;
}
