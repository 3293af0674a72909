// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** An element of an {@link XMLDocument}. */
public class XMLElement extends ElementNSImpl implements XMLNode
{
  /** Owns the elements made before a document adopts them. */
  private static final CoreDocumentImpl UNOWNED = new CoreDocumentImpl();

  /** An element not yet owned by a document; a document adopts it when its factory makes it. */
  public XMLElement(String name)
  {
    super(UNOWNED, name);
  }

  public XMLElement(CoreDocumentImpl owner, String name)
  {
    super(owner, name);
  }

  protected XMLElement(CoreDocumentImpl owner, String namespaceURI, String qualifiedName, String localName)
  {
    super(owner, namespaceURI, qualifiedName, localName);
  }

  void adopt(CoreDocumentImpl owner)
  {
    setOwnerDocument(owner);
  }

  /** The child elements (not all descendants) with this tag name. */
  public NodeList getChildrenByTagName(String name)
  {
    return childrenByTagName(this, name);
  }

  static NodeList childrenByTagName(Node parent, String name)
  {
    final List<Node> found = new ArrayList<Node>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE && ("*".equals(name) || name.equals(n.getNodeName())))
        found.add(n);
    }
    return new NodeList()
    {
      public Node item(int index)
      {
        return index >= 0 && index < found.size() ? found.get(index) : null;
      }

      public int getLength()
      {
        return found.size();
      }
    };
  }
}
