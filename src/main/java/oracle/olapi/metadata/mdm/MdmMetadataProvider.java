package oracle.olapi.metadata.mdm;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.MetadataToXMLConverter;
import oracle.olapi.metadata.XMLFileFetcher;
import oracle.olapi.metadata.XMLWriterCallback;

/**
 * The provider of the MDM objects of a data provider. It keeps the objects by their IDs, and
 * holds the root schema, under which the database schemas stand. When the data provider names
 * a metadata XML file, the provider keeps the fetcher of that file.
 */
public class MdmMetadataProvider extends BaseMetadataProvider
{
  private final XMLFileFetcher m_XMLFileFetcher;
  private MdmRootSchema m_RootSchema = null;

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
    MetadataObject obj = fetchMetadataObject(id);
    return (obj instanceof MdmObject) ? (MdmObject)obj : null;
  }

  /** The root schema, created on first use with the ID ROOT. */
  public synchronized MdmRootSchema getRootSchema()
  {
    if (null == m_RootSchema)
    {
      MetadataObject existing = fetchMetadataObject("ROOT");
      m_RootSchema = (existing instanceof MdmRootSchema) ? (MdmRootSchema)existing
                     : new MdmRootSchema("ROOT", "ROOT", (short)0, this);
    }
    return m_RootSchema;
  }

  /**
   * Writes the objects, with the objects they contain, as metadata XML of the given version, or
   * of the latest version when it is null. namespaceMapping is not used by this writer.
   */
  public void exportFullXML(Writer writer, List objects, Map namespaceMapping, boolean includeOwner,
                            Map idMapping, XMLWriterCallback callback, String version)
    throws IOException
  {
    new MetadataToXMLConverter(version).writeXML(writer, objects, includeOwner, idMapping, callback);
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
      throw new IllegalStateException(e);
    }
  }
  /** Keeps the object, and notes it for the next incremental export. */
  public void registerMetadataObject(MetadataObject obj)
  {
    super.registerMetadataObject(obj);
    synchronized (m_Incremental)
    {
      m_Incremental.add(obj);
    }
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
    if (null == m_CustomObjectFactory)
      m_CustomObjectFactory = new MdmCustomObjectFactory(this);
    return m_CustomObjectFactory;
  }

  private oracle.olapi.metadata.mtm.MtmObjectFactory m_MtmObjectFactory = null;
  private oracle.olapi.metadata.mtm.MtmCustomObjectFactory m_MtmCustomObjectFactory = null;

  /** The factory of the mapping model's objects of this provider, created on first use. */
  public synchronized oracle.olapi.metadata.mtm.MtmObjectFactory getMtmObjectFactory()
  {
    if (null == m_MtmObjectFactory)
      m_MtmObjectFactory = new oracle.olapi.metadata.mtm.MtmObjectFactory(this);
    return m_MtmObjectFactory;
  }

  /** The factory of the mapping model's custom objects of this provider, created on first use. */
  public synchronized oracle.olapi.metadata.mtm.MtmCustomObjectFactory getMtmCustomObjectFactory()
  {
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
    reader.setIDMapping(idMapping);
    reader.setParserCallback(callback);
    reader.parse(xml);
    List objects = new ArrayList(reader.getObjects());
    for (Object object : objects)
    {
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
