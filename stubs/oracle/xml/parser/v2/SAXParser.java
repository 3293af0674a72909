// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderAdapter;

/**
 * A SAX parser, both a SAX 2 XMLReader and a SAX 1 Parser, handing on to the JDK's parser.
 */
public class SAXParser implements XMLReader, Parser
{
  private final XMLReader m_reader;
  private DocumentHandler m_documentHandler;
  private boolean m_preserveWhitespace = true;

  public SAXParser()
  {
    try
    {
      SAXParserFactory f = SAXParserFactory.newInstance();
      f.setNamespaceAware(true);
      m_reader = f.newSAXParser().getXMLReader();
    }
    catch (ParserConfigurationException | SAXException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public void setValidationMode(boolean validate)
  {
    try
    {
      m_reader.setFeature("http://xml.org/sax/features/validation", validate);
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** 0 parses without validating; any other mode validates against the document's DTD. */
  public void setValidationMode(int mode)
  {
    setValidationMode(mode != 0);
  }

  /** False drops the whitespace-only text between elements. */
  public void setPreserveWhitespace(boolean preserve)
  {
    m_preserveWhitespace = preserve;
  }

  public void setContentHandler(ContentHandler handler)
  {
    m_reader.setContentHandler(handler);
  }

  public ContentHandler getContentHandler()
  {
    return m_reader.getContentHandler();
  }

  public void setDocumentHandler(DocumentHandler handler)
  {
    m_documentHandler = handler;
  }

  public void setDTDHandler(DTDHandler handler)
  {
    m_reader.setDTDHandler(handler);
  }

  public DTDHandler getDTDHandler()
  {
    return m_reader.getDTDHandler();
  }

  public void setErrorHandler(ErrorHandler handler)
  {
    m_reader.setErrorHandler(handler);
  }

  public ErrorHandler getErrorHandler()
  {
    return m_reader.getErrorHandler();
  }

  public void setEntityResolver(EntityResolver resolver)
  {
    m_reader.setEntityResolver(resolver);
  }

  public EntityResolver getEntityResolver()
  {
    return m_reader.getEntityResolver();
  }

  public void setLocale(Locale locale)
  {
  }

  public boolean getFeature(String name) throws org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException
  {
    return m_reader.getFeature(name);
  }

  public void setFeature(String name, boolean value) throws org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException
  {
    m_reader.setFeature(name, value);
  }

  public Object getProperty(String name) throws org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException
  {
    if (name.startsWith(XDK_PROPERTY_PREFIX))
      return m_xdkProperties.get(name);
    return m_reader.getProperty(name);
  }

  /** The parser's own settings (oracle.xdkjava.*) are kept here; the JDK's parser knows none of them. */
  public void setProperty(String name, Object value) throws org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException
  {
    if (name.startsWith(XDK_PROPERTY_PREFIX))
      m_xdkProperties.put(name, value);
    else
      m_reader.setProperty(name, value);
  }

  private static final String XDK_PROPERTY_PREFIX = "oracle.xdkjava.";
  private final java.util.Map<String, Object> m_xdkProperties = new java.util.HashMap<String, Object>();

  public void parse(InputStream in) throws IOException, SAXException
  {
    parse(new InputSource(in));
  }

  public void parse(Reader in) throws IOException, SAXException
  {
    parse(new InputSource(in));
  }

  public void parse(URL url) throws IOException, SAXException
  {
    parse(new InputSource(url.toExternalForm()));
  }

  public void parse(String systemId) throws IOException, SAXException
  {
    parse(new InputSource(systemId));
  }

  public void parse(InputSource in) throws IOException, SAXException
  {
    ContentHandler handler = m_reader.getContentHandler();
    if (m_documentHandler != null)
    {
      XMLReaderAdapter sax1 = new XMLReaderAdapter(m_reader);
      sax1.setDocumentHandler(m_documentHandler);
      handler = sax1;
    }
    if (!m_preserveWhitespace && handler != null)
      handler = new BlankTextFilter(handler);
    ContentHandler saved = m_reader.getContentHandler();
    if (handler != null)
      m_reader.setContentHandler(handler);
    try
    {
      m_reader.parse(in);
    }
    catch (SAXParseException e)
    {
      throw XMLParseException.of(e);
    }
    finally
    {
      m_reader.setContentHandler(saved);
    }
  }

  /** Passes on all events but whitespace-only character runs. */
  private static class BlankTextFilter extends org.xml.sax.helpers.XMLFilterImpl
  {
    BlankTextFilter(ContentHandler next)
    {
      setContentHandler(next);
    }

    public void characters(char[] ch, int start, int length) throws SAXException
    {
      if (new String(ch, start, length).trim().length() > 0)
        super.characters(ch, start, length);
    }
  }
}
