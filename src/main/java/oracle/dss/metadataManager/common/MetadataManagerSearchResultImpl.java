package oracle.dss.metadataManager.common;

import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BISearchResult;

/**
 * A metadata object found by a search of the Metadata Manager. Its object is the MDObject or
 * its unique id; getMDObject gives the MDObject, looking an id up through the services.
 */
public class MetadataManagerSearchResultImpl extends BISearchResult
{
  /**
   * Transient: after serialization the services are gone, and getMDObject then returns null for a
   * result that holds only an id.
   */
  private transient MetadataManagerServices m_services;
  private String m_fullPathName;
  private String m_driverType;

  public MetadataManagerSearchResultImpl(String name, String className, Object obj,
                                         Attributes attrs, String objectType,
                                         MetadataManagerServices services)
  {
    super(name, className, obj, attrs, objectType);
    m_services = services;
  }

  /**
   * The MDObject found: the object itself, or the object of type getObjectType() whose unique id
   * it is; null when the lookup fails (callers read it without handling a checked exception).
   */
  public MDObject getMDObject()
  {
    Object obj = getObject();
    if (obj instanceof MDObject)
      return (MDObject)obj;
    if (obj instanceof String && m_services != null)
    {
      try
      {
        // The id is looked up under "Unique ID", restricted to the result's object type.
        return m_services.getMDObject("Unique ID", (String)obj, getObjectType());
      }
      catch (MetadataManagerException e)
      {
        // A failed lookup reads the same as a missing object.
        return null;
      }
    }
    return null;
  }

  public String getFullPathName()
  {
    return m_fullPathName;
  }

  public void setFullPathName(String fullPathName)
  {
    m_fullPathName = fullPathName;
  }

  public String getDriverType()
  {
    return m_driverType;
  }

  public void setDriverType(String driverType)
  {
    m_driverType = driverType;
  }
}
