package oracle.dss.datautil.persistence;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.common.resource.MetadataManagerCommonBundle;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * Maps unique IDs to aggregate information and builds aggregate IDs from it. Values in the ID
 * table are AggregateInfo objects from addAggregateInfo, or String IDs from setAggregateInfos.
 */
public class MDIDResolver extends IDResolver
{
  // the current metadata manager services object
  private MetadataManagerServices m_metadataManagerServices = null;
  
  // a hashtable keyed on id value with AggregateInfo as the value
  private transient Hashtable m_hashTableIDResolver = null;
  
  // a hashtable keyed on attribute type with a numeric value
  // which is used with addAggregateInfo
  private transient Hashtable m_hashTableTypeOffsets = null;
  
  /**
   * The same list object passed to setIDs, not a copy. Like the hashtables it is transient and is
   * not serialized with the resolver.
   */
  private transient List m_listIDs = null;
  
  /**
   * Constructs an <code>MDIDResolver</code> object.
   * <p>
   */
  public MDIDResolver()
  {
    // initialize the IDResolverData stuff
    m_hashTableIDResolver = new Hashtable();
    // Holds the last sequence number handed out per driver type. A type with no entry starts
    // counting at 0.
    m_hashTableTypeOffsets = new Hashtable();
  }
  
  /**
   * Constructs an <code>MDIDResolver</code> object.
   * <p>
   * 
   */
  public MDIDResolver(MetadataManagerServices ms)
  {
    // this() creates both hashtables first; addAggregateInfo uses them without null checks.
    this();
    setMetadataManagerServices(ms);
  }
  
  /**
   * Get an <code>AggregateInfo</code> object for the given unique ID
   * identifier string. The AggregateInfo must have already been created
   * (see addAggregateInfo).
   * 
   * @param id A unique ID identifier string.
   * 
   * @return The AggregateInfo object, or null if none is stored for the id.
   * 
   * @see #addAggregateInfo
   *  
   * @see oracle.dss.util.persistence.AggregateInfo
   *  
   */
  public AggregateInfo getAggregateInfo(String id) 
  {
    AggregateInfo aggInfo = null;

    // A null id returns null without looking in the table.
    if (id != null) 
    {
      // get the hashtable
      Hashtable ht = getHashtableIDResolver();
      if (ht != null && ht.get(id) instanceof AggregateInfo)
        aggInfo = (AggregateInfo)ht.get(id);
    }
    return aggInfo;
  }
  
  public void setMetadataManagerServices(MetadataManagerServices ms)
  {
    m_metadataManagerServices = ms;
  }
  
  public MetadataManagerServices getMetadataManagerServices()
  {
    return m_metadataManagerServices;
  }

  /**
   * Clear the resolver of all id information. All hashtables clear of keys and values.
   * 
   */
  public void clear()
  {
    clear(getHashtableIDResolver());
    clear(getHashtableTypeOffsets()); 
  }

  
  /**
   * Get a list of unique ID identifier strings used by the resolver. This is the
   * list set previously using the setIDs method.
   *  
   * @return A list of unique ID identifier strings.
   * 
   * @see #setIDs
   * 
   */
  public List getIDs()
  {
    return m_listIDs;
  }

  
  /**
   * Get the list of unique IDs as they are stored in the resolver, optionally
   * filtered on driver type.
   * 
   * @param ids A list of unique ID identifier strings. If null, the internal list is used.
   * @param driverType A string identifying the driver type.
   *
   * @return A new list of unique ID identifier strings. If <tt><b>driverType</b></tt> is
   * not null, then all non-matching types are left out of the copy of the supplied or internal list.
   * 
   * @see #getIDs
   */
  public List getIDs(List ids, String driverType)
  {    
    // Falls back to the list from setIDs when ids is null. If that is null too, the result is an
    // empty list.
    List listToUse = ids != null ? ids : getIDs();
    
    // copy this list. Needs to be big enough to hold all the ids
    List listTemp = new ArrayList();
    
    Object obj = null;
    
    if (listToUse != null)
    {
      Iterator iter;
      iter = listToUse.iterator();
      
      if (iter != null)
      {
        while (iter.hasNext())
        {
          obj = iter.next();
          // Every element is cast to String, so a non-String element throws ClassCastException.
          String idTemp = (String)obj;
          // With a null driverType every element is copied in order, duplicates included. The
          // result is always a new list the caller may change.
          if (driverType != null)
          {
            String type = MMUtilities._getDriverType(idTemp);
            if (driverType.equals(type))
              listTemp.add(idTemp);
          }
          else
            listTemp.add(idTemp);
        }
      }
    }
    return listTemp;
  }

  /**
   * Set the list of IDs to be used by the resolver.
   * 
   * @param ids A list of unique ID identifier strings.
   * 
   * @see #getIDs
   * 
   */
  public void setIDs(List ids)
  {
    // The caller's list is kept by reference. Later changes to it show in getIDs but add no
    // aggregate info.
    m_listIDs = ids;

    Object obj = null;
    
    if (ids != null)
    {
      ListIterator iter = ids.listIterator();
      if (iter != null)
      {
        while (iter.hasNext())
        {
          obj = iter.next();
          // only add the aggregate info if not already added. Default offset to -1.
          // This will create a unique pertition name to return. The name will be scoped
          // on type.
          addAggregateInfo((String)obj, -1);
        }
      }
    }
  }

  /**
   * Set the aggregate information that should be used by the resolver.
   * For each aggregate whose persistable is an <code>MDObject</code>, the
   * aggregate ID (or the unique ID when no aggregate ID can be built) is
   * mapped to the unique ID of the object.
   * 
   * @param aggs An array of aggregate information objects.
   * 
   * @exception oracle.dss.metadataManager.common.MetadataManagerException
   * 
   * @see oracle.dss.util.persistence.AggregateInfo
   * 
   * @see #setIDs
   * 
   */
  public void setAggregateInfos(AggregateInfo[] aggs) throws MetadataManagerException 
  {
    String id = null;
    String id_full = null;
    String type = null;
    int lcv = 0;
    
    Hashtable ht = getHashtableIDResolver();
    
    if (aggs != null && ht != null) 
    {
      // Each array element must be non-null; only persistables that are MDObjects are mapped.
      for (lcv = 0; lcv < aggs.length; lcv++) 
      {
        // get the persistable that is the id
        Persistable persistable = aggs[lcv].getPersistable();

        if (persistable != null && persistable instanceof MDObject) 
        {
          MDObject mdObject = getMDObject(persistable);
          if (mdObject == null)
            continue;
          
          // extract the id out of the aggregate
          id_full = mdObject.getUniqueID();
          
          // Only Calculation, Selection or DimensionCalc persistables give an aggregate ID.
          // Otherwise the unique ID becomes the key and maps to itself.
          id = getAggregateID(aggs[lcv]);
          
          if (id == null)
            id = id_full;
          
          // Stores a String, replacing any AggregateInfo under the same key.
          // getAggregateID(String) returns such a value unchanged.
          ht.put(id, id_full);
        }
      }
    }
  }

  /**
   * Get the resolved id. For an id with aggregate information this is an
   * aggregate ID made of a prefix (<b>AGG</b>, <b>AGGF</b> or <b>AGGD</b>) and
   * the sequence information of the aggregate. For an id that was resolved
   * through setAggregateInfos, the stored ID is returned.
   * 
   * @param id A unique ID identifier string.
   * 
   * @return A resolved ID which follows from the implementation of 
   * <code>MMUtilities._makeUniqueID</code>. A null ID is not resolved, that is a null is returned.
   * If no resolved ID is known for the id then the ID itself is returned.
   * 
   * @see oracle.dss.metadataManager.common.MMUtilities#_makeUniqueID(String, String)
   *  
   */
  public String getResolvedID(String id) 
  {
    // A null id gives null; an id with no entry, or with no aggregate prefix, gives the id itself.
    return getAggregateID(id);
  }

  /**
   * Get the list of resolved IDs for the given IDs, in the same order.
   * Aggregate IDs are built as "[prefix][number]", where the prefix is
   * one of AGG, AGGF or AGGD and the number is the sequence information
   * of the aggregate.
   *  
   * @param ids The list of original IDs.
   * 
   * @return The list of resolved IDs; empty if <code>ids</code> is null.
   * 
   */
  public List getResolvedIDs(List ids)
  {
    List listTemp = new ArrayList();
    if (ids != null)
    {
      Iterator iter = ids.iterator();
      if (iter != null)
      {
        while (iter.hasNext())
        {
          Object obj = iter.next();
          // One result per input, in order; a null element gives a null entry.
          listTemp.add(getResolvedID((String)obj));
        }
      }
    }
    return listTemp;
  }

  /**
   * Get the list of fully qualified ID attributes, which only contain the IDs
   * for objects specified at the given driver type. If the driverType is not
   * found in the list then an empty list is returned. If driverType is null,
   * it is ignored.
   *  
   * @param driverType The driver type of the ids desired.
   * 
   * @return A filtered list of ids.
   * 
   */
  public List getResolvedIDs(String driverType)
  {
    // first get all the ids, then match them against the suffix's found in the getResolvedIDs
    // var.
    List ids = getIDs();
    
    Object obj = null;
    String id = null;
    
    List resolvedIDs = null;
    
    // this is what needs to be returned
    List listTemp = new ArrayList();
    
    // Without a list from setIDs nothing is added, so the result is empty.
    if (ids != null)
    {
      Iterator iter = ids.iterator();
      if (iter != null)
      {
        while (iter.hasNext())
        {
          obj = iter.next();
          id = ((String)obj);
          if (driverType != null)
          {
            String type = MMUtilities._getDriverType(id);
            if (driverType.equals(type))
            {
              id = getAggregateID(id);
              // getAggregateID returns null only for a null id, so this keeps the original
              // element.
              if (id == null)
                id = ((String)obj);
             
              listTemp.add(id);
            }
          }
          else
          {
            id = getAggregateID(id);
            if (id == null)
              id = ((String)obj);

            listTemp.add(id);
          }
        }
      }
    }
    else
    {
      Hashtable ht = getHashtableIDResolver();
      if (ht != null)
      {
        Enumeration keys = ht.keys();
        if (keys != null)
        {
          while (keys.hasMoreElements())
          {
            id = (String)keys.nextElement();
          }
        }
      }
    }
    return listTemp;
  }
  
  public AggregateInfo[] getAggregateInfo(List ids)
  {
    AggregateInfo[] aggregateInfo = null; 
    
    // A null or empty list returns null, not an empty array.
    if (ids != null && !ids.isEmpty())
    {
      // Nulls and repeats are dropped, so index i is the i-th distinct id, not the input position.
      // Ids never added give null entries.
      List idsTemp = removeDuplicates(ids);
      if (idsTemp != null)
      {
        aggregateInfo = new AggregateInfo[idsTemp.size()];
        for (int i = 0; i < idsTemp.size(); i++)
        {
          AggregateInfo aggInfo = getAggregateInfo((String)idsTemp.get(i));
          aggregateInfo[i] = aggInfo;
        }
      }
    }
    return aggregateInfo;
  }

  
  /**
   * Add a unique ID to the resolver. If the id was added before, the existing
   * aggregate info object for the id is returned. Otherwise a new one is created
   * with the value of <strong>sequenceInfo</strong>, or, when that is -1, with the
   * next sequence number for the driver type of the id.
   * 
   * @param id A unique ID to add.
   * @param sequenceInfo An integer indicating order in the uniqueID list, or -1 to
   * use the next number for the driver type.
   * 
   * @return The aggregate information object, or null if the id has no driver type.
   * 
   * @see #setIDs
   * 
   * @see oracle.dss.util.persistence.AggregateInfo
   */  
  protected AggregateInfo addAggregateInfo(String id, int sequenceInfo) 
  {
    // null aggInfo means that the id has no driver type.
    AggregateInfo aggInfo = null;
    Persistable persistable = null;

    // need to get the type of the id, then increment the value in
    // the hashtable
    String type = MMUtilities._getDriverType(id);
    
    // An id without a driver type is never stored, and null is returned.
    if (type != null)
    {
      // have we seen the id before?
      if (! m_hashTableIDResolver.containsKey(id))
      {
        int offset = -1;
        
        Object obj = null;
        
        // we have not seen this id before
        if (sequenceInfo == -1)
        {
          obj = m_hashTableTypeOffsets.get(type);
          if (obj != null)
          {
            offset = ((Integer)obj).intValue() + 1;
          }
          else
          {
            // start the count
            offset = 0;
          }
          obj = new Integer(offset);
          // replace this object.
          m_hashTableTypeOffsets.put(type, obj);
        }
        else
        {
          // just use sequenceInfo
          offset = sequenceInfo;
        }
        
        // the persistable is only looked up for PSR ids
        if (type.equals("PSR") && getMetadataManagerServices() != null)
        {
          // A lookup failure goes to the error handler, if there is one, and is not rethrown. The
          // AggregateInfo is still stored with a null persistable.
          try
          {
            persistable = getPersistable(id, "Measure");
          }
          catch (MetadataManagerException mme)
          {
            if (getErrorHandler() != null)
            {
              getErrorHandler().error(mme, this.getClass().getName(), "addAggregateInfo");
            }
          }
        }
        // create the value for this hashtable
        aggInfo = new AggregateInfo(persistable, offset);
        // now hash
        m_hashTableIDResolver.put(id, (Object)aggInfo);
      }
      else if (m_hashTableIDResolver.get(id) instanceof AggregateInfo)
      {
        aggInfo = (AggregateInfo)m_hashTableIDResolver.get(id);
      }
    }
    return aggInfo;
  }

  /**
   * Get the AggregateInfo hashtable.
   * 
   * @return The hashtable of AggregateInfo keyed on unique ID.
   * 
   * @see oracle.dss.util.persistence.AggregateInfo
   */ 
  protected Hashtable getHashtableIDResolver()
  {
    return m_hashTableIDResolver;
  }

  /**
   * Get the resolver type offsets hashtable.
   * 
   * @return the hashtable of resolver type offsets.
   * 
   */
  protected Hashtable getHashtableTypeOffsets()
  {
    return m_hashTableTypeOffsets;
  }

  /**
   * Returns null when the persistable has no attributes or path, or when no services are set.
   * persistable itself must not be null.
   */
  protected MDObject getMDObject(Persistable persistable)
  throws MetadataManagerException
  {
    MDObject mdObject = null;

    PersistableAttributes pAttrs = persistable.getPersistableAttributes(null);
    
    if (pAttrs != null)
    {
      String name = pAttrs.getObjectFullPathName();
      if (name != null)
      {
        MetadataManagerServices mms = getMetadataManagerServices();
        if (mms != null)
          mdObject = mms.getMDObjectByPath(name);
      }                    
    }
    return mdObject;
  }

  /**
   * A null table is ignored. ht.clear() at the end leaves the table empty whatever the loop
   * removed.
   */
  private void clear(Hashtable ht)
  {
    if (ht != null)
    {
      Enumeration elements = ht.elements();
      Object obj = null;
      
      while (elements.hasMoreElements())
      {
        obj = elements.nextElement();      
        if (obj != null)
          ht.remove(obj);
      }
      ht.clear();
    }
  }

  // looks up the object for the string ID in the repository and
  // returns it as a persistable
  private Persistable getPersistable(String ID, String typ) 
    throws MetadataManagerException
  {
    Persistable persistable = null;
    Object mdObj = null;
    
    // lookup the object in the repository
    try
    {
      // this is the ID as it appears in the repository
      mdObj = getMetadataManagerServices().getMDObject("Unique ID", ID, typ);
    }
    catch (MetadataManagerException mme)
    {
      // if we catch this one, lets try again for PSR ID's by looking up the extracted ID
      try
      {
        String type = MMUtilities._getDriverType(ID);
        if ("PSR".equals(type))
        {
          // the lookup ID
          String extractedID = MMUtilities._extractID(ID);
          
          // if we can find this then try this one
          mdObj = getMetadataManagerServices().getMDRoot().lookup(extractedID);
        }
      }
      catch (Exception e)
      {  
        // failed
        throw new MetadataManagerException(
                MetadataManagerCommonBundle.class, 
                "10306", 
                new Object[] {ID}, 
                MMUtilities._getDriverType(ID), 
                null);
      }
    }
    
    // Only MDPersistable objects are returned; anything else gives null.
    if (mdObj != null && mdObj instanceof MDPersistable)
      // return the persistable here
      persistable = (Persistable)mdObj;
    
    return persistable;  
  }
  
  /**
   * A Calculation with sequence info 2 gives _makeUniqueID("AGG", "2"). Object types with no
   * prefix give null.
   */
  private String getAggregateID(AggregateInfo aggInfo)
  {
    String id = null;
    if (aggInfo != null)
    {
      String prefix = getAggregatePrefix(aggInfo.getPersistable());
      
      // did the prefix get found
      if (prefix != null)
      {
        String index = new Integer(aggInfo.getSequenceInfo()).toString();
        // get the new aggregate id
        id = MMUtilities._makeUniqueID(prefix, index);
      }
    }
    return id;
  }
  
  private String getAggregateID(String uniqueID)
  {
    String aggId = uniqueID;
    
    if (uniqueID != null)
    {
      Hashtable table = getHashtableIDResolver();
      if (table != null)
      {
        Object obj = table.get(uniqueID);
        // A key with no entry leaves the id unchanged.
        if (obj instanceof AggregateInfo)
        {
          // replace the ID with the aggregate name
          AggregateInfo aggInfo = (AggregateInfo)table.get(uniqueID);
          if (getAggregateID(aggInfo) != null)
            aggId = getAggregateID(aggInfo);
        }
        else if (obj instanceof String)
        {
          // it has been resolved to the agg id.
          aggId = (String)obj;
        }
      }
    }
    return aggId;
  }
  
  /**
   * Calculation maps to AGG, Selection to AGGF and DimensionCalc to AGGD; any other type gives
   * null.
   */
  private String getAggregatePrefix(Persistable persistable)
  {
    String prefix = null;
    if (persistable != null)
    {
      PersistableAttributes pAttrs = persistable.getPersistableAttributes(null);
      if (pAttrs != null)
      {
        String objectType = pAttrs.getObjectType();
        if (objectType != null)
        {
          if (objectType.equals("Calculation"))  
            prefix = "AGG";
          else if (objectType.equals("Selection"))  
            prefix = "AGGF";
          else if (objectType.equals("DimensionCalc"))  
            prefix = "AGGD";
        }
      }
    }
    return prefix;
  }

  /**
   * Keeps first occurrences in order and drops nulls, so [a, b, a, null] gives [a, b]. Elements
   * must be Strings.
   */
  private static List removeDuplicates(List ids) 
  {
     if (ids == null) return ids;
     
     HashSet set = new HashSet();
     List result = new ArrayList();
     Iterator itr = ids.iterator();
     String obj = null;
     
     while (itr.hasNext()) 
     {
         obj = (String)itr.next();
         if (obj != null && set.add(obj))
             result.add(obj);
     }
     return result;
   }
}
