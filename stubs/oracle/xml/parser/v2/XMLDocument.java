// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMException;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * A DOM document whose nodes are this package's classes, so that callers may cast the nodes they
 * get to {@link XMLElement}, {@link XMLText} or {@link XMLNode}.
 */
public class XMLDocument extends DocumentImpl implements XMLNode
{
  private NodeFactory m_factory;

  public XMLDocument()
  {
    super();
    m_factory = DOMParser.FACTORY.get();
  }

  /** The child elements of the document (its document element) with this tag name. */
  public NodeList getChildrenByTagName(String name)
  {
    return XMLElement.childrenByTagName(this, name);
  }

  public Element createElement(String name) throws DOMException
  {
    if (m_factory != null)
    {
      XMLElement e = m_factory.createElement(name);
      e.adopt(this);
      return e;
    }
    return new XMLElement(this, name);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    int colon = qualifiedName.indexOf(':');
    return createElementNS(namespaceURI, qualifiedName, colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1));
  }

  public Element createElementNS(String namespaceURI, String qualifiedName, String localName) throws DOMException
  {
    if (m_factory != null && (namespaceURI == null || namespaceURI.length() == 0))
      return createElement(qualifiedName);
    return new XMLElement(this, namespaceURI, qualifiedName, localName);
  }

  public Text createTextNode(String data)
  {
    return new XMLText(this, data);
  }

  public Comment createComment(String data)
  {
    return new XMLComment(this, data);
  }

  public CDATASection createCDATASection(String data) throws DOMException
  {
    return new XMLCDATA(this, data);
  }

  public Attr createAttribute(String name) throws DOMException
  {
    return new XMLAttr(this, name);
  }

  public Attr createAttributeNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    int colon = qualifiedName.indexOf(':');
    return createAttributeNS(namespaceURI, qualifiedName, colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1));
  }

  public Attr createAttributeNS(String namespaceURI, String qualifiedName, String localName) throws DOMException
  {
    return new XMLAttr(this, namespaceURI, qualifiedName, localName);
  }

  public DocumentFragment createDocumentFragment()
  {
    return new XMLDocumentFragment(this);
  }
}
