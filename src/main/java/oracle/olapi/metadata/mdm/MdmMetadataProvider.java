package oracle.olapi.metadata.mdm;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.express.UnexpectedException;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.MetadataToXMLConverter;
import oracle.olapi.metadata.MetadataXMLReader;
import oracle.olapi.metadata.XMLFileFetcher;
import oracle.olapi.metadata.XMLWriterCallback;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.session.UserSession;
import oracle.olapi.syntax.SyntaxObject;

import org.xml.sax.SAXException;

/**
 * The provider of the MDM objects of a data provider. It keeps the objects by their IDs, and
 * holds the root schema, under which the database schemas stand. When the data provider names
 * a metadata XML file, the provider keeps the fetcher of that file.
 */
public class MdmMetadataProvider extends BaseMetadataProvider
{
  private final XMLFileFetcher m_XMLFileFetcher;

  public MdmMetadataProvider(DataProvider dataProvider, XMLFileFetcher xmlFileFetcher)
  {
    super(dataProvider);
    m_XMLFileFetcher = xmlFileFetcher;
  }

  public XMLFileFetcher getXMLFileFetcher()
  {
    return m_XMLFileFetcher;
  }

  /** The MDM object of the given ID, or null when the provider has none. */
  public MdmObject getMetadataObject(String id)
  {
    // This is null both when nothing has the ID and when the object under it is not an MdmObject.
    MetadataObject obj = fetchMetadataObject(id);
    return (obj instanceof MdmObject) ? (MdmObject)obj : null;
  }

  /**
   * The root schema, as the server sends it with its database schemas; made empty when the
   * provider has no server.
   */
  public synchronized MdmRootSchema getRootSchema()
  {
    MetadataObject root = fetchMetadataObject("ROOT");
    // Without a fetched root, a root schema is made here with this provider and no container.
    return (root instanceof MdmRootSchema) ? (MdmRootSchema)root
                                           : new MdmRootSchema("ROOT", "ROOT", (short)0, this);
  }

  /** Parses the text of an expression, resolving its identifiers through this provider. */
  protected Object parseSyntax(String text)
  {
    DataProvider dp = getDataProvider();
    // With no session, the text is parsed without the server parser callback.
    UserSession session = (null == dp) ? null : dp.getCurrentSession();
    return SyntaxObject.fromSyntax(text, this, null, false, null,
                                   (null == session) ? null : session.getServerXMLParserCallback());
  }

  /** Reads the objects of the IDs, with the objects they contain, from the server of the current session. */
  protected synchronized void fetchFromServer(String[] ids)
  {
    DataProvider dp = getDataProvider();
    UserSession session = (null == dp) ? null : dp.getCurrentSession();
    // Without an open session nothing is fetched, and the objects stay as this provider holds
    // them.
    if (null == session || session.isClosed())
      return;
    // An object held by one this provider keeps is as this session has it, not as the server does.
    for (String id : ids)
      for (int dot = id.indexOf('.'); 0 < dot; dot = id.indexOf('.', dot + 1))
        if (findLocalObject(id.substring(0, dot)) instanceof BaseMetadataObject
            && !(findLocalObject(id.substring(0, dot)) instanceof MdmSchema))
          return;
    // Reached only when no dotted prefix of any ID names a local non-schema object. For "S.C.M",
    // the prefixes "S" and "S.C" are checked. If "S.C" is a local cube, nothing is fetched for any
    // of the IDs.
    String xml = dp.getMetadataXML(ids, 0).value;
    // An empty reply leaves the provider unchanged.
    if (null == xml || 0 == xml.length())
      return;
    MetadataXMLReader reader = new MetadataXMLReader((short)1, this);
    reader.setParserCallback(session.getServerXMLParserCallback());
    // While the flag is set, registration keeps local objects and notes no change for commit. The
    // finally block clears it even when parsing throws.
    setReadingFromServer(true);
    try
    {
      reader.parse(xml);
    }
    catch (IOException | SAXException e)
    {
      // Parse failures become an unchecked exception, so callers of a fetch need not declare them.
      throw new UnexpectedException(e.toString());
    }
    finally
    {
      setReadingFromServer(false);
    }
  }

  /**
   * Writes the objects, with the objects they contain, as metadata XML of the given version, or
   * of the latest version when it is null. namespaceMapping is not used by this writer.
   */
  public void exportFullXML(Writer writer, List objects, Map namespaceMapping, boolean includeOwner,
                            Map idMapping, XMLWriterCallback callback, String version)
    throws IOException
  {
    // An analytic workspace is written with the dimensions and cubes organized in it.
    List written = new ArrayList(objects);
    // A workspace's dimensions and cubes go after the given objects. Each is added once, matched
    // by equals, even when it is named in the list too.
    for (Object obj : objects)
      if (obj instanceof AW)
        for (Object part : concat(((AW)obj).getDimensions(), ((AW)obj).getCubes()))
          if (!written.contains(part))
            written.add(part);
    // namespaceMapping is not passed on.
    new MetadataToXMLConverter(version).writeXML(writer, written, includeOwner, idMapping, callback);
  }

  /** Returns the objects written as metadata XML; see the Writer form. */
  public String exportFullXML(List objects, Map namespaceMapping, boolean includeOwner,
                              Map idMapping, XMLWriterCallback callback, String version)
    throws IOException
  {
    StringWriter writer = new StringWriter();
    exportFullXML(writer, objects, namespaceMapping, includeOwner, idMapping, callback, version);
    return writer.toString();
  }

  /** Returns the objects written as metadata XML of the latest version. */
  public String exportFullXML(List objects, Map namespaceMapping, boolean includeOwner)
  {
    try
    {
      return exportFullXML(objects, namespaceMapping, includeOwner, null, null, null);
    }
    catch (IOException e)
    {
      // A StringWriter does not fail on write, so this is reached only through the converter or
      // the callback.
      throw new IllegalStateException(e);
    }
  }
  private static List concat(List a, List b)
  {
    List all = new ArrayList(a);
    all.addAll(b);
    return all;
  }

  /**
   * Keeps the object. One made in this session (not read from the server) is noted for the next
   * incremental export and for the next commit.
   */
  public void registerMetadataObject(MetadataObject obj)
  {
    // Objects read from the server are kept only under IDs this session has not already filled.
    // They are never noted for export or commit.
    if (isReadingFromServer())
    {
      // What the server sends does not replace what this session holds.
      if (null == findLocalObject(obj.getID()))
        super.registerMetadataObject(obj);
      return;
    }
    super.registerMetadataObject(obj);
    // The two change sets each have their own lock, and both keep the order of first registration.
    synchronized (m_Incremental)
    {
      m_Incremental.add(obj);
    }
    // obj must be a BaseMetadataObject, or the cast throws ClassCastException.
    objectChanged((BaseMetadataObject)obj);
  }

  /**
   * Notes for the next commit the object that a commit writes for the changed one: the top level
   * object that holds it, or the database schema when its list of objects changed.
   */
  protected void objectChanged(BaseMetadataObject obj)
  {
    if (isReadingFromServer())
      return;
    BaseMetadataObject top = obj;
    // The walk climbs to the object held directly by a database schema. A measure in cube C in
    // schema S gives C. A database schema stops at itself. An object with no container stops at
    // itself.
    while (null != top.getContainedByObject() && !(top instanceof MdmDatabaseSchema)
           && !(top.getContainedByObject() instanceof MdmDatabaseSchema))
      top = top.getContainedByObject();
    // Changes under the root schema itself are not committed.
    if (top instanceof MdmRootSchema)
      return;
    synchronized (m_Uncommitted)
    {
      m_Uncommitted.add(top);
    }
  }

  /**
   * The metadata XML that a commit sends: each top level object made or changed since the last
   * commit or rollback, whole, and each database schema whose list of objects changed; an empty
   * string when there are none.
   */
  public String exportUncommittedXML()
  {
    List objects;
    synchronized (m_Uncommitted)
    {
      // The set is copied under the lock and exported outside it, so registration does not wait on
      // the export.
      objects = new ArrayList(m_Uncommitted);
    }
    // An empty string, not an empty document, tells the caller there is nothing to send.
    return objects.isEmpty() ? "" : exportFullXML(objects, null, true);
  }

  /**
   * Forgets the changes noted for commit: the server keeps them after a commit; after a rollback
   * the objects are read from the server again, as it kept them.
   */
  public void endTransaction(boolean committed)
  {
    synchronized (m_Uncommitted)
    {
      // The set is cleared on both commit and rollback.
      m_Uncommitted.clear();
    }
    DataProvider dp = getDataProvider();
    // On rollback with a live session, the whole cache is dropped so that objects are read again
    // from the server.
    if (!committed && null != dp && null != dp.getCurrentSession())
      flushMetadataObjectCache();
  }

  private final Set<BaseMetadataObject> m_Uncommitted = new LinkedHashSet<BaseMetadataObject>();

  /** Forgets every object, and the changes noted for commit with them. */
  public void flushMetadataObjectCache()
  {
    synchronized (m_Uncommitted)
    {
      m_Uncommitted.clear();
    }
    // m_Incremental is not cleared here, so objects registered before a flush are still exported
    // incrementally.
    super.flushMetadataObjectCache();
  }

  /**
   * Returns as metadata XML the given objects, or when objects is null those registered since
   * the last incremental export (an empty string when there are none), and starts a new increment.
   */
  public String exportIncrementalXML(List objects, Map namespaceMapping, boolean includeOwner)
  {
    List written;
    synchronized (m_Incremental)
    {
      // Given objects are written instead of the registered ones. The increment is still cleared,
      // so those registered objects are not exported later.
      written = null != objects ? objects : new ArrayList(m_Incremental);
      m_Incremental.clear();
    }
    return written.isEmpty() ? "" : exportFullXML(written, namespaceMapping, includeOwner);
  }

  private final Set<MetadataObject> m_Incremental = new LinkedHashSet<MetadataObject>();

  private MdmCustomObjectFactory m_CustomObjectFactory = null;

  /** The factory of the custom objects of this provider, created on first use. */
  public synchronized MdmCustomObjectFactory getMdmCustomObjectFactory()
  {
    // The factory is made once per provider, and synchronized so that concurrent callers share it.
    if (null == m_CustomObjectFactory)
      m_CustomObjectFactory = new MdmCustomObjectFactory(this);
    return m_CustomObjectFactory;
  }

  private oracle.olapi.metadata.mtm.MtmObjectFactory m_MtmObjectFactory = null;
  private oracle.olapi.metadata.mtm.MtmCustomObjectFactory m_MtmCustomObjectFactory = null;

  /** The factory of the mapping model's objects of this provider, created on first use. */
  public synchronized oracle.olapi.metadata.mtm.MtmObjectFactory getMtmObjectFactory()
  {
    // The factory is made once per provider and shared.
    if (null == m_MtmObjectFactory)
      m_MtmObjectFactory = new oracle.olapi.metadata.mtm.MtmObjectFactory(this);
    return m_MtmObjectFactory;
  }

  /** The factory of the mapping model's custom objects of this provider, created on first use. */
  public synchronized oracle.olapi.metadata.mtm.MtmCustomObjectFactory getMtmCustomObjectFactory()
  {
    // The factory is made once per provider and shared.
    if (null == m_MtmCustomObjectFactory)
      m_MtmCustomObjectFactory = new oracle.olapi.metadata.mtm.MtmCustomObjectFactory(this);
    return m_MtmCustomObjectFactory;
  }

  /**
   * Reads metadata XML into objects of this provider and adds the top level ones to the schema:
   * workspaces, dimensions, cubes, measure folders and named build processes. With strict, any
   * other top level object is an error; else it is left out of the schema. Returns the top level
   * objects read, in document order.
   */
  public List importXML(String xml, MdmDatabaseSchema schema, boolean strict)
    throws IOException, org.xml.sax.SAXException
  {
    return importXML(new java.io.StringReader(xml), schema, strict, null, null);
  }

  /**
   * Reads metadata XML as the String form does. idMapping, when given, maps the IDs of the XML
   * to the IDs to read in their place; the callback, when given, is asked what to do with each
   * error of the XML, and one of version 11.2 may rename objects and leave out attributes.
   */
  public List importXML(java.io.Reader xml, MdmDatabaseSchema schema, boolean strict,
                        Map<String, String> idMapping, oracle.olapi.metadata.XMLParserCallback callback)
    throws IOException, org.xml.sax.SAXException
  {
    oracle.olapi.metadata.MetadataXMLReader reader = new oracle.olapi.metadata.MetadataXMLReader((short)1, this);
    // A null mapping or callback is passed through as is.
    reader.setIDMapping(idMapping);
    reader.setParserCallback(callback);
    reader.parse(xml);
    // The list is copied so later reads by the reader do not change what is returned.
    List objects = new ArrayList(reader.getObjects());
    for (Object object : objects)
    {
      // Workspaces are tested first. In non-strict mode, any other object is still returned, but
      // it is not added to the schema.
      if (object instanceof oracle.olapi.metadata.deployment.AW)
        schema.addAW((oracle.olapi.metadata.deployment.AW)object);
      else if (object instanceof MdmPrimaryDimension)
        schema.addDimension((MdmPrimaryDimension)object);
      else if (object instanceof MdmCube)
        schema.addCube((MdmCube)object);
      else if (object instanceof MdmOrganizationalSchema)
        schema.addOrganizationalSchema((MdmOrganizationalSchema)object);
      else if (object instanceof MdmNamedBuildProcess)
        schema.addNamedBuildProcess((MdmNamedBuildProcess)object);
      else if (strict)
        throw new IllegalArgumentException(String.valueOf(object));
    }
    return objects;
  }
}
