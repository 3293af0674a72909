package oracle.help.common.xml;

import java.io.InputStream;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parses help files (helpsets, maps, links, favorites) with the platform's XML parser. External
 * DTDs are not fetched.
 */
public class ParserFactory
{
  private ParserFactory()
  {
  }

  public static Parser createParser(Reader reader) throws XMLParseException
  {
    // Without a system ID, relative references in the file have no base to resolve against.
    return createParser(new InputSource(reader), null);
  }

  /**
   * @param systemID the file's location, against which relative references resolve
   */
  public static Parser createParser(Reader reader, String systemID) throws XMLParseException
  {
    return createParser(new InputSource(reader), systemID);
  }

  /**
   * The stream's encoding is taken from its XML declaration.
   */
  public static Parser createParser(InputStream input) throws XMLParseException
  {
    // A byte stream lets the parser pick the encoding from the file's declaration.
    return createParser(new InputSource(input), null);
  }

  private static Parser createParser(InputSource source, String systemID) throws XMLParseException
  {
    if (systemID != null)
      source.setSystemId(systemID);
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // This feature name is specific to Xerces-based parsers. A parser that does not know it
      // throws here, and every parse then fails as an XMLParseException.
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      // Entity references stay as EntityReference nodes instead of being replaced by their text.
      factory.setExpandEntityReferences(false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      return new Parser(builder.parse(source));
    }
    catch (Exception e)
    {
      // Any failure, whether in configuration, I/O or well-formedness, is reported as an
      // XMLParseException with the cause kept.
      throw new XMLParseException("Error parsing XML: " + e.getMessage(), e);
    }
  }

  /**
   * A parsed file.
   */
  public static class Parser
  {
    /**
     * Package-private: parsers come only from createParser.
     */
    Parser(Document document)
    {
      _root = new XMLNode(document);
    }

    /**
     * The node for the document; its first child is the file's top element.
     */
    public XMLNode getRoot()
    {
      return _root;
    }

    private XMLNode _root;
  }
}
