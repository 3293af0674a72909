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
  /**
   * Keeps registration order. Every access synchronizes on the map itself.
   */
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

  /** The object of the ID that the provider keeps, else the one read from the server; null when neither has it. */
  public MetadataObject fetchMetadataObject(String id)
  {
    if (null == id)
      return null;
    MetadataObject obj;
    // The lock covers only the lookups, not the fetch from the server, so other threads can use
    // the map while a fetch runs.
    synchronized (m_Objects)
    {
      obj = m_Objects.get(id);
    }
    // While the thread reads what the server sends, a missing ID is not fetched again, so a read
    // never starts a fetch inside itself.
    if (null == obj && !isReadingFromServer())
    {
      fetchFromServer(new String[] { id });
      synchronized (m_Objects)
      {
        obj = m_Objects.get(id);
      }
    }
    return obj;
  }

  /** The object of the ID that the provider keeps, without asking the server; null when it keeps none. */
  protected final MetadataObject findLocalObject(String id)
  {
    synchronized (m_Objects)
    {
      return m_Objects.get(id);
    }
  }

  /** Reads the objects of the IDs from the server into this provider; a provider without one reads nothing. */
  protected void fetchFromServer(String[] ids)
  {
  }

  /** How deep the current thread is in reading what the server sends. */
  private final ThreadLocal<int[]> m_ServerReads = ThreadLocal.withInitial(() -> new int[1]);

  /** Starts or ends reading objects that the server sends: those are no changes of this session. */
  protected final void setReadingFromServer(boolean reading)
  {
    // A depth count rather than a flag, so nested reads nest: the thread reads until every start
    // has had its end.
    m_ServerReads.get()[0] += reading ? 1 : -1;
  }

  protected final boolean isReadingFromServer()
  {
    return 0 != m_ServerReads.get()[0];
  }

  /** Sets a property of a kept object to the value that the server gave it; the ID and unknown properties are left. */
  public void setServerProperty(String id, String property, String value)
  {
    MetadataObject obj = findLocalObject(id);
    // Only a kept BaseMetadataObject with a known property is changed; anything else is ignored.
    // initializePropertyValue does not report the value as a change.
    XMLTag tag = (obj instanceof BaseMetadataObject) ? ((BaseMetadataObject)obj).findPropertyXMLTag(property) : null;
    if (null != tag)
      ((BaseMetadataObject)obj).initializePropertyValue(tag, value);
  }

  /** The syntax object of the text of an expression read from XML; the text itself by default. */
  protected Object parseSyntax(String text)
  {
    return text;
  }

  /** Called when a property of the object changes; the MDM provider notes it for the next commit. */
  protected void objectChanged(BaseMetadataObject obj)
  {
  }

  /** Keeps the object under its ID, in place of any object that had that ID. */
  public void registerMetadataObject(MetadataObject obj)
  {
    synchronized (m_Objects)
    {
      // An object registered earlier under the same ID is replaced.
      m_Objects.put(obj.getID(), obj);
    }
  }

  /** Forgets the objects of the given class (or its subclasses), so that the next fetch reads them again. */
  public void flushMetadataObjectCache(Class type)
  {
    synchronized (m_Objects)
    {
      // Removing through the values view removes the whole entries from the map.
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
