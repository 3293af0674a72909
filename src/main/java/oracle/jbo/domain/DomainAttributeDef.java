package oracle.jbo.domain;

import java.io.PrintWriter;
import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.common.RepConversion;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Writes the XML of the value of a scalar or domain attribute: its content node, and its element's
 * declaration in a document type definition.
 */
public class DomainAttributeDef
{
  private DomainAttributeDef()
  {
  }

  /**
   * @param useCDATA whether the text goes in a CDATA section rather than a text node.
   * @param forXMLBean whether the node is for the row's own XML (unused by plain values).
   * @return the node that holds the value's text, or null for a null value.
   */
  public static Node getXMLContentNode(Document doc, Object value, boolean useCDATA, boolean forXMLBean)
  {
    if (value == null)
    {
      return null;
    }
    // A domain is written as the text of its data, not of the domain itself.
    Object data = (value instanceof DomainInterface) ? ((DomainInterface)value).getData() : value;
    // Byte data is turned to text by RepConversion.bArray2String. Anything else uses
    // String.valueOf.
    String text = (data instanceof byte[]) ? RepConversion.bArray2String((byte[])data) : String.valueOf(data);
    return useCDATA ? (Node)doc.createCDATASection(text) : (Node)doc.createTextNode(text);
  }

  /**
   * Declares the attribute's element as text content.
   * @return the element's name, as it appears in its parent's declaration.
   */
  public static String printAttrXMLDefinition(Row row, String nodeValue, AttributeDef attr,
                                              Hashtable enumTags, PrintWriter w, boolean expand)
  {
    w.println("<!ELEMENT " + nodeValue + " (#PCDATA)>");
    enumTags.put(nodeValue, nodeValue);
    // The "?" makes the element optional in its parent's declaration, since a null value writes no
    // content node.
    return nodeValue + "?";
  }
}
