/*
 * Builds each request to the server as an XML document from Sources, options and properties, sends
 * it through the data provider's generic call, and turns the answer into cursor managers or rows.
 * Every request method starts with newRequest, which fails once rollback has closed the manager,
 * then writes elements in a fixed shape and sends under an operation name equal to the root
 * element. All cursor managers made from one request share its whole answer string. The
 * constructor registers the manager with its data provider and rollback unregisters it, so the
 * manager is usable from construction until rollback.
 */
package oracle.express.olapi.data.full;

import java.util.Properties;

import oracle.express.idl.ExpressOlapiDataSourceModule.DataProviderInterface;
import oracle.express.idl.util.InterfaceStub;
import oracle.express.idl.util.WstringHolder;
import oracle.express.idl.util.XMLWriter;
import oracle.olapi.data.cursor.CursorManager;
import oracle.olapi.data.source.CursorInfoSpecification;
import oracle.olapi.data.source.CursorManagerSpecification;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SpecifiedCursorManager;
import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.TransactionalObjectInvalidException;

/**
 * Sends the requests of a data provider in one transaction to the server: cursor managers of
 * Sources, commits of the root transaction and the metadata of the client. Each request is an
 * XML document naming the Sources by their IDs; the answer of the server is kept by the cursor
 * managers made from it.
 */
public class DefinitionManager
{
  /**
   * Given to each XMLWriter as its starting text, so every request opens with this declaration
   * before its root element.
   */
  private static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-16\"?>";

  private final BaseTransaction m_Transaction;
  private final DataProvider m_DataProvider;
  /**
   * Cleared only by rollback; newRequest checks it before any request is built.
   */
  private boolean m_Open = true;

  public DefinitionManager(BaseTransaction transaction, DataProvider dataProvider)
  {
    m_Transaction = transaction;
    m_DataProvider = dataProvider;
    // The provider learns of the manager as soon as it exists; rollback makes the matching closed
    // call.
    dataProvider._definitionManagerOpened(this);
  }

  public BaseTransaction getTransaction()
  {
    return m_Transaction;
  }

  private XMLWriter newRequest()
  {
    // After rollback every request method throws here, before anything is written or sent.
    if (!m_Open)
      throw new TransactionalObjectInvalidException();
    // The cast requires the session's data provider interface to be an InterfaceStub; the writer
    // keeps it as the interface receiving the document.
    DataProviderInterface dpi = m_Transaction.getUserSession().getDataProviderInterface();
    return new XMLWriter((InterfaceStub)dpi, HEADER);
  }

  private String send(String operation, XMLWriter request)
  {
    // The holder starts with a null value, so a call that leaves it unset yields a null answer.
    WstringHolder output = new WstringHolder();
    m_DataProvider.callGeneric(operation, request, output);
    return output.value;
  }

  private static void appendProperties(XMLWriter request, long options, Properties props)
  {
    // Callers must add their own attributes before this, since closeTag ends the start tag and the
    // Property children follow it.
    request.appendAttribute("Options", Long.toString(options));
    request.closeTag();
    // Null props writes no Property children; stringPropertyNames includes defaults but only
    // entries whose key and value are Strings.
    if (null != props)
      for (String name : props.stringPropertyNames())
      {
        request.beginElement("Property");
        request.appendAttribute("Name", name);
        request.appendAttribute("Value", props.getProperty(name));
        request.endElement();
      }
  }

  private static void appendSource(XMLWriter request, String element, Source source)
  {
    request.beginElement(element);
    request.appendAttribute("ID", source.getID());
    request.endElement();
  }

  /**
   * The rows of the given columns of a query of the server (the ID of a dimension, a cube or a
   * table), those whose whereColumn holds whereValue when one is given, each once when distinct,
   * in the order of their values; a null value stands for a cell without data.
   */
  public java.util.List<Object[]> fetchValues(String query, java.util.List<String> columns,
                                              String whereColumn, String whereValue, boolean distinct)
  {
    // Built by hand rather than with appendProperties, so no Options attribute or Property
    // children are sent.
    XMLWriter request = newRequest();
    request.beginElement("FetchValues");
    request.appendAttribute("Query", query);
    request.appendAttribute("Distinct", distinct);
    request.closeTag();
    for (String column : columns)
    {
      request.beginElement("Column");
      request.appendAttribute("Name", column);
      request.endElement();
    }
    if (null != whereColumn)
    {
      request.beginElement("Where");
      request.appendAttribute("Column", whereColumn);
      request.appendAttribute("Value", whereValue);
      request.endElement();
    }
    request.endElement("FetchValues");
    String answer = send("FetchValues", request);
    java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();
    try
    {
      // A null or malformed answer fails while parsing and is rethrown below as
      // UnexpectedException carrying the cause's text.
      org.w3c.dom.NodeList rowElements = javax.xml.parsers.DocumentBuilderFactory.newInstance()
        .newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(answer)))
        .getElementsByTagName("R");
      for (int i = 0; i < rowElements.getLength(); i++)
      {
        // getElementsByTagName matches V descendants in document order, so each row's length is
        // its count of V elements and rows may differ in length.
        org.w3c.dom.NodeList values = ((org.w3c.dom.Element)rowElements.item(i)).getElementsByTagName("V");
        Object[] row = new Object[values.getLength()];
        for (int j = 0; j < row.length; j++)
        {
          org.w3c.dom.Element v = (org.w3c.dom.Element)values.item(j);
          // For example, a V element with Null="true" gives null and one with text 5 gives the
          // String "5"; values are never converted to other types.
          row[j] = "true".equals(v.getAttribute("Null")) ? null : v.getTextContent();
        }
        rows.add(row);
      }
    }
    catch (Exception e)
    {
      throw new oracle.express.UnexpectedException(e.toString());
    }
    return rows;
  }

  public CursorManager[] createCursorManagers(Source[] sources, int[] preferredBlockSizes,
                                              CursorInfoSpecification[] specs, long options,
                                              Properties props)
  {
    XMLWriter request = newRequest();
    request.beginElement("CreateCursorManagers");
    appendProperties(request, options, props);
    for (int i = 0; i < sources.length; i++)
    {
      request.beginElement("Source");
      request.appendAttribute("ID", sources[i].getID());
      // When given, preferredBlockSizes needs at least one entry per Source, or this index fails.
      if (null != preferredBlockSizes)
        request.appendAttribute("BlockSize", preferredBlockSizes[i]);
      request.endElement();
    }
    request.endElement("CreateCursorManagers");
    String answer = send("CreateCursorManagers", request);
    // Each manager gets the whole answer as its handle and a specification built from its Source's
    // definition, with no input template; specs is not used.
    CursorManager[] managers = new CursorManager[sources.length];
    for (int i = 0; i < sources.length; i++)
      managers[i] = new ExpressSpecifiedCursorManager(this,
        new CursorManagerSpecification(sources[i].getDefinition(), m_Transaction), null, answer, options);
    return managers;
  }

  public SpecifiedCursorManager[] createCursorManagers(CursorManagerSpecification[] specs,
                                                       CursorInputTemplate[] templates,
                                                       long options, Properties props)
  {
    XMLWriter request = newRequest();
    request.beginElement("CreateCursorManagers");
    appendProperties(request, options, props);
    for (CursorInputTemplate template : templates)
    {
      request.beginElement("Source");
      request.appendAttribute("ID", template.getSource().getID());
      // These Source elements have Input children, so the start tag is closed here and ended by
      // name.
      request.closeTag();
      for (Source input : template.getInputs())
        appendSource(request, "Input", input);
      request.endElement("Source");
    }
    request.endElement("CreateCursorManagers");
    String answer = send("CreateCursorManagers", request);
    // One manager per spec, paired with the template at the same index, so templates must be at
    // least as long as specs.
    SpecifiedCursorManager[] managers = new SpecifiedCursorManager[specs.length];
    for (int i = 0; i < specs.length; i++)
      managers[i] = new ExpressSpecifiedCursorManager(this, specs[i], templates[i], answer, options);
    return managers;
  }

  public ExpressSpecifiedCursorManager createCursorManager(CursorManagerSpecification spec,
                                                           CursorInputTemplate template,
                                                           long options, Properties props)
  {
    // The cast holds because the array method fills its result only with
    // ExpressSpecifiedCursorManager instances.
    return (ExpressSpecifiedCursorManager)createCursorManagers(
      new CursorManagerSpecification[] { spec }, new CursorInputTemplate[] { template }, options, props)[0];
  }

  public ExpressSQLCursorManager[] createSQLCursorManagers(Source[] sources, long options,
                                                           boolean sqlFlag, boolean useNames,
                                                           String[] names, Properties props)
  {
    XMLWriter request = newRequest();
    request.beginElement("CreateSQLCursorManagers");
    // Added before appendProperties because that call closes the start tag.
    request.appendAttribute("SQL", sqlFlag);
    appendProperties(request, options, props);
    for (int i = 0; i < sources.length; i++)
    {
      request.beginElement("Source");
      request.appendAttribute("ID", sources[i].getID());
      // With useNames, names needs an entry per Source; without it no Name is sent and each
      // manager gets a null name.
      if (useNames)
        request.appendAttribute("Name", names[i]);
      request.endElement();
    }
    request.endElement("CreateSQLCursorManagers");
    String answer = send("CreateSQLCursorManagers", request);
    ExpressSQLCursorManager[] managers = new ExpressSQLCursorManager[sources.length];
    // Each SQL cursor manager keeps the whole answer as its SQL text.
    for (int i = 0; i < sources.length; i++)
      managers[i] = new ExpressSQLCursorManager(this, sources[i], useNames ? names[i] : null,
                                                answer, options);
    return managers;
  }

  /** Asks the server to commit the root transaction with the given properties. */
  public void commitRoot(Properties props)
  {
    XMLWriter request = newRequest();
    request.beginElement("CommitRoot");
    // A commit always sends Options as 0.
    appendProperties(request, 0, props);
    request.endElement("CommitRoot");
    send("CommitRoot", request);
  }

  /** Sends the metadata that the client holds to the server. */
  public void bulkSendMetadata()
  {
    XMLWriter request = newRequest();
    request.beginElement("BulkSendMetadata");
    // The request is one empty element, and its answer is discarded.
    request.endElement();
    send("BulkSendMetadata", request);
  }

  /** Drops what was sent in this manager; it may not be used afterwards. */
  public void rollback()
  {
    // Clearing the flag first makes later requests throw even if the provider's close call fails;
    // nothing is sent to the server.
    m_Open = false;
    m_DataProvider._definitionManagerClosed(this);
  }
}
