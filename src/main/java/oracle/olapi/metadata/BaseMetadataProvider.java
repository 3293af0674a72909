package oracle.olapi.metadata;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.olapi.data.source.DataProvider;

/**
 * Keeps the metadata objects of one data provider by their IDs. Objects register themselves as
 * they are created or read.
 */
public abstract class BaseMetadataProvider implements MetadataProvider
{
  private final DataProvider m_DataProvider;
  private final Map<String, MetadataObject> m_Objects = new LinkedHashMap<String, MetadataObject>();

  protected BaseMetadataProvider(DataProvider dataProvider)
  {
    m_DataProvider = dataProvider;
  }

  /** The ID of the provider: MDM for the provider of MDM objects. */
  public String getID()
  {
    return "MDM";
  }

  public DataProvider getDataProvider()
  {
    return m_DataProvider;
  }

  public MetadataObject fetchMetadataObject(String id)
  {
    if (null == id)
      return null;
    synchronized (m_Objects)
    {
      return m_Objects.get(id);
    }
  }

  /** Keeps the object under its ID, in place of any object that had that ID. */
  public void registerMetadataObject(MetadataObject obj)
  {
    synchronized (m_Objects)
    {
      m_Objects.put(obj.getID(), obj);
    }
  }

  /** Forgets the objects of the given class (or its subclasses), so that the next fetch reads them again. */
  public void flushMetadataObjectCache(Class type)
  {
    synchronized (m_Objects)
    {
      m_Objects.values().removeIf(type::isInstance);
    }
  }

  /** Forgets every object, so that the next fetch reads them again. */
  public void flushMetadataObjectCache()
  {
    synchronized (m_Objects)
    {
      m_Objects.clear();
    }
  }
}
