// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Parses XML text into an {@link XMLDocument}, through Xerces' DOM parser, and reads DTDs.
 */
public class DOMParser
{
  private boolean m_validate;
  private boolean m_preserveWhitespace = true;
  private boolean m_showWarnings = true;
  private boolean m_retainCDATA = true;
  private NodeFactory m_factory;
  private EntityResolver m_resolver;
  private ErrorHandler m_errorHandler;
  private PrintWriter m_errorStream;
  private DTD m_doctype;
  private XMLDocument m_document;
  private final Map<String, Object> m_attributes = new HashMap<String, Object>();

  /** The node factory of the parse running on this thread, for the document that Xerces makes. */
  static final ThreadLocal<NodeFactory> FACTORY = new ThreadLocal<NodeFactory>();

  public DOMParser()
  {
  }

  public void setValidationMode(boolean validate)
  {
    m_validate = validate;
  }

  public void setPreserveWhitespace(boolean preserve)
  {
    m_preserveWhitespace = preserve;
  }

  /** False turns CDATA sections into plain text. */
  public void retainCDATASection(boolean retain)
  {
    m_retainCDATA = retain;
  }

  public void showWarnings(boolean show)
  {
    m_showWarnings = show;
  }

  public void setNodeFactory(NodeFactory factory)
  {
    m_factory = factory;
  }

  public void setEntityResolver(EntityResolver resolver)
  {
    m_resolver = resolver;
  }

  public void setErrorHandler(ErrorHandler handler)
  {
    m_errorHandler = handler;
  }

  public void setErrorStream(OutputStream out)
  {
    m_errorStream = new PrintWriter(out, true);
  }

  public void setAttribute(String name, Object value)
  {
    m_attributes.put(name, value);
  }

  public void setDoctype(DTD dtd)
  {
    m_doctype = dtd;
  }

  /** The DTD read by the last {@link #parseDTD}, or the one set with {@link #setDoctype}. */
  public DTD getDoctype()
  {
    return m_doctype;
  }

  public XMLDocument getDocument()
  {
    return m_document;
  }

  public void reset()
  {
    m_document = null;
  }

  public void parse(InputStream in) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(in));
  }

  public void parse(Reader in) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(in));
  }

  public void parse(URL url) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(url.toExternalForm()));
  }

  public void parse(String systemId) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(systemId));
  }

  public void parse(InputSource in) throws XMLParseException, SAXException, IOException
  {
    org.apache.xerces.parsers.DOMParser p = new org.apache.xerces.parsers.DOMParser();
    p.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
    p.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
    p.setFeature("http://apache.org/xml/features/dom/include-ignorable-whitespace", m_preserveWhitespace);
    p.setFeature("http://xml.org/sax/features/validation", m_validate);
    p.setFeature("http://apache.org/xml/features/create-cdata-nodes", m_retainCDATA);
    p.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", m_validate);
    if (m_resolver != null)
      p.setEntityResolver(m_resolver);
    p.setErrorHandler(m_errorHandler != null ? m_errorHandler : new Reporter());
    m_document = null;
    FACTORY.set(m_factory);
    try
    {
      p.parse(in);
    }
    catch (SAXParseException e)
    {
      throw XMLParseException.of(e);
    }
    finally
    {
      FACTORY.remove();
    }
    Document parsed = p.getDocument();
    m_document = (XMLDocument)parsed;
    if (!m_preserveWhitespace)
      dropBlankText(m_document);
  }

  /** Reads the declarations of a DTD whose document element is rootName. */
  public void parseDTD(InputStream in, String rootName) throws XMLParseException, SAXException, IOException
  {
    parseDTD(new InputStreamReader(in, "UTF-8"), rootName);
  }

  public void parseDTD(Reader in, String rootName) throws XMLParseException, SAXException, IOException
  {
    StringBuilder text = new StringBuilder();
    char[] buf = new char[4096];
    for (int n; (n = in.read(buf)) > 0; )
      text.append(buf, 0, n);
    final DTD dtd = new DTD(rootName);
    String wrapped = "<!DOCTYPE " + rootName + " [\n" + text.toString().replaceFirst("^\\s*<\\?xml[^>]*\\?>", "") + "\n]><" + rootName + "/>";
    try
    {
      SAXParserFactory f = SAXParserFactory.newInstance();
      f.setNamespaceAware(false);
      XMLReader r = f.newSAXParser().getXMLReader();
      DefaultHandler2 h = new DefaultHandler2()
      {
        public void elementDecl(String name, String model)
        {
          dtd.declare(name);
        }

        public void attributeDecl(String eName, String aName, String type, String mode, String value)
        {
          dtd.declare(eName).m_attrs.put(aName, new AttrDecl(aName, value));
        }
      };
      r.setProperty("http://xml.org/sax/properties/declaration-handler", h);
      r.setContentHandler(h);
      if (m_resolver != null)
        r.setEntityResolver(m_resolver);
      r.parse(new InputSource(new StringReader(wrapped)));
    }
    catch (SAXParseException e)
    {
      throw XMLParseException.of(e);
    }
    catch (javax.xml.parsers.ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
    m_doctype = dtd;
  }

  private static void dropBlankText(org.w3c.dom.Node node)
  {
    for (org.w3c.dom.Node n = node.getFirstChild(); n != null; )
    {
      org.w3c.dom.Node next = n.getNextSibling();
      if (n.getNodeType() == org.w3c.dom.Node.TEXT_NODE && n.getNodeValue().trim().length() == 0)
        node.removeChild(n);
      else
        dropBlankText(n);
      n = next;
    }
  }

  private class Reporter implements ErrorHandler
  {
    public void warning(SAXParseException e)
    {
      if (m_showWarnings && m_errorStream != null)
        m_errorStream.println(e.getMessage());
    }

    public void error(SAXParseException e) throws SAXException
    {
      if (m_validate)
        throw XMLParseException.of(e, XMLParseException.ERROR);
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
      throw e;
    }
  }
}
