// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * What every node of a parsed or built document answers besides the DOM: XPath selection and
 * printing. The DOM classes of this package implement it.
 */
public interface XMLNode extends Node
{
  default NodeList selectNodes(String xpath) throws XSLException
  {
    try
    {
      return (NodeList)XPathFactory.newInstance().newXPath().evaluate(xpath, this, XPathConstants.NODESET);
    }
    catch (XPathExpressionException e)
    {
      throw new XSLException(e.getMessage());
    }
  }

  default Node selectSingleNode(String xpath) throws XSLException
  {
    try
    {
      return (Node)XPathFactory.newInstance().newXPath().evaluate(xpath, this, XPathConstants.NODE);
    }
    catch (XPathExpressionException e)
    {
      throw new XSLException(e.getMessage());
    }
  }

  default String getText()
  {
    return (this).getTextContent();
  }

  default void print(OutputStream out) throws IOException
  {
    print(out, "UTF-8");
  }

  default void print(OutputStream out, String encoding) throws IOException
  {
    String enc = "UTF8".equalsIgnoreCase(encoding) ? "UTF-8" : encoding;
    Writer w = new OutputStreamWriter(out, enc);
    XMLPrinter.print(this, w, enc);
    w.flush();
  }

  default void print(PrintWriter out) throws IOException
  {
    XMLPrinter.print(this, out, "UTF-8");
    out.flush();
  }

  default void print(Writer out) throws IOException
  {
    XMLPrinter.print(this, out, "UTF-8");
    out.flush();
  }

  /** Writes a node as indented XML text. */
  final class XMLPrinter
  {
    private XMLPrinter() {}

    static void print(Node node, Writer out, String encoding) throws IOException
    {
      try
      {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty(OutputKeys.ENCODING, encoding);
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, node.getNodeType() == Node.DOCUMENT_NODE ? "no" : "yes");
        t.transform(new DOMSource(node), new StreamResult(out));
      }
      catch (TransformerException e)
      {
        throw new IOException(e.getMessage(), e);
      }
    }
  }
}
