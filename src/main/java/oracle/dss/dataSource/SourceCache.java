package oracle.dss.dataSource;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.olapi.data.source.Source;

/**
 *  Caches sources for reuse.
 */

public class SourceCache
{
   private transient Hashtable m_hierarchyAlias = new Hashtable();
   private transient Hashtable m_sourceCache = new Hashtable();
   private Hashtable m_hashTableMeasures = new Hashtable();

   // Additional pointers to the created alias and source objects
   // This provides a mechanism to quickly clean up the created
   // aliases, measures and sources without deleting any existing
   // values from the HashTable which might have come from another
   // cube or another query instance.
   
   private transient Hashtable m_createdAliases = new Hashtable();
   private transient Hashtable m_createdSources = new Hashtable();
   private transient Hashtable m_createdMeasures = new Hashtable();


   private transient Vector m_savedhierarchyAlias = new Vector();
   private transient Vector m_savedhashTableMeasures = new Vector();
   private transient Vector m_savedsourceCache = new Vector();
   private transient Vector m_savedcreatedAliases = new Vector();
   private transient Vector m_savedcreatedSources = new Vector();
   private transient Vector m_savedcreatedMeasures = new Vector();
   private transient Vector m_savedsourceMeasureDim = new Vector();


   // Cached source for the measure dimension
   protected transient Source m_sourceMeasureDimension = null;

  /**
   *  Clears the cached sources and measures and the measure dimension.
   */

  protected void flushMeasures()
  {
    // the aliases are not cleared
    if (m_hashTableMeasures != null)
    {
      // Runs only while the tables exist, that is, not after deleteCaches. The created tables keep
      // their keys, and a later deleteCreatedSources just removes keys that are already gone.
      m_sourceCache.clear();
      m_hashTableMeasures.clear();
    }
    m_sourceMeasureDimension = null;
  }

  /**
   *  Kill off all the source aliases, measures and sources
   */

  protected void deleteCaches()
  {
    // After this, every get, set and cache method throws NullPointerException until clearCaches
    // runs. The null checks elsewhere exist for this state.
    if (m_hierarchyAlias != null)
    {
      m_hierarchyAlias.clear();
      m_hierarchyAlias = null;
    }

    if (m_createdAliases != null)
    {
      m_createdAliases.clear();
      m_createdAliases = null;
    }

    if (m_createdSources != null)
    {
      m_createdSources.clear();
      m_createdSources = null;
    }

    if (m_hashTableMeasures != null)
    {
      m_hashTableMeasures.clear();
      m_hashTableMeasures = null;
    }

    if (m_createdMeasures != null)
    {
      m_createdMeasures.clear();
      m_createdMeasures = null;
    }


    if (m_sourceCache != null)
    {
      m_sourceCache.clear();
      m_sourceCache = null;
    }

    m_sourceMeasureDimension = null;
  }

  /**
   *  Replaces all the hashTables with new, empty ones
   */
  protected void clearCaches()
  {
    // Allocates new tables instead of calling clear(), which also restores the tables deleteCaches
    // set to null.
    m_hierarchyAlias = new Hashtable();
    m_hashTableMeasures = new Hashtable();
    m_sourceCache = new Hashtable();

    m_createdSources = new Hashtable();
    m_createdMeasures = new Hashtable();
    m_createdAliases = new Hashtable();

    m_sourceMeasureDimension = null;
  }

  /**
   *  Forgets the created entries by clearing the created hashTables;
   *  the entries stay in the main caches.
   */

  protected void cleanUpCreatedSources()
  {
    // Entries stay in the main caches but are no longer tracked, so a later deleteCreatedSources
    // will not remove them.
    if (m_createdMeasures != null)
      m_createdMeasures.clear();

    if (m_createdSources != null)
      m_createdSources.clear();

    if (m_createdAliases != null)
      m_createdAliases.clear();

  }

  /**
   *  Removes all the created entries from the main caches
   *  and clears the created hashTables
   */
  protected void deleteCreatedSources()
  {
    if (m_createdMeasures != null)
    {
      // Removal is by key only, whatever value is currently stored under it.
      for (Enumeration e = m_createdMeasures.keys(); e.hasMoreElements();)
        m_hashTableMeasures.remove(e.nextElement());

      m_createdMeasures.clear();
    }

    if (m_createdAliases != null)
    {
      for (Enumeration e = m_createdAliases.keys(); e.hasMoreElements();)
        m_hierarchyAlias.remove(e.nextElement());

      m_createdAliases.clear();
    }

    if (m_createdSources != null)
    {
      for (Enumeration e = m_createdSources.keys(); e.hasMoreElements();)
        m_sourceCache.remove(e.nextElement());

      m_createdSources.clear();
    }

    // The measure dimension is reset along with the created entries.
    m_sourceMeasureDimension = null;

  }

  /*=========================================================
    Hierarchy aliases are keyed by "dimension.hierarchy".
  ==========================================================*/
  protected Source getHierarchyAlias(String dim, String hier) 
  { 
    // The key is a plain join, so dim "A.B" with hier "C" gives the same key "A.B.C" as dim "A"
    // with hier "B.C".
    String dimhier = dim + "." + hier;
    return (Source) m_hierarchyAlias.get(dimhier); 
  }


  protected void setHierarchyAlias(String dim, String hier, Source h) 
  {
    String dimhier = dim + "." + hier;
    m_hierarchyAlias.put(dimhier,h);
    // Recorded as created so deleteCreatedSources can remove it later.
    m_createdAliases.put(dimhier,h);
  }


  /*=========================================================
    getMeasureDimension  returns the cached source for the
    Measure dimension.
   ==========================================================*/
  protected Source getMeasureDimension()
  {
     return m_sourceMeasureDimension;
  }

  protected void setMeasureDimension(Source s)
  {
     m_sourceMeasureDimension = s;
  }

  /*===========================================================
    Sources cached by key; null sources are not cached.
	 =========================================================*/
  protected Source getCachedSource(String key) 
  { 
    return (Source) m_sourceCache.get(key); 
  }
  protected void cacheSource(String key, Source s)
  {
    // Hashtable rejects null values, so a null source is skipped rather than stored.
    if (s == null)
      return;
    m_sourceCache.put(key, s);
    m_createdSources.put(key, s);
  }

  /* ========================================================================
     Measure sources, keyed by name.
     =========================================================== */
  protected boolean hasMeasureSource(String key) { return m_hashTableMeasures.containsKey(key); }
  protected void removeMeasure(String key) { m_hashTableMeasures.remove(key); }


  protected Enumeration enumerateMeasures()
  {
    // The Enumeration walks the live table.
    return m_hashTableMeasures.keys();
  }
  

  protected  Source getMeasureSource(String key)
  {
    return( (Source) m_hashTableMeasures.get(key) );
  }

  
  protected  void setMeasureSource(String key, Source source)
  {
    // Hashtable throws NullPointerException for a null key or source. The entry is also tracked
    // for deleteCreatedSources.
    m_hashTableMeasures.put(key,source);
    m_createdMeasures.put(key, source);
  }

  protected int getMeasureCount()
  {
    return m_hashTableMeasures.size();
  }

}
